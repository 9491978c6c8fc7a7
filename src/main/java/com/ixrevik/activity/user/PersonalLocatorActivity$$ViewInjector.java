/*
 * Binds and unbinds the views of PersonalLocatorActivity. inject looks up each required view by
 * resource id in source through the ButterKnife finder and casts it into the matching field of
 * target, and reset clears the same eight fields again. inject only resolves once the layout
 * holding these ids is in place, and the description string passed with each lookup names the
 * field that ButterKnife reports if the view is absent.
 */
package com.ixrevik.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.MyGridView;

public class PersonalLocatorActivity$$ViewInjector {
  /**
   * Each view is fetched into the shared local and cast to the declared field type, so a layout
   * view of another class fails with a ClassCastException at that line.
   */
  public static void inject(ButterKnife.Finder finder, final PersonalLocatorActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = (TextView) view;
    view = finder.findRequiredView(source, R.id.gv_good_at, "field 'mGvGoodAt'");
    target.mGvGoodAt = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.gv_fore_court, "field 'mGvForeCourt'");
    target.mGvForeCourt = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.gv_middle_court, "field 'mGvMiddleCourt'");
    target.mGvMiddleCourt = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.gv_back_court, "field 'mGvBackCourt'");
    target.mGvBackCourt = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
    target.mBtnSave = (Button) view;
  }

  /**
   * Nulls every field set by inject, so the activity drops its references to the views.
   */
  public static void reset(PersonalLocatorActivity target) {
    target.mFlBack = null;
    target.mTvTitle = null;
    target.mTvTip = null;
    target.mGvGoodAt = null;
    target.mGvForeCourt = null;
    target.mGvMiddleCourt = null;
    target.mGvBackCourt = null;
    target.mBtnSave = null;
  }
}
