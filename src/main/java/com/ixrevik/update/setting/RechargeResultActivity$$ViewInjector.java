/*
 * Binds the views of the recharge result layout to RechargeResultActivity's fields and wires its
 * click handling. inject finds each id in source through the ButterKnife finder, casts the view to
 * the field's type and stores it on target. reset clears those same fields, so the fields hold
 * views only between the two calls.
 */
package com.ixrevik.update.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class RechargeResultActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.update.setting.RechargeResultActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remaining, "field 'tvRemaining'");
    target.tvRemaining = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_used, "field 'tvUsed'");
    target.tvUsed = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_recharge_result, "field 'ivRechargeResult'");
    target.ivRechargeResult = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_recharge_result, "field 'tvRechargeResult'");
    target.tvRechargeResult = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    target.tvRechargeNum = (TextView) view;
    // The finish button is both stored and given a listener, because the activity later changes
    // its text.
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The back arrow gets only a listener and no field. Both listeners call the same
    // onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are nulled here; the click listeners set in inject stay on the views.
   */
  public static void reset(com.ixrevik.update.setting.RechargeResultActivity target) {
    target.tvTitle = null;
    target.tvRemaining = null;
    target.tvUsed = null;
    target.ivRechargeResult = null;
    target.tvRechargeResult = null;
    target.tvRechargeNum = null;
    target.tvFinish = null;
  }
}
