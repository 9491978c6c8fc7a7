/*
 * Shows one team fee record from the finance history and lets a team admin edit or delete it.
 * onCreate reads the record id and type from the launching intent and prepares the delete dialog.
 * Each onResume sends a detail request; its reply reaches mHandler, which passes it to dealData to
 * fill the header fields and the paid and unpaid member grids. Deleting goes through the
 * confirmation dialog to a second request, and that request's success reply closes the screen.
 * Both back paths reopen MainActivity when its static flag shows it is not running.
 */
package com.ixrevik.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.TeamAccountFeeAdapter;
import com.ixrevik.bean.PlayerAccount;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamAccountManager;
import com.ixrevik.bean.TeamAccountManager;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队-财务-收集团费财务详情
 */
public class TeamAccountFeeDetailActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTittle;
    @InjectView(R.id.tv_teamAccountMatchDetail_recoderNumber)
    TextView mTvRecoderNum;
    @InjectView(R.id.tv_teamAccountMatchDetail_type)
    TextView mTvType;
    @InjectView(R.id.tv_teamAccountMatchDetail_changeMoney)
    TextView mTvChangerMoney;
    @InjectView(R.id.tv_teamFee_commit)
    TextView mTvCommit;
    @InjectView(R.id.mv_teamAccountMatchDetail_commit)
    MyGridView mMvCommit;
    @InjectView(R.id.tv_teamAccountFeeMetail_unCommit)
    TextView mTvUnCommit;
    @InjectView(R.id.mv_teamAccountfee_unCommit)
    MyGridView mMvUnCommit;
    @InjectView(R.id.ll_teamAccountFeeDetail_remark)
    LinearLayout mLlRemark;
    @InjectView(R.id.ll_commit_fee)
    LinearLayout mCommitFee;
    @InjectView(R.id.ll_uncommit_fee)
    LinearLayout mUnCommitFee;

    @InjectView(R.id.tv_teamAccountFeeDetail_remark)
    TextView mTvRemark;
    @InjectView(R.id.iv_teamAccountMatchDetail_teamPic)
    CircularImage mCiLogo;
    @InjectView(R.id.tv_teamAccountMatchDetail_teamName)
    TextView mTvTeamName;
    @InjectView(R.id.tv_teamAccountMatchDetail_recodWriter)
    TextView mTvRecoderWriter;
    @InjectView(R.id.tv_teamAccountMatchDetail_recodTime)
    TextView mTvRecodTime;

    @InjectView(R.id.rl_btn)
    RelativeLayout mRlBtn;
    @InjectView(R.id.ll_teamAccountMatchDetail_updata)
    LinearLayout mLlUpdata;
    @InjectView(R.id.ll_teamAccountMatchDetail_delete)
    LinearLayout mLlDelete;


    /**
     * Record type passed on from the history list and sent back as a string with each detail
     * request.
     */
    private int type;
    private String fnTeamChangeId;
    /**
     * Both member lists are created once in onCreate and afterwards only cleared and refilled,
     * because the grid adapters keep references to these same list objects.
     */
    private List<PlayerAccount> payedPlayers;
    private List<PlayerAccount> notPayedPlayers;
    private TeamAccountFeeAdapter commitAdapter;
    private TeamAccountFeeAdapter unCommitAdapter;
    /**
     * Built once in setDialog and reused by onClick for every delete.
     */
    private ChooseDialog chooseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_account_fee_metail);
        ButterKnife.inject(this);

        mTvTittle.setText("财务详情");

        payedPlayers = new ArrayList<PlayerAccount>();
        notPayedPlayers = new ArrayList<PlayerAccount>();
        Intent intent = getIntent();
        fnTeamChangeId = intent.getStringExtra("fnTeamChangeId");
        // A missing type extra becomes 0, which loadData then sends as "0".
        type = intent.getIntExtra("type", 0);

        // Only role "1" gets the edit/delete bar. For every other role the bar is removed from the
        // layout, so those clicks cannot happen.
        if (DataHelper.getUserRole(this).equals("1")) {
            mRlBtn.setVisibility(View.VISIBLE);
        } else {
            mRlBtn.setVisibility(View.GONE);
        }
        // The dialog is created before initListener sets the click listeners, so the delete click
        // always finds chooseDialog built.
        setDialog();

        initListener();
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mLlUpdata.setOnClickListener(this);
        mLlDelete.setOnClickListener(this);
    }

    /**
     * Loading here rather than in onCreate refreshes the record each time the screen returns to
     * the foreground, for example after the edit screen closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Builds the request with service name getfinancehistorydetail and a body that holds only
        // the record id and type. The handler treats message 10017 as its success reply.
        ReqTeamAccountManager bean = new ReqTeamAccountManager();
        ReqHeader header = new ReqHeader();
        TeamAccountManager manager = new TeamAccountManager();
        header.setServicename("getfinancehistorydetail");
        manager.setFnTeamChangeId(fnTeamChangeId);
        manager.setType(type + "");
        bean.setHeader(header);
        bean.setBody(manager);

        new RequestRev(this, mHandler).getTeamManagerDetail(bean);
    }

    /**
     * 处理数据
     */
    private void dealData(TeamAccountManager data) {
        // Fills the screen from one detail reply. It calls methods directly on the total, the
        // record time and both player lists, so it expects all of them to be non-null.
        mTvRecoderNum.setText(data.getOrderId());
        mTvType.setText(data.getType());
        mTvChangerMoney.setText(data.getChangeTotalMoney());
        // Any minus sign in the total selects the header color, otherwise green. For example,
        // "-50" is shown in the header color and "50" in green.
        if (data.getChangeTotalMoney().contains("-")) {
            mTvChangerMoney.setTextColor(getResources().getColor(R.color.header));
        } else {
            mTvChangerMoney.setTextColor(getResources().getColor(R.color.green));
        }
        // A null or empty remark hides the whole remark row instead of showing a blank label.
        if (data.getRemark() == null || data.getRemark().equals("")) {
            mLlRemark.setVisibility(View.GONE);
        } else {
            mLlRemark.setVisibility(View.VISIBLE);
            mTvRemark.setText(data.getRemark());
        }

        ImageUtils.displayUserImage(data.getTeamLogo(), mCiLogo);
        mTvTeamName.setText(data.getTeamName());
        mTvRecoderWriter.setText("记录员：" + data.getRecordUserName());
        // A 'T' between the date and the time in the recorded timestamp is replaced by a space
        // before the value is passed to delSecondTime.
        mTvRecodTime.setText("记录时间：" + new CalculationTime().delSecondTime(data.getRecordTime().replace("T", " ")));


        mTvCommit.setText(data.getPayedTotalMoney());
        mTvUnCommit.setText(data.getNotPayedTotalMoney());
        // The existing lists are cleared and refilled rather than replaced, so the adapters
        // created in setAdapter keep pointing at the current data.
        payedPlayers.clear();
        if (data.getPayedPlayers().size() > 0) {
            payedPlayers.addAll(data.getPayedPlayers());
        }
        notPayedPlayers.clear();
        if (data.getNotPayedPlayers().size() > 0) {
            notPayedPlayers.addAll(data.getNotPayedPlayers());
        }
        setAdapter();
    }

    /**
     * 设置适配
     */
    private void setAdapter() {
        // Each grid section is visible only when its list has entries. The adapter is created on
        // the first non-empty load, and later loads only notify it. The adapter receives true for
        // the paid grid and false for the unpaid one.
        if (payedPlayers.size() > 0) {
            mCommitFee.setVisibility(View.VISIBLE);
            if (commitAdapter == null) {
                commitAdapter = new TeamAccountFeeAdapter(this, payedPlayers, true);
                mMvCommit.setAdapter(commitAdapter);
            } else {
                commitAdapter.notifyDataSetChanged();
            }
        } else {
            mCommitFee.setVisibility(View.GONE);
        }

        if (notPayedPlayers.size() > 0) {
            mUnCommitFee.setVisibility(View.VISIBLE);
            if (unCommitAdapter == null) {
                unCommitAdapter = new TeamAccountFeeAdapter(this, notPayedPlayers, false);
                mMvUnCommit.setAdapter(unCommitAdapter);
            } else {
                unCommitAdapter.notifyDataSetChanged();
            }
        } else {
            mUnCommitFee.setVisibility(View.GONE);
        }
    }

    /**
     * When MainActivity.indexActivityStart is false, the launching intent, extras included, is
     * retargeted at MainActivity and started before this screen finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!MainActivity.indexActivityStart) {
            startActivity(getIntent().setClass(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Mirrors onBackPressed, so the header back button and the system back key lead to the
            // same screen.
            case R.id.back:
                if (!MainActivity.indexActivityStart) {
                    startActivity(getIntent().setClass(this, MainActivity.class));
                }
                finish();
                break;
            case R.id.ll_teamAccountMatchDetail_updata:
                // Editing hands over only the record id, not the type. onResume reloads this
                // screen when the editor closes.
                Intent intent = new Intent();
                intent.setClass(this, TeamFinanceInComeActivity.class);
                intent.putExtra("fnTeamChangeId", fnTeamChangeId);
                startActivity(intent);
                break;
            case R.id.ll_teamAccountMatchDetail_delete:
                displayDialog(chooseDialog);
                break;
        }
    }

    /**
     * 设置dialog
     */
    private void setDialog() {
        // Cancel only closes the dialog. Confirm closes it first and then sends the delete
        // request.
        chooseDialog = new ChooseDialog(this, R.style.MyDialogStyle, new ChooseDialog.ChooseListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        chooseDialog.dismiss();
                        break;
                    case R.id.sure_exit:
                        chooseDialog.dismiss();
                        deleteAccount();
                        break;
                }
            }
        }, "确定删除吗？");
    }

    /**
     * 删除
     */
    private void deleteAccount() {
        // The delete request names service deletefnchange and carries the record id plus the
        // current team id and member id from DataHelper. The handler's 10019 case shows a toast
        // and closes the screen on success.
        ReqTeamAccountManager bean = new ReqTeamAccountManager();
        ReqHeader header = new ReqHeader();
        TeamAccountManager body = new TeamAccountManager();
        header.setServicename("deletefnchange");
        body.setTeamId(DataHelper.getTeamId(this));
        body.setFnTeamChangeId(fnTeamChangeId);
        body.setMemberId(DataHelper.getMemberId(this));
        bean.setBody(body);
        bean.setHeader(header);

        new RequestRev(this, mHandler).deleteAccountDetail(bean);
    }

    /**
     * 接收handler消息
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10017:        //获取详情成功
                    TeamAccountManager data = (TeamAccountManager) msg.obj;
                    dealData(data);
                    break;
                case 10019:           //删除详情成功
                    ToastUtil.show(TeamAccountFeeDetailActivity.this, "删除成功！");
                    finish();
                    break;
            }
        }
    };
}
