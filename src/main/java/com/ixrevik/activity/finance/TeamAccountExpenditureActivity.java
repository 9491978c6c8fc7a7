/*
 * Records a new team expenditure. The user picks one of three categories by tapping a tab, enters
 * an amount and an optional remark, and confirms. Each tab tap calls setDefaultColor to reset all
 * three tabs, then sets type to "7", "8" or "9" and highlights that tab's label and underline.
 * Confirm trims the input, rejects an empty amount, and confirmChangMoney builds an
 * "addfinancechange" request with a header and a body and hands it to RequestRev together with
 * mHandler. When mHandler receives message 10018 it shows a toast and closes the screen.
 */
package com.ixrevik.activity.finance;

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
import com.ixrevik.bean.ReqTeamAccountChange;
import com.ixrevik.bean.TeamAccountChange;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;

public class TeamAccountExpenditureActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    FrameLayout mBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.tv_group_activity_receive)
    TextView mTvGroupReceive;
    @InjectView(R.id.tv_match_activity_receive)
    TextView mTvMatchReceive;
    @InjectView(R.id.tv_other_receive)
    TextView mTvOtherReceive;
    @InjectView(R.id.view_one)
    View lineOneView;
    @InjectView(R.id.view_two)
    View lineTwoView;
    @InjectView(R.id.view_three)
    View lineThreeView;
    @InjectView(R.id.et_change_money)
    EditText mEtChangeMoney;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    @InjectView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Holds the trimmed amount as typed. The minus sign is added only when the request body is
     * built.
     */
    private String changMoney;
    /**
     * Defaults to "7", the same code the match tab sets, so confirming without tapping any tab
     * submits that category.
     */
    private String type = "7";

    private String remark;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_expenditure);
        ButterKnife.inject(this);
        initTitle();

        initListener();
    }

    //初始化标题
    private void initTitle() {
        mTvTitle.setText("财务支出");

    }

    private void initListener() {
        mTvMatchReceive.setOnClickListener(this);
        mTvGroupReceive.setOnClickListener(this);
        mTvOtherReceive.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
              break;
            case R.id.tv_match_activity_receive:

                // All three tabs are reset first so that only the tapped one stays highlighted.
                // The three cases differ only in the code and in which label and underline they
                // colour.
                setDefaultColor();
                type = "7";
                mTvMatchReceive.setTextColor(getResources().getColor(R.color.header));
                lineOneView.setBackgroundColor(getResources().getColor(R.color.header));
                lineOneView.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_group_activity_receive:

                setDefaultColor();
                type = "8";
                mTvGroupReceive.setTextColor(getResources().getColor(R.color.header));
                lineTwoView.setBackgroundColor(getResources().getColor(R.color.header));
                lineTwoView.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_other_receive:

                setDefaultColor();
                type = "9";
                mTvOtherReceive.setTextColor(getResources().getColor(R.color.header));
                lineThreeView.setBackgroundColor(getResources().getColor(R.color.header));
                lineThreeView.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_confirm:

                changMoney = mEtChangeMoney.getText().toString().trim();
                // The remark is trimmed and may be empty; it is sent as it is, with no check.
                remark = mEtRemark.getText().toString().trim();
                // getText().toString() does not return null, so the empty check is what actually
                // applies. Input made only of spaces becomes "" after trim and shows the toast.
                if (changMoney != null && !changMoney.equals("")){

                    confirmChangMoney();
                }else {
                    ToastUtils.showShort(this,"请输入变动金额！");
                }

                break;
        }
    }

    private void confirmChangMoney(){

        ReqTeamAccountChange bean = new ReqTeamAccountChange();
        ReqHeader header = new ReqHeader();
        TeamAccountChange bodyBean = new TeamAccountChange();
        // The header carries only the service name. The team and member ids are read from
        // DataHelper at the moment of submitting.
        header.setServicename("addfinancechange");
        bodyBean.setType(type);
        bodyBean.setTeamId(DataHelper.getTeamId(this));
        // Every amount is sent negated: an entry of "30" goes out as "-30", whichever of the three
        // types is selected.
        bodyBean.setChangeMoney("-" + changMoney);
        bodyBean.setRemark(remark);
        bodyBean.setMemberId(DataHelper.getMemberId(this));
        bean.setHeader(header);
        bean.setBody(bodyBean);
        // RequestRev receives mHandler, so the outcome of this call is handled in handleMessage.
        RequestRev requestRev = new RequestRev(this,mHandler);
        requestRev.addTeamAccountChange(bean);
    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Only 10018 is handled. Any other message is ignored and the screen stays open.
                case 10018:
                    ToastUtil.show(TeamAccountExpenditureActivity.this,"添加成功！");
                    finish();
                    break;
            }
        }
    };

    /**
     * Returns every label to black_overlay, every underline to line_color, and hides all three
     * underlines. The caller then highlights the one selected tab.
     */
    private void setDefaultColor() {
        mTvMatchReceive.setTextColor(getResources().getColor(R.color.black_overlay));
        mTvGroupReceive.setTextColor(getResources().getColor(R.color.black_overlay));
        mTvOtherReceive.setTextColor(getResources().getColor(R.color.black_overlay));

        lineOneView.setBackgroundColor(getResources().getColor(R.color.line_color));
        lineTwoView.setBackgroundColor(getResources().getColor(R.color.line_color));
        lineThreeView.setBackgroundColor(getResources().getColor(R.color.line_color));
        lineOneView.setVisibility(View.INVISIBLE);
        lineTwoView.setVisibility(View.INVISIBLE);
        lineThreeView.setVisibility(View.INVISIBLE);

    }
}
