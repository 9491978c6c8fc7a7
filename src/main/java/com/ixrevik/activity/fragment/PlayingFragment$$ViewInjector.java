/*
 * Binds the views of the inflated playing screen to the fourteen view fields of PlayingFragment
 * and clears them again. inject looks each one up by layout id in source and casts it to the
 * field's type, while reset sets every one of those fields back to null. inject must run before
 * any of those fields is read, and after reset they stay null until inject runs again.
 */
package com.ixrevik.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyScrollView;
import com.ixrevik.view.PullToRefreshView;

public class PlayingFragment$$ViewInjector {
  /**
   * Every lookup is required: findRequiredView fails with the quoted field description when the id
   * is missing from source, and a view of another type fails at the cast, so each id in the layout
   * must keep the type its field expects.
   */
  public static void inject(ButterKnife.Finder finder, final PlayingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefreshView, "field 'mPullToRefreshView'");
    target.mPullToRefreshView = (PullToRefreshView) view;
    view = finder.findRequiredView(source, R.id.ll_have_data, "field 'mLlHaveData'");
    target.mLlHaveData = (MyScrollView) view;
    view = finder.findRequiredView(source, R.id.ll_team_living, "field 'mLlTeamLiving'");
    target.mLlTeamLiving = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ci_main_logo, "field 'mCiMainLogo'");
    target.mCiMainLogo = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_main_teamName, "field 'mTvMainTeamName'");
    target.mTvMainTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_visit_teamName, "field 'mTvVisitName'");
    target.mTvVisitName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ci_visit_logo, "field 'mCiVisitLogo'");
    target.mCiVisitLogo = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_playing_location, "field 'mTvLocation'");
    target.mTvLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_current_city, "field 'mTvCurrentCity'");
    target.mTvCurrentCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_whole_nation, "field 'mTvWholeNation'");
    target.mTvWholeNation = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_noData_list, "field 'mLlNoDataList'");
    target.mLlNoDataList = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.el_playing_listView, "field 'mElListView'");
    target.mElListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.el_all_listView, "field 'mElAllListView'");
    target.mElAllListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) view;
  }

  /**
   * Drops the fragment's references to all fourteen views so they no longer point into the old
   * view tree.
   */
  public static void reset(PlayingFragment target) {
    target.mPullToRefreshView = null;
    target.mLlHaveData = null;
    target.mLlTeamLiving = null;
    target.mCiMainLogo = null;
    target.mTvMainTeamName = null;
    target.mTvVisitName = null;
    target.mCiVisitLogo = null;
    target.mTvLocation = null;
    target.mTvCurrentCity = null;
    target.mTvWholeNation = null;
    target.mLlNoDataList = null;
    target.mElListView = null;
    target.mElAllListView = null;
    target.mLlNoData = null;
  }
}
