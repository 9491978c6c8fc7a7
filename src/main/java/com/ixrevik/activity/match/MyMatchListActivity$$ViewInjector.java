/*
 * Binds MyMatchListActivity's back button and match list view by resource id with required lookups
 * and casts, and reset clears both fields.
 */
package com.ixrevik.activity.match;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class MyMatchListActivity$$ViewInjector {
    /**
     * A missing id or a view of another class fails here, before the activity uses either field.
     */
    public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.match.MyMatchListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'backLayout'");
        target.backLayout = (FrameLayout)view;
        view = finder.findRequiredView(source, R.id.my_match_list_view, "field 'mMatchListView'");
        target.mMatchListView = (XListView)view;
    }

    public static void reset(com.ixrevik.activity.match.MyMatchListActivity target) {
        target.backLayout = null;
        target.mMatchListView = null;
    }
}
