/*
 * Binds the views of the inflated RegisterActivity layout to the activity's fields, and later
 * clears them. inject looks up each resource id through the given ButterKnife Finder against
 * source, casts the result to the field's declared widget type and stores it in target. reset sets
 * the same fields back to null. RegisterActivity calls ButterKnife.inject(this) in onCreate after
 * setContentView, so every id used here must exist in that layout by then.
 */
package com.ixrevik.update.main;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

/**
 * Holds only static methods and writes the package-private fields of RegisterActivity directly,
 * which works because both classes are in the com.ixrevik.update.main package.
 */
public class RegisterActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an error quoting its description, for example field
   * 'mFlBack', when the id is absent from source, so one missing id stops the whole binding. Here
   * source is the activity itself. The local view is reused for every lookup and is overwritten
   * before each assignment.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.update.main.RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    // The cast throws ClassCastException if the layout puts a different widget type under this id,
    // so changing a view's class in the XML needs the field type changed to match.
    target.mFlBack = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title_register, "field 'mRegView'");
    target.mRegView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.line_register, "field 'mRegLineView'");
    // The underline views keep the plain View type and need no cast, so any widget kind may sit
    // under line_register and the other line ids.
    target.mRegLineView = view;
    view = finder.findRequiredView(source, R.id.tv_title_information, "field 'mRegInforView'");
    target.mRegInforView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.line_person_information, "field 'mInforLineView'");
    target.mInforLineView = view;
    view = finder.findRequiredView(source, R.id.tv_title_register_success, "field 'mRegSucessView'");
    target.mRegSucessView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.line_success_register, "field 'mRegSucessLineView'");
    target.mRegSucessLineView = view;
    view = finder.findRequiredView(source, R.id.ll_register_layout, "field 'mRegLayout'");
    target.mRegLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_user_information_layout, "field 'mRegInforLayout'");
    target.mRegInforLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_register_success_layout, "field 'mRegSucessLayout'");
    target.mRegSucessLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_get_reg_code, "field 'mGetCodeView'");
    target.mGetCodeView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.switch_is_captain, "field 'mCaptainView'");
    // Bound as ToggleButton, the type RegisterActivity attaches its OnCheckedChangeListener to.
    target.mCaptainView = (android.widget.ToggleButton) view;
    view = finder.findRequiredView(source, R.id.iv_icon_phone, "field 'mPhoneIconImageView'");
    target.mPhoneIconImageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_code, "field 'mCodeImageView'");
    target.mCodeImageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_pass, "field 'mPassImageView'");
    target.mPassImageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_name, "field 'mNameImageView'");
    target.mNameImageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_player_number, "field 'mPlayerNumImageView'");
    target.mPlayerNumImageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_captain, "field 'mCaptainImageView'");
    target.mCaptainImageView = (android.widget.ImageView) view;
    // mLine1View to mLine6View are the underlines that RegisterActivity recolours on focus
    // changes, pairing mLine1View with the phone field through mLine6View with the captain switch.
    view = finder.findRequiredView(source, R.id.reg_line_1, "field 'mLine1View'");
    target.mLine1View = view;
    view = finder.findRequiredView(source, R.id.reg_line_2, "field 'mLine2View'");
    target.mLine2View = view;
    view = finder.findRequiredView(source, R.id.reg_line_3, "field 'mLine3View'");
    target.mLine3View = view;
    view = finder.findRequiredView(source, R.id.reg_line_4, "field 'mLine4View'");
    target.mLine4View = view;
    view = finder.findRequiredView(source, R.id.reg_line_5, "field 'mLine5View'");
    target.mLine5View = view;
    view = finder.findRequiredView(source, R.id.reg_line_6, "field 'mLine6View'");
    target.mLine6View = view;
    view = finder.findRequiredView(source, R.id.btn_register_process, "field 'mProgressButton'");
    target.mProgressButton = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.btn_next_button, "field 'mNextButton'");
    target.mNextButton = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.btn_back_login, "field 'mRegSuccessButton'");
    target.mRegSuccessButton = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.btn_back_add_team, "field 'mBtAddTeam'");
    target.mBtAddTeam = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'mEdiPhone'");
    target.mEdiPhone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_reg_code, "field 'mEdiCode'");
    target.mEdiCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_user_password, "field 'mEdiPassword'");
    target.mEdiPassword = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'mEdiName'");
    target.mEdiName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_user_player_number, "field 'mEdiPlayerNum'");
    target.mEdiPlayerNum = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_immediately_login, "field 'mLoginNowView'");
    target.mLoginNowView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_add_create, "field 'mLlAddOrCreate'");
    // RegisterActivity makes mLlAddOrCreate visible only after a successful registration.
    target.mLlAddOrCreate = (android.widget.LinearLayout) view;
  }

  /**
   * Sets every field that inject assigned back to null. After this, any use of those fields in
   * RegisterActivity throws NullPointerException until inject runs again.
   */
  public static void reset(com.ixrevik.update.main.RegisterActivity target) {
    target.mFlBack = null;
    target.mRegView = null;
    target.mRegLineView = null;
    target.mRegInforView = null;
    target.mInforLineView = null;
    target.mRegSucessView = null;
    target.mRegSucessLineView = null;
    target.mRegLayout = null;
    target.mRegInforLayout = null;
    target.mRegSucessLayout = null;
    target.mGetCodeView = null;
    target.mCaptainView = null;
    target.mPhoneIconImageView = null;
    target.mCodeImageView = null;
    target.mPassImageView = null;
    target.mNameImageView = null;
    target.mPlayerNumImageView = null;
    target.mCaptainImageView = null;
    target.mLine1View = null;
    target.mLine2View = null;
    target.mLine3View = null;
    target.mLine4View = null;
    target.mLine5View = null;
    target.mLine6View = null;
    target.mProgressButton = null;
    target.mNextButton = null;
    target.mRegSuccessButton = null;
    target.mBtAddTeam = null;
    target.mEdiPhone = null;
    target.mEdiCode = null;
    target.mEdiPassword = null;
    target.mEdiName = null;
    target.mEdiPlayerNum = null;
    target.mLoginNowView = null;
    target.mLlAddOrCreate = null;
  }
}
