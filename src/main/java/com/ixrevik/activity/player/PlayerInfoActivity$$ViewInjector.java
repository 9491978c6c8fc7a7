/*
 * Binds each view field of PlayerInfoActivity to its view in the activity's layout, and clears
 * those fields again. inject looks up every id through the ButterKnife Finder on the given source
 * and casts the result to the field's declared type. reset sets the same 29 fields back to null.
 * ButterKnife.inject(this) in the activity's onCreate runs after setContentView, so the layout is
 * already inflated when these lookups happen.
 */
package com.ixrevik.activity.player;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyGridView;

public class PlayerInfoActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids fails here, and the
   * quoted field name identifies which one. The activity therefore never runs with a null bound
   * field. Each cast must match the class the layout declares for that id, or a ClassCastException
   * is thrown at this point instead of later in the activity.
   */
  public static void inject(ButterKnife.Finder finder, final PlayerInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.imgYearlyDataPlayerIcon, "field 'mIvPlayerPic'");
    target.mIvPlayerPic = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'mLlPhoto'");
    target.mLlPhoto = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_playerinfo_name, "field 'mEtPlayerName'");
    target.mEtPlayerName = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_player_info_phone, "field 'mTvPlayerPhone'");
    target.mTvPlayerPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_player_info_up, "field 'mLlUp'");
    target.mLlUp = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_player_infor_show, "field 'mIvInfoShow'");
    target.mIvInfoShow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_new_info, "field 'mLlShowData'");
    target.mLlShowData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'mLlTip'");
    target.mLlTip = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_playerinfo_newphone, "field 'mEtNewPhone'");
    target.mEtNewPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_playerinfo_code, "field 'mEtCode'");
    target.mEtCode = (EditText) view;
    // The get-code id is bound as a TextView, so the layout may declare a Button or any other
    // TextView subclass there; the activity only changes its text and clickability.
    view = finder.findRequiredView(source, R.id.bt_playerinfo_getcode, "field 'mTvGetCode'");
    target.mTvGetCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_playerinfo_clotnum, "field 'mEtPlayerColthNum'");
    target.mEtPlayerColthNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_get_msg_code, "field 'mLlMsgCode'");
    target.mLlMsgCode = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_phone_change, "field 'mLlPhoneChange'");
    target.mLlPhoneChange = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_first_tip, "field 'mTvFirstTip'");
    target.mTvFirstTip = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_second_tip, "field 'mTvSecondTip'");
    target.mTvSecondTip = (TextView) view;
    view = finder.findRequiredView(source, R.id.sw_playerinfo_check, "field 'mStCheck'");
    target.mStCheck = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.button, "field 'mBtSure'");
    target.mBtSure = (Button) view;
    view = finder.findRequiredView(source, R.id.deletePlayer, "field 'mBtDelete'");
    target.mBtDelete = (Button) view;
    // The birthday, height and weight ids carry an et_ prefix but are bound as plain TextView,
    // because the activity fills them from picker dialogs rather than keyboard input.
    view = finder.findRequiredView(source, R.id.et_biryhday, "field 'mEtBirth'");
    target.mEtBirth = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_height, "field 'mEtHeight'");
    target.mEtHeight = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_weight, "field 'mEtWeight'");
    target.mEtWeight = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_isUserRole, "field 'mLlIsUseRole'");
    target.mLlIsUseRole = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_sure, "field 'mLlSure'");
    target.mLlSure = (LinearLayout) view;
    // mVRole is kept as a plain View, so it needs no cast; the activity only toggles its
    // visibility together with the role row.
    view = finder.findRequiredView(source, R.id.view_role, "field 'mVRole'");
    target.mVRole = view;
    view = finder.findRequiredView(source, R.id.gv_good_at, "field 'mGvGoodAt'");
    target.mGvGoodAt = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.rl_player_location, "field 'mRlGoodAt'");
    target.mRlGoodAt = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_no_location, "field 'mTvNoLocation'");
    target.mTvNoLocation = (TextView) view;
  }

  /**
   * Drops the target's references to all 29 views in the same order inject set them. After this
   * call, any field read in the activity yields null until inject runs again.
   */
  public static void reset(PlayerInfoActivity target) {
    target.mFlBack = null;
    target.mIvPlayerPic = null;
    target.mLlPhoto = null;
    target.mEtPlayerName = null;
    target.mTvPlayerPhone = null;
    target.mLlUp = null;
    target.mIvInfoShow = null;
    target.mLlShowData = null;
    target.mLlTip = null;
    target.mEtNewPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtPlayerColthNum = null;
    target.mLlMsgCode = null;
    target.mLlPhoneChange = null;
    target.mTvFirstTip = null;
    target.mTvSecondTip = null;
    target.mStCheck = null;
    target.mBtSure = null;
    target.mBtDelete = null;
    target.mEtBirth = null;
    target.mEtHeight = null;
    target.mEtWeight = null;
    target.mLlIsUseRole = null;
    target.mLlSure = null;
    target.mVRole = null;
    target.mGvGoodAt = null;
    target.mRlGoodAt = null;
    target.mTvNoLocation = null;
  }
}
