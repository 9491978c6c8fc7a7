/*
 * Binds InsuranceOrderActivity's list, title and refresh views by layout id and sends clicks on
 * the back arrow to its onViewClicked; reset nulls the three view fields again.
 */
package com.ixrevik.update.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.PullToRefreshView;

public class InsuranceOrderActivity$$ViewInjector {
  /**
   * Each findRequiredView fails when its id is missing from source, and the quoted text names the
   * field or method in that failure; the casts assume each id is a view of the declared type.
   */
  public static void inject(ButterKnife.Finder finder, final InsuranceOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_insurance_order, "field 'rvInsuranceOrder'");
    target.rvInsuranceOrder = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.refresh_insurance_order, "field 'refreshInsuranceOrder'");
    target.refreshInsuranceOrder = (PullToRefreshView) view;
    // The back arrow only gets a listener and is not stored, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(InsuranceOrderActivity target) {
    target.rvInsuranceOrder = null;
    target.tvTitle = null;
    target.refreshInsuranceOrder = null;
  }
}
