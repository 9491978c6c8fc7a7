/*
 * Lets the user edit the amount and remark of an existing team finance entry whose current values
 * arrive as Intent extras. onCreate binds the views, reads the member and team ids from
 * DataHelper, fills the form in setTitle and wires the two click targets. Confirm checks the
 * amount, shows a progress dialog, and confirmUpdate sends an "updatefndetail" request through
 * HttpHelper. The reply reaches handler, which dismisses the dialog, toasts the server message and
 * closes the screen on success. inOrExpend decides the sign of the amount that is submitted.
 */
package com.ixrevik.activity.finance;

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
import com.ixrevik.bean.HomeIndexResponseBean;
import com.ixrevik.bean.TeamAccountRequestBean;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtils;

public class EditOtherAccountActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    FrameLayout mFback;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.tv_edit_account_type_name)
    TextView mTvTypeName;
    @InjectView(R.id.et_change_money)
    EditText mEtMoney;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    @InjectView(R.id.btn_confirm_send)
    Button mBtnConfirm;

    private String typeName;
    private String changeMoney;
    private String remark;
    private String fnTeamChangeId;
    private String teamId;
    private String memberId;
    /**
     * A positive value sends the amount as entered. Zero or a negative value sends it with a
     * leading minus.
     */
    private int inOrExpend = 0;
    /**
     * Created in onCreate, shown when a request is submitted and dismissed by handler on message 0
     * or 16.
     */
    private DialogView dialogView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_other_account);
        // This must come after setContentView so the ids resolve, and before setTitle and
        // setListener, which use the bound fields.
        ButterKnife.inject(this);
        dialogView = new DialogView(this);
        memberId = DataHelper.getMemberId(this);
        teamId = DataHelper.getTeamId(this);
        setTitle();
        setListener();
    }

    private void setTitle(){
        mTvTitle.setText("财务收入-编辑");
        Intent intent = getIntent();
        typeName = intent.getStringExtra("typeName");
        changeMoney = intent.getStringExtra("changeMoney");
        remark = intent.getStringExtra("remark");
        fnTeamChangeId = intent.getStringExtra("fnTeamChangeId");
        // Defaults to 0 when the extra is absent, so such an entry is submitted as an expense.
        inOrExpend = intent.getIntExtra("inOrExpend",0);
        mTvTypeName.setText(typeName);
        // Stored amounts arrive signed, so the minus sign is stripped for display; confirmUpdate
        // adds it back for expenses. "-50.0" shows as "50".
        mEtMoney.setText(changeMoney.replace("-","").replaceAll("\\.0$",""));
        mEtRemark.setText(remark);
    }

    private void setListener(){
        mFback.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.btn_confirm_send:
                changeMoney = mEtMoney.getText().toString().trim();
                remark = mEtRemark.getText().toString();
                if (remark == null || remark.equals("")){
                    remark = "";
                }

                // The amount is trimmed first, so input made only of spaces counts as empty and
                // shows the toast instead of submitting.
                if (changeMoney != null && !changeMoney.equals("")){

                    // The dialog is shown before the request so that handler can dismiss it on
                    // either reply code.
                    initDialog("正在提交...",dialogView);
                    confirmUpdate();
                }else {
                    ToastUtils.showShort(this,"请输入变动金额！");
                }

                break;
        }
    }


    private void confirmUpdate(){

        TeamAccountRequestBean bean = new TeamAccountRequestBean();
        // Example: with inOrExpend 1 and an entry of "50" the request carries "50"; with
        // inOrExpend 0 it carries "-50".
        if (inOrExpend > 0){

            bean.updateAccount("updatefndetail",memberId,fnTeamChangeId,remark,teamId,changeMoney);
        }else {
            //支出金额以负数提交
            bean.updateAccount("updatefndetail",memberId,fnTeamChangeId,remark,teamId,"-" + changeMoney);
        }

        // The outcome is not returned here; HttpHelper is given handler, and the result is
        // processed in handleMessage.
        HttpHelper.requestServer(this,handler,bean,HomeIndexResponseBean.class);
    }


    /**
     * Message 0 only dismisses the dialog. Message 16 carries a HomeIndexResponseBean in obj,
     * whose header holds the reply code and text.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeIndexResponseBean bean;
            switch (msg.what){
                case 0:
                    dialogView.dismiss();
                    break;
                case 16:
                    dialogView.dismiss();
                    bean = (HomeIndexResponseBean) msg.obj;
                    int rspCode = bean.getHeader().getRspCode();
                    String rspMsg = bean.getHeader().getRspMsg();
                    // A code of 0 closes the screen. Any other code keeps the form open for
                    // another try. In both cases the server's rspMsg is shown.
                    if (rspCode == 0) {
                        finish();
                    }
                    ToastUtils.showShort(EditOtherAccountActivity.this, rspMsg);

                    break;
            }
        }
    };

}
