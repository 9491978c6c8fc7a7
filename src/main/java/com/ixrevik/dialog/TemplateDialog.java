/*
 * Shows a simple message dialog with a title, a body text and one button, all supplied when it is
 * constructed, and hands button presses to a callback from the caller. onCreate inflates the
 * layout, binds the views, attaches the click handler and then fills in the three texts.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;

public class TemplateDialog extends Dialog {
    private Context context;
    private OnClickListener listener;
    private String content;
    private String title;
    private String btnMessage;
    @InjectView(R.id.tv_dialog_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_dialog_content)
    TextView mTvContent;
    @InjectView(R.id.btn_dialog)
    Button mBtn;

    public TemplateDialog(Context context) {
        super(context);
    }

    /**
     * Stores the listener and the texts for onCreate to apply; nothing is shown until the dialog
     * is created.
     */
    public TemplateDialog(Context context, int theme, OnClickListener listener, String title, String content, String btnMessage) {
        super(context, theme);
        this.content = content;
        this.listener = listener;
        this.title = title;
        this.context = context;
        this.btnMessage = btnMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_dialog_layout);
        ButterKnife.inject(this);
        // The press is forwarded unchanged. The dialog does not dismiss itself, so the callback
        // decides whether to close it.
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        mTvTitle.setText(title);
        mTvContent.setText(content);
        mBtn.setText(btnMessage);
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
