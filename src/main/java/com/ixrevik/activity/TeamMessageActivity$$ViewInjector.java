/*
 * Binds the four views that TeamMessageActivity marks with @InjectView. inject looks each one up
 * by resource id through the ButterKnife finder and casts it into the matching activity field. The
 * quoted field name is what findRequiredView reports if that id is missing from the layout. reset
 * sets the same four fields back to null.
 */
package com.ixrevik.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class TeamMessageActivity$$ViewInjector
{
    /**
     * Must run after setContentView so every id resolves, and each cast has to match the view type
     * declared in the layout.
     */
    public static void inject(ButterKnife.Finder finder, final TeamMessageActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field \'mFlBack\'");
        target.mFlBack = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tv_tittle, "field \'mTvTittle\'");
        target.mTvTittle = (TextView) view;
        view = finder.findRequiredView(source, R.id.xlistView, "field \'mXlistView\'");
        target.mXlistView = (XListView) view;
        view = finder.findRequiredView(source, R.id.ll_no_message, "field \'mLlNoMsg\'");
        target.mLlNoMsg = (LinearLayout) view;
    }

    /**
     * Clears exactly the fields inject filled, so the activity no longer holds those views.
     */
    public static void reset(TeamMessageActivity target)
    {
        target.mFlBack = null;
        target.mTvTittle = null;
        target.mXlistView = null;
        target.mLlNoMsg = null;
    }
}
