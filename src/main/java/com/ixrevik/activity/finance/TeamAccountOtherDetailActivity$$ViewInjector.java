/*
 * Binds the finance detail screen's thirteen view fields to the views found by resource id, and
 * later clears them. inject looks up each id through finder.findRequiredView, casts the result to
 * the field's declared type and stores it on the target activity. reset sets the same fields back
 * to null. ButterKnife.inject in the activity's onCreate reaches inject, so the fields are filled
 * before the activity registers its click listeners.
 */
package com.ixrevik.activity.finance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

public class TeamAccountOtherDetailActivity$$ViewInjector {
  /**
   * Each lookup is required: the quoted field name is the label findRequiredView uses when it
   * reports a missing view, so an absent id stops the whole injection rather than leaving one
   * field null. A view of the wrong class fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.finance.TeamAccountOtherDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTittle'");
    target.mTvTittle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_recoderNumber, "field 'mTvRecoderNum'");
    target.mTvRecoderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_changeMoney, "field 'mTvChangerMoney'");
    target.mTvChangerMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_teamAccountFeeDetail_remark, "field 'mLlRemark'");
    target.mLlRemark = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_type, "field 'mTvType'");
    target.mTvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountFeeDetail_remark, "field 'mTvRemark'");
    target.mTvRemark = (TextView) view;
    // The view at this id must be the app's CircularImage; a plain ImageView would fail this cast.
    view = finder.findRequiredView(source, R.id.iv_teamAccountMatchDetail_teamPic, "field 'mCiLogo'");
    target.mCiLogo = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_teamName, "field 'mTvTeamName'");
    target.mTvTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_recodWriter, "field 'mTvRecoderWriter'");
    target.mTvRecoderWriter = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_recodTime, "field 'mTvRecodTime'");
    target.mTvRecodTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_teamAccountMatchDetail_updata, "field 'mLlUpdata'");
    target.mLlUpdata = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_teamAccountMatchDetail_delete, "field 'mLlDelete'");
    target.mLlDelete = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject set, in the same order. After this runs, any later use of these
   * fields, such as a late reply reaching dealData, would dereference null.
   */
  public static void reset(com.ixrevik.activity.finance.TeamAccountOtherDetailActivity target) {
    target.mFlBack = null;
    target.mTvTittle = null;
    target.mTvRecoderNum = null;
    target.mTvChangerMoney = null;
    target.mLlRemark = null;
    target.mTvType = null;
    target.mTvRemark = null;
    target.mCiLogo = null;
    target.mTvTeamName = null;
    target.mTvRecoderWriter = null;
    target.mTvRecodTime = null;
    target.mLlUpdata = null;
    target.mLlDelete = null;
  }
}
