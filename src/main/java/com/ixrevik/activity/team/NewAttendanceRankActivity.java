/*
 * Shows a team's attendance ranking and lets the user re-sort, filter and share it. onCreate binds
 * views, wires clicks, sends the rank request and builds the share dialog. The reply arrives on
 * mHandler as message 10000 and flows through dealData into setAdapter, which copies the entries
 * into rankList, the list the adapter holds. Column clicks reorder and renumber setRankList before
 * redisplaying it, and the filter screen's result updates the time and type filters and reloads.
 * Share callbacks close the dialog, and a completed share is reported to the server with the
 * shareId and team name kept from the last reply.
 */
package com.ixrevik.activity.team;

import android.annotation.SuppressLint;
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
import com.ixrevik.adapter.RankAttendanceAdapter;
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

public class NewAttendanceRankActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, Handler.Callback {
    @InjectView(R.id.back)
    FrameLayout mFlBack;

    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;// 标题内容

    @InjectView(R.id.el_listView)
    ExpendedListView mElListView;

    @InjectView(R.id.tv_myRank)
    TextView mTvMyRank;

    @InjectView(R.id.ll_condition)
    RelativeLayout mLlCondition;
    @InjectView(R.id.tvSelectYear)
    TextView mTvCondition;
    @InjectView(R.id.tv_matchType)
    TextView mTvType;
    @InjectView(R.id.tvDigit)
    TextView mTvDigit;

    @InjectView(R.id.ll_attendance)
    LinearLayout mLlAttendence;
    @InjectView(R.id.tv_attendance)
    TextView mTvAttendance;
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

    @InjectView(R.id.btShare)
    Button mBtShare;

    /**
     * Held by the adapter once it is created, so it is only cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old entries.
     */
    private List<Rank> rankList;// 列表显示的排行集合
    private RankAttendanceAdapter adapter;
    /**
     * Entries from the last server reply; column sorts reorder and renumber this list and then
     * copy it into rankList.
     */
    private List<Rank> setRankList;// 默认相关对象集合

    /**
     * Display labels for the active filters; setAdapter hides a label whose string is empty.
     */
    private String condition = "全部年份";
    private String matchSelectType = "全部比赛";
    /**
     * Filter values sent with every rank request; they stay empty until the filter screen returns
     * values.
     */
    private String startTime = "";
    private String endTime = "";
    private String matchType = "";

    private boolean isShow = true;
    /**
     * The share link is this base followed by id, the shareId from the last reply, so id is empty
     * until a reply has arrived.
     */
    private String webUrl = "http://share-host.example/share/TotalMatchRank220/";
    private String id = "";
    private String teamName = "";

