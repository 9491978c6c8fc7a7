/*
 * Makes an activity's status bar translucent on API 19 and above and paints a tint behind it
 * through SystemBarTintManager, acting on the activity given to the constructor.
 */
package com.ixrevik.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Description:  沉浸式状态栏
 */

public class ChenJinModule {
    private Activity context;

    public ChenJinModule(Activity context) {
        this.context = context;
    }

    /**
     * The argument goes to setStatusBarTintResource, so it must be a color resource id, not an
     * ARGB value. The tint is enabled on every API level, but the translucent flag is set only
     * from 19.
     */
    public void setStatusBars(int color) {

        if (android.os.Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(context);

        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(color);//通知栏所需颜色
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = context.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Setting with OR and clearing with AND-NOT leaves the other window flags untouched;
        // setAttributes then applies the change to the window.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
