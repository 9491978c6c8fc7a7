/*
 * Binds the chat list screen's back frame and list view: inject looks each id up as a required
 * view in source and casts it into the target's field, and reset clears both fields to null.
 */
package com.ixrevik.newsamecity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class NewMessageListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.newsamecity.NewMessageListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    // The cast throws ClassCastException if the layout's back view is not a FrameLayout.
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.lv_list_view, "field 'mLvListView'");
    target.mLvListView = (XListView) view;
  }

  public static void reset(com.ixrevik.newsamecity.NewMessageListActivity target) {
    target.mFlBack = null;
    target.mLvListView = null;
  }
}
