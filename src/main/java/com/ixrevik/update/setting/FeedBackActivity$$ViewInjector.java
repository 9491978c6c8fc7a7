/*
 * Binds FeedBackActivity's views from a layout source into its fields and wires the title-bar back
 * icon to onViewClicked; reset clears the bound fields.
 */
package com.ixrevik.update.setting;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class FeedBackActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FeedBackActivity target, Object source) {
        View view;
        // findRequiredView fails with the given description in its message when the id is absent,
        // so each view looked up here must exist in the layout.
        view = finder.findRequiredView(source, R.id.ll_top, "field \'llTop\'");
        target.llTop = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_title_center, "field \'tvTitle\'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tab_feed_back, "field \'tabFeedBack\'");
        target.tabFeedBack = (TabLayout) view;
        view = finder.findRequiredView(source, R.id.vp_feed_back, "field \'vpFeedBack\'");
        target.vpFeedBack = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.iv_title_left, "method \'onViewClicked\'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked();
                    }
                });
    }

    /**
     * Only the four fields are cleared; the click listener set in inject stays on its view.
     */
    public static void reset(FeedBackActivity target) {
        target.llTop = null;
        target.tvTitle = null;
        target.tabFeedBack = null;
        target.vpFeedBack = null;
    }
}
