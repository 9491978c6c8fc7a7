/*
 * Binds the player-data screen's views to the fields of PlayerDataActivity and clears them again.
 * inject looks up each view by its resource id through ButterKnife's Finder and casts it to the
 * field's declared type. It has to run after the layout exists in source. reset sets every one of
 * those fields back to null so the activity stops holding its views. The description string passed
 * with each id names the target field, for the error ButterKnife raises when a required view is
 * absent.
 */
package com.ixrevik.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyGridView;

public class PlayerDataActivity$$ViewInjector {
  /**
   * Each assignment reuses the single local view, and each cast must match the widget type in the
   * layout. If the layout declares a different widget for an id, a ClassCastException is thrown at
   * this point rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final PlayerDataActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_all_match, "field 'mAllMatch'");
    target.mAllMatch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_playerData_year, "field 'mTvYear'");
    target.mTvYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_player_data_show, "field 'mAllPlayer'");
    target.mAllPlayer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mIvCheck'");
    target.mIvCheck = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_check, "field 'mLinCheck'");
    target.mLinCheck = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_all_select, "field 'mAllSelect'");
    target.mAllSelect = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_all_select, "field 'mLlAllSelect'");
    target.mLlAllSelect = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_not_select, "field 'mLlNotSelect'");
    target.mLlNotSelect = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_not_select, "field 'mNotSelect'");
    target.mNotSelect = (ImageView) view;
    view = finder.findRequiredView(source, R.id.myGriddView, "field 'mMgView'");
    target.mMgView = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.expendedListView, "field 'mExpendView'");
    target.mExpendView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject fills, so keep both methods in step when a field is added
   * or removed.
   */
  public static void reset(PlayerDataActivity target) {
    target.mAllMatch = null;
    target.mTvYear = null;
    target.mAllPlayer = null;
    target.mIvCheck = null;
    target.mLinCheck = null;
    target.mAllSelect = null;
    target.mLlAllSelect = null;
    target.mLlNotSelect = null;
    target.mNotSelect = null;
    target.mMgView = null;
    target.mExpendView = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
