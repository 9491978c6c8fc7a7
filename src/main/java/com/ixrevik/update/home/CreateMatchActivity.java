/*
 * Screen for creating a new match or updating an existing one, with the "tag" extra choosing the
 * mode. In create mode the form starts on the friendly tab and is prefilled from the member's
 * last-used settings per match type; in update mode it is filled from a serialized match. onCreate
 * binds the views, init sets up the form and sends the player-list request (plus the habit request
 * when creating), and getSmsCount asks for the team's remaining SMS quota, with replies arriving
 * on handler and habitHandler. Pickers for opponent, address and times return through
 * onActivityResult, while the player grid toggles isChoose flags that dealData tallies. Submitting
 * validates by match type and checks the quota against the chosen players, then createMatchMethod
 * posts the request and sendHandler finishes or moves on to the sign-up screen.
 */
package com.ixrevik.update.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.match.ChooseDateTimeActivity;
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.activity.match.SearchAddressActivity;
import com.ixrevik.activity.match.SearchPlayerActivity;
import com.ixrevik.bean.CreateMatchRequestBean;
import com.ixrevik.bean.CreateMatchResponseBean;
import com.ixrevik.bean.GetTeamPlayerListResponseBean;
import com.ixrevik.bean.MatchDetailsResponseBean;
import com.ixrevik.bean.ReturnInfo;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.bean.UserHabitBean;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.dialog.ToastDialog;
import com.ixrevik.newmatch.NewMatchSignUpActivity;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.bean.TeamSMSCountRequestBean;
import com.ixrevik.update.bean.TeamSMSCountResponseBean;
import com.ixrevik.update.home.adapter.TeamPlayerAdapter;
import com.ixrevik.update.setting.InsuranceActivity;
import com.ixrevik.update.setting.SMSDetailActivity;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.update.utils.SpacesItemDecoration;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.MatchType;
import com.ixrevik.utils.PickView;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.CircularImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能：发起比赛
 */

public class CreateMatchActivity extends BaseActivity {

    /**
     * Points dialog built in showToastDialog; TimeCount.onFinish dismisses it, so the timer is
     * only started right after this field is assigned.
     */
    private ToastDialog toastDialog;
    /**
     * Created once in init with a 3-second span; started only after a successful create whose
     * reply has a nonzero points multiplier.
     */
    private TimeCount time;
    /**
     * Match id from a successful create reply, passed as "matchID" to the sign-up screen on both
     * the immediate path and the countdown path.
     */
    private String createMatchId;
    /**
     * Read in onCreate before init and forwarded as the "userRole" extra to the sign-up screen.
     */
    private String userRole;//用户角色
    private DialogView dialogView;
    @InjectView(R.id.tv_title_center)
    TextView tvTitle;
    @InjectView(R.id.tv_friendly_match)
    TextView tvFriendlyMatch;
    @InjectView(R.id.tv_formal_match)
    TextView tvFormalMatch;
    @InjectView(R.id.tv_inside_match)
    TextView tvInsideMatch;
    @InjectView(R.id.iv_team_logo)
    CircularImage ivTeamLogo;
    @InjectView(R.id.tv_team_name)
    TextView tvTeamName;
    @InjectView(R.id.tv_vs)
    TextView tvVs;
    @InjectView(R.id.iv_opponent_logo)
    CircularImage ivOpponentLogo;
    @InjectView(R.id.iv_true_player)
    ImageView ivTruePlayer;
    @InjectView(R.id.tv_opponent_name)
    TextView tvOpponentName;
    @InjectView(R.id.ll_opponent_team)
    LinearLayout llOpponentTeam;
    @InjectView(R.id.tv_match_address)
    TextView tvMatchAddress;
    @InjectView(R.id.iv_true_address)
    ImageView ivTrueAddress;
    @InjectView(R.id.tv_person_num)
    TextView tvPersonNum;
    @InjectView(R.id.tv_match_time)
    TextView tvMatchTime;
    @InjectView(R.id.tv_sign_up_end)
    TextView tvSignUpEnd;
    @InjectView(R.id.ll_sign_up_end)
    LinearLayout llSignUpEnd;
    @InjectView(R.id.ll_expenses)
    LinearLayout llExpenses;
    @InjectView(R.id.et_expenses)
    EditText etExpenses;
    @InjectView(R.id.iv_clothes_white)
    ImageView ivClothesWhite;
    @InjectView(R.id.iv_clothes_red)
    ImageView ivClothesRed;
    @InjectView(R.id.iv_clothes_blue)
    ImageView ivClothesBlue;
    @InjectView(R.id.et_clothes_color)
    EditText etClothesColor;
    @InjectView(R.id.et_remark)
    EditText etRemark;
    @InjectView(R.id.tv_checked_count)
    TextView tvCheckedCount;
    @InjectView(R.id.iv_orientation)
    ImageView ivOrientation;
    @InjectView(R.id.iv_check_all)
    ImageView ivCheckAll;
    @InjectView(R.id.tv_check_all)
    TextView tvCheckAll;
    @InjectView(R.id.iv_reverse_selection)
    ImageView ivReverseSelection;
    @InjectView(R.id.tv_reverse_selection)
    TextView tvReverseSelection;
    @InjectView(R.id.rv_inform)
    RecyclerView rvInform;
    @InjectView(R.id.ll_inform)
    LinearLayout llInform;
    @InjectView(R.id.tv_create_match)
    TextView tvCreateMatch;
    //短信通知
    @InjectView(R.id.iv_sms)
    ImageView ivSms;
    @InjectView(R.id.tv_sms)
    TextView tvSms;
    @InjectView(R.id.tv_sms_num)
    TextView tvSmsNum;
    @InjectView(R.id.ll_create_match)
    LinearLayout llCreateMatch;
    //扩展-服装颜色
    private String clothesColor;

    /**
     * "createMatch" selects create mode and any other value selects update mode, which also needs
     * a serialized match under "data". It is read without a null check in init, getTeamPlayerList
     * and on submit, so the extra must be present.
     */
    private String tag;
    private String teamID;
    private String teamLogo;
    private String teamName;

