/*
 * Binds the edit screen's six views onto the matching fields of EditOtherAccountActivity and
 * clears them again. inject looks up each id in source through the finder, casts the view to the
 * field's type and assigns it; reset nulls the same six fields.
 */
package com.ixrevik.activity.finance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class EditOtherAccountActivity$$ViewInjector {
  /**
   * The quoted string names the field that is reported if findRequiredView cannot find the id. The
   * activity must call this before it reads any of these fields.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.finance.EditOtherAccountActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFback'");
    target.mFback = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edit_account_type_name, "field 'mTvTypeName'");
    target.mTvTypeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_change_money, "field 'mEtMoney'");
    target.mEtMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_confirm_send, "field 'mBtnConfirm'");
    target.mBtnConfirm = (Button) view;
  }

  /**
   * After reset every bound field is null, so no code that touches the views should run
   * afterwards.
   */
  public static void reset(com.ixrevik.activity.finance.EditOtherAccountActivity target) {
    target.mFback = null;
    target.mTvTitle = null;
    target.mTvTypeName = null;
    target.mEtMoney = null;
    target.mEtRemark = null;
    target.mBtnConfirm = null;
  }
}
