/*
 * Binds the registration screen's views to the activity's fields, and releases them again. inject
 * looks up each view id in source through the ButterKnife finder, casts the view to the field's
 * declared type and stores it on target. reset sets the same fields back to null. inject must run
 * after the layout holding these ids is in place, and the fields read as null between reset and
 * the next inject.
 */
package com.ixrevik.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class UserRegisterActivity$$ViewInjector
{
  /**
   * Fills every injected field of target in one pass. findRequiredView does not return null: when
   * an id is absent from source it fails with an error naming the field given in the third
   * argument, such as field 'mFlBack'. A layout missing any one of these ids therefore stops the
   * whole injection.
   */
  public static void inject(ButterKnife.Finder finder, UserRegisterActivity target, Object source)
  {
    // Reused for each lookup; every result is stored in its field before the next lookup
    // overwrites it.
    View view;
    // The view for R.id.back must be a FrameLayout or the cast throws ClassCastException; the same
    // holds for each typed cast below.
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title_register, "field 'mRegView'");
    target.mRegView = (TextView) view;
    // Divider lines are stored as plain View, so these ids accept any view type without a cast.
    view = finder.findRequiredView(source, R.id.line_register, "field 'mRegLineView'");
    target.mRegLineView = view;
    view = finder.findRequiredView(source, R.id.tv_title_information, "field 'mRegInforView'");
    target.mRegInforView = (TextView) view;
    view = finder.findRequiredView(source, R.id.line_person_information, "field 'mInforLineView'");
    target.mInforLineView = view;
    view = finder.findRequiredView(source, R.id.tv_title_register_success, "field 'mRegSucessView'");
    target.mRegSucessView = (TextView) view;
    view = finder.findRequiredView(source, R.id.line_success_register, "field 'mRegSucessLineView'");
    target.mRegSucessLineView = view;
    view = finder.findRequiredView(source, R.id.ll_register_layout, "field 'mRegLayout'");
    target.mRegLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_user_information_layout, "field 'mRegInforLayout'");
    target.mRegInforLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_register_success_layout, "field 'mRegSucessLayout'");
    target.mRegSucessLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_get_reg_code, "field 'mGetCodeView'");
    target.mGetCodeView = (TextView) view;
    // This id must resolve to a ToggleButton, because the activity attaches a checked-change
    // listener to this field.
    view = finder.findRequiredView(source, R.id.switch_is_captain, "field 'mCaptainView'");
    target.mCaptainView = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.iv_icon_phone, "field 'mPhoneIconImageView'");
    target.mPhoneIconImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_code, "field 'mCodeImageView'");
    target.mCodeImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_pass, "field 'mPassImageView'");
    target.mPassImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_name, "field 'mNameImageView'");
    target.mNameImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_player_number, "field 'mPlayerNumImageView'");
    target.mPlayerNumImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_icon_captain, "field 'mCaptainImageView'");
    target.mCaptainImageView = (ImageView) view;
    // The six reg_line views are the underlines that the activity recolors when their input rows
    // change focus; like the other dividers they need no cast.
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
    target.mProgressButton = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_next_button, "field 'mNextButton'");
    target.mNextButton = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_back_login, "field 'mRegSuccessButton'");
    target.mRegSuccessButton = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_back_add_team, "field 'mBtAddTeam'");
    target.mBtAddTeam = (Button) view;
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'mEdiPhone'");
    target.mEdiPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_reg_code, "field 'mEdiCode'");
    target.mEdiCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_user_password, "field 'mEdiPassword'");
    target.mEdiPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'mEdiName'");
    target.mEdiName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_user_player_number, "field 'mEdiPlayerNum'");
    target.mEdiPlayerNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_immediately_login, "field 'mLoginNowView'");
    target.mLoginNowView = (TextView) view;
    // The activity shows this container only after a successful registration; it must be a
    // LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_add_create, "field 'mLlAddOrCreate'");
    target.mLlAddOrCreate = (LinearLayout) view;
  }

  /**
   * Undoes inject by clearing each field it set, in the same order, so the activity no longer
   * holds references to its views; they stay null until inject runs again.
   */
  public static void reset(UserRegisterActivity target)
  {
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
