/*
 * Inflates choose_dialog, puts the constructor's message into tv_choose_message and forwards both
 * button clicks to the ChooseListener, which checks the view id.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrevik.R;

/**
 * Two-button confirm dialog: shows the message and forwards clicks on cancel_exit and sure_exit
 * to the listener, which decides what each does.
 */
public class ChooseDialog extends Dialog implements View.OnClickListener {

    private ChooseListener listener;
    /**
     * Set only in the constructor and read only in onCreate, so the message is fixed for the
     * dialog's life.
     */
    private String messageTips;

    public ChooseDialog(Context context, int theme, ChooseListener listener, String messageTips) {
        super(context, theme);
        this.listener = listener;
        this.messageTips = messageTips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_dialog);
        ((TextView) findViewById(R.id.tv_choose_message)).setText(messageTips);
        ((RelativeLayout) findViewById(R.id.cancel_exit)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.sure_exit)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Nothing is dismissed here; the listener closes the dialog if it needs to.
        listener.onClick(view);
    }

    public interface ChooseListener {
        void onClick(View view);
    }
}
