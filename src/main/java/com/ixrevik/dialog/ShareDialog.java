/*
 * Presents share targets and a cancel option. onCreate inflates the layout, finds the WeChat
 * friend, WeChat moments, QQ friend and cancel views, and wires them to this class. It also shows
 * or hides the moments entry from the isShow flag. onClick hands each of the four clicks to the
 * caller's SharedListener, which acts on the view it gets.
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
 * 分享的dialog
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    Context context;
    //    分享的监听
    SharedListener shareListener;
    /**
     * Fixed at construction and read once in onCreate. The default false, which the one-argument
     * constructor keeps, hides the moments entry.
     */
    private boolean isShow = false;

    public ShareDialog(Context context) {
        super(context);
    }

    public ShareDialog(Context context, int theme, SharedListener shareListener, boolean isShow) {
        super(context, theme);
        this.context = context;
        this.shareListener = shareListener;
        this.isShow = isShow;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);

//        微信好友
        RelativeLayout wechatView = (RelativeLayout) findViewById(R.id.wechat);
        wechatView.setOnClickListener(this);
//        微信朋友圈
        RelativeLayout wechatFriendView = (RelativeLayout) findViewById(R.id.wechat_circle);
        wechatFriendView.setOnClickListener(this);
//        QQ好友
        RelativeLayout qqFriendIconView = (RelativeLayout) findViewById(R.id.qqFriend);
        qqFriendIconView.setOnClickListener(this);
//        取消
        TextView cancelView = (TextView) findViewById(R.id.cancel_exit);
        cancelView.setOnClickListener(this);

        if (isShow) {
            wechatFriendView.setVisibility(View.VISIBLE);
        } else {
            wechatFriendView.setVisibility(View.GONE);
        }
    }

    public void onClick(View v) {

        // All four known ids lead to the same call, and any other id is ignored. So the listener
        // only ever receives these four views.
        switch (v.getId()) {
            case R.id.cancel_exit:
                shareListener.shared(v);
                break;
            case R.id.wechat:
                shareListener.shared(v);
                break;
            case R.id.wechat_circle:
            shareListener.shared(v);
            break;
            case R.id.qqFriend:
                shareListener.shared(v);
                break;
            default:
                break;
        }
    }

    public static interface SharedListener {
        void shared(View v);
    }
}
