/*
 * Binds six views of the live-stream application form to ApplyLiveActivity's fields. inject looks
 * each view up by resource id through the ButterKnife finder, casts it to its widget type and
 * stores it on the target; reset sets all six back to null. ButterKnife.inject(this) in the
 * activity's onCreate runs inject, so the fields can be used right after setContentView.
 */
package com.ixrevik.activity.live;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class ApplyLiveActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.live.ApplyLiveActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the source
    // layout, so a renamed id fails here at inject time instead of causing a null later.
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.et_apply_name, "field 'mEtName'");
    target.mEtName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_apply_phone, "field 'mEtPhone'");
    target.mEtPhone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_apply_address, "field 'mEtAddress'");
    target.mEtAddress = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.btn_confirm_apply, "field 'mBtApply'");
    target.mBtApply = (android.widget.Button) view;
  }

  public static void reset(com.ixrevik.activity.live.ApplyLiveActivity target) {
    target.mFlBack = null;
    target.mTvTitle = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtAddress = null;
    target.mBtApply = null;
  }
}
