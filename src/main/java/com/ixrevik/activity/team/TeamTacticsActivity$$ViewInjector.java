/*
 * Binds TeamTacticsActivity's title bar, tactics grid, two create controls, support count, and the
 * no-data and scroll containers to its fields by id. reset clears them. Every lookup is required,
 * so each id must exist in the layout passed in as source.
 */
package com.ixrevik.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.MyGridView;

public class TeamTacticsActivity$$ViewInjector {
  /**
   * Each view is found through the finder on the source and cast to the declared field type; for
   * example, btn_new_create_no_data is stored as a TextView to match mBtnNoDataCreate.
   */
  public static void inject(ButterKnife.Finder finder, com.ixrevik.activity.team.TeamTacticsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.gv_tactics, "field 'mGvTactics'");
    target.mGvTactics = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.btn_new_create, "field 'mBtnNewCreate'");
    target.mBtnNewCreate = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_new_create_no_data, "field 'mBtnNoDataCreate'");
    target.mBtnNoDataCreate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_support_number, "field 'mTvSupportNum'");
    target.mTvSupportNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'mLlZan'");
    target.mLlZan = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.no_data, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScView'");
    target.mScView = (ScrollView) view;
  }

  /**
   * Nulls every field that inject set, so the activity drops its references to the views of a
   * torn-down layout.
   */
  public static void reset(com.ixrevik.activity.team.TeamTacticsActivity target) {
    target.mFlBack = null;
    target.mTvTitle = null;
    target.mGvTactics = null;
    target.mBtnNewCreate = null;
    target.mBtnNoDataCreate = null;
    target.mTvSupportNum = null;
    target.mLlZan = null;
    target.mLlNoData = null;
    target.mScView = null;
  }
}
