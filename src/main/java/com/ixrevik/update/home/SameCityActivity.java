package com.ixrevik.update.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.newsamecity.NewMessageListActivity;
import com.ixrevik.newsamecity.adapter.ViewPageAdapter;
import com.ixrevik.update.home.fragment.SameCityAllTeamFragment;
import com.ixrevik.update.home.fragment.SameCityFrightFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城组队界面
 *
 */
public class SameCityActivity extends BaseActivity implements View.OnClickListener {

	// 简单约战
	@InjectView(R.id.tv_fighting)
	TextView mTvFighting;
	// 全城玩家
	@InjectView(R.id.tv_all_team)
	TextView mTvAllTeam;
	// 消息
	@InjectView(R.id.fl_message)
	FrameLayout flMsg;
	// 返回
	@InjectView(R.id.iv_back)
	ImageView ivBack;
	// 我的约战
	@InjectView(R.id.tv_team_notice)
	TextView mTvNotice;
	// fragment切换
	@InjectView(R.id.viewpager)
	ViewPager mViewPager;
	public static TextView  mTvTeamPower;  //  tv_team_power
	//未读消息个数
	@InjectView(R.id.tv_msg_num)
	TextView mTvMsgNum;

	
	//未读消息个数
	private int newMsgNum = 0;
	
	private Fragment allTeam;
	private Fragment frightTeam;
	
	private List<Fragment> mList = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_same_city);
		ButterKnife.inject(this);
		
		newMsgNum = getIntent().getIntExtra("newMsgNum", 0);
		init();
		
		addFragment();
	}

	private void addFragment(){
		
		allTeam = new SameCityAllTeamFragment();
		mList.add(allTeam);
		
		frightTeam = new SameCityFrightFragment();
		mList.add(frightTeam);
		
		mViewPager.setOffscreenPageLimit(1);
		mViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(),mList));
		mViewPager.setCurrentItem(0);
		
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	private void init() {
		mTvTeamPower = (TextView) findViewById(R.id.tv_team_power);
		ivBack.setOnClickListener(this);
		flMsg.setOnClickListener(this);

		mTvFighting.setOnClickListener(this);
		mTvAllTeam.setOnClickListener(this);
		mTvNotice.setOnClickListener(this);
		
		if(newMsgNum > 0 && newMsgNum <= 99){
			mTvMsgNum.setVisibility(View.VISIBLE);
			mTvMsgNum.setText(String.valueOf(newMsgNum));
		}else if(newMsgNum > 99){
			mTvMsgNum.setVisibility(View.VISIBLE);
			mTvMsgNum.setText(String.valueOf("99+"));
		}else{
			mTvMsgNum.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_all_team:
			setDefaultColor();
			mViewPager.setCurrentItem(0,false);
			mTvAllTeam.setTextColor(getResources().getColor(
					R.color.header));
			mTvAllTeam
					.setBackgroundResource(R.drawable.semi_circle_blue_shape);
			break;
		case R.id.tv_fighting:
			setDefaultColor();
			mViewPager.setCurrentItem(1,false);
			mTvFighting.setTextColor(getResources().getColor(R.color.header));
			mTvFighting
					.setBackgroundResource(R.drawable.semi_circle_blue_shape);
			break;
		case R.id.fl_message:
			intent = new Intent();
			intent.setClass(this,NewMessageListActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_team_notice:
			startActivity(new Intent(this, MyFightActivity.class));
			break;

		default:
			break;
		}
	}
	
	private void setDefaultColor(){
		mTvFighting.setTextColor(getResources().getColor(R.color.white));
		mTvAllTeam.setTextColor(getResources().getColor(R.color.white));
		mTvAllTeam.setBackgroundResource(R.drawable.semi_circle_red_shape);
		mTvFighting.setBackgroundResource(R.drawable.semi_circle_red_shape);
	}
	
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int position) {
			setDefaultColor();
			switch (position) {
			case 0:
				mTvAllTeam.setTextColor(getResources().getColor(R.color.header));
				mTvAllTeam.setBackgroundResource(R.drawable.semi_circle_blue_shape);
				break;
			case 1:
				mTvFighting.setTextColor(getResources().getColor(R.color.header));
				mTvFighting.setBackgroundResource(R.drawable.semi_circle_blue_shape);
				break;

			default:
				break;
			}
		}
		
	}
}
