/*
 * Binds the views of NewScoreRankActivity's layout to its annotated fields, and clears them again.
 * inject looks up each required id through the ButterKnife Finder on the given source and casts
 * the view to the field's declared type. reset nulls the same eighteen fields. inject has to run
 * after the layout is set and before any of these fields is read.
 */
package com.ixrevik.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.ExpendedListView;

public class NewScoreRankActivity$$ViewInjector {
  /**
   * Every lookup is required, so a missing id makes the Finder report an error that uses the
   * quoted field name, instead of leaving the field null. Each cast has to match the view type the
   * layout declares at that id, or it throws ClassCastException.
   */
  public static void inject(final ButterKnife.Finder finder, final NewScoreRankActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_myRank, "field 'mTvMyRank'");
    target.mTvMyRank = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_condition, "field 'mLlCondition'");
    target.mLlCondition = (RelativeLayout) view;
    // The tvSelectYear view is bound to mTvCondition, which the activity uses as its time-filter
    // label.
    view = finder.findRequiredView(source, R.id.tvSelectYear, "field 'mTvCondition'");
    target.mTvCondition = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDigit, "field 'mTvDigit'");
    target.mTvDigit = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_attendance, "field 'mLlAttendence'");
    target.mLlAttendence = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_attendance, "field 'mTvAttendance'");
    target.mTvAttendance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_matchType, "field 'mTvType'");
    target.mTvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_attendance, "field 'mIvAttendance'");
    target.mIvAttendance = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_attendance_rate, "field 'mLlAttRate'");
    target.mLlAttRate = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_attendance_rate, "field 'mTvAttRate'");
    target.mTvAttRate = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_attendance_rate, "field 'mIvAttRate'");
    target.mIvAttRate = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_stood, "field 'mLlStood'");
    target.mLlStood = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_stood, "field 'mTvStood'");
    target.mTvStood = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_stood, "field 'mIvStood'");
    target.mIvStood = (ImageView) view;
    // The layout must declare the project's own ExpendedListView class at el_listView for this
    // cast to succeed.
    view = finder.findRequiredView(source, R.id.el_listView, "field 'mElListView'");
    target.mElListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.btShare, "field 'mBtShare'");
    target.mBtShare = (Button) view;
  }

  /**
   * Drops every reference that inject set, in the same field order. Once this has run, any access
   * to these fields on the target sees null.
   */
  public static void reset(NewScoreRankActivity target) {
    target.mFlBack = null;
    target.mTvTitle = null;
    target.mTvMyRank = null;
    target.mLlCondition = null;
    target.mTvCondition = null;
    target.mTvDigit = null;
    target.mLlAttendence = null;
    target.mTvAttendance = null;
    target.mTvType = null;
    target.mIvAttendance = null;
    target.mLlAttRate = null;
    target.mTvAttRate = null;
    target.mIvAttRate = null;
    target.mLlStood = null;
    target.mTvStood = null;
    target.mIvStood = null;
    target.mElListView = null;
    target.mBtShare = null;
  }
}
