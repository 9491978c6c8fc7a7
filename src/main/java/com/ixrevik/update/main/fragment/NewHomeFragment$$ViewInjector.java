/*
 * Binds NewHomeFragment's title text view and its two FrameLayout buttons, for changing team and
 * for messages, using required lookups in the given source. reset sets all three fields back to
 * null so the fragment stops holding those views.
 */
package com.ixrevik.update.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class NewHomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewHomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTeamName'");
    target.mTvTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl_change_team, "field 'flChangeTeam'");
    target.flChangeTeam = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_message, "field 'flMessage'");
    target.flMessage = (FrameLayout) view;
  }

  public static void reset(NewHomeFragment target) {
    target.mTvTeamName = null;
    target.flChangeTeam = null;
    target.flMessage = null;
  }
}
