/*
 * Binds nine views of the live-application notice screen to ApplyLiveNoticeActivity's fields. Each
 * view is looked up by resource id through the ButterKnife finder and cast to its widget type;
 * reset sets every field back to null. The activity runs inject through ButterKnife.inject(this)
 * right after setContentView, before it reads the user role and switches the visibility of
 * mBtnLive and mTvNotManager.
 */
package com.ixrevik.activity.live;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class ApplyLiveNoticeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.live.ApplyLiveNoticeActivity target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted field description when its id is not in the
    // layout, so all nine ids must exist in activity_apply_live.
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvMatchState'");
    target.mTvMatchState = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vs_teamName, "field 'mTvAimTeamName'");
    target.mTvAimTeamName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vs_type, "field 'mTvMatchType'");
    target.mTvMatchType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vs_time, "field 'mTvMatchTime'");
    target.mTvMatchTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vs_address, "field 'mTvMatchAddress'");
    target.mTvMatchAddress = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.btn_apply_live, "field 'mBtnLive'");
    target.mBtnLive = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.tv_not_manager, "field 'mTvNotManager'");
    target.mTvNotManager = (android.widget.TextView) view;
  }

  public static void reset(com.ixrevik.activity.live.ApplyLiveNoticeActivity target) {
    target.mFlBack = null;
    target.mTvTitle = null;
    target.mTvMatchState = null;
    target.mTvAimTeamName = null;
    target.mTvMatchType = null;
    target.mTvMatchTime = null;
    target.mTvMatchAddress = null;
    target.mBtnLive = null;
    target.mTvNotManager = null;
  }
}
