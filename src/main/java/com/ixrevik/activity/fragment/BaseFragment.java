/*
 * Supplies fragments with helpers that size, place and show dialogs: centred at content size, full
 * width at the bottom, or a progress dialog with a message. All three make the dialog cancelable
 * by a touch outside it.
 */
package com.ixrevik.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ixrevik.dialog.DialogView;

/**
 * @Description:fragment基类
 */
public class BaseFragment extends Fragment
{


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    /**
     * Sizes the window to its content, clears the decor view padding and centres the window before
     * calling show, so the dialog appears with these settings.
     */
    protected void displayDialog(android.app.Dialog dialog)//实现的功能是使dialog居中
    {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT); // 宽高可设置具体大小
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Spans the full screen width at content height and anchors the window to the bottom edge
     * before showing it.
     */
    protected void displayBottomDialog(Dialog dialog)
    {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT); // 宽高可设置具体大小
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    protected void initDialog(String msg,DialogView progressDialog)
    {
        // The message is set after show, so the dialog first appears and then takes the text.
        progressDialog.show();
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();


    }
}
