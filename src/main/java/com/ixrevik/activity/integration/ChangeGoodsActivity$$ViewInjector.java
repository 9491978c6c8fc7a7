/*
 * Binds the ten annotated view fields of the change-goods activity to views looked up by resource
 * id in a given source, and clears them again. inject asks the finder for each required id, casts
 * the result and stores it in the target field. reset nulls the same ten fields. inject must run
 * once the source holds the inflated layout, and the fields can be read only between inject and
 * reset.
 */
package com.ixrevik.activity.integration;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class ChangeGoodsActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field if an id is absent. The casts are
   * not checked at compile time, so a view of another class under one of these ids throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.integration.ChangeGoodsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.iv_goods_photo, "field 'mIvGoodsPhoto'");
    target.mIvGoodsPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_needpoint, "field 'mTvNeedPoint'");
    target.mTvNeedPoint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_introduction, "field 'mTvIntroduction'");
    target.mTvIntroduction = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_change_receiver, "field 'mEtReceiver'");
    target.mEtReceiver = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_change_phone, "field 'mEtReceiverPhone'");
    target.mEtReceiverPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_select_city, "field 'mTvSelectCity'");
    target.mTvSelectCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_change_address, "field 'mEtAddress'");
    target.mEtAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.llSure, "field 'mLlSuer'");
    target.mLlSuer = (LinearLayout) view;
  }

  /**
   * Must list the same fields as inject, so that no view reference outlives the reset.
   */
  public static void reset(com.ixrevik.activity.integration.ChangeGoodsActivity target) {
    target.mFlBack = null;
    target.mIvGoodsPhoto = null;
    target.mTvGoodsName = null;
    target.mTvNeedPoint = null;
    target.mTvIntroduction = null;
    target.mEtReceiver = null;
    target.mEtReceiverPhone = null;
    target.mTvSelectCity = null;
    target.mEtAddress = null;
    target.mLlSuer = null;
  }
}
