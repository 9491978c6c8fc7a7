/*
 * Shows a team's attendance ranking for one year and one match type, lets the user change that
 * filter, and shares the ranking through ShareSDK. On each resume it asks for the team's year and
 * type lists. dealYearData maps the stored yearName and matchName to yearId and typeId and asks
 * for the ranking. dealTeamData fills the list and then asks for a share id, which becomes the end
 * of each share link. Every request goes through RequestRev with mHandler, which routes replies by
 * message code, and the names are the state the ids are looked up from.
 */
package com.ixrevik.activity.team;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.ixrevik.adapter.MatchRankAdapter;
import com.ixrevik.bean.Match;
import com.ixrevik.bean.Player;
import com.ixrevik.bean.PlayerAttendence;
import com.ixrevik.bean.PlayerData;
import com.ixrevik.bean.ReTypeTeamData;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqShareData;
import com.ixrevik.bean.ShareData;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.bean.Year;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.PickView;
import com.ixrevik.view.ExpendedListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for the back, filter and share views. It is also the
 * PlatformActionListener each share call registers.
 */
public class AttendanceRankActivity extends BaseActivity implements View.OnClickListener,
        PlatformActionListener, Handler.Callback {

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.ll_yearAndType)
    LinearLayout mLlYearAndType;
    @InjectView(R.id.tvSelectYear)
    TextView mTvSelectYear;
    @InjectView(R.id.tvDigit)
    TextView mTvDigit;
    @InjectView(R.id.listview)
    ExpendedListView mListView;
    @InjectView(R.id.btShare)
    Button mBtShare;
    @InjectView(R.id.tvYear)
    TextView mTvYear;
    @InjectView(R.id.tv_matchType)
    TextView mTvMatchType;
    @InjectView(R.id.rl_bg)
    FrameLayout mFlBg;
    @InjectView(R.id.tv_rank)
    TextView mTvRank;
    @InjectView(R.id.llPic)
    LinearLayout mLLpic;

    /**
     * Created on the first ranking reply and kept after that; it reads the players list directly,
     * so that list is refilled in place rather than replaced.
     */
    private MatchRankAdapter playerInfoDataAdapter;
    /**
     * Year entries from the last config reply; matches holds the type entries. The picker shows
     * their names, and both lookups map a chosen name back to its id.
     */
    private List<Year> years;
    private List<Match> matches;
    private List<Player> players;

    /**
     * Holds the picker built by the latest showDailog call, which its sure and cancel buttons
     * dismiss.
     */
    private Dialog dialog;
    /**
     * "0" is only the value before the year list arrives. dealYearData replaces it with the id of
     * the year named by yearName, or with the first year id from the server.
     */
    private String yearId = "0";
    /**
     * Like yearId, starts at "0" and is replaced by dealYearData or by the picker's sure button.
     */
    private String typeId = "0";
    /**
     * Start at the all-years and all-matches labels; these names, not the ids, carry the filter
     * from one request to the next, since each lookup maps them back to ids.
     */
    private String yearName = "全部年份";
    private String matchName = "全部比赛";
    /**
     * Set from each ranking reply and used only to build share titles.
     */
    private String teamName;
    private ShareDialog shareDialog;
    /**
     * Passed to ShareDialog once, in initDialog, while it is still true.
     */
    private boolean isShow = true;
    /**
     * Share id from the last SHARE_ID reply, appended to every share link path; it stays empty
     * until a reply arrives.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_rank);
        // Must run after setContentView and before initListener, which sets listeners on the
        // injected views.
        ButterKnife.inject(this);
        years = new ArrayList<>();
        matches = new ArrayList<>();
        players = new ArrayList<>();
        initListener();
        initDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. Returning to the screen reloads the lists and
        // the ranking for the filter still shown.
        loadYearAndType();
    }

    /**
     * 初始化分享面板
     */
    private void initDialog() {
        // Switches on the clicked view id: the cancel id dismisses the panel, and each of the
        // other three starts one share.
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
     * 点击事件监听
     */
    private void initListener() {
        mFlBack.setOnClickListener(this);
        mBtShare.setOnClickListener(this);
        mLlYearAndType.setOnClickListener(this);
    }

    /**
     * 加载页面数据
     */
    private void loadYearAndType() {
        TeamIndexRequestBean bean = new TeamIndexRequestBean();
        TeamIndexRequestBean.Header header = new TeamIndexRequestBean.Header();
        TeamIndexRequestBean.Body body = new TeamIndexRequestBean.Body();
        // Asks the getteamdataconfig service for the stored team's year and type lists; mHandler
        // hands a PlayerData under SELECT_YEAR to dealYearData.
        header.setServicename("getteamdataconfig");
        body.setTeamId(DataHelper.getTeamId(this));
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).getYearData(bean);
    }

    /**
     * 处理获取信息
     */
    private static final int SELECT_YEAR = 111;
    /**
     * SELECT_YEAR, TEAM_DATA and SHARE_ID are the codes mHandler switches on; it ignores a message
     * with any other code.
     */
    private static final int TEAM_DATA = 112;
    private static final int SHARE_ID = 10010;

    /**
     * Created during construction on the main thread, so it handles messages on that looper and
     * the deal methods may touch views. Each case casts msg.obj to the type it expects.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SELECT_YEAR:
                    PlayerData data = (PlayerData) msg.obj;
                    dealYearData(data);
                    break;
                case TEAM_DATA:
                    PlayerAttendence teamData = (PlayerAttendence) msg.obj;
                    dealTeamData(teamData);
                    break;
                case SHARE_ID:
                    ShareData sd = (ShareData) msg.obj;
                    // Only stores the id. A share started before this arrives uses the previous id
                    // or the empty string.
                    id = sd.getId();
                    break;
            }
        }
    };

    /**
     * 处理年份
     *
     * @param data
     */
    private void dealYearData(PlayerData data) {
        // An empty year list, or an empty name on the first year, is treated as "no data", and
        // nothing is loaded.
        if (!data.getYearList().isEmpty() && !data.getYearList().get(0).getYearName().equals("")) {
            // Shows the stored names. yearId and typeId are looked up by these names below, or
            // taken from entry 0 when a name is not in its list.
            mTvYear.setText(yearName);
            mTvMatchType.setText(matchName);
            mTvSelectYear.setText(yearName + "   " + matchName);
            years.clear();
            matches.clear();
            years.addAll(data.getYearList());
            matches.addAll(data.getTypeList());
            yearId = data.getYearList().get(0).getYearId();
            typeId = data.getTypeList().get(0).getTypeId();
            // The loop does not stop at a match, so with duplicate names the last one wins.
            // Example: years [2015→"a", 2016→"b"] with yearName "2016" gives yearId "b"; with the
            // all-years label absent from the list, yearId stays "a".
            for (int i = 0; i < years.size(); i++) {
                if (yearName.equals(years.get(i).getYearName())) {
                    yearId = years.get(i).getYearId();
                }
            }
            for (int i = 0; i < matches.size(); i++) {
                if (matchName.equals(matches.get(i).getTypeName())) {
                    typeId = matches.get(i).getTypeId();
                }
            }
            // Requests the ranking with the ids just chosen; mHandler passes its reply to
            // dealTeamData.
            uploadListData(yearId, typeId);
        }
    }

    /**
     * 处理出勤排名数据
     */
    private void dealTeamData(PlayerAttendence teamData) {
        // Asks for a share id using the yearId and typeId current at this moment.
        getShareId();
        teamName = teamData.getPlayerMatchRank().getTeamName();
        // Shows how many players are ranked; a list of 12 entries shows "12".
        mTvDigit.setText(teamData.getPlayerMatchRank().getPlayerMatchRankList().size() + "");
        players.clear();
        // A current player rank of "0" hides the rank frame; any other value is shown as it is.
        if (teamData.getPlayerMatchRank().getCurrentPlayerRank().equals("0")) {
            mFlBg.setVisibility(View.GONE);
        } else {
            mFlBg.setVisibility(View.VISIBLE);
            mTvRank.setText(teamData.getPlayerMatchRank().getCurrentPlayerRank());
        }
        players.addAll(teamData.getPlayerMatchRank().getPlayerMatchRankList());
        // Created once; later replies refill players, the list the adapter already holds, so
        // notifyDataSetChanged is enough.
        if (playerInfoDataAdapter == null) {
            playerInfoDataAdapter = new MatchRankAdapter(this, players);
            mListView.setAdapter(playerInfoDataAdapter);
        } else {
            playerInfoDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a getplayermatchrank140 request for the stored team and member with the given year
     * and type ids, and sends it through RequestRev with mHandler.
     */
    private void uploadListData(String yearId, String typeId) {
        ReTypeTeamData bean = new ReTypeTeamData();
        Year year = new Year();
        ReqHeader header = new ReqHeader();
        header.setServicename("getplayermatchrank140");
        year.setTeamId(DataHelper.getTeamId(this));
        year.setMemberId(DataHelper.getMemberId(this));
        year.setYearId(yearId);
        year.setTypeId(typeId);
        bean.setHeader(header);
        bean.setBody(year);
        new RequestRev(this, mHandler).getAttendenceRank(bean);
    }

    /**
     * 点击事件处理
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Back closes the screen, the filter row opens the picker and the share button shows the
        // share panel.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_yearAndType:
                showDailog();
                break;
            case R.id.btShare:
                displayBottomDialog(shareDialog);
                break;
        }
    }

    /**
     * 显示日期和比赛项目选择框
     */
    private void showDailog() {
        // A new dialog and views are built on every call and stored in the dialog field, so the
        // sure and cancel listeners below dismiss the one just shown.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_dateandtype, null);
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
        PickView pickViewYear = (PickView) view.findViewById(R.id.year_pv);
        PickView pickViewType = (PickView) view.findViewById(R.id.type_pv);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true);
        mTvCancel.setAlpha(0.85f);
        mTvSure.setAlpha(0.85f);
        dialog.show();
        // Rows keep the order of years and matches, so picker row i is entry i.
        List<String> list = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < years.size(); i++)
            list.add(years.get(i).getYearName());
        for (int i = 0; i < matches.size(); i++)
            list1.add(matches.get(i).getTypeName());
        pickViewYear.setData(list);
        // Preselects the row whose text equals the current name. If no row matches, setSelected is
        // not called, and with duplicates the last match is selected.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(yearName))
                pickViewYear.setSelected(i);
        }
        pickViewType.setData(list1);
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).equals(matchName))
                pickViewType.setSelected(i);
        }
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Keeps the dialog just under the screen width: 1080 pixels / 1.05 = 1028.57, truncated to
        // 1028.
        lp.width = (int) (dm.widthPixels / 1.05);
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        // Each selection writes yearName or matchName at once, and the sure button reads these
        // fields to find the ids.
        pickViewYear.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                yearName = text;
            }
        });
        pickViewType.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                matchName = text;
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvYear.setText(yearName + "  " + matchName);
                // A name with no match leaves the id from the earlier lookup in place; duplicate
                // names resolve to the last entry.
                for (int i = 0; i < years.size(); i++) {
                    if (yearName.equals(years.get(i).getYearName()))
                        yearId = years.get(i).getYearId();
                }
                for (int i = 0; i < matches.size(); i++) {
                    if (matchName.equals(matches.get(i).getTypeName()))
                        typeId = matches.get(i).getTypeId();
                }
                mTvYear.setText(yearName);
                mTvMatchType.setText(matchName);
                mTvSelectYear.setText(yearName + "   " + matchName);
                // Requests the ranking with the new ids, and its reply then refreshes the list and
                // the share id.
                uploadListData(yearId, typeId);
                dialog.dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 分享微信好友
     */
    private void share_weChat() {
        // Shares to ShareSDK's Wechat platform and reports results to this activity's listener
        // methods. The title joins teamName, yearName and matchName with no separator, so team
        // "Lions" and year "2016" give "Lions2016" followed by the match label and the suffix. The
        // link ends with the share id.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        sp.setTitle(teamName + yearName + matchName + "出勤排行");
        sp.setText("是何人，风雨无阻体力尽，默默扛得荣辱归？");
        sp.setImageUrl("http://images.example/default/logo_icon1.png");
        sp.setUrl("http://share.example/share/TotalMatchRank/" + id);
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }

    /**
     * 分享朋友圈
     */
    private void share_weChatCircle() {
        // Same content as share_weChat, sent to the WechatMoments platform.
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        sp.setTitle(teamName + yearName + matchName + "出勤排行");
        sp.setText("是何人，风雨无阻体力尽，默默扛得荣辱归？");
        sp.setImageUrl("http://images.example/default/logo_icon1.png");
        sp.setUrl("http://share.example/share/TotalMatchRank/" + id);
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }

    /**
     * 分享QQ好友
     */
    private void share_QQ() {
        // Sends the same text and image to QQ; here the link goes into setTitleUrl and no share
        // type is set.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(teamName + yearName + matchName + "出勤排名");
        sp.setText("是何人，风雨无阻体力尽，默默扛得荣辱归？");
        sp.setImageUrl("http://images.example/default/logo_icon1.png");
        sp.setTitleUrl("http://share.example/share/TotalMatchRank/" + id);
        qq.setPlatformActionListener(this);
        qq.share(sp);
    }

    /**
     * 获取分享id
     */
    private void getShareId() {
        // Requests a generatereport140 report of category playermatchrank140 for the current
        // member, team, typeId and yearId; mHandler stores the id it returns under SHARE_ID.
        ReqShareData bean = new ReqShareData();
        ShareData body = new ShareData();
        ReqHeader header = new ReqHeader();
        header.setServicename("generatereport140");
        body.setCategory("playermatchrank140");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        body.setTypeId(typeId);
        body.setYearId(yearId);
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).getShareId(bean);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

}
