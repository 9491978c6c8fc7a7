/*
 * Builds its whole layout in code: a title row with two month-turning cells, a weekday header
 * starting on Sunday, and a fixed 6×7 grid of day cells. init lays everything out and shows the
 * current month. turnMonth moves mYear and mMonth by whole months, and clickDay records a
 * selection. Both then redraw through showMonth, which refills every cell's text, tag, click state
 * and colors. Each filled cell's tag holds its day number, and that tag is what a tap reads.
 */
package com.ixrevik.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 日历: one month at a time, "上月"/"下月" above the grid turn the month. A tap on a day marks it
 * and passes year, month (1 to 12) and day, unpadded, to the ClickDataListener. It opens on the
 * current month.
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_TODAY = 0xFFE53935;
    private static final int COLOR_SELECTED_BG = 0xFFBBDEFB;

    private TextView mTitleView;
    /**
     * Six rows of seven cells fit any month: a 31-day month starting on a Saturday uses cells 6 to
     * 36.
     */
    private final TextView[] mDayViews = new TextView[42];
    // 当前显示的年月, month from 1 to 12
    private int mYear;
    private int mMonth;
    /**
     * These start at 0, so no displayed month matches until a day is tapped.
     */
    private int mSelectedYear;
    private int mSelectedMonth;
    private int mSelectedDay;
    private ClickDataListener mClickDataListener;

    public CalendarView(Context context) {
        super(context);
        init(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        int padding = Math.round(10 * getResources().getDisplayMetrics().density);

        LinearLayout titleRow = new LinearLayout(context);
        TextView preView = createCell(context, "上月", padding);
        mTitleView = createCell(context, "", padding);
        TextView nextView = createCell(context, "下月", padding);
        // Weights of 1:2:1 give the title half of the row.
        titleRow.addView(preView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        titleRow.addView(mTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        titleRow.addView(nextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        preView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                turnMonth(-1);
            }
        });
        nextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                turnMonth(1);
            }
        });

        LinearLayout weekRow = new LinearLayout(context);
        for (String week : WEEK) {
            weekRow.addView(createCell(context, week, padding), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < 6; row++) {
            LinearLayout dayRow = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView dayView = createCell(context, "", padding);
                dayView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cells outside the month carry no day
                        if (v.getTag() != null) {
                            clickDay((Integer) v.getTag());
                        }
                    }
                });
                // The cell index is row * 7 + col, the same order in which showMonth fills the
                // cells.
                mDayViews[row * 7 + col] = dayView;
                dayRow.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(dayRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1 here and the -1 wherever a Calendar is set.
        mMonth = today.get(Calendar.MONTH) + 1;
        showMonth();
    }

    private TextView createCell(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(COLOR_TEXT);
        view.setPadding(0, padding, 0, padding);
        view.setText(text);
        return view;
    }

    public void setClickDataListener(ClickDataListener listener) {
        mClickDataListener = listener;
    }

    private void turnMonth(int step) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, so set() gives the 1st at midnight. Starting from day 1
        // means add() never has to shorten the day, and the year rolls over: December with step 1
        // becomes January of the next year.
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        calendar.add(Calendar.MONTH, step);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        showMonth();
    }

    private void clickDay(int day) {
        mSelectedYear = mYear;
        mSelectedMonth = mMonth;
        mSelectedDay = day;
        // Redraws the grid so the new selection is highlighted and the earlier one is cleared.
        showMonth();
        if (mClickDataListener != null) {
            // The displayed year and month sent here are equal to the selection just stored.
            mClickDataListener.clickData(String.valueOf(mYear), String.valueOf(mMonth), String.valueOf(day));
        }
    }

    /**
     * 填充当前年月: the first row starts on the Sunday on or before the 1st.
     */
    private void showMonth() {
        mTitleView.setText(mYear + "年" + mMonth + "月");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so this counts the blank cells before
        // the 1st: a month that begins on a Wednesday gives 3.
        int firstCell = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == mYear && today.get(Calendar.MONTH) + 1 == mMonth;
        boolean selectedMonth = mSelectedYear == mYear && mSelectedMonth == mMonth;
        for (int i = 0; i < mDayViews.length; i++) {
            TextView dayView = mDayViews[i];
            // Continuing that example, cell 3 holds day 1 and cell 33 holds day 31. Cells outside
            // 1..days are blanked.
            int day = i - firstCell + 1;
            if (day < 1 || day > days) {
                dayView.setText("");
                dayView.setTag(null);
                // Not clickable, so the cell ignores taps. The null tag is a second guard in the
                // listener.
                dayView.setClickable(false);
                dayView.setBackgroundColor(0);
                continue;
            }
            dayView.setText(String.valueOf(day));
            dayView.setTag(day);
            dayView.setClickable(true);
            dayView.setTextColor(thisMonth && day == today.get(Calendar.DAY_OF_MONTH) ? COLOR_TODAY : COLOR_TEXT);
            // The background is set on every filled cell, so a highlight from another month or an
            // earlier pick never stays behind.
            dayView.setBackgroundColor(selectedMonth && day == mSelectedDay ? COLOR_SELECTED_BG : 0);
        }
    }
}
