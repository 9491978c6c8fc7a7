/*
 * Binds the views of RankConditionActivity's layout into its package-visible fields and clears
 * them again. inject looks up each of the sixteen ids in the source through ButterKnife's Finder
 * and casts the result to the field's declared widget type. reset sets the same sixteen fields
 * back to null. inject must run after the layout is in place, as RankConditionActivity.onCreate
 * does right after setContentView, and reset must name exactly the fields that inject fills.
 */
package com.ixrevik.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.ExpendedListView;

public class RankConditionActivity$$ViewInjector {
  /**
   * Every lookup is required: a missing id makes findRequiredView fail with the quoted field name
   * in its message rather than leaving a null field, and a view of another class fails at the
   * cast. Adding a bound field needs a matching pair of lines here, a cast to its exact type, and
   * a line in reset.
   */
  public static void inject(ButterKnife.Finder finder, final RankConditionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTittle'");
    target.mTvTittle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_select_start_time, "field 'mLlStartTime'");
    target.mLlStartTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_startTime, "field 'mTvStartTime'");
    target.mTvStartTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_select_end_time, "field 'mLlEndTime'");
    target.mLlEndTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_type_friend, "field 'mRlFriend'");
    target.mRlFriend = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_type_friend, "field 'mIvFriend'");
    target.mIvFriend = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_type_tureMatch, "field 'mRlTrueMatch'");
    target.mRlTrueMatch = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_type_trueMatch, "field 'mIvTrueMatch'");
    target.mIvTrueMatch = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_type_teamPritise, "field 'mRlTeamPr'");
    target.mRlTeamPr = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_type_team, "field 'mIvTeamPr'");
    target.mIvTeamPr = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_type_invite, "field 'mRlInvite'");
    target.mRlInvite = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_type_invite, "field 'mIvInvite'");
    target.mIvInvite = (ImageView) view;
    view = finder.findRequiredView(source, R.id.el_listView, "field 'mElListView'");
    target.mElListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'mBtSure'");
    target.mBtSure = (Button) view;
  }

  /**
   * Drops every view reference that inject took, so the views are no longer reachable through the
   * target. Listeners already set on those views are left as they are.
   */
  public static void reset(RankConditionActivity target) {
    target.mFlBack = null;
    target.mTvTittle = null;
    target.mLlStartTime = null;
    target.mTvStartTime = null;
    target.mLlEndTime = null;
    target.mTvEndTime = null;
    target.mRlFriend = null;
    target.mIvFriend = null;
    target.mRlTrueMatch = null;
    target.mIvTrueMatch = null;
    target.mRlTeamPr = null;
    target.mIvTeamPr = null;
    target.mRlInvite = null;
    target.mIvInvite = null;
    target.mElListView = null;
    target.mBtSure = null;
  }
}
