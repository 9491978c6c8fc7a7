/*
 * Binds the twelve view fields of TeamAccountManagerActivity to views found under a source by
 * resource id, and clears them again. ButterKnife.inject(this) in the activity's onCreate reaches
 * inject after setContentView, so every id must already exist in the inflated layout. reset sets
 * the same fields back to null.
 */
package com.ixrevik.activity.finance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

public class TeamAccountManagerActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id fails at once with an error naming the
   * field from the quoted description rather than leaving the field null. The cast that follows
   * fails if the layout declares a different view type under that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.finance.TeamAccountManagerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTittle'");
    target.mTvTittle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ci_teamAccountManager_logo, "field 'mCiLogo'");
    target.mCiLogo = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountManager_teamName, "field 'mTvTeamName'");
    target.mTvTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountManager_inCome, "field 'mTvInCome'");
    target.mTvInCome = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountManager_balance, "field 'mTvBalance'");
    target.mTvBalance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountManager_outCome, "field 'mTvOutCome'");
    target.mTvOutCome = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_teamAccountManager_history, "field 'mLlHistory'");
    target.mLlHistory = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_teamAccountManager_detail, "field 'mLlDetail'");
    target.mLlDetail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_teamAccountManager_outCome, "field 'mLLAddOutCome'");
    target.mLLAddOutCome = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_teamAccountManager_inCome, "field 'mLlAddInCome'");
    target.mLlAddInCome = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_test, "field 'mLlTest'");
    target.mLlTest = (LinearLayout) view;
  }

  /**
   * Sets exactly the fields that inject assigns to null, so the activity stops holding its views;
   * this list must stay in step with inject.
   */
  public static void reset(com.ixrevik.activity.finance.TeamAccountManagerActivity target) {
    target.mFlBack = null;
    target.mTvTittle = null;
    target.mCiLogo = null;
    target.mTvTeamName = null;
    target.mTvInCome = null;
    target.mTvBalance = null;
    target.mTvOutCome = null;
    target.mLlHistory = null;
    target.mLlDetail = null;
    target.mLLAddOutCome = null;
    target.mLlAddInCome = null;
    target.mLlTest = null;
  }
}
