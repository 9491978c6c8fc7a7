/*
 * Finds eight views by id in a source and assigns them to the activity's annotated fields, then
 * clears them again on reset. inject looks up each id through the finder and casts the view to the
 * field's declared type; reset sets the same fields back to null.
 */
package com.ixrevik.update.setting;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.MyGridView;

public class PersonalLocatorActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, whose description string names the field in the
   * error raised when the id is missing. Each cast must match the view class in the layout, or a
   * ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.update.setting.PersonalLocatorActivity target, Object source) {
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
   * Nulls exactly the fields that inject assigned, so the target no longer holds references to
   * those views.
   */
  public static void reset(com.ixrevik.update.setting.PersonalLocatorActivity target) {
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
