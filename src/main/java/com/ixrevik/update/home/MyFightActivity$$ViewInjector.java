/*
 * Binds MyFightActivity's seven layout views to its fields, finding each id through the finder and
 * casting it to the field's type. Unlike the finance injector, it attaches no listeners, because
 * the activity sets its own in initListener. reset nulls the same seven fields.
 */
package com.ixrevik.update.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.ExpendedListView;

public class MyFightActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MyFightActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.el_myFightList_listView, "field 'mElListView'");
    target.mElListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.bt_myFightList_create, "field 'mBtCreate'");
    target.mBtCreate = (Button) view;
    // ll_havaData and ll_noData are the two panels the activity swaps between by list size.
    view = finder.findRequiredView(source, R.id.ll_havaData, "field 'mLlHaveData'");
    target.mLlHaveData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_myFightList_noDataCreate, "field 'mBtNoDataCreate'");
    target.mBtNoDataCreate = (Button) view;
  }

  public static void reset(MyFightActivity target) {
    target.mFlBack = null;
    target.mTvTitle = null;
    target.mElListView = null;
    target.mBtCreate = null;
    target.mLlHaveData = null;
    target.mLlNoData = null;
    target.mBtNoDataCreate = null;
  }
}
