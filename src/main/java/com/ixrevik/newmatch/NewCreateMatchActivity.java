/*
 * Lets a team member create a new match or edit an existing one, then sends it to the server.
 * onCreate reads the intent extra "tag": "creatMatch" fetches saved habits and the team's players,
 * while any other value loads a Match from the intent into the form and fetches players with
 * sign-up state. Picker screens report back through onActivityResult by result code. The player
 * grid and the two select buttons edit isChoose flags in playerLists, and dealData redraws from
 * them. The submit button validates the form and calls creatMatchMethod, whose reply reaches
 * sendHandler.
 */
package com.ixrevik.newmatch;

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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.match.ChooseDateTimeActivity;
import com.ixrevik.activity.match.CreatMatchSuccessActivity;
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.activity.match.SearchAddressActivity;
import com.ixrevik.activity.match.SearchPlayerActivity;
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
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.MatchType;
import com.ixrevik.utils.PickView;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Needed because the class calls View.setBackground, which the platform added at this API level.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class NewCreateMatchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each annotated field is filled by the injector during ButterKnife.inject in onCreate. The
     * fields carry no access modifier so that the injector in the same package can assign them.
     */
    @InjectView(R.id.back)
    FrameLayout backLayout;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.tv_friend_match)
    TextView friendMatchView;
    @InjectView(R.id.tv_official_match)
    TextView officalMatchView;
    @InjectView(R.id.tv_internal_train)
    TextView interalTrainView;
    @InjectView(R.id.iv_bottom_line)
    ImageView imageLine1;
    @InjectView(R.id.iv_bottom_line2)
    ImageView imageLine2;
    @InjectView(R.id.iv_bottom_line3)
    ImageView imageLine3;
    @InjectView(R.id.ll_choose_match_player)
    LinearLayout chooseMatchPlayerLayout;
    @InjectView(R.id.ll_match_person_number_layout)
    LinearLayout chooseMatchPersonLayout;
    @InjectView(R.id.ll_choose_match_address)
    LinearLayout chooseMatchAddressLayout;
    @InjectView(R.id.ll_choose_match_date)
    LinearLayout chooseMatchDateLayout;
    @InjectView(R.id.ll_choose_match_end_date)
    LinearLayout chooseMatchEndDateLayout;
    @InjectView(R.id.et_match_pay)
    EditText matchExpendEditText;
    @InjectView(R.id.ll_match_expend)
    LinearLayout matchExpendLayout;
    @InjectView(R.id.et_match_remark)
    EditText matchRemarkEditText;
    @InjectView(R.id.iv_true_player)
    ImageView mIvTruePlayer;
    @InjectView(R.id.iv_true_address)
    ImageView mIvTrueAddress;
    @InjectView(R.id.tv_choose_match_player)
    TextView chooseMatchPlayerView;
    @InjectView(R.id.tv_match_person_number)
    TextView chooseMatchPersonNumberView;
    @InjectView(R.id.tv_choose_match_address)
    TextView chooseMatchAddressView;
    @InjectView(R.id.tv_choose_match_date)
    TextView chooseMatchDateView;
    @InjectView(R.id.tv_choose_match_end_date)
    TextView chooseMatchEndDateView;
    @InjectView(R.id.tv_team_clothes_color_white)
    TextView mTvWhite;
    @InjectView(R.id.tv_team_clothes_color_red)
    TextView mTvRed;
    @InjectView(R.id.tv_team_clothes_color_blue)
    TextView mTvBlue;
    @InjectView(R.id.rl_send_message)
    RelativeLayout sendMessageLayout;
    @InjectView(R.id.check_send_message_layout)
    LinearLayout checkSendMessageLayout;
    @InjectView(R.id.ll_send_message_layout)
    LinearLayout messageNoticeLayout;
    @InjectView(R.id.ll_all_select)
    LinearLayout allSelectLayout;
    @InjectView(R.id.tv_all_select)
    TextView allSelectView;
    @InjectView(R.id.iv_all_select)
    ImageView allSelectImageView;
    @InjectView(R.id.ll_not_select)
    LinearLayout noSelectLayout;
    @InjectView(R.id.iv_orientation)
    ImageView mIvOrientation;
    @InjectView(R.id.tv_not_select)
    TextView noSelectView;
    @InjectView(R.id.iv_not_select)
    ImageView noSelectImageView;
    @InjectView(R.id.tv_checked_player_count)
    TextView checkedPlayerCountView;
    @InjectView(R.id.players_gridview)
    MyGridView playerGridView;
    @InjectView(R.id.tv_creat_match)
    TextView creatMatchView;
    @InjectView(R.id.ll_creat_match_layout)
    LinearLayout mLlCreatMatch;
    @InjectView(R.id.et_team_clothes_color)
    EditText mEtTeamColthesColor;
    @InjectView(R.id.tv_vs)
    TextView mTvVs;
    @InjectView(R.id.ci_team_logo)
    CircularImage mCiTeamLogo;
    @InjectView(R.id.tv_team_name)
    TextView mTvTeamName;
    @InjectView(R.id.ci_vs_team_logo)
    CircularImage mCiVsTeamLogo;
    @InjectView(R.id.tv_vs_team_name)
    TextView mTvVsName;
    @InjectView(R.id.ll_select_vs_team)
    LinearLayout mLlSelectVsTeam;


    /**
     * Copied from the intent in onCreate. The value "creatMatch" selects the create path and any
     * other value the edit path. Many methods call tag.equals, so a missing extra leaves it null
     * and the first such call throws.
     */
    private String tag;
    /**
     * The opponent name, id and logo returned by the search screen under result code 0. A training
     * submit blanks all three before the request is built.
     */
    private String searchTeamName;
    private String searchTeamID;
    private String searchTeamAddress;
    /**
     * Holds the venue id returned by the address search or copied from a saved habit; the create
     * request is given this value.
     */
    private String searchTeamCityID;
    private String searchTeamLogo;
    private String memberID;
    private String teamID;
    /**
     * Start and deadline times, built as a date and a time joined by a space. differenceTime
     * parses them with the pattern yyyy-MM-dd HH:mm.
     */
    private String matchDate;
    private String matchEndDate;
    private String remark;
    /**
     * Holds "1", "2" or "3" for the three tabs. It decides which fields the submit button
     * requires, and tagName is kept in step with it as a label.
     */
    private String type;
    private String tagName;
    /**
     * Fee text. creatMatchMethod sets it to "0" when the field is empty, and it is then parsed
     * into a whole number.
     */
    private String expend;
    /**
     * Venue id used by the update request. It starts from the loaded match and is replaced when a
     * new venue is picked.
     */
    private String fieldId;
    private String matchId;
    /**
     * Opponent id and logo sent by the update request. They are loaded from the match and replaced
     * when a new opponent is picked.
     */
    private String visitTeamId;
    private String visitTeamLogo;
    private HashMap<String, String> matchList;
    /**
     * The six labels shown by the player-format picker. Index 0 is the picker's default when
     * nothing has been chosen yet.
     */
    private List<String> mList;
    private Dialog dialog;
    private CreatMatchRequestBean requestBean;
    /**
     * Comma-separated user ids of players left unchecked, rebuilt by getNomsgList just before each
     * request.
     */
    private String nomsgList;
    private CreatMatchResponseBean creatMatchResponseBean;
    private DialogView dialogView;
    private List<GetTeamPlayerListResponseBean.PlayerList> playerLists = new ArrayList<GetTeamPlayerListResponseBean.PlayerList>();
    private List<GetTeamPlayerListResponseBean.PlayerList> checkedPlayerLists = new ArrayList<GetTeamPlayerListResponseBean.PlayerList>();
    private GetTeamPlayerListResponseBean responseBean;
    private String checkPlayerCount;
    /**
     * Recomputed by dealData from the isChoose flags. It is true only when no player is unchecked.
     */
    private boolean isAllSelect = true;
    /**
     * Set only by the invert button and never derived from the flags; dealData just draws it.
     */
    private boolean isNotSelect = false;
    private TeamPlayersAdapter playersAdapter;
    private ToastDialog toastDialog;
    /**
     * Created in onCreate with a 3000 ms span and 1000 ms ticks. It is started only when the
     * create reply awards points.
     */
    private TimeCount time;
    private String creatMatchId;
    /**
     * Starts as an empty Match and is replaced by the intent's match on the edit path.
     */
    private MatchDetailsResponseBean.Match data = new MatchDetailsResponseBean.Match();
    /**
     * Server service name: "addmatch210" for create, switched to "updatematch210" on the edit
     * path.
     */
    private String Service = "addmatch210";
    /**
     * "-1" means no player format has been chosen, "0" is the last picker entry, and any other
     * value is the player count, such as "7".
     */
    private String matchNum = "-1";
    /**
     * Picker label currently selected; an empty string means none has been chosen yet.
     */
    private String matchType = "";
    private String clothesColor = "";
    private String teamLogo = "";
    private String teamName = "";
    /**
     * Whether the notification panel is expanded; each tap on its header flips it.
     */
    private boolean isShow = false;
    /**
     * Saved habits for match types 1, 2 and 3. Each stays null until the habit reply arrives with
     * an entry of that type.
     */
    private UserHabitBean.HabitMatch haditMatchTypeOne;
    private UserHabitBean.HabitMatch haditMatchTypeTwo;
    private UserHabitBean.HabitMatch haditMatchTypeThree;


    /**
     * Created in a field initialiser on the UI thread with no looper given, so its messages run on
     * that thread and may touch views. Only message code 16 is handled. When rspCode is 0, each
     * saved habit is filed by its type into one of three fields, with a later entry of the same
     * type replacing an earlier one. The type-1 habit is then applied, because the create path
     * opens on type 1.
     */
    Handler habitHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    UserHabitBean bean = (UserHabitBean) msg.obj;
                    if (bean.getHeader().getRspCode() == 0) {
                        for (int i = 0; i < bean.getBody().getUserHabit().getHabitMatch().size(); i++) {
                            if (bean.getBody().getUserHabit().getHabitMatch().get(i).getType() == 1) {
                                haditMatchTypeOne = bean.getBody().getUserHabit().getHabitMatch().get(i);
                            } else if (bean.getBody().getUserHabit().getHabitMatch().get(i).getType() == 2) {
                                haditMatchTypeTwo = bean.getBody().getUserHabit().getHabitMatch().get(i);
                            } else if (bean.getBody().getUserHabit().getHabitMatch().get(i).getType() == 3) {
                                haditMatchTypeThree = bean.getBody().getUserHabit().getHabitMatch().get(i);
                            }
                        }
                        // Called even when no type-1 habit arrived; setMatchTypeOneHabit does
                        // nothing for null.
                        setMatchTypeOneHabit(haditMatchTypeOne);
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Handles the player list reply and appends the returned players to playerLists. On the edit
     * path a player starts checked only if isSignUp is 1. On the create path every player starts
     * checked. dealData then builds or refreshes the grid.
     */
    Handler handler = new Handler() {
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
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Dismisses the progress dialog before looking at the reply. An isValid of "1" means success:
     * the create path keeps the new match id and hands the reply's return info to showToastDialog,
     * while the edit path shows a toast and closes the screen. Any other isValid only shows a
     * failure toast and leaves the form open for another try.
     */
    Handler sendHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    dialogView.dismiss();
                    creatMatchResponseBean = (CreatMatchResponseBean) msg.obj;
                    if (creatMatchResponseBean.getBody().getIsValid().equals("1")) {
                        if (tag.equals("creatMatch")) {
                            creatMatchId = creatMatchResponseBean.getBody().getMatchId();
                            ReturnInfo returnInfo = creatMatchResponseBean.getBody().getReturnInfo();
                            showToastDialog(returnInfo);
                        } else {
                            ToastUtils.showShort(NewCreateMatchActivity.this, "修改成功");
                            finish();
                            // finish only schedules the close, so this static flag is still set
                            // after the call.
                            MatchUnConfirmActivity.isRefresh = false;
                        }
                    } else {
                        ToastUtils.showShort(NewCreateMatchActivity.this, "创建比赛失败");
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };
    /**
     * Result slot that differenceTime writes. It is true when the deadline is not later than the
     * start, and keeps its old value if parsing fails.
     */
    private boolean isEnd = false;

    /**
     * The order of steps matters. init runs right after inject because it registers listeners on
     * the injected views. tag is read before setTitleValue and every later tag.equals. matchNum is
     * set before setValue, which turns it into a label.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_create_match);
        ButterKnife.inject(this);
        init();
        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        setTitleValue();
        matchList = new HashMap<String, String>();
        mList = new ArrayList<String>();
        mList.add("5人制");
        mList.add("7人制");
        mList.add("8人制");
        mList.add("9人制");
        mList.add("11人制");
        mList.add("其他");
        memberID = DataHelper.getMemberId(this);
        teamID = DataHelper.getTeamId(this);
        // onTick does nothing, so the 1000 ms interval has no effect; only the 3000 ms finish
        // counts.
        time = new TimeCount(3000, 1000);
        dialogView = new DialogView(this);
        setEditTextScroll();
        if (!tag.equals("creatMatch")) {
            data = (MatchDetailsResponseBean.Match) intent.getSerializableExtra("data");
            // A confirmed match (isConfirm 1) hides the whole fee row, so the fee can only be seen
            // and edited on unconfirmed matches.
            if (data.getIsConfirm() == 1) {
                matchExpendLayout.setVisibility(View.GONE);
            } else {
                matchExpendLayout.setVisibility(View.VISIBLE);
            }
            Service = "updatematch210";
            matchId = data.getID();
            fieldId = data.getFieldId();
            teamLogo = data.getHomeTeamLogo();
            teamName = data.getTeamName();
            // Training matches have no opponent, so visitTeamId and visitTeamLogo stay null for
            // them.
            if (data.getType() == 3) {
            } else {
                visitTeamId = data.getVisitTeamId();
                visitTeamLogo = data.getVisitTeamLogo();
            }
            // The player type arrives as text such as "7.0". Stripping ".0" gives "7", which
            // setDefaultValue then maps to the "7人制" label.
            matchNum = data.getPlayerType().replace(".0", "");
            setValue(data);
            // Seeds the deadline from the displayed value. A later start pick is then checked
            // against it instead of being treated as the first pick.
            matchEndDate = chooseMatchEndDateView.getText().toString().trim();
            // This overwrites the tagName that setValue chose. Every type other than 1 and 2 ends
            // up as "队内训练" here.
            type = data.getType() + "";
            if (type.equals("1")) {
                tagName = "友谊赛";
            } else if (type.equals("2")) {
                tagName = "正式比赛";
            } else {
                tagName = "队内训练";
            }
            // Only matches with an opponent show its logo and name. Clearing the background first
            // stops the placeholder drawable from showing behind the loaded logo.
            if (data.getType() == 3) {
            } else {
                mCiVsTeamLogo.setBackground(null);
                ImageUtils.displayTeamLogoImage(data.getVisitTeamLogo(), mCiVsTeamLogo);
                mTvVsName.setText(data.getVisitTeamName());
            }
            getTeamPlayerList("getteamplayerlistwithsignup");
        } else {
            // The create path takes the home team's logo and name from extras instead of from a
            // loaded match.
            teamLogo = getIntent().getStringExtra("teamLogo");
            teamName = getIntent().getStringExtra("teamName");
            matchExpendLayout.setVisibility(View.VISIBLE);
            tagName = "友谊赛";
            type = "1";
            // Two independent requests. Their replies arrive on separate handlers, so either may
            // come first.
            getUserHabit();
            getTeamPlayerList("getteamplayerlist");
        }
        // Runs on both paths, after teamLogo and teamName have been set by whichever branch ran.
        ImageUtils.displayTeamLogoImage(teamLogo, mCiTeamLogo);
        mTvTeamName.setText(teamName);
    }

    private void init() {
        // Touching the form's root makes it focusable and gives it focus, which takes focus away
        // from the custom colour field. Returning false lets the touch continue to the children.
        mLlCreatMatch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mLlCreatMatch.setFocusable(true);//使EditText触发一次失去焦点事件
                mLlCreatMatch.setFocusableInTouchMode(true);
                mLlCreatMatch.requestFocus();
                return false;
            }
        });
        backLayout.setOnClickListener(this);
        friendMatchView.setOnClickListener(this);
        officalMatchView.setOnClickListener(this);
        interalTrainView.setOnClickListener(this);
        chooseMatchPlayerLayout.setOnClickListener(this);
        chooseMatchPersonLayout.setOnClickListener(this);
        chooseMatchAddressLayout.setOnClickListener(this);
        chooseMatchDateLayout.setOnClickListener(this);
        chooseMatchEndDateLayout.setOnClickListener(this);
        // Focusing the custom colour field clears the three swatches and clothesColor. The typed
        // text is read back only at submit.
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
        sendMessageLayout.setOnClickListener(this);
        allSelectLayout.setOnClickListener(this);
        noSelectLayout.setOnClickListener(this);
        // The tapped position indexes playerLists, the same list object the adapter was built
        // from. Flipping its flag and calling dealData updates both the grid and the count.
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
        creatMatchView.setOnClickListener(this);
        mLlSelectVsTeam.setOnClickListener(this);
    }

    /**
     * Asks the server for the member's saved match habits; the reply goes to habitHandler.
     */
    private void getUserHabit() {
        TeamIndexRequestBean requestBean = new TeamIndexRequestBean();
        requestBean.initData("getuserhabit", teamID, memberID);
        HttpHelper.requestServer(this, habitHandler, requestBean, UserHabitBean.class);
    }

    /**
     * Clears the format, venue and fee fields, so values from a previous habit do not linger when
     * a new one is applied.
     */
    private void reSetView() {
        chooseMatchPersonNumberView.setText("");
        chooseMatchAddressView.setText("");
        matchExpendEditText.setText("");
    }

    /**
     * Used for all three tabs, each passing the habit for its own type. A null habit changes
     * nothing, so the form keeps its current values when switching to a type with no saved habit.
     */
    private void setMatchTypeOneHabit(UserHabitBean.HabitMatch habit) {
        if (habit != null) {
            reSetView();
            chooseMatchPersonNumberView.setText(new MatchType().getPlayerType(habit.getPlayerType()));
            // The habit holds the player type as a number, so 7 becomes "7", the same form the
            // picker writes.
            matchNum = habit.getPlayerType() + "";
            chooseMatchAddressView.setText(habit.getAddress());
            // The venue tick shows only when the habit carries a non-empty field id.
            if (habit.getFieldId() != null && !habit.getFieldId().equals("")) {
                mIvTrueAddress.setVisibility(View.VISIBLE);
            } else {
                mIvTrueAddress.setVisibility(View.GONE);
            }
            searchTeamAddress = habit.getAddress();
            searchTeamCityID = habit.getFieldId();
            matchExpendEditText.setText(habit.getMatchExp());
            expend = habit.getMatchExp();
            // All swatches are reset first so that at most one is highlighted. The three known
            // colour names pick a swatch, and any other non-empty text goes into the custom field.
            setDefalutTeamClothesColor();
            if (habit.getMatchColor() != null && !habit.getMatchColor().equals("")) {
                if (habit.getMatchColor().equals("白色")) {
                    mTvWhite.setBackground(getResources().getDrawable(R.mipmap.white_selected));
                } else if (habit.getMatchColor().equals("红色")) {
                    mTvRed.setBackground(getResources().getDrawable(R.mipmap.red_selected));
                } else if (habit.getMatchColor().equals("蓝色")) {
                    mTvBlue.setBackground(getResources().getDrawable(R.mipmap.blue_selected));
                } else {
                    mEtTeamColthesColor.setText(habit.getMatchColor());
                }
                clothesColor = habit.getMatchColor();
            } else {
                mEtTeamColthesColor.setText("");
                clothesColor = "";
            }
        }
    }

    /**
     * Any tag other than "creatMatch" shows the update wording on both the title and the submit
     * button.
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
     * Selects the tab that matches the loaded match's type and fills the form. A type outside 1 to
     * 3 leaves tagName, type and every view unchanged. Only type 3 hides the opponent row and the
     * "vs" label.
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
        } else if (data.getType() == 2) {
            tagName = "正式比赛";
            type = "2";
            setDefaultValue(data);
            setDefaultColor();
            setClothesColor(data);
            officalMatchView.setTextColor(getResources().getColor(R.color.header_backcolor));
            imageLine2.setVisibility(View.VISIBLE);
        } else if (data.getType() == 3) {
            tagName = "队内训练";
            type = "3";
            setDefaultColor();
            setDefaultValue(data);
            setClothesColor(data);
            interalTrainView.setTextColor(getResources().getColor(R.color.header_backcolor));
            imageLine3.setVisibility(View.VISIBLE);
            mLlSelectVsTeam.setVisibility(View.GONE);
            mTvVs.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors the habit logic: the three known colour names highlight a swatch and any other
     * non-empty text goes to the custom field. A null or empty colour leaves everything as it is.
     */
    private void setClothesColor(MatchDetailsResponseBean.Match data) {
        clothesColor = data.getMatchColor();
        if (clothesColor != null && !clothesColor.equals("")) {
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
     * The ticks show only for non-empty ids. Both times have their "T" separator replaced by a
     * space before CalculationTime.delSecondTime trims them.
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
        // A fee of 0 leaves the fee field empty rather than showing "0".
        if (data.getMatchExp() != 0) {
            matchExpendEditText.setText(String.valueOf(data.getMatchExp()));
        }
        // Turns matchNum into a picker label, for example "9" becomes "9人制". Any value not listed
        // leaves matchType as it was.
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
     * 获取是否报名比赛的球员列表
     *
     * @param serverName 根据tag标示区分服务名
     */
    private void getTeamPlayerList(String serverName) {
        // The edit path sends matchId as well, so the reply can carry sign-up state for this
        // match.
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
     * Rebuilds checkedPlayerLists from scratch on every call. The adapter is created on the first
     * call with a non-empty list and only notified afterwards. It holds the same list object, so
     * flag changes made in place appear on refresh. For example, 3 of 5 players checked gives
     * "3/5".
     */
    private void dealData(List<GetTeamPlayerListResponseBean.PlayerList> list) {
        checkedPlayerLists.clear();
        if (playerLists.size() > 0) {
            if (playersAdapter == null) {
                playersAdapter = new TeamPlayersAdapter(this, list);
                playerGridView.setAdapter(playersAdapter);
            } else {
                playersAdapter.notifyDataSetChanged();
            }
        }
        // Stops at the first unchecked player. On an empty list the loop never runs, so
        // isAllSelect keeps its previous value.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsChoose() == 0) {
                isAllSelect = false;
                break;
            }
            isAllSelect = true;
        }
        // Uses the same index on list and playerLists; every caller passes playerLists, so both
        // refer to the same entries.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsChoose() == 1) {
                checkedPlayerLists.add(playerLists.get(i));
            }
        }
        checkPlayerCount = String.valueOf(checkedPlayerLists.size());
        checkedPlayerCountView.setText(checkPlayerCount + "/" + list.size());
        if (isAllSelect) {
            allSelectImageView.setImageResource(R.mipmap.send_message_checked);
            allSelectView.setTextColor(getResources().getColor(R.color.header_backcolor));
        } else {
            allSelectImageView.setImageResource(R.mipmap.send_message_normal);
            allSelectView.setTextColor(getResources().getColor(R.color.black_overlay));
        }
        // Only draws the invert button's flag; the flags of the players themselves do not change
        // it.
        if (isNotSelect) {
            noSelectImageView.setImageResource(R.mipmap.send_message_checked);
            noSelectView.setTextColor(getResources().getColor(R.color.header_backcolor));
        } else {
            noSelectImageView.setImageResource(R.mipmap.send_message_normal);
            noSelectView.setTextColor(getResources().getColor(R.color.black_overlay));
        }
    }

    /**
     * 比赛刚发起时的定时器
     */
    class TimeCount extends CountDownTimer {

        /**
         * Both arguments are in milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            toastDialog.dismiss();
            Intent intent = new Intent(NewCreateMatchActivity.this, CreatMatchSuccessActivity.class);
            intent.putExtra("matchId", creatMatchId);
            intent.putExtra("visitTeamId", searchTeamID);
            intent.putExtra("matchType", type);
            intent.putExtra("visitTeamName", searchTeamName);
            startActivity(intent);
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Lets the remark field scroll its own text. The parent is told not to intercept touches while
     * a finger is down, and is released on ACTION_UP. Returning false keeps the field's normal
     * touch handling.
     */
    private void setEditTextScroll() {
        matchRemarkEditText.setOnTouchListener(new View.OnTouchListener() {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Shows the opponent row again, since the training tab hides it, then applies the
            // saved type-1 habit if there is one.
            case R.id.tv_friend_match:
                tagName = "友谊赛";
                type = "1";
                setDefaultColor();
                mLlSelectVsTeam.setVisibility(View.VISIBLE);
                mTvVs.setVisibility(View.VISIBLE);
                friendMatchView.setTextColor(getResources().getColor(R.color.header_backcolor));
                imageLine1.setVisibility(View.VISIBLE);
                setMatchTypeOneHabit(haditMatchTypeOne);
                break;
            case R.id.ll_match_person_number_layout:
                dialogShow();
                break;
            // This and the opponent row further down open the same search screen. Results are told
            // apart by result code, not request code.
            case R.id.ll_choose_match_player:
                Intent intent = new Intent(this, SearchPlayerActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_choose_match_address:
                Intent intent1 = new Intent(this, SearchAddressActivity.class);
                startActivityForResult(intent1, 1);
                break;
            // The "begin" and "end" extras tell the date screen which time is being picked. Its
            // result codes 2 and 3 are handled in onActivityResult.
            case R.id.ll_choose_match_date:
                Intent intent2 = new Intent(this, ChooseDateTimeActivity.class);
                intent2.putExtra("tag", "begin");
                startActivityForResult(intent2, 2);
                break;
            case R.id.ll_choose_match_end_date:
                Intent intent3 = new Intent(this, ChooseDateTimeActivity.class);
                intent3.putExtra("tag", "end");
                startActivityForResult(intent3, 3);
                break;
            // The custom text is cleared because submit prefers any non-empty custom colour over
            // the chosen swatch.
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
                //消息通知
                if (isShow) {
                    checkSendMessageLayout.setVisibility(View.GONE);
                    mIvOrientation.setImageResource(R.mipmap.right);
                    isShow = false;
                } else {
                    checkSendMessageLayout.setVisibility(View.VISIBLE);
                    mIvOrientation.setImageResource(R.mipmap.down);
                    isShow = true;
                }
                break;
            // Checks every player only when not all are checked. If all are already checked
            // nothing changes, so this button never unchecks anyone.
            case R.id.ll_all_select:
                if (!isAllSelect) {
                    for (int i = 0; i < playerLists.size(); i++) {
                        playerLists.get(i).setIsChoose(1);
                    }
                }
                dealData(playerLists);
                break;
            // Both branches invert every player's flag; the only difference is which way
            // isNotSelect flips. For example, 5 players with 3 checked become 2 checked.
            case R.id.ll_not_select:
                if (!isNotSelect) {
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
            // Reads the form's current text into the request fields. A non-empty custom colour
            // overrides any chosen swatch.
            case R.id.tv_creat_match:
                searchTeamAddress = chooseMatchAddressView.getText().toString().trim();
                searchTeamName = chooseMatchPlayerView.getText().toString().trim();
                matchDate = chooseMatchDateView.getText().toString().trim();
                matchEndDate = chooseMatchEndDateView.getText().toString().trim();
                if (mEtTeamColthesColor.getText().toString().trim() != null && !mEtTeamColthesColor.getText().toString().trim().equals("")) {
                    clothesColor = mEtTeamColthesColor.getText().toString().toString().trim();
                }
                // Friendly and official matches require an opponent, a venue, a start and a
                // deadline, checked in that order. The first empty one shows a toast, and break
                // leaves the switch without sending.
                if (type.equals("1") || type.equals("2")) {
                    if (searchTeamName == null || searchTeamName.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛对手");
                        break;
                    } else if (searchTeamAddress == null || searchTeamAddress.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛地点");
                        break;
                    } else if (matchDate == null || matchDate.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛日期");
                        break;
                    } else if (matchEndDate == null || matchEndDate.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛报名截止日期");
                        break;
                    }
                    if (tag.equals("creatMatch")) {
                        initDialog("比赛创建中...", dialogView);
                    } else {
                        initDialog("比赛修改中...", dialogView);
                    }
                    creatMatchMethod();
                    //训练比赛或者个人训练获取地点信息
                } else {
                    // Other types need no opponent. Its fields are blanked so the create request
                    // sends empty opponent values.
                    if (searchTeamAddress == null || searchTeamAddress.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛地点");
                        break;
                    } else if (matchDate == null || matchDate.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛日期");
                        break;
                    } else if (matchEndDate == null || matchEndDate.equals("")) {
                        ToastUtils.showShort(this, "请选择比赛报名截止日期");
                        break;
                    }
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
                break;
            // Same steps as the friendly tab, but applies the type-2 habit.
            case R.id.tv_official_match:
                tagName = "正式比赛";
                type = "2";
                setDefaultColor();
                mLlSelectVsTeam.setVisibility(View.VISIBLE);
                mTvVs.setVisibility(View.VISIBLE);
                officalMatchView.setTextColor(getResources().getColor(R.color.header_backcolor));
                imageLine2.setVisibility(View.VISIBLE);
                setMatchTypeOneHabit(haditMatchTypeTwo);
                break;
            // Hides the opponent row and the "vs" label, then applies the type-3 habit.
            case R.id.tv_internal_train:
                tagName = "队内训练";
                type = "3";
                setDefaultColor();
                mLlSelectVsTeam.setVisibility(View.GONE);
                mTvVs.setVisibility(View.GONE);
                interalTrainView.setTextColor(getResources().getColor(R.color.header_backcolor));
                imageLine3.setVisibility(View.VISIBLE);
                setMatchTypeOneHabit(haditMatchTypeThree);
                break;
            case R.id.ll_select_vs_team:
                Intent newCreate = new Intent(this, SearchPlayerActivity.class);
                startActivityForResult(newCreate, 0);
                break;
        }
    }

    /**
     * Puts all three swatches back to their unselected drawables.
     */
    private void setDefalutTeamClothesColor() {
        mTvWhite.setBackground(getResources().getDrawable(R.mipmap.white_normal));
        mTvRed.setBackground(getResources().getDrawable(R.mipmap.red_normal));
        mTvBlue.setBackground(getResources().getDrawable(R.mipmap.blue_normal));
    }

    private void creatMatchMethod() {
        // The request is built fresh each time. getNomsgList runs first so the unnotified list
        // matches the current checkboxes. The fee text is assumed to parse as a number.
        requestBean = new CreatMatchRequestBean();
        getNomsgList();
        remark = matchRemarkEditText.getText().toString().trim();
        // An empty expense is sent as 0. The text "12.0" is parsed below as 12.
        if (matchExpendEditText.getText().toString().equals("") || matchExpendEditText.getText().toString().isEmpty()) {
            expend = "0";
        } else {
            expend = matchExpendEditText.getText().toString().trim();
        }
        // The create request sends the opponent and venue values from the search screens. The
        // update request sends matchId, fieldId and the visit team fields instead. Both replies go
        // to sendHandler.
        if (tag.equals("creatMatch")) {
            // The create path sends the expense as a whole number, so text such as "12.5" is
            // truncated here.
            requestBean.initData(Service, memberID, matchDate, matchEndDate, searchTeamAddress, searchTeamName, tagName, memberID, teamID, remark, type,
                    searchTeamCityID, searchTeamID, searchTeamLogo, nomsgList, (int) Double.parseDouble(expend), matchNum, clothesColor);
            HttpHelper.requestServer(this, sendHandler, requestBean, CreatMatchResponseBean.class);
        } else {
            requestBean.updateMatch(Service, memberID, matchId, matchDate, matchEndDate, searchTeamAddress, searchTeamName, tagName, memberID, teamID, remark, type, fieldId,
                    visitTeamId, visitTeamLogo, (int) Double.parseDouble(expend), matchNum, clothesColor, nomsgList);
            HttpHelper.requestServer(this, sendHandler, requestBean, CreatMatchResponseBean.class);
        }
    }

    /**
     * A null returnInfo does nothing, and the screen stays open with the progress dialog already
     * dismissed. When both point values are 0, the success screen opens at once. Otherwise the
     * points dialog is shown and the 3-second timer opens the success screen when it finishes.
     */
    private void showToastDialog(ReturnInfo returnInfo) {
        if (returnInfo != null) {
            String title = returnInfo.getInfoMsg().getTitle();
            int groupBei = returnInfo.getInfoMsg().getTeamPoint();
            int playerBei = returnInfo.getInfoMsg().getAccountPoint();
            String content = returnInfo.getInfoMsg().getMsg();
            if (groupBei == 0 && playerBei == 0) {
                Intent intent = new Intent(this, CreatMatchSuccessActivity.class);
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
     * Joins the ids of unchecked players with commas, so unchecked ids 4 and 9 give "4,9". When
     * every player is checked the result is an empty string.
     */
    private void getNomsgList() {
        nomsgList = "";
        for (int i = 0; i < playerLists.size(); i++) {
            if (playerLists.get(i).getIsChoose() == 0) {
                if (nomsgList != null && !nomsgList.equals("")) {
                    nomsgList += "," + playerLists.get(i).getUserID();
                } else {
                    nomsgList += playerLists.get(i).getUserID();
                }
            }
        }
    }

    /**
     * 初始化颜色，把字体和下划线颜色都恢复默认
     */
    private void setDefaultColor() {
        friendMatchView.setTextColor(getResources().getColor(R.color.black_overlay));
        officalMatchView.setTextColor(getResources().getColor(R.color.black_overlay));
        interalTrainView.setTextColor(getResources().getColor(R.color.black_overlay));
        imageLine1.setVisibility(View.INVISIBLE);
        imageLine2.setVisibility(View.INVISIBLE);
        imageLine3.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches on the result code that each picker screen returns: 0 opponent, 1 venue, 2 start, 3
     * deadline. A null data intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case 0:
                    searchTeamName = data.getStringExtra("resultTeamName");
                    searchTeamID = data.getStringExtra("resultTeamID");
                    searchTeamLogo = data.getStringExtra("resultTeamLogo");
                    // A non-empty opponent id shows the tick and loads that team's logo; otherwise
                    // the default logo is shown.
                    if (searchTeamID != null && !searchTeamID.equals("")) {
                        mIvTruePlayer.setVisibility(View.VISIBLE);
                        ImageUtils.displayTeamLogoImage(searchTeamLogo, mCiVsTeamLogo);
                    } else {
                        mCiVsTeamLogo.setImageResource(R.mipmap.defult_team_logo);
                        mIvTruePlayer.setVisibility(View.GONE);
                    }
                    mTvVsName.setText(searchTeamName);
                    mCiVsTeamLogo.setBackground(null);
                    chooseMatchPlayerView.setText(searchTeamName);
                    // Copied so that the update request sends the newly picked opponent.
                    visitTeamId = searchTeamID;
                    visitTeamLogo = searchTeamLogo;
                    chooseMatchPlayerView.setTextColor(getResources().getColor(R.color.text_color));
                    break;
                case 1:
                    searchTeamAddress = data.getStringExtra("resultAddressName");
                    searchTeamCityID = data.getStringExtra("resultAddressID");
                    // Copied so that the update request sends the newly picked venue.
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
                    // With no deadline set yet, the deadline is also set to the start time.
                    // Otherwise the start is shown only when differenceTime finds the deadline not
                    // later than it.
                    matchDate = data.getStringExtra("date") + " " + data.getStringExtra("time");
                    if (matchEndDate == null || matchEndDate.equals("")) {
                        matchEndDate = data.getStringExtra("date") + " " + data.getStringExtra("time");
                        chooseMatchEndDateView.setText(matchEndDate);
                        chooseMatchEndDateView.setTextColor(getResources().getColor(R.color.text_color));
                        chooseMatchDateView.setText(matchDate);
                        chooseMatchDateView.setTextColor(getResources().getColor(R.color.text_color));
                    } else {
                        differenceTime(matchDate, matchEndDate);
                        if (isEnd) {
                            chooseMatchDateView.setText(matchDate);
                            chooseMatchDateView.setTextColor(getResources().getColor(R.color.text_color));
                        } else {
                            ToastUtils.showShort(this, "比赛时间不能小于报名时间");
                        }
                    }
                    break;
                case 3:
                    // With no start set yet, the deadline is shown as given. Otherwise it is shown
                    // only when it is not later than the start.
                    matchEndDate = data.getStringExtra("date") + " " + data.getStringExtra("time");
                    if (matchDate == null || matchDate.equals("")) {
                        chooseMatchEndDateView.setText(matchEndDate);
                        chooseMatchEndDateView.setTextColor(getResources().getColor(R.color.text_color));
                    } else {
                        differenceTime(matchDate, matchEndDate);
                        if (isEnd) {
                            chooseMatchEndDateView.setText(matchEndDate);
                            chooseMatchEndDateView.setTextColor(getResources().getColor(R.color.text_color));
                        } else {
                            ToastUtils.showShort(this, "报名时间不能超过比赛时间");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Both strings use the pattern yyyy-MM-dd HH:mm. For example, a start of 18:00 with a deadline
     * of 17:00 on the same day sets isEnd true, and so do equal times, while a deadline of 19:00
     * sets it false.
     */
    private void differenceTime(String matchBeginTime, String matchEndTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 设置日期格式
        try {
            Date begin = df.parse(matchBeginTime);
            Date end = df.parse(matchEndTime);
            if (end.getTime() > begin.getTime()) {
                isEnd = false;
            } else {
                isEnd = true;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Views of the player-format dialog, looked up again each time dialogShow inflates a new
     * layout.
     */
    private TextView mTvCancel;
    private TextView mTvSure;
    private PickView mPvPrivence;

    /**
     * Builds a bottom-anchored dialog around the format wheel and selects the current label. Sure
     * maps the label to matchNum, and Cancel only dismisses.
     */
    private void dialogShow() {
        View view = LayoutInflater.from(this).inflate(R.layout.select_player_info, null);
        mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
        mPvPrivence = (PickView) view.findViewById(R.id.privence);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true);
        mTvCancel.setAlpha(0.85f);
        mTvSure.setAlpha(0.85f);
        dialog.show();
        mPvPrivence.setData(mList);
        // With no label chosen, index 0 is selected. Otherwise the index whose label equals
        // matchType is selected, and a label not in the list leaves the wheel's own default.
        for (int i = 0; i < mList.size(); i++) {
            if (matchType.equals("")) {
                mPvPrivence.setSelected(0);
            } else if (mList.get(i).equals(matchType)) {
                mPvPrivence.setSelected(i);
            }
        }
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Dividing by 1 keeps the full screen width, so the dialog spans the display.
        lp.width = dm.widthPixels / 1;
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        // Each wheel selection updates matchType at once. Cancel therefore keeps the last label
        // the wheel reported, though matchNum stays as it was.
        mPvPrivence.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                matchType = text;
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty label falls back to the first entry. Then the label maps to matchNum,
                // for example "9人制" to "9" and "其他" to "0", with "-1" for anything else.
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
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
