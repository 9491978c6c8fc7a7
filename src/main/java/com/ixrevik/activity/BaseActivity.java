/*
 * Base of the app's activities: onCreate builds a ChenJinModule for the activity and keeps it in
 * module for subclasses. The protected helpers keep no state of their own. The dialog helpers size
 * and place a dialog's window before showing it, and the dim pair changes this activity's own
 * window alpha. The rest read the display, the keyboard and the connectivity service when called.
 */
package com.ixrevik.activity;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.ixrevik.dialog.DialogView;
import com.ixrevik.update.utils.Tools;
import com.ixrevik.utils.ChenJinModule;

/**
 * @Description:activity基类: 沉浸式状态栏, 对话框和弹窗的显示, 手机号校验
 */
public class BaseActivity extends FragmentActivity {

    protected ChenJinModule module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, so the activity is already initialised when the module gets
        // it; a subclass that reads module before calling super.onCreate sees null.
        module = new ChenJinModule(this);
    }

    /**
     * 手机号码格式是否正确
     */
    protected boolean checked(String phone) {
        return Tools.isMobile(phone);
    }

    /**
     * 显示加载框
     */
    protected void initDialog(String tips, DialogView dialogView) {
        // The caller's dialog is shown first and only then given its text; the caller keeps it and
        // must dismiss it.
        dialogView.show();
        dialogView.setMessage(tips);
    }

    /**
     * Centers the dialog and sizes it to its content, with no decor padding; a touch outside the
     * dialog closes it.
     */
    protected void displayDialog(Dialog dialog)//使dialog居中
    {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        // All window changes are made before show, so the dialog appears already laid out this
        // way.
        dialog.show();
    }

    /**
     * Spans the full width at the bottom of the screen, with height sized to content.
     */
    protected void displayBottomDialog(Dialog dialog)
    {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Unlike displayDialog, this leaves the decor padding as the dialog's style sets it.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 弹窗显示时背景变暗
     */
    protected void makeWindowDark() {
        setWindowAlpha(0.5f);
    }

    /**
     * 弹窗消失时背景恢复
     */
    protected void makeWindowLight() {
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to this activity's whole window, from 0 (transparent) to 1 (opaque).
        // Nothing restores it on its own, so every makeWindowDark needs a matching
        // makeWindowLight.
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    protected int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    protected int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    private DisplayMetrics getDisplayMetrics() {
        // A new DisplayMetrics on each call, so each width or height is read in pixels for the
        // display as it is at that moment, for example after a rotation.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 网络是否可用
     */
    protected boolean isOpenNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active; that case and a network
        // that is not yet connected both give false.
        return info != null && info.isConnected();
    }
}
