/*
 * Login screen: it checks the phone and password fields, sends a login request, and on a valid
 * reply stores the member and team ids and opens MainActivity. onClick sends the login button
 * through checkNull, initDialog and login, and that response arrives on handler. The experience
 * button goes through experIence to a separate request answered on testHandler. Both handlers
 * dismiss the dialog that initDialog stored in progressDialog, so a dialog is shown before either
 * request is sent. The register and forgot-password links just open their screens.
 */
package com.ixrevik.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.update.main.LoginActivity;
import com.ixrevik.bean.LoginRequestBean;
import com.ixrevik.bean.LoginResponseBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqModel;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtils;

/**
 * 登录界面
 *
 */
public class UserLoginActivity extends BaseActivity implements View.OnClickListener{
	
	@InjectView(R.id.iv_icon_phone)ImageView iconPhoneView;
	@InjectView(R.id.et_user_phone)EditText mPhoneEdi;
	@InjectView(R.id.iv_icon_pass)ImageView iconPassView;
	@InjectView(R.id.et_user_password)EditText mPassEdi;

    @InjectView(R.id.tv_user_forget_password)
    TextView mForgetPassView;//忘记密码


	@InjectView(R.id.btn_user_login)Button mLoginButton;
	@InjectView(R.id.tv_user_register)TextView mRegisterView;
    @InjectView(R.id.btn_user_experience) Button mExperienceButton;//立即体验
    @InjectView(R.id.line_login)	View mLoginLineView;

    @InjectView(R.id.line_pass)View mPassLineView;
    public static String tag = "formal";
	private DialogView progressDialog;

