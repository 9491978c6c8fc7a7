/*
 * Connects ConvertAreaActivity's layout views to its fields and releases them again. inject looks
 * up each view by resource id through the given ButterKnife finder, which accepts an activity or a
 * view as source and names the quoted field if a required view is missing. It then casts each view
 * to its field's type. reset sets the same eleven fields to null.
 */
package com.ixrevik.activity.integration;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.MyGridView;

public class ConvertAreaActivity$$ViewInjector {
  /**
   * Each lookup is cast before the next one runs, so a view of the wrong widget type fails at that
   * field with a ClassCastException. mViewPlayer and mViewClan are kept as plain View and need no
   * cast.
   */
  public static void inject(ButterKnife.Finder finder, final ConvertAreaActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.ll_convert_player, "field 'mLlPlayer'");
    target.mLlPlayer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_convert_player, "field 'mTvPlayer'");
    target.mTvPlayer = (TextView) view;
    view = finder.findRequiredView(source, R.id.v_convert_player, "field 'mViewPlayer'");
    target.mViewPlayer = view;
    target.mLlClan = (LinearLayout) finder.findRequiredView(source, R.id.ll_convert_clan, "field 'mLlClan'");
    view = finder.findRequiredView(source, R.id.tv_convert_clan, "field 'mTvClan'");
    target.mTvClan = (TextView) view;
    view = finder.findRequiredView(source, R.id.v_convert_clan, "field 'mViewClan'");
    target.mViewClan = view;
    target.mvGridView = (MyGridView) finder.findRequiredView(source, R.id.mv_convert_view, "field 'mvGridView'");
    view = finder.findRequiredView(source, R.id.tv_convert_clanConvert, "field 'mTvClanConvert'");
    target.mTvClanConvert = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_convert_playerConvert, "field 'mTvPlayerConvert'");
    target.mTvPlayerConvert = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_convert_history, "field 'mBtConvertHistory'");
    target.mBtConvertHistory = (TextView) view;
  }

  /**
   * Clears exactly the fields inject assigns, so a field added to inject must be added here as
   * well.
   */
  public static void reset(ConvertAreaActivity target) {
    target.mFlBack = null;
    target.mLlPlayer = null;
    target.mTvPlayer = null;
    target.mViewPlayer = null;
    target.mLlClan = null;
    target.mTvClan = null;
    target.mViewClan = null;
    target.mvGridView = null;
    target.mTvClanConvert = null;
    target.mTvPlayerConvert = null;
    target.mBtConvertHistory = null;
  }
}
