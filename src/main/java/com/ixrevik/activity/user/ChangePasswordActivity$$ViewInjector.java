/*
 * Binds the views of ChangePasswordActivity's layout into its fields and clears them again. inject
 * looks up each id in source through the finder, casts the view to the field's declared type and
 * stores it on the target. reset sets the same fourteen fields back to null. Both methods cover
 * the same field list, so a field added to one must be added to the other.
 */
package com.ixrevik.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class ChangePasswordActivity$$ViewInjector {
  /**
   * findRequiredView fails on an id missing from source and names the field by the quoted string.
   * A view of another class makes the cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.user.ChangePasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlback'");
    target.mFlback = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.userTelPhone, "field 'mTvTelPhone'");
    target.mTvTelPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.regCode, "field 'mEtCode'");
    target.mEtCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.getCode, "field 'mTvGetCode'");
    target.mTvGetCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.userPassword, "field 'mEtNewPwd'");
    target.mEtNewPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.etUserTelPhone, "field 'mEtUserPhone'");
    target.mEtUserPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_sure_change, "field 'mBtnSure'");
    target.mBtnSure = (Button) view;
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1View'");
    // The three underline views are stored as plain View, so no cast can fail for them.
    target.mLine1View = view;
    view = finder.findRequiredView(source, R.id.line2, "field 'mLine2View'");
    target.mLine2View = view;
    view = finder.findRequiredView(source, R.id.line3, "field 'mLine3View'");
    target.mLine3View = view;
    view = finder.findRequiredView(source, R.id.iv_icon_phone, "field 'mPhoneIconImageView'");
    target.mPhoneIconImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_code, "field 'mCodeImageView'");
    target.mCodeImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_pass, "field 'mPassImageView'");
    target.mPassImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_change_pwd_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
  }

  /**
   * Drops every view reference inject set, so the activity no longer holds those views.
   */
  public static void reset(com.ixrevik.activity.user.ChangePasswordActivity target) {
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
