/*
 * Binds the eight view fields of NewSameCityActivity to views looked up by id in a source object,
 * and clears them again. inject fills each field in turn, and reset sets the same fields back to
 * null.
 */
package com.ixrevik.newsamecity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class NewSameCityActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails when the id is absent and names the
   * field from the description string in its message. The cast that follows must match the view's
   * real class, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.newsamecity.NewSameCityActivity target, Object source) {
    // One local is reused for every lookup, since each view is stored in its field right away.
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
    target.mLlBack = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_all_team, "field 'mTvAllTeam'");
    target.mTvAllTeam = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fighting, "field 'mTvFighting'");
    target.mTvFighting = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_new_message, "field 'mLlNewMsg'");
    target.mLlNewMsg = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_team_notice, "field 'mTvNotice'");
    target.mTvNotice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_msg_num, "field 'mTvMsgNum'");
    target.mTvMsgNum = (android.widget.TextView) view;
  }

  /**
   * Nulls the same eight fields that inject sets, so the activity stops holding its views; no
   * lookups are needed.
   */
  public static void reset(com.ixrevik.newsamecity.NewSameCityActivity target) {
    target.mLlBack = null;
    target.mTvAllTeam = null;
    target.mTvFighting = null;
    target.mLlNewMsg = null;
    target.mViewPager = null;
    target.mTvNotice = null;
    target.mRlTitle = null;
    target.mTvMsgNum = null;
  }
}
