/*
 * Binds InegrationHistoryActivity's back button, title text, XListView and no-data layout by
 * resource id through the ButterKnife finder, which fails on any missing required view. Each view
 * is cast to its field type, and reset nulls those four fields.
 */
package com.ixrevik.activity.integration;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class InegrationHistoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InegrationHistoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ex_listview, "field 'mXlistView'");
    target.mXlistView = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) view;
  }

  public static void reset(InegrationHistoryActivity target) {
    target.mFlBack = null;
    target.mTvTitle = null;
    target.mXlistView = null;
    target.mLlNoData = null;
  }
}
