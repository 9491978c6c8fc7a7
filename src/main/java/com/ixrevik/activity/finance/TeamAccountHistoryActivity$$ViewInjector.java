/*
 * Binds the history screen's back button, title, pull-to-refresh list and empty-state layout to
 * their fields, and nulls them again in reset.
 */
package com.ixrevik.activity.finance;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

// Generated code from Butter Knife. Do not modify!
public class TeamAccountHistoryActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails when its id is missing from the source, and the casts require
   * the layout to use these exact view classes.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.finance.TeamAccountHistoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTittle'");
    target.mTvTittle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.elistView, "field 'mXlListView'");
    target.mXlListView = (com.ixrevik.view.xlistview.XListView) view;
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
    target.mLlNoData = (android.widget.LinearLayout) view;
  }

  /**
   * Clears the same four fields that inject sets.
   */
  public static void reset(com.ixrevik.activity.finance.TeamAccountHistoryActivity target) {
    target.mFlBack = null;
    target.mTvTittle = null;
    target.mXlListView = null;
    target.mLlNoData = null;
  }
}
