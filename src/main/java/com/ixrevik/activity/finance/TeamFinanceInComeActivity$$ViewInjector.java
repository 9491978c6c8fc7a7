/*
 * Binds each annotated view field of TeamFinanceInComeActivity to its view in the layout, and
 * clears those fields again. inject must run after the layout is set, because every lookup goes
 * through ButterKnife's findRequiredView on the given source, which fails when an id is absent.
 * reset nulls the same ten fields so the activity stops holding its views.
 */
package com.ixrevik.activity.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.ExpendedListView;

public class TeamFinanceInComeActivity$$ViewInjector {
  /**
   * Each id is looked up in source and cast to the field's declared type. The quoted string names
   * the field, so an error about a missing view points at it. A view whose class differs from the
   * field's type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final TeamFinanceInComeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTittle'");
    target.mTvTittle = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_teamFinanceIncome_remark, "field 'mEtRemark'");
    target.mEtRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.el_teamFinanceIncome_listView, "field 'mElListView'");
    target.mElListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.ll_teamFinanceIncome_add, "field 'mLlAdd'");
    target.mLlAdd = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_teamFinanceIncome_commitMan, "field 'mTvCommitMan'");
    target.mTvCommitMan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFinanceIncome_commitMoney, "field 'mTvCommitMoney'");
    target.mTvCommitMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFinanceIncome_unCommitMan, "field 'mTvUnCommitMan'");
    target.mTvUnCommitMan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFinanceIncome_unCommitMoney, "field 'mTvUnCommitMoney'");
    target.mTvUnCommitMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_teamFinanceIncome_submit, "field 'mLlSubmit'");
    target.mLlSubmit = (LinearLayout) view;
  }

  /**
   * Sets the same ten fields to null in the order inject fills them, so no view reference survives
   * a reset.
   */
  public static void reset(TeamFinanceInComeActivity target) {
    target.mFlBack = null;
    target.mTvTittle = null;
    target.mEtRemark = null;
    target.mElListView = null;
    target.mLlAdd = null;
    target.mTvCommitMan = null;
    target.mTvCommitMoney = null;
    target.mTvUnCommitMan = null;
    target.mTvUnCommitMoney = null;
    target.mLlSubmit = null;
  }
}
