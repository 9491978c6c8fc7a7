/*
 * Binds the ten view fields of a FeedBackAdapter row holder. inject looks up each required view by
 * id inside the row and casts it to the field's type: two CircularImage logos, two ImageViews,
 * four TextViews and the two section containers. reset nulls the same ten fields.
 */
package com.ixrevik.update.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

public class FeedBackAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is searched within source, the inflated row view, so the ids must all exist in
   * that row's layout or the required lookup fails.
   */
  public static void inject(ButterKnife.Finder finder, final FeedBackAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_feed_logo, "field 'ivFeedLogo'");
    target.ivFeedLogo = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_feed_context, "field 'tvFeedContext'");
    target.tvFeedContext = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_feed, "field 'ivFeed'");
    target.ivFeed = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_feed_time, "field 'tvFeedTime'");
    target.tvFeedTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_feed, "field 'rlFeed'");
    target.rlFeed = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_answer_logo, "field 'ivAnswerLogo'");
    target.ivAnswerLogo = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_answer_context, "field 'tvAnswerContext'");
    target.tvAnswerContext = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_answer, "field 'ivAnswer'");
    target.ivAnswer = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_answer_time, "field 'tvAnswerTime'");
    target.tvAnswerTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'llAnswer'");
    target.llAnswer = (LinearLayout) view;
  }

  /**
   * This only clears references held by the holder; the row views themselves are left as they are.
   */
  public static void reset(FeedBackAdapter.MyViewHolder target) {
    target.ivFeedLogo = null;
    target.tvFeedContext = null;
    target.ivFeed = null;
    target.tvFeedTime = null;
    target.rlFeed = null;
    target.ivAnswerLogo = null;
    target.tvAnswerContext = null;
    target.ivAnswer = null;
    target.tvAnswerTime = null;
    target.llAnswer = null;
  }
}
