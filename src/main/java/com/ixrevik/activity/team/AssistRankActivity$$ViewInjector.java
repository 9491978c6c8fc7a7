/*
 * Binds the views of AssistRankActivity's layout into its fields and later clears them. inject
 * looks up each view by resource id through the given ButterKnife Finder, starting from source,
 * casts it to the field's type and stores it. reset sets the same eleven fields to null. inject
 * must run after the layout exists, because the activity's listener setup reads the fields it
 * fills.
 */
package com.ixrevik.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.ExpendedListView;

public class AssistRankActivity$$ViewInjector {
  /**
   * Every lookup is required: the string names the field for the error raised when the id is
   * missing, and a view of another type fails at the cast. Ids and field names differ in places,
   * e.g. back binds mFlBack and rl_bg binds a FrameLayout.
   */
  public static void inject(ButterKnife.Finder finder, final AssistRankActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.ll_yearAndType, "field 'mLlYearAndType'");
    target.mLlYearAndType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mFlBg'");
    target.mFlBg = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
    target.mTvRank = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSelectYear, "field 'mTvSelectYear'");
    target.mTvSelectYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvYear, "field 'mTvYear'");
    target.mTvYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.matchType, "field 'mTvMatchType'");
    target.mTvMatchType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDigit, "field 'mTvDigit'");
    target.mTvDigit = (TextView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.btShare, "field 'mBtShare'");
    target.mBtShare = (Button) view;
    view = finder.findRequiredView(source, R.id.llPic, "field 'mLLpic'");
    target.mLLpic = (LinearLayout) view;
  }

  /**
   * Nulls exactly the fields inject set, so the activity keeps no view references and any code
   * touching them afterwards gets null.
   */
  public static void reset(AssistRankActivity target) {
    target.mFlBack = null;
    target.mLlYearAndType = null;
    target.mFlBg = null;
    target.mTvRank = null;
    target.mTvSelectYear = null;
    target.mTvYear = null;
    target.mTvMatchType = null;
    target.mTvDigit = null;
    target.mListView = null;
    target.mBtShare = null;
    target.mLLpic = null;
  }
}
