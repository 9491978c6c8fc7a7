/*
 * Builds its layout in code instead of XML: a horizontal row with a ProgressBar and a message
 * TextView, padded by 16dp, which touches outside the dialog cannot cancel.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 等待视图: a spinner with a line of text, shown while a request is out.
 */
public class DialogView extends Dialog {

    private TextView mTvMessage;

    public DialogView(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16dp to pixels; on a screen with density 2.0 this gives 16 * 2.0 = 32 px of
        // padding.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        mTvMessage = new TextView(context);
        mTvMessage.setPadding(padding, 0, 0, 0);
        layout.addView(mTvMessage);
        setContentView(layout);
        // Only outside touches are ignored; the dialog stays cancelable with the back key.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }
}
