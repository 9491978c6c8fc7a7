/*
 * Binds every view field of SameCityZhanActivity to the view with the matching id in a source, and
 * clears those fields again. ButterKnife's inject call in the activity's onCreate reaches inject
 * here. reset nulls the same fourteen fields, so the activity no longer holds its views.
 */
package com.ixrevik.activity.yuezhan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class SameCityZhanActivity$$ViewInjector
{
  /**
   * Looks up each view through the finder, which in ButterKnife fails with the quoted field
   * description when the id is absent. It then casts the view to the field's type, so a layout
   * view of another class throws ClassCastException. This must run before the activity touches any
   * of these fields.
   */
  public static void inject(ButterKnife.Finder finder, SameCityZhanActivity target, Object source)
  {
    View backView = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = ((FrameLayout)backView);
    View titleView = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = ((TextView)titleView);
    View newColLayout = finder.findRequiredView(source, R.id.ll_collection_new, "field 'mLlNewCol'");
    target.mLlNewCol = ((LinearLayout)newColLayout);
    View newColText = finder.findRequiredView(source, R.id.tv_collection_new, "field 'mTvNewCol'");
    target.mTvNewCol = ((TextView)newColText);
    View newColIcon = finder.findRequiredView(source, R.id.iv_collection_new, "field 'mIvNewCol'");
    target.mIvNewCol = ((ImageView)newColIcon);
    // The two divider lines are stored as plain View, so they need no cast.
    View newLine = finder.findRequiredView(source, R.id.line1, "field 'mVNewLine'");
    target.mVNewLine = newLine;
    View powerColLayout = finder.findRequiredView(source, R.id.ll_collection_power, "field 'mLlPowerCol'");
    target.mLlPowerCol = ((LinearLayout)powerColLayout);
    View powerColText = finder.findRequiredView(source, R.id.tv_collection_power, "field 'mTvPowerCol'");
    target.mTvPowerCol = ((TextView)powerColText);
    View powerColIcon = finder.findRequiredView(source, R.id.iv_collection_power, "field 'mIvPowerCol'");
    target.mIvPowerCol = ((ImageView)powerColIcon);
    View powerLine = finder.findRequiredView(source, R.id.line2, "field 'mVPowerLine'");
    target.mVPowerLine = powerLine;
    View teamNoticeView = finder.findRequiredView(source, R.id.tv_team_notice, "field 'mTvTeamNotice'");
    target.mTvTeamNotice = ((TextView)teamNoticeView);
    View teamPowerView = finder.findRequiredView(source, R.id.tv_team_power, "field 'mTvTeamPower'");
    target.mTvTeamPower = ((TextView)teamPowerView);
    View noDataView = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
    target.mLlNoData = ((LinearLayout)noDataView);
    View listView = finder.findRequiredView(source, R.id.listView, "field 'mXlistView'");
    target.mXlistView = ((XListView)listView);
  }

  /**
   * Nulls exactly the fields that inject set; any later use of them in the activity throws
   * NullPointerException.
   */
  public static void reset(SameCityZhanActivity target)
  {
    target.mFlBack = null;
    target.mTvTitle = null;
    target.mLlNewCol = null;
    target.mTvNewCol = null;
    target.mIvNewCol = null;
    target.mVNewLine = null;
    target.mLlPowerCol = null;
    target.mTvPowerCol = null;
    target.mIvPowerCol = null;
    target.mVPowerLine = null;
    target.mTvTeamNotice = null;
    target.mTvTeamPower = null;
    target.mLlNoData = null;
    target.mXlistView = null;
  }
}
