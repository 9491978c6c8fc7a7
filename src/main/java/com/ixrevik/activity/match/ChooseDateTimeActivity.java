/*
 * Lets the user pick a date on a calendar view and an hour and minute on two number pickers, then
 * hands them back to the caller as "date" ("yyyy-MM-dd") and "time" ("HH:mm") intent extras. The
 * intent's "tag" extra chooses the result code and the check that must pass before the activity
 * closes. "begin" and "end" have no check. "invite" needs a time at least two hours after now,
 * "value" needs one not before now, and "addInvite"/"editInvitation" need one before the passed
 * "matchTime". Fields left untouched fall back to today, the current hour and minute 00 on
 * confirm.
 */
package com.ixrevik.activity.match;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.calendar.CalendarView;
import com.ixrevik.view.calendar.ClickDataListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ChooseDateTimeActivity extends BaseActivity implements View.OnClickListener, NumberPicker.Formatter {

    private FrameLayout backLayout;
    private CalendarView calendarView;
    private TextView confirmView;
    private NumberPicker hourPickerView, minutePickerView;
    /**
     * mHour and mMinute hold the picker choices; the current* fields are a snapshot of the clock
     * taken once in onCreate.
     */
    private int mMonthTemp, mHour, mMinute, currentHour, currentMinute;
    private String mMonth, mDay, mTime, mDate, hour, minute, formatMinut, currentDate, currentTime, tag,matchTime;
    /**
     * The scroll flags record whether each picker was moved. isFinish is written by the check
     * methods and read right after them in finishContent.
     */
    private boolean hourScroll = false, minScroll = false,isFinish=false;

    /**
     * Six labels, "00" to "50" in steps of ten, shown by the minute picker; the picker value is
     * the index into this array.
     */
    String[] step = new String[6];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_date_time);

        // tag is dereferenced here and in finishContent, so the caller must pass it.
        tag = getIntent().getStringExtra("tag");
        // matchTime is only read for these two tags, where it is the upper bound given to
        // compareTime.
        if (tag.equals("addInvite")) {
            matchTime = getIntent().getStringExtra("matchTime");
        }else if (tag.equals("editInvitation")){
            matchTime = getIntent().getStringExtra("matchTime");
        }
        // Must run before initPicker, which starts the hour picker at currentHour.
        getCurrentTime();
        initPicker();

        backLayout = (FrameLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);

        calendarView = (CalendarView) findViewById(R.id.calendar);
        calendarView.setClickDataListener(new ClickDataListener() {
            @Override
            public void clickData(String year, String month, String day) {
                // Month and day arrive as strings and are zero-padded so mDate fits "yyyy-MM-dd",
                // e.g. "3" and "7" become "03" and "07".
                mMonthTemp = Integer.parseInt(month);
                if (mMonthTemp > 0 && mMonthTemp < 10) {
                    mMonth = "0" + mMonthTemp;
                } else {
                    mMonth = String.valueOf(mMonthTemp);
                }
                int day_temp = Integer.parseInt(day);
                if (day_temp > 0 && day_temp < 10) {
                    mDay = "0" + day_temp;
                } else {
                    mDay = String.valueOf(day_temp);
                }
                mDate = year + "-" + mMonth + "-" + mDay;
            }
        });

        confirmView = (TextView) findViewById(R.id.confirm);
        confirmView.setOnClickListener(this);
    }

    private void initPicker() {
        hourPickerView = (NumberPicker) findViewById(R.id.hour_picker);
        minutePickerView = (NumberPicker) findViewById(R.id.minute_picker);

        //设置时间，格式为HH
        hourPickerView.setFormatter(this);
        //设置小时的最大值为23
        hourPickerView.setMaxValue(23);
        //设置小时的最小值为0
        hourPickerView.setMinValue(0);
        //设置当前值为当前系统时间的时钟
        hourPickerView.setValue(currentHour);
        //设置滚动监听器
        hourPickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mHour = newVal;
                hourScroll = true;
            }
        });

        minutePickerView.setFormatter(this);
        // The minute picker's values 0 to 5 are indexes; setDisplayedValues below shows the step
        // labels instead of the formatter output.
        minutePickerView.setMaxValue(5);
        minutePickerView.setMinValue(0);
        for (int i = 0; i < step.length; i++) {
            String time = String.valueOf(i * 10);
            // i * 10 gives "0", padded to "00"; 10 to 50 already have two digits.
            step[i] = time.length() < 2 ? "0" + time : time;
        }
        minutePickerView.setDisplayedValues(step);
        minutePickerView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Turns the index back into minutes, e.g. index 3 gives "30" and then 30.
                mMinute = Integer.parseInt(step[newVal]);
                minScroll = true;
            }
        });
    }

    private void getCurrentTime() {
        Calendar c = Calendar.getInstance();
        currentHour = c.get(Calendar.HOUR_OF_DAY);
        currentMinute = c.get(Calendar.MINUTE);
        // Calendar.MONTH counts from zero, hence the +1.
        currentDate = c.get(Calendar.YEAR) + "-" + formatTime(c.get(Calendar.MONTH) + 1) + "-" + formatTime(c.get(Calendar.DAY_OF_MONTH));
        currentTime = formatTime(currentHour) + ":" + formatTime(currentMinute);
    }

    private String formatTime(int t) {
        // Pads to two digits, e.g. 5 gives "05" and 14 stays "14".
        return t >= 10 ? t + "" : "0" + t;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // No calendar click means today's date.
                if (mDate == null || mDate.equals("")) {
                    mDate = currentDate;
                }
                if (!hourScroll) {
                    mHour = currentHour;
                }
                // An unmoved minute picker counts as minute 0, matching its first label "00".
                if (!minScroll) {
                    mMinute = 0;
                }
                mTime = formatTime(mHour) + ":" + formatTime(mMinute);
                finishContent(mDate, mTime);
                break;
        }
    }

    private void finishContent(String date, String time) {
        Intent intent = new Intent();
        intent.putExtra("date", date);
        intent.putExtra("time", time);
        // Result codes are 2 for "begin" and "invite", 3 for "end" and "value", and 1 for the two
        // invitation tags. Any other tag neither sets a result nor finishes.
        if (tag.equals("begin")) {
            setResult(2, intent);
            finish();
        } else if (tag.equals("end")) {
            setResult(3, intent);
            finish();
        } else if (tag.equals("invite")) {
            // Compares against the time taken in onCreate, not the time of the confirm click.
            differenceTime(date + " " + time, currentDate + " " + currentTime);
            if (isFinish){
                setResult(2, intent);
                finish();
            }
        }else if (tag.equals("value")){
            differenceTimeNew(date + " " + time, currentDate + " " + currentTime);
            if (isFinish){
                setResult(3, intent);
                finish();
            }
        }else if(tag.equals("addInvite")){
            compareTime(date + " " + time,matchTime);
            if (isFinish){
                setResult(1, intent);
                finish();
            }
        }else if(tag.equals("editInvitation")){
            compareTime(date + " " + time,matchTime);
            if (isFinish){
                setResult(1, intent);
                finish();
            }
        }
    }


    /**
     * Sets isFinish to true only when endTime is strictly earlier than beginTime; equal times fail
     * and show the toast. If either string fails to parse, isFinish keeps its earlier value and no
     * toast appears.
     */
    private void compareTime(String endTime,String beginTime){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date endDate = null;
        Date beginDate = null;
        try {
            endDate = df.parse(endTime);
            beginDate = df.parse(beginTime);
            long diff = beginDate.getTime() - endDate.getTime();
            if (diff > 0) {
                isFinish=true;
            } else {
                isFinish=false;
                ToastUtils.showShort(ChooseDateTimeActivity.this, "选择的时间不能超过比赛开始时间");
            }
        }catch (Exception e){
            //异常
        }
    }

    /**
     * 和当前时间比较，结果必须要>2小时，否则toast提示
     *
     * @param time1
     * @param time2
     */
    private void differenceTime(String time1, String time2) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1 = null;
        Date d2 = null;
        try {
            Calendar cal = new GregorianCalendar();
            d1 = df.parse(time1);
            d2 = df.parse(time2);
            cal.setTime(d2);
            // Adds two hours to the snapshot, e.g. 13:05 becomes 15:05. A choice of 15:05 gives
            // diff 0 and passes, while 15:00 gives a positive diff and fails.
            cal.add(Calendar.HOUR, 2);
            Date newCur = cal.getTime();
            long diff = newCur.getTime() - d1.getTime();
            if (diff > 0) {
                isFinish=false;
                ToastUtils.showShort(ChooseDateTimeActivity.this, "比赛时间必须为2小时以后哦！");
            } else {
                isFinish=true;
            }
        } catch (Exception e) {
        }
    }


    /**
     * 和系统当前时间比较结果必须>0，否则toast提示
     *
     * @param time1
     * @param time2
     */
    private void differenceTimeNew(String time1, String time2) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = df.parse(time1);
            d2 = df.parse(time2);
            // A choice equal to the snapshot gives diff 0 and passes; any earlier minute fails.
            long diff = d2.getTime() - d1.getTime();
            if (diff > 0) {
                isFinish=false;
                ToastUtils.showShort(ChooseDateTimeActivity.this, "选择的时间不能低于当前系统时间!");
            } else {
                isFinish=true;
            }
        } catch (Exception e) {
            //异常
        }
    }

    @Override
    public String format(int value) {
        return value >= 10 ? value + "" : "0" + value;
    }
}
