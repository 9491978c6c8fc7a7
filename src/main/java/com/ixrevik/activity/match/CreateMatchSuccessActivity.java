/*
 * Shows a newly created match, loaded from the server by its id, and lets the user invite an
 * opponent, add unregistered players, open team pages and share the match to WeChat or QQ.
 * onCreate reads the intent extras and the stored member and team ids, builds the dialogs and
 * lists, then getData sends the detail request. The reply arrives in handler, and setValue fills
 * the views, starts the sign-up deadline countdown and fills the player grid. Adding a player goes
 * from the add dialog's button to a second request whose reply, in addHandler, appends to the same
 * playerList the grid adapter was given.
 */
package com.ixrevik.activity.match;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
 * Implements PlatformActionListener so that every share outcome (complete, error or cancel) closes
 * the share dialog.
 */
public class CreateMatchSuccessActivity extends BaseActivity implements View.OnClickListener ,PlatformActionListener {

    private TextView mainTeamNameView;
    private TextView visitTeamNameVIew;
    private TextView ownTeamNameView;
    private TextView matchTimeView;
    private TextView matchAddressView;
    private TextView matchTypeView;
    private TextView matchExpendView;
    private MyGridView playerGridView;
    private CircularImage mainTeamLogoView;
    private CircularImage visitTeamLogoView;
    private CircularImage ownTeamLogoView;
    private LinearLayout invitLayout;
    private LinearLayout matchLogoLayout;
    private LinearLayout matchInTeamLayout;
    /**
     * Read from the intent; sent in the detail request and passed to the invite screen and the
     * share page address.
     */
    private String matchId;
    private String memberID;
    private String teamId;
    /**
     * Starts as the intent extra and is replaced by the server value for matches whose type is not
     * 3; null or empty means the match has no real opponent team.
     */
    private String visitTeamId;
    /**
     * Remaining whole days and leftover hours until the sign-up deadline, set by differenceTime.
     */
    private long day, hour;
    private String currentTime;
    /**
     * Set by differenceTime: true when the deadline is not later than the current time.
     */
    private boolean isEnd = false;
    private String matchEndTime;
    /**
     * Weekday text plus the match time without seconds; used in both share texts.
     */
    private String matchTime;
    private Button shareButton;
    private LinearLayout signUpTimeLayout;
    private LinearLayout signUpEndLayout;
    private FrameLayout backLayout;
    private ShareDialog shareDialog;
    private String matchAddress;
    private MatchDetailsResponseBean responseBean;
    private MatchDetailsRequestBean requestBean;
    /**
     * Starts as the intent extra; for type 3 matches setValue replaces it with the team name.
     * Passed to InviteTeamActivity and used in the share text.
     */
    private String visitTeamName;
    private String mainTeamName;
    /**
     * String from the intent; the share methods compare it with "3" to pick the in-team training
     * text, while setValue branches on the integer type from the response.
     */
    private String matchType;
    private MatchAlterDialog matchAlterDialog;
    private AddPlayerDialog addDialog;
    private LinearLayout addPlayerLayout;
    private CurrentPlayersAdapter adapter;
    private String playerName;
    private String playerPhone;
    private String playerNumber;
    private LinearLayout playerTypeLayout;
    private TextView matchPlayerTypeView;
    private TextView matchRemarkView;
    private TextView residueDaysView;
    private TextView residueHoursView;
    /**
     * Players from the response and players added later are both appended here; the list is handed
     * to the adapter when it is first created, and later changes are followed by
     * notifyDataSetChanged.
     */
    private List<MatchDetailsResponseBean.UserMatchInfoList> playerList;
    private DialogView progressDialog;
    /**
     * Request code for the contacts permission request; doNext only reacts to results with this
     * code.
     */
    private static final int WRITE = 100;
    /**
     * Cleared and refilled before each add request, so every request carries exactly one player.
     */
    private List<AddPlayerRequestBean.PlayerData> playerDatas;
    private MatchDetailsResponseBean.Match matchBean;
    private LinearLayout mLlColor;
    private TextView mTvClothesColor;
    private LinearLayout mLlMianTeam,mLlVisitTeam;
    private TextView mTvBi;
    private LinearLayout mLlRemark;

