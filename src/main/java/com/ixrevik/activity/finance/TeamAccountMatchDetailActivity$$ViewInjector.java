/*
 * Binds the finance detail screen's views to the activity's fields, and later unbinds them. inject
 * looks up each view id in the given source through ButterKnife's Finder, casts the view to the
 * field's declared type and stores it on the target. reset sets the same fields back to null, so
 * the activity no longer holds the views. inject must run before the activity touches any of these
 * fields, which TeamAccountMatchDetailActivity does through ButterKnife.inject in onCreate.
 */
package com.ixrevik.activity.finance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;

public class TeamAccountMatchDetailActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id stops injection with an error whose text
   * carries the quoted field name, e.g. "field 'mFlBack'". The cast that follows fails if the
   * layout declares a different view class for that id. Lookups do not depend on each other, so
   * their order here has no effect.
   */
  public static void inject(ButterKnife.Finder finder, final TeamAccountMatchDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTittle'");
    target.mTvTittle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_recoderNumber, "field 'mTvRecoderNum'");
    target.mTvRecoderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_type, "field 'mTvType'");
    target.mTvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_changeMoney, "field 'mTvChangerMoney'");
    target.mTvChangerMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.el_teamAccountMatchDetail_litview, "field 'mElListView'");
    target.mElListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.ll_teamAccountMatchDetail_remark, "field 'mLlRemark'");
    target.mLlRemark = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_remark, "field 'mTvRemark'");
    target.mTvRemark = (TextView) view;
    // The ll_layout id fills mLlMatchDetail, so here the field name does not follow the id; the
    // activity's click switch keys on R.id.ll_layout, not on the field.
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'mLlMatchDetail'");
    target.mLlMatchDetail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_teamAccountMatchDetail_score, "field 'mTvScore'");
    target.mTvScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vs_teamName, "field 'mTvVsTeamName'");
    target.mTvVsTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_vs_player_layout, "field 'mLlVsPlayerLayout'");
    target.mLlVsPlayerLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_vs_type, "field 'mTvVsType'");
    target.mTvVsType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vs_time, "field 'mTvVsTime'");
    target.mTvVsTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vs_address, "field 'mTvVsAddress'");
    target.mTvVsAddress = (TextView) view;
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
   * Nulls exactly the fields inject assigned, mirroring its list. After reset, any use of these
   * fields throws NullPointerException until inject runs again.
   */
  public static void reset(TeamAccountMatchDetailActivity target) {
    target.mFlBack = null;
    target.mTvTittle = null;
    target.mTvRecoderNum = null;
    target.mTvType = null;
    target.mTvChangerMoney = null;
    target.mElListView = null;
    target.mLlRemark = null;
    target.mTvRemark = null;
    target.mLlMatchDetail = null;
    target.mTvScore = null;
    target.mTvVsTeamName = null;
    target.mLlVsPlayerLayout = null;
    target.mTvVsType = null;
    target.mTvVsTime = null;
    target.mTvVsAddress = null;
    target.mCiLogo = null;
    target.mTvTeamName = null;
    target.mTvRecoderWriter = null;
    target.mTvRecodTime = null;
    target.mLlUpdata = null;
    target.mLlDelete = null;
  }
}
