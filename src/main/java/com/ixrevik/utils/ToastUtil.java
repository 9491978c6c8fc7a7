/*
 * Shows short toasts and does nothing when the context is null; the SHOW constant turns display on
 * or off for both overloads.
 */
package com.ixrevik.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static final boolean SHOW = true;

    public static void show(Context context, String content) {
        if (context != null) {
            Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            if (SHOW) {
                toast.show();
            }
        }
    }

    /**
     * Here content is a string resource id, which Toast.makeText resolves.
     */
    public static void show(Context context, int content) {
        if (context != null) {
            Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            if (SHOW) {
                toast.show();
            }
        }
    }


}
