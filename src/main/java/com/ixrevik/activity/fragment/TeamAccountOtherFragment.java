/*
 * Form that submits a team account change record with type "3". Tapping confirm reads the amount
 * and remark, and a non-empty amount leads to recodeAccount. recodeAccount builds a request with
 * service name "addfinancechange" plus team and member ids from DataHelper, then sends it through
 * RequestRev with this fragment's handler. When the handler receives message 10018, it shows a
 * toast and finishes TeamAccountReceiveActivity through its static instance.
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

public class TeamAccountOtherFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.et_change_money)
    EditText mEtChangeMoney;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    @InjectView(R.id.btn_confirm_send)
    Button mBtConfirm;


    private View view;
    private String changMoney;
    private String remark;
    /**
     * Sent unchanged as the body type, and it is the only field that distinguishes this form's
     * requests from the sponsor-pay form's.
     */
    private String type="3";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached like FourthFragment's, so the listener is attached once and typed
        // input survives view re-creation.
        if (view == null) {
            view = inflater.inflate(R.layout.other_pay_fragment, container, false);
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
            case R.id.btn_confirm_send:
                changMoney = mEtChangeMoney.getText().toString().trim();
                remark = mEtRemark.getText().toString().trim();
                // The amount is trimmed first, so an entry of "  " becomes "" and only shows the
                // prompt toast. Any non-empty text is submitted without a numeric check.
                if (changMoney != null && !changMoney.equals("")) {
                    recodeAccount();
                } else {
                    ToastUtils.showShort(getActivity(), "请输入变动金额！");
                }
                break;
        }
    }

    private void recodeAccount() {

        ReqTeamAccountChange bean = new ReqTeamAccountChange();
        ReqHeader header = new ReqHeader();
        TeamAccountChange body = new TeamAccountChange();

        header.setServicename("addfinancechange");
        body.setType(type);
        body.setTeamId(DataHelper.getTeamId(getActivity()));
        // A "+" is always prefixed to the amount, so an entry of "50" is sent as "+50".
        body.setChangeMoney("+" + changMoney);
        body.setRemark(remark);
        body.setMemberId(DataHelper.getMemberId(getActivity()));

        bean.setHeader(header);
        bean.setBody(body);

        // The outcome arrives later as a Message on handler, not as a return value.
        new RequestRev(getActivity(), handler).addTeamAccountChange(bean);


    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates this fragment. Only what == 10018 has a reaction; all other codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10018://添加成功
                    ToastUtil.show(getActivity(),"添加成功！");
                    // Depends on TeamAccountReceiveActivity.instance having been set by that
                    // activity; success closes that activity.
                    TeamAccountReceiveActivity.instance.finish();
                    break;
            }
        }
    };
}
