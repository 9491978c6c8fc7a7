/*
 * Connects NewHomeFragment's six view fields to views found by id, and clears them again. inject
 * resolves the normal title controls and their api_19 twins in turn. reset nulls exactly the same
 * six fields, so both methods must change together whenever a bound field is added or removed.
 */
package com.ixrevik.newmatch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class NewHomeFragment$$ViewInjector {
	/**
	 * Each lookup asks the finder for a required view in source. The quoted text names the target
	 * field in the error if the id is absent. The result is then cast to that field's widget type.
	 */
	public static void inject(ButterKnife.Finder finder, final com.ixrevik.newmatch.NewHomeFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.fl_change_team, "field 'mFlChangeTeam'");
		target.mFlChangeTeam = (FrameLayout) view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTeamName'");
		target.mTvTeamName = (TextView) view;
		view = finder.findRequiredView(source, R.id.fl_message, "field 'mFlMessage'");
		target.mFlMessage = (FrameLayout) view;
		view = finder.findRequiredView(source, R.id.fl_change_team_api_19, "field 'mFlChangeTeam19'");
		target.mFlChangeTeam19 = (FrameLayout) view;
		view = finder.findRequiredView(source, R.id.tv_title_api_19, "field 'mTvTeamName19'");
		target.mTvTeamName19 = (TextView) view;
		view = finder.findRequiredView(source, R.id.fl_message_api_19, "field 'mFlMessage19'");
		target.mFlMessage19 = (FrameLayout) view;
	}

	public static void reset(com.ixrevik.newmatch.NewHomeFragment target) {
		target.mFlChangeTeam = null;
		target.mTvTeamName = null;
		target.mFlMessage = null;
		target.mFlChangeTeam19 = null;
		target.mTvTeamName19 = null;
		target.mFlMessage19 = null;
	}
}