    private ShareDialog shareDialog;// 底部弹窗
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000:
                    RspNewRank response = (RspNewRank) msg.obj;
                    dealData(response.getBody());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_attendance_rank);
        // Must come before initListener and every other use of the @InjectView fields, which are
        // null until then.
        ButterKnife.inject(this);

        mTvTitle.setText("出勤排行");
        rankList = new ArrayList<>();
        setRankList = new ArrayList<>();
        String type = String.valueOf(1);

        initListener();
        // Only sends the request; the list is filled later when mHandler receives the reply.
        loadData();
        initDialog();
    }

    /**
     * 方法描述：初始化分享弹窗
     */
    private void initDialog() {
        // The dialog reports its button clicks by view id. Cancel only dismisses it, while the
        // three share buttons leave closing the dialog to the share callbacks.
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
     * 微信分享
     */
    private void share_weChat() {
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(teamName + ":出勤排行");
        // The text carries the two filter labels, so the shared card states the time range and
        // match type the ranking covers.
        sp.setText("时间：" + condition + "\n类型：" + matchSelectType);
        sp.setImageUrl("http://cdn-host.example/default/logo_icon1.png");// 默认图片
        sp.setUrl(webUrl + id);
        weChat.setPlatformActionListener(this); // 设置分享事件回调
        weChat.share(sp);
    }

    /**
     * 分享到微信朋友圈
     */
    private void share_weChatCircle() {
        Platform weChat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(teamName + ":出勤排行");
        sp.setText("时间：" + condition + "\n类型：" + matchSelectType);
        sp.setImageUrl("http://cdn-host.example/default/logo_icon1.png");// 默认图片
        sp.setUrl(webUrl + id);
        weChat.setPlatformActionListener(this); // 设置分享事件回调
        weChat.share(sp);
    }

    /**
     * 方法描述：分享到QQ
     */
    private void share_QQ() {
        // Unlike the two WeChat methods, QQ gets the link through setTitleUrl and no share type is
        // set.
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(teamName + ":出勤排行");
        sp.setText("时间：" + condition + "\n类型：" + matchSelectType);
        sp.setImageUrl("http://cdn-host.example/default/logo_icon1.png");// 默认图片
        sp.setTitleUrl(webUrl + id);
        platform.setPlatformActionListener(this); // 设置分享事件回调
        platform.share(sp);
    }

    /**
     * 事件监听
     */
    private void initListener() {
        mFlBack.setOnClickListener(this);
        mLlAttendence.setOnClickListener(this);
        mLlAttRate.setOnClickListener(this);
        mLlStood.setOnClickListener(this);
        mBtShare.setOnClickListener(this);
        mLlCondition.setOnClickListener(this);
    }

    /***
     * 联网获取排行数据
     */
    private void loadData() {
        ReqRank bean = new ReqRank();
        ReqHeader header = new ReqHeader();
        Rank body = new Rank();

        // Each call builds a fresh request from the current team, member and filter fields, so the
        // filter fields must be updated before calling.
        header.setServicename("getplayermatchrank220");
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
     * 方法描述：处理数据
     *
     * @param data
     */
    private void dealData(RspRank data) {
        // shareId and team name are kept for the share link, the share titles and the share
        // record.
        id = data.getShareId();
        teamName = data.getTeamName();
        // Strips ".0" from the server's rank, so "3.0" shows as "3"; setMyRank may overwrite this
        // text with the sortNo from the list.
        mTvMyRank.setText(data.getMyRank().replace(".0", ""));
        setRankList.clear();
        // The reply's list replaces setRankList's content in place rather than being assigned, so
        // later column sorts keep working on this same list.
        setRankList.addAll(data.getPlayerRankList());
        setAdapter(setRankList);
    }

    /***
     * 为listView设置数据适配
     *
     * @param list
     */
    private void setAdapter(List<Rank> list) {
        // The labels show the filter fields as they are at display time; an empty value hides its
        // label instead of showing it blank.
        if (condition.equals("")) {
            mTvCondition.setVisibility(View.GONE);
        } else {
            mTvCondition.setVisibility(View.VISIBLE);
            mTvCondition.setText(condition);
        }
        if (matchSelectType.equals("")) {
            mTvType.setVisibility(View.GONE);
        } else {
            mTvType.setVisibility(View.VISIBLE);
            mTvType.setText(matchSelectType);
        }
        rankList.clear();
        rankList.addAll(list);
        // Shows the number of entries, e.g. 12 players gives "12".
        mTvDigit.setText(rankList.size() + "");
        setMyRank();
        // The adapter is built once around rankList. Later calls only notify it, which works
        // because rankList is refilled in place.
        if (adapter == null) {
            adapter = new RankAttendanceAdapter(this, rankList);
            mElListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 方法描述：给我的排名赋值
     */
    private void setMyRank() {
        // Every entry whose userId equals the current member id sets the text, so with duplicates
        // the last one wins; with no match, the text set in dealData stays.
        for (int i = 0; i < rankList.size(); i++) {
            if (rankList.get(i).getUserId().equals(DataHelper.getMemberId(this))) {
                mTvMyRank.setText(rankList.get(i).getSortNo());
            }
        }
    }

    /**
     * 方法描述：去掉各数值中的".0"
     */
    private void reset() {
        // replace removes every ".0" occurrence in each value, e.g. "12.0" becomes "12".
        for (int i = 0; i < rankList.size(); i++) {
            rankList.get(i).setSortNo(rankList.get(i).getSortNo().replace(".0", ""));
            rankList.get(i).setAttendCount(rankList.get(i).getAttendCount().replace(".0", ""));
            rankList.get(i).setAttendPercent(rankList.get(i).getAttendPercent().replace(".0", ""));
            rankList.get(i).setAbsenceCount(rankList.get(i).getAbsenceCount().replace(".0", ""));
        }
        for (int i = 0; i < setRankList.size(); i++) {
            setRankList.get(i).setSortNo(setRankList.get(i).getSortNo().replace(".0", ""));
            setRankList.get(i).setAttendCount(setRankList.get(i).getAttendCount().replace(".0", ""));
            setRankList.get(i).setAttendPercent(rankList.get(i).getAttendPercent().replace(".0", ""));
            setRankList.get(i).setAbsenceCount(setRankList.get(i).getAbsenceCount().replace(".0", ""));
        }
    }

    /**
     * 处理筛选条件界面返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent leaves filters, colors and the list unchanged. requestCode is not checked;
        // only resultCode selects the branch.
        if (data != null) {
            resetColor();
            switch (resultCode) {
                // 筛选条件界面返回时
                case 1:
                    RankConditionList bean = (RankConditionList) data.getSerializableExtra("data");
                    startTime = bean.getStartTime();
                    endTime = bean.getEndTime();
                    matchType = bean.getMatchType();
                    // The label depends on which ends are set, with null and empty treated alike:
                    // both gives "A~B", only start gives "A至今", only end gives "球队创建至B", and
                    // neither gives "全部年份".
                    if ((startTime == null || startTime.equals("")) && (endTime == null || endTime.equals(""))) {
                        condition = "全部年份";
                    } else if (startTime != null && !startTime.equals("") && endTime != null && !endTime.equals("")) {
                        condition = startTime + "~" + endTime;
                    } else if ((startTime != null && !startTime.equals("")) && (endTime == null || endTime.equals(""))) {
                        condition = startTime + "至今";
                    } else if ((startTime == null || startTime.equals("")) && (endTime != null && !endTime.equals(""))) {
                        condition = "球队创建至" + endTime;
                    }
                    // An empty or missing description hides the type label. Any other value
                    // is copied as it is.
                    if (bean.getMatchTypeDesc() == null || bean.getMatchTypeDesc().equals("")) {
                        matchSelectType = "";
                    } else {
                        matchSelectType = bean.getMatchTypeDesc();
                    }
                    // After a new filter the attendance column is marked active, in high_red,
                    // whereas a column click uses the header color.
                    mTvAttendance.setTextColor(getResources().getColor(R.color.high_red));
                    mIvAttendance.setImageResource(R.mipmap.jiantou_dowan_red);
                    // loadData reads the filter fields, so they have to be stored above before
                    // this call.
                    loadData();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btShare:
                displayBottomDialog(shareDialog);
                break;
            case R.id.ll_condition:
                // The current filters go to RankConditionActivity; its result comes back to
                // onActivityResult, which acts on result code 1.
                Intent conditions = new Intent();
                conditions.setClass(NewAttendanceRankActivity.this, RankConditionActivity.class);
                conditions.putExtra("TAG", "NewAttendanceRankActivity");
                conditions.putExtra("type", "1");
                conditions.putExtra("startTime",startTime);
                conditions.putExtra("endTime",endTime);
                conditions.putExtra("matchType",matchType);
                startActivityForResult(conditions, 1);
                break;
            case R.id.ll_attendance://出勤
                // Each column click first greys all three columns, then highlights its own, sorts
                // and renumbers setRankList and redisplays it through setAdapter.
                resetColor();
                mTvAttendance.setTextColor(getResources().getColor(R.color.header));
                mIvAttendance.setImageResource(R.mipmap.jiantou_dowan_red);
                // SortUtils is given setRankList itself. setRank then numbers the entries by
                // comparing neighbours, so it relies on equal values sitting next to each other
                // after the sort.
                SortUtils sortUtils1 = new SortUtils(setRankList, this);
                sortUtils1.getRank(1);
                setRank("1");
                setAdapter(setRankList);
                break;
            case R.id.ll_attendance_rate://出勤率
                resetColor();
                mTvAttRate.setTextColor(getResources().getColor(R.color.header));
                mIvAttRate.setImageResource(R.mipmap.jiantou_dowan_red);
                SortUtils sortUtils2 = new SortUtils(setRankList, this);
                sortUtils2.getRank(2);
                setRank("2");
                setAdapter(setRankList);
                break;
            case R.id.ll_stood://未出勤
                resetColor();
                mTvStood.setTextColor(getResources().getColor(R.color.header));
                mIvStood.setImageResource(R.mipmap.jiantou_dowan_red);
                SortUtils sortUtils3 = new SortUtils(setRankList, this);
                sortUtils3.getRank(3);
                setRank("3");
                setAdapter(setRankList);
                break;
        }
    }

    /**
     * 方法描述：重置排序标签的颜色
     */
    private void resetColor() {
        mTvAttendance.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvAttendance.setImageResource(R.mipmap.jiantou_dowan_gray);
        mTvAttRate.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvAttRate.setImageResource(R.mipmap.jiantou_dowan_gray);
        mTvStood.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvStood.setImageResource(R.mipmap.jiantou_dowan_gray);
    }

    /***
     * 排名赋值
     *
     * @param type
     */
    private void setRank(String type) {
        // Ties share a rank and the next distinct value jumps to its position, e.g. counts
        // "5","5","3" get sortNo "1","1","3". Values are compared as strings, so "5" and "5.0"
        // count as different.
        for (int i = 0; i < setRankList.size(); i++) {
            // A type other than "1", "2" or "3" leaves every entry unchanged.
            if (type.equals("1")) {
                if (i == 0) {
                    setRankList.get(i).setSortNo("1");
                } else {
                    if (setRankList.get(i).getAttendCount().equals(setRankList.get(i - 1).getAttendCount())) {
                        setRankList.get(i).setSortNo(setRankList.get(i - 1).getSortNo());
                    } else {
                        setRankList.get(i).setSortNo(i + 1 + "");
                    }
                }
            } else if (type.equals("2")) {
                if (i == 0) {
                    setRankList.get(i).setSortNo("1");
                } else {
                    if (setRankList.get(i).getAttendPercent().equals(setRankList.get(i - 1).getAttendPercent())) {
                        setRankList.get(i).setSortNo(setRankList.get(i - 1).getSortNo());
                    } else {
                        setRankList.get(i).setSortNo(i + 1 + "");
                    }
                }
            } else if (type.equals("3")) {
                if (i == 0) {
                    setRankList.get(i).setSortNo("1");
                } else {
                    if (setRankList.get(i).getAbsenceCount().equals(setRankList.get(i - 1).getAbsenceCount())) {
                        setRankList.get(i).setSortNo(setRankList.get(i - 1).getSortNo());
                    } else {
                        setRankList.get(i).setSortNo(i + 1 + "");
                    }
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * 方法描述：分享成功回调方法
     *
     * @param platform 平台
     * @param i        1
     * @param hashMap  参数
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only a completed share is recorded; onError and onCancel just close the dialog.
        shareDialog.dismiss();
        addShareRecord();
    }

    /***
     * 方法描述：分享失败回调
     *
     * @param platform 平台
     * @param i        1
     * @param throwable 失败参数
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        shareDialog.dismiss();
    }

    /***
     * 方法描述：分享取消回调
     *
     * @param platform 平台
     * @param i        1
     */
    @Override
    public void onCancel(Platform platform, int i) {
        shareDialog.dismiss();
    }

    /***
     * 添加转发
     */
    private void addShareRecord() {
        AddShareRecordReqBean bean = new AddShareRecordReqBean();
        RequestHeader header = new RequestHeader();
        AddShareRecordBody body = new AddShareRecordBody();

        // url and title reuse id and teamName from the last rank reply, so a share made before any
        // reply records an empty id.
        header.setServicename("addsharerecord");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        body.setContent("出勤排行页分享");
        body.setType(7);
        body.setUrl(webUrl + id);
        body.setTitle(teamName + "：出勤排名");

        bean.setHeader(header);
        bean.setBody(body);

        // This reply is also delivered to mHandler, whose switch acts only on 10000.
        new LoadDataUtils(this, mHandler, 1, false).requestData(bean);
    }
}
