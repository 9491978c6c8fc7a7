/*
 * Binds and clears the views of a VideoAdapter.ViewHolder for Butter Knife: inject looks up each
 * of the five ids in the source through the finder and casts the view into the matching field, and
 * reset sets those fields back to null.
 */
package com.ixrevik.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

public class VideoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VideoAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the field name
    // string is used in its error message.
    view = finder.findRequiredView(source, R.id.ci_main_logo, "field 'mCiMainLogo'");
    target.mCiMainLogo = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_main_teamName, "field 'mTvTeamName'");
    target.mTvTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ci_visit_logo, "field 'mCiVisitLogo'");
    target.mCiVisitLogo = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_visit_teamName, "field 'mTvVisitTeamName'");
    target.mTvVisitTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_playing_location, "field 'mTvAddress'");
    target.mTvAddress = (TextView) view;
  }

  public static void reset(VideoAdapter.ViewHolder target) {
    target.mCiMainLogo = null;
    target.mTvTeamName = null;
    target.mCiVisitLogo = null;
    target.mTvVisitTeamName = null;
    target.mTvAddress = null;
  }
}
