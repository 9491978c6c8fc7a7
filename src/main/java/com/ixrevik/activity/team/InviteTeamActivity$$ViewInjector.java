/*
 * Binds the invite screen's views to the activity's fields. inject looks up each view by id in the
 * given source through the finder and casts it into the matching field of the target. reset sets
 * the same seven fields back to null, so the activity stops holding the views.
 */
package com.ixrevik.activity.team;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class InviteTeamActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.team.InviteTeamActivity target, Object source) {
    View view;
    // The quoted text names the field in the error that findRequiredView raises when the id is
    // absent from the source, so a missing view fails here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    // The cast throws ClassCastException if the view with this id in the layout is not a
    // FrameLayout; the same holds for each cast below.
    target.mFlBack = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_team_point, "field 'mTvTeamPoint'");
    target.mTvTeamPoint = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_player_point, "field 'mTvPlayerPoint'");
    target.mTvPlayerPoint = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_invited_team, "field 'mTvInvitedTeamName'");
    target.mTvInvitedTeamName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_invited, "field 'mTvInVited'");
    target.mTvInVited = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_send_message, "field 'mLlSendMes'");
    target.mLlSendMes = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_share, "field 'mLlShare'");
    target.mLlShare = (android.widget.LinearLayout) view;
  }

  public static void reset(com.ixrevik.activity.team.InviteTeamActivity target) {
    target.mFlBack = null;
    target.mTvTeamPoint = null;
    target.mTvPlayerPoint = null;
    target.mTvInvitedTeamName = null;
    target.mTvInVited = null;
    target.mLlSendMes = null;
    target.mLlShare = null;
  }
}
