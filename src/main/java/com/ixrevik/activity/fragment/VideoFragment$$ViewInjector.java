/*
 * Binds the views of the VideoFragment layout to the fragment's fields, and clears them again.
 * inject looks up each required view by resource id in source through the ButterKnife Finder,
 * casts it to the field's type and assigns it. reset sets each of those fields back to null so the
 * fragment no longer holds the views. Both methods cover the same twelve fields, so a field added
 * to one must also be added to the other.
 */
package com.ixrevik.activity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyScrollView;
import com.ixrevik.view.PullToRefreshView;

public class VideoFragment$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, and the quoted field name is passed along so the Finder
   * can name the field when the id is missing from source. The cast after each lookup assumes the
   * layout's view at that id has the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.fragment.VideoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_team_video, "field 'mLlTeamVideo'");
    target.mLlTeamVideo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView_video, "field 'mRvVideo'");
    target.mRvVideo = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_current_city, "field 'mTvCurrentCity'");
    target.mTvCurrentCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_whole_nation, "field 'mTvWholeNation'");
    target.mTvWholeNation = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_no_video, "field 'mIvNoVideo'");
    target.mIvNoVideo = (ImageView) view;
    // One view found at pullToRefreshView is assigned to both mPtRView and mPullToRefreshView, so
    // after inject the two fields always point at the same widget.
    view = finder.findRequiredView(source, R.id.pullToRefreshView, "field 'mPtRView' and field 'mPullToRefreshView'");
    target.mPtRView = (PullToRefreshView) view;
    target.mPullToRefreshView = (PullToRefreshView) view;
    view = finder.findRequiredView(source, R.id.el_playing_listView, "field 'mElListView'");
    target.mElListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.el_all_listView, "field 'mElAllListView'");
    target.mElAllListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_noData_list, "field 'mLlNoDataList'");
    target.mLlNoDataList = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sc_have_data, "field 'mLlHaveData'");
    target.mLlHaveData = (MyScrollView) view;
  }

  /**
   * Nulls every field that inject set, including both references to the shared pull-to-refresh
   * view.
   */
  public static void reset(com.ixrevik.activity.fragment.VideoFragment target) {
    target.mLlTeamVideo = null;
    target.mRvVideo = null;
    target.mTvCurrentCity = null;
    target.mTvWholeNation = null;
    target.mIvNoVideo = null;
    target.mPtRView = null;
    target.mPullToRefreshView = null;
    target.mElListView = null;
    target.mElAllListView = null;
    target.mLlNoData = null;
    target.mLlNoDataList = null;
    target.mLlHaveData = null;
  }
}
