/*
 * Shows one match's detail page and lets team members change their attendance for it. It requests
 * the match details, tactics and photos from the server and fills the header, the sign-up deadline
 * countdown and three player grids: signed up, on leave, and not yet answered. Each request names
 * a Handler for its reply: mHandler for details and tactic deletion, applyHandler for attendance
 * changes, addHandler for new players, cancelHandler for cancelling the match, and imageHandler
 * for photos. Attendance changes and player additions clear the lists and call loadData again, so
 * dealData rebuilds the grids and the three status buttons from the server's answer. Role "1" may
 * edit the match and act for any player; other roles may act only on their own entry.
 */
package com.ixrevik.activity.match;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixrevik.QiuZhangApplication;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.ImageShowActivity;
import com.ixrevik.activity.UpLoadPhotosActivity;
import com.ixrevik.activity.yuezhan.TeamDetailActivity;
import com.ixrevik.adapter.ImageSimpleAdapter;
import com.ixrevik.adapter.MatchTacTicsRecyclerViewAdapter;
import com.ixrevik.adapter.PlayerInforAdapter;
import com.ixrevik.bean.AddPlayerRequestBean;
import com.ixrevik.bean.AddPlayerResponseBean;
import com.ixrevik.bean.AddShareRecordBody;
import com.ixrevik.bean.AddShareRecordReqBean;
import com.ixrevik.bean.ApplyAndVacateRequsetBean;
import com.ixrevik.bean.ImageResponseBean;
import com.ixrevik.bean.MatchDetailsRequestBean;
import com.ixrevik.bean.MatchDetailsResponseBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTacticSupport;
import com.ixrevik.bean.ReqTactics;
import com.ixrevik.bean.RequestHeader;
import com.ixrevik.bean.SupportTacTics;
import com.ixrevik.bean.Tactics;
import com.ixrevik.dialog.AddPlayerDialog;
import com.ixrevik.dialog.CancelMatchDialog;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.dialog.EditMessageDialog;
import com.ixrevik.dialog.SelectAttentionDialog;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.network.ApplyAndVacateMethod;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.MatchType;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyGridView;
import com.ixrevik.view.WrapContentHeightViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener for the header, buttons and tactic icons, and its own
 * ShareSDK result listener, so onComplete, onError and onCancel below receive the result of both
 * share methods.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MatchSignupActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {
    /**
     * Passed to EditMessageDialog as this screen's tag, next to the user role.
     */
    private String TAG = "signUpMatch";
    /**
     * The current member's isSignup value from the last dealData: 0 undecided, 1 signed up, 2 on
     * leave. It stays -1 until a response lists an entry whose user ID equals memberID. onClick
     * compares against it so that the button for the state already held shows a toast instead of
     * sending a request.
     */
    private int userState = -1;

    /**
     * Set by the three own-status buttons in onClick right after their request is sent, and read
     * by applyHandler to gray the matching button. Grid actions leave it unchanged, so it keeps
     * whatever the last button press stored.
     */
    private String stateTag = "";

    private CancelMatchDialog cancelMatchDialog;

    @InjectView(R.id.btn_share)
    Button mBtShare;

    private AddPlayerDialog addDialog;
    private EditMessageDialog editMessageDialog;
    private ShareDialog shareDialog;
    private SelectAttentionDialog selectDialog;
    //移除战术dialog
    private ChooseDialog deleteDialog;

    /**
     * Holds the full user list from the last response; it is cleared with the other lists in
     * setAdapterNotifyChanged.
     */
    private List<MatchDetailsResponseBean.UserMatchInfoList> mList;  //用户列表

    @InjectView(R.id.tv_main_team_name)
    TextView mTvMainTeamName;
    @InjectView(R.id.deputy_team_logo)
    CircularImage mIvVsTeamLogo;
    @InjectView(R.id.tv_deputy_team_name)
    TextView mTvVsTeamName;
    @InjectView(R.id.ll_matchType_other)
    LinearLayout mLlMatchVsOthers;
    @InjectView(R.id.ll_matchType_main)
    LinearLayout mLlMatchVsMain;
    @InjectView(R.id.main_team_logo)
    CircularImage mIvMainTeamLogo;
    @InjectView(R.id.team_logo)
    CircularImage mTeamLogo;
    @InjectView(R.id.team_name)
    TextView mTvTeamName;
    @InjectView(R.id.tv_bi)
    TextView mTvBi;
    @InjectView(R.id.tv_match_time)
    TextView mTvMatchTime;
    @InjectView(R.id.tv_match_address)
    TextView mTvMatchAddress;
    @InjectView(R.id.tv_match_type)
    TextView mTvMatchType;
    @InjectView(R.id.ll_match_player_type)
    LinearLayout mLlPlayerType;
    @InjectView(R.id.tv_match_player_type)
    TextView mTvPlayerType;
    @InjectView(R.id.tv_match_remark)
    TextView mTvMatchRemark;
    @InjectView(R.id.ll_sign_up_time_layout)
    LinearLayout signUpTimeLayout;
    @InjectView(R.id.tv_sign_up_end)
    TextView signUpEndView;
    @InjectView(R.id.tv_end_time_date)
    TextView mTvTimeDay;
    @InjectView(R.id.tv_end_time_hours)
    TextView mTvTimeHours;
    @InjectView(R.id.tv_match_signup_num)
    TextView mTvSignUpNum;
    @InjectView(R.id.apply_player_gridview)
    MyGridView mMvSignupPlayer;
    @InjectView(R.id.tv_no_player)
    TextView mTvSignUpNoPlayer;
    @InjectView(R.id.tv_match_leave_num)
    TextView mTvLeavePlayerNum;
    @InjectView(R.id.tv_no_vacate_player)
    TextView mTvLeaveNoPlayer;
    @InjectView(R.id.vacate_player_gridview)
    MyGridView mMvLeavePlayer;
    @InjectView(R.id.tv_no_operation)
    TextView mTvNoOperationNum;
    @InjectView(R.id.sign_up_player_gridview)
    MyGridView mMvNoOperation;
    @InjectView(R.id.tv_no_sign_up_player)
    TextView mTvNoOperation;
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.ll_add_player)
    LinearLayout mLlAddPlayer;
    @InjectView(R.id.fl_more_layout)
    FrameLayout editMatchLayout;

    /**
     * Comes from the launching intent and is used for every request. The similar field matchId is
     * set from the response and is used only to build the share link.
     */
    private String matchID;
    private String memberID;
    private String teamId;
    private String userRole;
    private String playerName;
    private String playerPhone;
    private String playerNumber;

    private String userName;
    private String userPhone;

    /**
     * Reused for each add request: it is cleared and refilled with exactly one player before
     * sending.
     */
    private List<AddPlayerRequestBean.PlayerData> playerDatas;

    /**
     * Request code for the READ_CONTACTS permission request; doNext reacts only to this code.
     */
    private static final int WRITE = 100;
    @InjectView(R.id.iv_upload_image)
    ImageView uploadView;
    @InjectView(R.id.photo_view)
    RecyclerView imageRecycleView;
    private ImageSimpleAdapter imageSimpleAdapter;
    private ImageResponseBean imageResponseBean;
    /**
     * Public and static, so the photo list outlives this instance. The intent that opens
     * ImageShowActivity carries only a position and a tag, not the photos.
     */
    public static List<ImageResponseBean.Matchphotos> imageList;

    @InjectView(R.id.ll_match_remark)
    LinearLayout mLlMatch;
    @InjectView(R.id.ll_account_change)
    LinearLayout mLlAccount;
    @InjectView(R.id.tv_account_change)
    TextView mTvAoount;
    @InjectView(R.id.ll_invitation_contact)
    LinearLayout mLlContact;
    @InjectView(R.id.tv_invitation_contact)
    TextView mTvContact;

    private String currentTime;
    private String matchEndTime;
    /**
     * Whole days and leftover hours until the sign-up deadline, computed by differenceTime.
     */
    private long day;
    private long hour;
    /**
     * True once the deadline has passed; all three grid click listeners refuse to act while it is
     * true.
     */
    private boolean isEnd = false;

    /**
     * Starts as an empty object so the edit dialog has a non-null match before the first response
     * arrives; mHandler replaces it with each details reply.
     */
    private MatchDetailsResponseBean.Match match = new MatchDetailsResponseBean.Match();

    @InjectView(R.id.tv_i_want_sign_up)
    TextView mTvWantSignUp;
    @InjectView(R.id.tv_i_want_vacate)
    TextView mTvWantVacate;
    @InjectView(R.id.tv_i_no_want)
    TextView mTvNoWant;

    private List<MatchDetailsResponseBean.UserMatchInfoList> isSignUpList;  //已报名
    /**
     * Each category uses two lists. The first (here isSignUpList) is a bucket that dealData fills.
     * The second (isSignList) is the list the adapter was built with, and setIsSignUpList copies
     * the bucket into it. Grid clicks read positions from the second list, so they match what the
     * adapter shows.
     */
    private List<MatchDetailsResponseBean.UserMatchInfoList> isSignList;

    private PlayerInforAdapter isSignUpAdapter;

    private List<MatchDetailsResponseBean.UserMatchInfoList> notSignUpList; //已请假
    private List<MatchDetailsResponseBean.UserMatchInfoList> notSignList;

    private PlayerInforAdapter notSignUpAdapter;

    private List<MatchDetailsResponseBean.UserMatchInfoList> unDoList; //未操作
    private List<MatchDetailsResponseBean.UserMatchInfoList> unList;

    private PlayerInforAdapter unDoAdapter;

    private String visitTeamName;

    private String cancelReason;

    @InjectView(R.id.tv_team_clothes_color)
    TextView mTvClothesColor;
    @InjectView(R.id.ll_team_clothes_color)
    LinearLayout mLlTeamClothesColor;

    //比赛取消布局
    @InjectView(R.id.ll_match_cancel)
    LinearLayout mLlCancelMatch;
    @InjectView(R.id.sl_match_detail)
    ScrollView mSlMatch;
    //比赛类型
    private int matchType;
    //战术相关
    @InjectView(R.id.tv_add_tactics)
    TextView mTvAddTactics;
    @InjectView(R.id.viewpager)
    WrapContentHeightViewPager mVpTactics;
    @InjectView(R.id.iv_add_tactics)
    ImageView mIvAddTactics;
    @InjectView(R.id.ll_tactics_layout)
    LinearLayout mLlTactics;
    /**
     * Also passed to tacticRvAdapter when it is created, so it must be changed in place (clear,
     * addAll, remove) for the adapter to see the changes.
     */
    private List<Tactics> tacticsList;
    //分享页的分享界面使用
    private String matchId;
    /**
     * shareUrl and shareTitle are set only when the share button is tapped. share_weChat, share_QQ
     * and addShareRecord all read them afterwards.
     */
    private String shareUrl;
    private String shareTitle;
    //几人制
    private int jirenzhi = 0;
    /**
     * Team name, address and formatted match time, kept from dealData for the share text.
     */
    private String mainTeamName;
    private String matchAddress;
    private String matchTime;
    /**
     * Index in tacticsList of the tactic the user chose to delete. mHandler removes this index
     * when the delete reply arrives.
     */
    private int deletePosition;
    //点击去后要删除的战术的id
    private String deleTacticsId = "";
    @InjectView(R.id.ll_main_team)
    LinearLayout mLlMainTeam;
    @InjectView(R.id.ll_visit_team)
    LinearLayout mLlVisitTeam;
    //主队的ID
    private String mainTeamId = "";
    //客队的ID
    private String visitTeamId = "";
    //动画结束的时间(滑动太频繁闪烁)
    private AnimationEndTime animationEndTime;
    //判断是否可以触摸
    private boolean isTouch = true;
    /**
     * Created once, on the first non-empty tactics list; later loads only notify it.
     */
    private MatchTacTicsRecyclerViewAdapter tacticRvAdapter;

    /**
     * The order of steps matters here: views are bound first, then the lists are created, then the
     * IDs are read, and then the dialogs and listeners that use them are set up. Data is not
     * loaded here; onResume loads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_signup);
        // Binds every @InjectView field; any view access before this line would find null fields.
        ButterKnife.inject(this);
        // Must run before any dialog, grid listener or response touches the lists, and before the
        // adapters are built on them.
        initLists();
        // matchID comes from the caller; memberID, teamId and userRole come from DataHelper's
        // stored values for the logged-in member.
        matchID = getIntent().getStringExtra("matchID");
        memberID = DataHelper.getMemberId(this);
        teamId = DataHelper.getTeamId(this);
        userRole = DataHelper.getUserRole(this);

        mLlMainTeam.setOnClickListener(this);
        mLlVisitTeam.setOnClickListener(this);

        animationEndTime = new AnimationEndTime(300, 1000);

        // Only role "1" sees the layout that opens the edit and cancel dialog.
        if (userRole.equals("1")) {
            editMatchLayout.setVisibility(View.VISIBLE);
        } else {
            editMatchLayout.setVisibility(View.INVISIBLE);
        }

        // Only builds the share dialog; it is shown later from the share button.
        showShareDialog();
        initListener();
        initAddPlayerDialog();
        initEditMessageDialog();
        initChooseDialog();
        // Each grid's item listener reads from the adapter's own backing list and applies the same
        // role and deadline checks.
        setSignUpGridView();
        setLeaveGridView();
        setNotOperationGridView();
    }

    //战术移除dialog
    private void initChooseDialog() {
        // Asks for confirmation before a tactic is deleted. deleTacticsId and deletePosition must
        // already be set by the adapter's delete callback before this dialog is shown.
        deleteDialog = new ChooseDialog(MatchSignupActivity.this, R.style.MyDialogStyle, new ChooseDialog.ChooseListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        deleteDialog.dismiss();
                        break;
                    // The dialog is dismissed before the request, and the list is updated only
                    // when mHandler gets the 10001 reply.
                    case R.id.sure_exit:
                        deleteDialog.dismiss();
                        deleteTactics();
                        break;
                }
            }
        }, "确定删除吗");
    }

    /**
     * The two share buttons register the platform configuration held in QiuZhangApplication and
     * then call the matching share method. The cancel button only closes the dialog.
     */
    private void showShareDialog() {
        shareDialog = new ShareDialog(MatchSignupActivity.this, R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {
            @Override
            public void shared(View v) {
                switch (v.getId()) {
                    case R.id.cancel_exit:
                        shareDialog.dismiss();
                        break;
                    case R.id.wechat:
                        //微信好友
                        ShareSDK.setPlatformDevInfo(Wechat.NAME, QiuZhangApplication.map4);
                        share_weChat();
                        break;
                    case R.id.qqFriend:
                        //QQ好友
                        ShareSDK.setPlatformDevInfo(QQ.NAME, QiuZhangApplication.map1);
                        share_QQ();
                        break;
                }
            }
        }, false);
    }

    /**
     * Shares the match as a web page. The link is shareUrl, the title is shareTitle, and the text
     * comes from fields filled by dealData.
     */
    private void share_weChat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareTitle);
        // Type 3 text names only the own team, as intra-team training. Any other type names the
        // opponent held in visitTeamName. Both versions add the time and place.
        if (matchType == 3) {
            sp.setText(mainTeamName + " 队内训练，时间：" + matchTime + ",地点：" + matchAddress + "。报名现在开始。");
        } else {
            sp.setText("对手：" + visitTeamName + ",时间：" + matchTime + ",地点：" + matchAddress + "。报名现在开始。");
        }
        // Image data and path are set to null, so the image URL is the only picture source given.
        sp.setImageData(null);
        sp.setImageUrl("http://img.teamhub.example/default/logo_icon1.png");
        sp.setImagePath(null);
        sp.setUrl(shareUrl);

        wechat.setPlatformActionListener(this); // 设置分享事件回调
        wechat.share(sp);
    }

    /**
     * Builds the same text as share_weChat. The link goes into setTitleUrl, and no share type is
     * set here.
     */
    private void share_QQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setImageUrl("http://img.teamhub.example/default/logo_icon1.png");
        if (matchType == 3) {
            sp.setText(mainTeamName + " 队内训练，时间：" + matchTime + ",地点：" + matchAddress + "。报名现在开始。");
        } else {
            sp.setText("对手：" + visitTeamName + ",时间：" + matchTime + ",地点：" + matchAddress + "。报名现在开始。");
        }
        // With no link set here the share would have no target page, so the share button must set
        // shareUrl before this runs.
        sp.setTitleUrl(shareUrl);
        qq.setPlatformActionListener(this); // 设置分享事件回调
        qq.share(sp);
    }

    /**
     * Builds two dialogs: the cancel-match dialog, which asks for a reason, and the bottom dialog
     * that offers editing or cancelling the match.
     */
    private void initEditMessageDialog() {

        cancelMatchDialog = new CancelMatchDialog(MatchSignupActivity.this, R.style.MyDialogStyle, new CancelMatchDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        cancelMatchDialog.dismiss();
                        break;
                    case R.id.sure_exit:
                        // cancelReason keeps a copy of the reason, but delMatch reads the text
                        // from the edit view again itself.
                        cancelReason = cancelMatchDialog.reasonEditView.getText().toString();
                        delMatch();
                        cancelMatchDialog.dismiss();
                        break;
                }
            }
        });

        editMessageDialog = new EditMessageDialog(MatchSignupActivity.this, R.style.MyDialogStyleBottom, new EditMessageDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        editMessageDialog.dismiss();
                        break;
                    // Passes the last received match as the serializable extra "data" and this
                    // screen's tag. Type 4 opens EditInvitationMatchActivity; any other type opens
                    // CreateMatchActivity.
                    case R.id.edit_message: {
                        Intent intent1 = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", match);
                        intent1.putExtra("tag", "signUpMatch");
                        if (matchType == 4) {
                            intent1.setClass(MatchSignupActivity.this, EditInvitationMatchActivity.class);
                        } else {
                            intent1.setClass(MatchSignupActivity.this, CreateMatchActivity.class);
                        }
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                        editMessageDialog.dismiss();
                        break;
                    }
                    // Opens the reason dialog and closes the bottom menu.
                    case R.id.cancel_match:
                        displayDialog(cancelMatchDialog);
                        editMessageDialog.dismiss();
                        break;
                }
            }
        }, userRole, TAG);
    }

    /**
     * 删除战术
     */
    private void deleteTactics() {
        // Sends a deletematchtactic request for deleTacticsId on behalf of the stored member.
        ReqTactics bean = new ReqTactics();
        Tactics body = new Tactics();
        ReqHeader header = new ReqHeader();
        header.setServicename("deletematchtactic");
        body.setTacticId(deleTacticsId);
        body.setMemberId(DataHelper.getMemberId(this));
        bean.setHeader(header);
        bean.setBody(body);
        // The reply goes to mHandler with code 10001, whose branch removes the tactic at
        // deletePosition.
        new LoadDataUtils(this, mHandler, 10001, true).requestData(bean);
    }

    /**
     * Cancels the match with the reason typed in the dialog. cancelHandler closes the screen when
     * the reply's isValid is "1".
     */
    private void delMatch() {
        MatchDetailsRequestBean requestBean = new MatchDetailsRequestBean();
        requestBean.delMatch("cancelmatch210", matchID, cancelMatchDialog.reasonEditView.getText().toString());
        HttpHelper.requestServer(this, cancelHandler, requestBean, MatchDetailsResponseBean.class);
    }

    /**
     * Handles the two actions of the add-player dialog: picking a contact to fill the fields, and
     * sending an unregistered player to the server.
     */
    private void initAddPlayerDialog() {
        addDialog = new AddPlayerDialog(MatchSignupActivity.this, R.style.MyDialogStyle, new AddPlayerDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Without the READ_CONTACTS permission this branch only asks for it; the
                    // picker does not open until the user taps again after granting. doNext just
                    // shows a toast with the outcome.
                    case R.id.contact_layout:
                        //动态权限申请
                        if (ContextCompat.checkSelfPermission(MatchSignupActivity.this, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            //申请READ_CONTACTS权限
                            ActivityCompat.requestPermissions(MatchSignupActivity.this, new String[]{android.Manifest.permission.READ_CONTACTS}, WRITE);
                        } else {
                            // Result code 0 is handled in onActivityResult, which fills the
                            // dialog's name and phone fields.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.setData(ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, 0);
                        }
                        break;

                    // Validates the fields in this order: phone, then name, then shirt number. The
                    // first empty one gets its own toast and stops the request.
                    case R.id.btn_add: {
                        AddPlayerRequestBean requestBean = new AddPlayerRequestBean();
                        AddPlayerRequestBean.PlayerData bean = new AddPlayerRequestBean.PlayerData();

                        playerName = addDialog.nameEditText.getText().toString();
                        playerPhone = addDialog.phoneEditText.getText().toString();
                        playerNumber = addDialog.playerNumberEditText.getText().toString();
                        if (playerPhone != null && !playerPhone.equals("")) {
                            if (playerName != null && !playerName.equals("")) {
                                if (playerNumber != null && !playerNumber.equals("")) {

                                    // Strips the "+86" prefix, spaces and dashes before
                                    // validation, so an input like "+86 123-45" is checked and
                                    // sent as "12345".
                                    playerPhone = playerPhone.replace("+86", "");
                                    playerPhone = playerPhone.replace(" ", "");
                                    playerPhone = playerPhone.replace("-", "");

                                    //判断电话号码是否正确
                                    if (!checked(playerPhone)) {
                                        // checked is defined outside this file; when it returns
                                        // false the request is not sent and the dialog stays open.
                                        ToastUtils.showShort(MatchSignupActivity.this, "请填写正确的手机号码");
                                        return;
                                    }

                                    bean.setPhoneNo(playerPhone);
                                    bean.setPlayerName(playerName);
                                    bean.setUserRole("0");
                                    bean.setPlayerNumber(playerNumber);

                                    // The list holds one player per request; clearing it drops any
                                    // player left from an earlier add.
                                    playerDatas.clear();
                                    playerDatas.add(bean);

                                    // The player is added to the team with role "0". addHandler
                                    // then clears the dialog and reloads the match.
                                    requestBean.initData("addunregisterplayer", memberID, teamId, playerDatas);

                                    HttpHelper.requestServer(MatchSignupActivity.this, addHandler, requestBean, AddPlayerResponseBean.class);
                                } else {
                                    ToastUtils.showShort(MatchSignupActivity.this, "请输入球衣号码");
                                }
                            } else {
                                ToastUtils.showShort(MatchSignupActivity.this, "请输入联系人姓名");
                            }
                        } else {
                            ToastUtils.showShort(MatchSignupActivity.this, "请输入手机号码");
                        }
                    }
                    break;
                }
            }
        });
    }

    /**
     * Creates every list once. The adapters keep references to isSignList, notSignList, unList and
     * tacticsList, so later code clears and refills these lists instead of replacing them.
     */
    private void initLists() {
        isSignUpList = new ArrayList<>();
        isSignList = new ArrayList<>();
        notSignUpList = new ArrayList<>();
        notSignList = new ArrayList<>();
        unDoList = new ArrayList<>();
        unList = new ArrayList<>();
        mList = new ArrayList<>();
        playerDatas = new ArrayList<>();
        imageList = new ArrayList<>();
        tacticsList = new ArrayList<>();
    }

    /**
     * Tapping a not-yet-answered player offers "报名" (sends "1") or "请假" (sends "2"). Role "1" gets
     * this for any player; other roles get it only for their own entry. Everyone else gets a
     * toast, and once the deadline has passed every tap just shows the deadline toast.
     */
    private void setNotOperationGridView() {
        mMvNoOperation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // unList is the adapter's backing list, so position indexes the same entry the
                // grid shows.
                final MatchDetailsResponseBean.UserMatchInfoList bean = unList.get(position);
                if (!isEnd) {
                    if (DataHelper.getUserRole(MatchSignupActivity.this).equals("1")) {
                        selectDialog = new SelectAttentionDialog(MatchSignupActivity.this, R.style.MyDialogStyle, new SelectAttentionDialog.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.btn_select_type_top:
                                        applyOrVacateMethod(bean.getUserID(), "1");
                                        selectDialog.dismiss();
                                        break;
                                    case R.id.btn_select_type_bottom:
                                        applyOrVacateMethod(bean.getUserID(), "2");
                                        selectDialog.dismiss();
                                        break;
                                }
                            }
                        }, "报名", "请假", bean);
                        displayDialog(selectDialog);
                    } else {
                        // A member who is not role "1" may act only on the entry whose user ID
                        // equals their own member ID.
                        if (DataHelper.getMemberId(MatchSignupActivity.this).equals(bean.getUserID())) {
                            selectDialog = new SelectAttentionDialog(MatchSignupActivity.this, R.style.MyDialogStyle, new SelectAttentionDialog.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    switch (view.getId()) {
                                        case R.id.btn_select_type_top:
                                            applyOrVacateMethod(bean.getUserID(), "1");
                                            selectDialog.dismiss();
                                            break;
                                        case R.id.btn_select_type_bottom:
                                            applyOrVacateMethod(bean.getUserID(), "2");
                                            selectDialog.dismiss();
                                            break;
                                    }
                                }
                            }, "报名", "请假", bean);
                            displayDialog(selectDialog);
                        } else {
                            ToastUtils.showShort(MatchSignupActivity.this, "你没权限操作其他球员！");
                        }
                    }
                } else {
                    ToastUtils.showShort(MatchSignupActivity.this, "比赛报名截止");
                }
            }
        });
    }

    /**
     * Tapping a player on leave offers "报名" (sends "1") or "取消" (sends "0", back to undecided).
     * The role and deadline rules are the same as for the other grids.
     */
    private void setLeaveGridView() {
        mMvLeavePlayer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // notSignList is the list behind notSignUpAdapter, so positions line up with the
                // grid.
                final MatchDetailsResponseBean.UserMatchInfoList bean = notSignList.get(position);
                if (!isEnd) {
                    if (DataHelper.getUserRole(MatchSignupActivity.this).equals("1")) {
                        selectDialog = new SelectAttentionDialog(MatchSignupActivity.this, R.style.MyDialogStyle, new SelectAttentionDialog.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.btn_select_type_top:
                                        applyOrVacateMethod(bean.getUserID(), "1");
                                        selectDialog.dismiss();
                                        break;
                                    case R.id.btn_select_type_bottom:
                                        applyOrVacateMethod(bean.getUserID(), "0");
                                        selectDialog.dismiss();
                                        break;
                                }
                            }
                        }, "报名", "取消", bean);
                        displayDialog(selectDialog);
                    } else {
                        if (bean.getUserID().equals(DataHelper.getMemberId(MatchSignupActivity.this))) {
                            selectDialog = new SelectAttentionDialog(MatchSignupActivity.this, R.style.MyDialogStyle, new SelectAttentionDialog.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    switch (view.getId()) {
                                        case R.id.btn_select_type_top:
                                            applyOrVacateMethod(bean.getUserID(), "1");
                                            selectDialog.dismiss();
                                            break;
                                        case R.id.btn_select_type_bottom:
                                            applyOrVacateMethod(bean.getUserID(), "0");
                                            selectDialog.dismiss();
                                            break;
                                    }
                                }
                            }, "报名", "取消", bean);
                            displayDialog(selectDialog);
                        } else {
                            ToastUtils.showShort(MatchSignupActivity.this, "你没权限操作其他球员！");
                        }
                    }
                } else {
                    ToastUtils.showShort(MatchSignupActivity.this, "比赛报名截止");
                }
            }
        });
    }

    /**
     * Tapping a signed-up player offers "请假" (sends "2") or "取消" (sends "0"). Here the entry is
     * read only after the deadline check passes.
     */
    private void setSignUpGridView() {
        mMvSignupPlayer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isEnd) {
                    final MatchDetailsResponseBean.UserMatchInfoList bean = isSignList.get(position);
                    if (DataHelper.getUserRole(MatchSignupActivity.this).equals("1")) {
                        selectDialog = new SelectAttentionDialog(MatchSignupActivity.this, R.style.MyDialogStyle, new SelectAttentionDialog.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.btn_select_type_top:
                                        applyOrVacateMethod(bean.getUserID(), "2");
                                        selectDialog.dismiss();
                                        break;
                                    case R.id.btn_select_type_bottom:
                                        applyOrVacateMethod(bean.getUserID(), "0");
                                        selectDialog.dismiss();
                                        break;
                                }
                            }
                        }, "请假", "取消", bean);
                        displayDialog(selectDialog);
                    } else {
                        if (bean.getUserID().equals(DataHelper.getMemberId(MatchSignupActivity.this))) {
                            selectDialog = new SelectAttentionDialog(MatchSignupActivity.this, R.style.MyDialogStyle, new SelectAttentionDialog.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    switch (view.getId()) {
                                        case R.id.btn_select_type_top:
                                            applyOrVacateMethod(bean.getUserID(), "2");
                                            selectDialog.dismiss();
                                            break;
                                        case R.id.btn_select_type_bottom:
                                            applyOrVacateMethod(bean.getUserID(), "0");
                                            selectDialog.dismiss();
                                            break;
                                    }
                                }
                            }, "请假", "取消", bean);
                            displayDialog(selectDialog);
                        } else {
                            ToastUtils.showShort(MatchSignupActivity.this, "你没权限操作其他球员！");
                        }
                    }
                } else {
                    ToastUtils.showShort(MatchSignupActivity.this, "比赛报名截止");
                }
            }
        });
    }

    /**
     * memberID is the member performing the action and choosedMemberID is the player whose status
     * changes. The two differ only when a role "1" member acts for someone else from a grid.
     */
    private void applyOrVacateMethod(String choosedMemberID, String isSignup) {
        ApplyAndVacateRequsetBean requsetBean = new ApplyAndVacateRequsetBean();
        // The last argument is the new isSignup value as a string: "0" undecided, "1" signed up,
        // "2" on leave. applyHandler gets the result.
        requsetBean.initData("confirmmatchsignup160", memberID, choosedMemberID, matchID, isSignup);

        ApplyAndVacateMethod.judgeApplyOrVacate(this, applyHandler, requsetBean);
    }

    /**
     * Clears every list, notifies the adapters of the cleared lists, and reloads from the server.
     * The adapters keep their backing lists, so the next dealData refills them in place.
     */
    private void setAdapterNotifyChanged() {
        // The buckets and mList are cleared as well, although dealData clears them again when the
        // reply arrives.
        isSignUpList.clear();
        isSignList.clear();
        notSignUpList.clear();
        notSignList.clear();
        unDoList.clear();
        unList.clear();
        mList.clear();
        // An adapter is still null if its grid has never had entries, hence the checks.
        if (isSignUpAdapter != null) {
            isSignUpAdapter.notifyDataSetChanged();
        }
        if (notSignUpAdapter != null) {
            notSignUpAdapter.notifyDataSetChanged();
        }
        if (unDoAdapter != null) {
            unDoAdapter.notifyDataSetChanged();
        }
        // The request is asynchronous, so the grids stay empty until mHandler's details reply
        // reaches dealData.
        loadData();
    }

    //点击事件
    private void initListener() {
        // Every click target here goes to onClick below, which switches on the view ID.
        mFlBack.setOnClickListener(this);
        mBtShare.setOnClickListener(this);
        mLlAddPlayer.setOnClickListener(this);
        editMatchLayout.setOnClickListener(this);
        uploadView.setOnClickListener(this);
        mTvWantVacate.setOnClickListener(this);
        mTvWantSignUp.setOnClickListener(this);
        mTvNoWant.setOnClickListener(this);
        mTvAddTactics.setOnClickListener(this);
        mIvAddTactics.setOnClickListener(this);
        // The scroll view, all three grids and the tactics pager each get their own TouchListener,
        // so touching the main content slides the add-tactics icon aside. Each listener returns
        // false, so the views still scroll and take item clicks.
        mSlMatch.setOnTouchListener(new TouchListener());
        mMvSignupPlayer.setOnTouchListener(new TouchListener());
        mMvNoOperation.setOnTouchListener(new TouchListener());
        mMvLeavePlayer.setOnTouchListener(new TouchListener());
        mVpTactics.setOnTouchListener(new TouchListener());
    }

    /**
     * Fills the whole screen from one details response. When the match type is 0, only the
     * cancelled-match layout is shown and nothing else is updated: not the countdown, isEnd, the
     * lists or the tactics.
     */
    private void dealData(MatchDetailsResponseBean.Body data) {

        if (data.getMatch().getType() == 0) {
            mSlMatch.setVisibility(View.GONE);
            mLlCancelMatch.setVisibility(View.VISIBLE);
        } else {
            mSlMatch.setVisibility(View.VISIBLE);
            mLlCancelMatch.setVisibility(View.GONE);

            // Kept only for the share link built in onClick.
            matchId = data.getMatch().getID();

            matchEndTime = data.getMatch().getDeadlineTime();
            currentTime = new CalculationTime().getCurrentTime();
            // The deadline arrives with a "T" between date and time. Replacing it with a space
            // fits the "yyyy-MM-dd HH:mm:ss" pattern that differenceTime parses.
            differenceTime(currentTime, matchEndTime.replace("T", " "));

            mainTeamName = data.getMatch().getTeamName();

            // Stored for share text, the edit dialog's choice of activity, and the type-3 and
            // type-4 branches below.
            matchType = data.getMatch().getType();

            // The organiser contact line appears only for type 4 and role "1". It shows the
            // userName and userPhone that mHandler saved from the same response.
            if (matchType == 4) {
                if (userRole.equals("1")) {
                    mLlContact.setVisibility(View.VISIBLE);
                    mTvContact.setText(userName + " " + userPhone);
                } else {
                    mLlContact.setVisibility(View.GONE);
                }
            } else {
                mLlContact.setVisibility(View.GONE);
            }

            // Both types use the "others" header layout; the "main" layout is always hidden.
            mLlMatchVsOthers.setVisibility(View.VISIBLE);
            mLlMatchVsMain.setVisibility(View.GONE);
            // Type 3 hides both team blocks (INVISIBLE keeps their space) and the versus mark, and
            // shows only the own team's name. visitTeamId is not changed, so tapping the visiting
            // team uses whatever value it already held.
            if (matchType == 3) {
                mLlMainTeam.setVisibility(View.INVISIBLE);
                mLlVisitTeam.setVisibility(View.INVISIBLE);

                mainTeamId = data.getMatch().getTeamId();

                mTvBi.setVisibility(View.GONE);
                //显示主客队信息
                mTvTeamName.setText(data.getMatch().getTeamName());
                // For type 3, visitTeamName is set to the own team's name.
                visitTeamName = data.getMatch().getTeamName();
            } else {
                mLlMainTeam.setVisibility(View.VISIBLE);
                mLlVisitTeam.setVisibility(View.VISIBLE);
                mTvBi.setVisibility(View.VISIBLE);

                // Other types show both logos and names. visitTeamId may be empty, and onClick
                // then refuses to open the opponent.
                ImageUtils.displayUserImage(data.getMatch().getHomeTeamLogo(), mIvMainTeamLogo);
                mTvMainTeamName.setText(data.getMatch().getTeamName());

                mainTeamId = data.getMatch().getTeamId();
                visitTeamId = data.getMatch().getVisitTeamId();
                //显示主客队信息
                visitTeamName = data.getMatch().getVisitTeamName();
                ImageUtils.displayUserImage(data.getMatch().getVisitTeamLogo(), mIvVsTeamLogo);
                mTvVsTeamName.setText(data.getMatch().getVisitTeamName());
            }

//            显示比赛时间
            matchTime = new CalculationTime().delSecondTime(data.getMatch().getMatchTime().replace("T", " "));
            mTvMatchTime.setText(new CalculationTime().delSecondTime(data.getMatch().getMatchTime().replace("T", " ")));
//            显示比赛地点
            matchAddress = data.getMatch().getAddress();
            mTvMatchAddress.setText(data.getMatch().getAddress());

//            显示球服颜色
            if (data.getMatch().getMatchColor() != null && !data.getMatch().getMatchColor().equals("")) {
                // A null or empty colour hides the row; any other value is shown as it stands.
                mLlTeamClothesColor.setVisibility(View.VISIBLE);
                mTvClothesColor.setText(data.getMatch().getMatchColor());
            } else {
                mLlTeamClothesColor.setVisibility(View.GONE);
            }

//            显示几人制
            String type = data.getMatch().getPlayerType();
            // The player-count format is parsed for the tactics screen. "-1" hides the row but is
            // still stored, so jirenzhi is -1 in that case.
            jirenzhi = Integer.parseInt(type);
            if (type.equals("-1")) {
                mLlPlayerType.setVisibility(View.GONE);
            } else {
                mLlPlayerType.setVisibility(View.VISIBLE);
                mTvPlayerType.setText(new MatchType().getPlayerType(type));
            }
//            显示类别
            mTvMatchType.setText(new MatchType().getMatchType(String.valueOf(data.getMatch().getType())));

            // The match experience value is shown only when it is not zero.
            if (data.getMatch().getMatchExp() != 0) {
                mLlAccount.setVisibility(View.VISIBLE);
                mTvAoount.setText("" + data.getMatch().getMatchExp());
            } else {
                mLlAccount.setVisibility(View.GONE);
            }

//            显示备注
            if (data.getMatch().getRemark() != null && !data.getMatch().getRemark().equals("")) {
                mLlMatch.setVisibility(View.VISIBLE);
                mTvMatchRemark.setText(data.getMatch().getRemark());
            } else {
                mLlMatch.setVisibility(View.GONE);
            }

            // Sorts each entry by isSignup: 0 goes to the undecided bucket, 1 to signed up, 2 to
            // on leave. Any other value lands in no bucket but is still in mList.
            mList.clear();
            mList.addAll(data.getMatch().getUserMatchInfoList());
            unDoList.clear();
            isSignUpList.clear();
            notSignUpList.clear();
            for (int i = 0; i < data.getMatch().getUserMatchInfoList().size(); i++) {
                if (data.getMatch().getUserMatchInfoList().get(i).getIsSignup() == 0) {
                    unDoList.add(data.getMatch().getUserMatchInfoList().get(i));
                } else if (data.getMatch().getUserMatchInfoList().get(i).getIsSignup() == 1) {
                    isSignUpList.add(data.getMatch().getUserMatchInfoList().get(i));
                } else if (data.getMatch().getUserMatchInfoList().get(i).getIsSignup() == 2) {
                    notSignUpList.add(data.getMatch().getUserMatchInfoList().get(i));
                }
                // Entries with a null or empty user ID are sorted but never matched against the
                // current member.
                String userId = data.getMatch().getUserMatchInfoList().get(i).getUserID();
                if (userId != null && !userId.equals("")) {
                    if (data.getMatch().getUserMatchInfoList().get(i).getUserID().equals(memberID)) {
                        // If several entries carry the member's ID, the last one decides
                        // userState. If none does, userState keeps its earlier value.
                        userState = data.getMatch().getUserMatchInfoList().get(i).getIsSignup();

                        // setDefaultShape resets all three buttons first, so exactly one of them
                        // ends up gray with its "已…" text.
                        if (userState == 2) {
                            setDefaultShape();
                            mTvWantVacate.setText("已请假");
                            mTvWantVacate.setBackground(getResources().getDrawable(R.drawable.gray_rectangular_shape));
                        } else if (userState == 1) {
                            setDefaultShape();
                            mTvWantSignUp.setText("已报名");
                            mTvWantSignUp.setBackground(getResources().getDrawable(R.drawable.gray_rectangular_shape));
                        } else if (userState == 0) {
                            setDefaultShape();
                            mTvNoWant.setText("已待定");
                            mTvNoWant.setBackground(getResources().getDrawable(R.drawable.gray_rectangular_shape));
                        }
                    }
                }
            }

            // Copies each bucket into its adapter list and updates its count and empty-state view.
            setIsSignUpList(isSignUpList);
            setNotSignUpList(notSignUpList);
            setUnDoList(unDoList);

            // tacticsList is refilled in place because tacticRvAdapter holds this same list.
            tacticsList.clear();
            tacticsList.addAll(data.getTactics());

            setTacticsViewPagerAdapter(tacticsList);
        }
    }

    /**
     * With tactics, the floating add icon is hidden and touch sliding is turned off (isTouch
     * false), and the pager lists the tactics. With none, the icon comes back, isTouch becomes
     * true, and the tactics section is hidden.
     */
    private void setTacticsViewPagerAdapter(final List<Tactics> tacticsList) {
        if (tacticsList.size() > 0) {
            mLlTactics.setVisibility(View.VISIBLE);
            //动画不再执行(防止刚添加的时候点击)
            mIvAddTactics.clearAnimation();
            // Stopping any slide in progress before hiding the icon keeps a half-finished
            // animation from being tapped.
            isTouch = false;
            mIvAddTactics.setVisibility(View.GONE);
            // The adapter is built only once, around the tacticsList field. Its two callbacks
            // handle support toggles and delete requests.
            if (tacticRvAdapter == null) {
                tacticRvAdapter = new MatchTacTicsRecyclerViewAdapter(tacticsList, this, memberID, new MatchTacTicsRecyclerViewAdapter.OnImageItemClickListener() {
                    @Override
                    public void itemClick(View view, ImageView image, final int position) {
                        switch (view.getId()) {
                            case R.id.ll_support:
                                // Support is toggled locally first: status flips between 0 and 1,
                                // and the count goes up or down by one. For example, status 0 with
                                // 4 supports becomes status 1 with 5, and support(1, …) is sent.
                                if (tacticsList.get(position).getStatus() == 0) {
                                    tacticsList.get(position).setStatus(1);
                                    tacticsList.get(position).setSupportCount(tacticsList.get(position).getSupportCount() + 1);
                                    support(1, tacticsList.get(position).getTacticId(), tacticsList.get(position).getSupportId());
                                } else {
                                    tacticsList.get(position).setStatus(0);
                                    tacticsList.get(position).setSupportCount(tacticsList.get(position).getSupportCount() - 1);
                                    support(0, tacticsList.get(position).getTacticId(), tacticsList.get(position).getSupportId());
                                }
                                // The screen shows the local change right away; the support reply
                                // is not used to correct it.
                                tacticRvAdapter.notifyDataSetChanged();
                                // Plays the like animation on the tapped icon each time, whichever
                                // way the toggle went.
                                image.startAnimation(AnimationUtils.loadAnimation(MatchSignupActivity.this, R.anim.dianzan_anim));
                                break;
                        }
                    }
                }, new MatchTacTicsRecyclerViewAdapter.OnClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        // Stores the position and ID the confirm dialog needs; nothing is deleted
                        // until the user confirms.
                        deletePosition = position;
                        deleTacticsId = tacticsList.get(position).getTacticId();
                        displayDialog(deleteDialog);
                    }
                });
                mVpTactics.setAdapter(tacticRvAdapter);
                mVpTactics.setCurrentItem(0);
            } else {
                // The adapter already holds tacticsList, so a notify is enough after it is
                // refilled.
                tacticRvAdapter.notifyDataSetChanged();
            }
        } else {
            // Turning isTouch back on lets the TouchListeners slide the icon again.
            isTouch = true;
            mIvAddTactics.clearAnimation();
            mIvAddTactics.setVisibility(View.VISIBLE);
            mLlTactics.setVisibility(View.GONE);
        }
    }


    //支持或取消支持战术
    private void support(int status, String tacticId, String supportId) {
        // Sends a supporttactic request carrying status 1 to support or 0 to withdraw, with the
        // tactic's IDs.
        SupportTacTics bean = new SupportTacTics();
        RequestHeader header = new RequestHeader();

        header.setServicename("supporttactic");

        ReqTacticSupport body = new ReqTacticSupport();

        body.setMemberId(memberID);
        body.setSupportId(supportId);
        body.setTacticId(tacticId);
        body.setSupportStatus(status);

        bean.setHeader(header);
        bean.setBody(body);

        // mHandler has no branch for 10010, so the reply makes no change on screen.
        new LoadDataUtils(MatchSignupActivity.this, mHandler, 10010, false).requestData(bean);
    }

    /**
     * Puts all three status buttons back to red with their default texts. Callers then gray the
     * one that matches the current state.
     */
    private void setDefaultShape() {
        mTvWantSignUp.setBackground(getResources().getDrawable(R.drawable.red_rectangular_shape));
        mTvWantVacate.setBackground(getResources().getDrawable(R.drawable.red_rectangular_shape));
        mTvNoWant.setBackground(getResources().getDrawable(R.drawable.red_rectangular_shape));

        //重置为点击前的形状
        mTvWantSignUp.setText("我要报名");
        // Tactics are not touched here; only the three status buttons are.
        mTvWantVacate.setText("我要请假");
        mTvNoWant.setText("我要待定");
    }


    /**
     * Copies the signed-up bucket into the adapter's list and shows the count in brackets, so
     * three entries give "(3)".
     */
    private void setIsSignUpList(List<MatchDetailsResponseBean.UserMatchInfoList> isSign) {
        isSignList.clear();
        isSignList.addAll(isSign);
        mTvSignUpNum.setText("(" + isSignList.size() + ")");
        if (isSignList.size() > 0) {
            mMvSignupPlayer.setVisibility(View.VISIBLE);
            mTvSignUpNoPlayer.setVisibility(View.GONE);
            // The adapter is created on the first non-empty list and kept afterwards. Later calls
            // only notify it, since it already reads isSignList.
            if (isSignUpAdapter == null) {
                isSignUpAdapter = new PlayerInforAdapter(MatchSignupActivity.this, isSignList);
                mMvSignupPlayer.setAdapter(isSignUpAdapter);
            } else {
                isSignUpAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty list hides the grid and shows the placeholder text. The adapter, if any,
            // keeps its now-empty list.
            mMvSignupPlayer.setVisibility(View.GONE);
            mTvSignUpNoPlayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like setIsSignUpList, for the on-leave list and its grid.
     */
    private void setNotSignUpList(List<MatchDetailsResponseBean.UserMatchInfoList> isSign) {
        notSignList.clear();
        notSignList.addAll(isSign);
        mTvLeavePlayerNum.setText("(" + notSignList.size() + ")");
        if (notSignList.size() > 0) {
            mMvLeavePlayer.setVisibility(View.VISIBLE);
            mTvLeaveNoPlayer.setVisibility(View.GONE);
            if (notSignUpAdapter == null) {
                notSignUpAdapter = new PlayerInforAdapter(MatchSignupActivity.this, notSignList);
                mMvLeavePlayer.setAdapter(notSignUpAdapter);
            } else {
                notSignUpAdapter.notifyDataSetChanged();
            }
        } else {
            mMvLeavePlayer.setVisibility(View.GONE);
            mTvLeaveNoPlayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like setIsSignUpList, for the not-yet-answered list and its grid.
     */
    private void setUnDoList(List<MatchDetailsResponseBean.UserMatchInfoList> isSign) {
        unList.clear();
        unList.addAll(isSign);
        mTvNoOperationNum.setText("(" + unList.size() + ")");
        if (unList.size() > 0) {
            mMvNoOperation.setVisibility(View.VISIBLE);
            mTvNoOperation.setVisibility(View.GONE);
            if (unDoAdapter == null) {
                mMvNoOperation.setVisibility(View.VISIBLE);
                mTvNoOperation.setVisibility(View.GONE);
                unDoAdapter = new PlayerInforAdapter(MatchSignupActivity.this, unList);
                mMvNoOperation.setAdapter(unDoAdapter);
            } else {
                unDoAdapter.notifyDataSetChanged();
            }
        } else {
            mMvNoOperation.setVisibility(View.GONE);
            mTvNoOperation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the details reply as message 16 and the tactic delete reply as 10001.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16: {
                    MatchDetailsResponseBean data = (MatchDetailsResponseBean) msg.obj;
                    // match is stored before the validity check, so the edit dialog passes on the
                    // latest returned match even when the body is not valid.
                    match = data.getBody().getMatch();
                    // Only an isValid of "1" updates the screen. The contact fields are saved
                    // first because dealData reads them for type 4.
                    if (data.getBody().getIsValid().equals("1")) {
                        userName = data.getBody().getUserName();
                        userPhone = data.getBody().getPhoneNo();
                        dealData(data.getBody());
                    }
                }
                break;

                case 10001:
                    ToastUtils.showShort(MatchSignupActivity.this, "删除成功");
                    // Removes the item at the position captured when delete was tapped, then
                    // refreshes the tactics section. When the list becomes empty, the add icon
                    // returns.
                    tacticsList.remove(deletePosition);
                    setTacticsViewPagerAdapter(tacticsList);
                    break;
            }
        }
    };

    /**
     * Finishes the activity only when the cancel reply's isValid is "1"; any other reply leaves
     * the screen open without a message.
     */
    Handler cancelHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    MatchDetailsResponseBean bean = (MatchDetailsResponseBean) msg.obj;
                    if (bean.getBody().getIsValid().equals("1")) {
                        ToastUtils.showShort(MatchSignupActivity.this, "删除成功");
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Closes the add dialog and clears its fields before reading the result. Then it reloads the
     * match whatever isValid says.
     */
    Handler addHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    addDialog.dismiss();
                    AddPlayerResponseBean data = (AddPlayerResponseBean) msg.obj;
                    addDialog.nameEditText.setText("");
                    addDialog.phoneEditText.setText("");
                    addDialog.playerNumberEditText.setText("");
                    // An isValid of "0" shows the "player already exists" toast and "1" the
                    // success toast; any other value shows nothing.
                    if (data.getBody().getIsValid().equals("0")) {
                        ToastUtil.show(MatchSignupActivity.this, "该球员已存在！");
                    } else if (data.getBody().getIsValid().equals("1")) {
                        ToastUtil.show(MatchSignupActivity.this, "球员添加成功！");
                    }
                    setAdapterNotifyChanged();

                    break;
            }
        }
    };

    /**
     * Message 17 reloads the lists and grays the button named by stateTag. Message 256 only shows
     * the failure toast.
     */
    Handler applyHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 17:
                    // The reload is asynchronous. The button styling below happens at once, and
                    // dealData sets the buttons again from the server's data when the reply
                    // arrives.
                    setAdapterNotifyChanged();

                    if (stateTag.equals("signUp")) {
                        setDefaultShape();
                        mTvWantSignUp.setText("已报名");
                        mTvWantSignUp.setBackground(getResources().getDrawable(R.drawable.gray_rectangular_shape));
                    } else if (stateTag.equals("vacate")) {
                        setDefaultShape();
                        mTvWantVacate.setText("已请假");
                        mTvWantVacate.setBackground(getResources().getDrawable(R.drawable.gray_rectangular_shape));
                    } else if (stateTag.equals("noDo")) {
                        setDefaultShape();
                        mTvNoWant.setText("已待定");
                        mTvNoWant.setBackground(getResources().getDrawable(R.drawable.gray_rectangular_shape));
                    }
                    break;
                case 256:
                    ToastUtils.showShort(MatchSignupActivity.this, "报名或请假失败!");
                    break;
            }
        }
    };

    /**
     * Refills the shared static photo list and builds a new adapter on every photos reply.
     */
    Handler imageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    imageResponseBean = (ImageResponseBean) msg.obj;
                    imageList.clear();
                    imageList.addAll(imageResponseBean.getBody().getMatchphotos());

                    // The photo strip is made visible when photos exist; nothing in this handler
                    // hides it.
                    if (imageList.size() > 0) {
                        imageRecycleView.setVisibility(View.VISIBLE);
                    }
                    imageSimpleAdapter = new ImageSimpleAdapter(MatchSignupActivity.this, imageList, new ImageSimpleAdapter.OnImageItemClickListener() {
                        @Override
                        public void itemClick(View view, int position) {
                            // Only the tapped position and a tag travel in the intent.
                            Intent intent = new Intent(MatchSignupActivity.this, ImageShowActivity.class);
                            intent.putExtra("position", position);
                            intent.putExtra("tag", "matchSignUp");
                            startActivity(intent);
                        }
                    });
                    imageRecycleView.setAdapter(imageSimpleAdapter);
                    // A one-row staggered grid laid out horizontally, which gives a single
                    // sideways-scrolling strip of photos.
                    imageRecycleView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                    break;
            }
        }
    };

    /**
     * Receives the share-record reply, which changes nothing on screen.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    break;
            }
        }
    };

    /**
     * Details and photos are requested again each time the activity comes to the foreground,
     * including the first start and returns from the edit, tactics and upload screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
        loadImages();
    }

    /**
     * Asks getmatchphotos for this match; imageHandler gets the reply.
     */
    private void loadImages() {
        MatchDetailsRequestBean imageBean = new MatchDetailsRequestBean();
        imageBean.getImage("getmatchphotos", matchID);
        HttpHelper.requestServer(MatchSignupActivity.this, imageHandler, imageBean, ImageResponseBean.class);
    }

    /**
     * Asks getmatchinfo231 for the match as seen by this member and team; mHandler case 16 gets
     * the reply.
     */
    private void loadData() {
        MatchDetailsRequestBean requestBean = new MatchDetailsRequestBean();
        requestBean.initData("getmatchinfo231", matchID, memberID, teamId);
        HttpHelper.requestServer(this, mHandler, requestBean, MatchDetailsResponseBean.class);
    }

    /**
     * Handles every view registered in initListener and onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the home team with whatever mainTeamId holds; before the first reply that is
            // the empty string it started with.
            case R.id.ll_main_team: {
                Intent mainTeam = new Intent();
                mainTeam.setClass(this, TeamDetailActivity.class);
                mainTeam.putExtra("teamId", mainTeamId);
                startActivity(mainTeam);
            }
            break;
            case R.id.ll_visit_team: {
                // An empty visiting team ID means the opponent has no team record, so a toast is
                // shown instead of opening a page.
                if (visitTeamId != null && !visitTeamId.equals("")) {
                    Intent visitTeam = new Intent();
                    visitTeam.setClass(this, TeamDetailActivity.class);
                    visitTeam.putExtra("teamId", visitTeamId);
                    startActivity(visitTeam);
                } else {
                    ToastUtils.showShort(this, "对手不是真实球队");
                }
            }
            break;
            case R.id.ll_add_player:
                displayDialog(addDialog);
                break;
            // Only role "1" can reach this, because the layout is INVISIBLE for other roles.
            case R.id.fl_more_layout:
                displayBottomDialog(editMessageDialog);
                break;
            // The upload screen gets matchID; onResume reloads the photos when the user comes
            // back.
            case R.id.iv_upload_image:
                Intent intent = new Intent(MatchSignupActivity.this, UpLoadPhotosActivity.class);
                intent.putExtra("matchID", matchID);
                startActivity(intent);
                break;
            // Each own-status button sends its value only when userState differs from it, then
            // records stateTag for applyHandler.
            case R.id.tv_i_want_sign_up:
                // For example, with userState 0, tapping sign up sends "1"; with userState 1, it
                // shows the toast instead.
                if (userState != 1) {
                    applyOrVacateMethod(memberID, "1");
                    stateTag = "signUp";
                } else {
                    ToastUtils.showShort(this, "您已报名！");
                }
                break;
            case R.id.tv_i_want_vacate:
                if (userState != 2) {
                    applyOrVacateMethod(memberID, "2");
                    stateTag = "vacate";
                } else {
                    ToastUtils.showShort(this, "您已报名！");
                }
                break;
            case R.id.tv_i_no_want:
                if (userState != 0) {
                    applyOrVacateMethod(memberID, "0");
                    stateTag = "noDo";
                } else {
                    ToastUtils.showShort(this, "您已报名！");
                }
                break;
            //创建战术
            case R.id.tv_add_tactics: {
                // Opens tactic creation with the match ID and the player-count format parsed in
                // dealData.
                Intent intent1 = new Intent(this, CreateTacticsMatchActivity.class);
                intent1.putExtra("matchId", matchID);
                intent1.putExtra("jirenzhi", jirenzhi);
                startActivity(intent1);
            }
            break;
            case R.id.btn_share:
                // The link is built from matchId of the last details reply, and the title from the
                // home team name.
                shareUrl = "http://touch.teamhub.example/share/sharematch/" + matchId;
                shareTitle = mainTeamName + "比赛报名通知";
                displayBottomDialog(shareDialog);
                break;
            case R.id.iv_add_tactics:
                // The floating add icon opens the same screen as the "add tactics" text.
                Intent intent2 = new Intent(this, CreateTacticsMatchActivity.class);
                intent2.putExtra("matchId", matchID);
                intent2.putExtra("jirenzhi", jirenzhi);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Parses both times with the same pattern and splits the time left into whole days and
     * leftover hours. A parse failure is caught and leaves isEnd and the countdown views as they
     * were.
     */
    private void differenceTime(String currentTime, String endTime) {
        // Both strings must match this pattern exactly; dealData swaps the deadline's "T" for a
        // space to make it fit.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date now = df.parse(currentTime);
            Date date = df.parse(endTime);
            long l;
            // A deadline equal to the current time counts as ended.
            if (date.getTime() > now.getTime()) {
                isEnd = false;
                l = date.getTime() - now.getTime();
                // Integer division drops the remainder. For 1 day 5 h 30 min (106,200,000 ms): day
                // = 1, and hour = 29 − 24 = 5.
                day = l / (24 * 60 * 60 * 1000);
                hour = (l / (60 * 60 * 1000) - day * 24);

                Log.e("day", day + "");
                Log.e("hour", hour + "");

                mTvTimeDay.setText(String.valueOf(day));
                mTvTimeHours.setText(String.valueOf(hour));
                signUpEndView.setVisibility(View.GONE);
                signUpTimeLayout.setVisibility(View.VISIBLE);
            } else {
                // Once ended, the countdown is replaced by the "sign-up closed" label, and the
                // grid listeners stop acting.
                isEnd = true;
                signUpEndView.setVisibility(View.VISIBLE);
                signUpTimeLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    // 权限申请结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result on to doNext, which only reports it in a toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Only the READ_CONTACTS request code is handled. An empty grantResults array counts as
     * failure.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == WRITE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //申请成功
                ToastUtil.show(MatchSignupActivity.this, "权限调用成功！");
            } else {
                //申请失败
                ToastUtil.show(MatchSignupActivity.this, "权限调用失败！");
            }
        }
    }

    /**
     * Request code 0 comes from the contact picker in the add-player dialog. A null intent, as
     * when the picker is backed out of, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (data != null) {
                    Uri uri = data.getData();
                    // Fills the dialog's phone and name from the picked contact. The phone may be
                    // null if the contact has none.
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
     * 得到手机通讯录联系人信息
     **/
    private String[] getPhoneContacts(Uri uri) {
        // Reads the display name and ID from the picked contact's row, then looks up that ID in
        // the phone table and keeps only the first number. Index 0 holds the name and index 1 the
        // phone, which stays null when there is no number.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // The picked URI points at a single contact, so the first row is the one chosen.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The contact ID is joined directly into the selection string to match
            // Phone.CONTACT_ID.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null) {
                //联系人可能没有电话号码
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }
            cursor.close();
        } else {
            // Returned only when the query gives no cursor at all.
            return null;
        }
        return contact;
    }

    //分享结果回调
    @Override
    public void onComplete(Platform platform, int i, final HashMap<String, Object> hashMap) {
        // A finished share closes the dialog and records it on the server; errors and cancels only
        // close the dialog.
        shareDialog.dismiss();

        //添加分享记录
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

    //添加分享记录
    private void addShareRecord() {
        // Records the share with type 4, a fixed content label, and the URL and title the share
        // button set. handler gets the reply and ignores it.
        AddShareRecordReqBean bean = new AddShareRecordReqBean();
        RequestHeader header = new RequestHeader();
        AddShareRecordBody body = new AddShareRecordBody();

        header.setServicename("addsharerecord");

        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        body.setContent("比赛报名页分享");
        body.setType(4);
        body.setUrl(shareUrl);
        body.setTitle(shareTitle);

        bean.setHeader(header);
        bean.setBody(body);

        new LoadDataUtils(this, handler, 16, false).requestData(bean);
    }

    /**
     * Slides the add-tactics icon 200 px right on touch down and schedules its return on touch up.
     * isTouch switches both off while tactics exist and the icon is hidden.
     */
    class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (isTouch) {
                        // Slides the icon 200 px to the right over 300 ms. setFillAfter keeps it
                        // there after the animation ends.
                        TranslateAnimation toAnimation = new TranslateAnimation(0, 200, 0, 0);
                        toAnimation.setFillAfter(true);
                        toAnimation.setDuration(300);
                        mIvAddTactics.startAnimation(toAnimation);
                        toAnimation.startNow();
                        toAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Fades the parked icon to 60% opacity once it has moved aside.
                                mIvAddTactics.setAlpha(0.6f);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isTouch) {
                        // Starts the 300 ms countdown; AnimationEndTime.onFinish slides the icon
                        // back. A touch down during that wait starts a new slide from the start
                        // position.
                        animationEndTime.start();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
            }
            // Returning false leaves the event to the touched view, so scrolling and grid clicks
            // still work.
            return false;
        }
    }


    /**
     * A countdown used only as a delay. onTick does nothing, and onFinish brings the icon back.
     */
    class AnimationEndTime extends CountDownTimer {

        /**
         * Built in onCreate with 300 ms in total and a 1000 ms tick interval.
         */
        public AnimationEndTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Moves the icon from 200 px right back to its place over 500 ms and keeps the final
            // position.
            TranslateAnimation fromAnimation = new TranslateAnimation(200, 0, 0, 0);
            fromAnimation.setFillAfter(true);
            fromAnimation.setDuration(500);
            mIvAddTactics.startAnimation(fromAnimation);
            fromAnimation.startNow();
            fromAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Full opacity returns as soon as the slide back starts, undoing the 0.6 set
                    // when the icon moved aside.
                    mIvAddTactics.setAlpha(1.0f);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        }
    }
}