    private String memberID;
    private String fieldId;//球场id
    /**
     * Recomputed by dealData: true only when every player is chosen. The check-all click sets
     * flags only while this is false.
     */
    private boolean isAllSelect = true;
    /**
     * Flipped on each reverse-selection click and used only for that button's checked look; it is
     * not derived from the players' flags.
     */
    private boolean isNotSelect = false;
    private GetTeamPlayerListResponseBean responseBean;
    /**
     * The same list instance is handed to TeamPlayerAdapter, so flag changes made here appear once
     * dealData calls notifyDataSetChanged.
     */
    private List<GetTeamPlayerListResponseBean.PlayerList> playerList = new ArrayList<>();
    private TeamPlayerAdapter playerAdapter;
    private String visitTeamId;
    private String visitTeamLogo;
    /**
     * An empty match in create mode; replaced by the "data" extra in update mode before any getter
     * is used.
     */
    private MatchDetailsResponseBean.Match data = new MatchDetailsResponseBean.Match();
    /**
     * "1" friendly, "2" formal or "3" in-team, as set by the tabs; submit validation and the
     * request both read it.
     */
    private String type;//比赛类型
    private String searchTeamName;//搜索到的队伍名称
    /**
     * Opponent from SearchPlayerActivity. Create mode sends these search fields, while update mode
     * sends visitTeamId and visitTeamLogo, which onActivityResult copies from them.
     */
    private String searchTeamID;
    private String searchTeamLogo;
    private String searchTeamAddress;//搜索到的地址
    /**
     * Field id from the address picker or a habit. Create mode sends it; update mode sends fieldId
     * instead, which the address picker also sets.
     */
    private String searchTeamCityID;//搜索到的地址ID
    private String matchTime;//比赛时间
    private String signUpEndTime;//报名截止时间
    private UserHabitBean.HabitMatch habitMatchTypeOne;
    private UserHabitBean.HabitMatch habitMatchTypeTwo;
    private UserHabitBean.HabitMatch habitMatchTypeThree;
    private String tagName;//比赛标签-友谊赛、正式比赛、队内训练
    /**
     * Set from a habit, then always overwritten in createMatchMethod from the expenses field, or
     * "0" when that field is empty.
     */
    private String expend;
    /**
     * Player-count code sent to the server: "-1" for none chosen, "0" for 其他, otherwise the count,
     * for example "7" for 7人制. dialogShow keeps it in step with matchType.
     */
    private String matchNum = "-1";
    /**
     * Label shown in tvPersonNum, such as "7人制". Empty means none chosen, which makes the picker
     * preselect the first entry.
     */
    private String matchType = "";
    /**
     * Whether the player grid llInform is expanded; ll_orientation toggles it together with the
     * arrow icon.
     */
    private boolean isShow = false;
    /**
     * Player-count options, filled once in init. Their order matches the label-to-matchNum mapping
     * in dialogShow's Sure handler.
     */
    private List<String> mList = new ArrayList<>();
    private String matchId;
    private String checkPlayerCount;//选中的人员数

    //短信通知

    private boolean sendSms = true;
    /**
     * Remaining SMS quota from the 10000 reply. It stays 0 until that reply arrives, so an earlier
     * submit with SMS on and any player chosen shows the quota popup. sendSms starts true and is
     * turned off by the ll_sms toggle or by Cancel in that popup.
     */
    private int smsCount;

    private CreateMatchResponseBean createMatchResponseBean;
    /**
     * Comma-joined ids of the unchosen players, rebuilt by getNoSMSList on every submit.
     */
    private String noMsgList;//不发送短信的成员id
    private CreateMatchRequestBean requestBean;

