/*
 * Binds FeedBackFragment's list and button fields to views found in source, requiring both to
 * exist, and forwards button clicks to onViewClicked. reset nulls both fields again so the
 * fragment lets go of the views.
 */
package com.ixrevik.update.setting.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class FeedBackFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeedBackFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_feed_back, "field 'rvFeedBack'");
    target.rvFeedBack = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_feed_back, "field 'tvFeedBack' and method 'onViewClicked'");
    target.tvFeedBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(FeedBackFragment target) {
    target.rvFeedBack = null;
    target.tvFeedBack = null;
  }
}
