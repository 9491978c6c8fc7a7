/*
 * Binds ChangePasswordActivity's view fields to its layout and clears them again. inject looks up
 * each id through ButterKnife's Finder and assigns the cast result to the matching package-visible
 * field. reset sets the same fields back to null, so it must cover exactly the fields that inject
 * fills.
 */
package com.ixrevik.update.main;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class ChangePasswordActivity$$ViewInjector {
  /**
   * source is the object views are searched in, typically the activity itself; each lookup runs in
   * field declaration order.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.update.main.ChangePasswordActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so a
    // layout missing any of these ids stops injection.
    view = finder.findRequiredView(source, R.id.back, "field 'mFlback'");
    target.mFlback = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.userTelPhone, "field 'mTvTelPhone'");
    target.mTvTelPhone = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.regCode, "field 'mEtCode'");
    target.mEtCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.getCode, "field 'mTvGetCode'");
    target.mTvGetCode = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.userPassword, "field 'mEtNewPwd'");
    target.mEtNewPwd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.etUserTelPhone, "field 'mEtUserPhone'");
    target.mEtUserPhone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.btn_sure_change, "field 'mBtnSure'");
    target.mBtnSure = (android.widget.Button) view;
    // The three divider lines are kept as plain View, so no cast is applied.
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1View'");
    target.mLine1View = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2View'");
    target.mLine2View = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'mLine3View'");
    target.mLine3View = view;
    view = finder.findRequiredView(source, R.id.iv_icon_phone, "field 'mPhoneIconImageView'");
    target.mPhoneIconImageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_code, "field 'mCodeImageView'");
    target.mCodeImageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_pass, "field 'mPassImageView'");
    target.mPassImageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_change_pwd_title, "field 'mTvTitle'");
    target.mTvTitle = (android.widget.TextView) view;
  }

  /**
   * Drops every reference taken in inject so the views can be released with the activity.
   */
  public static void reset(com.ixrevik.update.main.ChangePasswordActivity target) {
    target.mFlback = null;
    target.mTvTelPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtNewPwd = null;
    target.mEtUserPhone = null;
    target.mBtnSure = null;
    target.mLine1View = null;
    target.mLine2View = null;
    target.mLine3View = null;
    target.mPhoneIconImageView = null;
    target.mCodeImageView = null;
    target.mPassImageView = null;
    target.mTvTitle = null;
  }
}
