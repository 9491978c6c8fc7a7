/*
 * Shows a team-information menu with edit, cancel-match and exit entries, and hands every click to
 * one caller-supplied listener. onCreate inflates the layout, binds the views, hides the edit
 * entry by user role, then wires the clicks. initListener must come after injection, because
 * before it the view fields are still null.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.utils.DataHelper;

public class EditTeamInforDialog extends Dialog implements View.OnClickListener {

    @InjectView(R.id.edit_message)
    public RelativeLayout editMessageLayout;
    @InjectView(R.id.cancel_match)
    public RelativeLayout delMatchLayout;
    @InjectView(R.id.cancel_exit)
    TextView cancelView;
    private EditTeamInforDialog.OnClickListener listener;
    private Context context;

    public EditTeamInforDialog(Context context, int theme, OnClickListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    public EditTeamInforDialog(Context context) {
        super(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_team_information_dialog);
        ButterKnife.inject(this);

        // Role "0" hides the edit entry, and any other role string shows it. The check reads the
        // context stored by the three-argument constructor.
        if (DataHelper.getUserRole(context).equals("0")) {
            editMessageLayout.setVisibility(View.GONE);
        } else {
            editMessageLayout.setVisibility(View.VISIBLE);
        }
        initListener();
    }

    private void initListener() {
        editMessageLayout.setOnClickListener(this);
        delMatchLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Passes the clicked view on unchanged, so its id (edit_message, cancel_match or
        // cancel_exit) is the only thing that tells the three entries apart.
        listener.onClick(view);
    }

    public interface OnClickListener {
        void onClick(View v);
    }
}
