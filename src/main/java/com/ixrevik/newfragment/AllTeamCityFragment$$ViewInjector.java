/*
 * Binds the four views that AllTeamCityFragment uses from an inflated layout, and clears them
 * again in reset. inject must run before the fragment touches any of those fields.
 */
package com.ixrevik.newfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class AllTeamCityFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllTeamCityFragment target, Object source) {
    View view;
    // findRequiredView looks up the id under source and raises an error naming the quoted field if
    // that id is absent.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mXlistView'");
    target.mXlistView = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_invite_team, "field 'mTvInvite'");
    target.mTvInvite = (TextView) view;
  }

  public static void reset(AllTeamCityFragment target) {
    target.mLlSearch = null;
    target.mXlistView = null;
    target.mLlNoData = null;
    target.mTvInvite = null;
  }
}
