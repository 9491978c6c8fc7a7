/*
 * Binds ExchangeRecodListActivity's back button, list, right button and no-data layout by resource
 * id through the ButterKnife finder, which fails on any missing required view. Each view is cast
 * to its field type, and reset nulls the same four fields.
 */
package com.ixrevik.activity.integration;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class ExchangeRecodListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExchangeRecodListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.lv_exchange_list, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.right, "field 'mFlRight'");
    target.mFlRight = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.ll_no_data_layout, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) view;
  }

  public static void reset(ExchangeRecodListActivity target) {
    target.mFlBack = null;
    target.mListView = null;
    target.mFlRight = null;
    target.mLlNoData = null;
  }
}
