/*
 * Looks up six views by resource id in a given source and stores them, cast to their widget types,
 * into the matching fields of TeamFianceHistoryActivity; reset clears those same fields. The
 * activity calls inject from onCreate once its layout is set, so each lookup can find its view.
 */
package com.ixrevik.activity.finance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class TeamFianceHistoryActivity$$ViewInjector {
  /**
   * Each lookup is required, so a missing id fails here, and a view of another widget type fails
   * at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.finance.TeamFianceHistoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.iv_teamFinaceDatail_teamPic, "field 'mIvTeamPic'");
    target.mIvTeamPic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_teamName, "field 'mTvTeamName'");
    target.mTvTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_recodWriter, "field 'mTvRecodWriter'");
    target.mTvRecodWriter = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_recodTime, "field 'mTvRecod'");
    target.mTvRecod = (TextView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (XListView) view;
  }

  /**
   * Nulls the same six fields so the activity no longer holds references to its views.
   */
  public static void reset(com.ixrevik.activity.finance.TeamFianceHistoryActivity target) {
    target.mFlBack = null;
    target.mIvTeamPic = null;
    target.mTvTeamName = null;
    target.mTvRecodWriter = null;
    target.mTvRecod = null;
    target.mListView = null;
  }
}
