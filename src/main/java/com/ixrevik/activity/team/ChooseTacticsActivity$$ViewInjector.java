/*
 * Binds the six views of a ChooseTacticsActivity to its fields and clears them again. inject finds
 * each view by id in source and casts it to its field's type, and reset sets the same six fields
 * to null.
 */
package com.ixrevik.activity.team;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class ChooseTacticsActivity$$ViewInjector {
  /**
   * Each cast needs the view under that id to have the field's type; mLlZan receives the TextView
   * found under R.id.tv_tip.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.team.ChooseTacticsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.gv_tactics, "field 'mGvTactics'");
    target.mGvTactics = (com.ixrevik.view.MyGridView) view;
    view = finder.findRequiredView(source, R.id.sc_view, "field 'mScView'");
    target.mScView = (android.widget.ScrollView) view;
    view = finder.findRequiredView(source, R.id.no_data, "field 'mLlNoData'");
    target.mLlNoData = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mLlZan'");
    target.mLlZan = (android.widget.TextView) view;
  }

  public static void reset(com.ixrevik.activity.team.ChooseTacticsActivity target) {
    target.mFlBack = null;
    target.mTvTitle = null;
    target.mGvTactics = null;
    target.mScView = null;
    target.mLlNoData = null;
    target.mLlZan = null;
  }
}
