/*
 * Binds the ten views FrightingFragment uses: the two sort tabs with their label, arrow and
 * underline, plus the no-data panel and the list. reset clears every one of them.
 */
package com.ixrevik.newfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class FrightingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FrightingFragment target, Object source) {
    View view;
    // Each findRequiredView call fails with an error naming the quoted field if its id is absent
    // from source, so the layout must contain all ten ids.
    view = finder.findRequiredView(source, R.id.ll_collection_new, "field 'mLlNewCol'");
    target.mLlNewCol = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_collection_new, "field 'mTvNewCol'");
    target.mTvNewCol = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_collection_new, "field 'mIvNewCol'");
    target.mIvNewCol = (ImageView) view;
    // The underline views are stored as plain View without a cast, which matches the View type of
    // their fields.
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
    view = finder.findRequiredView(source, R.id.listView, "field 'mXlistView'");
    target.mXlistView = (XListView) view;
  }

  /**
   * Nulling the fields releases the views, so any access after reset and before a new inject finds
   * null.
   */
  public static void reset(FrightingFragment target) {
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
