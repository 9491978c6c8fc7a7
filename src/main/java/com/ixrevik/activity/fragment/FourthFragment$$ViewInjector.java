/*
 * Binds the twelve FourthFragment view fields that drive the tab bar and title bar from an
 * inflated layout, and clears them again. ButterKnife finds this class by its name when
 * FourthFragment calls ButterKnife.inject. inject looks up each id through the Finder in a fixed
 * order and casts the result to the field's declared type. reset nulls the same twelve fields.
 */
package com.ixrevik.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class FourthFragment$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from the source, so a layout missing any of these
   * ids stops binding at that point. A view of a different class under an id throws
   * ClassCastException at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.fragment.FourthFragment target, Object source) {
    View view;
    // The quoted string only names the field in the error message, so it must be kept in step with
    // the field name if the field is renamed.
    view = finder.findRequiredView(source, R.id.ll_now_playing, "field 'mLlNowPlaying'");
    target.mLlNowPlaying = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_now_playing, "field 'mTvNowPlaying'");
    target.mTvNowPlaying = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_now_playing, "field 'mIvNowPlaying'");
    target.mIvNowPlaying = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_now_playing_bg, "field 'mIvPlayBg'");
    target.mIvPlayBg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_match_video, "field 'mLlMatchVideo'");
    target.mLlMatchVideo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_match_video, "field 'mTvMatchVideo'");
    target.mTvMatchVideo = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_match_video, "field 'mIvMathVideo'");
    target.mIvMathVideo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_match_video_bg, "field 'mIvVideoBg'");
    target.mIvVideoBg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_title_19, "field 'mLlTitle19'");
    target.mLlTitle19 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title_api_19, "field 'mTvTitle19'");
    target.mTvTitle19 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_title_21, "field 'mLlTitle21'");
    target.mLlTitle21 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title_api_21, "field 'mTvTitle21'");
    target.mTvTitle21 = (TextView) view;
  }

  /**
   * Only drops the field references so the views can be released. It does not remove the click
   * listeners FourthFragment set on the two tab layouts.
   */
  public static void reset(com.ixrevik.activity.fragment.FourthFragment target) {
    target.mLlNowPlaying = null;
    target.mTvNowPlaying = null;
    target.mIvNowPlaying = null;
    target.mIvPlayBg = null;
    target.mLlMatchVideo = null;
    target.mTvMatchVideo = null;
    target.mIvMathVideo = null;
    target.mIvVideoBg = null;
    target.mLlTitle19 = null;
    target.mTvTitle19 = null;
    target.mLlTitle21 = null;
    target.mTvTitle21 = null;
  }
}
