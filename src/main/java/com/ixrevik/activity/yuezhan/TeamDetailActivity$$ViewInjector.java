/*
 * Binds the team detail screen's views to the activity's fields and releases them again. inject
 * looks up each layout id in source through the finder, casts the view to the field's widget type
 * and stores it on target. findRequiredView fails with the quoted field description when an id is
 * absent. reset sets the same fourteen fields back to null, so the two methods must change
 * together whenever a field is added or removed.
 */
package com.ixrevik.activity.yuezhan;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyGridView;

public class TeamDetailActivity$$ViewInjector {
  /**
   * Each cast must match the widget type declared on the activity field and in the layout; a
   * mismatch shows up as a ClassCastException when inject runs, not at compile time.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.yuezhan.TeamDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_teamDetail_icon, "field 'mCiLogo'");
    target.mCiLogo = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_teamDetail_name, "field 'mTvTeamName'");
    target.mTvTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tag_gridView, "field 'mGvView'");
    target.mGvView = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.tv_teamDetail_captain, "field 'mTvCaptain'");
    target.mTvCaptain = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamDetail_number, "field 'mTvNum'");
    target.mTvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamDetail_power, "field 'mTvPower'");
    target.mTvPower = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tip_shi_li, "field 'mTvTipShiLi'");
    target.mTvTipShiLi = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_gv_noData, "field 'mLlGvNoData'");
    target.mLlGvNoData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.el_teamDetail_listView, "field 'mElListView'");
    target.mElListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_connect, "field 'mBtCon'");
    target.mBtCon = (Button) view;
  }

  /**
   * Clears every field that inject assigned, dropping the target's references to its views; any of
   * these fields read after this call is null.
   */
  public static void reset(com.ixrevik.activity.yuezhan.TeamDetailActivity target) {
    target.mFlBack = null;
    target.mTvTitle = null;
    target.mCiLogo = null;
    target.mTvTeamName = null;
    target.mGvView = null;
    target.mTvCaptain = null;
    target.mTvNum = null;
    target.mTvPower = null;
    target.mTvTipShiLi = null;
    target.mLlNoData = null;
    target.mLlGvNoData = null;
    target.mElListView = null;
    target.mTvLocation = null;
    target.mBtCon = null;
  }
}
