/*
 * Collects a person-count limit and a remark, and reports both to one listener together with
 * whichever of two views was clicked. onCreate binds the views, then wires the date view and the
 * commit button to the same handler.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;

public class ForeignAidDialog extends Dialog implements View.OnClickListener {

    @InjectView(R.id.et_person_num_limit)
    EditText mEtLimit;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    @InjectView(R.id.btn_commit)
    Button mBtnCommit;
    private OnClickListener listener;
    /**
     * Static, so each onCreate replaces it with that dialog's date view, and other code can reach
     * it through the class.
     */
    public static TextView mTvEndDate;


    public ForeignAidDialog(Context context, int theme, OnClickListener listener) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialo_foreign_aid);
        ButterKnife.inject(this);
        mTvEndDate = (TextView) findViewById(R.id.tv_choose_date);
        mTvEndDate.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Both inputs are read on every click, date view included. Only the limit is trimmed, so "
        // 5 " arrives as "5" while the remark keeps its spaces.
        listener.onClick(v, mEtLimit.getText().toString().trim(), mEtRemark.getText().toString());
    }

    public interface OnClickListener {
        void onClick(View v, String limit, String remark);
    }
}
