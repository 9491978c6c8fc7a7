/*
 * Passes a context and message straight to ToastUtil.show and adds no behaviour of its own.
 */
package com.ixrevik.utils;

import android.content.Context;

/**
 * Short toasts, shown through ToastUtil (a null context shows nothing).
 */
public class ToastUtils {

    public static void showShort(Context context, String message) {
        ToastUtil.show(context, message);
    }
}
