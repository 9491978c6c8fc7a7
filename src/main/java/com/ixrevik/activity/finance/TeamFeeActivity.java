/*
 * Shows a team's fee details as two tabs, uncommitted and committed fees, each backed by a
 * fragment swapped into fl_content. The uncommitted tab's fragment is shown first. Each fragment
 * is created on first use and the same instance is reused on later taps. A tab tap first calls
 * setColor to grey out both tab labels and hide both indicator views, then highlights only the
 * chosen tab, so that order must be kept.
 */
package com.ixrevik.activity.finance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.fragment.AllNoPayFeeFragment;
import com.ixrevik.activity.fragment.AllPayFeeFragment;

public class TeamFeeActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.back)
	FrameLayout mFlBack;
	@InjectView(R.id.tv_tittle)
	TextView mTvTitle;
	/**
	* 未提交费用
	 */
	@InjectView(R.id.tv_teamFee_unCommit)
	TextView mTvTeamFeeUnCommit;
	/**
	 * 已提交费用
	 */
	@InjectView(R.id.tv_teamFee_commit)
	TextView mTvTeamFeeCommit;
	@InjectView(R.id.v_uncommit)
	View mViewOne;
	@InjectView(R.id.v_commit)
	View mViewTwo;
	/**
	 * Created lazily and kept for the activity's life, so switching tabs reuses the same fragment
	 * objects.
	 */
	private AllNoPayFeeFragment allNoPayFeeFragment;
	private AllPayFeeFragment allPayFeeFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_fee);
		ButterKnife.inject(this);
		mTvTitle.setText("队费详情");

		setDefaultFragment();
		initListener();
	}

	private void setDefaultFragment() {
		if (allNoPayFeeFragment == null) {
			allNoPayFeeFragment = new AllNoPayFeeFragment();
		}
		replaceFragmentWithSelected(allNoPayFeeFragment);
	}

	private void setAllPayFragment() {
		if (allPayFeeFragment == null) {
			allPayFeeFragment = new AllPayFeeFragment();
		}
		replaceFragmentWithSelected(allPayFeeFragment);
	}

	/**
	 * Replace removes whatever fragment occupies fl_content before adding the given one, so only
	 * one tab's fragment is present at a time.
	 */
	private void replaceFragmentWithSelected(Fragment fragment) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.fl_content, fragment);
		fragmentTransaction.commit();
	}

	private void initListener() {
		mFlBack.setOnClickListener(this);
		mTvTeamFeeUnCommit.setOnClickListener(this);
		mTvTeamFeeCommit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.tv_teamFee_commit:
				// setColor must run before the highlight below, or it would turn this tab grey
				// again.
				setColor();
				setAllPayFragment();
				mTvTeamFeeCommit.setTextColor(getResources().getColor(R.color.header));
				mViewTwo.setVisibility(View.VISIBLE);
				break;
			case R.id.tv_teamFee_unCommit:
				setDefaultFragment();
				setColor();
				mTvTeamFeeUnCommit.setTextColor(getResources().getColor(R.color.header));
				mViewOne.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	/**
	 * Resets both tabs to the unselected look.
	 */
	private void setColor() {
		mTvTeamFeeCommit.setTextColor(getResources().getColor(R.color.black_overlay));
		mViewOne.setVisibility(View.INVISIBLE);
		mTvTeamFeeUnCommit.setTextColor(getResources().getColor(R.color.black_overlay));
		mViewTwo.setVisibility(View.INVISIBLE);
	}

}