    /**
     * userPhone and userPassword hold the text read in checkNull, and login sends exactly these
     * values.
     */
    private String userPhone;
    private String userPassword;
    private LoginRequestBean requestBean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_layout);
		// ButterKnife.inject must follow setContentView, because the views are looked up in the
		// inflated layout. The listeners set next depend on those fields.
		ButterKnife.inject(this);
        module.setStatusBars(R.color.white);
        initListener();
        setColorChange();
	}
	
	private void initListener(){
        mForgetPassView.setOnClickListener(this);
		mLoginButton.setOnClickListener(this);
		mExperienceButton.setOnClickListener(this);
		mRegisterView.setOnClickListener(this) ;
	}

    //焦点改变
    private void setColorChange(){
    	// Each field swaps its icon and underline colour with focus. When focused it shows the
    	// selected icon and the header colour; when it loses focus it returns to the normal icon
    	// and line colour.
    	mPhoneEdi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                	iconPhoneView.setImageDrawable(getResources().getDrawable(R.mipmap.phone_selector));
                    mLoginLineView.setBackgroundColor(getResources().getColor(R.color.header_backcolor));
                }else{
                	iconPhoneView.setImageDrawable(getResources().getDrawable(R.mipmap.phone_normal));
                    mLoginLineView.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });

    	// Same pattern for the password field, using its own icon and underline.
    	mPassEdi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                	iconPassView.setImageDrawable(getResources().getDrawable(R.mipmap.pass_selector));
                    mPassLineView.setBackgroundColor(getResources().getColor(R.color.header_backcolor));
                }else{
                	iconPassView.setImageDrawable(getResources().getDrawable(R.mipmap.pass_normal));
                    mPassLineView.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
            }
        });

    }



	@Override
	public void onClick(View v) {
		// The static LoginActivity.tag is set to "formal" or "trial" before the matching request
		// starts, so it records whichever path the user chose last.
		switch (v.getId()) {
			case R.id.btn_user_login:
                LoginActivity.tag = "formal";
                checkNull();
				break;
			case R.id.btn_user_experience:
                LoginActivity.tag = "trial";
				experIence();
				break;
			case R.id.tv_user_register:
				startActivity(new Intent(this,UserRegisterActivity.class));
				break;
            case R.id.tv_user_forget_password:
                startActivity(new Intent(this , ChangePasswordActivity.class));
                break;
			default:
				break;
		}
	}

    /***
     * 体验
     */
    private void experIence(){
        // The dialog is shown first because testHandler dismisses it. The request names the
        // service "createtestenvironment" and sends a body whose memberId is an empty string.
        initDialog("正在生成数据...");
        ReqHeader header = new ReqHeader();
        ReqModel model = new ReqModel();
        RspTest body = new RspTest();
        header.setServicename("createtestenvironment");
        body.setMemberId("");
        model.setHeader(header);
        model.setBody(body);
        // The reply is delivered to testHandler, not to handler.
        new RequestRev(this,testHandler).getExperience(model);
    }

    /***
     * 非空检查
     */
	private void checkNull(){
        // Both fields are read on every press, so the stored values always match what is on screen
        // at that moment.
        userPhone = mPhoneEdi.getText().toString();
        userPassword = mPassEdi.getText().toString();
		// The checks run in order: empty phone, phone rejected by checked, then empty password.
		// The first failure shows a toast and returns before any dialog or request. For example, a
		// well-formed phone with an empty password stops at the third check.
		if (userPhone == null || userPhone.equals("")) {
			ToastUtils.showShort(this, "请输入您的手机号码");
			return;
		}else if (!checked(userPhone)){
            ToastUtils.showShort(this,"手机号码格式不正确");
            return;
        }else if(userPassword == null || userPassword.equals("")){
			ToastUtils.showShort(this, "请输入您的登录密码");
			return;
		}else if (userPhone == null || userPhone.equals("") || userPassword == null || userPassword.equals("")){
			return;
		}
		// Reached only when every check passes. The dialog goes up before login so the handler has
		// something to dismiss.
		initDialog("正在登录...");
		login();
	}

	private void initDialog(String tips){
		// A new DialogView is created on every call and replaces the previous reference. The
		// handlers dismiss whichever one is stored here.
		progressDialog = new DialogView(this);
		progressDialog.show();
		progressDialog.setMessage(tips);
		progressDialog.setCanceledOnTouchOutside(true);
	}
	//登录
	private void login(){
		// Builds the request with the literal "login" and the phone and password from checkNull.
		// HttpHelper then delivers a LoginResponseBean to handler.
		requestBean = new LoginRequestBean();
		requestBean.initData("login", userPhone ,userPassword);
		HttpHelper.requestServer(this,handler, requestBean, LoginResponseBean.class);
	}

    /**
     * It is created with no explicit Looper while the activity is built, so its messages run on
     * the main thread and may touch views. Code 10007 carries a LoginResponseBean.Body directly.
     * Its user id and team id are saved under the keys "memberId" and "teamId" before MainActivity
     * opens and this screen finishes.
     */
    Handler testHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 10007 :
                    LoginResponseBean.Body bodyBean =  (LoginResponseBean.Body)msg.obj;
                    String memberId = bodyBean.getUserId();
                    String teamId = bodyBean.getTeamId();
                    Log.e("登录页面teamID",teamId);
                    DataHelper.setData(UserLoginActivity.this,"memberId",memberId);
                    DataHelper.setData(UserLoginActivity.this,"teamId",teamId);
                    Intent intent = new Intent(UserLoginActivity.this,MainActivity.class);
                    startActivity(intent);
                    progressDialog.dismiss();
                    finish();
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Code 16 carries the whole LoginResponseBean. Only an isValid of exactly "1" saves the member
     * id, team id and second team id and opens MainActivity. Any other value shows the
     * account-or-password error toast and keeps the user here. The isShowing check after the
     * branch also closes the dialog in that error case.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 16 :
                    LoginResponseBean bean = (LoginResponseBean)msg.obj;
                    LoginResponseBean.Body bodyBean = bean.getBody();
                    if(bodyBean.getIsValid().equals("1")){
                        String memberId = bodyBean.getMemberId();
                        String teamId = bodyBean.getTeamId();
                        Log.e("登录页面teamID",String.valueOf(teamId));
                        DataHelper.setMemberId(UserLoginActivity.this,memberId);
                        DataHelper.setTeamId(UserLoginActivity.this,teamId);
                        DataHelper.setTeamId2(UserLoginActivity.this,bodyBean.getTeamId2());
                        Intent intent = new Intent(UserLoginActivity.this,MainActivity.class);
                        startActivity(intent);
                        progressDialog.dismiss();
                        finish();
                    }else{
                        ToastUtils.showShort(UserLoginActivity.this,"账号或密码错误");
                    }
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Request body for the experience call. It holds only memberId, which experIence sets to an
     * empty string.
     */
    private class RspTest{
        private String memberId;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
