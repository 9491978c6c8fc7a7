/*
 * Connects the activity's layout to its fields and clicks. inject looks up eight views by id,
 * stores them in the activity's fields, and attaches click listeners to five views. All five
 * listeners forward to the single onViewClicked method, which tells them apart by view id. reset
 * later drops the field references.
 */
package com.ixrevik.update.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class SMSDetailActivity$$ViewInjector {
  /**
   * Every lookup must succeed, and the quoted text names the field or method in the error
   * ButterKnife raises when source lacks that id. The layout therefore has to be set first, as
   * onCreate does before injecting.
   */
  public static void inject(ButterKnife.Finder finder, final SMSDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_remaining, "field 'tvRemaining'");
    target.tvRemaining = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_used, "field 'tvUsed'");
    target.tvUsed = (TextView) view;
    view = finder.findRequiredView(source, R.id.rv_sms, "field 'rvSms'");
    target.rvSms = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'");
    target.ivAlipay = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'");
    target.ivWechat = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    // The title's right-hand view is both stored in tvRecord and made clickable, so one lookup
    // serves both.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'tvTeamName'");
    target.tvTeamName = (TextView) view;
    // The back arrow, both payment rows and the buy button are only clickable, so no field keeps
    // them.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to
   * their views.
   */
  public static void reset(SMSDetailActivity target) {
    target.tvRemaining = null;
    target.tvUsed = null;
    target.rvSms = null;
    target.ivAlipay = null;
    target.ivWechat = null;
    target.tvTitle = null;
    target.tvRecord = null;
    target.tvTeamName = null;
  }
}
