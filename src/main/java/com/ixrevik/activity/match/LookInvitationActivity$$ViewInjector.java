/*
 * Binds the invitation screen's views. inject looks up five required views by id in the given
 * source and casts each one onto a field of the activity. reset sets the same five fields back to
 * null.
 */
package com.ixrevik.activity.match;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.ScanView;

public class LookInvitationActivity$$ViewInjector {
  /**
   * Each findRequiredView call carries a field description that is reported if the id is missing
   * from source, and each cast assumes the layout uses that widget type.
   */
  public static void inject(ButterKnife.Finder finder, LookInvitationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_left_button, "field 'mLeftButton'");
    target.mLeftButton = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_right_button, "field 'mRightButton'");
    target.mRightButton = (ImageView) view;
    view = finder.findRequiredView(source, R.id.scanView, "field 'mScView'");
    target.mScView = (ScanView) view;
  }

  public static void reset(LookInvitationActivity target) {
    target.mBack = null;
    target.mTvTitle = null;
    target.mLeftButton = null;
    target.mRightButton = null;
    target.mScView = null;
  }
}
