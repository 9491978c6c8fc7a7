/*
 * Shows a newly created match's details and sign-up state, and lets the organizer add unregistered
 * players, invite an opponent team and share the match. onCreate reads the match id and opponent
 * extras, builds the share, add-player and progress dialogs, then requests the match details. The
 * reply arrives on handler, which fills the screen through setValue and the countdown in
 * differenceTime. Adding a player goes from the add dialog, optionally prefilled from a picked
 * contact, to a server request whose reply in addHandler appends the player to the grid's list.
 * Fields such as mainTeamName, matchTime, matchAddress and visitTeamName are written during
 * loading and read later by the share and invite paths.
 */
package com.ixrevik.activity.match;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixrevik.QiuZhangApplication;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.team.InviteTeamActivity;
import com.ixrevik.activity.yuezhan.TeamDetailActivity;
import com.ixrevik.adapter.CurrentPlayersAdapter;
import com.ixrevik.bean.AddPlayerRequestBean;
import com.ixrevik.bean.AddPlayerResponseBean;
import com.ixrevik.bean.MatchDetailsRequestBean;
import com.ixrevik.bean.MatchDetailsResponseBean;
import com.ixrevik.dialog.AddPlayerDialog;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.dialog.MatchAlterDialog;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.MatchType;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for its own views and as the ShareSDK result listener for WeChat and
 * QQ shares, so every share outcome comes back to this activity.
 */
public class CreatMatchSuccessActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {

