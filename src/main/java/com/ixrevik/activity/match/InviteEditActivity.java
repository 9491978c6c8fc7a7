/*
 * Collects the first part of a match invitation: team size, venue, start time, invitation end
 * time, cost and a message, then hands them to InviteEditNextActivity. Taps on the rows go through
 * onClick, which opens a bottom picker dialog for the team size or starts child activities for
 * venue and times. Their answers come back through onActivityResult, keyed on the result code.
 * Start and end times are compared as "yyyy-MM-dd HH:mm" strings in compareTime, against a
 * current-time stamp taken in onResume, and the end time is filled in or rejected from that. The
 * Next button runs checkNull, which only proceeds once the four required fields show text.
 */
package com.ixrevik.activity.match;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.PickView;
import com.ixrevik.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InviteEditActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.tv_tittle)
    TextView mTvTittle;
    @InjectView(R.id.ll_inviiteEdit_selectType)
    LinearLayout mLlSelectType;
    @InjectView(R.id.tv_inviteEdit_selectType)
    TextView mTvSelectType;
    @InjectView(R.id.tv_inviteEdit_selectAddress)
    TextView mTvSelectAddress;
    @InjectView(R.id.ll_inviiteEdit_selectTime)
    LinearLayout mLlSelectTime;
    @InjectView(R.id.tv_inviteEdit_selectTime)
    TextView mTvSelectTime;
    @InjectView(R.id.ll_inviteEdit_selectAddress)
    LinearLayout mLlSelectAddress;
    @InjectView(R.id.et_inviteEdit_coast)
    EditText mEtCoast;
    @InjectView(R.id.et_inviteEdit_leaveMessage)
    EditText mEtLeaveMsg;
    @InjectView(R.id.bt_inviteEdit_next)
    Button mBtNext;
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.ll_match_end_time_layout)
    LinearLayout mLlSelectEndTime;
    @InjectView(R.id.tv_match_end_time)
    TextView mTvSelectEndTime;

    /**
     * Team-size labels shown in the picker, filled in onCreate; their order fixes the picker
     * indices and the fallback to the first entry.
     */
    private List<String> mList;
    /**
     * Number string sent onward, set from matchType when the picker is confirmed: a size label
     * gives its digits, the last option gives "0" and anything else "-1", which is also the value
     * before any choice.
     */
    private String matchNum = "-1";
    private String matchType = "";//用户选择的类型
    private String addressId = "";
    private String addressName = "";
    private String matchTime = "";
    private int year;
    private int month;
    private int day;
    /**
     * Formatted in the same pattern that compareTime parses, so the two strings can be compared.
     */
    private String currentTime;//  获取当前时间
    private int hour;
    private int minute;

    /**
     * Last end time returned by the end-time picker, as date and time joined by a space.
     */
    private String valueTime;
    private Dialog dialog;
    /**
     * Used both as the request code when launching the child and as the result code matched in
     * onActivityResult; the end-time picker uses the literal 3 for both.
     */
    private static final int INVITEADDRESS = 1;//选择比赛地点
    private static final int INVITETIME = 2;//选择比赛时间

    /**
     * Set to the newest activity on each onCreate; nothing here clears it.
     */
    public static InviteEditActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_edit);
        // Injection has to come before any use of the view fields, including the title text and
        // initListener below.
        ButterKnife.inject(this);
        instance = this;
        mTvTittle.setText("填写邀请");
        mList = new ArrayList<>();
        mList.add("5人制");
        mList.add("7人制");
        mList.add("8人制");
        mList.add("9人制");
        mList.add("11人制");
        mList.add("其他");
        initListener();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here gives a new stamp each time the screen comes back to the foreground;
        // because onActivityResult is delivered just before onResume, compareTime sees the stamp
        // from the previous resume.
        getCurrentTime();
    }

    private void getCurrentTime() {
        CalculationTime mTime = new CalculationTime();
        mTime.getCurrentDate();
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Values are padded by formatTime, so month index 2 becomes "03", and hour 9 with minute 5
        // becomes "09:05".
        month = calendar.get(Calendar.MONTH) + 1;//  注意 Jan. == 0
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        currentTime = year + "-" + formatTime(month) + "-" + formatTime(day) + " " + formatTime(hour)
                + ":" + formatTime(minute);
    }

    /**
     * Pads values below ten with a leading zero: 7 gives "07", 12 gives "12".
     */
    private String formatTime(int t) {
        if (t >= 10) {
            return t + "";
        } else {
            return "0" + t;
        }
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mLlSelectType.setOnClickListener(this);
        mLlSelectAddress.setOnClickListener(this);
        mLlSelectTime.setOnClickListener(this);
        mLlSelectEndTime.setOnClickListener(this);
        mBtNext.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens when the child returns no Intent. The switch is on resultCode, so each
        // child has to set the matching code: 1 for the venue, 2 for the start time, 3 for the end
        // time.
        if (data != null) {
            switch (resultCode) {
                case INVITEADDRESS://比赛地点返回
                    addressName = data.getStringExtra("resultAddressName");
                    addressId = data.getStringExtra("resultAddressID");
                    mTvSelectAddress.setText(addressName);
                    break;
                case INVITETIME://比赛时间返回
                    // The start time is date and time joined with a space; compareTime then checks
                    // it against the resume stamp and presets or clears the end time.
                    matchTime = data.getStringExtra("date") + " " + data.getStringExtra("time");
                    mTvSelectTime.setText(matchTime);
                    compareTime(matchTime, currentTime, "matchTime");//比赛时间和系统时间比较
                    break;
                case 3:
                    valueTime = data.getStringExtra("date") + " " + data.getStringExtra("time");
                    // With no start time chosen yet, the end time is taken as it is; otherwise it
                    // is checked against the start time.
                    if (mTvSelectTime.getText().toString() == null || 
                            mTvSelectTime.getText().toString().equals("")) {
                        mTvSelectEndTime.setText(valueTime);
                    } else {
                        // The start time goes in as selectTime and the chosen end time as
                        // currentTime, so the difference computed is start minus end.
                        compareTime(mTvSelectTime.getText().toString(), valueTime, "valueTime");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 比较两个时间并更新有效时间
     */
    private void compareTime(String selectTime, String currentTime, String tag) {
        // Both strings have to match this pattern; one that fails to parse, such as an empty
        // string, ends in the empty catch and leaves every view as it was.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date select = df.parse(selectTime);
            Date current = df.parse(currentTime);
            // differentTime is the first time minus the second in milliseconds, and diffDay is the
            // same span in days: a start 12 hours after the stamp gives 43,200,000 ms and 0.5
            // days.
            float differentTime = select.getTime() - current.getTime();
            float diffDay = differentTime / (1000 * 60 * 60 * 24);
            if (differentTime > 0) {
                // A start time less than a day ahead becomes the end time as well; for an end-time
                // check, the chosen end time is shown.
                if (diffDay < 1) {
                    if (tag.equals("valueTime")) {
                        mTvSelectEndTime.setText(currentTime);
                    } else if (tag.equals("matchTime")) {
                        mTvSelectEndTime.setText(selectTime);
                    }
                } else {
                    if (tag.equals("matchTime")) {
                        // Start times a day or more ahead preset the end time to exactly 24 hours
                        // after the moment this runs, formatted like currentTime; a start 36 hours
                        // ahead gives diffDay 1.5 and takes this branch.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DAY_OF_MONTH, +1);
                        int sureYear = calendar.get(Calendar.YEAR);
                        int sureMonth = calendar.get(Calendar.MONTH) + 1;//  注意 Jan. == 0
                        int sureDay = calendar.get(Calendar.DAY_OF_MONTH);
                        int sureHour = calendar.get(Calendar.HOUR_OF_DAY);
                        int sureMinute = calendar.get(Calendar.MINUTE);
                        String sureTime = sureYear + "-" + formatTime(sureMonth) + "-" + formatTime(sureDay) +
                                " " + formatTime(sureHour) + ":" + formatTime(sureMinute);
                        mTvSelectEndTime.setText(sureTime);
                    } else if (tag.equals("valueTime")) {
                        mTvSelectEndTime.setText(currentTime);
                    }
                }
            } else {
                // A start time not after the stamp clears the end time; an end time not before the
                // start time shows a toast and leaves the field unchanged.
                if (tag.equals("matchTime")) {
                    mTvSelectEndTime.setText("");
                } else if (tag.equals("valueTime")) {
                    ToastUtils.showShort(this, "选择的邀请有效期不能超过比赛时间");
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and the request codes passed below have to match the result
        // codes each child sets for onActivityResult to handle them.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_inviiteEdit_selectType:
                dialogShow();
                break;
            case R.id.ll_inviteEdit_selectAddress:
                Intent chooseAddress = new Intent();
                chooseAddress.setClass(this, SearchAddressActivity.class);
                startActivityForResult(chooseAddress, INVITEADDRESS);
                break;
            case R.id.ll_inviiteEdit_selectTime:
                Intent chooseTime = new Intent();
                // The tag extra tells the shared date-time picker which mode to run in; the
                // end-time mode also receives the start time on screen, which is empty if none was
                // chosen.
                chooseTime.putExtra("tag", "invite");
                chooseTime.setClass(this, ChooseDateTimeActivity.class);
                startActivityForResult(chooseTime, INVITETIME);
                break;
            case R.id.ll_match_end_time_layout:
                Intent chooseValueTime = new Intent();
                chooseValueTime.putExtra("tag", "value");
                chooseValueTime.putExtra("matchTime", mTvSelectTime.getText().toString());
                chooseValueTime.setClass(this, ChooseDateTimeActivity.class);
                startActivityForResult(chooseValueTime, 3);
                break;
            case R.id.bt_inviteEdit_next:
                checkNull();
                break;
            default:
                break;
        }
    }

    private void checkNull() {
        // Required fields are checked in screen order, type, venue, start time and end time, and
        // only the first empty one produces a toast; cost and message may stay empty.
        String playerNumber = mTvSelectType.getText().toString().trim();
        String address = mTvSelectAddress.getText().toString().trim();
        String time = mTvSelectTime.getText().toString().trim();
        String valueTime = mTvSelectEndTime.getText().toString().trim();
        String expend = mEtCoast.getText().toString().trim();
        if (expend == null || expend.equals("")) {
            expend = "";
        }
        if (playerNumber == null || playerNumber.equals("")) {
            ToastUtils.showShort(this, "请选择几人制比赛");
        } else {
            if (address == null || address.equals("")) {
                ToastUtils.showShort(this, "请选择比赛地点");
            } else {
                if (time == null || time.equals("")) {
                    ToastUtils.showShort(this, "请选择比赛时间");
                } else {
                    if (valueTime == null || valueTime.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛有效时间");
                    } else {
                        Intent intent = new Intent();
                        // The numeric matchNum goes onward instead of the type label, along with
                        // the venue id kept from the address result.
                        intent.putExtra("matchNum", matchNum);
                        intent.putExtra("matchAddress", address);
                        intent.putExtra("addressID", addressId);
                        intent.putExtra("matchTime", time);
                        intent.putExtra("valueTime", valueTime);
                        intent.putExtra("matchExpend", expend);
                        intent.putExtra("matchRemark", mEtLeaveMsg.getText().toString());
                        intent.setClass(this, InviteEditNextActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * dialog显示
     */
    private void dialogShow() {
        // Builds a fresh dialog on each call and keeps it in the dialog field so the button
        // listeners below can dismiss it.
        View view = LayoutInflater.from(this).inflate(R.layout.select_player_info, null);
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
        PickView mPvPrivence = (PickView) view.findViewById(R.id.privence);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true);
        mTvCancel.setAlpha((float) 0.85);
        mTvSure.setAlpha((float) 0.85);
        dialog.show();

        mPvPrivence.setData(mList);
        // Preselects the entry equal to matchType, or the first one when none matches: with
        // matchType at the third label, indices 0 and 1 set 0, then index 2 is selected and the
        // loop stops.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).equals(matchType)) {
                mPvPrivence.setSelected(i);
                break;
            } else {
                mPvPrivence.setSelected(0);
            }
        }
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is the screen width divided by 1.05, so 1080 pixels gives 1028; it is applied
        // after show, and then the inflated view becomes the content.
        lp.width = (int) (dm.widthPixels / 1.05);
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        mPvPrivence.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // matchType follows every scroll of the picker, before the confirm button is
                // pressed.
                matchType = text;
            }
        });
        /**
         * 保存选择的信息
         */
        mTvSure.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With nothing scrolled yet, confirming takes the first label, which matches the
            // picker's default index 0.
            if (matchType.equals("")) {
                matchType = mList.get(0);
            }
            // Each size label maps to its number string; the last option maps to "0" and an
            // unknown label to "-1".
            if (matchType.equals("5人制")) {
                matchNum = "5";
            } else if (matchType.equals("7人制")) {
                matchNum = "7";
            } else if (matchType.equals("8人制")) {
                matchNum = "8";
            } else if (matchType.equals("9人制")) {
                matchNum = "9";
            } else if (matchType.equals("11人制")) {
                matchNum = "11";
            } else if (matchType.equals("其他")) {
                matchNum = "0";
            } else {
                matchNum = "-1";
            }
            mTvSelectType.setText(matchType);
            dialog.dismiss();
        }
    });
        /**
         * 取消选择
         */
        mTvCancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancel only closes the dialog, so matchNum and the shown type keep their previous
            // values.
            dialog.dismiss();
        }
    });
    }
}
