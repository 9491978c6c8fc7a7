/*
 * Binds the six view fields of TeamFeeActivity to their layout views and clears them again. inject
 * looks up each id through the ButterKnife finder, which throws on a missing required view. The
 * two indicator views are stored uncast as plain View, and reset nulls every field that inject
 * sets.
 */
package com.ixrevik.activity.finance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class TeamFeeActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.finance.TeamFeeActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
		target.mFlBack = (FrameLayout) view;
		view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
		target.mTvTitle = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_teamFee_unCommit, "field 'mTvTeamFeeUnCommit'");
		target.mTvTeamFeeUnCommit = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_teamFee_commit, "field 'mTvTeamFeeCommit'");
		target.mTvTeamFeeCommit = (TextView) view;
		view = finder.findRequiredView(source, R.id.v_uncommit, "field 'mViewOne'");
		target.mViewOne = view;
		view = finder.findRequiredView(source, R.id.v_commit, "field 'mViewTwo'");
		target.mViewTwo = view;
	}

	public static void reset(com.ixrevik.activity.finance.TeamFeeActivity target) {
		target.mFlBack = null;
		target.mTvTitle = null;
		target.mTvTeamFeeUnCommit = null;
		target.mTvTeamFeeCommit = null;
		target.mViewOne = null;
		target.mViewTwo = null;
	}
}
