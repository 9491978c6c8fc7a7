/*
 * Binds the expenditure screen's eleven views onto the fields of TeamAccountExpenditureActivity
 * and later clears them. inject resolves each id from source through the finder, casts the view to
 * the field's declared type and assigns it; reset sets the same eleven fields back to null. The
 * activity calls inject right after setContentView, before it wires any listeners.
 */
package com.ixrevik.activity.finance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class TeamAccountExpenditureActivity$$ViewInjector {
  /**
   * Each lookup is independent, and the quoted text only names the field for the finder's message
   * when a required view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.finance.TeamAccountExpenditureActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_group_activity_receive, "field 'mTvGroupReceive'");
    target.mTvGroupReceive = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_match_activity_receive, "field 'mTvMatchReceive'");
    target.mTvMatchReceive = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_other_receive, "field 'mTvOtherReceive'");
    target.mTvOtherReceive = (TextView) view;
    // The three underline views are declared as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_one, "field 'lineOneView'");
    target.lineOneView = view;
    view = finder.findRequiredView(source, R.id.view_two, "field 'lineTwoView'");
    target.lineTwoView = view;
    view = finder.findRequiredView(source, R.id.view_three, "field 'lineThreeView'");
    target.lineThreeView = view;
    view = finder.findRequiredView(source, R.id.et_change_money, "field 'mEtChangeMoney'");
    target.mEtChangeMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = (Button) view;
  }

  /**
   * After reset, any listener or method that touches these views would find null fields.
   */
  public static void reset(com.ixrevik.activity.finance.TeamAccountExpenditureActivity target) {
    target.mBack = null;
    target.mTvTitle = null;
    target.mTvGroupReceive = null;
    target.mTvMatchReceive = null;
    target.mTvOtherReceive = null;
    target.lineOneView = null;
    target.lineTwoView = null;
    target.lineThreeView = null;
    target.mEtChangeMoney = null;
    target.mEtRemark = null;
    target.mBtnConfirm = null;
  }
}
