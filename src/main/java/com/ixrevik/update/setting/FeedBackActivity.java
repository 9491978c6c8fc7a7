/*
 * Shows a two-tab screen in which a ViewPager holds the feedback fragment and the FAQ fragment, a
 * TabLayout is linked to the pager, and the "page" extra picks the tab shown first. Callers build
 * that intent with getStartIntent.
 */
package com.ixrevik.update.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.fragment.BaseFragment;
import com.ixrevik.update.setting.adapter.FeedBackVPAdapter;
import com.ixrevik.update.setting.fragment.FAQFragment;
import com.ixrevik.update.setting.fragment.FeedBackFragment;

import java.util.ArrayList;

public class FeedBackActivity extends BaseActivity {

	@InjectView(R.id.ll_top)
	LinearLayout llTop;
	@InjectView(R.id.tv_title_center)
	TextView tvTitle;
	@InjectView(R.id.tab_feed_back)
	TabLayout tabFeedBack;
	@InjectView(R.id.vp_feed_back)
	ViewPager vpFeedBack;
	private int page;

	/**
	 * Titles line up by index with mFragments: 0 is the feedback page and 1 the FAQ page.
	 */
	private String[] mTitles = new String[]{"我的意见", "常见问题"};//tab下面的文字
	private ArrayList<BaseFragment> mFragments = new ArrayList<>();

	private FeedBackVPAdapter feedBackAdapter;

	/**
	 * A page of 0 opens the feedback tab and 1 the FAQ tab.
	 */
	public static Intent getStartIntent(Context context, int page) {
		Intent intent = new Intent(context, FeedBackActivity.class);
		intent.putExtra("page",page);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);
		// Injection must follow setContentView, since the views are looked up in the layout it
		// inflates.
		ButterKnife.inject(this);
		tvTitle.setText("产品反馈");
		// Defaults to 0, the feedback tab, when the extra is missing.
		page = getIntent().getIntExtra("page",0);

		mFragments.add(new FeedBackFragment());
		mFragments.add(new FAQFragment());

		feedBackAdapter = new FeedBackVPAdapter(getSupportFragmentManager());
		feedBackAdapter.setTitles(mTitles);
		feedBackAdapter.setFragments(mFragments);
		// ViewPager设置适配器
		vpFeedBack.setAdapter(feedBackAdapter);
		// Runs after setAdapter, because the pager has no pages to select before that.
		vpFeedBack.setCurrentItem(page);
		// TabLayout的设置
		tabFeedBack.setupWithViewPager(vpFeedBack);
	}

	@OnClick(R.id.iv_title_left)
	public void onViewClicked() {
		finish();
	}

}
