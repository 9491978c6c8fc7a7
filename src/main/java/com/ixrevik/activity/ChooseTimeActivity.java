/*
 * Lets the user pick a day on a CalendarView and returns it to the calling screen. Tapping a day
 * calls clickData, which joins year, month and day with hyphens, stores the text under "date",
 * sets result code 16 and finishes; the back button finishes with no result set.
 */
package com.ixrevik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.ixrevik.R;
import com.ixrevik.view.calendar.CalendarView;
import com.ixrevik.view.calendar.ClickDataListener;

public class ChooseTimeActivity extends BaseActivity implements View.OnClickListener, ClickDataListener {
    private FrameLayout mFlBack;
    private CalendarView calendarView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_time);
        calendarView = (CalendarView) findViewById(R.id.calendar);
        mFlBack = (FrameLayout) findViewById(R.id.back);
        mFlBack.setOnClickListener(this);
        calendarView.setClickDataListener(this);
    }

    @Override
    public void clickData(String year, String month, String day) {
        // The parts are joined exactly as the calendar passes them, with no zero padding added, so
        // single-digit parts such as "7" stay one digit.
        String date = year + "-" + month + "-" + day ;
        Intent intent = new Intent();
        intent.putExtra("date", date);
        // Result code 16 is used instead of RESULT_OK, so the caller must check for 16 in
        // onActivityResult.
        setResult(16, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                // No setResult here, so the caller receives the default RESULT_CANCELED and no
                // "date" extra.
                finish();
                break;
            default:
                break;
        }
    }
}
