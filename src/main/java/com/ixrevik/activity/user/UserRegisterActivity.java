/*
 * Runs a three-step user registration screen: account (phone, SMS code, password), personal
 * information (name, jersey number, captain switch), and a success view. Tapping the code view
 * checks the phone, starts a 60-second TimeCount lockout and sends a JSON code request. The first
 * step's button validates its fields and sends a code-verification request; the second step's
 * button validates and sends the registration request. Replies reach the shared handler, which
 * switches the visible step, and setDefalutColor clears all step views before each switch. Entered
 * values are kept in fields so the register request can combine both steps.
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

public class UserRegisterActivity extends BaseActivity implements View.OnClickListener {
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
    @InjectView(R.id.switch_is_captain)
    ToggleButton mCaptainView;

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
    @InjectView(R.id.tv_immediately_login)
    TextView mLoginNowView;
    @InjectView(R.id.ll_add_create)
    LinearLayout mLlAddOrCreate;


    /**
     * Each request bean is rebuilt on every send; the field only keeps the latest one built.
     */
    private GetCodeRequestBean getCodeRequestBean;
    private RegisterRequsetBean registerRequsetBean;
    private VerifyCodeRequestBean verifyCodeRequestBean;
    /**
     * Created once in onCreate and restarted on each accepted code request; it controls the text
     * and clickability of mGetCodeView.
     */
    private UserRegisterActivity.TimeCount timeCount;

    /**
     * Snapshot of the step-one inputs, copied from the EditTexts by checkRegister. verifyCode and
     * register read these fields, not the live boxes, so edits made after validation are not sent.
     */
    private String mUserPhone;
    private String mCode;
    private String mPassword;
    /**
     * Filled by checkUserInformation just before register runs.
     */
    private String mName;
    private String mPlayerNumber;
    /**
     * Captain flag sent with the registration, as the string "0" or "1". It starts as "0" and
     * changes only in the captain switch listener.
     */
    private String mCaptain = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        // Injection must follow setContentView, since the injector looks the ids up in the
        // inflated layout. initListener and setColorChange below use the injected fields, so they
        // must run after it.
        ButterKnife.inject(this);
        module.setStatusBars(R.color.white);
        initListener();
        setColorChange();
        // 60000 ms in total with a tick every 1000 ms, so the code view counts down about 60
        // seconds before it can be tapped again.
        timeCount = new UserRegisterActivity.TimeCount(60000, 1000);//构造CountDownTimer对象
    }

    /**
     * 进行颜色变化的处理
     */
    private void setColorChange() {
        // Each input follows the same pattern: gaining focus swaps its icon to the selected
        // drawable and its underline to header_backcolor, and losing focus restores the normal
        // drawable and line_color. Pairs: phone with mLine1View, code with mLine2View, password
        // with mLine3View, name with mLine4View, jersey number with mLine5View.
        mEdiPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    mPhoneIconImageView.setImageDrawable(getResources().getDrawable(R.mipmap.phone_selector));
                    mLine1View.setBackgroundColor(getResources().getColor(R.color.header_backcolor));
                } else {
                    mPhoneIconImageView.setImageDrawable(getResources().getDrawable(R.mipmap.phone_normal));
                    mLine1View.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });

        mEdiCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    mCodeImageView.setImageDrawable(getResources().getDrawable(R.mipmap.code_selector));
                    mLine2View.setBackgroundColor(getResources().getColor(R.color.header_backcolor));
                } else {
                    mCodeImageView.setImageDrawable(getResources().getDrawable(R.mipmap.code_normal));
                    mLine2View.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });

        mEdiPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    mPassImageView.setImageDrawable(getResources().getDrawable(R.mipmap.pass_selector));
                    mLine3View.setBackgroundColor(getResources().getColor(R.color.header_backcolor));
                } else {
                    mPassImageView.setImageDrawable(getResources().getDrawable(R.mipmap.pass_normal));
                    mLine3View.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });

        mEdiName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    mNameImageView.setImageDrawable(getResources().getDrawable(R.mipmap.name_selector));
                    mLine4View.setBackgroundColor(getResources().getColor(R.color.header_backcolor));
                } else {
                    mNameImageView.setImageDrawable(getResources().getDrawable(R.mipmap.name_normal));
                    mLine4View.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });

        mEdiPlayerNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    mPlayerNumImageView.setImageDrawable(getResources().getDrawable(R.mipmap.player_number_selector));
                    mLine5View.setBackgroundColor(getResources().getColor(R.color.header_backcolor));
                } else {
                    mPlayerNumImageView.setImageDrawable(getResources().getDrawable(R.mipmap.player_number_normal));
                    mLine5View.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });

        // The switch is not a text field, so toggling it first sets the name and jersey rows
        // (mLine4View, mLine5View) back to normal, then colors the captain row from the new state.
        // When b is true mCaptain becomes "1", otherwise "0", and a toast shows the value.
        mCaptainView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mNameImageView.setImageDrawable(getResources().getDrawable(R.mipmap.name_normal));
                mLine4View.setBackgroundColor(getResources().getColor(R.color.line_color));
                mPlayerNumImageView.setImageDrawable(getResources().getDrawable(R.mipmap.player_number_normal));
                mLine5View.setBackgroundColor(getResources().getColor(R.color.line_color));
                if (b) {
                    mCaptainImageView.setImageDrawable(getResources().getDrawable(R.mipmap.captain_selector));
                    mLine6View.setBackgroundColor(getResources().getColor(R.color.header_backcolor));
                    mCaptain = "1";
                    ToastUtils.showShort(UserRegisterActivity.this, "是否是队长" + mCaptain);
                } else {
                    mCaptainImageView.setImageDrawable(getResources().getDrawable(R.mipmap.captain_normal));
                    mLine6View.setBackgroundColor(getResources().getColor(R.color.line_color));
                    mCaptain = "0";
                    ToastUtils.showShort(UserRegisterActivity.this, "是否是队长" + mCaptain);
                }
            }
        });

    }

    /**
     * 初始化一些监听事件
     */
    private void initListener() {
        // Every view listed here routes to onClick, which branches on the view id.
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
     * An id with no case in the switch is ignored.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_get_reg_code:
                // Only a phone accepted by checked gets a code. The timer starts and the view
                // turns gray before the request is sent, and the timer's ticks disable further
                // taps until it finishes.
                if (checked(mEdiPhone.getText().toString())) {
                    timeCount.start();
                    mGetCodeView.setBackground(getResources().getDrawable(R.drawable.btn_gray_shape));
                    getCode();
                } else {
                    ToastUtils.showShort(this, "输入的手机格式不正确");
                }
                break;
            // Returns to step one: setDefalutColor hides every step, then the account title, its
            // underline, layout and button are shown.
            case R.id.tv_title_register:
                setDefalutColor();
                mRegView.setTextColor(getResources().getColor(R.color.header_backcolor));
                mRegLineView.setVisibility(View.VISIBLE);
                mRegLayout.setVisibility(View.VISIBLE);
                mProgressButton.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_register_process:
                checkRegister();
                break;
            case R.id.btn_next_button:
                checkUserInformation();
                break;
            // Opens MainActivity and finishes this screen, so Back does not return to the
            // completed registration.
            case R.id.btn_back_login:
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            // Starts AddTeamActivity with the extra type set to 1. Unlike the other navigation
            // cases it does not finish this screen.
            case R.id.btn_back_add_team:
                Intent add = new Intent();
                add.setClass(this, AddTeamActivity.class);
                add.putExtra("type", 1);
                startActivity(add);
                break;
            // Switches to the login screen and finishes this one.
            case R.id.tv_immediately_login:
                startActivity(new Intent(this, UserLoginActivity.class));
                finish();
                break;
        }
    }

    /**
     * Builds a code request of type "regcode" for the phone as typed at this moment, serializes it
     * with Gson, and passes the JSON to GetCodeMethod together with handler.
     */
    private void getCode() {
        getCodeRequestBean = new GetCodeRequestBean();
        getCodeRequestBean.initData("regcode", mEdiPhone.getText().toString());
        Gson gson = new Gson();
        String json = gson.toJson(getCodeRequestBean);
        GetCodeMethod.getCodeMethod(this, handler, json);
    }

    /**
     * Validates step one in a fixed order and stops with a toast at the first failure: empty
     * phone, phone format per checked, empty code, empty password. Only when all pass does
     * verifyCode send the request; moving on to step two waits for the handler.
     */
    private void checkRegister() {
        mUserPhone = mEdiPhone.getText().toString();
        mCode = mEdiCode.getText().toString();
        mPassword = mEdiPassword.getText().toString();
        // The equals("") test is what catches an empty box; whitespace-only input such as " " is
        // not equal to "" and passes.
        if (mUserPhone == null || mUserPhone.equals("")) {
            ToastUtils.showShort(this, "请填写手机号码");
        } else {
            if (!checked(mUserPhone)) {
                ToastUtils.showShort(this, "输入的手机格式不正确");
            } else {
                if (mCode == null || mCode.equals("")) {
                    ToastUtils.showShort(this, "请填写验证码码");
                } else {
                    if (mPassword == null || mPassword.equals("")) {
                        ToastUtils.showShort(this, "请填写账号密码");
                    } else {
                        verifyCode();
                    }
                }
            }
        }
    }

    /**
     * Checks step two in the same first-failure order: empty name, empty jersey number, then
     * checkedPlayerNumber. For example "23" passes and calls register, while "023" gets the format
     * toast.
     */
    private void checkUserInformation() {
        mName = mEdiName.getText().toString();
        mPlayerNumber = mEdiPlayerNum.getText().toString();
        if (mName == null || mName.equals("")) {
            ToastUtils.showShort(this, "请填写姓名");
        } else {
            if (mPlayerNumber == null || mPlayerNumber.equals("")) {
                ToastUtils.showShort(this, "请填写球衣号码");
            } else {
                if (!checkedPlayerNumber(mPlayerNumber)) {
                    ToastUtils.showShort(this, "球衣号码格式不正确");
                } else {
                    register();
                }
            }
        }
    }

    /**
     * Uses mUserPhone and mCode as captured by checkRegister, not the current boxes. The JSON
     * request of type "verifyregcode" goes to VerifyCodeMethod together with handler.
     */
    private void verifyCode() {
        verifyCodeRequestBean = new VerifyCodeRequestBean();
        verifyCodeRequestBean.initData("verifyregcode", mUserPhone, mCode);
        Gson gson = new Gson();
        String json = gson.toJson(verifyCodeRequestBean);
        VerifyCodeMethod.judgeCode(this, handler, json);
    }

    /**
     * Combines step-one values (phone, password) with step-two values (name, number) and mCaptain.
     * The bean goes to HttpHelper with RegisterResponseBean.class, the type the handler later
     * casts msg.obj to.
     */
    private void register() {
        registerRequsetBean = new RegisterRequsetBean();
        registerRequsetBean.initData("registeraccount", mUserPhone, mPassword, mName, mPlayerNumber, mCaptain);
        HttpHelper.requestServer(this, handler, registerRequsetBean, RegisterResponseBean.class);
    }

    /**
     * Created as a field with no Looper argument, so it is bound to the thread that constructs the
     * activity. Both cases below change views and depend on that.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A message whose what is 256 moves the screen to step two: every step is reset,
                // then the information title is highlighted and its layout and next button are
                // shown. The message content is not read here.
                case 256:
                    setDefalutColor();
                    mRegInforView.setTextColor(getResources().getColor(R.color.header_backcolor));
                    mInforLineView.setVisibility(View.VISIBLE);
                    mRegInforLayout.setVisibility(View.VISIBLE);
                    mNextButton.setVisibility(View.VISIBLE);
                    break;
                // A message whose what is 16 carries a RegisterResponseBean in obj. If getIsValid
                // is "1", the member id is stored under the key "memberId" through DataHelper and
                // the success step is shown with its add-or-create row. Any other value leaves
                // step two on screen and shows a toast that the account is already registered.
                case 16:
                    RegisterResponseBean regBean = (RegisterResponseBean) msg.obj;
                    if (regBean.getBody().getIsValid().equals("1")) {
                        DataHelper.setData(UserRegisterActivity.this, "memberId", regBean.getBody().getMemberId());
                        ToastUtils.showShort(UserRegisterActivity.this, "注册成功");
                        setDefalutColor();
                        mRegSucessView.setTextColor(getResources().getColor(R.color.header_backcolor));
                        mRegSucessLineView.setVisibility(View.VISIBLE);
                        mRegSucessLayout.setVisibility(View.VISIBLE);
                        mLlAddOrCreate.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.show(UserRegisterActivity.this, "该账号已被注册！");
                    }
                    break;

            }
        }
    };

    /**
     * Sets all three step titles to black_overlay and makes their underlines INVISIBLE, so they
     * keep their space. The three step layouts, both step buttons and the add-or-create row become
     * GONE. Each caller then turns on the views of just one step, so this reset must come first.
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
     * Controls the lockout on mGetCodeView. It is an inner class so it can reach the activity's
     * view and resources.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the red background, sets the text to "re-verify" and makes the view clickable
         * again, undoing the gray background set in onClick.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {
            mGetCodeView.setBackground(getResources().getDrawable(R.drawable.red_btn_background_selector));
            mGetCodeView.setText("重新验证");
            mGetCodeView.setClickable(true);
        }

        /**
         * Keeps the view unclickable and shows the whole seconds left using integer division; for
         * example, 42600 ms remaining shows 42.
         */
        @Override
        public void onTick(long l) {
            mGetCodeView.setClickable(false);
            mGetCodeView.setText("等待" + (l / 1000) + "秒");
        }
    }

    /**
     * Accepts 0 or a whole number from 1 to 999 with no leading zero. For example "0" and "99"
     * match, while "07", "1000", "-1" and "" do not. matches() tests the whole string, so the
     * anchors only restate that.
     */
    private boolean checkedPlayerNumber(String playerNumber) {
        Pattern p = Pattern.compile("^(0|([1-9]\\d{0,2}))$");
        Matcher m = p.matcher(playerNumber);
        return m.matches();
    }
}
