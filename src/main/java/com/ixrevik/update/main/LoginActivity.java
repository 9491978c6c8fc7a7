/*
 * Login screen offering a normal login, a trial account, registration and password recovery. A
 * normal login checks the two inputs, sends a login request through HttpHelper and handles the
 * reply in handler. The trial button sends a createtestenvironment request through RequestRev and
 * handles the reply in testHandler. On success both handlers store memberId, teamId, the user role
 * and the static tag through DataHelper, then start MainActivity and finish. Each request first
 * opens a progress dialog that the matching handler closes.
 */
package com.ixrevik.update.main;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.LoginRequestBean;
import com.ixrevik.bean.LoginResponseBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqModel;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText userPhoneView;
    private EditText userPassView;
    private Button loginButton;
    private Button experienceButton;
    private TextView userRegisterView;
    private TextView forgetPassView;
    /**
     * Static, so it is visible across the app. The button pressed sets it to "formal" or "trial",
     * and it is saved through DataHelper when a login succeeds.
     */
    public static String tag = "formal";//试用账号还是正式账号

    /**
     * Filled by checkNull and read by login to build the request.
     */
    private String userPhone;
    private String userPassword;
    private LoginRequestBean requestBean;
    private LoginResponseBean responseBean;
    private DialogView progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    private void initView() {
        userPhoneView = (EditText) findViewById(R.id.et_user_phone);
        userPassView = (EditText) findViewById(R.id.et_user_password);
        loginButton = (Button) findViewById(R.id.btn_user_login);
        loginButton.setOnClickListener(this);
        experienceButton = (Button) findViewById(R.id.btn_user_experience);
        experienceButton.setOnClickListener(this);
        userRegisterView = (TextView) findViewById(R.id.tv_user_register);
        userRegisterView.setOnClickListener(this);
        forgetPassView = (TextView) findViewById(R.id.tv_user_forget_password);
        forgetPassView.setOnClickListener(this);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_user_login://登录
                // Set before checkNull, so a formal reply saves "formal" even after an earlier
                // trial attempt.
                tag = "formal";
                checkNull();
                break;
            case R.id.btn_user_experience://体验
                experIence();
                // Assigned after the request is dispatched. testHandler runs on this same main
                // thread only after onClick returns, so it still reads "trial".
                tag = "trial";
                break;
            case R.id.tv_user_register://注册
                Intent registerIntent = new Intent(this, RegisterActivity.class);
                startActivity(registerIntent);
                break;
            case R.id.tv_user_forget_password://忘记密码
                Intent changeIntent = new Intent(this, ChangePasswordActivity.class);
                // The empty pwd extra is not read in the recover mode this launch produces.
                changeIntent.putExtra("pwd", "");
                startActivity(changeIntent);
                break;
        }
    }

    /**
     * Each call creates a new DialogView and replaces progressDialog, so only the latest dialog
     * can be dismissed through the field. A tap outside can cancel it.
     */
    private void initDialog(String tips) {
        //加载菊花圈
        progressDialog = new DialogView(this);
        progressDialog.show();
        progressDialog.setMessage(tips);
        progressDialog.setCanceledOnTouchOutside(true);
    }

    private void checkNull() {
        //获取控件值
        userPhone = userPhoneView.getText().toString();
        userPassword = userPassView.getText().toString();

        //验证手机号码是否为空
        if (userPhone == null || userPhone.equals("")) {
            ToastUtils.showShort(this, "请填写手机号码");
        }

        //验证密码是否为空
        else if (userPassword == null || userPassword.equals("")) {
            ToastUtils.showShort(this, "请填写密码");
        }

        //所有必填的内容都不为null
        if (userPhone != null && !userPhone.equals("")
                && userPassword != null && !userPassword.equals("")
                ) {
            // Reached only when both fields are non-empty. For example, a filled phone with an
            // empty password shows the password toast above and sends nothing.
            initDialog("正在登录...");
            login();//登录(发送请求)
        }
    }

    /**
     * 体验
     */
    private void experIence() {
        // The request body is a RspTest with an empty memberId, and the reply goes to testHandler.
        initDialog("正在生成数据...");
        ReqHeader header = new ReqHeader();
        final ReqModel model = new ReqModel();
        RspTest body = new RspTest();
        header.setServicename("createtestenvironment");
        body.setMemberId("");

        model.setHeader(header);
        model.setBody(body);
        new RequestRev(this, testHandler).getExperience(model);
    }

    /**
     * Handles the trial reply. Code 10007 carries a LoginResponseBean.Body directly in msg.obj,
     * and its userId is saved as memberId. Unlike handler, this handler stores no teamId2 and has
     * no failure branch.
     */
    Handler testHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10007:
                    LoginResponseBean.Body bodyBean = (LoginResponseBean.Body) msg.obj;
                    String playerId = bodyBean.getUserId();
                    String teamId = bodyBean.getTeamId();
                    Log.e("登录页面teamID",teamId);
                    // memberId and teamId are stored before MainActivity starts, since the next
                    // screen depends on them.
                    DataHelper.setData(LoginActivity.this, "memberId", playerId);
                    DataHelper.setData(LoginActivity.this, "teamId", teamId);
                    DataHelper.setUserRole(LoginActivity.this, bodyBean.getUserRole());
                    DataHelper.setUserTag(LoginActivity.this, tag);
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);

                    // Dismissed before finish, so the isShowing check below finds it already
                    // closed.
                    progressDialog.dismiss();
                    finish();

                    //登录后移除进度条
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * 登录
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 16:
                    // Code 16 carries the whole LoginResponseBean, the type login passes to
                    // HttpHelper. An isValid of "1" means success.
                    LoginResponseBean bean = (LoginResponseBean) msg.obj;
                    LoginResponseBean.Body bodyBean = bean.getBody();
                    if (bodyBean.getIsValid().equals("1")) {
                        String memberId = bodyBean.getMemberId();
                        String teamId = bodyBean.getTeamId();
                        Log.e("登录页面teamID",String.valueOf(teamId));
                        DataHelper.setData(LoginActivity.this, "memberId", memberId);
                        DataHelper.setData(LoginActivity.this, "teamId", teamId);
                        DataHelper.setTeamId2(LoginActivity.this, bodyBean.getTeamId2());
                        DataHelper.setUserRole(LoginActivity.this, bodyBean.getUserRole());
                        DataHelper.setUserTag(LoginActivity.this, tag);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);

                        progressDialog.dismiss();
                        finish();
                    } else {
                        ToastUtils.showShort(LoginActivity.this, "账号或密码错误");
                    }


                    //登录后移除进度条
                    if (progressDialog.isShowing()) {
                        // On a rejected login this is what closes the dialog; after a success the
                        // dialog is already dismissed.
                        progressDialog.dismiss();
                    }

                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes the activity, then System.exit ends the whole process, so pressing back
        // here quits the app.
        System.exit(0);
    }

    //发送请求
    private void login() {
        // Uses service name login with the phone and password captured by checkNull.
        requestBean = new LoginRequestBean();
        requestBean.initData("login", userPhone, userPassword);
        HttpHelper.requestServer(this, handler, requestBean, LoginResponseBean.class);
    }

    /**
     * Body for the trial request; its only field is memberId.
     */
    private class RspTest {

        private String memberId;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
