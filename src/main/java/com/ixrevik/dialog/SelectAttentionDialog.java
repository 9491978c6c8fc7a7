/*
 * Shows one player from a match's user list and offers actions on them. onCreate inflates the
 * layout, binds views through the generated injector, then picks one of two modes from topType.
 * When topType is "外援", the two choice buttons hide, and a phone number, call icon and delete
 * button show. Otherwise the two choice buttons show, coloured and labelled from topType and
 * bottomType. Every click on the four wired views goes to the caller's listener, which tells them
 * apart by the view passed in.
 */
package com.ixrevik.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.bean.MatchDetailsResponseBean;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

public class SelectAttentionDialog extends Dialog implements View.OnClickListener {
    private OnClickListener listener;
    private String topType;
    private String bottomType;
    private Context context;
    private MatchDetailsResponseBean.UserMatchInfoList bean;

    @InjectView(R.id.btn_delete_foreign_aid)
    Button deleteForeign;

    @InjectView(R.id.iv_call)
    ImageView mIvCall;

    @InjectView(R.id.tv_phone_num)
    TextView mTvPhone;

    @InjectView(R.id.iv_player_icon)
    CircularImage playerIconView;

    @InjectView(R.id.tv_player_name)
    TextView playerNameView;

    @InjectView(R.id.tv_player_number)
    TextView playerNumberView;

    @InjectView(R.id.btn_select_type_bottom)
    Button selectBottomButton;

    @InjectView(R.id.btn_select_type_top)
    Button selectTopButton;

    /**
     * Stores everything onCreate reads. topType is compared with equals, so it must be non-null.
     * In the non-"外援" mode bottomType must be non-null too.
     */
    public SelectAttentionDialog(Context context, int themeId, OnClickListener listener, String topType, String bottomType,
                                 MatchDetailsResponseBean.UserMatchInfoList bean) {
        super(context, themeId);
        this.listener = listener;
        this.topType = topType;
        this.bottomType = bottomType;
        this.context = context;
        this.bean = bean;
    }

    @TargetApi(16)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_type);
        // Must follow setContentView, because the injector finds the views in the dialog's
        // content. The listener wiring below uses the fields it fills.
        ButterKnife.inject(this);
        this.selectTopButton.setOnClickListener(this);
        this.selectBottomButton.setOnClickListener(this);
        deleteForeign.setOnClickListener(this);
        mIvCall.setOnClickListener(this);
        // topType alone picks the mode. In this branch bottomType is never read and the player
        // number is replaced by a fixed label.
        if (topType.equals("外援")) {
            //如果是外援的类型底部显示拨打电话删除外援
            selectTopButton.setVisibility(View.GONE);
            selectBottomButton.setVisibility(View.GONE);
            deleteForeign.setVisibility(View.VISIBLE);
            mTvPhone.setVisibility(View.VISIBLE);
            mIvCall.setVisibility(View.VISIBLE);
            mTvPhone.setText(bean.getPhoneNo());
            //球员id变蓝色
            playerNumberView.setText("外");
            playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.icon_triangle_blue));
        } else {
            //普通球员底部显示两个选择按钮
            selectTopButton.setVisibility(View.VISIBLE);
            selectBottomButton.setVisibility(View.VISIBLE);
            deleteForeign.setVisibility(View.GONE);
            mTvPhone.setVisibility(View.GONE);
            mIvCall.setVisibility(View.GONE);
            // Only "报名" and "请假" change the top button's background, and any other label keeps the
            // layout's default. For example, topType "请假" with bottomType "取消" gives a red top
            // button and a cancel-shaped bottom one.
            if (topType.equals("报名")) {
                selectTopButton.setBackground(context.getResources().getDrawable(R.drawable.btn_success_shape));
            } else if (topType.equals("请假")) {
                selectTopButton.setBackground(context.getResources().getDrawable(R.drawable.btn_red_shape));
            }
            if (bottomType.equals("请假")) {
                selectBottomButton.setBackground(context.getResources().getDrawable(R.drawable.btn_red_shape));
            } else if (bottomType.equals("取消")) {
                selectBottomButton.setBackground(context.getResources().getDrawable(R.drawable.btn_cancel_shape));
            }
            // The type strings serve as both the colour key above and the visible label.
            selectTopButton.setText(topType);
            selectBottomButton.setText(bottomType);
            playerNumberView.setText(bean.getPlayerNumber());
            playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.triangle));
        }
        // Name and picture are set in both modes from the same bean.
        playerNameView.setText(bean.getPlayerName());
        ImageUtils.displayUserImage(bean.getUserPic(), playerIconView);
    }

    /**
     * Forwards the clicked view unchanged. The listener compares its id with btn_select_type_top,
     * btn_select_type_bottom, btn_delete_foreign_aid or iv_call.
     */
    public void onClick(View v) {
        listener.onClick(v);
    }

    /**
     * One method receives the clicks from all four wired views.
     */
    public static interface OnClickListener {
        void onClick(View v);
    }

}
