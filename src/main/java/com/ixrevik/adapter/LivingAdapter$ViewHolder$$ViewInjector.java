/*
 * Binds the six row views of a LivingAdapter.ViewHolder by resource id through ButterKnife, and
 * clears them again. inject fills each field from the source view; reset sets every one of them
 * back to null.
 */
package com.ixrevik.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

public class LivingAdapter$ViewHolder$$ViewInjector {
    /**
     * findRequiredView fails with the given field description when the id is absent from the
     * source, so every id listed here must exist in the row layout.
     */
    public static void inject(ButterKnife.Finder finder, final LivingAdapter.ViewHolder target, Object source) {
        View view;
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
     * After this runs, the holder must be injected again before any of its fields are read.
     */
    public static void reset(LivingAdapter.ViewHolder target) {
        target.mCiMainLogo = null;
        target.mTvTeamName = null;
        target.mCiVisitLogo = null;
        target.mTvVisitTeamName = null;
        target.mIvVideo = null;
        target.mTvAddress = null;
    }
}
