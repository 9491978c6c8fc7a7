/*
 * Shows a two-option photo dialog. onCreate inflates the layout, finds the cancel and take-picture
 * text views, and routes both clicks through this class to the caller's SelectPhotoListener. The
 * listener tells the two apart by view id.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrevik.R;

public class SelectPhotoDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView mTvCancel;
    private TextView mTvSelectPhoto;
    private SelectPhotoListener listener;

    /**
     * Only the three-argument constructor stores the context and the listener that onClick calls.
     */
    public SelectPhotoDialog(Context context) {
        super(context);
    }

    public SelectPhotoDialog(Context context, int theme, SelectPhotoListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_photo);
        this.mTvCancel = (TextView) findViewById(R.id.tv_cancel_exit);
        this.mTvSelectPhoto = (TextView) findViewById(R.id.tv_teke_picture);
        this.mTvSelectPhoto.setOnClickListener(this);
        this.mTvCancel.setOnClickListener(this);
    }

    /**
     * Passes the view through untouched; the listener checks for tv_cancel_exit or
     * tv_teke_picture.
     */
    public void onClick(View v) {
        listener.onClick(v);
    }

    public static interface SelectPhotoListener {
        void onClick(View v);
    }
}
