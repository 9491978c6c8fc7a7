/*
 * Binds ten views for the fragment's two sort tabs and its list. Each tab has a container, a
 * label, an arrow icon and an underline, and the layout also supplies the no-data panel and the
 * list itself. `inject` looks up each one by resource id through the ButterKnife finder and casts
 * it where the field needs a subtype. `reset` sets every field that `inject` filled back to null.
 */
package com.ixrevik.update.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class SameCityFrightFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SameCityFrightFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_collection_new, "field 'mLlNewCol'");
    target.mLlNewCol = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_collection_new, "field 'mTvNewCol'");
    target.mTvNewCol = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_collection_new, "field 'mIvNewCol'");
    target.mIvNewCol = (ImageView) view;
    // The underline fields are typed as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.line1, "field 'mVNewLine'");
    target.mVNewLine = view;
    view = finder.findRequiredView(source, R.id.ll_collection_power, "field 'mLlPowerCol'");
    target.mLlPowerCol = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_collection_power, "field 'mTvPowerCol'");
    target.mTvPowerCol = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_collection_power, "field 'mIvPowerCol'");
    target.mIvPowerCol = (ImageView) view;
    view = finder.findRequiredView(source, R.id.line2, "field 'mVPowerLine'");
    target.mVPowerLine = view;
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) view;
    // The list lives under `R.id.listView` here, not the id used by the all-teams layout.
    view = finder.findRequiredView(source, R.id.listView, "field 'mXlistView'");
    target.mXlistView = (XListView) view;
  }

  public static void reset(SameCityFrightFragment target) {
    target.mLlNewCol = null;
    target.mTvNewCol = null;
    target.mIvNewCol = null;
    target.mVNewLine = null;
    target.mLlPowerCol = null;
    target.mTvPowerCol = null;
    target.mIvPowerCol = null;
    target.mVPowerLine = null;
    target.mLlNoData = null;
    target.mXlistView = null;
  }
}