    /**
     * The four extra keys must match the ones onCreate reads back; any missing extra is read as
     * null.
     */
    public static Intent getStartIntent(Context context, String matchId, String visitTeamId,
                                        String visitTeamName , String matchType) {
        Intent intent = new Intent(context, CreateMatchSuccessActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("visitTeamId", visitTeamId);
        intent.putExtra("visitTeamName", visitTeamName);
        intent.putExtra("matchType", matchType);
        return intent;
    }

    /**
     * Views are bound first because the click listeners and later steps use them; the dialogs and
     * lists are built before getData so the reply can dismiss the loading dialog and append to
     * playerList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_match_success);
        initView();
        memberID = DataHelper.getMemberId(this);
        teamId = DataHelper.getTeamId(this);
        Intent intent = getIntent();
        matchId = intent.getStringExtra("matchId");
        visitTeamId = intent.getStringExtra("visitTeamId");
        visitTeamName = intent.getStringExtra("visitTeamName");
        matchType = intent.getStringExtra("matchType");
        showShareDialog();
        initAddPlayerDialog();
        progressDialog = new DialogView(this);
        // The loading dialog is configured through the base class with a "loading data" message;
        // handler dismisses it when the reply arrives.
        initDialog("正在加载数据...", progressDialog);
        initLists();
        getData();
    }

    /**
     * Binds every view used later and registers this activity as click listener on the two team
     * blocks, back, invite, add-player and share views; the other views are only filled by
     * setValue and differenceTime.
     */
    private void initView() {

        mLlMianTeam = findViewById(R.id.ll_main_team);
        mLlVisitTeam = findViewById(R.id.ll_visit_team);
        mLlMianTeam.setOnClickListener(this);
        mLlVisitTeam.setOnClickListener(this);
        mTvBi = findViewById(R.id.tv_bi);

        mLlColor = (LinearLayout) this.findViewById(R.id.ll_color);

        backLayout = (FrameLayout) this.findViewById(R.id.back);
        backLayout.setOnClickListener(this);

        invitLayout = (LinearLayout) this.findViewById(R.id.ll_invit_player);
        invitLayout.setOnClickListener(this);
        matchLogoLayout = (LinearLayout) this.findViewById(R.id.ll_match_logo_layout);
        matchInTeamLayout = (LinearLayout) findViewById(R.id.ll_match_in_team);
        mainTeamLogoView = (CircularImage) this.findViewById(R.id.main_team_logo);
        visitTeamLogoView = (CircularImage) this.findViewById(R.id.deputy_team_logo);
        ownTeamLogoView = (CircularImage) this.findViewById(R.id.iv_own_team_logo);
        mainTeamNameView = (TextView) this.findViewById(R.id.tv_main_team_name);
        visitTeamNameVIew = (TextView) this.findViewById(R.id.tv_deputy_team_name);
        ownTeamNameView = (TextView) this.findViewById(R.id.tv_own_team_name);
        matchTimeView = (TextView) this.findViewById(R.id.tv_match_time);
        matchAddressView = (TextView) this.findViewById(R.id.tv_match_address);
        matchTypeView = (TextView) this.findViewById(R.id.tv_match_type);
        playerTypeLayout = (LinearLayout) this.findViewById(R.id.ll_player_type);
        matchPlayerTypeView = (TextView) this.findViewById(R.id.tv_match_player_type);
        matchExpendView = (TextView) this.findViewById(R.id.tv_match_expend);
        mTvClothesColor = (TextView) this.findViewById(R.id.tv_team_clothes_color);
        matchRemarkView = (TextView) this.findViewById(R.id.tv_match_remark);
        mLlRemark = findViewById(R.id.ll_remark);
        residueDaysView = (TextView) this.findViewById(R.id.tv_end_time_date);
        residueHoursView = (TextView) this.findViewById(R.id.tv_end_time_hours);
        signUpTimeLayout = (LinearLayout) this.findViewById(R.id.ll_sign_up_time_layout);
        signUpEndLayout = (LinearLayout) this.findViewById(R.id.ll_sign_up_end_layout);
        playerGridView = (MyGridView) this.findViewById(R.id.current_player_grid_view);
        addPlayerLayout = (LinearLayout) this.findViewById(R.id.ll_add_player);
        addPlayerLayout.setOnClickListener(this);
        shareButton = (Button) this.findViewById(R.id.btn_share_match);
        shareButton.setOnClickListener(this);
    }

    /**
     * Built and shown only from setValue when the match has no real opponent and no stored alert
     * message. Its share-friends button opens the invite screen with the match id and
     * visitTeamName and closes the dialog; any other button does nothing here.
     */
    private void showAlterDialog() {

        matchAlterDialog = new MatchAlterDialog(this, R.style.MyDialogStyle,
                new MatchAlterDialog.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_share_friends:
                                Intent intent = new Intent(CreateMatchSuccessActivity.this,
                                        InviteTeamActivity.class);
                                intent.putExtra("matchId", matchId);
                                intent.putExtra("teamName", visitTeamName);
                                startActivity(intent);
                                matchAlterDialog.dismiss();
                                break;
                            default:
                                break;
                        }

                    }
                });
        displayDialog(matchAlterDialog);
    }

    /**
     * Only builds the bottom share dialog; the share button shows it. Cancel closes it at once,
     * while after WeChat or QQ sharing it stays open until a platform callback closes it.
     */
    private void showShareDialog() {
        shareDialog = new ShareDialog(this, R.style.MyDialogStyleBottom,
                new ShareDialog.SharedListener() {
                    @Override
                    public void shared(View v) {
                        switch (v.getId()) {
                            case R.id.cancel_exit:
                                shareDialog.dismiss();
                                break;
                            case R.id.wechat:
                                share_weChat();
                                break;
                            case R.id.qqFriend:
                                share_QQ();
                                break;
                        }
                    }
                }
                , false);
    }

    private void initLists() {

        playerList = new ArrayList<>();
        playerDatas = new ArrayList<>();
    }

    /**
     * Sends the detail request with the action name, match id, member id and team id; the reply is
     * delivered to handler on the main thread, not returned here.
     */
    private void getData() {
        requestBean = new MatchDetailsRequestBean();
        requestBean.initData("getmatchinfo231", matchId, DataHelper.getMemberId(this), teamId);
        HttpHelper.requestServer(this, handler, requestBean, MatchDetailsResponseBean.class);
    }

    /**
     * Only messages with what equal to 16 are processed; any other value is ignored and this
     * handler leaves the loading dialog open.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    responseBean = (MatchDetailsResponseBean) msg.obj;
                    // matchBean is kept in a field because setValue reads it throughout.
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
     * Handles the reply to an add-player request. The dialog is closed and its three fields
     * cleared whatever the result; the list is changed only when the server marks the reply valid.
     */
    Handler addHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    AddPlayerResponseBean data = (AddPlayerResponseBean) msg.obj;
                    addDialog.dismiss();
                    // The new entry is built from the dialog fields before they are cleared below;
                    // reading them after the setText("") calls would give empty name and number.
                    MatchDetailsResponseBean.UserMatchInfoList playerInfo = new MatchDetailsResponseBean.UserMatchInfoList();
                    playerInfo.setApply(1);
                    playerInfo.setPlayerNumber(addDialog.playerNumberEditText.getText().toString()
                            .trim());
                    playerInfo.setPlayerName(addDialog.nameEditText.getText().toString().trim());
                    addDialog.nameEditText.setText("");
                    addDialog.phoneEditText.setText("");
                    addDialog.playerNumberEditText.setText("");
                    // "0" means the player already exists, so only a toast is shown and the list
                    // is unchanged; "1" appends the entry and refreshes the grid; any other value
                    // gives no toast at all.
                    if (data.getBody().getIsValid().equals("0")) {
                        ToastUtil.show(CreateMatchSuccessActivity.this, "该球员已存在！");
                    } else if (data.getBody().getIsValid().equals("1")) {
                        playerList.add(playerInfo);
                        setPlayerAdapter();
                        ToastUtil.show(CreateMatchSuccessActivity.this, "球员添加成功！");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Does nothing unless the reply is marked valid with "1". Type 3 shows a single own-team block
     * and hides the versus view mTvBi; other types show both teams and may offer the opponent
     * invite. Time, colour, type, cost, remark, countdown and players follow for both.
     */
    private void setValue() {

        if (responseBean.getBody().getIsValid().equals("1")) {
            if (matchBean.getType() == 3) {
                mTvBi.setVisibility(View.GONE);
                matchInTeamLayout.setVisibility(View.VISIBLE);
                matchLogoLayout.setVisibility(View.GONE);
                ownTeamNameView.setText(matchBean.getTeamName());
                // A fixed suffix is appended to every logo address before loading, here and for
                // both team logos below.
                ImageUtils.displayTeamLogoImage(matchBean.getHomeTeamLogo() + "!wh200", ownTeamLogoView);
                // For in-team matches the team's own name becomes visitTeamName, so invites and
                // share texts use it.
                visitTeamName = matchBean.getTeamName();
            } else {
                // Overwrites the intent value so a later tap on the visiting team uses the
                // server's id.
                visitTeamId = responseBean.getBody().getMatch().getVisitTeamId();
                mTvBi.setVisibility(View.VISIBLE);
                matchInTeamLayout.setVisibility(View.GONE);
                matchLogoLayout.setVisibility(View.VISIBLE);
                mainTeamNameView.setText(matchBean.getTeamName());
                visitTeamNameVIew.setText(matchBean.getVisitTeamName());
                ImageUtils.displayTeamLogoImage(matchBean.getHomeTeamLogo() + "!wh200", mainTeamLogoView);
                ImageUtils.displayTeamLogoImage(matchBean.getVisitTeamLogo() + "!wh200", visitTeamLogoView);
                // Without an opponent id the invite row is shown, and the alert dialog pops up
                // only while the stored alert message is null or empty.
                if (visitTeamId == null || visitTeamId.equals("")) {
                    invitLayout.setVisibility(View.VISIBLE);
                    if (DataHelper.getAlterMessage(this) == null ||
                            DataHelper.getAlterMessage(this).equals("")) {
                        showAlterDialog();
                    }
                } else {
                    invitLayout.setVisibility(View.GONE);
                }
            }

            mainTeamName = matchBean.getTeamName();
            // The server time's "T" separator is replaced by a space before CalculationTime drops
            // the seconds; the same text is kept for sharing and shown on the next line.
            matchTime = matchBean.getMatchTimeWeekDay() + new CalculationTime().delSecondTime(matchBean.getMatchTime().replace("T", " "));
            matchTimeView.setText(matchBean.getMatchTimeWeekDay() + new CalculationTime().delSecondTime(matchBean.getMatchTime().replace("T", " ")));
            matchAddress = matchBean.getAddress();

            //队服
            if (matchBean.getMatchColor() == null || matchBean.getMatchColor().equals("")) {
                mLlColor.setVisibility(View.GONE);
            } else {
                mLlColor.setVisibility(View.VISIBLE);
                mTvClothesColor.setText(matchBean.getMatchColor());
            }

            matchAddressView.setText(matchBean.getAddress());
            matchTypeView.setText(new MatchType().getMatchType(String.valueOf(matchBean.getType())));
            // When the player type is not "-1", its label and a space are put in front of the
            // match type label; in both branches the separate player-type row stays hidden.
            if (!matchBean.getPlayerType().equals("-1")) {
                playerTypeLayout.setVisibility(View.GONE);
                matchTypeView.setText(new MatchType().getPlayerType(matchBean.getPlayerType()) + " " + new MatchType().getMatchType(String.valueOf(matchBean.getType())));
            } else {
                playerTypeLayout.setVisibility(View.GONE);
            }
            // Cost is shown with the yuan suffix "元" appended.
            matchExpendView.setText(matchBean.getMatchExp() + "元");

            if (matchBean.getRemark() == null || matchBean.getRemark().equals("")) {
                mLlRemark.setVisibility(View.GONE);
            } else {
                mLlRemark.setVisibility(View.VISIBLE);
                matchRemarkView.setText(matchBean.getRemark());
            }

            // differenceTime parses "yyyy-MM-dd HH:mm:ss", so the deadline's "T" separator is
            // replaced by a space first; the current time comes from CalculationTime.
            matchEndTime = matchBean.getDeadlineTime();
            currentTime = new CalculationTime().getCurrentTime();
            differenceTime(currentTime, matchEndTime.replace("T", " "));
            // Response players are appended to whatever the list already holds, then the grid is
            // created or refreshed.
            playerList.addAll(matchBean.getUserMatchInfoList());
            setPlayerAdapter();

        }
    }

    /**
     * Creates the adapter once, on the first call, bound to playerList and set on the grid; every
     * later call from setValue or addHandler only notifies it of changes.
     */
    private void setPlayerAdapter() {

        if (adapter == null) {
            adapter = new CurrentPlayersAdapter(CreateMatchSuccessActivity.this, playerList);
            playerGridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * The dialog has two actions: picking a contact to prefill name and phone, and submitting a
     * player.
     */
    private void initAddPlayerDialog() {

        addDialog = new AddPlayerDialog(this, R.style.MyDialogStyle, new AddPlayerDialog.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.contact_layout:
                        // Without the contacts permission only the permission request is made; the
                        // picker does not open and doNext just shows a toast, so the user must tap
                        // again after granting.
                        if (ContextCompat.checkSelfPermission(CreateMatchSuccessActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CreateMatchSuccessActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, WRITE);
                            //增加RequestCode 为了区分是哪个权限的回调结果
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.setData(ContactsContract.Contacts.CONTENT_URI);
                            // Request code 0 is the one onActivityResult handles to read the
                            // picked contact.
                            startActivityForResult(intent, 0);
                        }
                        break;
                    case R.id.btn_add:
                        AddPlayerRequestBean requestBean = new AddPlayerRequestBean();
                        AddPlayerRequestBean.PlayerData playerData = new AddPlayerRequestBean.PlayerData();
                        // The three fields are checked in the order phone, name, jersey number,
                        // and only the first empty one is reported.
                        playerName = addDialog.nameEditText.getText().toString().trim();
                        playerPhone = addDialog.phoneEditText.getText().toString().trim();
                        playerNumber = addDialog.playerNumberEditText.getText().toString().trim();
                        if (playerPhone == null || playerPhone.equals("")) {
                            ToastUtils.showShort(CreateMatchSuccessActivity.this, "请输入手机号码");
                        } else if (playerName == null || playerName.equals("")) {
                            ToastUtils.showShort(CreateMatchSuccessActivity.this, "请输入联系人姓名");
                        } else if (playerNumber == null || playerNumber.equals("")) {
                            ToastUtils.showShort(CreateMatchSuccessActivity.this, "请输入球衣号码");
                        } else {
                            // Spaces, the "+86" prefix and hyphens are stripped, so an input such
                            // as "+86 1xx-xxxx-xxxx" becomes the eleven characters "1xxxxxxxxxx"
                            // before checked tests it.
                            playerPhone = playerPhone.replace(" ", "");
                            playerPhone = playerPhone.replace("+86", "");
                            playerPhone = playerPhone.replace("-", "");
                            // When checked rejects the normalized number, a toast asks for a
                            // correct number and no request is sent.
                            if (!checked(playerPhone)) {
                                ToastUtils.showShort(CreateMatchSuccessActivity.this, "请输入正确的手机号码！");
                            } else {
                                playerData.setPhoneNo(playerPhone);
                                playerData.setPlayerName(playerName);
                                playerData.setUserRole("0");
                                playerData.setPlayerNumber(playerNumber);
                                playerDatas.clear();
                                playerDatas.add(playerData);
                                // Sends the action name, member id, team id and the one-player
                                // list; the reply goes to addHandler, which closes the dialog.
                                requestBean.initData("addunregisterplayer", memberID, teamId, playerDatas);
                                HttpHelper.requestServer(CreateMatchSuccessActivity.this, addHandler, requestBean,
                                        AddPlayerResponseBean.class);
                            }

                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Dispatches the taps registered in initView; ids not listed fall through without effect.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the detail page for the team id stored for this user, not for an id taken from
            // the match reply.
            case R.id.ll_main_team:
                Intent mainTeam = new Intent();
                mainTeam.setClass(this, TeamDetailActivity.class);
                mainTeam.putExtra("teamId",DataHelper.getTeamId(this));
                startActivity(mainTeam);
                break;
            case R.id.ll_visit_team:
                // A visiting team page opens only when a real opponent id exists; otherwise a
                // toast says the opponent is not a real team.
                if(visitTeamId != null && !visitTeamId.equals("")) {
                    Intent visitTeam = new Intent();
                    visitTeam.setClass(this, TeamDetailActivity.class);
                    visitTeam.putExtra("teamId",visitTeamId);
                    startActivity(visitTeam);
                } else {
                    ToastUtils.showShort(this,"对手不是真实球队");
                }
                break;
            // Same destination and extras as the alert dialog's share-friends button.
            case R.id.ll_invit_player:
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
     * Builds a webpage share: title is the main team name plus "match sign-up notice"; text names
     * in-team training when matchType is "3", else the opponent, then time and place. The image
     * and page addresses are fixed, the page one ending in matchId. This activity is the listener,
     * so any outcome closes the share dialog.
     */
    private void share_weChat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);  //网页类型的分享
        sp.setTitle(mainTeamName + "比赛报名通知");
        if(matchType.equals("3")) {
            sp.setText(mainTeamName + " 队内训练," + "时间：" + matchTime + ",地点："
                    + matchAddress + "。报名现在开始。");
        } else {
            sp.setText("对手：" + visitTeamName+ "," + "时间：" + matchTime + ",地点："
                    + matchAddress + "。报名现在开始。");
        }
        sp.setImageUrl("http://cdn.sportsapp.example/default/logo_icon1.png");
        sp.setUrl("http://share.sportsapp.example/share/sharematch/" + matchId);  //微信网页分享的连接

        wechat.setPlatformActionListener(this);
        wechat.share(sp);

    }


    /**
     * Uses the same title, image and text as the WeChat share, but the match page goes in the
     * title address and no share type is set.
     */
    private void share_QQ() {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mainTeamName + "比赛报名通知");
        sp.setImageUrl("http://cdn.sportsapp.example/default/logo_icon1.png");
        if(matchType.equals("3")) {
            sp.setText(mainTeamName + " 队内训练," + "时间：" + matchTime + ",地点："
                    + matchAddress + "。报名现在开始。");
        } else {
            sp.setText("对手：" + visitTeamName+ "," + "时间：" + matchTime + ",地点："
                    + matchAddress + "。报名现在开始。");
        }
        sp.setTitleUrl("http://share.sportsapp.example/share/sharematch/" + matchId);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);

        qq.setPlatformActionListener(this);
        qq.share(sp);
    }

    /**
     * When the deadline is later than now, the difference in milliseconds gives whole days and the
     * hours left after those days; otherwise the sign-up-ended layout replaces the countdown. If
     * either string fails to parse, the exception is caught and the views and isEnd keep their
     * previous state.
     */
    private void differenceTime(String currentTime, String endTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = null;
        Date date = null;
        try {
            now = df.parse(currentTime);
            date = df.parse(endTime);
            if (date.getTime() > now.getTime()) {
                isEnd = false;
                long diff = date.getTime() - now.getTime();//这样得到的差值是毫秒级别
                // Example: a difference of 90,000,000 ms gives day = 90,000,000 / 86,400,000 = 1
                // and hour = 25 total hours minus 1 × 24 = 1.
                day = diff / (1000 * 60 * 60 * 24);
                hour = (diff / (60 * 60 * 1000) - day * 24);
                Log.e("day", day + "");
                Log.e("hour", hour + "");
                residueDaysView.setText(String.valueOf(day));
                residueHoursView.setText(String.valueOf(hour));
                signUpEndLayout.setVisibility(View.GONE);
                signUpTimeLayout.setVisibility(View.VISIBLE);
            } else {
                isEnd = true;
                signUpEndLayout.setVisibility(View.VISIBLE);
                signUpTimeLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }

    }

    /**
     * Passes the result on to doNext after the base handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Only the first entry is checked because exactly one permission is requested; either outcome
     * only shows a toast and the picker must be opened again by hand.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == WRITE) {
            // 如果请求被取消，grantResults数组可能为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "权限调用成功！");
            } else {
                // 用户拒绝了该权限
                ToastUtil.show(this, "权限调用失败！");
            }
        }
    }

    /**
     * Handles the contact picker started with request code 0. No data closes the add dialog;
     * otherwise the contact's name and first phone number are written into the dialog fields,
     * where the add button reads them again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (data == null) {
                    addDialog.dismiss();
                } else {
                    Uri uri = data.getData();
                    String[] contacts = getPhoneContacts(uri);
                    playerName = contacts[0];
                    playerPhone = contacts[1];
                    addDialog.phoneEditText.setText(playerPhone);
                    addDialog.nameEditText.setText(playerName);
                }
                break;
        }
    }

    /**
     * Reads the display name and _ID from the first row of the picked contact, then queries the
     * phone table for rows with that contact id and takes the first number. Element 1 stays null
     * when the contact has no phone rows; both cursors are closed. A null cursor makes the method
     * return null instead of an array.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //根据联系人Id获取联系人电话
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    // 联系人phone
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }
            cursor.close();
        } else {
            contact = null;
        }
        return contact;
    }

    /**
     * Closes the share dialog once sharing completes; onError and onCancel below do the same, so
     * the dialog closes for every outcome.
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