    private AddPlayerDialog addDialog;
    private ShareDialog shareDialog;
    private FrameLayout backLayout;
    private LinearLayout addPlayerLayout, invitLayout;
    private CurrentPlayersAdapter adapter;
    /**
     * Players shown in the grid; filled from the loaded match, then extended one entry at a time
     * by successful adds.
     */
    private List<MatchDetailsResponseBean.UserMatchInfoList> playerList;
    /**
     * Reused request payload for adding players; it is cleared before each add so a request
     * carries exactly one player.
     */
    private List<AddPlayerRequestBean.PlayerData> playerDatas;
    private MatchDetailsRequestBean requestBean;
    private MatchDetailsResponseBean responseBean;
    /**
     * memberID and teamId come from DataHelper at creation; playerName, playerPhone and
     * playerNumber hold the latest add-dialog or picked-contact values.
     */
    private String matchId, teamId, memberID, playerPhone, playerName, playerNumber;
    private Button shareButton;
    private LinearLayout mLlMianTeam;
    private LinearLayout mLlVisitTeam;
    private TextView mTvBi;
    private LinearLayout signUpTimeLayout, signUpEndLayout;
    private TextView residueDaysView, residueHoursView;
    private LinearLayout matchLogoLayout, matchInTeamLayout;
    private CircularImage mainTeamLogoView, visitTeamLogoView, ownTeamLogoView;
    private TextView mainTeamNameView, visitTeamNameVIew, ownTeamNameView, matchTimeView, matchAddressView, matchTypeView, matchPlayerTypeView, matchExpendView, matchRemarkView;
    /**
     * visitTeamId and visitTeamName start from intent extras and may be replaced by setValue;
     * matchTime and matchAddress are the formatted strings reused in share text.
     */
    private String mainTeamName, visitTeamName, matchType, matchTime, matchAddress, matchEndTime, currentTime, visitTeamId;
    private MatchDetailsResponseBean.Match matchBean;
    private MyGridView playerGridView;
    private DialogView progressDialog;
    private LinearLayout playerTypeLayout;
    /**
     * Set by differenceTime: true once the sign-up deadline is not after the current time.
     */
    private boolean isEnd = false;
    /**
     * Whole days and remaining whole hours until the sign-up deadline, both truncated.
     */
    private long day, hour;
    private MatchAlterDialog matchAlterDialog;
    private TextView mTvClothesColor;
    private LinearLayout mLlRemark;
    private LinearLayout mLlColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_match_success);
        // Views are bound first because the later steps and the response handler write into them.
        initView();
        memberID = DataHelper.getMemberId(this);
        teamId = DataHelper.getTeamId(this);
        Intent intent = getIntent();
        matchId = intent.getStringExtra("matchId");
        visitTeamId = intent.getStringExtra("visitTeamId");
        visitTeamName = intent.getStringExtra("visitTeamName");
        matchType = intent.getStringExtra("matchType");
        // Builds the share dialog without showing it; the share button displays it.
        showShareDialog();
        initAddPlayerDialog();
        // The progress dialog must exist before getData, since the response handler dismisses it.
        progressDialog = new DialogView(this);
        initDialog("正在加载数据...", progressDialog);
        // Lists are created before the request because setValue appends the loaded players to
        // playerList.
        initLists();
        getData();
    }

    private void initView() {
        mLlMianTeam = (LinearLayout) findViewById(R.id.ll_main_team);
        mLlVisitTeam = (LinearLayout) findViewById(R.id.ll_visit_team);
        mLlMianTeam.setOnClickListener(this);
        mLlVisitTeam.setOnClickListener(this);
        mTvBi = (TextView) findViewById(R.id.tv_bi);
        mLlColor = (LinearLayout) findViewById(R.id.ll_color);
        backLayout = (FrameLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        invitLayout = (LinearLayout) findViewById(R.id.ll_invit_player);
        invitLayout.setOnClickListener(this);
        matchLogoLayout = (LinearLayout) findViewById(R.id.ll_match_logo_layout);
        matchInTeamLayout = (LinearLayout) findViewById(R.id.ll_match_in_team);
        mainTeamLogoView = (CircularImage) findViewById(R.id.main_team_logo);
        visitTeamLogoView = (CircularImage) findViewById(R.id.deputy_team_logo);
        ownTeamLogoView = (CircularImage) findViewById(R.id.iv_own_team_logo);
        mainTeamNameView = (TextView) findViewById(R.id.tv_main_team_name);
        visitTeamNameVIew = (TextView) findViewById(R.id.tv_deputy_team_name);
        ownTeamNameView = (TextView) findViewById(R.id.tv_own_team_name);
        matchTimeView = (TextView) findViewById(R.id.tv_match_time);
        matchAddressView = (TextView) findViewById(R.id.tv_match_address);
        matchTypeView = (TextView) findViewById(R.id.tv_match_type);
        playerTypeLayout = (LinearLayout) findViewById(R.id.ll_player_type);
        matchPlayerTypeView = (TextView) findViewById(R.id.tv_match_player_type);
        matchExpendView = (TextView) findViewById(R.id.tv_match_expend);
        mTvClothesColor = (TextView) findViewById(R.id.tv_team_clothes_color);
        matchRemarkView = (TextView) findViewById(R.id.tv_match_remark);
        mLlRemark = (LinearLayout) findViewById(R.id.ll_remark);
        residueDaysView = (TextView) findViewById(R.id.tv_end_time_date);
        residueHoursView = (TextView) findViewById(R.id.tv_end_time_hours);
        signUpTimeLayout = (LinearLayout) findViewById(R.id.ll_sign_up_time_layout);
        signUpEndLayout = (LinearLayout) findViewById(R.id.ll_sign_up_end_layout);
        playerGridView = (MyGridView) findViewById(R.id.current_player_grid_view);
        addPlayerLayout = (LinearLayout) findViewById(R.id.ll_add_player);
        addPlayerLayout.setOnClickListener(this);
        shareButton = (Button) findViewById(R.id.btn_share_match);
        shareButton.setOnClickListener(this);
    }

    /**
     * Called from setValue when the match has no real opponent and no alter message is stored. Its
     * one handled button opens team invitation for this match, the same way the invite row does,
     * and then closes the dialog.
     */
    private void showAlterDialog() {
        matchAlterDialog = new MatchAlterDialog(this, R.style.MyDialogStyle, new MatchAlterDialog.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_share_friends:
                        //邀请球队
                        Intent intent = new Intent(CreatMatchSuccessActivity.this, InviteTeamActivity.class);
                        intent.putExtra("matchId", matchId);
                        intent.putExtra("teamName", visitTeamName);
                        startActivity(intent);
                        matchAlterDialog.dismiss();
                        break;
                }
            }
        });
        displayDialog(matchAlterDialog);
    }

    /**
     * Only the two platform buttons and cancel are handled. Dev info for the chosen platform is
     * registered with ShareSDK right before that platform's share call.
     */
    private void showShareDialog() {
        shareDialog = new ShareDialog(this, R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {

            @Override
            public void shared(View v) {
                switch (v.getId()) {
                    case R.id.wechat:
                        ShareSDK.setPlatformDevInfo(Wechat.NAME, QiuZhangApplication.map4);
                        share_weChat();
                        break;
                    case R.id.qqFriend:
                        ShareSDK.setPlatformDevInfo(QQ.NAME, QiuZhangApplication.map1);
                        share_QQ();
                        break;
                    case R.id.cancel_exit:
                        shareDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        }, false);
    }

    private void initLists() {
        playerList = new ArrayList<>();
        playerDatas = new ArrayList<>();
    }

    /**
     * Sends the match detail request for matchId with the member and team ids; the parsed
     * MatchDetailsResponseBean comes back through handler.
     */
    private void getData() {
        requestBean = new MatchDetailsRequestBean();
        requestBean.initData("getmatchinfo231", matchId, DataHelper.getMemberId(this), teamId);
        HttpHelper.requestServer(this, handler, requestBean, MatchDetailsResponseBean.class);
    }

    /**
     * Only messages whose what is 16 are acted on; with any other code the screen stays unfilled
     * and the progress dialog stays open.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    responseBean = (MatchDetailsResponseBean) msg.obj;
                    // matchBean is cached before setValue, which reads it throughout.
                    matchBean = responseBean.getBody().getMatch();
                    setValue();
                    progressDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handles the add-player reply. The grid entry is built from the dialog's fields before they
     * are cleared, so the clearing must stay after those reads.
     */
    Handler addHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    AddPlayerResponseBean data = (AddPlayerResponseBean) msg.obj;
                    addDialog.dismiss();
                    MatchDetailsResponseBean.UserMatchInfoList b = new MatchDetailsResponseBean.UserMatchInfoList();
                    b.setApply(1);
                    // Only the jersey number and name go into the grid entry; the phone is not
                    // kept there.
                    b.setPlayerNumber(addDialog.playerNumberEditText.getText().toString().trim());
                    b.setPlayerName(addDialog.nameEditText.getText().toString().trim());
                    addDialog.nameEditText.setText("");
                    addDialog.phoneEditText.setText("");
                    addDialog.playerNumberEditText.setText("");
                    // isValid "0" means the server reported the player as already existing, and
                    // nothing is added. "1" appends the local entry. Any other value only clears
                    // the dialog.
                    if (data.getBody().getIsValid().equals("0")) {
                        ToastUtil.show(CreatMatchSuccessActivity.this, "该球员已存在！");
                    } else if (data.getBody().getIsValid().equals("1")) {
                        playerList.add(b);
                        setPlayerAdapter();
                        ToastUtil.show(CreatMatchSuccessActivity.this, "球员添加成功！");
                    }
                    break;
            }
        }
    };

    /**
     * Fills the screen only when the response's isValid is "1"; otherwise every view keeps its
     * layout default and the player list stays empty.
     */
    private void setValue() {
        if (responseBean.getBody().getIsValid().equals("1")) {
            // Type 3 is the match type the share text treats as in-team training. Only the own
            // team layout is shown and the "vs" label is hidden, and the team name from the match
            // becomes the text used as visitTeamName.
            if (matchBean.getType() == 3) {
                mTvBi.setVisibility(View.GONE);
                matchInTeamLayout.setVisibility(View.VISIBLE);
                matchLogoLayout.setVisibility(View.GONE);
                ownTeamNameView.setText(matchBean.getTeamName());
                ImageUtils.displayTeamLogoImage(matchBean.getHomeTeamLogo() + "!wh200", ownTeamLogoView);
                visitTeamName = matchBean.getTeamName();
            } else {
                // The server's visit team id replaces the intent extra, and an empty id marks an
                // opponent without a team record.
                visitTeamId = responseBean.getBody().getMatch().getVisitTeamId();
                mTvBi.setVisibility(View.VISIBLE);
                matchInTeamLayout.setVisibility(View.GONE);
                matchLogoLayout.setVisibility(View.VISIBLE);
                mainTeamNameView.setText(matchBean.getTeamName());
                visitTeamNameVIew.setText(matchBean.getVisitTeamName());
                ImageUtils.displayTeamLogoImage(matchBean.getHomeTeamLogo() + "!wh200", mainTeamLogoView);
                ImageUtils.displayTeamLogoImage(matchBean.getVisitTeamLogo() + "!wh200", visitTeamLogoView);
                // With a real opponent the invite row is hidden. Otherwise the row is offered, and
                // the alter dialog pops up only while DataHelper holds no alter message.
                if (visitTeamId != null && !visitTeamId.equals("")) {
                    invitLayout.setVisibility(View.GONE);
                } else {
                    invitLayout.setVisibility(View.VISIBLE);
                    if (DataHelper.getAlterMessage(this) == null || DataHelper.getAlterMessage(this).equals("")) {
                        showAlterDialog();
                    }
                }
            }
            mainTeamName = matchBean.getTeamName();
            // The weekday prefix is followed by the match time, with its T separator turned into a
            // space and passed through delSecondTime. The same string is shown and kept for
            // sharing.
            matchTime = matchBean.getMatchTimeWeekDay() + new CalculationTime().delSecondTime(matchBean.getMatchTime().replace("T", " "));
            matchTimeView.setText(matchBean.getMatchTimeWeekDay() + new CalculationTime().delSecondTime(matchBean.getMatchTime().replace("T", " ")));
            matchAddress = matchBean.getAddress();
            //球衣颜色
            if (matchBean.getMatchColor() != null && !matchBean.getMatchColor().equals("")) {
                mLlColor.setVisibility(View.VISIBLE);
                mTvClothesColor.setText(matchBean.getMatchColor());
            } else {
                mLlColor.setVisibility(View.GONE);
            }
            matchAddressView.setText(matchBean.getAddress());
            matchTypeView.setText(new MatchType().getMatchType(String.valueOf(matchBean.getType())));
            // A player type of "-1" leaves the match type text alone; any other value prefixes it
            // with the player type name and a space.
            if (matchBean.getPlayerType().equals("-1")) {
                playerTypeLayout.setVisibility(View.GONE);
            } else {
                playerTypeLayout.setVisibility(View.GONE);
                matchTypeView.setText(new MatchType().getPlayerType(matchBean.getPlayerType()) + " " + new MatchType().getMatchType(String.valueOf(matchBean.getType())));
            }
            matchExpendView.setText(matchBean.getMatchExp() + "元");
            //备注
            if (matchBean.getRemark() != null && !matchBean.getRemark().equals("")) {
                mLlRemark.setVisibility(View.VISIBLE);
                matchRemarkView.setText(matchBean.getRemark());
            } else {
                mLlRemark.setVisibility(View.GONE);
            }
            // The deadline gets the same T-to-space conversion so it fits the yyyy-MM-dd HH:mm:ss
            // pattern parsed in differenceTime.
            matchEndTime = matchBean.getDeadlineTime();
            currentTime = new CalculationTime().getCurrentTime();
            differenceTime(currentTime, matchEndTime.replace("T", " "));
            // Server players are appended to the list created in initLists before the grid adapter
            // is set up.
            playerList.addAll(matchBean.getUserMatchInfoList());
            setPlayerAdapter();
        }
    }

    /**
     * The first call creates the adapter over playerList and attaches it to the grid; later calls
     * only call notifyDataSetChanged on that adapter.
     */
    private void setPlayerAdapter() {
        if (adapter == null) {
            adapter = new CurrentPlayersAdapter(this, playerList);
            playerGridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the add-player dialog once. Its add button validates and submits, and its contact row
     * opens the system contact picker after checking the contacts permission.
     */
    private void initAddPlayerDialog() {
        addDialog = new AddPlayerDialog(this, R.style.MyDialogStyle, new AddPlayerDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_add:
                        AddPlayerRequestBean requestBean = new AddPlayerRequestBean();
                        AddPlayerRequestBean.PlayerData b = new AddPlayerRequestBean.PlayerData();
                        playerName = addDialog.nameEditText.getText().toString().trim();
                        playerPhone = addDialog.phoneEditText.getText().toString().trim();
                        playerNumber = addDialog.playerNumberEditText.getText().toString().trim();
                        // Checks run phone, then name, then jersey number, and only the first
                        // empty field gets a toast.
                        if (playerPhone == null || playerPhone.equals("")) {
                            ToastUtils.showShort(CreatMatchSuccessActivity.this, "请输入手机号码");
                        } else if (playerName == null || playerName.equals("")) {
                            ToastUtils.showShort(CreatMatchSuccessActivity.this, "请输入联系人姓名");
                        } else if (playerNumber == null || playerNumber.equals("")) {
                            ToastUtils.showShort(CreatMatchSuccessActivity.this, "请输入球衣号码");
                        } else {
                            //判断手机号码是否有效
                            playerPhone = playerPhone.replace(" ", "");
                            // Spaces, the +86 prefix and dashes are stripped before validation, so
                            // "+86 123-4567" becomes "1234567", and that stripped form is what
                            // gets sent.
                            playerPhone = playerPhone.replace("+86", "");
                            playerPhone = playerPhone.replace("-", "");
                            if (!checked(playerPhone)) {
                                ToastUtils.showShort(CreatMatchSuccessActivity.this, "请输入正确的手机号码！");
                                // Leaves the switch case, so no request is made for a rejected
                                // number.
                                break;
                            }
                            b.setPhoneNo(playerPhone);
                            b.setPlayerName(playerName);
                            b.setUserRole("0");
                            b.setPlayerNumber(playerNumber);
                            playerDatas.clear();
                            playerDatas.add(b);
                            requestBean.initData("addunregisterplayer", memberID, teamId, playerDatas);
                            // The reply goes to addHandler, not handler, so it never re-runs
                            // setValue.
                            HttpHelper.requestServer(CreatMatchSuccessActivity.this, addHandler, requestBean, AddPlayerResponseBean.class);
                        }
                        break;
                    case R.id.contact_layout:
                        //判断运行时权限问题
                        if (ContextCompat.checkSelfPermission(CreatMatchSuccessActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CreatMatchSuccessActivity.this,
                                    new String[]{Manifest.permission.READ_CONTACTS}, WRITE);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.setData(ContactsContract.Contacts.CONTENT_URI);
                            // Request code 0 is the one onActivityResult matches to read the
                            // picked contact.
                            startActivityForResult(intent, 0);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_main_team:
                //主队详情
                Intent mainTeam = new Intent();
                mainTeam.setClass(this, TeamDetailActivity.class);
                mainTeam.putExtra("teamId", DataHelper.getTeamId(this));
                this.startActivity(mainTeam);
                break;
            case R.id.ll_visit_team:
                // Opens the opponent's details only when it has a team id; an opponent without one
                // gets a toast instead.
                if (visitTeamId != null && !visitTeamId.equals("")) {
                    //客队详情
                    Intent visitTeam = new Intent();
                    visitTeam.setClass(this, TeamDetailActivity.class);
                    visitTeam.putExtra("teamId", visitTeamId);
                    this.startActivity(visitTeam);
                } else {
                    ToastUtils.showShort(this, "对手不是真实球队");
                }
                break;
            case R.id.ll_invit_player:
                //邀请球队
                Intent intent = new Intent(this, InviteTeamActivity.class);
                intent.putExtra("matchId", matchId);
                intent.putExtra("teamName", visitTeamName);
                startActivity(intent);
                break;
            case R.id.ll_add_player:
                displayDialog(addDialog);
                break;
            case R.id.btn_share_match:
                displayBottomDialog(shareDialog);
                break;
        }
    }

    /**
     * Shares the match as a WeChat web page card. The title and text use mainTeamName, matchTime
     * and matchAddress written by setValue. The text branch follows the matchType intent extra
     * rather than the loaded match's type: "3" names the own team as in-team training, and any
     * other value names the opponent.
     */
    private void share_weChat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(mainTeamName + "比赛报名通知");
        if (matchType.equals("3")) {
            sp.setText(mainTeamName + " 队内训练,时间：" + matchTime + ",地点：" +
                    matchAddress + "。报名现在开始。");
        } else {
            sp.setText("对手：" + visitTeamName + ",时间：" + matchTime + ",地点：" +
                    matchAddress + "。报名现在开始。");
        }
        sp.setImageData(null);
        sp.setImageUrl("http://cdn.teamapp.example/default/logo_icon1.png");
        sp.setImagePath(null);
        sp.setUrl("http://share.teamapp.example/share/sharematch/" + matchId);
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }


    /**
     * Builds the same title and text as the WeChat share; for QQ the match link goes in the title
     * URL instead of a web page URL.
     */
    private void share_QQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle(mainTeamName + "比赛报名通知");
        sp.setImageUrl("http://cdn.teamapp.example/default/logo_icon1.png");
        if (matchType.equals("3")) {
            sp.setText(mainTeamName + " 队内训练,时间：" + matchTime + ",地点：" +
                    matchAddress + "。报名现在开始。");
        } else {
            sp.setText("对手：" + visitTeamName + ",时间：" + matchTime + ",地点：" +
                    matchAddress + "。报名现在开始。");
        }
        sp.setTitleUrl("http://share.teamapp.example/share/sharematch/" + matchId);
        qq.setPlatformActionListener(this);
        qq.share(sp);
    }

    /**
     * Computes the time left until the sign-up deadline and switches between the countdown and the
     * closed layout. Both strings must match yyyy-MM-dd HH:mm:ss; if either fails to parse, the
     * exception is swallowed and neither layout changes. Example: a deadline 2 days, 5 hours and
     * 30 minutes ahead gives l = 192,600,000 ms, day = 192,600,000 / 86,400,000 = 2 and hour = 53
     * - 48 = 5, so the 30 minutes are dropped.
     */
    private void differenceTime(String currentTime, String endTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date now = df.parse(currentTime);
            Date date = df.parse(endTime);
            if (date.getTime() > now.getTime()) {
                isEnd = false;
                long l = date.getTime() - now.getTime();
                day = l / (24 * 60 * 60 * 1000);
                hour = (l / (60 * 60 * 1000) - day * 24);
                Log.e("day", "" + day);
                Log.e("hour", "" + hour);
                residueDaysView.setText(String.valueOf(day));
                residueHoursView.setText(String.valueOf(hour));
                signUpEndLayout.setVisibility(View.GONE);
                signUpTimeLayout.setVisibility(View.VISIBLE);
            } else {
                // A deadline equal to the current time also counts as ended, since the check above
                // is strict.
                isEnd = true;
                signUpEndLayout.setVisibility(View.VISIBLE);
                signUpTimeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Request code for the contacts permission; doNext reacts only to this code.
     */
    private static final int WRITE = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == WRITE) {
            // Reads only the first grant result, since the request under WRITE asks for a single
            // permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "权限调用成功！");
            } else {
                ToastUtil.show(this, "权限调用失败！");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // No data means the picker returned nothing, and the add dialog is closed as well.
                if (data == null) {
                    addDialog.dismiss();
                    return;
                }
                Uri uri = data.getData();
                String[] contacts = getPhoneContacts(uri);
                playerName = contacts[0];
                playerPhone = contacts[1];
                // Fills phone and name in the dialog; the jersey number still has to be typed
                // before adding.
                addDialog.phoneEditText.setText(playerPhone);
                addDialog.nameEditText.setText(playerName);
                break;
        }
    }

    /**
     * Reads the picked contact's display name and _ID from the first row of its URI, then queries
     * the phone table by CONTACT_ID and takes data1 of the first phone row. Returns {name, phone}.
     * The phone slot stays null when the contact has no number, and the whole result is null when
     * the first query returns no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                    new String[]{ContactId}, null);
            if (phone != null) {
                // a contact may have no phone number
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex("data1"));
                }
                phone.close();
            }
            // Both cursors are closed once their values are read.
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        shareDialog.dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // A failed share also just closes the share dialog, with no message shown.
        shareDialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Cancelling closes the share dialog too, leaving the match screen as it was.
        shareDialog.dismiss();
    }
}
