/*
 * Screen for changing or recovering a password by SMS code, chosen by the "isFromFragment" extra.
 * When the extra is 1, the phone comes from the "pwd" extra and is shown read-only; otherwise the
 * user types it in. getCode checks the phone, starts a 60-second countdown on the code button and
 * sends a "regcode" request. judgeCode checks the phone, code and new password, then sends a
 * "verifyregcode" request behind a progress dialog. The shared handler turns network replies into
 * toasts: code 256 triggers the "modifypassword" upload, and 112 reports the result and closes the
 * screen.
 */
package com.ixrevik.update.main;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.GetCodeRequestBean;
import com.ixrevik.bean.VerifyCodeRequestBean;
import com.ixrevik.bean.VerifyCodeResponseBean;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.network.GetCodeMethod;
import com.ixrevik.network.RequestRev;
import com.ixrevik.network.VerifyCodeMethod;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;

/**
 * 找回密码或是修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    FrameLayout mFlback;
    @InjectView(R.id.userTelPhone)
    TextView mTvTelPhone;
    @InjectView(R.id.regCode)
    EditText mEtCode;
    @InjectView(R.id.getCode)
    TextView mTvGetCode;
    @InjectView(R.id.userPassword)
    EditText mEtNewPwd;
    @InjectView(R.id.etUserTelPhone)
    EditText mEtUserPhone;
    @InjectView(R.id.btn_sure_change)
    Button mBtnSure;
    @InjectView(R.id.line1)
    View mLine1View;
    @InjectView(R.id.line2)
    View mLine2View;
    @InjectView(R.id.line3)
    View mLine3View;
    @InjectView(R.id.iv_icon_phone)
    ImageView mPhoneIconImageView;
    @InjectView(R.id.iv_icon_code)
    ImageView mCodeImageView;
    @InjectView(R.id.iv_icon_pass)
    ImageView mPassImageView;

    @InjectView(R.id.tv_change_pwd_title)
    TextView mTvTitle;
    /**
     * Counts down 60 seconds in 1-second steps, locking the get-code button until it ends.
     */
    private TimeCount time;
    /**
     * Holds the "pwd" extra, which in mode 1 is written into mTvTelPhone and later read back as
     * the phone number.
     */
    private String pwd;
    private DialogView dialogView;
    /**
     * Created without a Looper argument, so it binds to the thread constructing the activity, and
     * every case below touches views and dialogs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only confirms that the SMS was sent; the countdown already started in getCode.
                case 17:
                    ToastUtil.show(ChangePasswordActivity.this, "短信已发送，请注意查收！");
                    break;
                case 112:
                    dialogView.dismiss();
                    // msg.obj must be a VerifyCodeResponseBean.Body. Only the exact string "1"
                    // counts as success, any other value reports an invalid code, and the screen
                    // finishes either way.
                    VerifyCodeResponseBean.Body data = (VerifyCodeResponseBean.Body) msg.obj;
                    if (data.getIsValid().equals("1")) {
                        ToastUtil.show(ChangePasswordActivity.this, "密码修改成功！");
                    } else {
                        ToastUtil.show(ChangePasswordActivity.this, "验证码无效！");
                    }
                    finish();
                    break;
                // Closes the progress dialog without a toast, leaving the user on the form.
                case 0:
                    dialogView.dismiss();
                    break;
                case 256:
                    // uploadData reads the fields again now, so any edit made while the request
                    // was pending is what gets uploaded.
                    uploadData();
                    break;
            }
        }
    };

    /**
     * 1 means change-password mode; any other value, including the default 0, means password
     * recovery.
     */
    private int isFromFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must run before anything below, since every @InjectView field stays null until
        // ButterKnife fills it.
        ButterKnife.inject(this);
        dialogView=new DialogView(this);
        time = new TimeCount(60000, 1000);
        initListener();
        setColorChange();
        Intent intent = getIntent();
        isFromFragment = intent.getIntExtra("isFromFragment", 0);
        // Picks which of the two phone views is visible; getCode, judgeCode and uploadData use the
        // same test to choose the one to read.
        if (isFromFragment == 1) {
            //从修改密码那边过来
            mTvTelPhone.setVisibility(View.VISIBLE);
            mEtUserPhone.setVisibility(View.GONE);
            pwd = intent.getStringExtra("pwd");
            mTvTelPhone.setText(pwd);
            mTvTitle.setText("修改密码");
        } else {
            //从登录界面过来
            mTvTelPhone.setVisibility(View.GONE);
            mEtUserPhone.setVisibility(View.VISIBLE);
            mTvTitle.setText("找回密码");

        }
    }

    private void setColorChange() {
        // Each input swaps its icon and underline colour on focus: header colour while focused,
        // line_color otherwise.
        mEtUserPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mPhoneIconImageView.setImageDrawable(getResources().getDrawable(R.mipmap.phone_selector));
                    mLine1View.setBackgroundColor(getResources().getColor(R.color.header));
                } else {

                    mPhoneIconImageView.setImageDrawable(getResources().getDrawable(R.mipmap.phone_normal));
                    mLine1View.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
        mEtCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mCodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_code_selector));
                    mLine2View.setBackgroundColor(getResources().getColor(R.color.header));
                } else {

                    mCodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_code_normal));
                    mLine2View.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
        mEtNewPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mPassImageView.setImageDrawable(getResources().getDrawable(R.mipmap.pass_selector));
                    mLine3View.setBackgroundColor(getResources().getColor(R.color.header));
                } else {

                    mPassImageView.setImageDrawable(getResources().getDrawable(R.mipmap.pass_normal));
                    mLine3View.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
    }

    private void initListener() {
        mFlback.setOnClickListener(this);
        //调用倒计时按钮
        mTvGetCode.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getCode:
                getCode();
                break;
            case R.id.btn_sure_change:
                judgeCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void getCode() {
        String userPhone;
        if (isFromFragment == 1) {
            userPhone = mTvTelPhone.getText().toString();
        } else {
            userPhone = mEtUserPhone.getText().toString();
        }
        // This toast does not return, so control still reaches the checked() test below, which may
        // show a second message.
        if (userPhone == null || userPhone.equals("")) {
            ToastUtils.showShort(ChangePasswordActivity.this, "手机号码不能为空！");
        }
        if (!checked(userPhone)) {
            ToastUtils.showShort(ChangePasswordActivity.this, "请输入正确的手机号码！");
        } else {
            // The countdown starts before the request is sent, and its first tick makes the button
            // unclickable, so repeat taps cannot send another code within 60 seconds.
            time.start();
            mTvGetCode.setBackground(getResources().getDrawable(R.drawable.btn_gray_shape));
            GetCodeRequestBean getCodeRequestBean = new GetCodeRequestBean();
            // "regcode" is the action name put into the JSON body for the SMS request.
            getCodeRequestBean.initData("regcode", userPhone);
            Gson gson = new Gson();
            String json = gson.toJson(getCodeRequestBean);
            GetCodeMethod.getCodeMethod(this, handler, json);
        }
    }

    /**
     * 验证验证码
     */
    private void judgeCode() {
        String phone;
        if (isFromFragment == 1) {
            phone = mTvTelPhone.getText().toString();
        } else {
            phone = mEtUserPhone.getText().toString();
        }

        // Checks run in order, and only the first failing one shows its toast; the request is
        // built only when the phone, code and new password all pass.
        if (!checked(phone)) {
            ToastUtil.show(this, "请输入正确的手机号码！");
        } else if(mEtCode.getText().toString().isEmpty()){
            ToastUtil.show(this, "请填写验证码！");
        }else if (mEtNewPwd.getText().toString().equals("")) {
            ToastUtil.show(this, "请输入新的密码！");
        } else {
            VerifyCodeRequestBean code = new VerifyCodeRequestBean();
            code.initData("verifyregcode", phone, mEtCode.getText().toString());
            Gson gson = new Gson();
            String json = gson.toJson(code);
            // The dialog appears before the request, and handler cases 112 and 0 are what dismiss
            // it.
            dialogView.show();
            dialogView.setMessage("加载中...");
            VerifyCodeMethod.judgeCode(this, handler, json);
        }
    }

    /**
     * 重新设定密码
     */
    private void uploadData() {
        String phone;
        if (isFromFragment == 1) {
            phone = mTvTelPhone.getText().toString();
        } else {
            phone = mEtUserPhone.getText().toString();
        }
        VerifyCodeRequestBean code = new VerifyCodeRequestBean();
        // Unlike judgeCode's request, this one also carries the new password along with the phone
        // and code.
        code.changePwd("modifypassword", phone, mEtCode.getText().toString(), mEtNewPwd.getText().toString());
        new RequestRev(ChangePasswordActivity.this, handler).updataPlayerPwd(code);
    }

    /********
     * 点击获取验证码之后的倒计时
     */
    class TimeCount extends CountDownTimer {

        /**
         * onTick fires every countDownInterval milliseconds and onFinish once when millisInFuture
         * has run out.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长，和计时的时间间隔
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {//计时完毕时触发
            mTvGetCode.setText("重新验证");
            mTvGetCode.setClickable(true);
            // Restores the label, clickability and red background that getCode and onTick changed.
            mTvGetCode.setBackground(getResources().getDrawable(R.drawable.red_btn_background_selector));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mTvGetCode.setClickable(false);
            // Integer division rounds down, so 42,500 ms left shows 等待42秒.
            mTvGetCode.setText("等待" + millisUntilFinished / 1000 + "秒");
        }
    }

}