    /**
     * 启动入口
     */
    public static Intent getStartIntent(Context context, String tag, String teamLogo, String teamName) {
        // Carries only tag, teamLogo and teamName; a caller opening update mode must also add the
        // serialized match under "data".
        Intent mIntent = new Intent(context, CreateMatchActivity.class);
        mIntent.putExtra("tag", tag);
        mIntent.putExtra("teamLogo", teamLogo);
        mIntent.putExtra("teamName", teamName);
        return mIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_match);
        // The injection must follow setContentView so every required id can be found, and init
        // then relies on the bound views.
        ButterKnife.inject(this);
        userRole = DataHelper.getUserRole(this);
        init();
        getSmsCount();
    }

    //获取剩余短信条数
    private void getSmsCount() {
        // Builds a getteamsmscount request for the stored member and team. RequestService posts
        // the reply to handler with what 10000, the code passed below, and the handler reads it as
        // TeamSMSCountResponseBean.Body.
        TeamSMSCountRequestBean requestBean = new TeamSMSCountRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("getteamsmscount");

        TeamSMSCountRequestBean.Body body = new TeamSMSCountRequestBean.Body();
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        requestBean.setHeader(header);
        requestBean.setBody(body);
        new RequestService(this, handler, "getTeamSMSCount").getTeamSMSCount(requestBean, 10000);
    }

    /**
     * Builds the picker options, dialogs, timer and player grid before the requests go out, then
     * reads the mode and fills the form and tab state for it.
     */
    private void init() {
        //初始化集合
        mList.add("5人制");
        mList.add("7人制");
        mList.add("8人制");
        mList.add("9人制");
        mList.add("11人制");
        mList.add("其他");

        //对话框
        dialogView = new DialogView(this);
        //积分提示框倒计时
        time = new TimeCount(3000, 1000);
        //短信通知列表
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecylerView滚动
                return false;
            }
        };
        rvInform.setLayoutManager(layoutManager);
        int spacingInPixels = 5;
        rvInform.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        //设置适配器
        playerAdapter = new TeamPlayerAdapter(this, playerList);
        rvInform.setAdapter(playerAdapter);
        // A tap flips the player's isChoose between 0 and 1, and dealData then refreshes the grid,
        // the chosen/total counter and the check-all look.
        playerAdapter.setOnItemClickListener(new TeamPlayerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GetTeamPlayerListResponseBean.PlayerList bean = playerList.get(position);
                if (bean.getIsChoose() == 0) {
                    bean.setIsChoose(1);
                } else {
                    bean.setIsChoose(0);
                }
                dealData(playerList);
            }
        });
        // When the free-text colour field gains focus, the three swatches are reset and
        // clothesColor is emptied, so whatever is typed becomes the colour at submit.
        etClothesColor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    //获取焦点
                    setDefaultTeamClothesColor();//重置颜色
                    clothesColor = "";
                }
            }
        });
        //获取值
        memberID = DataHelper.getMemberId(this);
        teamID = DataHelper.getTeamId(this);
        // Read before the mode branch; every later tag.equals call depends on it not being null.
        tag = getIntent().getStringExtra("tag");//区分创建还是修改
        teamLogo = getIntent().getStringExtra("teamLogo");
        teamName = getIntent().getStringExtra("teamName");
        //判断-发起比赛
        if (!tag.equals("createMatch")) {//不是-创建
            tvTitle.setText("更新比赛");
            tvCreateMatch.setText("更新比赛");
            data = (MatchDetailsResponseBean.Match) getIntent().getSerializableExtra("data");
            if (data.getIsConfirm() == 1) {
                //隐藏扩展信息
                llExpenses.setVisibility(View.GONE);
            } else {
                //显示扩展信息
                llExpenses.setVisibility(View.VISIBLE);
            }
            matchId = data.getID();
            teamLogo = data.getHomeTeamLogo();
            teamName = data.getTeamName();
            fieldId = data.getFieldId();
            // Type 3 is an in-team session with no opponent, so its visiting team id and logo are
            // left null and not sent.
            if (data.getType() != 3) {
                visitTeamId = data.getVisitTeamId();
                visitTeamLogo = data.getVisitTeamLogo();
            }
            // Set before setValue because setDefaultValue maps matchNum to matchType. For example,
            // a player type of "11.0" becomes "11" here and then "11人制" on screen.
            matchNum = data.getPlayerType().replace(".0","");
            //把数据封装到界面
            setValue(data);
            // setValue() has already set tagName. Here a type 2 gets 正式比赛 and a type 3 gets
            // 队内训练; type 1 keeps 友谊赛.
            type = data.getType() + "";
            if (type.equals("2")) {
                tagName = "正式比赛";
            } else if (type.equals("3")) {
                tagName = "队内训练";
            }
            if (data.getType() != 3 ) {
                ImageUtils.displayTeamLogoImage(data.getVisitTeamLogo(), ivOpponentLogo);
                searchTeamName = data.getVisitTeamName();
                tvOpponentName.setText(searchTeamName);
            }
            //请求列表数据
            getTeamPlayerList("getteamplayerlistwithsignup");
        } else {
            tvTitle.setText("发起比赛");
            tvCreateMatch.setText("发起比赛");
            llExpenses.setVisibility(View.VISIBLE);
            tagName = "友谊赛";
            type = "1";
            // Create mode starts on the friendly tab with type "1". The habit reply later prefills
            // the form through habitHandler, and the plain player list follows.
            getUserHabit();//获取最近一次比赛的习惯
            //请求列表数据
            getTeamPlayerList("getteamplayerlist");
        }
        //本队
        ImageUtils.displayTeamLogoImage(teamLogo, ivTeamLogo);
        // Runs in both modes; in update mode the logo and name come from the match rather than the
        // start extras.
        tvTeamName.setText(teamName);
    }

    /**
     * Highlights the tab for the match's type and fills the form from it. A type other than 1, 2
     * or 3 leaves the tabs, tagName and form untouched, and only type 3 hides the opponent row and
     * the vs label.
     */
    private void setValue(MatchDetailsResponseBean.Match data) {
        if (data.getType() == 1) {//友谊赛
            tagName = "友谊赛";
            type = "1";
            setDefaultColor();
            setDefaultValue(data);
            setClothesColor(data);
            tvFriendlyMatch.setTextColor(getResources().getColor(R.color.header));
            tvFriendlyMatch.setBackgroundResource(R.drawable.underline_match_sel);
        } else if (data.getType() == 2) {//正式比赛
            tagName = "正式比赛";
            type = "2";
            setDefaultValue(data);
            setDefaultColor();
            setClothesColor(data);
            tvFormalMatch.setTextColor(getResources().getColor(R.color.header));
            tvFormalMatch.setBackgroundResource(R.drawable.underline_match_sel);
        } else if (data.getType() == 3) {//队内赛
            tagName = "队内训练";
            type = "3";
            setDefaultColor();
            setDefaultValue(data);
            setClothesColor(data);
            tvInsideMatch.setTextColor(getResources().getColor(R.color.header));
            tvInsideMatch.setBackgroundResource(R.drawable.underline_match_sel);
            llOpponentTeam.setVisibility(View.GONE);
            tvVs.setVisibility(View.GONE);
        }
    }

    /**
     * The three known colours highlight their swatch through its background; any other non-empty
     * value goes into the free-text field. clothesColor keeps the match's value either way, null
     * included.
     */
    private void setClothesColor(MatchDetailsResponseBean.Match data) {
        clothesColor = data.getMatchColor();
        if (clothesColor != null && !clothesColor.equals("")) {
            if (data.getMatchColor().equals("白色")) {
                ivClothesWhite.setBackgroundResource(R.mipmap.white_selected);
            } else if (data.getMatchColor().equals("蓝色")) {
                ivClothesBlue.setBackgroundResource(R.drawable.bg_blue_selected);
            } else if (data.getMatchColor().equals("红色")) {
                ivClothesRed.setBackgroundResource(R.mipmap.red_selected);
            } else {
                etClothesColor.setText(data.getMatchColor());
            }
        }
    }

    /**
     * The opponent and address tick icons show only when the match carries a visiting team id or a
     * field id. A matchExp of 0.0 leaves the expenses field empty.
     */
    private void setDefaultValue(MatchDetailsResponseBean.Match data) {
        if (data.getVisitTeamId() != null && !data.getVisitTeamId().equals("")) {
            ivTruePlayer.setVisibility(View.VISIBLE);
        } else {
            ivTruePlayer.setVisibility(View.GONE);
        }
        if (data.getFieldId() != null && !data.getFieldId().equals("")) {
            ivTrueAddress.setVisibility(View.VISIBLE);
        } else {
            ivTrueAddress.setVisibility(View.GONE);
        }
        tvOpponentName.setText(data.getVisitTeamName());
        searchTeamAddress = data.getAddress();
        tvMatchAddress.setText(searchTeamAddress);
        // Server times use a "T" separator, which is replaced by a space before delSecondTime. The
        // results also seed matchTime and signUpEndTime, which the order checks in
        // onActivityResult compare against.
        matchTime = new CalculationTime().delSecondTime(data.getMatchTime().replace("T", " "));
        tvMatchTime.setText(matchTime);
        signUpEndTime = new CalculationTime().delSecondTime(data.getDeadlineTime().replace("T", " "));
        tvSignUpEnd.setText(signUpEndTime);
        if (data.getMatchExp() != 0.0) {
            etExpenses.setText(String.valueOf(data.getMatchExp()));
        }
        //人制
        if (matchNum.equals("-1")) {
            matchType = "";
        } else if (matchNum.equals("0")) {
            matchType = "其他";
        } else if (matchNum.equals("5")) {
            matchType = "5人制";
        } else if (matchNum.equals("7")) {
            matchType = "7人制";
        } else if (matchNum.equals("8")) {
            matchType = "8人制";
        } else if (matchNum.equals("9")) {
            matchType = "9人制";
        } else if (matchNum.equals("11")) {
            matchType = "11人制";
        }
        // matchType was derived from matchNum just above; a value outside the listed codes leaves
        // matchType as it was.
        tvPersonNum.setText(matchType);
        etRemark.setText(data.getRemark());
    }

    /**
     * Clears text colour and underline from all three type tabs; every caller then highlights
     * exactly one.
     */
    @SuppressLint("NewApi")
    private void setDefaultColor() {
        tvFriendlyMatch.setTextColor(getResources().getColor(R.color.black_overlay));
        tvFormalMatch.setTextColor(getResources().getColor(R.color.black_overlay));
        tvInsideMatch.setTextColor(getResources().getColor(R.color.black_overlay));
        tvFriendlyMatch.setBackground(null);
        tvFormalMatch.setBackground(null);
        tvInsideMatch.setBackground(null);
    }

    /**
     * Update mode also sends matchId, so the reply carries each player's sign-up state
     * ("getteamplayerlistwithsignup"); both modes' replies go to handler with what 16.
     */
    private void getTeamPlayerList(String serverName) {
        TeamIndexRequestBean requestBean = new TeamIndexRequestBean();
        if (!tag.equals("createMatch")) {
            requestBean.getTeamPlayerData(serverName, teamID, matchId);
        } else {
            requestBean.initPlayerData(serverName, teamID);
        }
        HttpHelper.requestServer(this, handler, requestBean, GetTeamPlayerListResponseBean.class);
    }

    /**
     * Two replies share this handler: what 16 carries the player list from getTeamPlayerList and
     * what 10000 the SMS quota from getSmsCount.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    responseBean = (GetTeamPlayerListResponseBean) msg.obj;
                    //添加数据
                    playerList.addAll(responseBean.getBody().getPlayerList());
                    //处理选中状态
                    if (!tag.equals("createMatch")) {//更新
                        for (int i = 0; i < playerList.size(); i++) {
                            if (playerList.get(i).getIsSignUp() == 1) {//已报名
                                playerList.get(i).setIsChoose(1);
                            } else {//未报名
                                playerList.get(i).setIsChoose(0);
                            }
                        }
                    } else {
                        for (int i = 0; i < playerList.size(); i++) {
                            playerList.get(i).setIsChoose(1);
                        }
                    }
                    dealData(playerList);
                    break;
                case 10000:
                    TeamSMSCountResponseBean.Body body = (TeamSMSCountResponseBean.Body) msg.obj;
                    smsCount = body.getSmsCount();
                    tvSmsNum.setText("（剩余短信" + smsCount + "条）");
                    break;
            }
        }
    };
    //已选人员
    private List<GetTeamPlayerListResponseBean.PlayerList> checkedPlayerList = new ArrayList<>();

    /**
     * Rebuilds checkedPlayerList and the chosen/total counter from the flags and refreshes both
     * selection buttons; nothing happens while playerList is empty. For example, 5 players with 3
     * chosen shows "3/5" with check-all off.
     */
    private void dealData(List<GetTeamPlayerListResponseBean.PlayerList> list) {
        checkedPlayerList.clear();
        if (playerList.size() > 0) {
            // The adapter is already created in init, so this path normally just refreshes it.
            if (playerAdapter == null) {
                playerAdapter = new TeamPlayerAdapter(this, playerList);
                rvInform.setAdapter(playerAdapter);
            } else {
                playerAdapter.notifyDataSetChanged();
            }
            //全选
            for (int i = 0; i < list.size(); i++) {
                // The loop stops at the first unchosen player; with all chosen, each pass sets
                // true and isAllSelect ends true.
                if (list.get(i).getIsChoose() == 0) {//未选中
                    isAllSelect = false;
                    break;
                } else {//已选中
                    isAllSelect = true;
                }
            }
            //选中的人员
            for (GetTeamPlayerListResponseBean.PlayerList playerList : list) {
                if (playerList.getIsChoose() == 1) {
                    checkedPlayerList.add(playerList);
                }
            }
            checkPlayerCount = String.valueOf(checkedPlayerList.size());
            tvCheckedCount.setText(checkPlayerCount + "/" + list.size());
            if (isAllSelect) {//全选
                ivCheckAll.setImageResource(R.mipmap.send_message_checked);
                tvCheckAll.setTextColor(getResources().getColor(R.color.header));
            } else {//未选
                ivCheckAll.setImageResource(R.mipmap.send_message_normal);
                tvCheckAll.setTextColor(getResources().getColor(R.color.black_overlay));
            }
            if (isNotSelect) {//反选
                ivReverseSelection.setImageResource(R.mipmap.send_message_checked);
                tvReverseSelection.setTextColor(getResources().getColor(R.color.header));
            } else {//未反选
                ivReverseSelection.setImageResource(R.mipmap.send_message_normal);
                tvReverseSelection.setTextColor(getResources().getColor(R.color.black_overlay));
            }
        }
    }

    /**
     * Stores the habit for each of types 1, 2 and 3, a later entry of the same type replacing an
     * earlier one, and applies the friendly one at once to match the default tab. A nonzero
     * rspCode leaves all three null, so tab clicks then change nothing in the form.
     */
    Handler habitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    UserHabitBean bean = (UserHabitBean) msg.obj;
                    if (bean.getHeader().getRspCode() == 0) {
                        for (int i = 0; i < bean.getBody().getUserHabit().getHabitMatch().size(); i++) {
                            if (bean.getBody().getUserHabit().getHabitMatch().get(i).getType() == 1) {//友谊赛
                                habitMatchTypeOne = bean.getBody().getUserHabit().getHabitMatch().get(i);
                            } else if (bean.getBody().getUserHabit().getHabitMatch().get(i).getType() == 2) {//正式赛
                                habitMatchTypeTwo = bean.getBody().getUserHabit().getHabitMatch().get(i);
                            } else if (bean.getBody().getUserHabit().getHabitMatch().get(i).getType() == 3) {//队内赛
                                habitMatchTypeThree = bean.getBody().getUserHabit().getHabitMatch().get(i);
                            }
                        }
                        setMatchTypeOneHabit(habitMatchTypeOne);
                    }
                    break;
            }
        }
    };

    private void getUserHabit() {
        TeamIndexRequestBean requestBean = new TeamIndexRequestBean();
        requestBean.initData("getuserhabit", teamID, memberID);
        HttpHelper.requestServer(this, habitHandler, requestBean, UserHabitBean.class);
    }

    /**
     * Applied for whichever type tab is chosen. A null habit leaves the form as it is, so values
     * from the previous tab remain; otherwise count, address and expenses are cleared first and
     * then refilled with the colour from the habit.
     */
    private void setMatchTypeOneHabit(UserHabitBean.HabitMatch habit) {
        if (habit != null) {
            reSetView();
            tvPersonNum.setText(new MatchType().getPlayerType(habit.getPlayerType()));//人制
            matchNum = habit.getPlayerType() + "";
            //地址
            if (habit.getFieldId() != null && !habit.getFieldId().equals("")) {
                ivTrueAddress.setVisibility(View.VISIBLE);
            } else {
                ivTrueAddress.setVisibility(View.GONE);
            }
            searchTeamAddress = habit.getAddress();
            tvMatchAddress.setText(searchTeamAddress);
            searchTeamCityID = habit.getFieldId();
            expend = habit.getMatchExp();//费用
            etExpenses.setText(expend);
            // The swatches are reset before applying the habit's colour so that only one ends up
            // highlighted.
            setDefaultTeamClothesColor();//重置颜色
            //颜色
            if (habit.getMatchColor() != null && !habit.getMatchColor().equals("")) {//有颜色
                if (habit.getMatchColor().equals("白色")) {
                    ivClothesWhite.setImageResource(R.mipmap.white_selected);
                } else if (habit.getMatchColor().equals("红色")) {
                    ivClothesRed.setImageResource(R.mipmap.red_selected);
                } else if (habit.getMatchColor().equals("蓝色")) {
                    ivClothesBlue.setImageResource(R.drawable.bg_blue_selected);
                } else {
                    etClothesColor.setText(habit.getMatchColor());
                }
                clothesColor = habit.getMatchColor();
            } else {//无颜色
                etClothesColor.setText("");
                clothesColor = "";
            }
        }
    }

    private void setDefaultTeamClothesColor() {
        ivClothesWhite.setImageResource(R.mipmap.white_normal);
        ivClothesRed.setImageResource(R.mipmap.red_normal);
        ivClothesBlue.setImageResource(R.drawable.bg_blue_normal);
    }

    private void reSetView() {
        tvPersonNum.setText("");
        tvMatchAddress.setText("");
        etExpenses.setText("");
    }

    /**
     * Single handler for all 18 bound ids; the switch on the view id picks the action.
     */
    @OnClick({R.id.iv_title_left, R.id.tv_friendly_match, R.id.tv_formal_match, R.id.tv_inside_match, R.id.ll_opponent_team, R.id.ll_match_address,
            R.id.ll_person_num, R.id.ll_match_time, R.id.ll_sign_up_end, R.id.ll_clothes_white, R.id.ll_clothes_red,
            R.id.ll_clothes_blue, R.id.rl_insurance, R.id.ll_sms, R.id.ll_orientation, R.id.ll_check_all, R.id.ll_reverse_selection,
            R.id.tv_create_match})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            // Each type tab resets the highlights, shows or hides the opponent row, highlights
            // itself and applies the stored habit for that type.
            case R.id.tv_friendly_match:
                tagName = "友谊赛";
                type = "1";
                setDefaultColor();
                llOpponentTeam.setVisibility(View.VISIBLE);
                tvVs.setVisibility(View.VISIBLE);
                tvFriendlyMatch.setTextColor(getResources().getColor(R.color.header));
                tvFriendlyMatch.setBackgroundResource(R.drawable.underline_match_sel);
                setMatchTypeOneHabit(habitMatchTypeOne);
                break;
            case R.id.tv_formal_match:
                tagName = "正式比赛";
                type = "2";
                setDefaultColor();
                llOpponentTeam.setVisibility(View.VISIBLE);
                tvVs.setVisibility(View.VISIBLE);
                tvFormalMatch.setTextColor(getResources().getColor(R.color.header));
                tvFormalMatch.setBackgroundResource(R.drawable.underline_match_sel);
                setMatchTypeOneHabit(habitMatchTypeTwo);
                break;
            case R.id.tv_inside_match:
                tagName = "队内训练";
                type = "3";
                setDefaultColor();
                llOpponentTeam.setVisibility(View.GONE);
                tvVs.setVisibility(View.GONE);
                tvInsideMatch.setTextColor(getResources().getColor(R.color.header));
                tvInsideMatch.setBackgroundResource(R.drawable.underline_match_sel);
                setMatchTypeOneHabit(habitMatchTypeThree);
                break;
            // The pickers are launched with request codes 0 to 3; onActivityResult switches on
            // resultCode using the same values.
            case R.id.ll_opponent_team:
                Intent newCreate = new Intent(this, SearchPlayerActivity.class);
                startActivityForResult(newCreate, 0);
                break;
            case R.id.ll_match_address:
                Intent intent = new Intent(this, SearchAddressActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_person_num://选择人制
                dialogShow();
                break;
            case R.id.ll_match_time:
                Intent timeIntent = new Intent(this, ChooseDateTimeActivity.class);
                timeIntent.putExtra("tag", "begin");
                startActivityForResult(timeIntent, 2);
                break;
            case R.id.ll_sign_up_end:
                Intent endTimeIntent = new Intent(this, ChooseDateTimeActivity.class);
                endTimeIntent.putExtra("tag", "end");
                startActivityForResult(endTimeIntent, 3);
                break;
            // Picking a swatch empties and unfocuses the free-text field so that typed text cannot
            // override the choice at submit.
            case R.id.ll_clothes_white:
                setDefaultTeamClothesColor();
                etClothesColor.setText("");
                etClothesColor.clearFocus();
                ivClothesWhite.setImageResource(R.mipmap.white_selected);
                clothesColor = "白色";
                break;
            case R.id.ll_clothes_red:
                setDefaultTeamClothesColor();
                etClothesColor.setText("");
                etClothesColor.clearFocus();
                ivClothesRed.setImageResource(R.mipmap.red_selected);
                clothesColor = "红色";
                break;
            case R.id.ll_clothes_blue:
                setDefaultTeamClothesColor();
                etClothesColor.setText("");
                etClothesColor.clearFocus();
                ivClothesBlue.setImageResource(R.drawable.bg_blue_selected);
                clothesColor = "蓝色";
                break;
            //保险
            case R.id.rl_insurance:
                startActivity(new Intent(this, InsuranceActivity.class));
                break;
            case R.id.ll_sms:
                if (sendSms) {//发送短信
                    sendSms = false;
                    ivSms.setImageResource(R.mipmap.send_message_normal);
                    tvSms.setTextColor(getResources().getColor(R.color.black_overlay));
                } else {
                    sendSms = true;
                    ivSms.setImageResource(R.mipmap.send_message_checked);
                    tvSms.setTextColor(getResources().getColor(R.color.header));
                }
                break;
            case R.id.ll_orientation:
                if (isShow) {//隐藏
                    llInform.setVisibility(View.GONE);
                    ivOrientation.setImageResource(R.mipmap.right);
                    isShow = false;
                } else {
                    llInform.setVisibility(View.VISIBLE);
                    ivOrientation.setImageResource(R.mipmap.down);
                    isShow = true;
                }
                break;
            case R.id.ll_check_all:
                // When all are already chosen the flags are left alone, so this never deselects;
                // dealData still refreshes the display.
                if (!isAllSelect) {//未全选
                    //全选设置
                    for (int i = 0; i < playerList.size(); i++) {
                        playerList.get(i).setIsChoose(1);
                    }
                }
                dealData(playerList);
                break;
            case R.id.ll_reverse_selection:
                // Both branches invert every player's flag and differ only in which way
                // isNotSelect flips. For example, flags 1,0,1 become 0,1,0 on either click.
                if (!isNotSelect) {//未反选
                    //反选设置
                    for (int i = 0; i < playerList.size(); i++) {
                        if (playerList.get(i).getIsChoose() == 0) {
                            playerList.get(i).setIsChoose(1);
                        } else {
                            playerList.get(i).setIsChoose(0);
                        }
                    }
                    isNotSelect = true;
                } else {
                    //反选设置
                    for (int i = 0; i < playerList.size(); i++) {
                        if (playerList.get(i).getIsChoose() == 0) {
                            playerList.get(i).setIsChoose(1);
                        } else {
                            playerList.get(i).setIsChoose(0);
                        }
                    }
                    isNotSelect = false;
                }
                dealData(playerList);
                break;
            case R.id.tv_create_match:
                // Trial accounts are stopped before any validation or request.
                if (DataHelper.getUserTag(this).equals("trial")) {//测试账户
                    ToastUtil.show(this, "正在使用测试账户，无法发起比赛~");
                    break;
                }
                // Non-empty free text takes precedence over a swatch choice.
                if (etClothesColor.getText().toString().trim() != null && !etClothesColor.getText().toString().trim().equals("")) {
                    clothesColor = etClothesColor.getText().toString().toString().trim();
                }
                List smsList = getSMSList();
                // The form values are re-read from their labels, so a time refused by the order
                // check in onActivityResult, which only left the label unchanged, is discarded
                // here.
                searchTeamAddress = tvMatchAddress.getText().toString().trim();
                searchTeamName = tvOpponentName.getText().toString().trim();
                matchTime = tvMatchTime.getText().toString().trim();
                signUpEndTime = tvSignUpEnd.getText().toString().trim();
                // Type 3 path: no opponent is required, and the opponent fields are cleared below
                // so that none is sent.
                if (!type.equals("1") && !type.equals("2")) {
                    if (searchTeamAddress == null || searchTeamAddress.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛地点");
                        break;
                    } else if (matchTime == null || matchTime.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛日期");
                        break;
                    } else if (signUpEndTime == null || signUpEndTime.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛报名截止日期");
                        break;
                    } else {//验证通过
                        // With SMS on, the chosen players must not outnumber smsCount; otherwise
                        // the quota popup shows and nothing is sent. For example, 12 chosen with
                        // 10 left blocks the submit.
                        if (sendSms) {//发送短信
                            if (smsCount < smsList.size()) {//短信剩余条数不足
                                showSMSPop();
                                break;
                            }
                        }
                    }
                    searchTeamName = "";
                    searchTeamID = "";
                    searchTeamLogo = "";
                    if (tag.equals("createMatch")) {
                        initDialog("比赛创建中...", dialogView);
                    } else {
                        initDialog("比赛修改中...", dialogView);
                    }
                    createMatchMethod();

                } else {
                    // Types 1 and 2 also need an opponent, checked in the order opponent, place,
                    // match time, sign-up end, and the first empty one stops the submit with its
                    // message.
                    if (searchTeamName == null || searchTeamName.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛对手");
                        break;
                    } else if (searchTeamAddress == null || searchTeamAddress.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛地点");
                        break;
                    } else if (matchTime == null || matchTime.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛日期");
                        break;
                    } else if (signUpEndTime == null || signUpEndTime.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛报名截止日期");
                        break;
                    } else {//验证通过
                        if (sendSms) {//发送短信
                            if (smsCount < smsList.size()) {//短信剩余条数不足
                                showSMSPop();
                                break;
                            }
                        }
                    }
                    if (tag.equals("createMatch")) {
                        initDialog("比赛创建中...", dialogView);
                    } else {
                        initDialog("比赛修改中...", dialogView);
                    }
                    createMatchMethod();
                }
                break;
        }
    }

    /**
     * Expenses: an empty field becomes "0". The value is parsed as a double and cast to int, so
     * "50.0" is sent as 50 and "12.5" as 12; text that is not a number throws.
     */
    private void createMatchMethod() {
        requestBean = new CreateMatchRequestBean();
        // Built on every submit whether or not sendSms is on, so the request always lists every
        // unchosen player.
        noMsgList = getNoSMSList();
        String remark = etRemark.getText().toString().trim();
        if (!etExpenses.getText().toString().equals("") && !etExpenses.getText().toString().isEmpty()) {
            expend = etExpenses.getText().toString().trim();
        } else {
            expend = "0";
        }
        if (tag.equals("createMatch")) {
            // Create mode sends the search fields (searchTeamCityID, searchTeamID,
            // searchTeamLogo); both modes' replies go to sendHandler.
            requestBean.initData("addmatch210", memberID, matchTime, signUpEndTime, searchTeamAddress, searchTeamName,
                    tagName, memberID, teamID, remark, type, searchTeamCityID, searchTeamID, searchTeamLogo, noMsgList, (int) Double.parseDouble(expend), matchNum, clothesColor);
            HttpHelper.requestServer(this, sendHandler, requestBean, CreateMatchResponseBean.class);
        } else {
            // Update sends fieldId and the visiting team id and logo, taken from the original
            // match or a new field or opponent pick, instead of the search fields create uses.
            requestBean.updateMatch("updatematch210", memberID, matchId, matchTime, signUpEndTime, searchTeamAddress, searchTeamName, tagName, memberID, teamID, remark, type, fieldId, visitTeamId, visitTeamLogo, (int) Double.parseDouble(expend), matchNum, clothesColor, noMsgList );
            HttpHelper.requestServer(this, sendHandler, requestBean, CreateMatchResponseBean.class);
        }
    }

    /**
     * Handles the create or update reply. The progress dialog from initDialog is dismissed first
     * whatever the outcome, and isValid "1" means success.
     */
    Handler sendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16://创建比赛
                    dialogView.dismiss();//隐藏
                    createMatchResponseBean = (CreateMatchResponseBean) msg.obj;
                    if (createMatchResponseBean.getBody().getIsValid().equals("1")) {//创建成功
                        // Create success keeps the new match id and passes ReturnInfo to
                        // showToastDialog, which chooses between the points dialog and going
                        // straight to sign-up.
                        if (tag.equals("createMatch")) {
                            createMatchId = createMatchResponseBean.getBody().getMatchId();
                            ReturnInfo returnInfo = createMatchResponseBean.getBody().getReturnInfo();
                            showToastDialog(returnInfo);
                        } else {
                            ToastUtils.showShort(CreateMatchActivity.this, "修改成功");
                            finish();
                            // Runs after finish(), which only schedules closing the screen, so
                            // this assignment still happens.
                            MatchUnConfirmActivity.isRefresh = false;
                        }
                    } else {
                        ToastUtils.showShort(CreateMatchActivity.this, "创建比赛失败");
                    }
                    break;
            }
        }
    };

    private void showSMSPop() {
        //设置背景色
        makeWindowDark();
        //加载视图
        View view = LayoutInflater.from(this).inflate(R.layout.pop_sms, null);
        int screenWidth = getScreenWidth();
        // Popup three quarters of the screen width, for example 810 px on a 1080 px screen. Any
        // dismissal restores the dimmed window through the listener set below.
        final PopupWindow popupWindow = new PopupWindow(view, screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //获取焦点
        popupWindow.setFocusable(true);
        //点击外面-消失
        popupWindow.setOutsideTouchable(true);
        //重置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_buy = (TextView) view.findViewById(R.id.tv_buy);

        // Cancel turns SMS off, so the next submit skips the quota check and sends without the
        // notice.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSms.setImageResource(R.mipmap.send_message_normal);
                tvSms.setTextColor(getResources().getColor(R.color.black_overlay));
                sendSms = false;
                popupWindow.dismiss();
            }
        });
        // sendSms stays on here, so the next submit checks the quota again using the smsCount
        // fetched in onCreate.
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CreateMatchActivity.this, SMSDetailActivity.class));
                popupWindow.dismiss();
            }
        });
        //添加监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                makeWindowLight();
            }
        });
        //居中显示
        popupWindow.showAtLocation(llCreateMatch, Gravity.CENTER, 0, 0);
    }

    /**
     * A null ReturnInfo shows nothing and leaves this screen open. With both multipliers 0 the
     * sign-up screen opens at once; otherwise the points dialog shows and the 3-second timer opens
     * the same screen after dismissing it.
     */
    private void showToastDialog(ReturnInfo returnInfo) {
        if (returnInfo != null) {
            String title = returnInfo.getInfoMsg().getTitle();
            int groupBei = returnInfo.getInfoMsg().getTeamPoint();//球队积分倍数
            int playerBei = returnInfo.getInfoMsg().getAccountPoint();//个人积分倍数
            String content = returnInfo.getInfoMsg().getMsg();
            if (groupBei == 0 && playerBei == 0) {//倍数为0，不需要显示
                Intent intent = new Intent(this, NewMatchSignUpActivity.class);
                intent.putExtra("userRole", userRole);
                intent.putExtra("matchID", createMatchId);
                startActivity(intent);
                finish();
            } else {
                toastDialog = new ToastDialog(this, R.style.MyDialogStyle, title, groupBei, playerBei, content);
                displayDialog(toastDialog);
                time.start();
            }
        }
    }

    /**
     * 获取未选中的短信id
     *
     * @return
     */
    private String getNoSMSList() {
        // Comma-joins the ids of unchosen players; for example, unchosen ids 12 and 34 give
        // "12,34". The result is empty when all are chosen.
        noMsgList = "";
        for (int i = 0; i < playerList.size(); i++) {
            if (playerList.get(i).getIsChoose() == 0) {//未选中
                if (noMsgList != null && !noMsgList.equals("")) {
                    noMsgList = noMsgList + "," + playerList.get(i).getUserID();
                } else {
                    noMsgList = noMsgList + playerList.get(i).getUserID();
                }
            }
        }
        return noMsgList;
    }

    /**
     * 获取选中的短信id
     *
     * @return
     */
    private List getSMSList() {
        // Ids of the chosen players; only the list's size is used, for the quota check.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < playerList.size(); i++) {
            if (playerList.get(i).getIsChoose() == 1) {//选中
                list.add(playerList.get(i).getUserID());
            }
        }
        return list;
    }

    //选择人制
    private void dialogShow() {
        // Bottom dialog with a PickView over mList: matchType follows the live pick and Sure
        // converts it to matchNum.
        final View view = LayoutInflater.from(this).inflate(R.layout.select_player_info, null);
        final TextView mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        final TextView mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
        PickView pickView = (PickView) view.findViewById(R.id.privence);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        final Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);//动画
        dialog.setCanceledOnTouchOutside(true);
        mTvCancel.setAlpha(0.85f);
        mTvSure.setAlpha(0.85f);
        dialog.show();
        pickView.setData(mList);
        // An empty matchType selects index 0; otherwise the entry equal to matchType is selected,
        // and none is selected if nothing matches.
        for (int i = 0; i < mList.size(); i++) {
            if (matchType.equals("")) {
                pickView.setSelected(0);
            } else {
                if (mList.get(i).equals(matchType)) {
                    pickView.setSelected(i);
                }
            }
        }
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Full screen width.
        lp.width = (dm.widthPixels) / 1;
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);

        // matchType updates as the picker moves, before Sure is pressed; Cancel only closes the
        // dialog.
        pickView.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                matchType = text;
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no pick yet the first option, "5人制", is used, giving matchNum "5".
                if (matchType.equals("")) {
                    matchType = mList.get(0);
                }
                if (matchType.equals("5人制")) {
                    matchNum = "5";
                } else if (matchType.equals("7人制")) {
                    matchNum = "7";
                } else if (matchType.equals("8人制")) {
                    matchNum = "8";
                } else if (matchType.equals("9人制")) {
                    matchNum = "9";
                } else if (matchType.equals("11人制")) {
                    matchNum = "11";
                } else if (matchType.equals("其他")) {
                    matchNum = "0";
                } else {
                    matchNum = "-1";
                }
                tvPersonNum.setText(matchType);
                dialog.dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored.
        if (data != null) {
            // Cases are chosen by resultCode, whose values line up with the request codes used in
            // onViewClicked.
            switch (resultCode) {
                case 0://选择比赛对手
                    //获取封装的数据
                    searchTeamName = data.getStringExtra("resultTeamName");
                    searchTeamID = data.getStringExtra("resultTeamID");
                    searchTeamLogo = data.getStringExtra("resultTeamLogo");
                    // An id marks a listed team, which gets its logo and the tick; a name without
                    // an id gets the default logo and no tick.
                    if (searchTeamID != null && !searchTeamID.equals("")) {
                        ivTruePlayer.setVisibility(View.VISIBLE);
                        ImageUtils.displayTeamLogoImage(searchTeamLogo, ivOpponentLogo);
                    } else {
                        ivOpponentLogo.setImageResource(R.drawable.ic_defult_team_logo);
                        ivTruePlayer.setVisibility(View.GONE);
                    }
                    tvOpponentName.setText(searchTeamName);
                    ivOpponentLogo.setBackground(null);
                    // Copied so that update mode sends the newly picked opponent.
                    visitTeamId = searchTeamID;
                    visitTeamLogo = searchTeamLogo;
                    break;
                case 1://选择地址
                    searchTeamAddress = data.getStringExtra("resultAddressName");
                    searchTeamCityID = data.getStringExtra("resultAddressID");
                    // fieldId is updated too, so update mode sends the newly picked field.
                    fieldId = searchTeamCityID;
                    if (searchTeamCityID != null && !searchTeamCityID.equals("")) {//有id
                        ivTrueAddress.setVisibility(View.VISIBLE);
                    } else {//无ID
                        ivTrueAddress.setVisibility(View.GONE);
                    }
                    tvMatchAddress.setText(searchTeamAddress);
                    break;
                case 2://选择开赛时间
                    // Date and time are joined with a space, which differenceTime parses with
                    // "yyyy-MM-dd HH:mm".
                    matchTime = data.getStringExtra("date") + " " + data.getStringExtra("time");
                    // With no sign-up end yet, the same value also fills it. Otherwise a sign-up
                    // end later than the new match time refuses it: the label keeps its old text,
                    // although matchTime already holds the new value.
                    if (signUpEndTime == null || signUpEndTime.equals("")) {
                        signUpEndTime = data.getStringExtra("date") + " " + data.getStringExtra("time");
                        tvSignUpEnd.setText(signUpEndTime);
                        tvMatchTime.setText(matchTime);
                    } else {
                        differenceTime(matchTime, signUpEndTime);
                        if (!isEnd) {
                            ToastUtils.showShort(this, "比赛时间不能小于报名时间");
                        } else {
                            tvMatchTime.setText(matchTime);
                        }
                    }
                    break;
                case 3://选择报名截止时间
                    // The field takes the new value before the check; if it is refused only the
                    // label stays unchanged, and submit re-reads the label.
                    signUpEndTime = data.getStringExtra("date") + " " + data.getStringExtra("time");
                    if (matchTime == null || matchTime.equals("")) {
                        tvSignUpEnd.setText(signUpEndTime);
                    } else {
                        differenceTime(matchTime, signUpEndTime);
                        if (!isEnd) {
                            ToastUtils.showShort(this, "报名时间不能超过比赛时间");
                        } else {
                            tvSignUpEnd.setText(signUpEndTime);
                        }
                    }
                    break;
            }
        }
    }

    //报名截止时间是否不晚于比赛时间
    private boolean isEnd = false;

    /**
     * Sets isEnd true when the sign-up end is not after the match start, equal times included. For
     * example, a match at 18:00 with a sign-up end at 19:00 the same day gives false and the pick
     * is refused. A parse failure is swallowed and isEnd keeps its previous value.
     */
    private void differenceTime(String matchBeginTime, String matchEndTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            //开始时间
            Date begin = df.parse(matchBeginTime);
            //结束时间
            Date end = df.parse(matchEndTime);
            if (end.getTime() > begin.getTime()) {
                isEnd = false;
            } else {
                isEnd = true;
            }
        } catch (Exception e) {
        }
    }

    //倒计时
    class TimeCount extends CountDownTimer {

        /**
         * Built once in init with 3000 ms total and 1000 ms ticks; only onFinish does any work.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // toastDialog is set by showToastDialog just before it starts this timer, so it is
            // non-null here.
            toastDialog.dismiss();
            Intent intent = new Intent(CreateMatchActivity.this, NewMatchSignUpActivity.class);
            intent.putExtra("userRole", userRole);
            intent.putExtra("matchID", createMatchId);
            startActivity(intent);
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
