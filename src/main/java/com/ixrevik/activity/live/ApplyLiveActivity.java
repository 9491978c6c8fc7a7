/*
 * Shows a confirmation form for a live-stream application, prefilled from the extras that
 * ApplyLiveNoticeActivity sends, and submits it to the server. A click on confirm reads back the
 * trimmed text, checkNull checks the fields in order, and publish sends an "addmatchvideoapply"
 * request through LoadDataUtils with what code 16. The handler receives that code and closes the
 * notice screen through its static instance, then closes this screen.
 */
package com.ixrevik.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.TeamFee;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ToastUtils;

public class ApplyLiveActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.et_apply_name)
    EditText mEtName;
    @InjectView(R.id.et_apply_phone)
    EditText mEtPhone;
    @InjectView(R.id.et_apply_address)
    EditText mEtAddress;
    @InjectView(R.id.btn_confirm_apply)
    Button mBtApply;

    /**
     * These hold the form values. onCreate fills them from the extras, and each confirm click
     * overwrites them with the edited, trimmed text before validation.
     */
    private String applyName;
    private String applyPhone;
    private String applyAddress;
    private String matchId;
    private String teamId;
    private String memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_apply_live);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        applyName = intent.getStringExtra("userName");
        applyPhone = intent.getStringExtra("phoneNo");
        applyAddress = intent.getStringExtra("matchAddress");
        matchId = intent.getStringExtra("matchId");
        // Team and member ids come from DataHelper, not from the intent, and publish sends them
        // with the application.
        teamId = DataHelper.getTeamId(this);
        memberId = DataHelper.getMemberId(this);

        mEtName.setText(applyName);
        mEtPhone.setText(applyPhone);
        mEtAddress.setText(applyAddress);

        setListener();

    }

    private void setListener() {
        mTvTitle.setText("确认信息");
        mFlBack.setOnClickListener(this);
        mBtApply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_confirm_apply:
                // Trimming makes a field that holds only spaces count as empty: "  " becomes ""
                // and shows that field's prompt.
                applyName = mEtName.getText().toString().trim();
                applyPhone = mEtPhone.getText().toString().trim();
                applyAddress = mEtAddress.getText().toString().trim();
                checkNull();
                break;
        }
    }

    /**
     * Checks name, phone and address in that order and shows a toast only for the first empty one.
     * The phone format is checked only after all three are filled, and publish runs only when
     * checked accepts the number.
     */
    private void checkNull() {
        if (applyName != null && !applyName.equals("")) {
            if (applyPhone != null && !applyPhone.equals("")) {
                if (applyAddress != null && !applyAddress.equals("")) {
                    if (checked(applyPhone)) {
                        publish();
                    } else {
                        ToastUtils.showShort(this, "请输入正确手机号码");
                    }
                } else {
                    ToastUtils.showShort(this, "请输入比赛地点");
                }
            } else {
                ToastUtils.showShort(this, "请输入手机号码");
            }
        } else {
            ToastUtils.showShort(this, "请输入申请人姓名");
        }
    }

    /**
     * Acts only on what code 16, the code that publish hands to LoadDataUtils. The notice screen
     * is finished first, so the user goes back past both screens instead of landing on the notice
     * page.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    //finish applyLiveNoticeActivity
                    if (ApplyLiveNoticeActivity.instance != null) {
                        ApplyLiveNoticeActivity.instance.finish();
                    }
                    ApplyLiveActivity.this.finish();
                    break;
            }
        }

    };

    /**
     * Puts the stored ids and the validated form values into a TeamFee body under a header that
     * names the service. matchId is sent exactly as it came from the notice screen's extras.
     */
    private void publish() {
        ReqTeamFee bean = new ReqTeamFee();
        TeamFee body = new TeamFee();
        ReqHeader header = new ReqHeader();
        header.setServicename("addmatchvideoapply");
        body.setMemberId(memberId);
        body.setTeamId(teamId);
        body.setUserName(applyName);
        body.setAddress(applyAddress);
        body.setMatchId(matchId);
        body.setPhoneNo(applyPhone);
        bean.setHeader(header);
        bean.setBody(body);
        new LoadDataUtils(ApplyLiveActivity.this, handler, 16, true)
                .requestData(bean);
    }

}
