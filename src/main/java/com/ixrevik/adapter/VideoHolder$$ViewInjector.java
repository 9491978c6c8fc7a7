/*
 * Binds each view a VideoHolder uses by looking up its id in the given source and casting it to
 * the field's widget type, and clears those same fields again. inject must run before the holder's
 * fields are read. reset sets all seven back to null, so the holder no longer refers to the row's
 * views.
 */
package com.ixrevik.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

public class VideoHolder$$ViewInjector {
    /**
     * Each lookup passes a string naming the field being bound. The cast that follows assumes the
     * view with that id has the declared type; if it does not, a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final VideoHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
        target.mLlItem = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ci_main_logo, "field 'mCiMainLogo'");
        target.mCiMainLogo = (CircularImage) view;
        view = finder.findRequiredView(source, R.id.tv_main_teamName, "field 'mTvTeamName'");
        target.mTvTeamName = (TextView) view;
        view = finder.findRequiredView(source, R.id.ci_visit_logo, "field 'mCiVisitLogo'");
        target.mCiVisitLogo = (CircularImage) view;
        view = finder.findRequiredView(source, R.id.tv_visit_teamName, "field 'mTvVisitTeamName'");
        target.mTvVisitTeamName = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'");
        target.mIvVideo = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = (TextView) view;
    }

    /**
     * Nulls exactly the seven fields that inject assigns, in the same order, so any field added to
     * inject needs a matching line here.
     */
    public static void reset(VideoHolder target) {
        target.mLlItem = null;
        target.mCiMainLogo = null;
        target.mTvTeamName = null;
        target.mCiVisitLogo = null;
        target.mTvVisitTeamName = null;
        target.mIvVideo = null;
        target.mTvAddress = null;
    }
}
