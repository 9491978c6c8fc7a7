/*
 * Binds the seven view fields of TeamEditFinaceActivity to their layout views and clears them
 * again. inject looks up each id through the ButterKnife finder, which throws when a required view
 * is missing and names the field in its message. reset nulls the same fields so the activity stops
 * holding those views.
 */
package com.ixrevik.activity.finance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class TeamEditFinaceActivity$$ViewInjector {
	/**
	 * Each cast must match the field's declared type in the activity; a layout whose view has a
	 * different class fails here with a ClassCastException.
	 */
	public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.finance.TeamEditFinaceActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.back, "field 'mTvBack'");
		target.mTvBack = (FrameLayout) view;
		view = finder.findRequiredView(source, R.id.ll_select_type, "field 'mSelectType'");
		target.mSelectType = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
		target.mTvType = (TextView) view;
		view = finder.findRequiredView(source, R.id.et_change_money, "field 'mEtMoney'");
		target.mEtMoney = (EditText) view;
		view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
		target.mEtComment = (EditText) view;
		view = finder.findRequiredView(source, R.id.bt_teamEdit_commit, "field 'mBtCommit'");
		target.mBtCommit = (Button) view;
		view = finder.findRequiredView(source, R.id.tv_edit_finace, "field 'mTvShow'");
		target.mTvShow = (TextView) view;
	}

	/**
	 * Clears exactly the fields that inject sets.
	 */
	public static void reset(com.ixrevik.activity.finance.TeamEditFinaceActivity target) {
		target.mTvBack = null;
		target.mSelectType = null;
		target.mTvType = null;
		target.mEtMoney = null;
		target.mEtComment = null;
		target.mBtCommit = null;
		target.mTvShow = null;
	}
}
