/*
 * Copies the views the evaluation screen needs from its inflated layout into the matching fields
 * of an EvaluateActivity, and later clears those fields again. ButterKnife.inject on the activity
 * reaches this class by the activity's class name followed by "$$ViewInjector" and calls inject
 * once the content view is set. reset clears every field that inject fills, so the two methods
 * must be kept in step whenever a view field is added or removed.
 */
package com.ixrevik.activity.match;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyGridView;

/**
 * Holds no state of its own; both methods are static and act only on the EvaluateActivity passed
 * in.
 */
public class EvaluateActivity$$ViewInjector {
  /**
   * Each step looks up one id in source through the finder, then casts the result to the field's
   * declared type and stores it on target. findRequiredView fails with the quoted field
   * description when the id is absent from the layout, so a missing view stops injection at that
   * field instead of leaving a null behind. The cast throws ClassCastException if the layout
   * declares a different widget class for that id.
   */
  public static void inject(ButterKnife.Finder finder, final EvaluateActivity target, Object source) {
    View view;
    // The third argument is used only to name the field in the error raised when R.id.back cannot
    // be found.
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTittle'");
    target.mTvTittle = (TextView) view;
    view = finder.findRequiredView(source, R.id.main_team_logo, "field 'mCiMainTeamLogo'");
    target.mCiMainTeamLogo = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_main_team_name, "field 'mTvTeamName'");
    target.mTvTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_main_team_score, "field 'mTvMainTeamScore'");
    target.mTvMainTeamScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.deputy_team_logo, "field 'mCiVisitTeamLogo'");
    target.mCiVisitTeamLogo = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_deputy_team_name, "field 'mTvVisitTeamName'");
    target.mTvVisitTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_bi, "field 'mTvBi'");
    target.mTvBi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deputy_team_score, "field 'mTvVisitTeamScore'");
    target.mTvVisitTeamScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_match_type, "field 'mTvMatchType'");
    target.mTvMatchType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_evaluate_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_evaluate_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_tag, "field 'mEtTag'");
    target.mEtTag = (EditText) view;
    view = finder.findRequiredView(source, R.id.bt_add, "field 'mBtAdd'");
    target.mBtAdd = (Button) view;
    view = finder.findRequiredView(source, R.id.iv_mvp_player_icon, "field 'mCiMvpPic'");
    target.mCiMvpPic = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.mvpName, "field 'mTvMvpName'");
    target.mTvMvpName = (TextView) view;
    // Three fields share the MyGridView type: the MVP player grid, the chosen-tag grid and the
    // candidate-tag grid; their ids must stay distinct or two fields would point at the same view.
    view = finder.findRequiredView(source, R.id.mvp_gridView, "field 'mMvGridView'");
    target.mMvGridView = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtCommit'");
    target.mBtCommit = (Button) view;
    view = finder.findRequiredView(source, R.id.mv_evaluate_visitor, "field 'mMvEvaluate'");
    target.mMvEvaluate = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.my_sub_tag, "field 'mMvSubTag'");
    target.mMvSubTag = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.tv_next_group, "field 'mTvNextGroup'");
    target.mTvNextGroup = (TextView) view;
    // The container with id ll_evaluate goes into mEvaluate, which the activity shows or hides as
    // a whole for the tag section.
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'mEvaluate'");
    target.mEvaluate = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'mLlLeft'");
    target.mLlLeft = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.notag, "field 'mTvNoTag'");
    target.mTvNoTag = (TextView) view;
  }

  /**
   * Sets to null every field that inject assigned, so the activity stops holding references to
   * views from that layout after this runs.
   */
  public static void reset(EvaluateActivity target) {
    target.mFlBack = null;
    target.mTvTittle = null;
    target.mCiMainTeamLogo = null;
    target.mTvTeamName = null;
    target.mTvMainTeamScore = null;
    target.mCiVisitTeamLogo = null;
    target.mTvVisitTeamName = null;
    target.mTvBi = null;
    target.mTvVisitTeamScore = null;
    target.mTvMatchType = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mEtTag = null;
    target.mBtAdd = null;
    target.mCiMvpPic = null;
    target.mTvMvpName = null;
    target.mMvGridView = null;
    target.mBtCommit = null;
    target.mMvEvaluate = null;
    target.mMvSubTag = null;
    target.mTvNextGroup = null;
    target.mEvaluate = null;
    target.mLlLeft = null;
    target.mLlRight = null;
    target.mTvNoTag = null;
  }
}
