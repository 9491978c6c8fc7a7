/*
 * Lets the user pick a date on a calendar and returns it to the caller as the "chooseTime" extra
 * in yyyy-MM-dd form. The result code is taken from the incoming "code" extra. Today's date is
 * computed in onCreate and used if the user confirms without tapping a day.
 */
package com.ixrevik.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.view.calendar.CalendarView;
import com.ixrevik.view.calendar.ClickDataListener;

import java.util.Calendar;

public class RankChooseTimeActivity extends BaseActivity implements
		View.OnClickListener {

	@InjectView(R.id.back)
	FrameLayout mFlBack;
	@InjectView(R.id.tv_tittle)
	TextView mTvTitle;
	@InjectView(R.id.calendar)
	CalendarView calendarView;
	@InjectView(R.id.btn_confirm)
	Button mBtnConfirm;
	private String chooseTime; // 选择的时间
	private String currentTime; // 当前时间
	/**
	 * Read from the "code" extra, defaulting to 0, and passed unchanged as the result code.
	 */
	private int resCode; // 返回码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rank_choose_time);

		ButterKnife.inject(this);

		getCurrentTime();
		resCode = getIntent().getIntExtra("code", 0);
		setTitle();
		initListener();

	}

	private void initListener() {
		mFlBack.setOnClickListener(this);
		mBtnConfirm.setOnClickListener(this);
		calendarView.setClickDataListener(new ClickDataListener() {

			@Override
			public void clickData(String year, String month, String day) {
				// Example: month "3" and day "7" give year + "-03-07".
				int m = Integer.parseInt(month);
				int d = Integer.parseInt(day);
				chooseTime = year + "-" + formatTime(m) + "-"
						+ formatTime(d);
			}
		});
	}

	/**
	 * 获取当前时间
	 */
	private void getCurrentTime() {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence the +1.
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		currentTime = year + "-" + formatTime(month) + "-"
				+ formatTime(day);
	}
	
	/**
	 * 如果值小于10就在前面多加了一个零
	 */
	private String formatTime(int t) {
		// 7 becomes "07"; 12 stays "12".
		String time = (t >= 10) ? t + "" : "0" + t;
		return time;
	}

	/**
	 * 设置标题
	 */
	private void setTitle() {
		mTvTitle.setText("选择时间");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_confirm:
			// Falls back to the date captured at creation, not the date at the moment of the
			// click.
			if (chooseTime == null || chooseTime.equals("")) {
				chooseTime = currentTime;
			}
			Intent intent = new Intent();
			intent.putExtra("chooseTime", chooseTime);
			setResult(resCode, intent);
			finish();
			break;
		}
	}
}
