/*
 * Shows a team's finance summary and opens the related finance screens. onCreate binds the views,
 * sets the title and shows or hides the add rows by user role, then registers one click listener
 * for all rows. onResume calls loadData, which sends a request whose reply arrives on handler as
 * message 10016 and is written into the views by dealData. Because the request runs on every
 * resume, the figures refresh whenever a screen opened from onClick is closed.
 */
package com.ixrevik.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.WebViewActivity;
import com.ixrevik.bean.ReqCreateTeam;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.Team;
import com.ixrevik.bean.TeamManager;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

public class TeamAccountManagerActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTittle;
    @InjectView(R.id.ci_teamAccountManager_logo)
    CircularImage mCiLogo;
    @InjectView(R.id.tv_teamAccountManager_teamName)
    TextView mTvTeamName;
    @InjectView(R.id.tv_teamAccountManager_inCome)
    TextView mTvInCome;
    @InjectView(R.id.tv_teamAccountManager_balance)
    TextView mTvBalance;
    @InjectView(R.id.tv_teamAccountManager_outCome)
    TextView mTvOutCome;
    @InjectView(R.id.ll_teamAccountManager_history)
    LinearLayout mLlHistory;
    @InjectView(R.id.ll_teamAccountManager_detail)
    LinearLayout mLlDetail;
    @InjectView(R.id.ll_teamAccountManager_outCome)
    LinearLayout mLLAddOutCome;
    @InjectView(R.id.ll_teamAccountManager_inCome)
    LinearLayout mLlAddInCome;
    @InjectView(R.id.ll_test)
    LinearLayout mLlTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_account_manager);
        // Injection must follow setContentView, since the lookups search the layout just set; the
        // fields stay null until this call.
        ButterKnife.inject(this);
        mTvTittle.setText("财务管理");
        // Only a role value of exactly "1" shows the add-expense and add-income rows; any other
        // value sets them GONE, so they take no space and cannot be clicked.
        if (DataHelper.getUserRole(this).equals("1")){
            this.mLLAddOutCome.setVisibility(View.VISIBLE);
            this.mLlAddInCome.setVisibility(View.VISIBLE);

        }else {
            this.mLLAddOutCome.setVisibility(View.GONE);
            this.mLlAddInCome.setVisibility(View.GONE);
        }
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Puts the stored team id in the body and the service name in the header, then hands the
     * combined request to RequestRev together with this activity's handler, which receives the
     * result.
     */
    private void loadData() {
        ReqCreateTeam bean = new ReqCreateTeam();
        ReqHeader header = new ReqHeader();
        Team body = new Team();
        header.setServicename("getfinancemaininfo");
        body.setTeamId(DataHelper.getTeamId(this));
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, handler).getTeamManagerInfo(bean);
    }

    /**
     * Built with the no-argument constructor while the activity is being constructed, so it uses
     * that thread's looper and handleMessage can update views directly. Only code 10016 is
     * handled, with msg.obj taken as a TeamManager; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10016:
                    TeamManager data = (TeamManager) msg.obj;
                    dealData(data);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The expense total always shows exactly one leading minus: every "-" is stripped first, so
     * "-120.50" and "120.50" both display as "-120.50". The other values are shown as received.
     */
    private void dealData(TeamManager data) {
        ImageUtils.displayUserImage(data.getTeamLogo(), mCiLogo);
        mTvInCome.setText(data.getInComeTotalMoney());
        mTvOutCome.setText("-" +data.getPaymentTotalMoney().replace("-", ""));
        mTvTeamName.setText(data.getTeamName());
        mTvBalance.setText(data.getTotalMoney());
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mLlHistory.setOnClickListener(this);
        mLlDetail.setOnClickListener(this);
        mLLAddOutCome.setOnClickListener(this);
        mLlAddInCome.setOnClickListener(this);
        mLlTest.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's id. Each row opens its screen with an Intent that carries
     * no extras, and back just finishes this activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_teamAccountManager_history:
                Intent history = new Intent();
                history.setClass(TeamAccountManagerActivity.this,TeamAccountHistoryActivity.class);
                startActivity(history);
                break;
            case R.id.ll_teamAccountManager_detail:
                Intent teamFee = new Intent();
                teamFee.setClass(TeamAccountManagerActivity.this,TeamFeeActivity.class);
                startActivity(teamFee);
                break;
            case R.id.ll_teamAccountManager_outCome:
                startActivity(new Intent(TeamAccountManagerActivity.this, TeamAccountExpenditureActivity.class));
                break;
            case R.id.ll_teamAccountManager_inCome:
                startActivity(new Intent(TeamAccountManagerActivity.this, TeamAccountReceiveActivity.class));
                break;
            case R.id.ll_test:
                Intent intent = new Intent();
                intent.setClass(TeamAccountManagerActivity.this, WebViewActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
