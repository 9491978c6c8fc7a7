/*
 * Runs a three-step sign-up screen: account details, personal details, then a success panel. Each
 * step is shown by hiding everything with setDefalutColor and then revealing that step alone. The
 * get-code button sends a code request and starts a 60-second countdown that blocks resending; the
 * first step's button validates phone, code and password and asks the server to verify the code.
 * Results come back to the shared handler, where message 256 opens the personal step and message
 * 16 carries the registration outcome. Phone and password saved in the first step are reused by
 * register in the second, so the steps must run in that order.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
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
 * 注册账号.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_title_register)
    TextView mRegView;
    @InjectView(R.id.line_register)
    View mRegLineView;
    @InjectView(R.id.tv_title_information)
    TextView mRegInforView;
    @InjectView(R.id.line_person_information)
    View mInforLineView;
    @InjectView(R.id.tv_title_register_success)
    TextView mRegSucessView;
    @InjectView(R.id.line_success_register)
    View mRegSucessLineView;
    @InjectView(R.id.ll_register_layout)
    LinearLayout mRegLayout;
    @InjectView(R.id.ll_user_information_layout)
    LinearLayout mRegInforLayout;
    @InjectView(R.id.ll_register_success_layout)
    LinearLayout mRegSucessLayout;
    @InjectView(R.id.tv_get_reg_code)
    TextView mGetCodeView;
    @InjectView(R.id.iv_icon_phone)
    ImageView mPhoneIconImageView;
    @InjectView(R.id.iv_icon_code)
    ImageView mCodeImageView;
    @InjectView(R.id.iv_icon_pass)
    ImageView mPassImageView;
    @InjectView(R.id.iv_icon_name)
    ImageView mNameImageView;
    @InjectView(R.id.iv_icon_player_number)
    ImageView mPlayerNumImageView;
    @InjectView(R.id.iv_icon_captain)
    ImageView mCaptainImageView;
    @InjectView(R.id.reg_line_1)
    View mLine1View;
    @InjectView(R.id.reg_line_2)
    View mLine2View;
    @InjectView(R.id.reg_line_3)
    View mLine3View;
    @InjectView(R.id.reg_line_4)
    View mLine4View;
    @InjectView(R.id.reg_line_5)
    View mLine5View;
    @InjectView(R.id.reg_line_6)
    View mLine6View;
    @InjectView(R.id.btn_register_process)
    Button mProgressButton;
    @InjectView(R.id.btn_next_button)
    Button mNextButton;
    @InjectView(R.id.btn_back_login)
    Button mRegSuccessButton;
    @InjectView(R.id.btn_back_add_team)
    Button mBtAddTeam;
    @InjectView(R.id.et_user_phone)
    EditText mEdiPhone;
    @InjectView(R.id.et_reg_code)
    EditText mEdiCode;
    @InjectView(R.id.et_user_password)
    EditText mEdiPassword;
    @InjectView(R.id.et_user_name)
    EditText mEdiName;
    @InjectView(R.id.et_user_player_number)
    EditText mEdiPlayerNum;
    @InjectView(R.id.switch_is_captain)
    ToggleButton mCaptainView;
    @InjectView(R.id.tv_immediately_login)
    TextView mLoginNowView;
    @InjectView(R.id.ll_add_create)
    LinearLayout mLlAddOrCreate;
    /**
     * checkRegister fills phone, code and password, and checkUserInformation fills name and player
     * number. mCaptain starts as "0", only the captain toggle switches it between "1" and "0", and
     * register sends it unchanged.
     */
    private String mUserPhone, mCode, mPassword, mName, mPlayerNumber, mCaptain="0";
    /**
     * A new request bean is built on every call, so these fields hold only the most recent
     * request.
     */
    private GetCodeRequestBean getCodeRequestBean;
    private RegisterRequsetBean registerRequsetBean;
    private VerifyCodeRequestBean verifyCodeRequestBean;
    private TimeCount timeCount;
    /**
     * setContentView must run before ButterKnife.inject, and inject before initListener and
     * setColorChange, because both use the injected fields. The timer totals 60000 ms with a 1000
     * ms tick, which gives a one-minute lockout on the code button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        module.setStatusBars(R.color.white);
        initListener();
        setColorChange();
        timeCount = new TimeCount(60000,1000);
    }
    /**
     * Pairs each input with its icon and underline. On gaining focus the icon switches to its
     * highlighted drawable and the underline to the header colour; on losing focus both return to
     * the normal drawable and line_color. The pairs are phone with mLine1View, code with
     * mLine2View, password with mLine3View, name with mLine4View and player number with
     * mLine5View.
     */
    private void setColorChange(){
        mEdiPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                   if (hasFocus){
                       mPhoneIconImageView.setImageDrawable(getResources().getDrawable(R.mipmap.phone_selector));
                       mLine1View.setBackgroundColor(getResources().getColor(R.color.header));
                   }else{
                       mPhoneIconImageView.setImageDrawable(getResources().getDrawable(R.mipmap.phone_normal));
                       mLine1View.setBackgroundColor(getResources().getColor(R.color.line_color));
                   }
            }
        });
        mEdiCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mCodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_code_selector));
                    mLine2View.setBackgroundColor(getResources().getColor(R.color.header));
                }else{
                    mCodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_code_normal));
                    mLine2View.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
        mEdiPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mPassImageView.setImageDrawable(getResources().getDrawable(R.mipmap.pass_selector));
                    mLine3View.setBackgroundColor(getResources().getColor(R.color.header));
                }else{
                    mPassImageView.setImageDrawable(getResources().getDrawable(R.mipmap.pass_normal));
                    mLine3View.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
        mEdiName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mNameImageView.setImageDrawable(getResources().getDrawable(R.mipmap.name_selector));
                    mLine4View.setBackgroundColor(getResources().getColor(R.color.header));
                }else{
                    mNameImageView.setImageDrawable(getResources().getDrawable(R.mipmap.name_normal));
                    mLine4View.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
        mEdiPlayerNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mPlayerNumImageView.setImageDrawable(getResources().getDrawable(R.mipmap.player_number_selector));
                    mLine5View.setBackgroundColor(getResources().getColor(R.color.header));
                }else{
                    mPlayerNumImageView.setImageDrawable(getResources().getDrawable(R.mipmap.player_number_normal));
                    mLine5View.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });
        // The toggle reports check changes, not focus, so it first resets the name and
        // player-number rows to their normal look whatever their focus is. It then highlights or
        // dims its own row with mLine6View and stores "1" when checked or "0" when not; the toast
        // shows the stored value.
        mCaptainView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mNameImageView.setImageDrawable(getResources().getDrawable(R.mipmap.name_normal));
                mLine4View.setBackgroundColor(getResources().getColor(R.color.line_color));
                mPlayerNumImageView.setImageDrawable(getResources().getDrawable(R.mipmap.player_number_normal));
                mLine5View.setBackgroundColor(getResources().getColor(R.color.line_color));
                if (isChecked){
                    mCaptainImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_captain_selector));
                    mLine6View.setBackgroundColor(getResources().getColor(R.color.header));
                    mCaptain = "1";
                    ToastUtils.showShort(RegisterActivity.this,"是否是队长"+mCaptain);
                }else{
                    mCaptainImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_captain_normal));
                    mLine6View.setBackgroundColor(getResources().getColor(R.color.line_color));
                    mCaptain = "0";
                    ToastUtils.showShort(RegisterActivity.this,"是否是队长"+mCaptain);
                }
            }
        });
    }
    /**
     * Routes the clickable views to onClick. mRegInforView and mRegSucessView are registered too,
     * but onClick has no case for their ids, so taps on them reach default and change nothing.
     */
    private void initListener() {
        mFlBack.setOnClickListener(this);
        mRegView.setOnClickListener(this);
        mRegInforView.setOnClickListener(this);
        mRegSucessView.setOnClickListener(this);
        mProgressButton.setOnClickListener(this);
        mGetCodeView.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
        mRegSuccessButton.setOnClickListener(this);
        mLoginNowView.setOnClickListener(this);
        mBtAddTeam.setOnClickListener(this);
    }
    /**
     * Dispatches on view id. The TargetApi annotation covers View.setBackground in the get-code
     * case, which needs API 16.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Returns to the first step. setDefalutColor hides every step first and then only the
            // account tab, its underline, layout and button are shown again; the reverse order
            // would leave them hidden.
            case R.id.tv_title_register:
                setDefalutColor();
                mRegView.setTextColor(getResources().getColor(R.color.header));
                mRegLineView.setVisibility(View.VISIBLE);
                mRegLayout.setVisibility(View.VISIBLE);
                mProgressButton.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_get_reg_code: {
               // Only a phone that passes checked starts the countdown, greys the button and sends
               // the request. The countdown starts before the request is sent, so it runs whatever
               // the request's outcome.
               if (!checked(mEdiPhone.getText().toString())) {
                    ToastUtils.showShort(RegisterActivity.this, "输入的手机格式不正确");
                } else {
                    timeCount.start();
                    mGetCodeView.setBackground(getResources().getDrawable(R.drawable.btn_gray_shape));
                     getCode();
               }

            }
            break;
            case R.id.btn_register_process: {
                checkRegister();
            }
            break;
            case R.id.btn_next_button: {
                checkUserInformation();
            }
            break;
            // Opens MainActivity and finishes this screen, so Back does not return to the
            // completed form.
            case R.id.btn_back_login: {
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
            break;
            // Opens AddTeamActivity with an int extra "type" of 1 and, unlike the other navigation
            // cases, leaves this activity on the back stack.
            case R.id.btn_back_add_team:{
                Intent add = new Intent();
                add.setClass(RegisterActivity.this,AddTeamActivity.class);
                add.putExtra("type",1);
                startActivity(add);}
            break;
            case R.id.tv_immediately_login: {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Reads the phone straight from the input, not from mUserPhone, so it sends whatever is typed
     * when the button is tapped. The "regcode" bean is serialised with Gson and passed with
     * handler to GetCodeMethod.
     */
    private void getCode() {
        getCodeRequestBean = new GetCodeRequestBean();
        getCodeRequestBean.initData("regcode", mEdiPhone.getText().toString());
        Gson gson = new Gson();
        String json = gson.toJson(getCodeRequestBean);
        GetCodeMethod.getCodeMethod(RegisterActivity.this, handler, json);
    }

    /**
     * Checks in a fixed order and shows only the first problem: empty phone, bad phone format,
     * empty code, empty password. Only when all pass does it call verifyCode. For example, a valid
     * phone with an empty code shows the code prompt and never reaches the password check.
     */
    private void checkRegister() {
        mUserPhone = mEdiPhone.getText().toString();
        mCode = mEdiCode.getText().toString();
        mPassword = mEdiPassword.getText().toString();
        if (mUserPhone == null || mUserPhone.equals("")) {
            ToastUtils.showShort(this, "请填写手机号码");
        } else {
            if (!checked(mUserPhone)) {
                ToastUtils.showShort(RegisterActivity.this, "输入的手机格式不正确");
            } else if (mCode == null || mCode.equals("")) {
                ToastUtils.showShort(this, "请填写验证码码");
            } else if (mPassword == null || mPassword.equals("")) {
                ToastUtils.showShort(this, "请填写账号密码");
            } else {
                // 判断验证码是否正确，正确进入下一步
                verifyCode();
            }
        }
    }

    /**
     * Checks that the name is present, then that the player number is present, then its format,
     * and calls register when all pass. Phone and password come from the fields checkRegister set;
     * they are filled because this step appears only after message 256, which follows verifyCode.
     */
    private void checkUserInformation() {
         mName = mEdiName.getText().toString();
         mPlayerNumber = mEdiPlayerNum.getText().toString();
        if (mName == null || mName.equals("")) {
            ToastUtils.showShort(this, "请填写姓名");
        } else if (mPlayerNumber == null || mPlayerNumber.equals("")) {
            ToastUtils.showShort(this, "请填写球衣号码");
        } else if (!checkedPlayerNumber(mPlayerNumber)) {
            ToastUtils.showShort(RegisterActivity.this, "球衣号码格式不正确");
        } else {
            register();
        }
    }

    /**
     * Sends the phone and code saved by checkRegister under the "verifyregcode" tag and gives
     * VerifyCodeMethod the handler. handleMessage opens the personal step when message 256
     * arrives.
     */
    private void verifyCode() {
        verifyCodeRequestBean = new VerifyCodeRequestBean();
        verifyCodeRequestBean.initData("verifyregcode", mUserPhone, mCode);
        Gson gson = new Gson();
        String json = gson.toJson(verifyCodeRequestBean);
        VerifyCodeMethod.judgeCode(RegisterActivity.this, handler, json);
    }

    /**
     * Combines both steps' values and mCaptain into one "registeraccount" request. HttpHelper gets
     * RegisterResponseBean.class, and the handler's case 16 casts msg.obj to that same class, so
     * the two must stay matched.
     */
    private void register() {
        registerRequsetBean = new RegisterRequsetBean();
        registerRequsetBean.initData("registeraccount",
                mUserPhone, mPassword, mName, mPlayerNumber, mCaptain);
        HttpHelper.requestServer(this, handler, registerRequsetBean, RegisterResponseBean.class);
    }

     /**
      * Built with the no-argument constructor while the activity is constructed, so it is bound to
      * the main thread's Looper and handleMessage can update views directly. Only what values 256
      * and 16 are acted on; any other value is ignored.
      */
     Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 验证码校验通过
                case 256:
                    // Clears all steps, then shows the personal-information tab, underline, layout
                    // and next button.
                    setDefalutColor();
                    mRegInforView.setTextColor(getResources().getColor(R.color.header));
                    mInforLineView.setVisibility(View.VISIBLE);
                    mRegInforLayout.setVisibility(View.VISIBLE);
                    mNextButton.setVisibility(View.VISIBLE);
                    break;
                // 注册结果返回
                case 16:
                    RegisterResponseBean bean = (RegisterResponseBean) msg.obj;
                    // getBody() and getIsValid() are dereferenced without checks, so both must be
                    // non-null. On "1", the returned memberId and the user tag "formal" are saved
                    // through DataHelper before the success step and the add-or-create options
                    // appear. Any other value only shows the already-registered toast and leaves
                    // the form as it is.
                    if (bean.getBody().getIsValid().equals("1")) {
                        DataHelper.setData(RegisterActivity.this,"memberId",bean.getBody().getMemberId());
                        DataHelper.setUserTag(RegisterActivity.this, "formal");
                        ToastUtils.showShort(RegisterActivity.this, "注册成功");
                        setDefalutColor();
                        mRegSucessView.setTextColor(getResources().getColor(R.color.header));
                        mRegSucessLineView.setVisibility(View.VISIBLE);
                        mRegSucessLayout.setVisibility(View.VISIBLE);
                        mLlAddOrCreate.setVisibility(View.VISIBLE);
                    }else {
                        ToastUtil.show(RegisterActivity.this,"该账号已被注册！");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Puts every tab title in black_overlay with its underline INVISIBLE, so it keeps its space.
     * Every step layout and action button becomes GONE, so it takes no space. Callers then show
     * one step's parts again, so this must run first.
     */
    private void setDefalutColor() {
        mRegView.setTextColor(getResources().getColor(R.color.black_overlay));
        mRegLineView.setVisibility(View.INVISIBLE);
        mRegInforView.setTextColor(getResources().getColor(R.color.black_overlay));
        mInforLineView.setVisibility(View.INVISIBLE);
        mRegSucessView.setTextColor(getResources().getColor(R.color.black_overlay));
        mRegSucessLineView.setVisibility(View.INVISIBLE);

        mRegLayout.setVisibility(View.GONE);
        mRegInforLayout.setVisibility(View.GONE);
        mRegSucessLayout.setVisibility(View.GONE);
        mProgressButton.setVisibility(View.GONE);
        mNextButton.setVisibility(View.GONE);
        mLlAddOrCreate.setVisibility(View.GONE);
    }

    /**
     * An inner class so it can reach mGetCodeView; the single instance created in onCreate serves
     * every countdown.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        /**
         * When the countdown ends, the button gets its red background back, shows a retry label
         * and becomes clickable again.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {//计时完毕时触发
            mGetCodeView.setBackground(getResources().getDrawable(R.drawable.red_btn_background_selector));
            mGetCodeView.setText("重新验证");
            mGetCodeView.setClickable(true);
        }
        /**
         * Each tick keeps the button unclickable and shows the whole seconds left by integer
         * division. For example, 59999 ms gives 59 and the label 等待59秒.
         */
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            mGetCodeView.setClickable(false);
            mGetCodeView.setText("等待"+millisUntilFinished /1000+"秒");
        }
    }
    //球衣号码
    private boolean checkedPlayerNumber(String number) {

        // Accepts 0, or a number from 1 to 999 without leading zeros: 0, 7 and 999 match, while
        // 07, 1000 and -5 do not. matches tests the whole string, and the pattern is compiled
        // again on every call.
        Pattern p = Pattern.compile("^(0|([1-9]\\d{0,2}))$");
        Matcher m = p.matcher(number);
        return m.matches();
    }
}
