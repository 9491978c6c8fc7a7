/*
 * Binds MyFightListActivity's seven view fields from the layout and releases them again. inject
 * resolves each id through the ButterKnife finder and casts it to the field's type. reset nulls
 * the same fields, so the two methods must stay in step.
 */
package com.ixrevik.activity.yuezhan;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.ExpendedListView;

/**
 * Auto-generated file.
 */
public class MyFightListActivity$$ViewInjector {

    /**
     * Every lookup is required, so a missing id fails with a message naming the field. It needs
     * the content view to be set already.
     */
    public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.yuezhan.MyFightListActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
        target.mFlBack = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.el_myFightList_listView, "field 'mElListView'");
        // The list view is cast to the project's ExpendedListView to match its field type.
        target.mElListView = (ExpendedListView) view;
        view = finder.findRequiredView(source, R.id.bt_myFightList_create, "field 'mBtCreate'");
        target.mBtCreate = (Button) view;
        view = finder.findRequiredView(source, R.id.ll_havaData, "field 'mLlHaveData'");
        target.mLlHaveData = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
        target.mLlNoData = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.bt_myFightList_noDataCreate, "field 'mBtNoDataCreate'");
        target.mBtNoDataCreate = (Button) view;
    }

    /**
     * Clears each field that inject set.
     */
    public static void reset(com.ixrevik.activity.yuezhan.MyFightListActivity target) {
        target.mFlBack = null;
        target.mTvTitle = null;
        target.mElListView = null;
        target.mBtCreate = null;
        target.mLlHaveData = null;
        target.mLlNoData = null;
        target.mBtNoDataCreate = null;
    }
}
