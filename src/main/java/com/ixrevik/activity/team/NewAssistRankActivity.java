/*
 * Shows the team's assist ranking: it requests the ranked player list with the current time and
 * match-type filters, fills an expandable list, and lets the user re-sort, re-filter and share it.
 * onCreate binds the views, wires the click listener, sends the first request and builds the share
 * dialog. The reply arrives on mHandler as message 10000 and passes through dealData into
 * setAdapter, which copies it into the list the adapter draws. Sort clicks renumber setRankList in
 * place and redraw it. The filter screen returns through onActivityResult, which rebuilds the
 * labels and requests again, and a completed share is recorded with a second request.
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
import com.ixrevik.adapter.RankAssistAdapter;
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

public class NewAssistRankActivity extends BaseActivity implements View.OnClickListener ,PlatformActionListener,Handler.Callback{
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
    @InjectView(R.id.iv_attendance)
    ImageView mIvAttendance;
    @InjectView(R.id.tv_attendance)
    TextView mTvAttendance;
    @InjectView(R.id.ll_attendance_rate)
    LinearLayout mLlAttRate;
    @InjectView(R.id.iv_attendance_rate)
    ImageView mIvAttRate;
    @InjectView(R.id.tv_attendance_rate)
    TextView mTvAttRate;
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
    @InjectView(R.id.tv_matchType)
    TextView mTvType;
    private RankAssistAdapter adapter;
    /**
     * Backing list handed to the adapter once. setAdapter refills it in place, so it must not be
     * reassigned, or the adapter would keep drawing the old list.
     */
    private List<Rank> rankList;
    /**
     * Working copy of the server list that the sort clicks reorder and setRank renumbers. Its Rank
     * objects are the same instances that list holds.
     */
    private List<Rank> setRankList;
    private List<Rank> list;
    /**
     * Time-filter label shown in mTvCondition; onActivityResult rebuilds it from startTime and
     * endTime.
     */
    private String condition = "全部年份";
    /**
     * These filters are sent with every request and passed to the condition screen; empty start
     * and end produce the all-years label.
     */
    private String startTime = "";//开始时间
    private String endTime = "";//结束时间
    private String matchType = "";//比赛类别
    /**
     * Label shown in mTvType; an empty value hides that view in setAdapter.
     */
    private String matchSelectType = "全部比赛";//选中比赛类别
    private ShareDialog shareDialog;
    /**
     * Share-link base. The share id from the last reply is appended to it, so before the first
     * reply the link ends at this base.
     */
    private String webUrl = "http://share.example/share/TotalAssistRank220/";
    private String id = "", teamName = "";
    private boolean isShow = true;

    /**
     * Receives the replies posted by RequestRev and LoadDataUtils. Only what 10000 is handled: it
     * carries an RspNewRank whose body goes to dealData, and any other what value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000: // 排名数据返回
                    RspNewRank rsp = (RspNewRank) msg.obj;
                    dealData(rsp.getBody());
                    break;
            }
        }

    };
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_assist_rank);
        // Must come before the title text and initListener, which both read the injected fields.
        ButterKnife.inject(this);
        rankList = new ArrayList<>();
        setRankList = new ArrayList<>();
        list = new ArrayList<>();
        mTvTitle.setText("助攻排行");
        initListener();
        // The request is asynchronous, so the list stays empty until the handler delivers the
        // reply. Building the dialog afterwards is enough, because it is only used on a share
        // click.
        loadData();
        initDialog();
    }
    private void initDialog(){
        // Routes the dialog's buttons: cancel only dismisses, and each platform button starts a
        // share whose outcome comes back through onComplete, onError or onCancel.
        shareDialog = new ShareDialog(this, R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {
            @Override
            public void shared(View v) {
                switch (v.getId()){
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
        },isShow);
    }
    //微信分享
    private void share_weChat(){
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(4);
        // Title, text and link use teamName, condition and id as set by the latest reply and
        // filter, so a share sent before data arrives carries the initial empty values.
        shareParams.setTitle(teamName + ":助攻排名");
        shareParams.setText("时间：" +condition + "\n类型：" + matchSelectType);
        shareParams.setImageUrl("http://cdn.example/default/logo_icon1.png");
        shareParams.setUrl(webUrl + id);
        wechat.setPlatformActionListener(this); // 设置分享事件回调
        // 执行图文分享
        wechat.share(shareParams);
    }
    //朋友圈
    private void share_weChatCircle(){
        // Same content as the WeChat share, sent to the moments platform.
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(4);
        shareParams.setTitle(teamName + ":助攻排名");
        shareParams.setText("时间：" +condition + "\n类型：" + matchSelectType);
        shareParams.setImageUrl("http://cdn.example/default/logo_icon1.png");
        shareParams.setUrl(webUrl + id);
        wechat.setPlatformActionListener(this); // 设置分享事件回调
        // 执行图文分享
        wechat.share(shareParams);
    }
    //QQ
    private void share_QQ(){
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(teamName + ":助攻排名");
        shareParams.setText("时间：" +condition + "\n类型：" + matchSelectType);
        shareParams.setImageUrl("http://cdn.example/default/logo_icon1.png");
        // QQ receives the link through setTitleUrl rather than setUrl, and no share type is set
        // for it.
        shareParams.setTitleUrl(webUrl + id);
        qq.setPlatformActionListener(this); // 设置分享事件回调
        // 执行图文分享
        qq.share(shareParams);
    }
    private void initListener(){
        mFlBack.setOnClickListener(this);
        mLlAttendence.setOnClickListener(this);
        mLlAttRate.setOnClickListener(this);
        mLlStood.setOnClickListener(this);
        mBtShare.setOnClickListener(this);
        mLlCondition.setOnClickListener(this);
    }
    private void loadData(){
        // Builds the rank request from the stored team and member ids plus the current filters.
        // The reply reaches mHandler, so calling this again after a filter change replaces the
        // list once it arrives.
        ReqRank bean = new ReqRank();
        ReqHeader header = new ReqHeader();
        Rank body = new Rank();
        header.setServicename("getplayerassistrank220");
        body.setTeamId(DataHelper.getTeamId(this));
        body.setMemberId(DataHelper.getMemberId(this));
        body.setStartTime(startTime);
        body.setEndTime(endTime);
        body.setMatchType(matchType);
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this,mHandler).getRank(bean);
    }
    /**处理回调*/
    private void dealData(RspRank data){
        // Stores the share id and team name used by the share methods. It then refills setRankList
        // and list from the reply, which discards any sort order applied earlier.
        id = data.getShareId();
        teamName = data.getTeamName();
        // Strips ".0" from the server rank, so "3.0" becomes "3"; setMyRank may overwrite this
        // once the list is shown.
        mTvMyRank.setText(data.getMyRank().replace(".0",""));
        setRankList.clear();
        setRankList.addAll(data.getPlayerRankList());
        list.clear();
        list.addAll(data.getPlayerRankList());
        setAdapter(setRankList);
    }
    /**适配器*/
    private void setAdapter(List<Rank> list){
        // The parameter list shadows the field of the same name. An empty label hides its view
        // rather than showing a blank.
        if(condition.equals("")){
            mTvCondition.setVisibility(View.GONE);
        }else{
            mTvCondition.setVisibility(View.VISIBLE);
            mTvCondition.setText(condition);
        }
        if(matchSelectType.equals("")){
            mTvType.setVisibility(View.GONE);
        }else{
            mTvType.setVisibility(View.VISIBLE);
            mTvType.setText(matchSelectType);
        }
        // Contents are copied rather than swapping the list, so the adapter created below keeps
        // pointing at rankList; after the first call a notifyDataSetChanged is enough.
        rankList.clear();
        rankList.addAll(list);
        mTvDigit.setText(""+rankList.size());
        setMyRank();
        if(adapter == null){
            adapter = new RankAssistAdapter(this,rankList);
            mElListView.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }
    /**设置我的排名*/
    private void setMyRank(){
        // Scans the whole list without stopping, so if the member id appears more than once the
        // last match sets the text. With no match, the text set in dealData stays.
        for (int i = 0; i < rankList.size(); i++){
            if(rankList.get(i).getUserId().equals(DataHelper.getMemberId(this))){
                mTvMyRank.setText(rankList.get(i).getSortNo());
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.btShare:
                displayBottomDialog(shareDialog);
                break;
            case R.id.ll_condition: // 筛选
                // Opens the filter screen with the current filters under request code 1.
                // onActivityResult handles only result code 1 and ignores the request code.
                Intent conditions = new Intent();
                conditions.setClass(this, RankConditionActivity.class);
                conditions.putExtra("TAG", "NewAssistRankActivity");
                conditions.putExtra("type","3");
                conditions.putExtra("startTime",startTime);
                conditions.putExtra("endTime",endTime);
                conditions.putExtra("matchType",matchType);
                startActivityForResult(conditions, 1);
                break;
            case R.id.ll_attendance://按助攻数排序
                resetColor();
                mTvAttendance.setTextColor(getResources().getColor(R.color.header));
                mIvAttendance.setImageResource(R.mipmap.jiantou_dowan_red);
                // SortUtils reorders setRankList in place before setRank numbers it. setRank
                // compares each item only with the one before it, so it relies on this sort having
                // placed equal values next to each other.
                new SortUtils(setRankList,this).getRank(4);
                setRank("1");
                setAdapter(setRankList);
                break;
            case R.id.ll_attendance_rate://按场均助攻排序
                resetColor();
                mTvAttRate.setTextColor(getResources().getColor(R.color.header));
                mIvAttRate.setImageResource(R.mipmap.jiantou_dowan_red);
                new SortUtils(setRankList,this).getRank(5);
                setRank("2");
                setAdapter(setRankList);
                break;
            case R.id.ll_stood:
                resetColor();
                mTvStood.setTextColor(getResources().getColor(R.color.header));
                mIvStood.setImageResource(R.mipmap.jiantou_dowan_red);
                break;
        }
    }
    /**恢复排序颜色、置灰*/
    private void resetColor(){
        // Greys all three column headers, so only the one the caller colours next stays
        // highlighted.
        mTvAttendance.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvAttendance.setImageResource(R.mipmap.jiantou_dowan_gray);

        mTvAttRate.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvAttRate.setImageResource(R.mipmap.jiantou_dowan_gray);

        mTvStood.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvStood.setImageResource(R.mipmap.jiantou_dowan_gray);
    }
    /**设置排名*/
    private void setRank(String type){
        // Ties share a number and the next distinct value takes its position: assist counts 5, 5,
        // 3 give ranks 1, 1, 3. Type "1" compares assist counts and "2" compares per-game
        // averages, both with equals; any other type leaves the numbers unchanged.
        for (int i = 0; i < setRankList.size(); i++){
            if(type.equals("1")){
                if(i == 0){
                    setRankList.get(i).setSortNo("1");
                }else {
                    if(setRankList.get(i).getAssistCount().equals(setRankList.get(i-1).getAssistCount())){
                        setRankList.get(i).setSortNo(setRankList.get(i-1).getSortNo());
                    }else{
                        setRankList.get(i).setSortNo(""+(i + 1));
                    }
                }
            }else if(type.equals("2")){
                if(i == 0){
                    setRankList.get(i).setSortNo("1");
                }else {
                    if(setRankList.get(i).getAssistAvg().equals(setRankList.get(i-1).getAssistAvg())){
                        setRankList.get(i).setSortNo(setRankList.get(i-1).getSortNo());
                    }else{
                        setRankList.get(i).setSortNo(""+(i + 1));
                    }
                }
            }
        }
    }
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only a completed share is recorded on the server; an error or a cancel just closes the
        // dialog.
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
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent returns before resetColor, leaving the filters and the column
        // highlight unchanged.
        if(data == null){
            return;
        }
        resetColor();
        switch (resultCode) {
            case 1:
                RankConditionList bean = (RankConditionList)data.getSerializableExtra("data");
                startTime = bean.getStartTime();
                endTime = bean.getEndTime();
                matchType = bean.getMatchType();
                // Builds the time label from whichever ends are set. Start S with end E gives
                // "S~E", only S gives "S至今", only E gives "球队创建至E", and neither falls back to
                // "全部年份".
                if((startTime != null && !startTime.equals("")) || (endTime != null && !endTime.equals(""))){
                        if(startTime != null && !startTime.equals("") && endTime != null && !endTime.equals("")){
                            condition = startTime + "~" + endTime;
                        }else if((startTime != null && !startTime.equals("")) && (endTime == null || endTime.equals(""))){
                            condition = startTime + "至今";
                        }else if((startTime == null || startTime.equals(""))&& (endTime != null && !endTime.equals(""))){
                            condition = "球队创建至" + endTime;
                        }
                }else{
                    condition = "全部年份";
                }
                // An empty description hides the type label in setAdapter. A null description is
                // treated the same as an empty one.
                if(bean.getMatchTypeDesc() == null || bean.getMatchTypeDesc().equals("")){
                    matchSelectType = "";
                }else{
                    matchSelectType = bean.getMatchTypeDesc();
                }
                // Highlights the assist-count column before reloading with the new filters,
                // because dealData replaces the list and drops the previous sort.
                mTvAttendance.setTextColor(getResources().getColor(R.color.high_red));
                mIvAttendance.setImageResource(R.mipmap.jiantou_dowan_red);
                loadData();
                break;
        }
    }
    /**分享记录*/
    private void addShareRecord(){
        // Records the share with the same link and title as the shared content. Its reply is
        // posted to mHandler, which acts only on message 10000.
        AddShareRecordReqBean bean = new AddShareRecordReqBean();
        RequestHeader header = new RequestHeader();
        AddShareRecordBody body = new AddShareRecordBody();
        header.setServicename("addsharerecord");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        body.setContent("助攻排行页分享");
        body.setType(6);
        body.setUrl(webUrl + id);
        body.setTitle(teamName + "：助攻排名");
        bean.setHeader(header);
        bean.setBody(body);
        new LoadDataUtils(this,mHandler,1,false).requestData(bean);
    }
}
