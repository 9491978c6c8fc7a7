/*
 * Shows one team finance record fetched from the server, and lets users whose role is "1" edit or
 * delete it. onCreate binds the views, reads the record id and type from the launching intent and
 * builds the delete confirmation dialog. onResume then calls loadData, and the reply arrives on
 * mHandler: message 10017 carries the record to dealData, which fills the views and caches the
 * values the edit screen needs. Confirming a delete sends a second request, and its 10019 reply
 * shows a toast and closes the screen. Leaving by either back path first starts MainActivity when
 * MainActivity.indexActivityStart is false.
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
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamAccountManager;
import com.ixrevik.bean.TeamAccountManager;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.CircularImage;

public class TeamAccountOtherDetailActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTittle;
    @InjectView(R.id.tv_teamAccountMatchDetail_recoderNumber)
    TextView mTvRecoderNum;
    @InjectView(R.id.tv_teamAccountFeeDetail_remark)
    TextView mTvRemark;
    @InjectView(R.id.ll_teamAccountFeeDetail_remark)
    LinearLayout mLlRemark;
    @InjectView(R.id.tv_teamAccountMatchDetail_type)
    TextView mTvType;
    @InjectView(R.id.tv_teamAccountMatchDetail_changeMoney)
    TextView mTvChangerMoney;

    @InjectView(R.id.iv_teamAccountMatchDetail_teamPic)
    CircularImage mCiLogo;
    @InjectView(R.id.tv_teamAccountMatchDetail_teamName)
    TextView mTvTeamName;
    @InjectView(R.id.tv_teamAccountMatchDetail_recodWriter)
    TextView mTvRecoderWriter;
    @InjectView(R.id.tv_teamAccountMatchDetail_recodTime)
    TextView mTvRecodTime;

    @InjectView(R.id.ll_teamAccountMatchDetail_updata)
    LinearLayout mLlUpdata;
    @InjectView(R.id.ll_teamAccountMatchDetail_delete)
    LinearLayout mLlDelete;

    /**
     * Read from the "type" extra, defaulting to 0, and sent as text in loadData.
     */
    private int type;
    /**
     * Identifies the record for the load, edit and delete requests; it is null when the launching
     * intent lacks the extra.
     */
    private String fnTeamChangeId;
    private ChooseDialog chooseDialog;
    /**
     * typeName, changeMoney, remark and inOrExpend are cached by dealData only to be forwarded to
     * the edit screen; until the first reply they hold null or 0.
     */
    private String typeName;
    private String changeMoney;
    private String remark;
    private int inOrExpend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_account_other_detail);
        ButterKnife.inject(this);
        // This must follow ButterKnife.inject, because initListener dereferences the injected
        // fields.
        initListener();
        mTvTittle.setText("财务详情");
        Intent intent = getIntent();
        fnTeamChangeId = intent.getStringExtra("fnTeamChangeId");
        type = intent.getIntExtra("type", 0);
        // Only the exact role text "1" shows the edit and delete rows; any other value hides both.
        if (DataHelper.getUserRole(this).equals("1")) {
            mLlUpdata.setVisibility(View.VISIBLE);
            mLlDelete.setVisibility(View.VISIBLE);
        } else {
            mLlUpdata.setVisibility(View.GONE);
            mLlDelete.setVisibility(View.GONE);
        }
        // The dialog is built once here and reused for every tap on delete.
        setDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the record again each time the screen
        // returns, for example after the edit screen closes.
        loadData();
    }

    /**
     * Cancel only dismisses the dialog. Confirm dismisses it and then calls deleteAccount, so no
     * delete request is sent without confirmation.
     */
    private void setDialog() {
        chooseDialog = new ChooseDialog(this, R.style.MyDialogStyle,
                new ChooseDialog.ChooseListener() {
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.cancel_exit:
                                chooseDialog.dismiss();
                                break;
                            case R.id.sure_exit:
                                chooseDialog.dismiss();
                                deleteAccount();
                                break;
                            default:
                                break;
                        }
                    }
                }, "确定删除吗？");
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mLlUpdata.setOnClickListener(this);
        mLlDelete.setOnClickListener(this);
    }

    /**
     * Builds a request for the "getfinancehistorydetail" service with the record id and the type
     * as text (type 2 becomes "2"). RequestRev gets mHandler, which receives the reply.
     */
    private void loadData() {
        ReqTeamAccountManager bean = new ReqTeamAccountManager();
        ReqHeader header = new ReqHeader();
        TeamAccountManager body = new TeamAccountManager();
        header.setServicename("getfinancehistorydetail");
        body.setFnTeamChangeId(fnTeamChangeId);
        body.setType(type + "");
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).getTeamManagerDetail(bean);
    }

    /**
     * Fills every view from the fetched record and keeps the fields that the edit button forwards.
     */
    private void dealData(TeamAccountManager data) {
        mTvRecoderNum.setText(data.getOrderId());
        mTvType.setText(data.getType());
        mTvChangerMoney.setText(data.getChangeTotalMoney());
        // The colour follows the sign in the text: "-50" contains "-" and gets the header colour,
        // while "50" gets green. The amount text must be non-null here.
        if (data.getChangeTotalMoney().contains("-")) {
            mTvChangerMoney.setTextColor(getResources().getColor(R.color.header));
        } else {
            mTvChangerMoney.setTextColor(getResources().getColor(R.color.green));
        }
        typeName = data.getType();
        changeMoney = data.getChangeTotalMoney();
        remark = data.getRemark();
        inOrExpend = data.getInOrExpend();
        // The remark row appears only when the remark is neither null nor empty; otherwise it is
        // removed from the layout.
        if (data.getRemark() != null && !(data.getRemark().equals(""))) {
            mLlRemark.setVisibility(View.VISIBLE);
            mTvRemark.setText(data.getRemark());
        } else {
            mLlRemark.setVisibility(View.GONE);
        }
        ImageUtils.displayUserImage(data.getTeamLogo(), mCiLogo);
        mTvTeamName.setText(data.getTeamName());
        mTvRecoderWriter.setText("记录员：" + data.getRecordUserName());
        // The "T" separator becomes a space and only the first 16 characters stay, so
        // "YYYY-MM-DDThh:mm:ss" shows as "YYYY-MM-DD hh:mm". The time text must be at least 16
        // characters long, or substring throws.
        mTvRecodTime.setText("记录时间：" + data.getRecordTime().replace("T", " ").substring(0, 16));
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so both
     * cases update views on that thread. Message codes other than the two below are ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The reply carries the record as msg.obj, cast directly to TeamAccountManager.
                case 10017:
                    TeamAccountManager data = (TeamAccountManager) msg.obj;
                    dealData(data);
                    break;
                // The delete reply closes this screen, because the record it shows no longer
                // exists.
                case 10019:
                    ToastUtil.show(TeamAccountOtherDetailActivity.this, "删除成功！");
                    finish();
                    break;
            }
        }
    };

    /**
     * super.onBackPressed already finishes the activity. The MainActivity launch reuses this
     * screen's own intent, with its extras, and retargets it to MainActivity when that flag is
     * false.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!MainActivity.indexActivityStart) {
            startActivity(getIntent().setClass(TeamAccountOtherDetailActivity.this,
                    MainActivity.class));
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Same path as the system back key, so the in-layout back button and the hardware key
            // behave alike.
            case R.id.back:
                if (!MainActivity.indexActivityStart) {
                    startActivity(getIntent().setClass(TeamAccountOtherDetailActivity.this,
                            MainActivity.class));
                }
                finish();
                break;
            // Forwards the values cached by the last dealData. When the edit screen closes,
            // onResume reloads this record.
            case R.id.ll_teamAccountMatchDetail_updata:
                Intent intent = new Intent();
                intent.setClass(TeamAccountOtherDetailActivity.this, EditOtherAccountActivity.class);
                intent.putExtra("typeName", typeName);
                intent.putExtra("remark", remark);
                intent.putExtra("changeMoney", changeMoney);
                intent.putExtra("fnTeamChangeId", fnTeamChangeId);
                intent.putExtra("inOrExpend", inOrExpend);
                startActivity(intent);
                break;
            // Deleting goes through the confirmation dialog; the request itself is sent from the
            // dialog's confirm branch.
            case R.id.ll_teamAccountMatchDetail_delete:
                displayDialog(chooseDialog);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the "deletefnchange" request with the stored team and member ids and this record's id.
     * mHandler's 10019 case handles the result.
     */
    private void deleteAccount() {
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
}
