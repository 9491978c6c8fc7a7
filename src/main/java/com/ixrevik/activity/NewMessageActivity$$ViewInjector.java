/*
 * Looks up four views by resource id in the given source through the finder and stores each one,
 * cast to its field type, into the matching activity field; reset sets the same four fields back
 * to null.
 */
package com.ixrevik.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class NewMessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewMessageActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not found in the
    // source.
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTittle'");
    target.mTvTittle = (TextView) view;
    view = finder.findRequiredView(source, R.id.xlistView, "field 'mXlistView'");
    target.mXlistView = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'mLlNoMsg'");
    target.mLlNoMsg = (LinearLayout) view;
  }

  public static void reset(NewMessageActivity target) {
    target.mFlBack = null;
    target.mTvTittle = null;
    target.mXlistView = null;
    target.mLlNoMsg = null;
  }
}
