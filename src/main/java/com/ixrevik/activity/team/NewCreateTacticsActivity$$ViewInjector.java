/*
 * Binds the tactic editor's views and clears them again. inject looks up each of the sixteen view
 * ids in the source through the ButterKnife Finder and casts the result into the matching field of
 * the target activity. reset sets those same fields back to null. inject must run before the
 * activity touches any of these fields, because every listener it installs reads them.
 */
package com.ixrevik.activity.team;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyGridView;
import com.ixrevik.view.TouchScrollView;
import com.ixrevik.view.TouchView;

public class NewCreateTacticsActivity$$ViewInjector {
  /**
   * Each lookup is a required one: an id missing from the layout makes the Finder fail and name
   * the field in its message. Each cast must match the view type in the layout, or it throws a
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final NewCreateTacticsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tactics_layout, "field 'mTacticsLayout'");
    target.mTacticsLayout = (TouchView) view;
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
    target.mRlBg = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tactic_scrollview, "field 'mTacticScroll'");
    target.mTacticScroll = (TouchScrollView) view;
    view = finder.findRequiredView(source, R.id.select_type, "field 'mTvSelect'");
    target.mTvSelect = (TextView) view;
    view = finder.findRequiredView(source, R.id.mv_location, "field 'mMvLoc'");
    target.mMvLoc = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.mv_players, "field 'mMvPlayers'");
    target.mMvPlayers = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tactic_name, "field 'mTvTaticName'");
    target.mTvTaticName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.bt_add, "field 'mBtAdd'");
    target.mBtAdd = (Button) view;
    view = finder.findRequiredView(source, R.id.drawer, "field 'mDrawer'");
    target.mDrawer = (SlidingDrawer) view;
    view = finder.findRequiredView(source, R.id.renzhi, "field 'mTvHandle'");
    target.mTvHandle = (TextView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.gv_tactics_model, "field 'mGridView'");
    target.mGridView = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.tv_no_players, "field 'mTvNoPlayers'");
    target.mTvNoPlayers = (TextView) view;
  }

  /**
   * Drops the references to the same sixteen fields that inject fills, so the target no longer
   * holds on to the inflated views. Any use of a field after this call sees null.
   */
  public static void reset(NewCreateTacticsActivity target) {
    target.mFlBack = null;
    target.mTvTitle = null;
    target.mTacticsLayout = null;
    target.mRlBg = null;
    target.mTacticScroll = null;
    target.mTvSelect = null;
    target.mMvLoc = null;
    target.mMvPlayers = null;
    target.mTvTaticName = null;
    target.mEtRemark = null;
    target.mBtAdd = null;
    target.mDrawer = null;
    target.mTvHandle = null;
    target.mListView = null;
    target.mGridView = null;
    target.mTvNoPlayers = null;
  }
}
