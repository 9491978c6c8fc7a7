/*
 * Form that submits a team account change record with type "1". Tapping confirm reads the trimmed
 * amount and remark and, when the amount is non-empty, calls recodeAccount. recodeAccount fills a
 * header with service name "addfinancechange" and a body with team and member ids from DataHelper,
 * then posts the request through RequestRev. RequestRev reports back to handler, and on code 10018
 * the handler shows a toast and finishes TeamAccountReceiveActivity.
 */
package com.ixrevik.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.finance.TeamAccountReceiveActivity;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamAccountChange;
import com.ixrevik.bean.TeamAccountChange;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;

public class TeamAccountSponsorPayFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.et_change_money)
    EditText mEtChangeMoney;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    @InjectView(R.id.btn_send_confirm)
    Button mBtConfirm;
    private View view;
    private String changMoney;
    private String remark;
    /**
     * Sent as the body type, and it is the one value separating these requests from the type "3"
     * form.
     */
    private String type="1";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached, so binding and the listener happen once and later calls only detach
        // and return the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.sponsor_pay_fragment, container, false);
            ButterKnife.inject(this, view);
            initListener();
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    private void initListener() {
        mBtConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_confirm:
                changMoney = mEtChangeMoney.getText().toString().trim();
                remark = mEtRemark.getText().toString().trim();
                // Trimming makes a whitespace-only amount count as empty, which shows a prompt
                // instead of sending. The text is not checked as a number.
                if (changMoney != null && !changMoney.equals("")) {
                    recodeAccount();
                } else {
                    ToastUtils.showShort(getActivity(), "请输入变动金额！");
                }
                break;
        }
    }

    /**
     * 提交球队账户收支记录
     */
    private void recodeAccount() {

        // A new request object is built on every submit, so nothing from a previous attempt
        // carries over.
        ReqTeamAccountChange bean = new ReqTeamAccountChange();
        ReqHeader header = new ReqHeader();
        TeamAccountChange body = new TeamAccountChange();

        header.setServicename("addfinancechange");
        body.setType(type);
        body.setTeamId(DataHelper.getTeamId(getActivity()));
        // The amount always goes out with a leading "+", so "200" is sent as "+200".
        body.setChangeMoney("+" + changMoney);
        body.setRemark(remark);
        body.setMemberId(DataHelper.getMemberId(getActivity()));

        bean.setHeader(header);
        bean.setBody(body);

        new RequestRev(getActivity(), handler).addTeamAccountChange(bean);
    }

    /**
     * Created on the thread that builds the fragment and bound to that thread's looper. Codes
     * other than 10018 fall through with no action.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10018://添加成功
                    ToastUtil.show(getActivity(),"添加成功！");
                    // Reaches the activity through its static instance field, which must be set
                    // for the success path to close it.
                    TeamAccountReceiveActivity.instance.finish();
                    break;
            }
        }
    };
}
