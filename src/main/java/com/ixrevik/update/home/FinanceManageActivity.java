/*
 * Shows a team's finance summary (logo, name, income, spending, balance) with rows leading to
 * history, fee detail, spending, income and a web page. onCreate binds the views and shows the
 * spending and income rows only for user role "1". Each onResume sends a getfinancemaininfo
 * request for the stored team id through RequestRev. The reply arrives on handler as message 10016
 * carrying a TeamManager, and dealData writes it into the views. The figures therefore refresh
 * every time the screen comes back to the front.
 */
package com.ixrevik.update.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.WebViewActivity;
import com.ixrevik.activity.finance.TeamAccountExpenditureActivity;
import com.ixrevik.activity.finance.TeamAccountHistoryActivity;
import com.ixrevik.activity.finance.TeamAccountReceiveActivity;
import com.ixrevik.activity.finance.TeamFeeActivity;
import com.ixrevik.bean.ReqCreateTeam;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.Team;
import com.ixrevik.bean.TeamManager;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

/**
 * 俱乐部管理 财务管理
 */
public class FinanceManageActivity extends BaseActivity {

    @InjectView(R.id.tv_title_center)
    TextView tvTitle;
    @InjectView(R.id.iv_logo)
    CircularImage ivLogo;
    @InjectView(R.id.tv_teamName)
    TextView tvTeamName;
    @InjectView(R.id.tv_inCome)
    TextView tvInCome;
    @InjectView(R.id.tv_balance)
    TextView tvBalance;
    @InjectView(R.id.tv_outCome)
    TextView tvOutCome;
    @InjectView(R.id.ll_history)
    LinearLayout llHistory;
    @InjectView(R.id.ll_detail)
    LinearLayout llDetail;
    @InjectView(R.id.ll_outCome)
    LinearLayout llOutCome;
    @InjectView(R.id.ll_inCome)
    LinearLayout llInCome;
    @InjectView(R.id.ll_test)
    LinearLayout llTest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_finance_manage);
        // Must run after setContentView, because it looks the ids up in the content just set;
        // every view field used below depends on it.
        ButterKnife.inject(this);
        tvTitle.setText("财务管理");
        // Only role "1" can reach the spending and income screens. Any other role hides both rows
        // with GONE so they take no space. The returned role must be non-null for equals to be
        // called on it.
        if (DataHelper.getUserRole(this).equals("1")){
            llOutCome.setVisibility(View.VISIBLE);
            llInCome.setVisibility(View.VISIBLE);
        }else{
            llOutCome.setVisibility(View.GONE);
            llInCome.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading here rather than in onCreate refreshes the totals after returning from any
        // screen opened below.
        loadData();
    }

    private void loadData() {
        ReqCreateTeam bean = new ReqCreateTeam();
        ReqHeader header = new ReqHeader();
        Team body = new Team();
        header.setServicename("getfinancemaininfo");
        body.setTeamId(DataHelper.getTeamId(this));

        bean.setHeader(header);
        bean.setBody(body);
        // The result is not returned; it arrives later as a message on handler.
        new RequestRev(this, handler).getTeamManagerInfo(bean);
    }


    private void dealData(TeamManager data) {
        ImageUtils.displayUserImage(data.getTeamLogo(), ivLogo);
        tvTeamName.setText(data.getTeamName());
        tvInCome.setText(data.getInComeTotalMoney());
        // Strips every minus sign from the payment total and prefixes exactly one, so both "120"
        // and "-120" display as "-120".
        tvOutCome.setText("-" + data.getPaymentTotalMoney().replace("-", ""));
        tvBalance.setText(data.getTotalMoney());
    }

    /**
     * All six ids share this method; the switch picks the action from the clicked view's id.
     */
    @OnClick({R.id.iv_title_left, R.id.ll_history, R.id.ll_detail, R.id.ll_outCome, R.id.ll_inCome, R.id.ll_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                this.finish();
                break;
            case R.id.ll_history:
                Intent history = new Intent();
                history.setClass(this, TeamAccountHistoryActivity.class);
                startActivity(history);
                break;
            case R.id.ll_detail:
                Intent teamFee = new Intent();
                teamFee.setClass(this, TeamFeeActivity.class);
                startActivity(teamFee);
                break;
            case R.id.ll_outCome:
                startActivity(new Intent(this,TeamAccountExpenditureActivity.class));
                break;
            case R.id.ll_inCome:
                startActivity(new Intent(this,TeamAccountReceiveActivity.class));
                break;
            case R.id.ll_test:
                Intent intent = new Intent();
                intent.setClass(this, WebViewActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Created while the activity is constructed, so it delivers on that thread's looper, the one
     * dealData needs for touching views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only 10016 is handled, and msg.obj must then be a TeamManager; other codes are
                // ignored.
                case 10016://财务管理主页信息
                    TeamManager data = (TeamManager) msg.obj;
                    dealData(data);
                    break;

                default:
                    break;
            }
        }
    };

}
