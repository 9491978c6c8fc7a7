/*
 * Binds the views of EditInvitationMatchActivity to its fields by resource id, and later clears
 * them. inject looks up each view in the source through the ButterKnife Finder, casts it to the
 * field's widget type and assigns it to the target. reset sets the same fields back to null.
 * inject can only succeed once the source holds the layout with every listed id, because each
 * lookup is a required one.
 */
package com.ixrevik.activity.match;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.MyGridView;

public class EditInvitationMatchActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an exception when the id is absent from the source, and
   * the quoted description names the field in that error, so a layout missing any one of these ids
   * stops injection at that field. Fields bound earlier stay assigned. The assignments run in
   * declaration order, and the cast after each lookup must match the widget type in the layout, or
   * a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final EditInvitationMatchActivity target, Object source) {
    // One local is reused for every lookup; each value is consumed by the cast on the next line
    // before it is overwritten.
    View view;
        view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    // The back control is a FrameLayout here, so the view with id back in the layout must be one,
    // or a subclass of one.
    target.mBack = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tv_match_person_number, "field 'mTvPlayerNum'");
    target.mTvPlayerNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_choose_match_player, "field 'mTvChoosePlayer'");
    target.mTvChoosePlayer = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_choose_match_address, "field 'mTvChooseAddress'");
    target.mTvChooseAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_choose_match_date, "field 'mTvChooseBeginTime'");
    target.mTvChooseBeginTime = (TextView) view;
        // The end-time row and its text are bound separately: the row is the click target and the
        // TextView shows the chosen value.
        view = finder.findRequiredView(source, R.id.ll_choose_match_end_date, "field 'mLlChooseEndTime'");
    target.mLlChooseEndTime = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_choose_match_end_date, "field 'mTvChooseEndTime'");
    target.mTvChooseEndTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_match_expend, "field 'mLlMatchExpend'");
    target.mLlMatchExpend = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_match_pay, "field 'mEtMatchPay'");
    target.mEtMatchPay = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_match_remark, "field 'mEtMatchRemark'");
    target.mEtMatchRemark = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_creat_match, "field 'mTvEditMatch'");
    target.mTvEditMatch = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_team_clothes_color_white, "field 'mTvWhite'");
    target.mTvWhite = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_team_clothes_color_red, "field 'mTvRed'");
    target.mTvRed = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_team_clothes_color_blue, "field 'mTvBlue'");
    target.mTvBlue = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_team_clothes_color, "field 'mEtTeamColthesColor'");
    target.mEtTeamColthesColor = (EditText) view;
        view = finder.findRequiredView(source, R.id.iv_true_player, "field 'mIvTruePlayer'");
    target.mIvTruePlayer = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_true_address, "field 'mIvTrueAddress'");
    target.mIvTrueAddress = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rl_send_message, "field 'mRlClickLayout'");
    target.mRlClickLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.ll_all_select, "field 'mLlAllSelect'");
    target.mLlAllSelect = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_all_select, "field 'mIvAllSelect'");
    target.mIvAllSelect = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_all_select, "field 'mTvAllSelect'");
    target.mTvAllSelect = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_not_select, "field 'mLlNotSelect'");
    target.mLlNotSelect = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_not_select, "field 'mIvNotSelect'");
    target.mIvNotSelect = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_not_select, "field 'mTvNotSelect'");
    target.mTvNotSelect = (TextView) view;
        view = finder.findRequiredView(source, R.id.check_send_message_layout, "field 'checkSendMessageLayout'");
    target.checkSendMessageLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_orientation, "field 'mIvOrientation'");
    target.mIvOrientation = (ImageView) view;
        // The grid is cast to the app's MyGridView class, so the layout must declare that class
        // for players_gridview, not a plain GridView.
        view = finder.findRequiredView(source, R.id.players_gridview, "field 'playerGridView'");
    target.playerGridView = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.tv_checked_player_count, "field 'checkedPlayerCountView'");
    target.checkedPlayerCountView = (TextView) view;
  }

  /**
   * Clears the same fields that inject assigns, so the target stops referencing the views. Any
   * view field added to inject needs a matching null assignment here.
   */
  public static void reset(EditInvitationMatchActivity target) {
    target.mBack = null;
    target.mTvPlayerNum = null;
    target.mTvChoosePlayer = null;
    target.mTvChooseAddress = null;
    target.mTvChooseBeginTime = null;
    target.mLlChooseEndTime = null;
    target.mTvChooseEndTime = null;
    target.mLlMatchExpend = null;
    target.mEtMatchPay = null;
    target.mEtMatchRemark = null;
    target.mTvEditMatch = null;
    target.mTvWhite = null;
    target.mTvRed = null;
    target.mTvBlue = null;
    target.mEtTeamColthesColor = null;
    target.mIvTruePlayer = null;
    target.mIvTrueAddress = null;
    target.mRlClickLayout = null;
    target.mLlAllSelect = null;
    target.mIvAllSelect = null;
    target.mTvAllSelect = null;
    target.mLlNotSelect = null;
    target.mIvNotSelect = null;
    target.mTvNotSelect = null;
    target.checkSendMessageLayout = null;
    target.mIvOrientation = null;
    target.playerGridView = null;
    target.checkedPlayerCountView = null;
  }
}
