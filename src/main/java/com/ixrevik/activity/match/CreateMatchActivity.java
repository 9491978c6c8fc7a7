/*
 * Runs one screen that either creates a new team match or edits an existing one, chosen by the
 * "tag" extra: "creatMatch" means create, and any other value means editing the serialized match
 * passed as "data". onCreate fills the form from saved habits (create) or from the match (edit),
 * then requests the squad list; that reply marks who is chosen, and dealData redraws the grid and
 * counters. Opponent, address and both times come back from child screens through
 * onActivityResult, the headcount comes from a bottom picker dialog, and the colour comes from
 * three swatches or a free-text box. The submit button validates the form and creatMatchMethod
 * sends it. sendHandler then shows a points dialog with a timed hand-off, goes straight to the
 * success screen, or closes.
 */
package com.ixrevik.activity.match;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.TeamPlayersAdapter;
import com.ixrevik.bean.CreatMatchRequestBean;
import com.ixrevik.bean.CreatMatchResponseBean;
import com.ixrevik.bean.GetTeamPlayerListResponseBean;
import com.ixrevik.bean.MatchDetailsResponseBean;
import com.ixrevik.bean.ReturnInfo;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.bean.UserHabitBean;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.dialog.ToastDialog;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.MatchType;
import com.ixrevik.utils.PickView;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.MyGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener: onClick dispatches on view id for every view that initView
 * registers with this activity.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class CreateMatchActivity extends BaseActivity implements View.OnClickListener {
    private TextView friendMatchView, officalMatchView, interalTrainView, chooseMatchPlayerView;

    private ImageView imageLine1, imageLine2, imageLine3;
    private FrameLayout backLayout;
    private LinearLayout chooseMatchPlayerLayout, chooseMatchAddressLayout, chooseMatchDateLayout, chooseMatchEndDateLayout;
    private LinearLayout chooseMatchPersonLayout;
    private TextView chooseMatchPersonNumberView;
    private TextView chooseMatchAddressView;
    private TextView chooseMatchDateView;
    private TextView chooseMatchEndDateView;
    private TextView creatMatchView;
    private TextView mTvTitle;
    /**
     * type holds "1", "2" or "3" and is sent with the request; tagName holds the matching tab
     * label. Both are set together by the tab clicks, setValue and onCreate.
     */
    private String type, tagName;
    private RelativeLayout sendMessageLayout;
    private LinearLayout checkSendMessageLayout;
    private LinearLayout messageNoticeLayout;
    /**
     * Tracks whether the notification panel is expanded; the rl_send_message click toggles it
     * together with the arrow icon.
     */
    private boolean isShow = false;
    private GetTeamPlayerListResponseBean responseBean;
    /**
     * The same list instance is handed to TeamPlayersAdapter, so choice flags changed in place
     * show up after notifyDataSetChanged. The squad handler appends to it rather than replacing
     * it.
     */
    private List<GetTeamPlayerListResponseBean.PlayerList> playerLists = new ArrayList<>();
    /**
     * Rebuilt by dealData on every refresh from the players whose choose flag is 1; only its size
     * is read, for the counter.
     */
    private List<GetTeamPlayerListResponseBean.PlayerList> checkedPlayerLists = new ArrayList<>();
    private LinearLayout allSelectLayout;
    private TextView allSelectView;
    private ImageView allSelectImageView;
    private LinearLayout noSelectLayout;
    private TextView noSelectView;
    private ImageView noSelectImageView;
    private TextView checkedPlayerCountView;
    private MyGridView playerGridView;
    private TeamPlayersAdapter playersAdapter;
    /**
     * isAllSelect is recomputed by dealData, while isNotSelect changes only on taps of the invert
     * control and drives that control's icon.
     */
    private boolean isAllSelect = true;
    private boolean isNotSelect = false;
    private String searchTeamID;
    private String matchId;
    private String visitTeamId;
    private String checkPlayerCount;
    private String searchTeamLogo;
    private String searchTeamName;
    private String searchTeamAddress;
    /**
     * Holds the field id from the address picker or a habit; the create request sends it where the
     * update request sends fieldId.
     */
    private String searchTeamCityID;
    private String matchDate;
    private String matchEndDate;
    private String remark;
    private String tag;
    private String memberID;
    private String teamID;
    /**
     * Comma-separated user ids of unchosen players, rebuilt by getNomsgList just before each
     * request.
     */
    private String nomsgList;
    private String expend;
    private CreatMatchRequestBean requestBean;
    private CreatMatchResponseBean creatMatchResponseBean;
    private Dialog dialog;
    private List<String> mList;
    private EditText matchRemarkEditText;
    private EditText matchExpendEditText;
    /**
     * Receives the saved per-type defaults requested by getUserHabit, handling only what 16. Each
     * HabitMatch is sorted into one of three fields by its type 1, 2 or 3; a later entry of the
     * same type replaces an earlier one, and other types are ignored. The type-1 defaults are
     * applied at once because a new match opens on type 1, while the other two wait for their tab
     * clicks.
     */
    Handler habitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    UserHabitBean responseBean = (UserHabitBean) msg.obj;
                    if (responseBean.getHeader().getRspCode() == 0) {
                        for (int i = 0; i < responseBean.getBody().getUserHabit().getHabitMatch().size(); i++) {
                            if (responseBean.getBody().getUserHabit().getHabitMatch().get(i).getType() == 1) {
                                haditMatchTypeOne = responseBean.getBody().getUserHabit().getHabitMatch().get(i);
                            } else if (responseBean.getBody().getUserHabit().getHabitMatch().get(i).getType() == 2) {
                                haditMatchTypeTwo = responseBean.getBody().getUserHabit().getHabitMatch().get(i);
                            } else if (responseBean.getBody().getUserHabit().getHabitMatch().get(i).getType() == 3) {
                                haditMatchTypeThree = responseBean.getBody().getUserHabit().getHabitMatch().get(i);
                            }
                        }
                        setMatchTypeOneHabit(haditMatchTypeOne);
                    }
                    break;
            }
        }
    };
    /**
     * Null until habitHandler fills them, and they stay null for a type with no saved habit. In
     * that case setMatchTypeOneHabit leaves the form as it is.
     */
    private UserHabitBean.HabitMatch haditMatchTypeOne;
    private UserHabitBean.HabitMatch haditMatchTypeTwo;
    private UserHabitBean.HabitMatch haditMatchTypeThree;
    private HashMap<String, String> matchList;
    /**
     * Replaced by the intent's match in edit mode and only read on that path.
     */
    private MatchDetailsResponseBean.Match data = new MatchDetailsResponseBean.Match();
    private String Service = "addmatch210";
    private String creatMatchId;
    private String visitTeamLogo;
    /**
     * Headcount code sent with the request: "5", "7", "8", "9" or "11" for those sizes, "0" for
     * the last picker entry and "-1" when nothing is picked. The picker dialog, habits and the
     * edited match write it.
     */
    private String matchNum = "-1";
    private String fieldId;

    private String matchType = "";//比赛人制
    private String clothesColor = "";//球队队服颜色
    /**
     * A 3-second countdown created in onCreate and started only after a points dialog is shown.
     */
    private CreateMatchActivity.TimeCount time;
    private ToastDialog toastDialog;
    private DialogView dialogView;
    private LinearLayout matchExpendLayout;
    private TextView mTvWhite, mTvRed, mTvBlue;
    private EditText mEtTeamColthesColor;
    private ImageView mIvTruePlayer, mIvTrueAddress, mIvOrientation;
    private LinearLayout mLlCreatMatch;

    /**
     * Sets up the form in one of two modes. The create path requests habits and the plain squad
     * list. The edit path copies the match's ids and values into fields before requesting the
     * squad with sign-up state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_match_layout);
        initView();
        Intent intent = getIntent();
        // Every launcher must supply this extra, since tag.equals is called on it here and in most
        // handlers.
        tag = intent.getStringExtra("tag");
        setTitleValue();
        matchList = new HashMap<>();
        // The order of these entries gives the picker indices; dialogShow and its confirm button
        // map entries back to matchNum by their text.
        mList = new ArrayList<>();
        mList.add("5人制");
        mList.add("7人制");
        mList.add("8人制");
        mList.add("9人制");
        mList.add("11人制");
        mList.add("其他");
        memberID = DataHelper.getMemberId(this);
        teamID = DataHelper.getTeamId(this);
        // 3000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish matters.
        time = new TimeCount(3000, 1000);
        dialogView = new DialogView(this);
        setEditTextScroll();
        // Edit mode needs a Match under "data"; the expense row is hidden when that match's
        // isConfirm is 1.
        if (!tag.equals("creatMatch")) {
            data = (MatchDetailsResponseBean.Match) intent.getSerializableExtra("data");
            if (data.getIsConfirm() == 1) {
                matchExpendLayout.setVisibility(View.GONE);
            } else {
                matchExpendLayout.setVisibility(View.VISIBLE);
            }
            // Edit mode keeps the server-side ids (match, field, visiting team). They are sent
            // by updateMatch and follow any opponent or address chosen on this screen.
            Service = "updatematch210";
            matchId = data.getID();
            fieldId = data.getFieldId();
            visitTeamId = data.getVisitTeamId();
            visitTeamLogo = data.getVisitTeamLogo();
            // matchNum must be set before setValue, because setDefaultValue turns it into the
            // headcount label.
            matchNum = data.getPlayerType();
            setValue(data);
            // These tagName branches repeat what setValue has just set; type 1 keeps setValue's
            // label.
            type = data.getType() + "";
            if (type.equals("2")) {
                tagName = "正式比赛";
            } else if (type.equals("3")) {
                tagName = "队内训练";
            }
            // getTeamPlayerList sends matchId in edit mode, so this request must come after
            // matchId is assigned above.
            getTeamPlayerList("getteamplayerlistwithsignup");
        } else {
            matchExpendLayout.setVisibility(View.VISIBLE);
            tagName = "友谊赛";
            type = "1";
            // The two requests report to different handlers and change different views: habits go
            // to habitHandler, players go to handler.
            getUserHabit();
            getTeamPlayerList("getteamplayerlist");
        }
    }

    private void getUserHabit() {
        TeamIndexRequestBean requestBean = new TeamIndexRequestBean();
        requestBean.initData("getuserhabit", teamID, memberID);
        HttpHelper.requestServer(this, habitHandler, requestBean, UserHabitBean.class);
    }

    /**
     * Clears only the headcount, address and expense texts; the opponent, dates, remark and colour
     * box are left alone.
     */
    private void reSetView() {
        chooseMatchPersonNumberView.setText("");
        chooseMatchAddressView.setText("");
        matchExpendEditText.setText("");
    }

    /**
     * Applies whichever HabitMatch is passed; the tab clicks pass the type 2 and 3 habits as well.
     * A null argument changes nothing. searchTeamAddress and searchTeamCityID take the habit's
     * values, so a submit without re-picking still sends the habit's field id.
     */
    private void setMatchTypeOneHabit(UserHabitBean.HabitMatch matchTypeOne) {
        if (matchTypeOne != null) {
            reSetView();
            // The text comes from MatchType.getPlayerType, while matchNum stores the raw code as a
            // string; a habit of 7, for example, stores "7".
            chooseMatchPersonNumberView.setText(new MatchType().getPlayerType(matchTypeOne.getPlayerType()));
            matchNum = matchTypeOne.getPlayerType() + "";
            chooseMatchAddressView.setText(matchTypeOne.getAddress());
            if (matchTypeOne.getFieldId() != null && !matchTypeOne.getFieldId().equals("")) {
                mIvTrueAddress.setVisibility(View.VISIBLE);
            } else {
                mIvTrueAddress.setVisibility(View.GONE);
            }
            searchTeamAddress = matchTypeOne.getAddress();
            searchTeamCityID = matchTypeOne.getFieldId();
            matchExpendEditText.setText(matchTypeOne.getMatchExp());
            expend = matchTypeOne.getMatchExp();
            // Swatches are reset first so at most one shows as selected. A colour that matches
            // none of the three preset labels goes into the free-text box instead.
            setDefalutTeamClothesColor();
            if (matchTypeOne.getMatchColor() != null && !matchTypeOne.getMatchColor().equals("")) {
                //判读球队球衣颜色
                if (matchTypeOne.getMatchColor().equals("白色")) {
                    mTvWhite.setBackground(getResources().getDrawable(R.mipmap.white_selected));
                } else if (matchTypeOne.getMatchColor().equals("红色")) {
                    mTvRed.setBackground(getResources().getDrawable(R.mipmap.red_selected));
                } else if (matchTypeOne.getMatchColor().equals("蓝色")) {
                    mTvBlue.setBackground(getResources().getDrawable(R.mipmap.blue_selected));
                } else {
                    mEtTeamColthesColor.setText(matchTypeOne.getMatchColor());
                }
                clothesColor = matchTypeOne.getMatchColor();
            } else {
                mEtTeamColthesColor.setText("");
                clothesColor = "";
            }
        }
    }

    /**
     * The header and the submit button both show the create or update label, chosen by the same
     * tag test as onCreate.
     */
    private void setTitleValue() {
        if (!tag.equals("creatMatch")) {
            mTvTitle.setText("更新比赛");
            creatMatchView.setText("更新比赛");
        } else {
            mTvTitle.setText("发起比赛");
            creatMatchView.setText("发起比赛");
        }
    }

    /**
     * Mirrors the tab clicks for the match's type but fills fields from the match instead of a
     * habit; any type other than 1, 2 or 3 leaves the tabs and fields untouched. setDefaultColor
     * hides the opponent row, so types 1 and 2 show it again after that call and type 3 keeps it
     * hidden.
     */
    private void setValue(MatchDetailsResponseBean.Match data) {
        if (data.getType() == 1) {
            tagName = "友谊赛";
            type = "1";
            setDefaultColor();
            setDefaultValue(data);
            setClothesColor(data);
            friendMatchView.setTextColor(getResources().getColor(R.color.header_backcolor));
            imageLine1.setVisibility(View.VISIBLE);
            chooseMatchPlayerLayout.setVisibility(View.VISIBLE);
        } else if (data.getType() == 2) {
            tagName = "正式比赛";
            type = "2";
            setDefaultValue(data);
            setDefaultColor();
            setClothesColor(data);
            officalMatchView.setTextColor(getResources().getColor(R.color.header_backcolor));
            imageLine2.setVisibility(View.VISIBLE);
            chooseMatchPlayerLayout.setVisibility(View.VISIBLE);
        } else if (data.getType() == 3) {
            tagName = "队内训练";
            type = "3";
            setDefaultColor();
            setDefaultValue(data);
            setClothesColor(data);
            interalTrainView.setTextColor(getResources().getColor(R.color.header_backcolor));
            imageLine3.setVisibility(View.VISIBLE);
            chooseMatchPlayerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the match's colour into clothesColor even when it is empty or null. Only a non-empty
     * value changes a swatch or the text box, and the swatches are not reset here first.
     */
    private void setClothesColor(MatchDetailsResponseBean.Match data) {
        clothesColor = data.getMatchColor();
        if (clothesColor != null && !clothesColor.equals("")) {
            //判读球队球衣颜色
            if (data.getMatchColor().equals("白色")) {
                mTvWhite.setBackground(getResources().getDrawable(R.mipmap.white_selected));
            } else if (data.getMatchColor().equals("蓝色")) {
                mTvBlue.setBackground(getResources().getDrawable(R.mipmap.blue_selected));
            } else if (data.getMatchColor().equals("红色")) {
                mTvRed.setBackground(getResources().getDrawable(R.mipmap.red_selected));
            } else {
                mEtTeamColthesColor.setText(data.getMatchColor());
            }
        }
    }

    /**
     * Fills the form from a stored match. The tick icons show only for non-empty visiting team and
     * field ids. Each time has its "T" separator replaced by a space before
     * CalculationTime.delSecondTime formats it. An expense of 0 leaves the box empty.
     */
    private void setDefaultValue(MatchDetailsResponseBean.Match data) {
        if (data.getVisitTeamId() != null && !data.getVisitTeamId().equals("")) {
            mIvTruePlayer.setVisibility(View.VISIBLE);
        } else {
            mIvTruePlayer.setVisibility(View.GONE);
        }
        if (data.getFieldId() != null && !data.getFieldId().equals("")) {
            mIvTrueAddress.setVisibility(View.VISIBLE);
        } else {
            mIvTrueAddress.setVisibility(View.GONE);
        }
        chooseMatchPlayerView.setText(data.getVisitTeamName());
        chooseMatchAddressView.setText(data.getAddress());
        chooseMatchDateView.setText(new CalculationTime().delSecondTime(data.getMatchTime().replace("T", " ")));
        chooseMatchEndDateView.setText(new CalculationTime().delSecondTime(data.getDeadlineTime().replace("T", " ")));
        if (data.getMatchExp() != 0) {
            matchExpendEditText.setText(String.valueOf(data.getMatchExp()));
        }
        // Reads matchNum, so callers set it first; a code outside -1, 0, 5, 7, 8, 9 and 11 keeps
        // the previous matchType. For example, "9" gives the 9-player label, which dialogShow
        // later uses to preselect index 3.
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
        chooseMatchPersonNumberView.setText(matchType);
        matchRemarkEditText.setText(data.getRemark());
    }

    /**
     * 请求点名单列表
     *
     * @param serverName
     */
    private void getTeamPlayerList(String serverName) {
        // Edit mode sends matchId with the service name so the reply's players carry the sign-up
        // flag the handler reads; create mode sends only the team.
        TeamIndexRequestBean requestBean = new TeamIndexRequestBean();
        if (!tag.equals("creatMatch")) {
            requestBean.getTeamPlayerData(serverName, teamID, matchId);
        } else {
            requestBean.initPlayerData(serverName, teamID);
        }
        HttpHelper.requestServer(this, handler, requestBean, GetTeamPlayerListResponseBean.class);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 回去点名单数据成功后做处理
     */
    Handler handler = new Handler() {
        // Handles the squad list (what 16 only). Players are appended to playerLists, then every
        // choose flag is set. In edit mode the flag copies the sign-up flag (1 means chosen,
        // anything else 0); in create mode everyone starts chosen. dealData then builds or
        // refreshes the grid.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    responseBean = (GetTeamPlayerListResponseBean) msg.obj;
                    playerLists.addAll(responseBean.getBody().getPlayerList());
                    if (!tag.equals("creatMatch")) {
                        for (int i = 0; i < playerLists.size(); i++) {
                            if (playerLists.get(i).getIsSignUp() == 1) {
                                playerLists.get(i).setIsChoose(1);
                            } else {
                                playerLists.get(i).setIsChoose(0);
                            }
                        }
                    } else {
                        for (int j = 0; j < playerLists.size(); j++) {
                            playerLists.get(j).setIsChoose(1);
                        }
                    }
                    dealData(playerLists);
                    break;
            }
        }
    };

    /**
     * 对点名单数据进行操作
     *
     * @param list
     */
    private void dealData(List<GetTeamPlayerListResponseBean.PlayerList> list) {
        // Every call site in this class passes playerLists itself, so indexing playerLists with
        // list's index below stays consistent.
        checkedPlayerLists.clear();
        if (playerLists.size() > 0) {
            //实例化适配器
            if (playersAdapter == null) {
                playersAdapter = new TeamPlayersAdapter(this, list);
                playerGridView.setAdapter(playersAdapter);
            } else {
                playersAdapter.notifyDataSetChanged();
            }
        }
        // isAllSelect becomes false at the first unchosen player and true otherwise; with an empty
        // list the loop does not run and the previous value stays.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsChoose() == 0) {
                isAllSelect = false;
                break;
            } else {
                isAllSelect = true;
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsChoose() == 1) {
                checkedPlayerLists.add(playerLists.get(i));
            }
        }
        // For example, 3 chosen players out of 5 show "3/5".
        checkPlayerCount = String.valueOf(checkedPlayerLists.size());
        checkedPlayerCountView.setText(checkPlayerCount + "/" + list.size());
        if (isAllSelect) {
            allSelectImageView.setImageResource(R.mipmap.send_message_checked);
            allSelectView.setTextColor(getResources().getColor(R.color.header_backcolor));
        } else {
            allSelectImageView.setImageResource(R.mipmap.send_message_normal);
            allSelectView.setTextColor(getResources().getColor(R.color.black_overlay));
        }
        // isNotSelect is not recomputed here; only the invert control changes it, so single-player
        // taps leave its icon as it was.
        if (isNotSelect) {
            noSelectImageView.setImageResource(R.mipmap.send_message_checked);
            noSelectView.setTextColor(getResources().getColor(R.color.header_backcolor));
        } else {
            noSelectImageView.setImageResource(R.mipmap.send_message_normal);
            noSelectView.setTextColor(getResources().getColor(R.color.black_overlay));
        }
    }

    /**
     * 防止edittext与scrollview有冲突
     */
    private void setEditTextScroll() {
        // Asks the ancestors not to intercept while a finger is on the remark box and lets them
        // intercept again on ACTION_UP. As a result, dragging inside the box moves its own text.
        // Returning false leaves the event to the EditText's normal handling.
        matchRemarkEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Binds every view and registers the click listeners; onCreate calls it straight after
     * setContentView because everything that follows touches these views.
     */
    private void initView() {
        mLlCreatMatch = (LinearLayout) findViewById(R.id.ll_creat_match_layout);
        // Touching the background gives the root layout focus, which pulls focus out of the edit
        // texts, the custom colour box among them; returning false lets the touch carry on.
        mLlCreatMatch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mLlCreatMatch.setFocusable(true);
                mLlCreatMatch.setFocusableInTouchMode(true);
                mLlCreatMatch.requestFocus();
                return false;
            }
        });
        backLayout = (FrameLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_tittle);
        friendMatchView = (TextView) findViewById(R.id.tv_friend_match);
        friendMatchView.setOnClickListener(this);
        officalMatchView = (TextView) findViewById(R.id.tv_official_match);
        officalMatchView.setOnClickListener(this);
        interalTrainView = (TextView) findViewById(R.id.tv_internal_train);
        interalTrainView.setOnClickListener(this);
        imageLine1 = (ImageView) findViewById(R.id.iv_bottom_line);
        imageLine2 = (ImageView) findViewById(R.id.iv_bottom_line2);
        imageLine3 = (ImageView) findViewById(R.id.iv_bottom_line3);
        chooseMatchPlayerLayout = (LinearLayout) findViewById(R.id.ll_choose_match_player);
        chooseMatchPersonLayout = (LinearLayout) findViewById(R.id.ll_match_person_number_layout);
        chooseMatchAddressLayout = (LinearLayout) findViewById(R.id.ll_choose_match_address);
        chooseMatchDateLayout = (LinearLayout) findViewById(R.id.ll_choose_match_date);
        chooseMatchEndDateLayout = (LinearLayout) findViewById(R.id.ll_choose_match_end_date);
        matchExpendEditText = (EditText) findViewById(R.id.et_match_pay);
        matchExpendLayout = (LinearLayout) findViewById(R.id.ll_match_expend);
        matchRemarkEditText = (EditText) findViewById(R.id.et_match_remark);

        mIvTruePlayer = (ImageView) findViewById(R.id.iv_true_player);
        mIvTrueAddress = (ImageView) findViewById(R.id.iv_true_address);
        chooseMatchPlayerLayout.setOnClickListener(this);
        chooseMatchPersonLayout.setOnClickListener(this);
        chooseMatchAddressLayout.setOnClickListener(this);
        chooseMatchDateLayout.setOnClickListener(this);
        chooseMatchEndDateLayout.setOnClickListener(this);
        chooseMatchPlayerView = (TextView) findViewById(R.id.tv_choose_match_player);
        chooseMatchPersonNumberView = (TextView) findViewById(R.id.tv_match_person_number);
        chooseMatchAddressView = (TextView) findViewById(R.id.tv_choose_match_address);
        chooseMatchDateView = (TextView) findViewById(R.id.tv_choose_match_date);
        chooseMatchEndDateView = (TextView) findViewById(R.id.tv_choose_match_end_date);

        mTvWhite = (TextView) findViewById(R.id.tv_team_clothes_color_white);
        mTvRed = (TextView) findViewById(R.id.tv_team_clothes_color_red);
        mTvBlue = (TextView) findViewById(R.id.tv_team_clothes_color_blue);
        mEtTeamColthesColor = (EditText) findViewById(R.id.et_team_clothes_color);
        // Focusing the free-text colour box deselects all swatches and clears clothesColor; typed
        // text is only read into clothesColor on submit.
        mEtTeamColthesColor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setDefalutTeamClothesColor();
                    clothesColor = "";
                }
            }
        });
        mTvWhite.setOnClickListener(this);
        mTvRed.setOnClickListener(this);
        mTvBlue.setOnClickListener(this);
        sendMessageLayout = (RelativeLayout) findViewById(R.id.rl_send_message);
        sendMessageLayout.setOnClickListener(this);
        checkSendMessageLayout = (LinearLayout) findViewById(R.id.check_send_message_layout);
        messageNoticeLayout = (LinearLayout) findViewById(R.id.ll_send_message_layout);
        allSelectLayout = (LinearLayout) findViewById(R.id.ll_all_select);
        allSelectLayout.setOnClickListener(this);
        allSelectView = (TextView) findViewById(R.id.tv_all_select);
        allSelectImageView = (ImageView) findViewById(R.id.iv_all_select);
        noSelectLayout = (LinearLayout) findViewById(R.id.ll_not_select);
        noSelectLayout.setOnClickListener(this);
        mIvOrientation = (ImageView) findViewById(R.id.iv_orientation);
        noSelectView = (TextView) findViewById(R.id.tv_not_select);
        noSelectImageView = (ImageView) findViewById(R.id.iv_not_select);
        checkedPlayerCountView = (TextView) findViewById(R.id.tv_checked_player_count);

        //可选队员列表
        playerGridView = (MyGridView) findViewById(R.id.players_gridview);
        // A tap flips one player's choose flag between 0 and 1 and redraws; position matches
        // playerLists because the adapter shows that list.
        playerGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetTeamPlayerListResponseBean.PlayerList bean = playerLists.get(position);
                if (bean.getIsChoose() == 0) {
                    bean.setIsChoose(1);
                } else {
                    bean.setIsChoose(0);
                }
                dealData(playerLists);
            }
        });
        creatMatchView = (TextView) findViewById(R.id.tv_creat_match);
        creatMatchView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Each tab case resets the tab colours and hides the opponent row through
            // setDefaultColor, then highlights its own tab and applies that type's habit. Only
            // types 1 and 2 show the opponent row again.
            case R.id.tv_friend_match:
                tagName = "友谊赛";
                type = "1";
                setDefaultColor();
                friendMatchView.setTextColor(getResources().getColor(R.color.header_backcolor));
                imageLine1.setVisibility(View.VISIBLE);
                chooseMatchPlayerLayout.setVisibility(View.VISIBLE);
                // Each tab passes its own type's habit; a null habit keeps whatever the form
                // already holds.
                setMatchTypeOneHabit(haditMatchTypeOne);
                break;
            case R.id.tv_official_match:
                tagName = "正式比赛";
                type = "2";
                setDefaultColor();
                officalMatchView.setTextColor(getResources().getColor(R.color.header_backcolor));
                imageLine2.setVisibility(View.VISIBLE);
                chooseMatchPlayerLayout.setVisibility(View.VISIBLE);
                setMatchTypeOneHabit(haditMatchTypeTwo);
                break;
            case R.id.tv_internal_train:
                tagName = "队内训练";
                type = "3";
                setDefaultColor();
                interalTrainView.setTextColor(getResources().getColor(R.color.header_backcolor));
                imageLine3.setVisibility(View.VISIBLE);
                setMatchTypeOneHabit(haditMatchTypeThree);
                break;
            // Each picker screen reports back through onActivityResult, which dispatches on the
            // result code the child sets, not on the request codes 0 to 3 used here.
            case R.id.ll_choose_match_player:
                Intent intent = new Intent(this, SearchPlayerActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_choose_match_address:
                Intent intent1 = new Intent(this, SearchAddressActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.ll_choose_match_date:
                Intent timeIntent = new Intent(this, ChooseDateTimeActivity.class);
                // The tag extra tells the picker which time is being chosen; onActivityResult
                // reads the "date" and "time" extras from either reply.
                timeIntent.putExtra("tag", "begin");
                startActivityForResult(timeIntent, 2);
                break;
            case R.id.ll_choose_match_end_date:
                Intent endTimeIntent = new Intent(this, ChooseDateTimeActivity.class);
                endTimeIntent.putExtra("tag", "end");
                startActivityForResult(endTimeIntent, 3);
                break;
            case R.id.ll_match_person_number_layout:
                dialogShow();
                break;
            // Each swatch clears the custom text so the submit step, which prefers non-empty
            // custom text, keeps the swatch colour. It then stores the preset colour label.
            case R.id.tv_team_clothes_color_white:
                setDefalutTeamClothesColor();
                mEtTeamColthesColor.setText("");
                mEtTeamColthesColor.clearFocus();
                mTvWhite.setBackground(getResources().getDrawable(R.mipmap.white_selected));
                clothesColor = "白色";
                break;
            case R.id.tv_team_clothes_color_red:
                setDefalutTeamClothesColor();
                mEtTeamColthesColor.setText("");
                mEtTeamColthesColor.clearFocus();
                mTvRed.setBackground(getResources().getDrawable(R.mipmap.red_selected));
                clothesColor = "红色";
                break;
            case R.id.tv_team_clothes_color_blue:
                setDefalutTeamClothesColor();
                mEtTeamColthesColor.setText("");
                mEtTeamColthesColor.clearFocus();
                mTvBlue.setBackground(getResources().getDrawable(R.mipmap.blue_selected));
                clothesColor = "蓝色";
                break;
            case R.id.rl_send_message:
                if (isShow == true) {
                    checkSendMessageLayout.setVisibility(View.GONE);
                    mIvOrientation.setImageResource(R.mipmap.right);
                    isShow = false;
                } else {
                    checkSendMessageLayout.setVisibility(View.VISIBLE);
                    mIvOrientation.setImageResource(R.mipmap.down);
                    isShow = true;
                }
                break;
            // Turns every player on only when not all are chosen; when all already are, it just
            // redraws, so this control never deselects.
            case R.id.ll_all_select:
                if (isAllSelect == false) {
                    for (int i = 0; i < playerLists.size(); i++) {
                        playerLists.get(i).setIsChoose(1);
                    }
                }
                dealData(playerLists);
                break;
            // Both branches invert every player's flag, so 1,1,0 becomes 0,0,1; they differ only
            // in the isNotSelect value that drives the icon.
            case R.id.ll_not_select:
                if (isNotSelect == false) {
                    for (int i = 0; i < playerLists.size(); i++) {
                        if (playerLists.get(i).getIsChoose() == 0) {
                            playerLists.get(i).setIsChoose(1);
                        } else {
                            playerLists.get(i).setIsChoose(0);
                        }
                    }
                    isNotSelect = true;
                } else {
                    for (int i = 0; i < playerLists.size(); i++) {
                        if (playerLists.get(i).getIsChoose() == 0) {
                            playerLists.get(i).setIsChoose(1);
                        } else {
                            playerLists.get(i).setIsChoose(0);
                        }
                    }
                    isNotSelect = false;
                }
                dealData(playerLists);
                break;
            // Reads the shown texts rather than the picker fields, so what the user sees is what
            // gets validated and sent. A non-empty custom colour overrides any swatch choice.
            case R.id.tv_creat_match:
                searchTeamAddress = chooseMatchAddressView.getText().toString().trim();
                searchTeamName = chooseMatchPlayerView.getText().toString().trim();
                matchDate = chooseMatchDateView.getText().toString().trim();
                matchEndDate = chooseMatchEndDateView.getText().toString().trim();

                if (mEtTeamColthesColor.getText().toString().trim() != null && !mEtTeamColthesColor.getText().toString().trim().equals("")) {
                    //判读球队球衣颜色
                    clothesColor = mEtTeamColthesColor.getText().toString().toString().trim();
                }
                // Types 1 and 2 require opponent, address, start and deadline in that order and
                // show a toast for the first one missing. Type 3 skips the opponent check and
                // clears the opponent name, id and logo before sending.
                if (type.equals("1") || type.equals("2")) {
                    if (searchTeamName == null || searchTeamName.equals("")) {
                        ToastUtils.showShort(CreateMatchActivity.this, "请选择比赛对手");
                    } else if (searchTeamAddress == null || searchTeamAddress.equals("")) {
                        ToastUtils.showShort(CreateMatchActivity.this, "请选择比赛地点");
                    } else if (matchDate == null || matchDate.equals("")) {
                        ToastUtils.showShort(CreateMatchActivity.this, "请选择比赛日期");
                    } else if (matchEndDate == null || matchEndDate.equals("")) {
                        ToastUtils.showShort(CreateMatchActivity.this, "请选择比赛报名截止日期");
                    } else {
                        if (tag.equals("creatMatch")) {
                            // The loading dialog shown here is dismissed in sendHandler when the
                            // reply arrives.
                            initDialog("比赛创建中...", dialogView);
                        } else {
                            initDialog("比赛修改中...", dialogView);
                        }
                        creatMatchMethod();
                    }
                } else {
                    if (searchTeamAddress == null || searchTeamAddress.equals("")) {
                        ToastUtils.showShort(CreateMatchActivity.this, "请选择比赛地点");
                    } else if (matchDate == null || matchDate.equals("")) {
                        ToastUtils.showShort(CreateMatchActivity.this, "请选择比赛日期");
                    } else if (matchEndDate == null || matchEndDate.equals("")) {
                        ToastUtils.showShort(CreateMatchActivity.this, "请选择比赛报名截止日期");
                    } else {
                        searchTeamName = "";
                        searchTeamID = "";
                        searchTeamLogo = "";
                        if (tag.equals("creatMatch")) {
                            initDialog("比赛创建中...", dialogView);
                        } else {
                            initDialog("比赛修改中...", dialogView);
                        }
                        creatMatchMethod();
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * 重置队服颜色为未选中
     */
    private void setDefalutTeamClothesColor() {
        // Puts all three swatches back to their unselected images; callers then mark one as
        // selected or leave none.
        mTvWhite.setBackground(getResources().getDrawable(R.mipmap.white_normal));
        mTvRed.setBackground(getResources().getDrawable(R.mipmap.red_normal));
        mTvBlue.setBackground(getResources().getDrawable(R.mipmap.blue_normal));
    }

    /**
     * 提交创建或修改比赛请求
     */
    private void creatMatchMethod() {
        // Builds the create or update request and sends it to sendHandler; getNomsgList runs first
        // so the unchosen player ids are current.
        requestBean = new CreatMatchRequestBean();
        getNomsgList();
        remark = matchRemarkEditText.getText().toString().trim();
        if (!matchExpendEditText.getText().toString().equals("") && !matchExpendEditText.getText().toString().isEmpty()) {
            // The text is parsed as a number below, so for example "30.0" becomes 30. An empty box
            // is sent as 0.
            expend = matchExpendEditText.getText().toString().trim();
        } else {
            expend = "0";
        }
        // Create sends the picked searchTeamCityID, searchTeamID and searchTeamLogo. Update sends
        // fieldId, visitTeamId and visitTeamLogo, which onActivityResult keeps in step with new
        // picks, plus matchId. The cast after parsing truncates, so "12.7" is sent as 12.
        if (tag.equals("creatMatch")) {
            requestBean.initData("addmatch210", memberID, matchDate, matchEndDate, searchTeamAddress, searchTeamName, tagName, memberID, teamID, remark,
                    type, searchTeamCityID, searchTeamID, searchTeamLogo, nomsgList, (int) Double.parseDouble(expend), matchNum, clothesColor);
            HttpHelper.requestServer(CreateMatchActivity.this, sendHandler, requestBean, CreatMatchResponseBean.class);
        } else {
            requestBean.updateMatch("updatematch210", memberID, matchId, matchDate, matchEndDate, searchTeamAddress, searchTeamName, tagName, memberID, teamID, remark,
                    type, fieldId, visitTeamId, visitTeamLogo, (int) Double.parseDouble(expend), matchNum, clothesColor, nomsgList);
            HttpHelper.requestServer(CreateMatchActivity.this, sendHandler, requestBean, CreatMatchResponseBean.class);
        }
    }


    /**
     * Handles the reply to both create and update (what 16 only) and dismisses the loading dialog
     * first. isValid "1" counts as success; any other value shows the same failure toast in both
     * modes. After an update the screen closes and MatchUnConfirmActivity.isRefresh is set to
     * false.
     */
    Handler sendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    dialogView.dismiss();
                    creatMatchResponseBean = (CreatMatchResponseBean) msg.obj;
                    if (creatMatchResponseBean.getBody().getIsValid().equals("1")) {
                        if (tag.equals("creatMatch")) {
                            // creatMatchId is stored before showToastDialog, since the direct path
                            // and TimeCount.onFinish both put it into the success screen's intent.
                            creatMatchId = creatMatchResponseBean.getBody().getMatchId();
                            ReturnInfo returnInfo = creatMatchResponseBean.getBody().getReturnInfo();
                            showToastDialog(returnInfo);
                        } else {
                            ToastUtils.showShort(CreateMatchActivity.this, "修改成功");
                            finish();
                            MatchUnConfirmActivity.isRefresh = false;
                        }
                    } else {
                        ToastUtils.showShort(CreateMatchActivity.this, "创建比赛失败");
                    }
                    break;
            }
        }
    };

    /**
     * 获取限制提醒人列表
     */
    private void getNomsgList() {
        // Joins the user ids of players whose choose flag is 0 with commas and no trailing comma.
        // Unchosen ids 7 and 9 give "7,9", and a fully chosen squad gives an empty string.
        nomsgList = "";
        for (int i = 0; i < playerLists.size(); i++) {
            if (playerLists.get(i).getIsChoose() == 0) {
                if (nomsgList == null || nomsgList.equals("")) {
                    nomsgList = nomsgList + playerLists.get(i).getUserID();
                } else {
                    nomsgList = nomsgList + "," + playerLists.get(i).getUserID();
                }
            }
        }
    }

    /**
     * Set by differenceTime: true when the deadline is not after the start, which is the order
     * onActivityResult accepts. A parse failure leaves its earlier value.
     */
    private boolean isEnd = false;

    /**
     * When both team and player points are 0, goes straight to CreatMatchSuccessActivity with the
     * new match id, opponent id, type and opponent name. Otherwise it shows a ToastDialog with the
     * points, and TimeCount makes the same move after 3 seconds. A null returnInfo does nothing
     * and leaves this screen open.
     */
    private void showToastDialog(ReturnInfo returnInfo) {
        if (returnInfo != null) {
            String title = returnInfo.getInfoMsg().getTitle();
            int groupBei = returnInfo.getInfoMsg().getTeamPoint();
            int playerBei = returnInfo.getInfoMsg().getAccountPoint();
            String content = returnInfo.getInfoMsg().getMsg();
            if (groupBei == 0 && playerBei == 0) {
                Intent intent = new Intent(CreateMatchActivity.this, CreatMatchSuccessActivity.class);
                intent.putExtra("matchId", creatMatchId);
                intent.putExtra("visitTeamId", searchTeamID);
                intent.putExtra("matchType", type);
                intent.putExtra("visitTeamName", searchTeamName);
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
     * An inner class so onFinish can read creatMatchId, searchTeamID, type and searchTeamName.
     * onFinish dismisses toastDialog, so the timer must only start after showToastDialog has
     * assigned it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            toastDialog.dismiss();
            Intent intent = new Intent(CreateMatchActivity.this, CreatMatchSuccessActivity.class);
            intent.putExtra("matchId", creatMatchId);
            intent.putExtra("visitTeamId", searchTeamID);
            intent.putExtra("matchType", type);
            intent.putExtra("visitTeamName", searchTeamName);
            startActivity(intent);
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
        }
    }

    /**
     * 设置默认颜色
     */
    private void setDefaultColor() {
        // Unhighlights all three tabs and hides the opponent row; callers re-highlight one tab and
        // decide whether the row comes back.
        friendMatchView.setTextColor(getResources().getColor(R.color.black_overlay));
        officalMatchView.setTextColor(getResources().getColor(R.color.black_overlay));
        interalTrainView.setTextColor(getResources().getColor(R.color.black_overlay));
        imageLine1.setVisibility(View.INVISIBLE);
        imageLine2.setVisibility(View.INVISIBLE);
        imageLine3.setVisibility(View.INVISIBLE);
        chooseMatchPlayerLayout.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode: 0 is the opponent, 1 the address, 2 the start time and 3 the
        // deadline. A null Intent changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case 0:
                    searchTeamName = data.getStringExtra("resultTeamName");
                    searchTeamID = data.getStringExtra("resultTeamID");
                    if (searchTeamID != null && !searchTeamID.equals("")) {
                        mIvTruePlayer.setVisibility(View.VISIBLE);
                    } else {
                        mIvTruePlayer.setVisibility(View.GONE);
                    }
                    searchTeamLogo = data.getStringExtra("resultTeamLogo");
                    // Copied so that an update request sends the newly picked opponent instead of
                    // the match's stored one.
                    visitTeamId = searchTeamID;
                    visitTeamLogo = searchTeamLogo;
                    chooseMatchPlayerView.setText(searchTeamName);
                    chooseMatchPlayerView.setTextColor(getResources().getColor(R.color.text_color));
                    break;
                case 1:
                    searchTeamAddress = data.getStringExtra("resultAddressName");
                    searchTeamCityID = data.getStringExtra("resultAddressID");
                    // Copied so that an update request sends the newly picked field.
                    fieldId = searchTeamCityID;
                    if (searchTeamCityID != null && !searchTeamCityID.equals("")) {
                        mIvTrueAddress.setVisibility(View.VISIBLE);
                    } else {
                        mIvTrueAddress.setVisibility(View.GONE);
                    }
                    chooseMatchAddressView.setText(searchTeamAddress);
                    chooseMatchAddressView.setTextColor(getResources().getColor(R.color.text_color));
                    break;
                case 2:
                    // A start is kept only if the deadline is not after it. For example, a start
                    // at 18:00 with a deadline at 17:00 gives isEnd true and is accepted. A start
                    // at 16:00 is rejected with a toast, and the old text stays.
                    matchDate = data.getStringExtra("date") + " " + data.getStringExtra("time");
                    matchEndDate = chooseMatchEndDateView.getText().toString().trim();
                    if (matchEndDate != null && !matchEndDate.equals("")) {
                        differenceTime(matchDate, matchEndDate);
                        if (isEnd) {
                            chooseMatchDateView.setText(matchDate);
                            chooseMatchDateView.setTextColor(getResources().getColor(R.color.text_color));
                        } else {
                            ToastUtils.showShort(CreateMatchActivity.this, "比赛时间不能小于报名时间");
                        }
                    } else {
                        // With no deadline yet, the picked start time is also filled in as the
                        // deadline, so both views show the same value.
                        matchEndDate = data.getStringExtra("date") + " " + data.getStringExtra("time");
                        chooseMatchEndDateView.setText(matchEndDate);
                        chooseMatchEndDateView.setTextColor(getResources().getColor(R.color.text_color));

                        chooseMatchDateView.setText(matchDate);
                        chooseMatchDateView.setTextColor(getResources().getColor(R.color.text_color));
                    }
                    break;
                case 3:
                    // The mirror check: a new deadline is kept only if it is not after the shown
                    // start; with no start yet it is accepted as is.
                    matchEndDate = data.getStringExtra("date") + " " + data.getStringExtra("time");
                    matchDate = chooseMatchDateView.getText().toString().trim();
                    if (matchDate != null && !matchDate.equals("")) {
                        differenceTime(matchDate, matchEndDate);
                        if (isEnd) {
                            chooseMatchEndDateView.setText(matchEndDate);
                            chooseMatchEndDateView.setTextColor(getResources().getColor(R.color.text_color));
                        } else {
                            ToastUtils.showShort(CreateMatchActivity.this, "报名时间不能超过比赛时间");
                        }
                    } else {
                        chooseMatchEndDateView.setText(matchEndDate);
                        chooseMatchEndDateView.setTextColor(getResources().getColor(R.color.text_color));
                    }
                    break;
            }
        }
    }

    /**
     * Parses both strings as "yyyy-MM-dd HH:mm" and stores the comparison in isEnd instead of
     * returning it; equal times count as valid (isEnd true). Trailing text such as seconds is
     * ignored, because parse stops after the minutes.
     */
    private void differenceTime(String matchBeginTime, String matchEndDate) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Date begin;
        try {
            begin = df.parse(matchBeginTime);
            java.util.Date end = df.parse(matchEndDate);
            if (end.getTime() > begin.getTime()) {
                isEnd = false;//第一个小于第二个
            } else {
                isEnd = true;//第一个大于第二个
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示对话框的方法
     */
    private void dialogShow() {
        // Shows the headcount picker as a dialog pinned to the bottom. The picker is filled from
        // mList and preselects the entry equal to matchType, or index 0 when matchType is empty.
        View view = LayoutInflater.from(this).inflate(
                R.layout.select_player_info, null);
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
        PickView mPvPrivence = (PickView) view.findViewById(R.id.privence);
        AlertDialog.Builder builder = new AlertDialog.Builder(CreateMatchActivity.this, android.R.style.Theme_Holo_Light_Dialog);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true);
        mTvCancel.setAlpha(0.85f);
        mTvSure.setAlpha(0.85f);
        dialog.show();
        mPvPrivence.setData(mList);

        for (int i = 0; i < mList.size(); i++) {
            if (matchType.equals("")) {
                mPvPrivence.setSelected(0);
            } else {
                if (mList.get(i).equals(matchType)) {
                    mPvPrivence.setSelected(i);
                }
            }
        }
        DisplayMetrics dm = CreateMatchActivity.this.getApplicationContext().getResources()
                .getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is the screen width divided by 1.05 and truncated; 1080 pixels, for example,
        // gives 1028.
        lp.width = (int) (dm.widthPixels / 1.05); // 设置宽度
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        // Each picker selection writes matchType at once; matchNum and the shown text change only
        // on confirm.
        mPvPrivence.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                matchType = text;
            }
        });

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing scrolled and no earlier choice the first entry is taken, giving
                // matchNum "5"; text outside mList maps to "-1".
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
                chooseMatchPersonNumberView.setText(matchType);

                dialog.dismiss();
            }
        });


        // Cancel only closes the dialog, leaving matchNum and the headcount text as they were.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
