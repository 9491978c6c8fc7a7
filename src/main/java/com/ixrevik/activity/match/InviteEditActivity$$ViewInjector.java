/*
 * Binds the activity's thirteen view fields to views looked up by id in a source, and clears them
 * again. ButterKnife.inject on the activity reaches inject, while reset sets each of the same
 * fields back to null so the views are no longer held.
 */
package com.ixrevik.activity.match;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class InviteEditActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails instead of returning null when the id
   * is absent, and the quoted text names the field for that failure message. Each result is cast
   * straight to the field's declared type, so a layout view of another class would throw a
   * ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final InviteEditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTittle'");
    target.mTvTittle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_inviiteEdit_selectType, "field 'mLlSelectType'");
    target.mLlSelectType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_inviteEdit_selectType, "field 'mTvSelectType'");
    target.mTvSelectType = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_inviteEdit_selectAddress, "field 'mLlSelectAddress'");
    target.mLlSelectAddress = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_inviteEdit_selectAddress, "field 'mTvSelectAddress'");
    target.mTvSelectAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_inviiteEdit_selectTime, "field 'mLlSelectTime'");
    target.mLlSelectTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_inviteEdit_selectTime, "field 'mTvSelectTime'");
    target.mTvSelectTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_match_end_time_layout, "field 'mLlSelectEndTime'");
    target.mLlSelectEndTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_match_end_time, "field 'mTvSelectEndTime'");
    target.mTvSelectEndTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_inviteEdit_coast, "field 'mEtCoast'");
    target.mEtCoast = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_inviteEdit_leaveMessage, "field 'mEtLeaveMsg'");
    target.mEtLeaveMsg = (EditText) view;
    view = finder.findRequiredView(source, R.id.bt_inviteEdit_next, "field 'mBtNext'");
    target.mBtNext = (Button) view;
  }

  /**
   * Nulls the same thirteen fields that inject sets, in the same order, so a field added to inject
   * needs a matching line here.
   */
  public static void reset(InviteEditActivity target) {
    target.mFlBack = null;
    target.mTvTittle = null;
    target.mLlSelectType = null;
    target.mTvSelectType = null;
    target.mLlSelectAddress = null;
    target.mTvSelectAddress = null;
    target.mLlSelectTime = null;
    target.mTvSelectTime = null;
    target.mLlSelectEndTime = null;
    target.mTvSelectEndTime = null;
    target.mEtCoast = null;
    target.mEtLeaveMsg = null;
    target.mBtNext = null;
  }
}
