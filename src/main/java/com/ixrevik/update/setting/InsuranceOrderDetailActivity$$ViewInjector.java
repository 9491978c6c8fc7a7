/*
 * Binds InsuranceOrderDetailActivity's twelve views by layout id: the title, status,
 * insured-person, order, scheme, term and price text views and the pay bar. It also wires the back
 * arrow, cancel and pay buttons to a single onViewClicked that receives the clicked view. reset
 * nulls those twelve fields again.
 */
package com.ixrevik.update.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class InsuranceOrderDetailActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from source, and its quoted text names the field
   * or method in that failure; each cast assumes the id belongs to a view of the declared type.
   */
  public static void inject(ButterKnife.Finder finder, final InsuranceOrderDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_id_num, "field 'tvIdNum'");
    target.tvIdNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_scheme, "field 'tvScheme'");
    target.tvScheme = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_scheme_detail, "field 'tvSchemeDetail'");
    target.tvSchemeDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_term, "field 'tvTerm'");
    target.tvTerm = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
    target.llPay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The clicked view is passed on because the activity tells the three buttons apart only
          // by its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay_cancel, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the fields; the three click listeners set by inject stay on their views.
   */
  public static void reset(InsuranceOrderDetailActivity target) {
    target.tvTitle = null;
    target.tvOrderStatus = null;
    target.tvName = null;
    target.tvIdNum = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvOrderTime = null;
    target.tvScheme = null;
    target.tvSchemeDetail = null;
    target.tvTerm = null;
    target.tvPrice = null;
    target.llPay = null;
  }
}
