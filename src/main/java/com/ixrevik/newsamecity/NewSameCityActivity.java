/*
 * Shows a two-page ViewPager with a tab label for each page, plus a back button, a new-message
 * entry with a count badge and a notice link. onCreate inflates the layout and binds the views,
 * then runs init for listeners and the badge, and then addFragment for the pages; both of these
 * depend on the bound fields. Tapping a label or swiping a page both restyle the labels: they
 * first reset both labels through setDefaultColor and then highlight the chosen one.
 */
package com.ixrevik.newsamecity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.yuezhan.MyFightListActivity;
import com.ixrevik.newfragment.AllTeamCityFragment;
import com.ixrevik.newfragment.FrightingFragment;
import com.ixrevik.newsamecity.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * API level 16 is where View.setBackground, used on the tab labels, first appears.
 */
@TargetApi(16)
public class NewSameCityActivity extends BaseActivity implements View.OnClickListener {

	private Fragment allTeam;
	private Fragment frightTeam;
	@InjectView(R.id.tv_all_team) TextView mTvAllTeam;
	@InjectView(R.id.tv_fighting) TextView mTvFighting;
	@InjectView(R.id.ll_new_message) RelativeLayout mLlNewMsg;
	@InjectView(R.id.viewpager) ViewPager mViewPager;
	@InjectView(R.id.rl_title) RelativeLayout mRlTitle;
	@InjectView(R.id.tv_msg_num) TextView mTvMsgNum;
	@InjectView(R.id.ll_back) LinearLayout mLlBack;
	@InjectView(R.id.tv_team_notice) TextView mTvNotice;
	/**
	 * Assigned in init by plain findViewById rather than injection. Being static, it can be
	 * reached from other classes, and each new instance overwrites it.
	 */
	public static TextView mTvTeamPower;
	/**
	 * List order fixes the page index: 0 is AllTeamCityFragment and 1 is FrightingFragment,
	 * matching the switch cases below.
	 */
	private List<Fragment> mList = new ArrayList<Fragment>();
	/**
	 * Stays 0, so the badge stays hidden, unless the launching intent carries a count.
	 */
	private int newMsgNum = 0;
	
	/**
	 * Only onPageSelected acts, so a swipe to a page restyles its label just as a tap does.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int index) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int position) {
			// Reset both labels first so that only the selected one ends up highlighted.
			setDefaultColor();
			switch (position) {
			case 0:
				mTvAllTeam.setTextColor(getResources().getColor(R.color.header_backcolor));
				mTvAllTeam.setBackground(getResources().getDrawable(R.drawable.semi_circle_blue_shape));
				break;
			case 1:
				mTvFighting.setTextColor(getResources().getColor(R.color.header_backcolor));
				mTvFighting.setBackground(getResources().getDrawable(R.drawable.semi_circle_blue_shape));
				break;
			}

		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_same_city);
		// Must run after setContentView, because it looks views up in the inflated layout, and
		// before init, which uses the injected fields.
		ButterKnife.inject(this);
		// A missing extra yields 0, which hides the badge.
		newMsgNum = getIntent().getIntExtra("newMsgNum", 0);
		init();
		addFragment();
	}
	
	private void init() {
		mTvTeamPower = (TextView)findViewById(R.id.tv_team_power);
		mLlBack.setOnClickListener(this);
		mLlNewMsg.setOnClickListener(this);
		mTvFighting.setOnClickListener(this);
		mTvAllTeam.setOnClickListener(this);
		mTvNotice.setOnClickListener(this);
		// 1 to 99 shows the number (5 shows "5"), above 99 shows "99+" (150 shows "99+"), and 0 or
		// a negative value hides the badge.
		if (newMsgNum > 0 && newMsgNum <= 99) {
			mTvMsgNum.setVisibility(View.VISIBLE);
			mTvMsgNum.setText(String.valueOf(newMsgNum));
		} else if (newMsgNum > 99) {
			mTvMsgNum.setVisibility(View.VISIBLE);
			mTvMsgNum.setText(String.valueOf("99+"));
		} else {
			mTvMsgNum.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 加载页面
	 */
	private void addFragment() {

		allTeam = new AllTeamCityFragment();
		frightTeam = new FrightingFragment();
		mList.add(allTeam);
		mList.add(frightTeam);
		// The adapter gets the same list, so a page position equals its list index.
		mViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), mList));
		mViewPager.setCurrentItem(0);
		mViewPager.setOffscreenPageLimit(0);
		// Attached after setCurrentItem(0), so the initial selection does not pass through the
		// listener and no label is restyled here.
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());	
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.tv_all_team:
			setDefaultColor();
			// A page change also fires onPageSelected, which repeats this same styling; false
			// makes it jump without a scroll animation.
			mViewPager.setCurrentItem(0, false);
			mTvAllTeam.setTextColor(getResources().getColor(R.color.header_backcolor));
			mTvAllTeam.setBackground(getResources().getDrawable(R.drawable.semi_circle_blue_shape));
			break;
		case R.id.tv_fighting:
			setDefaultColor();
			mViewPager.setCurrentItem(1, false);
			mTvFighting.setTextColor(getResources().getColor(R.color.header_backcolor));
			mTvFighting.setBackground(getResources().getDrawable(R.drawable.semi_circle_blue_shape));
			break;
		// Opens the message list; the badge count is left as it is.
		case R.id.ll_new_message:
			Intent intent = new Intent();
			intent.setClass(this, NewMessageListActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_team_notice:
			startActivity(new Intent(this, MyFightListActivity.class));
			break;
		}
	}
	
	/**
	 * Puts both labels into the unselected look, white text on the red shape; each caller then
	 * highlights one label.
	 */
	private void setDefaultColor() {
		mTvFighting.setTextColor(getResources().getColor(R.color.white));
		mTvAllTeam.setTextColor(getResources().getColor(R.color.white));
		mTvAllTeam.setBackground(getResources().getDrawable(R.drawable.semi_circle_red_shape));
		mTvFighting.setBackground(getResources().getDrawable(R.drawable.semi_circle_red_shape));
	}
}
