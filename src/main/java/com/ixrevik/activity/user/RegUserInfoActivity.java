/*
 * Signs up a new user in three server steps that are chained through one Handler. Requesting a
 * code checks the phone number, sends a "regcode" request and starts a 60 second countdown that
 * locks the code button. Pressing register checks the fields in turn and then sends a verification
 * request, and the verify reply (0x100) triggers the registration request. The registration reply
 * (0x10) stores the memberId and opens the next screen according to the role switch.
 */
package com.ixrevik.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.activity.team.AddTeamActivity;
import com.ixrevik.bean.GetCodeRequestBean;
import com.ixrevik.bean.RegisterRequsetBean;
import com.ixrevik.bean.RegisterResponseBean;
import com.ixrevik.bean.VerifyCodeRequestBean;
import com.ixrevik.network.GetCodeMethod;
import com.ixrevik.network.VerifyCodeMethod;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户注册界面
 */
public class RegUserInfoActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout backLayout;
    private EditText userPhoneView;
    private EditText userNameView;
    private EditText userPassView;
    private EditText userPlayerNumberView;
    private EditText codeView;
    private TextView getCodeView;
    private Button   registerButton;
    private Switch userRoleChooseButton;

    /**
     * Request beans are rebuilt for every request and kept only as fields.
     */
    private RegisterRequsetBean      registerRequsetBean;
    private GetCodeRequestBean       getCodeRequestBean;
    private VerifyCodeRequestBean    verifyCodeRequestBean;

    /**
     * Filled from the inputs by checkNull and read later by register, so the values sent to the
     * server are the ones from the moment register was pressed.
     */
    private String userPhone;
    private String userName;
    private String playerNumber;
    private String passWord;
    private String rspCode;
    /**
     * "1" and a checked switch mean the role that goes on to AddTeamActivity after sign-up, and
     * "0" means the role that goes straight to MainActivity. The switch is set from this default.
     */
    private String userRole = "1";
    /**
     * One timer is reused, so each successful code request restarts the same 60 second countdown.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_user_info);
        initView();
        // 60000 ms total with a tick every 1000 ms, which drives the countdown text on the code
        // button.
        time = new TimeCount(60000, 1000);
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the code button once the countdown is over, so the user can ask for a new
            // code.
            getCodeView.setText("重新验证");
            getCodeView.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The button stays unclickable on every tick. Integer division floors the seconds, for
            // example 59500 ms shows 59.
            getCodeView.setClickable(false);
            getCodeView.setText("等待" + millisUntilFinished / 1000 + "秒");
        }
    }

    private void initView() {
        backLayout = (FrameLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        userPhoneView = (EditText) findViewById(R.id.et_user_phone);
        userPassView = (EditText) findViewById(R.id.et_user_password);
        userNameView = (EditText) findViewById(R.id.et_user_name);
        userPlayerNumberView = (EditText) findViewById(R.id.et_player_number);
        codeView = (EditText) findViewById(R.id.et_reg_code);
        getCodeView = (TextView) findViewById(R.id.tv_get_reg_code);
        getCodeView.setOnClickListener(this);
        registerButton = (Button) findViewById(R.id.btn_user_register);
        registerButton.setOnClickListener(this);
        userRoleChooseButton = (Switch) findViewById(R.id.user_role_choose);
        // The switch is set before the listener is attached, so this initial setChecked does not
        // go through the listener.
        if (userRole.equals("1")) {
            userRoleChooseButton.setChecked(true);
        } else {
            userRoleChooseButton.setChecked(false);
        }

        userRoleChooseButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps userRole in step with the switch, and the registration reply reads it to
                // choose the next screen.
                if (isChecked) {
                    userRole = "1";
                } else {
                    userRole = "0";
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.tv_get_reg_code:
                // The countdown starts as soon as the request is sent, whether or not the server
                // later confirms it.
                if (checked(userPhoneView.getText().toString())) {
                    getCodeMethod();
                    time.start();
                } else {
                    ToastUtils.showShort(RegUserInfoActivity.this, "请填写正确的手机号");
                }
                break;
            case R.id.btn_user_register:
                checkNull();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCodeMethod() {
        userPhone = userPhoneView.getText().toString();
        // Checks the number for emptiness again, because getCodeMethod reads the field on its own.
        if (userPhone != null && !userPhone.equals("")) {
            getCodeRequestBean = new GetCodeRequestBean();
            getCodeRequestBean.initData("regcode", userPhone);

            Gson gson = new Gson();
            String message = gson.toJson(getCodeRequestBean);
            GetCodeMethod.getCodeMethod(RegUserInfoActivity.this, handler, message);
        } else {
            ToastUtils.showShort(RegUserInfoActivity.this, "手机号码不能为空！");
        }
    }

    /**
     * 检测球衣号码规则
     */
    private boolean checkedPlayerNumber(String str) {
        // Accepts "0" or one to three digits without a leading zero: "7", "99" and "999" pass,
        // while "07", "1000" and "" fail.
        Pattern p = Pattern.compile("^(0|([1-9]\\d{0,2}))$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 检测非空，并验证验证码
     */
    private void checkNull() {
        userPhone = userPhoneView.getText().toString();
        userName = userNameView.getText().toString();
        passWord = userPassView.getText().toString();
        rspCode = codeView.getText().toString();
        playerNumber = userPlayerNumberView.getText().toString();

        if (userPhone != null && !userPhone.equals("")) {
            if (!checked(userPhone)) {
                ToastUtils.showShort(RegUserInfoActivity.this, "请填写正确的手机号");
                return;
            }
        } else {
            ToastUtils.showShort(RegUserInfoActivity.this, "请填写手机号");
            return;
        }
        // The code check is the outer branch, but it is evaluated right after the phone, so an
        // empty code is reported before any other empty field.
        if (rspCode != null && !rspCode.equals("")) {
            if (passWord != null && !passWord.equals("")) {
                if (userName != null && !userName.equals("")) {
                    if (playerNumber != null && !playerNumber.equals("")) {
                        if (!checkedPlayerNumber(playerNumber)) {
                            ToastUtils.showShort(RegUserInfoActivity.this, "请正确填写球衣号码（0-999）");
                            return;
                        }
                    } else {
                        ToastUtils.showShort(RegUserInfoActivity.this, "请填写球衣号码");
                        return;
                    }
                } else {
                    ToastUtils.showShort(RegUserInfoActivity.this, "请填写姓名");
                    return;
                }
            } else {
                ToastUtils.showShort(RegUserInfoActivity.this, "请填写密码");
                return;
            }
            verifyCode();
        } else {
            ToastUtils.showShort(RegUserInfoActivity.this, "请填写验证码");
            return;
        }
    }

    /**
     * 检验验证码
     */
    private void verifyCode() {
        verifyCodeRequestBean = new VerifyCodeRequestBean();
        verifyCodeRequestBean.initData("verifyregcode", userPhone, rspCode);
        Gson gson = new Gson();
        String message = gson.toJson(verifyCodeRequestBean);
        VerifyCodeMethod.judgeCode(RegUserInfoActivity.this, handler, message);
    }

    /**
     * 注册
     */
    private void register() {
        registerRequsetBean = new RegisterRequsetBean();
        registerRequsetBean.initData("registeraccount", userPhone, passWord, userName, playerNumber, userRole);
        HttpHelper.requestServer(RegUserInfoActivity.this, handler, registerRequsetBean, RegisterResponseBean.class);
    }

    /**
     * Each what value matches one request: 0x11 for the code request, 0x100 for the verify reply
     * and 0x10 for the registration reply. Any other value is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x11:
                    //请求验证码
                    ToastUtils.showShort(RegUserInfoActivity.this, "短信已发送，请注意查收！");
                    break;
                case 0x100:
                    //验证验证码
                    register();
                    break;
                case 0x10:
                    //注册
                    RegisterResponseBean registerResponseBean = (RegisterResponseBean) msg.obj;
                    // Only an isValid of "1" counts as success. Any other value is shown as an
                    // already registered account.
                    if (registerResponseBean.getBody().getIsValid().equals("1")) {
                        DataHelper.setData(RegUserInfoActivity.this, "memberId", registerResponseBean.getBody().getMemberId());
                        ToastUtils.showShort(RegUserInfoActivity.this, "注册成功");
                        Intent intent = new Intent();
                        // Role "1" goes on to AddTeamActivity with type 1, and any other role goes
                        // to MainActivity.
                        if (userRole.equals("1")) {
                            intent.putExtra("type", 1);
                            intent.setClass(RegUserInfoActivity.this, AddTeamActivity.class);
                        } else {
                            intent.setClass(RegUserInfoActivity.this, MainActivity.class);
                        }
                        RegUserInfoActivity.this.startActivity(intent);
                        // Finishing the activity keeps the back button from returning to the
                        // sign-up form.
                        RegUserInfoActivity.this.finish();
                    } else {
                        ToastUtil.show(RegUserInfoActivity.this, "该账号已被注册！");
                    }
                    break;
            }
        }
    };
}
