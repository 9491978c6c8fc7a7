/*
 * Inflates cancel_match_dialog, exposes the reason field publicly and forwards clicks on both
 * buttons to one listener, which tells them apart by view id.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ixrevik.R;

/**
 * 取消比赛的dialog: a reason field with cancel_exit and sure_exit; the caller reads the reason
 * from reasonEditView and decides what each button does.
 */
public class CancelMatchDialog extends Dialog implements View.OnClickListener {

    private OnClickListener listener;
    /**
     * Null until onCreate runs, so read it only after the dialog has been shown.
     */
    public EditText reasonEditView;

    public CancelMatchDialog(Context context, int theme, OnClickListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_match_dialog);
        reasonEditView = (EditText) findViewById(R.id.et_cancel_reason);
        ((RelativeLayout) findViewById(R.id.cancel_exit)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.sure_exit)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The dialog never dismisses itself here; closing it on either button is up to the
        // listener.
        listener.onClick(view);
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
