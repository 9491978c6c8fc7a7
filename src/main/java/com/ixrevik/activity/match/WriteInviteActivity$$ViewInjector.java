/*
 * Binds each view field of WriteInviteActivity to its view in the layout, and clears those fields
 * again. inject looks up every id through the ButterKnife Finder against source, casts the result
 * to the field's declared type and stores it on the target. reset sets the same fields back to
 * null. ButterKnife.inject(this) in the activity's onCreate is what reaches inject, so the fields
 * can be used only after that call and before any reset.
 */
package com.ixrevik.activity.match;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.MyGridView;

public class WriteInviteActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a missing id stops injection with an error whose text
     * carries the quoted field description. A view of the wrong class fails at its cast with a
     * ClassCastException. Fields assigned before a failure stay set, because assignment happens
     * one lookup at a time in this order.
     */
    public static void inject(ButterKnife.Finder finder, final WriteInviteActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mBack = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_match_player_number, "field 'mTvPersonNum'");
        target.mTvPersonNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_match_player, "field 'mTvOpponent'");
        target.mTvOpponent = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_match_address, "field 'mTvMatchAddress'");
        target.mTvMatchAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_match_time, "field 'mTvMatchTime'");
        target.mTvMatchTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_match_end_time, "field 'mTvMatchEndTime'");
        target.mTvMatchEndTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_match_expend, "field 'mEtMatchExpend'");
        target.mEtMatchExpend = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
        target.mEtRemark = (EditText) view;
        // One id feeds two fields, so mTvCheckedCount and mTvPlayerCount end up as the very same
        // TextView. Text set through either name shows in that one view.
        view = finder.findRequiredView(source, R.id.tv_checked_player_count, "field 'mTvCheckedCount' and field 'mTvPlayerCount'");
        target.mTvCheckedCount = (TextView) view;
        target.mTvPlayerCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_send_message, "field 'mShowLayout'");
        target.mShowLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.check_send_message_layout, "field 'mInfroLayout'");
        target.mInfroLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.players_gridView, "field 'mGvPlayers'");
        // MyGridView is cast like any other view, so the layout must declare this id with that
        // class or a subclass of it.
        target.mGvPlayers = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.ll_all_select, "field 'mAllSelectLayout'");
        target.mAllSelectLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_not_select, "field 'mNoSelectLayout'");
        target.mNoSelectLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_all_select, "field 'mIvAllSelect'");
        target.mIvAllSelect = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_all_select, "field 'mTvAllSelect'");
        target.mTvAllSelect = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_not_select, "field 'mIvNoSelect'");
        target.mIvNoSelect = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_not_select, "field 'mTvNoSelect'");
        target.mTvNoSelect = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_send_match, "field 'mBtnMatch'");
        target.mBtnMatch = (Button) view;
        view = finder.findRequiredView(source, R.id.iv_orientation, "field 'mIvOrientation'");
        target.mIvOrientation = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_team_clothes_color_white, "field 'mTvWhite'");
        target.mTvWhite = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_team_clothes_color_red, "field 'mTvRed'");
        target.mTvRed = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_team_clothes_color_blue, "field 'mTvBlue'");
        target.mTvBlue = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_team_clothes_color, "field 'mEtTeamColthesColor'");
        target.mEtTeamColthesColor = (EditText) view;
    }

    /**
     * Sets every field that inject assigned back to null, including both names for the shared
     * count TextView. After this, any access to them from the activity throws NullPointerException
     * until inject runs again.
     */
    public static void reset(WriteInviteActivity target) {
        target.mBack = null;
        target.mTitle = null;
        target.mTvPersonNum = null;
        target.mTvOpponent = null;
        target.mTvMatchAddress = null;
        target.mTvMatchTime = null;
        target.mTvMatchEndTime = null;
        target.mEtMatchExpend = null;
        target.mEtRemark = null;
        target.mTvCheckedCount = null;
        target.mTvPlayerCount = null;
        target.mShowLayout = null;
        target.mInfroLayout = null;
        target.mGvPlayers = null;
        target.mAllSelectLayout = null;
        target.mNoSelectLayout = null;
        target.mIvAllSelect = null;
        target.mTvAllSelect = null;
        target.mIvNoSelect = null;
        target.mTvNoSelect = null;
        target.mBtnMatch = null;
        target.mIvOrientation = null;
        target.mTvWhite = null;
        target.mTvRed = null;
        target.mTvBlue = null;
        target.mEtTeamColthesColor = null;
    }
}
