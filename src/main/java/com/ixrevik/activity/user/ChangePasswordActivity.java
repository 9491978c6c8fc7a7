/*
 * Lets a user change or recover a password with a phone number, an SMS code and a new password.
 * onCreate binds the views, creates the loading dialog and a 60-second countdown, and wires clicks
 * and focus colors. It then reads the isFromFragment extra to choose between a fixed phone label
 * (value 1) and an editable phone field. The get-code button checks the number, starts the
 * countdown and sends a code request. The confirm button checks all three inputs and sends a
 * verification request. Results arrive as messages on handler: code 256 sends the new password,
 * and code 112 shows the outcome and closes the screen.
 */
package com.ixrevik.activity.user;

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
     * Value of the "pwd" extra. In change mode it is shown as the phone label, so it becomes the
     * phone number sent in every request.
     */
    private String pwd;
    /**
     * 1 selects change mode with a fixed phone. Any other value, including the default 0, selects
     * recover mode with an editable phone field.
     */
    private int isFromFragment;
    /**
     * Loading dialog shown while verification runs; handler codes 112 and 0 dismiss it.
     */
    private DialogView dialogView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Fills all @InjectView fields. Every later step in onCreate uses them, so this must come
        // after setContentView and before those steps.
        ButterKnife.inject(this);

        dialogView = new DialogView(this);

        // Runs 60,000 ms with a tick every 1,000 ms, which drives the get-code button's wait
        // label.
        time = new ChangePasswordActivity.TimeCount(60000, 1000);// 构造TimeCount对象

        //设置监听事件
        initListener();

        setColorChange();

        //设置控件
        Intent intent = getIntent();
        // Callers that omit this extra, such as UserLoginActivity's forgot-password link, get 0 and
        // land in recover mode.
        isFromFragment = intent.getIntExtra("isFromFragment", 0);
        // In change mode the phone comes from the extra and cannot be edited on this screen.
        if (isFromFragment == 1) {
            mTvTelPhone.setVisibility(View.VISIBLE);
            mEtUserPhone.setVisibility(View.GONE);
            pwd = intent.getStringExtra("pwd");
            mTvTelPhone.setText(pwd);
            mTvTitle.setText("修改密码");
        } else {
            mTvTelPhone.setVisibility(View.GONE);
            mEtUserPhone.setVisibility(View.VISIBLE);
            mTvTitle.setText("找回密码");
        }

    }

    /**
     * Each of the three inputs gets its own listener that swaps its icon and tints its underline:
     * header_backcolor while focused, line_color otherwise.
     */
    private void setColorChange() {
        mEtUserPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mPhoneIconImageView.setImageDrawable(getResources().getDrawable(R.mipmap.phone_selector));
                    mLine1View.setBackgroundColor(getResources().getColor(R.color.header_backcolor));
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
                    mCodeImageView.setImageDrawable(getResources().getDrawable(R.mipmap.code_selector));
                    mLine2View.setBackgroundColor(getResources().getColor(R.color.header_backcolor));
                } else {
                    mCodeImageView.setImageDrawable(getResources().getDrawable(R.mipmap.code_normal));
                    mLine2View.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
        mEtNewPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mPassImageView.setImageDrawable(getResources().getDrawable(R.mipmap.pass_selector));
                    mLine3View.setBackgroundColor(getResources().getColor(R.color.header_backcolor));
                } else {
                    mPassImageView.setImageDrawable(getResources().getDrawable(R.mipmap.pass_normal));
                    mLine3View.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
    }

    /**
     * 设置监听
     */
    private void initListener() {
        mFlback.setOnClickListener(this);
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
            // Confirming sends only the verification request; the new password goes out later from
            // uploadData.
            case R.id.btn_sure_change:
                judgeCode();
                break;

        }

    }

    /**
     * 倒计时显示机制
     */
    private TimeCount time;

    /**
     * 网络请求结果的回调
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A Handler built without a Looper binds to the thread that creates the activity, so
            // these cases run on the UI thread and may touch views.
            switch (msg.what) {
                // Triggers the second request, the one that carries the new password. Nothing in
                // this case dismisses the loading dialog.
                case 256:
                    uploadData();
                    break;
                case 17:
                    ToastUtil.show(ChangePasswordActivity.this, "短信已发送，请注意查收！");
                    break;
                // msg.obj must be a VerifyCodeResponseBean.Body with a non-null isValid. "1"
                // counts as success and anything else as an invalid code.
                case 112:
                    dialogView.dismiss();
                    VerifyCodeResponseBean.Body data = (VerifyCodeResponseBean.Body) msg.obj;
                    if (data.getIsValid().equals("1")) {
                        ToastUtil.show(ChangePasswordActivity.this, "密码修改成功！");

                    } else {
                        ToastUtil.show(ChangePasswordActivity.this, "验证码无效！");
                    }
                    // The screen closes on both outcomes, so after an invalid code the user has to
                    // open it again to retry.
                    finish();
                    break;
                // Only closes the dialog and leaves the inputs as they are for another try.
                case 0:
                    dialogView.dismiss();
                    break;

            }
        }
    };

    /**
     * setBackground(Drawable) exists only from API 16, hence the Jelly Bean target.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void getCode() {
        String userPhone;
        // Reads the phone from whichever view onCreate made visible. judgeCode and uploadData pick
        // it the same way.
        if (isFromFragment == 1) {
            userPhone = mTvTelPhone.getText().toString();
        } else {
            userPhone = mEtUserPhone.getText().toString();
        }

        if (userPhone == null || userPhone.equals("")) {
            ToastUtils.showShort(ChangePasswordActivity.this, "手机号码不能为空！");
        }
        // checked() is the inherited phone-number test. Only a passing number starts the countdown
        // and sends the request.
        if (!checked(userPhone)) {
            ToastUtils.showShort(ChangePasswordActivity.this, "请输入正确的手机号码！");
        } else {
            // The wait label and the button lock begin whether or not the request later succeeds.
            // onFinish releases them after 60 seconds.
            time.start();//开始计时
            mTvGetCode.setBackground(getResources().getDrawable(R.drawable.btn_gray_shape));
            GetCodeRequestBean getCodeRequestBean = new GetCodeRequestBean();
            getCodeRequestBean.initData("regcode", userPhone);
            String requestBean = new Gson().toJson(getCodeRequestBean);
            GetCodeMethod.getCodeMethod(this, handler, requestBean);
        }
    }


    /**
     * 判断验证码是否有效
     */
    private void judgeCode() {
        String phone;
        if (isFromFragment == 1) {
            phone = mTvTelPhone.getText().toString();
        } else {
            phone = mEtUserPhone.getText().toString();
        }
        // Checks run in the order phone, code, new password. The first one that fails shows its
        // toast, and nothing is sent.
        if (!checked(phone)) {
            ToastUtil.show(ChangePasswordActivity.this, "请输入正确的手机号码！");
        } else if (mEtCode.getText().toString().isEmpty()) {
            ToastUtil.show(ChangePasswordActivity.this, "请填写验证码！");
        } else if (mEtNewPwd.getText().toString().equals("")) {
            ToastUtil.show(ChangePasswordActivity.this, "请输入新的密码！");
        } else {
            VerifyCodeRequestBean verifyCodeRequestBean = new VerifyCodeRequestBean();
            // The verification request carries the phone and the code but not the new password.
            verifyCodeRequestBean.initData("verifyregcode", phone, mEtCode.getText().toString());
            String requestData = new Gson().toJson(verifyCodeRequestBean);
            dialogView.show();
            dialogView.setMessage("加载中...");
            VerifyCodeMethod.judgeCode(ChangePasswordActivity.this, handler, requestData);
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * Restores clickability and the red background that getCode replaced with gray.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {// 计时完毕时触发
            mTvGetCode.setText("重新验证");
            mTvGetCode.setClickable(true);
            mTvGetCode.setBackground(getResources().getDrawable(R.drawable.red_btn_background_selector));

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            mTvGetCode.setClickable(false);
            // Integer division gives whole seconds, so 59,400 ms left shows 59. Every tick sets
            // clickable back to false.
            mTvGetCode.setText("等待" + millisUntilFinished / 1000 + "秒");

        }
    }


    /**
     * Reads phone, code and new password again when code 256 arrives, so any edits made while
     * waiting are what get sent. The result returns to the same handler.
     */
    private void uploadData() {
        String phone;
        if (isFromFragment == 1) {
            phone = mTvTelPhone.getText().toString();
        } else {
            phone = mEtUserPhone.getText().toString();
        }
        VerifyCodeRequestBean requestBean = new VerifyCodeRequestBean();
        requestBean.changePwd("modifypassword", phone, mEtCode.getText().toString(), mEtNewPwd.getText().toString());
        new RequestRev(this, handler).updataPlayerPwd(requestBean);
    }
}
