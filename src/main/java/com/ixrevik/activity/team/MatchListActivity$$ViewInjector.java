/*
 * Binds the four views that MatchListActivity marks with @InjectView. inject looks up each id
 * through the finder on source, casts the view to the field's widget type and stores it on target;
 * reset sets the same four fields back to null.
 */
package com.ixrevik.activity.team;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class MatchListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MatchListActivity target, Object source) {
        View view;
        // Every view here is required, and the description string names the field, so a missing id
        // can be reported against it.
        view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
        target.mFlBack = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.elistView, "field 'mXlistView'");
        target.mXlistView = (XListView) view;
        view = finder.findRequiredView(source, R.id.ll_no_message, "field 'mLlNoData'");
        target.mLlNoData = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.bt_create_match, "field 'mTvCreateMatch'");
        target.mTvCreateMatch = (TextView) view;
    }

    public static void reset(MatchListActivity target) {
        target.mFlBack = null;
        target.mXlistView = null;
        target.mLlNoData = null;
        target.mTvCreateMatch = null;
    }
}
