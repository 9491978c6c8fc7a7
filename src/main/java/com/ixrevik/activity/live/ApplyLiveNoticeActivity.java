/*
 * Shows the match that a team can request live video for and lets the user open the confirmation
 * form. onCreate uses the stored user role to decide whether the apply button or the notice text
 * is visible, then loadData sends a "getcanvideomatch" request with what code 16. The handler
 * parses the JSON reply with Gson, keeps the player's name and phone plus the match id and
 * address, and fills the match views. A click on apply passes those four values as extras to
 * ApplyLiveActivity, which later finishes this screen through the static instance field.
 */
package com.ixrevik.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.TeamFee;
import com.ixrevik.bean.VideoLiveBean;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.MatchType;

public class ApplyLiveNoticeActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.tv_state)
    TextView mTvMatchState;
    @InjectView(R.id.tv_vs_teamName)
    TextView mTvAimTeamName;
    @InjectView(R.id.tv_vs_type)
    TextView mTvMatchType;
    @InjectView(R.id.tv_vs_time)
    TextView mTvMatchTime;
    @InjectView(R.id.tv_vs_address)
    TextView mTvMatchAddress;
    @InjectView(R.id.btn_apply_live)
    Button mBtnLive;
    @InjectView(R.id.tv_not_manager)
    TextView mTvNotManager;


    private String userRole;
    private String teamId;
    private String memberId;
    private String matchAddress;
    private String userName;
    private String phoneNo;
    private String matchId;
    /**
     * onCreate sets this to the most recently created instance so that ApplyLiveActivity can
     * finish this screen after a successful application. It stays null until the first onCreate.
     */
    public static ApplyLiveNoticeActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_live);
        ButterKnife.inject(this);
        instance = this;

        userRole = DataHelper.getUserRole(this);
        // Only a role equal to "1" shows the apply button; any other value shows mTvNotManager
        // instead. This means only that role can reach ApplyLiveActivity.
        if (userRole.equals("1")) {
            mBtnLive.setVisibility(View.VISIBLE);
            mTvNotManager.setVisibility(View.GONE);
        } else {
            mBtnLive.setVisibility(View.GONE);
            mTvNotManager.setVisibility(View.VISIBLE);
        }

        teamId = DataHelper.getTeamId(this);
        memberId = DataHelper.getMemberId(this);
        setListener();
        loadData();
    }

    private void loadData() {
        ReqTeamFee bean = new ReqTeamFee();
        TeamFee body = new TeamFee();
        ReqHeader header = new ReqHeader();
        body.setTeamId(teamId);
        body.setMemberId(memberId);
        header.setServicename("getcanvideomatch");
        bean.setBody(body);
        bean.setHeader(header);
        new LoadDataUtils(ApplyLiveNoticeActivity.this, handler, 16, true)
                .requestData(bean);
    }

    /**
     * Handles only what code 16, which matches loadData. msg.obj is turned into text with toString
     * and parsed as a VideoLiveBean; its player and canVideoMatch parts must both be present for
     * the getters below to work.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 16:
                    Object object = msg.obj;
                    Gson gson = new Gson();
                    VideoLiveBean bean = gson.fromJson(object.toString(), VideoLiveBean.class);
                    // These fields are set only here, so a click on apply before the reply arrives
                    // sends null extras.
                    userName = bean.getPlayer().getUserName();
                    phoneNo = bean.getPlayer().getPhoneNo();
                    matchId = bean.getCanVideoMatch().getMatchId();
                    dealData(bean);
                    break;
            }
        }
    };

    private void dealData(VideoLiveBean data) {
        mTvAimTeamName.setText(data.getCanVideoMatch().getVisitTeamName());
        // replace removes every ".0" from the type before the lookup, so a numeric type serialized
        // as "3.0" becomes "3".
        String matchType = new MatchType().getMatchType(data.getCanVideoMatch().getType()
                .replace(".0", ""));
        mTvMatchType.setText(matchType);
        // Keeps only the first 16 characters of the match time, so a 19-character value loses its
        // last three. A value shorter than 16 characters makes substring throw.
        mTvMatchTime.setText(data.getCanVideoMatch().getMatchTime().substring(0, 16));
        matchAddress = data.getCanVideoMatch().getAddress();
        mTvMatchAddress.setText(matchAddress);
    }

    private void setListener() {
        mTvTitle.setText("申请直播");
        mFlBack.setOnClickListener(this);
        mBtnLive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_apply_live:
                Intent intent = new Intent(this, ApplyLiveActivity.class);
                intent.putExtra("userName", userName);
                intent.putExtra("phoneNo", phoneNo);
                intent.putExtra("matchAddress", matchAddress);
                intent.putExtra("matchId", matchId);
                startActivity(intent);
                break;

        }
    }
}
