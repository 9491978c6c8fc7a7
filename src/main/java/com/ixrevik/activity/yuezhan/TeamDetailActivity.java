/*
 * Shows the details of one team, whose id arrives in the launching intent's "teamId" extra.
 * onCreate binds the views, reads the signed-in member id and that member's own team id from
 * DataHelper, wires the clicks and sends a "getteamdetailinfo" request. The reply reaches mHandler
 * under the code 100001, is parsed from JSON into a TeamDetail and handed to dealData. dealData
 * fills the header, tag grid and recent-match list, and stores the captain and team ids that the
 * contact button later passes to the chat screen.
 */
package com.ixrevik.activity.yuezhan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.TagAdapter;
import com.ixrevik.adapter.TeamDetailAdapter;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.TeamDetail;
import com.ixrevik.bean.TeamFee;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.newsamecity.ChatActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyGridView;

public class TeamDetailActivity extends BaseActivity implements View.OnClickListener {

    //返回
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    //标题
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    //联系
    @InjectView(R.id.bt_connect)
    Button mBtCon;
    //球队logo
    @InjectView(R.id.iv_teamDetail_icon)
    CircularImage mCiLogo;
    //球队名称
    @InjectView(R.id.tv_teamDetail_name)
    TextView mTvTeamName;
    //Tag网格视图
    @InjectView(R.id.tag_gridView)
    MyGridView mGvView;
    //球队队长
    @InjectView(R.id.tv_teamDetail_captain)
    TextView mTvCaptain;
    //球员人数
    @InjectView(R.id.tv_teamDetail_number)
    TextView mTvNum;
    //球队实力
    @InjectView(R.id.tv_teamDetail_power)
    TextView mTvPower;
    //实力提示
    @InjectView(R.id.tv_tip_shi_li)
    TextView mTvTipShiLi;
    //近期赛事缺省布局
    @InjectView(R.id.ll_noData)
    LinearLayout mLlNoData;
    //球队标签缺省布局
    @InjectView(R.id.ll_gv_noData)
    LinearLayout mLlGvNoData;
    //近期赛事列表
    @InjectView(R.id.el_teamDetail_listView)
    ExpendedListView mElListView;
    //球队地址
    @InjectView(R.id.tv_location)
    TextView mTvLocation;


    //球队id
    private String teamId = "";
    //玩家id
    private String memberId = "";
    //玩家拥有球队id
    private String teamId2 = "";
    //赛况列表适配器
    private TeamDetailAdapter matchAdapter;
    //标签适配器
    private TagAdapter tagAdapter;
    //队长id
    private String toUserId;
    //对方球队id
    private String toTeamId;
    //队长名称
    private String playerName;

    /**
     * Created without a Looper, so it delivers on the thread that constructs the activity, which
     * lets dealData touch views directly. Only what == 100001 is handled; other messages are
     * ignored.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 100001://得到球队信息
                    Object objData = msg.obj;
                    Gson gson = new Gson();
                    // msg.obj is turned into text with toString and parsed as a TeamDetail, so the
                    // payload must be the JSON reply or an object whose toString yields it.
                    TeamDetail data = gson.fromJson(objData.toString(), TeamDetail.class);
                    dealData(data);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and must come before any use of the injected fields below.
        ButterKnife.inject(this);
        mTvTitle.setText("球队详情");
        teamId = this.getIntent().getStringExtra("teamId");
        memberId = DataHelper.getMemberId(this);
        teamId2 = DataHelper.getTeamId2(this);
        initListener();
        loadData();
    }

    /**
     * 请求数据
     */
    private void loadData() {
        ReqTeamFee bean = new ReqTeamFee();
        TeamFee body = new TeamFee();
        ReqHeader header = new ReqHeader();
        body.setTeamId(teamId);
        header.setServicename("getteamdetailinfo");
        bean.setBody(body);
        bean.setHeader(header);
        // The 100001 code given here is the one handleMessage switches on; changing only one side
        // leaves the reply unhandled.
        new LoadDataUtils(this, mHandler, 100001, true).requestData(bean);
    }

    /**
     * 处理返回数据
     *
     * @param data
     */
    private void dealData(TeamDetail data) {
        //显示球队logo
        ImageUtils.displayUserImage(data.getTeamLogo(), mCiLogo);
        //显示球队名称
        mTvTeamName.setText(data.getTeamName());
        mTvCaptain.setText(data.getCaptainName());
        mTvLocation.setText(data.getCityName());
        // Removes ".0" from the count text, for example "12.0" becomes "12".
        mTvNum.setText(data.getPlayerCount().replace(".0", ""));
        toTeamId = data.getTeamId();
        toUserId = data.getCaptainId();
        playerName = data.getCaptainName();
        // The contact button is made invisible, keeping its space, when the shown team is the
        // member's own team or the member is its captain; otherwise it is shown.
        if (teamId.equals(teamId2) || memberId.equals(toUserId)){
            mBtCon.setVisibility(View.INVISIBLE);
        }else {
            mBtCon.setVisibility(View.VISIBLE);

        }
        // The score text must parse as a number. A positive score such as "85.0" is shown as "85",
        // because only a trailing ".0" is removed, while "85.5" stays as it is. Zero or below
        // shows the placeholder text and hides the strength hint.
        if (Double.parseDouble(data.getScore()) > 0) {
            mTvPower.setText(data.getScore().replaceFirst("\\.0$", ""));
            mTvTipShiLi.setVisibility(View.VISIBLE);
        } else {
            mTvPower.setText("暂无实力");
            mTvTipShiLi.setVisibility(View.GONE);
        }

        //球队评论tag标签
        if (data.getCommentTag().size() > 0) {
            mLlGvNoData.setVisibility(View.GONE);
            mGvView.setVisibility(View.VISIBLE);
            // The adapter is built once, from the first reply's tag list; later replies only ask
            // the existing adapter to redraw.
            if (tagAdapter == null){
                tagAdapter = new TagAdapter(this, data.getCommentTag());
                mGvView.setAdapter(tagAdapter);
            }else {
                tagAdapter.notifyDataSetChanged();
            }

        } else {
            mLlGvNoData.setVisibility(View.VISIBLE);
            mGvView.setVisibility(View.GONE);
        }
        // Same pattern as the tags: either the match list or its empty-state layout is visible,
        // never both.
        if (data.getRecentMatch().size() > 0) {
            mElListView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            if (matchAdapter == null) {
                matchAdapter = new TeamDetailAdapter(this, data.getRecentMatch());
                mElListView.setAdapter(matchAdapter);
            }else {
                matchAdapter.notifyDataSetChanged();
            }
        } else {
            mElListView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
        }

    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mBtCon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_connect:
                Intent intent = new Intent(this, ChatActivity.class);
                // These values come from the last loaded detail; the team id travels under the key
                // "toTeamId2".
                intent.putExtra("toTeamId2", toTeamId);
                intent.putExtra("toUserId", toUserId);
                intent.putExtra("playerName", playerName);
                startActivity(intent);
                break;
        }
    }


}
