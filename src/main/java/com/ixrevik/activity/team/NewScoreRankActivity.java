/*
 * Shows the team's goal ranking: it requests the player list for the current time and match-type
 * filters, ranks it, and lets the user re-sort, refilter and share it. loadData sends the request,
 * mHandler receives message 10000, and dealData copies the players into setRankList and then
 * through setAdapter into rankList, which backs the list adapter. The header clicks sort
 * setRankList, renumber it with setRank and redisplay it. The filter screen returns through
 * onActivityResult, which rebuilds the filter labels and reloads. The share dialog's buttons post
 * the page for the last loaded shareId, and a completed share is recorded through addShareRecord.
 */
package com.ixrevik.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.RankScoreAdapter;
import com.ixrevik.bean.AddShareRecordBody;
import com.ixrevik.bean.AddShareRecordReqBean;
import com.ixrevik.bean.Rank;
import com.ixrevik.bean.RankConditionList;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqRank;
import com.ixrevik.bean.RequestHeader;
import com.ixrevik.bean.RspNewRank;
import com.ixrevik.bean.RspRank;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.SortUtils;
import com.ixrevik.view.ExpendedListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 进球排行
 */
public class NewScoreRankActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, Handler.Callback {

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.tv_myRank)
    TextView mTvMyRank;

    @InjectView(R.id.ll_condition)
    RelativeLayout mLlCondition;
    @InjectView(R.id.tvSelectYear)
    TextView mTvCondition;
    @InjectView(R.id.tvDigit)
    TextView mTvDigit;

    @InjectView(R.id.ll_attendance)
    LinearLayout mLlAttendence;
    @InjectView(R.id.tv_attendance)
    TextView mTvAttendance;
    @InjectView(R.id.tv_matchType)
    TextView mTvType;
    @InjectView(R.id.iv_attendance)
    ImageView mIvAttendance;

    @InjectView(R.id.ll_attendance_rate)
    LinearLayout mLlAttRate;
    @InjectView(R.id.tv_attendance_rate)
    TextView mTvAttRate;
    @InjectView(R.id.iv_attendance_rate)
    ImageView mIvAttRate;

    @InjectView(R.id.ll_stood)
    LinearLayout mLlStood;
    @InjectView(R.id.tv_stood)
    TextView mTvStood;
    @InjectView(R.id.iv_stood)
    ImageView mIvStood;

    @InjectView(R.id.el_listView)
    ExpendedListView mElListView;
    @InjectView(R.id.btShare)
    Button mBtShare;

    /**
     * Backing list of the adapter; setAdapter refills this one instance so that
     * notifyDataSetChanged sees the change.
     */
    private List<Rank> rankList;
    /**
     * Working copy that is sorted and renumbered in place by the header clicks; it holds the same
     * Rank objects as rankList.
     */
    private List<Rank> setRankList;
    /**
     * Second copy of the server order, refilled on every response.
     */
    private List<Rank> list;
    private RankScoreAdapter adapter;

    //对话框
    private ShareDialog shareDialog;

    /**
     * Time-filter label shown in mTvCondition and in the share text; onActivityResult rebuilds it
     * from startTime and endTime.
     */
    private String condition = "全部年份";//筛选条件
    private String startTime = "";//开始时间
    private String endTime = "";//结束时间
    private String matchType = "";//比赛类型
    /**
     * Label-only match-type description: it goes into mTvType and the share text, but never into
     * the request, which sends matchType.
     */
    private String matchSelectType = "全部比赛";//比赛类型不请求

    private boolean isShow = true;

    private String webUrl = "http://rank-share.example/share/TotalScoreRank220/";//分享网页的地址
    /**
     * shareId from the latest response; it stays empty until the first response arrives, so a
     * share made before that links to webUrl alone.
     */
    private String id = "";//分享网页ID
    private String teamName = "";//球队名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject, and inject before the title and
        // listeners touch the views. The lists are created before loadData because the response
        // handler writes into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_score_rank);
        ButterKnife.inject(this);
        mTvTitle.setText("进球排行");

        rankList = new ArrayList<>();
        setRankList = new ArrayList<>();
        list = new ArrayList<>();
        initListener();
        loadData();

        //初始化分享对话框
        initDialog();
    }

    private void initDialog() {
        // The listener reads the shareDialog field, which is assigned before any button can be
        // clicked. isShow is passed as true.
        shareDialog = new ShareDialog(this, R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {
            @Override
            public void shared(View v) {
                switch (v.getId()) {
                    case R.id.cancel_exit:
                        shareDialog.dismiss();
                        break;
                    case R.id.wechat:
                        share_weChat();
                        break;
                    case R.id.wechat_circle:
                        share_weChatCircle();
                        break;
                    case R.id.qqFriend:
                        share_QQ();
                        break;
                }
            }
        }, isShow);
    }

    /**
     * 分享至微信
     */
    private void share_weChat() {
        // Builds a web-page share whose title, text and link come from the current teamName,
        // filter labels and id. Results come back to this activity's onComplete, onError or
        // onCancel.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(teamName + "：进球排名");
        sp.setText("时间：" + condition + "\n类型：" + matchSelectType);
        sp.setImageUrl("http://cdn.example/default/logo_icon1.png");
        sp.setUrl(webUrl + id);
        wechat.setPlatformActionListener(this);//设置分享接口
        wechat.share(sp);//执行分享实现

    }

    /**
     * 分享到微信朋友圈
     */
    private void share_weChatCircle() {
        // Same parameters as share_weChat, sent to the WechatMoments platform instead.
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(teamName +"：进球排名");
        sp.setText("时间：" + condition + "\n类型：" + matchSelectType);
        sp.setImageUrl("http://cdn.example/default/logo_icon1.png");
        sp.setUrl(webUrl + id);
        wechat.setPlatformActionListener(this);//设置分享接口
        wechat.share(sp);//执行分享实现

    }

    /**
     * 分享至QQ好友
     */
    private void share_QQ() {
        // The QQ share sets no share type and passes the link through setTitleUrl instead of
        // setUrl. Its other parameters match the WeChat shares.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(teamName + "：进球排名");
        sp.setText("时间：" + condition + "\n类型：" + matchSelectType);
        sp.setImageUrl("http://cdn.example/default/logo_icon1.png");
        sp.setTitleUrl(webUrl + id);
        qq.setPlatformActionListener(this);//设置分享接口
        qq.share(sp);//执行分享实现

    }

    /**
     * All six targets share onClick, which dispatches on the view id; the title view gets no
     * listener.
     */
    private void initListener() {
        mFlBack.setOnClickListener(this);
        mLlAttendence.setOnClickListener(this);
        mLlAttRate.setOnClickListener(this);
        mLlStood.setOnClickListener(this);

        mBtShare.setOnClickListener(this);
        mLlCondition.setOnClickListener(this);
    }

    /**
     * Sends the current filter strings, which are empty on first load, together with the stored
     * team and member ids. The answer reaches mHandler rather than a return value.
     */
    private void loadData() {
        ReqRank bean = new ReqRank();
        ReqHeader header = new ReqHeader();
        Rank body = new Rank();

        header.setServicename("getplayerscorerank220");
        body.setTeamId(DataHelper.getTeamId(this));
        body.setMemberId(DataHelper.getMemberId(this));
        body.setStartTime(startTime);
        body.setEndTime(endTime);
        body.setMatchType(matchType);

        bean.setHeader(header);
        bean.setBody(body);

        new RequestRev(this, mHandler).getRank(bean);
    }

    /**
     * Both working lists are refilled from the same response list, so a new response discards any
     * earlier sort or renumbering.
     */
    private void dealData(RspRank data) {
        id = data.getShareId();
        teamName = data.getTeamName();

        // Strips ".0" so a number-like rank such as "3.0" shows as "3"; setMyRank may overwrite
        // this text afterwards.
        mTvMyRank.setText(data.getMyRank().replace(".0", ""));
        setRankList.clear();
        setRankList.addAll(data.getPlayerRankList());
        list.clear();
        list.addAll(data.getPlayerRankList());
        setAdapter(setRankList);
    }

    //设置Adapter
    private void setAdapter(List<Rank> list) {
        // Each label is hidden only when its string is exactly empty. condition never becomes
        // empty in the shown code, so the time label stays visible.
        if (condition.equals("")) {//筛选条件
            mTvCondition.setVisibility(View.GONE);
        } else {
            mTvCondition.setVisibility(View.VISIBLE);
            mTvCondition.setText(condition);
        }

        if (matchSelectType.equals("")) {//筛选条件
            mTvType.setVisibility(View.GONE);
        } else {
            mTvType.setVisibility(View.VISIBLE);
            mTvType.setText(matchSelectType);
        }

        // Copies the given list into the adapter's own list, not replacing the instance the
        // adapter holds; the count label then shows the number of players.
        rankList.clear();
        rankList.addAll(list);
        mTvDigit.setText("" + rankList.size());

        //设置我的排名
        setMyRank();

        // The adapter is created once, on the first call; later calls only notify it, which relies
        // on rankList being the same object.
        if (adapter == null) {
            adapter = new RankScoreAdapter(this, rankList);
            mElListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    //设置我的排名
    private void setMyRank() {
        // Matches each entry's userId against the stored member id and shows that entry's sortNo.
        // The loop does not stop, so the last match wins, and with no match the label keeps the
        // text from dealData.
        for (int i = 0; i < rankList.size(); i++) {
            if (rankList.get(i).getUserId().equals(DataHelper.getMemberId(this))) {
                mTvMyRank.setText(rankList.get(i).getSortNo());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btShare://分享
                displayBottomDialog(shareDialog);
                break;
            case R.id.ll_condition://筛选条件
                // Opens the filter screen with request code 1 and passes the current filters so
                // they can be preselected. The result comes back through onActivityResult.
                Intent conditions = new Intent();
                conditions.setClass(this, RankConditionActivity.class);
                conditions.putExtra("TAG", "NewScoreRankActivity");
                conditions.putExtra("type", "2");
                conditions.putExtra("startTime", startTime);
                conditions.putExtra("endTime", endTime);
                conditions.putExtra("matchType", matchType);
                startActivityForResult(conditions, 1);
                break;
            case R.id.ll_attendance:
                // Every sortable header first resets all three headers to gray, then highlights
                // itself. The two sorting cases hand setRankList to SortUtils, renumber it with
                // setRank, and redisplay it.
                resetColor();
                mTvAttendance.setTextColor(getResources().getColor(R.color.header));
                mIvAttendance.setImageResource(R.mipmap.jiantou_dowan_red);
                new SortUtils(setRankList, this).getRank(6);
                setRank("1");
                setAdapter(setRankList);
                break;
            case R.id.ll_attendance_rate:
                resetColor();
                mTvAttRate.setTextColor(getResources().getColor(R.color.header));
                mIvAttRate.setImageResource(R.mipmap.jiantou_dowan_red);
                new SortUtils(setRankList, this).getRank(7);
                setRank("2");
                setAdapter(setRankList);
                break;
            case R.id.ll_stood:
                resetColor();
                mTvStood.setTextColor(getResources().getColor(R.color.header));
                mIvStood.setImageResource(R.mipmap.jiantou_dowan_red);
                // This header only changes its highlight; the list is neither sorted nor
                // renumbered.
                break;
        }
    }

    /**
     * Grays the text and arrow of all three sortable headers so that at most one stays
     * highlighted.
     */
    private void resetColor() {
        mTvAttendance.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvAttendance.setImageResource(R.mipmap.jiantou_dowan_gray);
        mTvAttRate.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvAttRate.setImageResource(R.mipmap.jiantou_dowan_gray);
        mTvStood.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvStood.setImageResource(R.mipmap.jiantou_dowan_gray);
    }

    /**
     * Gives competition-style ranks to setRankList in its current order: equal values share the
     * previous rank, and the next distinct value takes its position plus one. For scores 5, 5, 3
     * the ranks come out as 1, 1, 3. Type "1" compares scoreCount with equals; type "2" compares
     * scoreAvg parsed as float. Any other type leaves the ranks untouched, and an empty list does
     * nothing.
     */
    private void setRank(String type) {
        for (int i = 0; i < setRankList.size(); i++) {
            if (type.equals("1")) {
                if (i == 0) {
                    setRankList.get(i).setSortNo("1");
                } else {
                    if (setRankList.get(i).getScoreCount().equals(setRankList.get(i - 1).getScoreCount())) {
                        setRankList.get(i).setSortNo(setRankList.get(i - 1).getSortNo());
                    } else {
                        setRankList.get(i).setSortNo((i + 1) + "");
                    }
                }
            } else if (type.equals("2")) {
                if (i == 0) {
                    setRankList.get(i).setSortNo("1");
                } else {
                    if (Float.parseFloat(setRankList.get(i).getScoreAvg()) == Float.parseFloat(setRankList.get(i - 1).getScoreAvg())) {
                        setRankList.get(i).setSortNo(setRankList.get(i - 1).getSortNo());
                    } else {
                        setRankList.get(i).setSortNo((i + 1) + "");
                    }
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false, so this callback handles no message; server responses go to mHandler
        // instead.
        return false;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        //调用分享接口
        shareDialog.dismiss();
        addShareRecord();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        shareDialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        shareDialog.dismiss();
    }


    /**
     * Created with the field initializers, so it exists before onCreate calls loadData. Only what
     * 10000 is handled: its RspNewRank body goes to dealData. Other message codes, including any
     * reply to addShareRecord, are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000:
                    RspNewRank rsp = (RspNewRank) msg.obj;
                    dealData(rsp.getBody());
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, and only resultCode 1 is handled. A null data intent
        // skips everything, including the header reset.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            resetColor();
            switch (resultCode) {
                case 1:
                    //筛选条件
                    RankConditionList bean = (RankConditionList) data.getSerializableExtra("data");
                    startTime = bean.getStartTime();
                    endTime = bean.getEndTime();
                    matchType = bean.getMatchType();
                    // Builds the label from the two bounds, where null and empty count as unset.
                    // Neither set gives "全部年份". Only an end E gives "球队创建至E", only a start S gives
                    // "S至今", and both give "S~E".
                    if ((startTime == null || startTime.equals("")) && (endTime == null || endTime.equals(""))) {
                        condition = "全部年份";
                    } else {
                        if ((startTime == null || startTime.equals("")) && endTime != null && !endTime.equals("")) {
                            condition = "球队创建至" + endTime;
                        } else if (startTime != null && !startTime.equals("") && (endTime == null || endTime.equals(""))) {
                            condition = startTime + "至今";
                        } else if (startTime != null && !startTime.equals("") && endTime != null && !endTime.equals("")) {
                            condition = startTime + "~" + endTime;
                        }
                    }

                    // An empty or missing description hides the match type label in setAdapter.
                    // Any other value is shown as it is.
                    if (bean.getMatchTypeDesc() == null || bean.getMatchTypeDesc().equals("")) {
                        matchSelectType = "";
                    } else {
                        matchSelectType = bean.getMatchTypeDesc();
                    }

                    // After a refilter the first header is shown highlighted in high_red. The new
                    // data then loads in the server's order.
                    mTvAttendance.setTextColor(getResources().getColor(R.color.high_red));
                    mIvAttendance.setImageResource(R.mipmap.jiantou_dowan_red);
                    loadData();
                    break;
            }
        }
    }

    /**
     * Reports the share with the page URL and title built from the same id and teamName the share
     * used. The reply reaches mHandler, which has no case for it.
     */
    private void addShareRecord() {
        AddShareRecordReqBean bean = new AddShareRecordReqBean();
        RequestHeader header = new RequestHeader();
        AddShareRecordBody body = new AddShareRecordBody();
        header.setServicename("addsharerecord");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        body.setContent("进球排行页分享");
        body.setType(8);
        body.setUrl(webUrl + id);
        body.setTitle(teamName + "：进球排名");
        bean.setHeader(header);
        bean.setBody(body);

        new LoadDataUtils(this, mHandler, 1, false).requestData(bean);
    }
}
