/*
 * Binds four views from the fragment's inflated layout into its package-private fields, looking
 * each one up by resource id, and clears them again. `inject` fetches each required view through
 * the ButterKnife finder and casts it to the field's type. `reset` sets the same four fields back
 * to null.
 */
package com.ixrevik.update.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class SameCityAllTeamFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SameCityAllTeamFragment target, Object source) {
    View view;
    // The third argument describes the target field, so the finder's error names it if this id is
    // not found in `source`.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mXlistView'");
    target.mXlistView = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) view;
    // The cast only needs the view under `bt_invite_team` to be a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.bt_invite_team, "field 'mTvInvite'");
    target.mTvInvite = (TextView) view;
  }

  public static void reset(SameCityAllTeamFragment target) {
    target.mLlSearch = null;
    target.mXlistView = null;
    target.mLlNoData = null;
    target.mTvInvite = null;
  }
}
