/*
 * Binds the nine views of an insurance order row to the fields of
 * InsuranceOrderAdapter.MyViewHolder, and clears them again. inject looks up each id in the source
 * through the ButterKnife finder and casts the result to that field's widget type. reset sets the
 * same nine fields back to null. The id-to-field pairs must match the @InjectView annotations in
 * MyViewHolder, because ButterKnife.inject in the holder's constructor resolves to this class by
 * name.
 */
package com.ixrevik.update.setting.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class InsuranceOrderAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is required: findRequiredView fails with the quoted field description when the id
   * is missing from the inflated item layout. A layout without any one of these ids therefore
   * stops binding instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final InsuranceOrderAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_cancel, "field 'tvPayCancel'");
    target.tvPayCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay'");
    target.rlPay = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = (TextView) view;
  }

  /**
   * Drops every view reference the holder has. The holder must be injected again before its views
   * are used.
   */
  public static void reset(InsuranceOrderAdapter.MyViewHolder target) {
    target.llItem = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvPayTime = null;
    target.tvPayCancel = null;
    target.tvPay = null;
    target.rlPay = null;
    target.tvOrderStatus = null;
  }
}
