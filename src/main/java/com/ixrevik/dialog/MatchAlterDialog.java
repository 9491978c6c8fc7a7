/*
 * Post-create prompt with two actions: the invite button is forwarded to the listener, while the
 * no-alter text is handled in place by saving "1" through DataHelper.setAlterMessage and closing
 * the dialog.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.utils.DataHelper;

/**
 * 比赛创建成功后的提示: the match has no opponent yet. btn_share_friends goes to the listener
 * (invite a team); "不再提示" stores the alter message, so the success screens stop opening it.
 */
public class MatchAlterDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept because DataHelper.setAlterMessage needs a Context to store the flag.
     */
    private Context context;
    private OnClickListener listener;

    public MatchAlterDialog(Context context, int theme, OnClickListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_alter_dialog);
//        邀请球队
        Button shareButton = (Button) findViewById(R.id.btn_share_friends);
        shareButton.setOnClickListener(this);
//        不再提示
        TextView noAlterView = (TextView) findViewById(R.id.tv_no_alter);
        noAlterView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only tv_no_alter is handled here; every other id, which is just btn_share_friends, goes
        // to the listener, and that path leaves the dialog open.
        switch (view.getId()) {
            case R.id.tv_no_alter:
                DataHelper.setAlterMessage(context, "1");
                dismiss();
                break;
            default:
                listener.onClick(view);
                break;
        }
    }

    public interface OnClickListener {
        void onClick(View v);
    }
}
