/*
 * Screen for publishing a new match invitation notice or editing an existing one, chosen by the
 * "tag" intent extra. onCreate binds the views, then either fills them from a ZhanShu passed as
 * "fight" or puts the passed phone number into the contact field, and records the current time.
 * Tapping a contact row sets contactType and the contact field's input type. The expiry row opens
 * ChooseDateTimeActivity, and its result is kept only if it is later than the recorded time. The
 * publish button runs checkNull, which validates the fields and calls publish; handler closes the
 * screen when message 16 arrives.
 */
package com.ixrevik.activity.yuezhan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.match.ChooseDateTimeActivity;
import com.ixrevik.bean.CreateFightRequestBean;
import com.ixrevik.bean.RequestHeader;
import com.ixrevik.bean.ZhanShu;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CreateFightNoticeActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.et_match_time)
    EditText mEtMatchTime;
    @InjectView(R.id.et_match_address)
    EditText mEtMatchAddress;
    @InjectView(R.id.ll_contact_phone)
    LinearLayout mLlPhone;
    @InjectView(R.id.tv_phone)
    TextView mTvPhone;
    @InjectView(R.id.iv_phone)
    ImageView mIvPhone;
    @InjectView(R.id.ll_contact_wechat)
    LinearLayout mLlWeChat;
    @InjectView(R.id.tv_wechat)
    TextView mTvWeChat;
    @InjectView(R.id.iv_wechat)
    ImageView mIvWeChat;
    @InjectView(R.id.ll_contact_qq)
    LinearLayout mLlQQ;
    @InjectView(R.id.tv_qq)
    TextView mTvQQ;
    @InjectView(R.id.iv_qq)
    ImageView mIvQQ;
    @InjectView(R.id.et_contact)
    EditText mEtContact;
    @InjectView(R.id.ll_choose_match_value_time)
    LinearLayout mLlValueTime;
    @InjectView(R.id.tv_value_time)
    TextView mTvValueTime;
    @InjectView(R.id.et_match_remark)
    EditText mEtRemark;
    @InjectView(R.id.btn_publish)
    Button mBtnPublish;
    /**
     * checkNull fills these from the views just before publish, and onActivityResult also sets
     * valueTime. currentTime is set once in onCreate, so the expiry is compared against when the
     * screen opened, not when it is published.
     */
    private String matchTime, address, contactNo, remark, valueTime, currentTime;
    /**
     * 1 is phone, 2 WeChat and 3 QQ, matching the rows handled in onClick. The default 1 agrees
     * with the phone input type set in onCreate, and publish sends it as the string "1".
     */
    private int contactType = 1;
    private String tag;//tag : edit (编辑)create(发布)
    /**
     * Set only in edit mode. publish reads its invitation id on the edit path.
     */
    private ZhanShu fightBean;
    /**
     * Case 16 is the same code passed to LoadDataUtils in publish; any other message code is
     * ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    ToastUtils.showShort(CreateFightNoticeActivity.this, "发布成功");
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_fight_notice);
        ButterKnife.inject(this);
        mEtContact.setInputType(InputType.TYPE_CLASS_PHONE);
        mTvTitle.setText("约战公告");
        // Only the exact value "edit" takes the prefill path. Any other value, "create" included,
        // takes the phone path.
        tag = getIntent().getStringExtra("tag");
        if (tag.equals("edit")) {
            fightBean = (ZhanShu) getIntent().getSerializableExtra("fight");
            setDefaultValue();
        } else {
            contactNo = (getIntent().getStringExtra("phone"));
            mEtContact.setText(contactNo);
        }
        currentTime = new CalculationTime().getCurrentTime();
        setListener();
    }

    /**
     * setDefaultColor empties the contact field, so it has to run before the contact number is
     * written back, or the prefilled value would be erased.
     */
    private void setDefaultValue() {
        mEtMatchTime.setText(fightBean.getMatchTime());
        mEtMatchAddress.setText(fightBean.getAddress());
        setDefaultColor();
        mEtContact.setText(fightBean.getContactNo());
        // Stripping ".0" makes a value such as "2.0" compare as "2". Anything other than 1 or 2 is
        // treated as QQ.
        String type = fightBean.getContactType().replace(".0", "");
        if (type.equals("1")) {
            contactType = 1;
            setClickColor(mTvPhone, mIvPhone);
        } else if (type.equals("2")) {
            contactType = 2;
            setClickColor(mTvWeChat, mIvWeChat);
        } else {
            contactType = 3;
            setClickColor(mTvQQ, mIvQQ);
        }
        // Keeps the first 16 characters, the length of the yyyy-MM-dd HH:mm form that
        // differenceTime parses. A string shorter than 16 characters makes substring throw.
        mTvValueTime.setText(fightBean.getExpireDate().substring(0, 16));
        mEtRemark.setText(fightBean.getRemark());
    }

    private void setListener() {
        mFlBack.setOnClickListener(this);
        mLlPhone.setOnClickListener(this);
        mLlWeChat.setOnClickListener(this);
        mLlQQ.setOnClickListener(this);
        mLlValueTime.setOnClickListener(this);
        mBtnPublish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.ll_contact_phone://联系电话
                // Each contact row also clears any contact text already typed, through
                // setDefaultColor. It then sets the keyboard: a phone pad for 1, plain text for
                // WeChat and digits for QQ.
                closeKeyBoard();
                contactType = 1;
                mEtContact.setInputType(InputType.TYPE_CLASS_PHONE);
                setDefaultColor();
                setClickColor(mTvPhone, mIvPhone);
                break;
            case R.id.ll_contact_wechat://微信
                closeKeyBoard();
                contactType = 2;
                mEtContact.setInputType(InputType.TYPE_CLASS_TEXT);
                setDefaultColor();
                setClickColor(mTvWeChat, mIvWeChat);
                break;
            case R.id.ll_contact_qq://qq
                closeKeyBoard();
                contactType = 3;
                mEtContact.setInputType(InputType.TYPE_CLASS_NUMBER);
                setDefaultColor();
                setClickColor(mTvQQ, mIvQQ);
                break;
            case R.id.ll_choose_match_value_time://跳转到选择有效期
                Intent intent = new Intent(this, ChooseDateTimeActivity.class);
                intent.putExtra("tag", "end");
                // Request code 3. onActivityResult switches on the result code, so the chooser's
                // value is taken only when it returns result code 3.
                startActivityForResult(intent, 3);
                break;
            case R.id.btn_publish://发布约战公告
                checkNull();
                break;
        }
    }

    /**
     * Builds a request whose service name and id depend on tag: create sends the team id, while
     * edit sends the original invitation id. The other body fields come from the values checkNull
     * has just read.
     */
    private void publish() {
        CreateFightRequestBean bean = new CreateFightRequestBean();
        RequestHeader header = new RequestHeader();
        ZhanShu body = new ZhanShu();
        if (tag.equals("create")) {
            header.setServicename("addmatchinvitationnew");
            body.setTeamId(DataHelper.getTeamId(this));
        } else if (tag.equals("edit")) {
            header.setServicename("updatemymatchinvitation");
            body.setInvitationId(fightBean.getInvitationId());
        }
        body.setMemberId(DataHelper.getMemberId(this));
        body.setMatchTime(matchTime);
        body.setAddress(address);
        body.setContactType(String.valueOf(contactType));
        body.setContactNo(contactNo);
        body.setExpireDate(valueTime);
        body.setRemark(remark);//备注
        bean.setHeader(header);
        bean.setBody(body);
        // Passing handler with code 16 links the response to the handleMessage case that shows the
        // success toast and finishes the activity.
        new LoadDataUtils(this, handler, 16, true)
                .requestData(bean);

    }

    /**
     * 检查是否填写数据
     */
    private void checkNull() {
        matchTime = mEtMatchTime.getText().toString().trim();
        address = mEtMatchAddress.getText().toString().trim();
        contactNo = mEtContact.getText().toString().trim();
        valueTime = mTvValueTime.getText().toString().trim();
        remark = mEtRemark.getText().toString().trim();
        if (remark == null || remark.equals("")) {
            remark = "";
        }
        // Checks stop at the first empty required field, in the order match time, address,
        // contact, expiry, and show one toast for it. remark is optional and is sent as an empty
        // string when blank.
        if (matchTime == null || matchTime.equals("")) {
            ToastUtils.showShort(this, "请输入比赛时间");
        } else if (address == null || address.equals("")) {
            ToastUtils.showShort(this, "请输入比赛地点");
        } else if (contactNo == null || contactNo.equals("")) {
            ToastUtils.showShort(this, "请输入联系方式");
        } else if (valueTime == null || valueTime.equals("")) {
            ToastUtils.showShort(this, "请输入有效期");
        } else {
            // Only the phone type has its format checked, through checked(contactNo). WeChat and
            // QQ values are published as typed.
            if (contactType == 1) {
                if (checked(contactNo)) {
                    publish();
                } else {
                    ToastUtils.showShort(this, "请输入正确手机号码");
                }
            } else {
                publish();
            }

        }
    }

    /**
     * 设置默认点击的颜色
     */
    private void setDefaultColor() {
        // Resets all three rows to the unselected look and empties the contact field. Callers then
        // highlight the chosen row with setClickColor.
        mEtContact.setText("");
        mIvPhone.setImageResource(R.mipmap.select_on);
        mIvWeChat.setImageResource(R.mipmap.select_on);
        mIvQQ.setImageResource(R.mipmap.select_on);
        mTvPhone.setTextColor(getResources().getColor(R.color.black_overlay));
        mTvWeChat.setTextColor(getResources().getColor(R.color.black_overlay));
        mTvQQ.setTextColor(getResources().getColor(R.color.black_overlay));
    }

    /**
     * 设置点击的颜色
     */
    private void setClickColor(TextView tv, ImageView iv) {
        // Here the select_off image marks the selected row, while setDefaultColor uses select_on
        // for unselected rows.
        tv.setTextColor(getResources().getColor(R.color.header));
        iv.setImageResource(R.mipmap.select_off);
    }

    /**
     * 关闭键盘
     */
    private void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window can supply the token; the contact field is used because inject
        // always binds it.
        imm.hideSoftInputFromWindow(mEtContact.getWindowToken(), 0);
    }

    /**
     * 打开键盘
     */
    private void openKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With a null data intent nothing changes, and the previously shown expiry stays.
        if (data != null) {
            switch (resultCode) {
                case 3://结束时间
                    // Joins the date and time with a space, so differenceTime can parse them only
                    // if the chooser returns yyyy-MM-dd and HH:mm parts.
                    valueTime = data.getStringExtra("date") + " " + data.getStringExtra("time");
                    differenceTime(currentTime, valueTime);
                    // A rejected choice clears valueTime but leaves mTvValueTime unchanged.
                    // checkNull later reads the text view, not this field.
                    if (isEnd) {
                        mTvValueTime.setText(valueTime);
                    } else {
                        valueTime = "";
                        ToastUtils.showShort(this, "有效期不能小于当前时间");
                    }
                    break;
            }
        }
    }

    /**
     * Holds the result of the latest differenceTime call, which onActivityResult reads right after
     * making it.
     */
    private boolean isEnd = false;

    /**
     * 判断两个时间的大小
     */
    private void differenceTime(String matchBeginTime, String matchEndTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date begin = df.parse(matchBeginTime);
            Date end = df.parse(matchEndTime);
            // Only a strictly later end counts, so an expiry equal to the current minute gives
            // false. If either string fails to parse, the exception is caught and isEnd keeps its
            // previous value.
            if (end.getTime() > begin.getTime()) {
                isEnd = true;
            } else {
                isEnd = false;
            }
        } catch (Exception e) {
        }
    }
}
