/*
 * Lets the user pick a date range and a set of match types as a filter for a ranking screen, or
 * pick one of the saved filter entries fetched from the server, and hands the chosen filter back
 * to the caller. onCreate restores the previous choice from the launching intent, wires the
 * listeners and requests the saved entries with service "getplayermatchrankcfg". The reply reaches
 * the handler as message 16, which fills the list and decides whether the invitation-match row is
 * shown. Dates come back from RankChooseTimeActivity through onActivityResult and are checked
 * against each other by differenceTime. Confirming builds the comma-joined type string in
 * getMatchType, posts it with "addplayermatchrankcfg", and finishes with result code 1 and a
 * RankConditionList under "data"; tapping a list row returns that row's entry the same way.
 */
package com.ixrevik.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.RankConditionAdapter;
import com.ixrevik.bean.Rank;
import com.ixrevik.bean.RankConditionList;
import com.ixrevik.bean.RankConditionReqBean;
import com.ixrevik.bean.RankConditionResponseBody;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqRank;
import com.ixrevik.bean.Team;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.ExpendedListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description:
 * 排行榜筛选界面
 */
public class RankConditionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTittle;
    @InjectView(R.id.ll_select_start_time)
    LinearLayout mLlStartTime;
    @InjectView(R.id.tv_startTime)
    TextView mTvStartTime;
    @InjectView(R.id.ll_select_end_time)
    LinearLayout mLlEndTime;
    @InjectView(R.id.tv_endTime)
    TextView mTvEndTime;
    @InjectView(R.id.rl_type_friend)
    RelativeLayout mRlFriend;
    @InjectView(R.id.iv_type_friend)
    ImageView mIvFriend;
    @InjectView(R.id.rl_type_tureMatch)
    RelativeLayout mRlTrueMatch;
    @InjectView(R.id.iv_type_trueMatch)
    ImageView mIvTrueMatch;
    @InjectView(R.id.rl_type_teamPritise)
    RelativeLayout mRlTeamPr;
    @InjectView(R.id.iv_type_team)
    ImageView mIvTeamPr;
    @InjectView(R.id.rl_type_invite)
    RelativeLayout mRlInvite;
    @InjectView(R.id.iv_type_invite)
    ImageView mIvInvite;
    @InjectView(R.id.el_listView)
    ExpendedListView mElListView;
    @InjectView(R.id.bt_sure)
    Button mBtSure;
    /**
     * Holds the name of the ranking screen that opened this one, read from the "TAG" extra. The
     * confirm button and list clicks compare it with three screen names to choose the class set on
     * the result intent.
     */
    private String TAG;
    /**
     * These flags hold the selection state of the four match-type rows (1 friendly, 2 formal
     * match, 3 intra-team training, 4 invitation match). Each flag is kept in step with its row's
     * select/selected icon.
     */
    private boolean isFriend = false;
    private boolean isMatch = false;
    private boolean isTeam = false;
    private boolean isInvite = false;
    /**
     * Set by differenceTime and read by onActivityResult: true when the chosen pair of dates is in
     * order or the other date is empty.
     */
    private boolean isEnd = false;
    /**
     * Each code serves both as the request code for RankChooseTimeActivity and as its "code"
     * extra. onActivityResult switches on the result code, whose cases 1 and 2 match these values.
     */
    private int STARTTIMECODE = 1;
    private int ENDTIMECODE = 2;
    /**
     * Becomes 1 when the server reply says the invitation row is shown, and stays 0 until that
     * reply arrives. While it is not 1, getMatchType leaves type 4 out whatever isInvite says.
     */
    private int isShowInvitation = 0;
    /**
     * Holds the space-separated labels that getMatchType builds alongside matchType. It starts
     * empty, so a first confirm with nothing ticked falls back to the all-matches label.
     */
    private String matchTypeDesc = "";
    private String startTime;
    private String endTime;
    private String matchType;
    private String type;
    private RankConditionAdapter adapter;
    /**
     * The adapter shares this one list object for the life of the screen. delData refills it in
     * place so that notifyDataSetChanged sees the new rows.
     */
    private List<RankConditionList> list;
    private RankConditionResponseBody responseBody;
    /**
     * The handler is bound to the looper of the thread that creates the activity. Only message 16
     * from loadData is handled, so the reply to addCondition's request (what 17) is dropped.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16://返回筛选配置
                    Object object = msg.obj;
                    Gson gson = new Gson();
                    responseBody = new RankConditionResponseBody();
                    // The reply object is turned into a string and parsed as JSON, and the parsed
                    // result replaces the instance made on the line above.
                    responseBody = gson.fromJson(object.toString(), RankConditionResponseBody.class);
                    isShowInvitation = responseBody.getIsShowInvitation();
                    if (isShowInvitation == 1) {
                        mRlInvite.setVisibility(View.VISIBLE);
                    } else {
                        mRlInvite.setVisibility(View.GONE);
                    }
                    // The invitation row's visibility and isShowInvitation are settled before the
                    // list is filled, so a later confirm sees the current value.
                    delData(responseBody);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_condition);
        // Binding must follow setContentView, because every later step touches the bound views.
        ButterKnife.inject(this);
        mTvTittle.setText("筛选");
        // Defaults are applied before loadData, so the ticked rows and dates show the caller's
        // last choice while the saved entries load.
        setDefalutValue();
        initListener();
        initList();
        loadData();
    }

    /**
     * Restores the previous filter from the intent extras. Without a start time all four types
     * start ticked; with one, all rows are cleared first and then re-ticked from matchType. For
     * example, a start time with matchType "1,3" ticks only friendly and training, and a start
     * time with an empty matchType leaves every row unticked.
     */
    private void setDefalutValue() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        TAG = intent.getStringExtra("TAG");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        matchType = intent.getStringExtra("matchType");
        if (startTime != null && !startTime.equals("")) {
            mTvStartTime.setText(startTime);
            reSetImageBackGround();
        } else {
            mTvStartTime.setHint("默认为球队创建时间");
            mIvFriend.setImageResource(R.mipmap.selected);
            mIvTrueMatch.setImageResource(R.mipmap.selected);
            mIvTeamPr.setImageResource(R.mipmap.selected);
            mIvInvite.setImageResource(R.mipmap.selected);
            isFriend = true;
            isMatch = true;
            isTeam = true;
            isInvite = true;
        }
        if (endTime != null && !endTime.equals("")) {
            mTvEndTime.setText(endTime);
        } else {
            mTvEndTime.setHint("默认至今日");
        }
        if (matchType != null && !matchType.equals("")) {
            reSetImageBackGround();
            // contains is a plain substring test on the comma-joined string, so the order of the
            // codes does not matter.
            if (matchType.contains("1")) {
                mIvFriend.setImageResource(R.mipmap.selected);
                isFriend = true;
            }
            if (matchType.contains("2")) {
                mIvTrueMatch.setImageResource(R.mipmap.selected);
                isMatch = true;
            }
            if (matchType.contains("3")) {
                mIvTeamPr.setImageResource(R.mipmap.selected);
                isTeam = true;
            }
            if (matchType.contains("4")) {
                mIvInvite.setImageResource(R.mipmap.selected);
                isInvite = true;
            }
        }
    }

    /**
     * Clears all four rows to the unticked icon and sets their flags to false; callers then
     * re-tick rows from matchType.
     */
    private void reSetImageBackGround() {
        mIvFriend.setImageResource(R.mipmap.select);
        mIvTrueMatch.setImageResource(R.mipmap.select);
        mIvTeamPr.setImageResource(R.mipmap.select);
        mIvInvite.setImageResource(R.mipmap.select);
        isFriend = false;
        isMatch = false;
        isTeam = false;
        isInvite = false;
    }

    private void initList() {
        list = new ArrayList<>();
    }

    //发送请求获取排行榜筛选配置
    private void loadData() {
        RankConditionReqBean reqBean = new RankConditionReqBean();
        ReqHeader header = new ReqHeader();
        Team body = new Team();
        //调用排行榜筛选配置接口
        header.setServicename("getplayermatchrankcfg");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        body.setType(type);
        reqBean.setHeader(header);
        reqBean.setBody(body);
        // The reply is delivered to handler as what 16. The body carries the member, the team and
        // the ranking type passed in by the caller.
        new LoadDataUtils(this, handler, 16, true).requestData(reqBean);
    }

    //展示比赛配置的列表
    private void delData(RankConditionResponseBody responseBody) {
        // clear and addAll keep the same list object that the adapter holds. With an empty reply
        // list, no adapter is created or notified.
        list.clear();
        list.addAll(responseBody.getList());
        if (list.size() > 0) {
            if (adapter == null) {
                adapter = new RankConditionAdapter(this, list);
                mElListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mLlStartTime.setOnClickListener(this);
        mLlEndTime.setOnClickListener(this);
        mRlFriend.setOnClickListener(this);
        mRlTrueMatch.setOnClickListener(this);
        mRlTeamPr.setOnClickListener(this);
        mRlInvite.setOnClickListener(this);
        mBtSure.setOnClickListener(this);
        mElListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_select_start_time://选择排行榜开始日期
                // Both date rows open the same picker and differ only in the code. The picked date
                // comes back through onActivityResult.
                Intent startTimeIntent = new Intent(this, RankChooseTimeActivity.class);
                startTimeIntent.putExtra("code", STARTTIMECODE);
                startActivityForResult(startTimeIntent, STARTTIMECODE);
                break;
            case R.id.ll_select_end_time://选择排行榜结束日期
                Intent endTimeIntent = new Intent(this, RankChooseTimeActivity.class);
                endTimeIntent.putExtra("code", ENDTIMECODE);
                startActivityForResult(endTimeIntent, ENDTIMECODE);
                break;
            case R.id.rl_type_friend:
                // Each type row toggles its flag and swaps its icon. Nothing is sent to the server
                // until the user confirms.
                if (isFriend) {
                    isFriend = false;
                    mIvFriend.setImageResource(R.mipmap.select);
                } else {
                    isFriend = true;
                    mIvFriend.setImageResource(R.mipmap.selected);
                }
                break;
            case R.id.rl_type_tureMatch:
                if (isMatch) {
                    isMatch = false;
                    mIvTrueMatch.setImageResource(R.mipmap.select);
                } else {
                    isMatch = true;
                    mIvTrueMatch.setImageResource(R.mipmap.selected);
                }
                break;
            case R.id.rl_type_teamPritise:
                if (isTeam) {
                    isTeam = false;
                    mIvTeamPr.setImageResource(R.mipmap.select);
                } else {
                    isTeam = true;
                    mIvTeamPr.setImageResource(R.mipmap.selected);
                }
                break;
            case R.id.rl_type_invite:
                if (isInvite) {
                    isInvite = false;
                    mIvInvite.setImageResource(R.mipmap.select);
                } else {
                    isInvite = true;
                    mIvInvite.setImageResource(R.mipmap.selected);
                }
                break;
            case R.id.bt_sure:
                // getMatchType must run first, because it reads the date texts and the flags into
                // startTime, endTime and matchType, which addCondition sends and the result bean
                // carries.
                getMatchType();
                addCondition();
                RankConditionList bean = new RankConditionList();
                bean.setEndTime(endTime);
                bean.setMatchType(matchType);
                bean.setStartTime(startTime);
                // Because && binds tighter than ||, the label built in getMatchType is used
                // whenever either it or matchType is non-empty. Only when both are empty does the
                // bean get the all-matches label.
                if (matchTypeDesc != null && !matchTypeDesc.equals("") || matchType != null && !matchType.equals("")) {
                    bean.setMatchTypeDesc(matchTypeDesc);
                } else {
                    bean.setMatchTypeDesc("全部比赛");
                }
                Intent intent = new Intent();
                //判断跳哪个统计界面
                if (TAG.equals("NewAttendanceRankActivity")) {
                    intent.setClass(this, NewAttendanceRankActivity.class);
                } else if (TAG.equals("NewAssistRankActivity")) {
                    intent.setClass(this, NewAssistRankActivity.class);
                } else if (TAG.equals("NewScoreRankActivity")) {
                    intent.setClass(this, NewScoreRankActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                intent.putExtras(bundle);
                // Result code 1 with the bean under "data" has the same shape that onItemClick
                // returns, so the caller reads both alike.
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Saves the current filter on the server. Its reply comes as what 17, which the handler does
     * not handle, and onClick finishes right after without waiting for it.
     */
    private void addCondition() {
        ReqRank bean = new ReqRank();
        ReqHeader header = new ReqHeader();
        Rank body = new Rank();
        header.setServicename("addplayermatchrankcfg");
        body.setTeamId(DataHelper.getTeamId(this));
        body.setMemberId(DataHelper.getMemberId(this));
        body.setStartTime(startTime);
        body.setEndTime(endTime);
        body.setMatchType(matchType);
        body.setType(type);
        bean.setHeader(header);
        bean.setBody(body);
        new LoadDataUtils(this, handler, 17, false).requestData(bean);
    }

    //拼接查询比赛的参数
    private void getMatchType() {
        // Rebuilds matchType from scratch on each call in the fixed order 1, 2, 3, 4, joined with
        // commas. For example, with friendly, training and invitation ticked and the invitation
        // row shown, the result is "1,3,4" with the three matching labels joined by spaces; with
        // isShowInvitation 0 it is "1,3".
        matchType = "";
        // A TextView with no text set returns an empty string and the hint is not read, so a date
        // the user never picked becomes "".
        startTime = mTvStartTime.getText().toString();
        if (startTime == null || startTime.equals("")) {
            startTime = "";
        }
        endTime = mTvEndTime.getText().toString();
        if (endTime == null || endTime.equals("")) {
            endTime = "";
        }
        if (isFriend) {
            matchType = "1";
            matchTypeDesc = "友谊赛";
        }
        if (isMatch) {
            if (matchType != null && !matchType.equals("")) {
                matchType = matchType + ",2";
                matchTypeDesc = matchTypeDesc + " " + "正式比赛";
            } else {
                matchType = "2";
                matchTypeDesc = "正式比赛";
            }
        }
        if (isTeam) {
            if (matchType != null && !matchType.equals("")) {
                matchType = matchType + ",3";
                matchTypeDesc = matchTypeDesc + " " + "队内训练";
            } else {
                matchType = "3";
                matchTypeDesc = "队内训练";
            }
        }
        // Type 4 counts only while the server has marked the invitation row as shown.
        if (isShowInvitation == 1) {
            if (isInvite) {
                if (matchType != null && !matchType.equals("")) {
                    matchType = matchType + ",4";
                    matchTypeDesc = matchTypeDesc + " " + "邀请比赛";
                } else {
                    matchType = "4";
                    matchTypeDesc = "邀请比赛";
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data and leaves both dates unchanged.
        if (data != null) {
            // Dispatch is on resultCode rather than requestCode, so RankChooseTimeActivity must
            // return 1 for a start date and 2 for an end date.
            switch (resultCode) {
                case 1://开始时间
                    String time = data.getStringExtra("chooseTime");
                    // The new start date is compared with the end date on screen; with no end
                    // date, any start date is accepted.
                    endTime = mTvEndTime.getText().toString();
                    if (endTime == null || endTime.equals("")) {
                        isEnd = true;
                    } else {
                        differenceTime(time, endTime);
                    }
                    if (isEnd) {
                        mTvStartTime.setText(time);
                        startTime = mTvStartTime.getText().toString();
                    } else {
                        ToastUtils.showShort(this, "开始时间不能大于结束时间");
                    }
                    break;
                case 2://结束时间
                    String time1 = data.getStringExtra("chooseTime");
                    // This branch uses the stored startTime field, which changes only when a start
                    // date is accepted or on confirm.
                    if (startTime == null || startTime.equals("")) {
                        isEnd = true;
                    } else {
                        differenceTime(startTime, time1);
                    }
                    if (isEnd) {
                        mTvEndTime.setText(time1);
                        endTime = mTvEndTime.getText().toString();
                    } else {
                        ToastUtils.showShort(this, "结束时间不能小于开始时间");
                    }
                    break;
            }
        }
    }

    /**
     * Parses both dates as yyyy-MM-dd and sets isEnd to whether the end is not before the start,
     * so equal dates are accepted. If either string fails to parse, the exception is swallowed and
     * isEnd keeps its previous value.
     */
    private void differenceTime(String startTime, String endTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Date begin;
        Date end;
        try {
            begin = df.parse(startTime);
            end = df.parse(endTime);
            if (end.getTime() < begin.getTime()) {
                isEnd = false;
            } else {
                isEnd = true;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RankConditionList bean = list.get(position);
        Intent intent = new Intent();
        if (TAG.equals("NewAttendanceRankActivity")) {
            intent.setClass(this, NewAttendanceRankActivity.class);
        } else if (TAG.equals("NewAssistRankActivity")) {
            intent.setClass(this, NewAssistRankActivity.class);
        } else if (TAG.equals("NewScoreRankActivity")) {
            intent.setClass(this, NewScoreRankActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
    }
}
