/*
 * Binds the fee-detail screen's views to the fields of a TeamAccountFeeDetailActivity and clears
 * them again. inject looks up each layout id in the given source and casts the view to the field's
 * type. reset sets the same twenty fields back to null, so the two methods must be kept in step
 * whenever a field is added or renamed.
 */
package com.ixrevik.activity.finance;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

// Generated code from Butter Knife. Do not modify!
public class TeamAccountFeeDetailActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field description when the id
   * is absent from the source, so every id here must exist in the inflated layout. The cast then
   * fails if the view found is not of the field's class.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.finance.TeamAccountFeeDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTittle'");
    target.mTvTittle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_recoderNumber, "field 'mTvRecoderNum'");
    target.mTvRecoderNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_type, "field 'mTvType'");
    target.mTvType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_changeMoney, "field 'mTvChangerMoney'");
    target.mTvChangerMoney = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFee_commit, "field 'mTvCommit'");
    target.mTvCommit = (android.widget.TextView) view;
    // Both grid fields use the app's own MyGridView type, so the matching layout elements must be
    // that class or a subclass for the cast to pass.
    view = finder.findRequiredView(source, R.id.mv_teamAccountMatchDetail_commit, "field 'mMvCommit'");
    target.mMvCommit = (com.ixrevik.view.MyGridView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountFeeMetail_unCommit, "field 'mTvUnCommit'");
    target.mTvUnCommit = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mv_teamAccountfee_unCommit, "field 'mMvUnCommit'");
    target.mMvUnCommit = (com.ixrevik.view.MyGridView) view;
    view = finder.findRequiredView(source, R.id.ll_teamAccountFeeDetail_remark, "field 'mLlRemark'");
    target.mLlRemark = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_commit_fee, "field 'mCommitFee'");
    target.mCommitFee = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_uncommit_fee, "field 'mUnCommitFee'");
    target.mUnCommitFee = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountFeeDetail_remark, "field 'mTvRemark'");
    target.mTvRemark = (android.widget.TextView) view;
    // The team logo field is a CircularImage rather than a plain image view, and the layout
    // element must match.
    view = finder.findRequiredView(source, R.id.iv_teamAccountMatchDetail_teamPic, "field 'mCiLogo'");
    target.mCiLogo = (com.ixrevik.view.CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_teamName, "field 'mTvTeamName'");
    target.mTvTeamName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_recodWriter, "field 'mTvRecoderWriter'");
    target.mTvRecoderWriter = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_recodTime, "field 'mTvRecodTime'");
    target.mTvRecodTime = (android.widget.TextView) view;
    // rl_btn is the container that the activity shows or hides by user role. The two layouts bound
    // below it carry the edit and delete clicks.
    view = finder.findRequiredView(source, R.id.rl_btn, "field 'mRlBtn'");
    target.mRlBtn = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_teamAccountMatchDetail_updata, "field 'mLlUpdata'");
    target.mLlUpdata = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_teamAccountMatchDetail_delete, "field 'mLlDelete'");
    target.mLlDelete = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls every field that inject set, in the same order, so the activity no longer holds
   * references to these views. A field added to inject but not here would keep its view.
   */
  public static void reset(com.ixrevik.activity.finance.TeamAccountFeeDetailActivity target) {
    target.mFlBack = null;
    target.mTvTittle = null;
    target.mTvRecoderNum = null;
    target.mTvType = null;
    target.mTvChangerMoney = null;
    target.mTvCommit = null;
    target.mMvCommit = null;
    target.mTvUnCommit = null;
    target.mMvUnCommit = null;
    target.mLlRemark = null;
    target.mCommitFee = null;
    target.mUnCommitFee = null;
    target.mTvRemark = null;
    target.mCiLogo = null;
    target.mTvTeamName = null;
    target.mTvRecoderWriter = null;
    target.mTvRecodTime = null;
    target.mRlBtn = null;
    target.mLlUpdata = null;
    target.mLlDelete = null;
  }
}
