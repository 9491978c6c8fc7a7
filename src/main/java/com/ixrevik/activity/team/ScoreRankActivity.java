/*
 * Shows a team's players ranked by goals for a chosen year and match type, and shares that ranking
 * through WeChat, WeChat Moments or QQ. Each resume requests the year and type lists, and every
 * RequestRev call is handed mHandler, which casts replies to PlayerData, TeamData or ShareData.
 * The PlayerData reply resolves yearId and typeId from the selected names and requests the
 * ranking. The TeamData reply fills the header and list and asks for a share id, which the
 * ShareData reply stores. The filter dialog changes the selected names and reloads on confirm, and
 * sharing reads the names, teamName and id set by these steps.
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
import com.ixrevik.adapter.PlayerInfoDataAdapter;
import com.ixrevik.bean.Match;
import com.ixrevik.bean.Player;
import com.ixrevik.bean.PlayerData;
import com.ixrevik.bean.ReTypeTeamData;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqShareData;
import com.ixrevik.bean.ShareData;
import com.ixrevik.bean.TeamData;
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
 * 团队进球排名，可按年份和赛事筛选
 */
public class ScoreRankActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, Handler.Callback {
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.ll_yearAndType)
    LinearLayout mLlYearAndType;
    @InjectView(R.id.rl_bg)
    FrameLayout mFlBg;
    @InjectView(R.id.tv_rank)
    TextView mTvRank;
    @InjectView(R.id.tvSelectYear)
    TextView mTvSelectYear;
    @InjectView(R.id.tvYear)
    TextView mTvYear;
    @InjectView(R.id.tv_matchType)
    TextView mTvMatchType;
    @InjectView(R.id.tvDigit)
    TextView mTvDigit;
    @InjectView(R.id.listview)
    ExpendedListView mListView;
    @InjectView(R.id.btShare)
    Button mBtShare;
    @InjectView(R.id.llPic)
    LinearLayout mLLpic;
    /**
     * Replaced by a new dialog on each call to showDailog, so the confirm and cancel listeners
     * always dismiss the most recent one.
     */
    private Dialog dialog;
    /**
     * Years and match types from the last non-empty config reply, cleared and refilled in place.
     * They supply the picker entries and the name-to-id lookups.
     */
    private List<Year> years;
    private List<Match> matches;
    /**
     * Filled in place by dealTeamData, which hands this list to the adapter once and then only
     * notifies it.
     */
    private List<Player> players;
    private PlayerInfoDataAdapter playerInfoDataAdapter;
    /**
     * Ids sent with the ranking and share-id requests. They start as "0" and are replaced once a
     * config reply is resolved.
     */
    private String yearId = "0", typeId = "0";
    /**
     * The selected filter by name. Ids are found by exact name match against the lists, so these
     * starting names pick an entry only if the server lists one with the same text.
     */
    private String yearName = "全部年份", matchName = "全部比赛";
    /**
     * Passed once to the ShareDialog constructor and not changed anywhere in this class.
     */
    private boolean isShow = true;
    private ShareDialog shareDialog;
    /**
     * Share id from the ShareData reply, appended to every share URL. It stays empty until that
     * reply arrives.
     */
    private String id = "";
    /**
     * Set from each TeamData reply and used as the start of every share title.
     */
    private String teamName;

    /**
     * Created without an explicit looper, so it binds to the thread that constructs the activity,
     * and each reply updates the views on that thread. Unlisted message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 111:
                    PlayerData pd = (PlayerData) msg.obj;
                    dealYearData(pd);
                    break;
                case 112:
                    TeamData teamData = (TeamData) msg.obj;
                    dealTeamData(teamData);
                    break;
                // Stores the share id requested by getShareId, so sharing uses the id of the most
                // recent ranking reply.
                case 10010:
                    ShareData sd = (ShareData) msg.obj;
                    id = sd.getId();
                    break;
            }
        }
    };

    /**
     * setContentView must come before injection so that the ids can be found, and the lists exist
     * before any reply can arrive. No loading starts here because onResume starts it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_rank);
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
        // Runs on every resume, not only the first. Each return to this screen refetches the year
        // and type lists, and dealYearData then reloads the ranking for the filter still shown.
        loadYearAndType();
    }

    /**
     * The listener dispatches by clicked view id. Cancel closes the dialog at once, while a share
     * leaves it open until a platform callback closes it.
     */
    private void initDialog() {
        shareDialog = new ShareDialog(ScoreRankActivity.this, R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {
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
     * The back button, the filter bar and the share button all route to onClick.
     */
    private void initListener() {
        mFlBack.setOnClickListener(this);
        mBtShare.setOnClickListener(this);
        mLlYearAndType.setOnClickListener(this);
    }

    /**
     * 加载赛季和赛事
     */
    private void loadYearAndType() {
        // Asks only for the team's year and type lists. The matching reply ends in dealYearData.
        TeamIndexRequestBean bean = new TeamIndexRequestBean();
        TeamIndexRequestBean.Header header = new TeamIndexRequestBean.Header();
        TeamIndexRequestBean.Body body = new TeamIndexRequestBean.Body();
        header.setServicename("getteamdataconfig");
        body.setTeamId(DataHelper.getTeamId(this));
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).getYearData(bean);
    }

    /**
     * 处理赛季和赛事数据
     *
     * @param data
     */
    private void dealYearData(PlayerData data) {
        // An empty year list or an empty first year name means nothing is loaded, so the lists
        // and the current filter are kept.
        if (!data.getYearList().isEmpty() && !data.getYearList().get(0).getYearName().equals("")) {
            // The labels use the retained names before the ids are resolved, so a reload after
            // resume keeps the filter the user chose.
            mTvMatchType.setText(matchName);
            mTvYear.setText(yearName);
            mTvSelectYear.setText(yearName + "   " + matchName);
            years.clear();
            matches.clear();
            years.addAll(data.getYearList());
            matches.addAll(data.getTypeList());
            // The ids follow yearName and matchName shown in the labels above. If a name is not
            // in its list, the first entry's id is used.
            yearId = data.getYearList().get(0).getYearId();
            // Only the year list is checked above, so the type list must be non-empty when the
            // year list is.
            typeId = data.getTypeList().get(0).getTypeId();
            // The loop never breaks, so for duplicate names the last match wins. With years
            // [("2015", id "a"), ("2016", id "b")] and yearName "2016", yearId becomes "b". With
            // yearName "全部年份", which is not in that list, it stays "a".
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
            uploadListData(yearId, typeId);
        }
    }

    /**
     * Requests the share id with the current yearId and typeId, so the shared report follows the
     * filter that produced this ranking.
     */
    private void dealTeamData(TeamData teamData) {
        getShareId();
        teamName = teamData.getTeamName();
        // A rank of "0" hides the rank banner. Any other value is shown as received.
        if (teamData.getCurrentPlayerRank().equals("0")) {
            mFlBg.setVisibility(View.GONE);
        } else {
            mFlBg.setVisibility(View.VISIBLE);
            mTvRank.setText(teamData.getCurrentPlayerRank());
        }
        // The count shown is the number of ranked players in this reply.
        mTvDigit.setText(teamData.getPlayerScoreRankList().size() + "");
        players.clear();
        players.addAll(teamData.getPlayerScoreRankList());
        // The adapter is built on the first reply only, and later replies reuse it over the
        // refilled list.
        if (playerInfoDataAdapter == null) {
            playerInfoDataAdapter = new PlayerInfoDataAdapter(this, players);
            mListView.setAdapter(playerInfoDataAdapter);
        } else {
            playerInfoDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取分享ｉｄ
     */
    private void getShareId() {
        // The report category, member, team and current filter ids go in the request. The reply
        // sets id through the handler.
        ReqShareData bean = new ReqShareData();
        ShareData body = new ShareData();
        ReqHeader header = new ReqHeader();
        header.setServicename("generatereport140");
        body.setCategory("playerscorerank140");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        body.setTypeId(typeId);
        body.setYearId(yearId);
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).getShareId(bean);
    }

    /**
     * 根据年份id和赛事id获取相关数据
     *
     * @param yearId
     * @param typeId
     */
    private void uploadListData(String yearId, String typeId) {
        // The parameters shadow the fields of the same name. Callers pass the fields, so the
        // request carries the current filter.
        ReTypeTeamData bean = new ReTypeTeamData();
        Year year = new Year();
        ReqHeader header = new ReqHeader();
        header.setServicename("getplayerscorerank140");
        year.setTeamId(DataHelper.getTeamId(this));
        year.setMemberId(DataHelper.getMemberId(this));
        year.setYearId(yearId);
        year.setTypeId(typeId);
        bean.setHeader(header);
        bean.setBody(year);
        new RequestRev(this, mHandler).getPlayerScoresInfo(bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
     * Builds the year and type pickers from the loaded lists and preselects the current names. A
     * picker change writes yearName or matchName at once, even if the dialog is then cancelled.
     * Cancel skips the reload, but later labels, share titles and the next dealYearData still see
     * the changed names.
     */
    private void showDailog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_dateandtype, null);
        final TextView mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        final TextView mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
        final PickView pickViewYear = (PickView) view.findViewById(R.id.year_pv);
        final PickView pickViewType = (PickView) view.findViewById(R.id.type_pv);
        // The dialog is shown before its width and content view are set below, so those settings
        // apply to a window that is already visible.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true);
        mTvCancel.setAlpha(0.85f);
        mTvSure.setAlpha(0.85f);
        dialog.show();
        List<String> list = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < years.size(); i++) {
            list.add(years.get(i).getYearName());
        }
        for (int i = 0; i < matches.size(); i++) {
            list1.add(matches.get(i).getTypeName());
        }
        pickViewYear.setData(list);
        // Without a break the last matching index is selected. If no name matches, the picker
        // keeps its own default selection.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(yearName))
                pickViewYear.setSelected(i);
        }
        pickViewType.setData(list1);
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).equals(matchName))
                pickViewType.setSelected(i);
        }
        // Width is the screen width divided by 1.05 and truncated, so a 1080-pixel screen gives
        // (int) 1028.57 = 1028 pixels.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (dm.widthPixels / 1.05);
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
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
                // This combined text is overwritten a few lines below, so mTvYear ends up showing
                // only the year name.
                mTvYear.setText(yearName + "  " + matchName);
                // A name that matches no entry leaves the previous id in place, unlike
                // dealYearData, which falls back to the first entry.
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
                mTvYear.setText(yearName);
                mTvSelectYear.setText(yearName + "   " + matchName);
                // Reloads the ranking for the confirmed filter, and that reply then requests a new
                // share id.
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
     * Shares as a web page whose title joins teamName with the selected names. The URL ends with
     * id, so before the share-id reply it ends with a bare slash. Results return through this
     * class's PlatformActionListener methods.
     */
    private void share_weChat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(teamName + yearName + matchName + "进球排名");
        sp.setText("是何人，纵马挥戈饮血狂，拼得进球笑苍茫？");
        sp.setImageUrl("http://cdn.example/default/logo_icon1.png");
        sp.setUrl("http://share.example/share/TotalScoreRank/" + id);
        wechat.setPlatformActionListener(this); // 设置分享事件回调
        wechat.share(sp);
    }

    /**
     * Same parameters as the WeChat share apart from the platform and the text line.
     */
    private void share_weChatCircle() {
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(teamName + yearName + matchName + "进球排名");
        sp.setText("是何人，凌波微步穿行间，神来之笔亮绿荫？");
        sp.setImageUrl("http://cdn.example/default/logo_icon1.png");
        sp.setUrl("http://share.example/share/TotalScoreRank/" + id);
        wechat.setPlatformActionListener(this); // 设置分享事件回调
        wechat.share(sp);
    }

    /**
     * Sets no share type, and the link goes through setTitleUrl instead of setUrl.
     */
    private void share_QQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(teamName + yearName + matchName + "进球排名");
        sp.setText("是何人，凌波微步穿行间，神来之笔亮绿荫？");
        sp.setImageUrl("http://cdn.example/default/logo_icon1.png");
        sp.setTitleUrl("http://share.example/share/TotalScoreRank/" + id);
        qq.setPlatformActionListener(this); // 设置分享事件回调
        qq.share(sp);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Success, error and cancel all close the share dialog the same way, and no result is reported
     * to the user.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        shareDialog.dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        shareDialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        shareDialog.dismiss();
    }
}
