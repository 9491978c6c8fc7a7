/*
 * Binds the views of TeamInfoActivity's layout to its fields and clears them again. inject looks
 * up each id through the given finder on the source, casts the view to the field's type and stores
 * it on the target. reset sets the same fields back to null. inject needs the layout to be in
 * place already, because every lookup is required.
 */
package com.ixrevik.activity.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

public class TeamInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.ixrevik.activity.team.TeamInfoActivity target, Object source) {
    View view;
    // A required lookup: if the id is missing from the source, ButterKnife raises an error whose
    // message uses the quoted field description.
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mIvTeamPic'");
    target.mIvTeamPic = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'mTvTeamName'");
    target.mTvTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_team_city, "field 'mTvTeamCity'");
    target.mTvTeamCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCeateTime'");
    target.mTvCeateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_captain_name, "field 'mTvCaptainName'");
    target.mTvCaptainName = (TextView) view;
    // fl_more_layout is looked up once and stored in two fields, so editMatchLayout and mFlEdit
    // always hold the same FrameLayout after inject.
    view = finder.findRequiredView(source, R.id.fl_more_layout, "field 'editMatchLayout' and field 'mFlEdit'");
    target.editMatchLayout = (FrameLayout) view;
    target.mFlEdit = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_disband_team, "field 'mTvDisbandTeam'");
    target.mTvDisbandTeam = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_quit_team, "field 'mTvQuitTeam'");
    target.mTvQuitTeam = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'mLlEdit'");
    target.mLlEdit = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject set, including both aliases of fl_more_layout, so the target
   * keeps no references to views from a torn-down layout.
   */
  public static void reset(com.ixrevik.activity.team.TeamInfoActivity target) {
    target.mFlBack = null;
    target.mIvTeamPic = null;
    target.mTvTeamName = null;
    target.mTvTeamCity = null;
    target.mTvCeateTime = null;
    target.mTvCaptainName = null;
    target.editMatchLayout = null;
    target.mFlEdit = null;
    target.mTvDisbandTeam = null;
    target.mTvQuitTeam = null;
    target.mLlEdit = null;
  }
}
