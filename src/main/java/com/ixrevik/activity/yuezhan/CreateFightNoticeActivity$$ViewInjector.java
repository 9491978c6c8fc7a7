/*
 * Binds the views of CreateFightNoticeActivity's layout to its fields and clears them again.
 * inject looks up each view by resource id through the ButterKnife finder. It casts the view to
 * the field's declared type and stores it on the target. reset sets the same eighteen fields back
 * to null. inject has to run after the layout is set, because every lookup is a required one.
 */
package com.ixrevik.activity.yuezhan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class CreateFightNoticeActivity$$ViewInjector {
  /**
   * The third argument to findRequiredView names the target field, which the finder uses when an
   * id is absent. A view whose class does not match the cast raises ClassCastException at the
   * assignment, so layout types and field types must stay in step.
   */
  public static void inject(ButterKnife.Finder finder, final CreateFightNoticeActivity target, Object source) {
    View view;
    // source is the object the finder searches for each id, and target is the object whose fields
    // receive the results. They can be different objects.
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_match_time, "field 'mEtMatchTime'");
    target.mEtMatchTime = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_match_address, "field 'mEtMatchAddress'");
    target.mEtMatchAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_contact_phone, "field 'mLlPhone'");
    target.mLlPhone = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone'");
    target.mIvPhone = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_contact_wechat, "field 'mLlWeChat'");
    target.mLlWeChat = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'mTvWeChat'");
    target.mTvWeChat = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'mIvWeChat'");
    target.mIvWeChat = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_contact_qq, "field 'mLlQQ'");
    target.mLlQQ = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'mTvQQ'");
    target.mTvQQ = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_qq, "field 'mIvQQ'");
    target.mIvQQ = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_contact, "field 'mEtContact'");
    target.mEtContact = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_choose_match_value_time, "field 'mLlValueTime'");
    target.mLlValueTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_value_time, "field 'mTvValueTime'");
    target.mTvValueTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_match_remark, "field 'mEtRemark'");
    target.mEtRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish'");
    target.mBtnPublish = (Button) view;
  }

  /**
   * Only the target's references are dropped and the views themselves are untouched. After this
   * call, every bound field reads null until inject runs again.
   */
  public static void reset(CreateFightNoticeActivity target) {
    target.mFlBack = null;
    target.mTvTitle = null;
    target.mEtMatchTime = null;
    target.mEtMatchAddress = null;
    target.mLlPhone = null;
    target.mTvPhone = null;
    target.mIvPhone = null;
    target.mLlWeChat = null;
    target.mTvWeChat = null;
    target.mIvWeChat = null;
    target.mLlQQ = null;
    target.mTvQQ = null;
    target.mIvQQ = null;
    target.mEtContact = null;
    target.mLlValueTime = null;
    target.mTvValueTime = null;
    target.mEtRemark = null;
    target.mBtnPublish = null;
  }
}
