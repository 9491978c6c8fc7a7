/*
 * Bottom menu of match actions whose rows are shown or hidden from two constructor strings: tag
 * decides whether the share row appears and userRole decides whether the editing rows appear.
 * Every row, including the share targets and cancel, forwards its click to one listener that must
 * switch on the view id.
 */
package com.ixrevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrevik.R;

/**
 * 比赛的操作菜单 (bottom dialog): share targets, edit match, edit result, cancel match and cancel.
 * The share row and edit result show on the match detail screen ("matchDetail") only; the
 * editing rows show for the captain (user role "1") only. Every click goes to the listener.
 */
public class EditMessageDialog extends Dialog implements View.OnClickListener {

    private OnClickListener listener;
    private String userRole;
    private String tag;

    public EditMessageDialog(Context context, int theme, OnClickListener listener, String userRole, String tag) {
        super(context, theme);
        this.listener = listener;
        this.userRole = userRole;
        this.tag = tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_message_dialog);

        LinearLayout shareLayout = (LinearLayout) findViewById(R.id.ll_share);
//        微信好友
        ((RelativeLayout) findViewById(R.id.wechat)).setOnClickListener(this);
//        微信朋友圈
        ((RelativeLayout) findViewById(R.id.wechat_circle)).setOnClickListener(this);
//        QQ好友
        ((RelativeLayout) findViewById(R.id.qqFriend)).setOnClickListener(this);
//        编辑比赛
        TextView editMessageView = (TextView) findViewById(R.id.edit_message);
        editMessageView.setOnClickListener(this);
//        修改比赛结果
        TextView editResultView = (TextView) findViewById(R.id.edit_result);
        editResultView.setOnClickListener(this);
//        取消比赛
        TextView cancelMatchView = (TextView) findViewById(R.id.cancel_match);
        cancelMatchView.setOnClickListener(this);
//        取消
        ((TextView) findViewById(R.id.cancel_exit)).setOnClickListener(this);

        // Both checks call equals on the constant, so a null tag or userRole hides the matching
        // rows instead of throwing.
        boolean isDetail = "matchDetail".equals(tag);
        boolean isCaptain = "1".equals(userRole);
        shareLayout.setVisibility(isDetail ? View.VISIBLE : View.GONE);
        editMessageView.setVisibility(isCaptain ? View.VISIBLE : View.GONE);
        cancelMatchView.setVisibility(isCaptain ? View.VISIBLE : View.GONE);
        // Edit result needs both conditions: tag "matchDetail" with role "0" shows the share row
        // and hides all three editing rows, while role "1" on another screen shows edit match and
        // cancel match but neither share nor edit result.
        editResultView.setVisibility(isDetail && isCaptain ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Nothing dismisses the menu here, so the listener closes it when an action is chosen.
        listener.onClick(view);
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
