/*
 * Binds the finance screen's views into the activity's fields and clears them again. inject looks
 * up each view by its resource id in source, casts it to the field's type and stores it in the
 * matching field of target. ButterKnife's findRequiredView throws if an id is not found, so every
 * one of these views must exist in the inflated layout. The description string passed with each
 * lookup names the field and is used only in that error message. reset sets the same eleven fields
 * back to null so the activity no longer holds on to the views.
 */
package com.ixrevik.activity.finance;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;

public class TeamFinanceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.finance.TeamFinanceActivity target, Object source) {
    View view;
    // The view with id tv_teamFiance_account is stored in mTvIncome, so that TextView is the one
    // showing this year's income.
    view = finder.findRequiredView(source, R.id.tv_teamFiance_teamName, "field 'mTvTeamName'");
    target.mTvTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_teamFinance_teamPic, "field 'mIvTeamPic'");
    target.mIvTeamPic = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_teamFiance_account, "field 'mTvIncome'");
    target.mTvIncome = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_noData, "field 'mTvNoData'");
    target.mTvNoData = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFiance_consume, "field 'mTvConsume'");
    target.mTvConsume = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFiance_money, "field 'mTvMoney'");
    target.mTvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFiance_history, "field 'mTvHistory'");
    target.mTvHistory = (TextView) view;
    view = finder.findRequiredView(source, R.id.button, "field 'mBtFinace'");
    target.mBtFinace = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_editAccount, "field 'mLlEtAccount'");
    target.mLlEtAccount = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.expendListView, "field 'mExpendListView'");
    target.mExpendListView = (ExpendedListView) view;
  }

  /**
   * Sets all eleven injected fields to null, so the target's views must not be used after this
   * call until inject runs again.
   */
  public static void reset(com.ixrevik.activity.finance.TeamFinanceActivity target) {
    target.mTvTeamName = null;
    target.mIvTeamPic = null;
    target.mTvIncome = null;
    target.mTvNoData = null;
    target.mTvConsume = null;
    target.mTvMoney = null;
    target.mTvHistory = null;
    target.mBtFinace = null;
    target.mLlEtAccount = null;
    target.mFlBack = null;
    target.mExpendListView = null;
  }
}
