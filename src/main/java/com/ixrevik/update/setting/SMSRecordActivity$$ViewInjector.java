/*
 * Binds SMSRecordActivity's views from a source: inject looks up three required views by id, casts
 * them into the activity's fields, and wires the title's left icon to onViewClicked, while reset
 * nulls those fields again.
 */
package com.ixrevik.update.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class SMSRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.update.setting.SMSRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_record, "field 'rvRecord'");
    target.rvRecord = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_record, "field 'refreshRecord'");
    target.refreshRecord = (com.ixrevik.view.PullToRefreshView) view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    // The left icon is looked up only to attach the listener; no field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(com.ixrevik.update.setting.SMSRecordActivity target) {
    target.rvRecord = null;
    target.refreshRecord = null;
    target.tvTitle = null;
  }
}
