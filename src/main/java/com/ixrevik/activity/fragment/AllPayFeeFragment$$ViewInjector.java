/*
 * Binds the paid-fee list and the no-data panel of AllPayFeeFragment's layout by id during inject,
 * and reset sets both fields back to null.
 */
package com.ixrevik.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class AllPayFeeFragment$$ViewInjector
{
  public static void inject(final ButterKnife.Finder finder, final AllPayFeeFragment target, Object source)
  {
    View view;
    // Each required lookup fails with the quoted field name if the id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.el_teamFee_commitListView, "field 'mXCommitListView'");
    target.mXCommitListView = ((XListView) view);
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
    target.mLlNoData = ((LinearLayout) view);
  }

  public static void reset(AllPayFeeFragment target)
  {
    target.mXCommitListView = null;
    target.mLlNoData = null;
  }
}
