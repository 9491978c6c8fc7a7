/*
 * Binds the three views of the unpaid-fee layout into AllNoPayFeeFragment by resource id and
 * clears them again. inject runs when the fragment inflates its view, and reset nulls the same
 * fields.
 */
package com.ixrevik.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class AllNoPayFeeFragment$$ViewInjector
{
  public static void inject(final ButterKnife.Finder finder, final AllNoPayFeeFragment target, Object source)
  {
    View view;
    // findRequiredView uses the quoted field name only in the error it reports when the id is
    // missing from the source view.
    view = finder.findRequiredView(source, R.id.el_teamFee_unCommitListView, "field 'mXUnCommitListView'");
    target.mXUnCommitListView = ((XListView) view);
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = ((TextView) view);
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
    target.mLlNoData = ((LinearLayout) view);
  }

  public static void reset(AllNoPayFeeFragment target)
  {
    target.mXUnCommitListView = null;
    target.mTvTip = null;
    target.mLlNoData = null;
  }
}
