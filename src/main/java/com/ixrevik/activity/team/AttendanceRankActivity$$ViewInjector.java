/*
 * Binds the views of an AttendanceRankActivity to its fields and clears them again. inject looks
 * up eleven views by id in source through the finder and casts each one to its field's type, and
 * reset sets the same eleven fields to null.
 */
package com.ixrevik.activity.team;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class AttendanceRankActivity$$ViewInjector {
  /**
   * Each id must already be present in source, so this runs after the layout is set. The quoted
   * text names the field for findRequiredView when that view is missing. Each cast throws
   * ClassCastException if the layout holds another view type under that id, so, for example,
   * R.id.rl_bg must be a FrameLayout here.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.team.AttendanceRankActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.ll_yearAndType, "field 'mLlYearAndType'");
    target.mLlYearAndType = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvSelectYear, "field 'mTvSelectYear'");
    target.mTvSelectYear = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvYear, "field 'mTvYear'");
    target.mTvYear = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_matchType, "field 'mTvMatchType'");
    target.mTvMatchType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mFlBg'");
    target.mFlBg = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
    target.mTvRank = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvDigit, "field 'mTvDigit'");
    target.mTvDigit = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (com.ixrevik.view.ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.btShare, "field 'mBtShare'");
    target.mBtShare = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.llPic, "field 'mLLpic'");
    target.mLLpic = (android.widget.LinearLayout) view;
  }

  /**
   * Sets every field that inject sets back to null, so the activity holds no view references
   * afterwards and any later use of them sees null.
   */
  public static void reset(com.ixrevik.activity.team.AttendanceRankActivity target) {
    target.mFlBack = null;
    target.mLlYearAndType = null;
    target.mTvSelectYear = null;
    target.mTvYear = null;
    target.mTvMatchType = null;
    target.mFlBg = null;
    target.mTvRank = null;
    target.mTvDigit = null;
    target.mListView = null;
    target.mBtShare = null;
    target.mLLpic = null;
  }
}
