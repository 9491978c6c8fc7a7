package com.ixrevik.update.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

/**
 * 登录界面: log in with phone and password, or try the app with a trial account; links to
 * registration and to finding a forgotten password. A formal login is tagged "formal", a trial
 * one "trial": the other screens read the tag to close their entries to trial users.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText mPhoneEdi;
    private EditText mPassEdi;
    private DialogView progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        mPhoneEdi = (EditText) findViewById(R.id.et_user_phone);
        mPassEdi = (EditText) findViewById(R.id.et_user_password);
        ((Button) findViewById(R.id.btn_user_login)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_user_experience)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_user_register)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_user_forget_password)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_user_login:
                checkNull();
                break;
            case R.id.btn_user_experience:
                experience();
                break;
            case R.id.tv_user_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_user_forget_password:
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                intent.putExtra("isFromFragment", 0);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 非空检查
     */
    private void checkNull() {
        String userPhone = mPhoneEdi.getText().toString();
        String userPassword = mPassEdi.getText().toString();
        if (userPhone.equals("")) {
            ToastUtils.showShort(this, "请输入您的手机号码");
        } else if (userPassword.equals("")) {
            ToastUtils.showShort(this, "请输入您的登录密码");
        } else {
            initDialog("正在登录...");
            LoginRequestBean requestBean = new LoginRequestBean();
            requestBean.initData("login", userPhone, userPassword);
            HttpHelper.requestServer(this, handler, requestBean, LoginResponseBean.class);
        }
    }

    /**
     * 体验
     */
    private void experience() {
        initDialog("正在生成数据...");
        ReqHeader header = new ReqHeader();
        ReqModel model = new ReqModel();
        TrialBody body = new TrialBody();
        header.setServicename("createtestenvironment");
        body.setMemberId("");
        model.setHeader(header);
        model.setBody(body);
        new RequestRev(this, handler).getExperience(model);
    }

    private void initDialog(String tips) {
        progressDialog = new DialogView(this);
        progressDialog.show();
        progressDialog.setMessage(tips);
    }

    private void enterMain(String memberId, String teamId, String userTag) {
        DataHelper.setMemberId(this, memberId);
        DataHelper.setTeamId(this, teamId);
        DataHelper.setUserTag(this, userTag);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 16: the login reply (the whole bean); 10007: the trial reply (its body); 0: no reply.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            switch (msg.what) {
                case 16:
                    LoginResponseBean.Body bodyBean = ((LoginResponseBean) msg.obj).getBody();
                    if ("1".equals(bodyBean.getIsValid())) {
                        DataHelper.setTeamId2(LoginActivity.this, bodyBean.getTeamId2());
                        DataHelper.setUserRole(LoginActivity.this, bodyBean.getUserRole());
                        enterMain(bodyBean.getMemberId(), bodyBean.getTeamId(), "formal");
                    } else {
                        ToastUtils.showShort(LoginActivity.this, "账号或密码错误");
                    }
                    break;
                case 10007:
                    LoginResponseBean.Body trialBody = (LoginResponseBean.Body) msg.obj;
                    DataHelper.setUserRole(LoginActivity.this, trialBody.getUserRole());
                    enterMain(trialBody.getUserId(), trialBody.getTeamId(), "trial");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Request body of the trial service: no member yet.
     */
    private static class TrialBody {
        private String memberId;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
