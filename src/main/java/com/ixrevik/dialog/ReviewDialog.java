/*
 * Comment-input dialog that passes the EditText itself along with the clicked view, so the
 * listener does not have to reach into the dialog's public field.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixrevik.R;

/**
 * 评论的dialog: one text field and a send button; the click hands the field to the listener,
 * which reads the comment and clears mEtReview after posting.
 */
public class ReviewDialog extends Dialog {

    private OnClickListener listener;
    public EditText mEtReview;

    public ReviewDialog(Context context, int theme, OnClickListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_dialog);
        mEtReview = (EditText) findViewById(R.id.et_review);
        Button reviewButton = (Button) findViewById(R.id.btn_review);
        // An anonymous listener is used because this dialog does not implement
        // View.OnClickListener; mEtReview is read at click time, after onCreate assigned it.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, mEtReview);
            }
        });
    }

    public interface OnClickListener {
        void onClick(View view, EditText editText);
    }
}
