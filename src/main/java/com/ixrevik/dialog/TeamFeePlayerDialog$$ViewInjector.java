/*
 * Binds the eight widget fields of TeamFeePlayerDialog to views found by id in the dialog's
 * layout, and clears them again. inject runs each lookup through the finder as a required view,
 * casts the result to the field's type and stores it on the target. reset nulls the same eight
 * fields. The string passed with each id names the field in the error reported when that view is
 * missing.
 */
package com.ixrevik.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class TeamFeePlayerDialog$$ViewInjector {
  /**
   * Each cast assumes the layout element with that id is the matching widget type; a different
   * type makes the cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final TeamFeePlayerDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_all_select, "field 'mLlAllSelected'");
    target.mLlAllSelected = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_all_select, "field 'mTvAllSelected'");
    target.mTvAllSelected = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_all_select, "field 'mIvAllSelected'");
    target.mIvAllSelected = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_not_select, "field 'mLlNotSelected'");
    target.mLlNotSelected = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_not_select, "field 'mTvNotSelected'");
    target.mTvNotSelected = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_not_select, "field 'mIvNotSelected'");
    target.mIvNotSelected = (ImageView) view;
    view = finder.findRequiredView(source, R.id.team_fee_player_grad_view, "field 'mGvPlayer'");
    target.mGvPlayer = (GridView) view;
  }

  /**
   * Mirrors inject field for field, so any field bound there needs a matching null here.
   */
  public static void reset(TeamFeePlayerDialog target) {
    target.mBtnConfirm = null;
    target.mLlAllSelected = null;
    target.mTvAllSelected = null;
    target.mIvAllSelected = null;
    target.mLlNotSelected = null;
    target.mTvNotSelected = null;
    target.mIvNotSelected = null;
    target.mGvPlayer = null;
  }
}
