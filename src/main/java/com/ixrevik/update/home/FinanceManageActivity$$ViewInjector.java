/*
 * Binds FinanceManageActivity's layout views to its fields and routes clicks to its onViewClicked.
 * inject finds each id in source through the finder and casts it to the field's type. For the five
 * LinearLayout rows and the back button, it also attaches a listener that forwards the clicked
 * view. reset clears the eleven field references afterwards.
 */
package com.ixrevik.update.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

public class FinanceManageActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners capture it. Every click later calls
   * target.onViewClicked with the clicked view, which the activity tells apart by id.
   */
  public static void inject(ButterKnife.Finder finder, final FinanceManageActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in source; the quoted text names the field
    // or method in that failure.
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    // The cast must match the field's declared type; a layout with a different view class under
    // iv_logo would throw ClassCastException here.
    target.ivLogo = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_teamName, "field 'tvTeamName'");
    target.tvTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_inCome, "field 'tvInCome'");
    target.tvInCome = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_outCome, "field 'tvOutCome'");
    target.tvOutCome = (TextView) view;
    // This view both fills a field and gets a click listener, which is why the description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onViewClicked'");
    target.llHistory = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onViewClicked'");
    target.llDetail = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_outCome, "field 'llOutCome' and method 'onViewClicked'");
    target.llOutCome = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_inCome, "field 'llInCome' and method 'onViewClicked'");
    target.llInCome = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_test, "field 'llTest' and method 'onViewClicked'");
    target.llTest = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The back button is looked up only to attach its listener; no field holds it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners set in inject stay on the views.
   */
  public static void reset(FinanceManageActivity target) {
    target.tvTitle = null;
    target.ivLogo = null;
    target.tvTeamName = null;
    target.tvInCome = null;
    target.tvBalance = null;
    target.tvOutCome = null;
    target.llHistory = null;
    target.llDetail = null;
    target.llOutCome = null;
    target.llInCome = null;
    target.llTest = null;
  }
}
