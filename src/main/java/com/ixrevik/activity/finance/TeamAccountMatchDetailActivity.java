/*
 * Shows one team finance record tied to a match, and lets a role-"1" user open it for editing or
 * delete it. onCreate reads fnTeamChangeId and type from the launching intent, binds the views and
 * builds the delete confirmation dialog. Every onResume sends a detail request whose reply reaches
 * mHandler, which passes it to dealData to fill the views and the list. dealData also stores
 * matchId, which the match row and the update row forward, so those rows depend on a loaded reply.
 * Deleting goes through the dialog to deleteAccount, and the handler's delete case shows a toast
 * and closes the screen.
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
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.adapter.TeamAccountMatchAdapter;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamAccountManager;
import com.ixrevik.bean.TeamAccountManager;
import com.ixrevik.bean.TeamInfo;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.MatchType;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;

import java.util.ArrayList;
import java.util.List;

public class TeamAccountMatchDetailActivity  extends BaseActivity implements View.OnClickListener {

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

    @InjectView(R.id.el_teamAccountMatchDetail_litview)
    ExpendedListView mElListView;

    @InjectView(R.id.ll_teamAccountMatchDetail_remark)
    LinearLayout mLlRemark;
    @InjectView(R.id.tv_teamAccountMatchDetail_remark)
    TextView mTvRemark;
    @InjectView(R.id.ll_layout)
    LinearLayout mLlMatchDetail;
    @InjectView(R.id.tv_teamAccountMatchDetail_score)
    TextView mTvScore;
    @InjectView(R.id.tv_vs_teamName)
    TextView mTvVsTeamName;
    @InjectView(R.id.ll_vs_player_layout)
    LinearLayout mLlVsPlayerLayout;
    @InjectView(R.id.tv_vs_type)
    TextView mTvVsType;
    @InjectView(R.id.tv_vs_time)
    TextView mTvVsTime;
    @InjectView(R.id.tv_vs_address)
    TextView mTvVsAddress;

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
     * Record type from the launching intent, 0 when the extra is absent; it is sent back as text
     * in each detail request.
     */
    private int type;
    private  String fnTeamChangeId ;
    /**
     * Backing list handed to the adapter once; setAdapter refills it in place, so the adapter
     * keeps seeing the same object.
     */
    private List<TeamInfo> mList;
    private TeamAccountMatchAdapter adapter;
    /**
     * Set only by dealData, so it is null until the first detail reply arrives, and tapping the
     * match or update row before then forwards a null "matchID".
     */
    private String matchId;
    private ChooseDialog chooseDialog;

    /**
     * Receives the replies for the RequestRev calls that are given this handler; what values other
     * than the two cases are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // detail loaded
                case 10017:
                    TeamAccountManager data=(TeamAccountManager) msg.obj;
                    dealData(data);
                    break;
                // record deleted
                case 10019:
                    ToastUtil.show(TeamAccountMatchDetailActivity.this, "删除成功！");
                    finish();
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_account_match_detail);
        ButterKnife.inject(this);
        mTvTittle.setText("财务详情");
        mList=new ArrayList<TeamInfo>();
        Intent intent = getIntent();
        fnTeamChangeId=intent.getStringExtra("fnTeamChangeId");
        type=intent.getIntExtra("type", 0);

        initListener();
        String userRole = DataHelper.getUserRole(this);
        // Only role "1" sees the update and delete rows; any other role gets them GONE, so their
        // click cases cannot be reached.
        if (userRole.equals("1")) {
            mLlUpdata.setVisibility(View.VISIBLE);
            mLlDelete.setVisibility(View.VISIBLE);
        } else {
            mLlUpdata.setVisibility(View.GONE);
            mLlDelete.setVisibility(View.GONE);
        }
        setDialog();
    }
    /**
     * The dialog is built once and reused for each delete tap. sure_exit dismisses it first and
     * then calls deleteAccount, while cancel_exit only dismisses.
     */
    private void setDialog(){
        chooseDialog = new ChooseDialog(this, R.style.MyDialogStyle
                , new ChooseDialog.ChooseListener() {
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
        },"确定删除吗？");
    }
    private void initListener(){
        mFlBack.setOnClickListener(this);
        mLlMatchDetail.setOnClickListener(this);
        mLlUpdata.setOnClickListener(this);
        mLlDelete.setOnClickListener(this);
    }
    @Override
    public void onResume(){
        super.onResume();
        // Loading here rather than in onCreate refreshes the record each time the screen returns
        // to the foreground, for example after a screen it launched closes.
        loadData();
    }
    private void loadData(){
        ReqTeamAccountManager bean=new ReqTeamAccountManager();
        ReqHeader header=new ReqHeader();
        TeamAccountManager body=new TeamAccountManager();
        header.setServicename("getfinancehistorydetail");
        // The int goes over as text, e.g. type 2 is sent as "2".
        body.setType(""+type);
        body.setFnTeamChangeId(fnTeamChangeId);
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this,mHandler).getTeamManagerDetail(bean);
        }

    private void dealData(TeamAccountManager data) {
        // Expects getDuishouInfo() to be non-null. matchId is stored before any view is filled.
        matchId=data.getDuishouInfo().getMatchId();
        mTvRecoderNum.setText(data.getOrderId());
        mTvType.setText(data.getType());
        mTvChangerMoney.setText(data.getChangeTotalMoney());
        // The sign picks the colour: "-50.00" contains '-' and gets R.color.header, while "50.00"
        // gets R.color.green.
        if (data.getChangeTotalMoney().contains("-")) {
            mTvChangerMoney.setTextColor(getResources().getColor(R.color.header));
        } else {
            mTvChangerMoney.setTextColor(getResources().getColor(R.color.green));
        }

        // Home score comes first, e.g. home 3 and visitor 1 show as "3:1".
        mTvScore.setText(data.getDuishouInfo().getHomeTeamScore()+":"+data.getDuishouInfo().getVisitTeamScore());
        mTvVsTeamName.setText(data.getDuishouInfo().getVisitTeamName());
        mTvVsAddress.setText(data.getDuishouInfo().getAddress());
        // Replacing 'T' and keeping 16 characters turns "YYYY-MM-DDThh:mm:ss" into "YYYY-MM-DD
        // hh:mm". A value shorter than 16 characters makes substring throw.
        mTvVsTime.setText(data.getDuishouInfo().getMatchTime().replace("T", " ").substring(0, 16));
        // Match type "3" hides the opponent player row and any other value shows it. Both branches
        // set visibility, so each reload resets what an earlier load chose.
        if(data.getDuishouInfo().getMatchType().equals("3")){
            mLlVsPlayerLayout.setVisibility(View.GONE);
        }else{
            mLlVsPlayerLayout.setVisibility(View.VISIBLE);
        }
        mTvVsType.setText(new MatchType().getMatchType(data.getDuishouInfo().getMatchType()));

        ImageUtils.displayUserImage(data.getTeamLogo(), mCiLogo);
        mTvTeamName.setText(data.getTeamName());
        mTvRecoderWriter.setText("记录员："+data.getRecordUserName());
        mTvRecodTime.setText("记录时间"+data.getRecordTime().replace("T", " ").substring(0, 16));
        // A null or empty remark hides the whole remark row instead of showing a blank.
        if (data.getRemark() == null || data.getRemark().equals("")) {
            mLlRemark.setVisibility(View.GONE);
        } else {
            mLlRemark.setVisibility(View.VISIBLE);
            mTvRemark.setText(data.getRemark());
        }
        setAdapter(data.getMatchFnInfo());

    }
    /**
     * The first call creates the adapter over mList and attaches it; later calls from repeated
     * onResume loads only notify, because the adapter already holds mList. list must be non-null,
     * since addAll is called on it.
     */
    private void setAdapter(List<TeamInfo> list){
        mList.clear();
        mList.addAll(list);
        if(adapter == null){
            adapter = new TeamAccountMatchAdapter(this, mList);
            mElListView.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }

    }
    @Override
    public void onBackPressed() {
        // When MainActivity.indexActivityStart is false, the main screen is started with this
        // activity's own intent retargeted, so its extras go along. The back arrow in onClick does
        // the same.
        super.onBackPressed();
        if (!MainActivity.indexActivityStart)
            startActivity(getIntent().setClass(this, MainActivity.class));
        finish();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (!MainActivity.indexActivityStart)
                    startActivity(getIntent().setClass(this, MainActivity.class));
                finish();
                break;
            // Opens the match detail for the stored matchId under the "matchID" extra.
            case R.id.ll_layout:
                Intent matchMetail=new Intent();
                matchMetail.setClass(this, NewMatchDetailActivity.class);
                matchMetail.putExtra("matchID", matchId);
                startActivity(matchMetail);
                break;
            case R.id.ll_teamAccountMatchDetail_updata:
                Intent intent=new Intent();
                intent.setClass(this, MatchUnConfirmActivity.class);
                intent.putExtra("matchID", matchId);
                startActivity(intent);
                break;
            // This row only shows the confirmation; the delete request is sent from the dialog's
            // sure_exit case.
            case R.id.ll_teamAccountMatchDetail_delete:
                displayDialog(chooseDialog);
                break;
        }

    }
    /**
     * Identifies the record by fnTeamChangeId together with the team and member ids read through
     * DataHelper. The outcome arrives on mHandler, whose 10019 case closes the screen.
     */
    private void deleteAccount(){
        ReqTeamAccountManager bean=new ReqTeamAccountManager();
        ReqHeader header=new ReqHeader();
        TeamAccountManager body=new TeamAccountManager();
        header.setServicename("deletefnchange");
        body.setTeamId(DataHelper.getTeamId(this));
        body.setFnTeamChangeId(fnTeamChangeId);
        body.setMemberId(DataHelper.getMemberId(this));
        bean.setBody(body);
        bean.setHeader(header);
        new RequestRev(this,mHandler).deleteAccountDetail(bean);
    }
}
