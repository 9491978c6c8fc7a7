/*
 * Shows one match's sign-up page. It loads the match with getmatchinfo231 on every onResume, and
 * dealData fills the header, the deadline countdown, three player grids and the tactics pager from
 * the reply. User actions each send a request whose reply comes back to one of several Handlers,
 * matched by its what code. These actions are changing a player's status, adding players, deleting
 * or liking tactics, inviting or removing foreign players, and cancelling the match. Several of
 * these handlers end by calling loadData, so the grids are rebuilt from the server. Shared fields
 * such as defaultIndex, isRight, userState, stateTag and isEnd carry state between clicks, replies
 * and redraws, and a share completed through ShareSDK is recorded with addsharerecord.
 */
package com.ixrevik.newmatch;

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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.match.ChooseDateTimeActivity;
import com.ixrevik.activity.match.CreateTacticsMatchActivity;
import com.ixrevik.activity.match.EditInvitationMatchActivity;
import com.ixrevik.activity.yuezhan.TeamDetailActivity;
import com.ixrevik.adapter.PlayerInforAdapter;
import com.ixrevik.bean.AddPlayerRequestBean;
import com.ixrevik.bean.AddPlayerResponseBean;
import com.ixrevik.bean.AddShareRecordBody;
import com.ixrevik.bean.AddShareRecordReqBean;
import com.ixrevik.bean.ApplyAndVacateRequestBean;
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
import com.ixrevik.dialog.ForeignAidDialog;
import com.ixrevik.dialog.SelectAttentionDialog;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.network.ApplyAndVacateMethod;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.newmatch.bean.ForeignAid;
import com.ixrevik.newmatch.bean.ForeignAidBoy;
import com.ixrevik.update.home.CreateMatchActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.update.setting.InsuranceActivity;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.MatchType;
import com.ixrevik.utils.ShareMethod;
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
 * 新比赛报名
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class NewMatchSignUpActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {
    /**
     * Static list that initLists replaces with a new empty ArrayList on each onCreate; nothing in
     * this class adds to it.
     */
    public static List<ImageResponseBean.Matchphotos> imageList;
    @InjectView(R.id.btn_share)
    Button mBtShare;
    /**
     * Filled from the add-player dialog or the contact picker. playerPhone has "+86", spaces and
     * dashes stripped before it is sent.
     */
    private String playerNumber, playerName, playerPhone;
    /**
     * Reused request payload: it is cleared and given exactly one player before each
     * addunregisterplayer request.
     */
    private List<AddPlayerRequestBean.PlayerData> playerDatas;
    /**
     * Request code for READ_CONTACTS. WRITE + 1 is used for CALL_PHONE, and doNext reacts only to
     * WRITE itself.
     */
    private static final int WRITE = 100;
    /**
     * Visible only for user role "1", where tapping it opens the edit/cancel bottom menu. For
     * other roles it is INVISIBLE, so it still keeps its space in the layout.
     */
    @InjectView(R.id.fl_more_layout) FrameLayout editMatchLayout;
    @InjectView(R.id.sl_match_detail) ScrollView mSlMatch;
    @InjectView(R.id.ll_main_team) LinearLayout mLlMainTeam;
    @InjectView(R.id.main_team_logo) CircularImage mIvMainTeamLogo;
    @InjectView(R.id.tv_main_team_name) TextView mTvMainTeamName;
    @InjectView(R.id.ll_visit_team) LinearLayout mLlVisitTeam;
    @InjectView(R.id.deputy_team_logo) CircularImage mIvVsTeamLogo;
    @InjectView(R.id.tv_deputy_team_name) TextView mTvVsTeamName;
    @InjectView(R.id.ll_matchType_main) LinearLayout mLlMatchVsMain;
    @InjectView(R.id.ll_matchType_other) LinearLayout mLlMatchVsOthers;
    @InjectView(R.id.ll_invitation_contact) LinearLayout mLlContact;
    @InjectView(R.id.tv_invitation_contact) TextView mTvContact;
    @InjectView(R.id.back) FrameLayout back;
    @InjectView(R.id.team_logo) CircularImage mTeamLogo;
    @InjectView(R.id.team_name) TextView mTvTeamName;
    @InjectView(R.id.tv_match_time) TextView mTvMatchTime;
    @InjectView(R.id.tv_match_address) TextView mTvMatchAddress;
    @InjectView(R.id.tv_match_type) TextView mTvMatchType;
    @InjectView(R.id.tv_account_change) TextView mTvAoount;
    @InjectView(R.id.ll_account_change) LinearLayout mLlAccount;
    @InjectView(R.id.ll_match_remark) LinearLayout mLlMatch;
    @InjectView(R.id.tv_match_remark) TextView mTvMatchRemark;
    @InjectView(R.id.ll_match_sign_num) LinearLayout mLlSign;
    @InjectView(R.id.ll_team_clothes_color) LinearLayout mLlTeamClothesColor;
    @InjectView(R.id.tv_team_clothes_color) TextView mTvClothesColor;
    @InjectView(R.id.tv_bi) TextView mTvBi;
    @InjectView(R.id.tv_match_signup_num) TextView mTvSignUpNum;
    @InjectView(R.id.tv_match_leave_num) TextView mTvLeavePlayerNum;
    @InjectView(R.id.tv_no_operation) TextView mTvNoOperationNum;
    @InjectView(R.id.apply_player_gridview) MyGridView mMvSignupPlayer;
    @InjectView(R.id.tv_no_player) TextView mTvSignUpNoPlayer;
    @InjectView(R.id.tv_no_vacate_player) TextView mTvLeaveNoPlayer;
    @InjectView(R.id.iv_no_player) ImageView mIvNoPlayer;
    @InjectView(R.id.iv_no_vacate_playe) ImageView mIvNoVacatePlayer;
    @InjectView(R.id.tv_end_time_date) TextView mTvTimeDay;
    @InjectView(R.id.tv_end_time_hours) TextView mTvTimeHours;
    @InjectView(R.id.sign_up_player_gridview) MyGridView mMvNoOperation;
    @InjectView(R.id.vacate_player_gridview) MyGridView mMvLeavePlayer;
    @InjectView(R.id.iv_no_do) ImageView mIvNoDo;
    @InjectView(R.id.tv_no_sign_up_player) TextView mTvNoOperation;
    @InjectView(R.id.ll_add_player) LinearLayout mLlAddPlayer;
    @InjectView(R.id.ll_sign_up_time_layout) LinearLayout signUpTimeLayout;
    @InjectView(R.id.tv_sign_up_end) TextView signUpEndView;
    @InjectView(R.id.tv_i_want_sign_up) TextView mTvWantSignUp;
    @InjectView(R.id.tv_i_want_vacate) TextView mTvWantVacate;
    @InjectView(R.id.tv_i_no_want) TextView mTvNoWant;
    /**
     * dealData fills three raw buckets by isSignup: isSignUpList gets 1, notSignUpList gets 2 and
     * unDoList gets 0. These are copied into isSignList, notSignList and unList, which the grid
     * adapters wrap and the item clicks index into. mList keeps the full reply list.
     */
    private List<MatchDetailsResponseBean.UserMatchInfoList> isSignUpList, notSignUpList, unList, isSignList, notSignList, unDoList, mList;
    private PlayerInforAdapter isSignUpAdapter, notSignUpAdapter, unDoAdapter;
    /**
     * TAG's value is also handed to EditMessageDialog, and the edit intent uses the same literal
     * as its "tag" extra.
     */
    private String TAG = "signUpMatch", currentTime, userName, userPhone;
    /**
     * userState is the current member's isSignup from the last reply. Its start value of -1
     * matches none of the three button checks (0, 1, 2), so each button sends its request until a
     * reply places the member. matchType 3 and 4 change the layout, and 4 also picks the edit
     * screen.
     */
    private int matchType, userState = -1;
    /**
     * Whole days and leftover hours until the sign-up deadline; they are set only while the
     * deadline is still ahead.
     */
    private long day, hour;  //用于算出时间差
    private String matchID, memberID, teamId, stateTag = "",
            userRole, mainTeamName, matchTime, matchAddress, matchEndTime;
    /**
     * Set by differenceTime. While it is true, every grid item click only shows the deadline
     * toast.
     */
    private boolean isEnd = false;//判断是否比赛报名截止时间过了
    /**
     * Starts as an empty object, so the edit menu has something to serialize before the first
     * reply. mHandler replaces it with each reply's match, even one whose isValid is not "1".
     */
    private MatchDetailsResponseBean.Match match = new MatchDetailsResponseBean.Match();
    private EditMessageDialog editMessageDialog;
    private CancelMatchDialog cancelMatchDialog;
    private String cancelReason,
            shareTitle, shareContent, shareUrl, visitTeamName;
    private ShareDialog shareDialog, shareForeignDialog;
    private AddPlayerDialog addDialog;
    /**
     * Timer started on each touch-up; when it finishes, it slides the add-tactics button back into
     * place.
     */
    private AnimationEndTime animationEndTime;

    //添加tactics数据
    @InjectView(R.id.ll_collection_power) LinearLayout mLlTatctics;
    /**
     * Bound to the same view id as mLlTactics.
     */
    @InjectView(R.id.ll_tactics_layout) LinearLayout mLlTatctic;
    @InjectView(R.id.tv_collection_new) TextView mTvMatchSign;
    @InjectView(R.id.ll_collection_new) LinearLayout mLlMatchSignUp;
    @InjectView(R.id.tv_collection_power) TextView mTvMatchTactics;
    @InjectView(R.id.iv_tactics) ImageView mIvTactics;
    @InjectView(R.id.ll_match_cancel) LinearLayout mLlCancelMatch;
    @InjectView(R.id.ll_tactics_layout) LinearLayout mLlTactics;
    @InjectView(R.id.tv_last_tactics) TextView mTvLastTactics;
    @InjectView(R.id.tv_next_tactics) TextView mTvNextTactics;
    @InjectView(R.id.ll_no_tactics) LinearLayout mLlNoTactics;
    @InjectView(R.id.iv_add_tactics) ImageView mIvAddTactics;
    @InjectView(R.id.tv_add_tactics) TextView mTvAddTactics;
    @InjectView(R.id.iv_zan) ImageView mIvZan;
    @InjectView(R.id.tv_zan) TextView mTvIsZan;
    @InjectView(R.id.tv_support_count) TextView mTvSptNum;
    @InjectView(R.id.tv_tactics_name) TextView mTvTacticsName;
    @InjectView(R.id.tv_tactics_create_by) TextView mTvCreateBy;
    @InjectView(R.id.tv_remark) TextView mTvRemark;
    @InjectView(R.id.tv_delete) TextView mTvDelete;
    @InjectView(R.id.ll_support) LinearLayout mLlSupport;
    private ChooseDialog deleteDialog;
    private ForeignAidDialog foreignAidDialog;
    /**
     * Tactics from the latest reply, shown one page at a time at defaultIndex. Likes edit these
     * entries in place.
     */
    private List<Tactics> tacticsList;
    private int deletePosition;
    /**
     * Taken from the shown tactic when tv_delete is tapped, and sent by deleteTactics once the
     * delete is confirmed.
     */
    private String deleTacticsId = "";
    /**
     * Parsed from the reply's playerType and passed to the create-tactics screen. A playerType of
     * "-1" keeps it at -1.
     */
    private int jirenzhi = 0;//几人制
    @InjectView(R.id.line1) View mVline1;
    @InjectView(R.id.line2) View mVline2;
    //主队ID
    private String mainTeamId = "";
    //客队ID
    private String visitTeamId = "";

    @InjectView(R.id.rl_insurance) RelativeLayout rlInsurance;
    /**
     * Rebuilt by setSignUpAdapter for each tapped player, so its listener captures that player's
     * entry and status codes.
     */
    private SelectAttentionDialog selectDialog;
    //是否触摸
    private boolean isTouch = true;
    //用于判断战术被删除之后的指向默认位置
    private int defaultIndex = 0;//默认战术都是0

    /**
     * Foreign-aid page link built from matchID; it is shared only through shareForeignDialog.
     */
    private String foreignUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_match_sign_up);
        // ButterKnife.inject must run before any @InjectView field is touched, and every later
        // step here uses those views.
        ButterKnife.inject(this);

        // The lists are created before any listener, adapter or reply can reach them.
        initLists();
        // matchID is read before the two share URLs below embed it and before any request uses it.
        matchID = getIntent().getStringExtra("matchID");

        // Identity values are read once here, although the grid click checks read role and member
        // id again from DataHelper on each tap.
        memberID = DataHelper.getMemberId(this);
        teamId = DataHelper.getTeamId(this);
        userRole = DataHelper.getUserRole(this);

        mLlMainTeam.setOnClickListener(this);
        mLlVisitTeam.setOnClickListener(this);
        rlInsurance.setOnClickListener(this);

        shareUrl = "http://touch.teamapp.example/share/sharematch/" + matchID;
        foreignUrl = "http://touch.teamapp.example/wechat/MatchForeignPlayers/" + matchID;

        // 300 ms countdown with a 1000 ms interval. Only onFinish does work: it slides the
        // add-tactics button back after the finger lifts.
        animationEndTime = new AnimationEndTime(300, 1000);
        // Role "1" unlocks this edit menu here. Elsewhere it also lets the user act on any player
        // and adds the foreign-aid tile to the signed-up grid.
        if (userRole.equals("1")) {
            editMatchLayout.setVisibility(View.VISIBLE);
        } else {
            editMatchLayout.setVisibility(View.INVISIBLE);
        }
        // Only builds the two share dialogs; they are shown later by a click or by an invite
        // reply.
        showShareDialog();

        initListener();

        initAddPlayerDialog();
        initEditMessageDialog();
        initChooseDialog();
        initForeignAidDialog();

        // Grid click listeners are set once here. Adapters are attached later, when the first
        // reply fills the lists.
        setSignUpGridView();
        setLeaveGridView();
        setNotOperationGridView();

    }

    /**
     * 初始化外援dialog
     */
    private void initForeignAidDialog() {
        // tv_choose_date opens the date-time picker under request code 3, and its result sets
        // foreignEndTime. btn_commit checks, in order, that an end time was chosen and that the
        // limit is non-empty and not "0". Only then does it parse the limit, for example "3"
        // becomes 3, and send the invitation.
        foreignAidDialog = new ForeignAidDialog(this, R.style.MyDialogStyle, new ForeignAidDialog.OnClickListener() {
            @Override
            public void onClick(View view, String limit, String remark) {
                switch (view.getId()) {
                    case R.id.tv_choose_date:
                        Intent intent = new Intent(NewMatchSignUpActivity.this, ChooseDateTimeActivity.class);
                        intent.putExtra("tag", "end");
                        startActivityForResult(intent, 3);
                        break;
                    case R.id.btn_commit:
                        if (foreignEndTime == null || foreignEndTime.equals("")) {
                            ToastUtils.showShort(NewMatchSignUpActivity.this, "请选择外援报名截止日期");
                        } else {
                            if (limit.equals("")) {
                                ToastUtils.showShort(NewMatchSignUpActivity.this, "请输入外援限制人数");
                            } else {
                                if (limit.equals("0")) {
                                    ToastUtils.showShort(NewMatchSignUpActivity.this, "外援人数必须大于0");
                                } else {
                                    invitationForeignAid(Integer.parseInt(limit), remark);
                                }
                            }
                        }
                        break;
                }
            }
        });

    }

    /**
     * 开启外援邀请
     */
    private void invitationForeignAid(int limitedNum, String remark) {
        // Builds an addinvitationwaiyuan request from matchID, memberID, foreignEndTime and the
        // dialog's limit and remark. What code 17 routes the reply to handler, which closes this
        // dialog and opens the foreign share dialog.
        ForeignAid bean = new ForeignAid();
        ReqHeader header = new ReqHeader();
        ForeignAidBoy body = new ForeignAidBoy();

        header.setServicename("addinvitationwaiyuan");

        body.setMatchId(matchID);
        body.setExpireDate(foreignEndTime);
        body.setLimitedNum(limitedNum);
        body.setRemark(remark);
        body.setUserId(memberID);
        bean.setBody(body);
        bean.setHeader(header);
        new LoadDataUtils(NewMatchSignUpActivity.this, handler, 17, true).requestData(bean);
    }

    /**
     * 删除弹框
     */
    private void initChooseDialog() {

        // Confirm dialog for deleting a tactic. Only sure_exit sends deleteTactics, and that call
        // deletes by the deleTacticsId captured when tv_delete was tapped.
        deleteDialog = new ChooseDialog(this, R.style.MyDialogStyle, new ChooseDialog.ChooseListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        deleteDialog.dismiss();
                        break;
                    case R.id.sure_exit:
                        deleteDialog.dismiss();
                        deleteTactics();
                        break;
                }
            }
        }, "确定删除吗");
    }

    private void showShareDialog() {
        // shareDialog shares the match page through ShareSDK with this activity as the listener.
        // It is closed in onComplete, onError or onCancel rather than here.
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
                    case R.id.qqFriend:
                        share_QQ();
                        break;
                }
            }
        }, false);
        // shareForeignDialog shares foreignUrl with the foreign title and content through
        // ShareMethod, and closes itself after each choice. The same arguments are used for every
        // target.
        shareForeignDialog = new ShareDialog(this, R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {
            @Override
            public void shared(View v) {
                switch (v.getId()) {
                    case R.id.cancel_exit:
                        shareForeignDialog.dismiss();
                        break;
                    case R.id.wechat:
                        new ShareMethod(NewMatchSignUpActivity.this, 12, foreignTitle, foreignContent, foreignUrl, "http://cdn.teamapp.example/default/logo_icon1.png").share_WeChat();
                        shareForeignDialog.dismiss();
                        break;
                    case R.id.wechat_circle:
                        new ShareMethod(NewMatchSignUpActivity.this, 12, foreignTitle, foreignContent, foreignUrl, "http://cdn.teamapp.example/default/logo_icon1.png").share_WeChatCircle();
                        shareForeignDialog.dismiss();
                        break;
                    case R.id.qqFriend:
                        new ShareMethod(NewMatchSignUpActivity.this, 12, foreignTitle, foreignContent, foreignUrl, "http://cdn.teamapp.example/default/logo_icon1.png").share_QQ();
                        shareForeignDialog.dismiss();
                        break;
                }
            }
        }, true);

    }

    /**
     * 微信分享
     */
    private void share_weChat() {
        // Webpage share with title, text, icon and shareUrl. The outcome arrives in onComplete,
        // onError or onCancel on this activity.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareTitle);
        sp.setText(shareContent);
        sp.setImageUrl("http://cdn.teamapp.example/default/logo_icon1.png");
        sp.setUrl(shareUrl);
        wechat.setPlatformActionListener(this); // 设置分享事件回调
        // 执行图文分享
        wechat.share(sp);

    }

    /**
     * QQ分享
     */
    private void share_QQ() {
        // QQ takes the link through setTitleUrl rather than setUrl.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setImageUrl("http://cdn.teamapp.example/default/logo_icon1.png");
        sp.setText(shareContent);
        sp.setTitleUrl(shareUrl);
        qq.setPlatformActionListener(this); // 设置分享事件回调
        qq.share(sp);
    }

    private void initEditMessageDialog() {
        // Confirm dialog for cancelling the match. On sure_exit the typed reason is read into
        // cancelReason first, because delMatch sends that field; an empty box sends an empty
        // reason.
        cancelMatchDialog = new CancelMatchDialog(this, R.style.MyDialogStyle, new CancelMatchDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        cancelMatchDialog.dismiss();
                        break;
                    case R.id.sure_exit:
                        cancelReason = cancelMatchDialog.reasonEditView.getText().toString();
                        delMatch();
                        cancelMatchDialog.dismiss();
                        break;
                }
            }
        });

        // Bottom menu. edit_message opens an edit screen with the latest match as "data", and
        // cancel_match opens the confirm dialog above.
        editMessageDialog = new EditMessageDialog(this, R.style.MyDialogStyleBottom, new EditMessageDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        editMessageDialog.dismiss();
                        break;
                    case R.id.edit_message:
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", match);
                        intent.putExtra("tag", "signUpMatch");
                        // Type 4 matches are edited in EditInvitationMatchActivity; every other
                        // type goes to CreateMatchActivity.
                        if (matchType == 4) {
                            intent.setClass(NewMatchSignUpActivity.this, EditInvitationMatchActivity.class);
                        } else {
                            intent.setClass(NewMatchSignUpActivity.this, CreateMatchActivity.class);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        editMessageDialog.dismiss();
                        break;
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
        // Sends deletematchtactic for deleTacticsId. The reply reaches mHandler as 10001, which
        // removes the entry at defaultIndex locally instead of reloading.
        ReqTactics bean = new ReqTactics();
        Tactics body = new Tactics();
        ReqHeader header = new ReqHeader();
        header.setServicename("deletematchtactic");
        body.setTacticId(deleTacticsId);
        body.setMemberId(DataHelper.getMemberId(this));
        bean.setHeader(header);
        bean.setBody(body);
        new LoadDataUtils(this, mHandler, 10001, true).requestData(bean);
    }

    /**
     * Sends cancelmatch210 with matchID and the reason. cancelHandler closes the screen when the
     * reply is valid.
     */
    private void delMatch() {
        MatchDetailsRequestBean requestBean = new MatchDetailsRequestBean();
        requestBean.delMatch("cancelmatch210", matchID, cancelReason);
        HttpHelper.requestServer(this, cancelHandler, requestBean, MatchDetailsResponseBean.class);
    }

    /**
     * 添加球员弹框
     */
    private void initAddPlayerDialog() {
        // contact_layout either requests READ_CONTACTS under code WRITE or, once that is granted,
        // opens the contact picker under request code 0. btn_add checks phone, then name, then
        // jersey number, and shows a toast for the first one that is empty.
        addDialog = new AddPlayerDialog(this, R.style.MyDialogStyle, new AddPlayerDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.contact_layout:
                        if (ContextCompat.checkSelfPermission(NewMatchSignUpActivity.this, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(NewMatchSignUpActivity.this, new String[]{"android.permission.READ_CONTACTS"}, WRITE);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.setData(ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, 0);
                        }
                        break;
                    case R.id.btn_add:
                        AddPlayerRequestBean requestBean = new AddPlayerRequestBean();
                        AddPlayerRequestBean.PlayerData bean = new AddPlayerRequestBean.PlayerData();
                        playerName = addDialog.nameEditText.getText().toString();
                        playerPhone = addDialog.phoneEditText.getText().toString();
                        playerNumber = addDialog.playerNumberEditText.getText().toString();
                        if (playerPhone == null || playerPhone.equals("")) {
                            ToastUtils.showShort(NewMatchSignUpActivity.this, "请输入手机号码");
                        } else if (playerName == null || playerName.equals("")) {
                            ToastUtils.showShort(NewMatchSignUpActivity.this, "请输入联系人姓名");
                        } else if (playerNumber == null || playerNumber.equals("")) {
                            ToastUtils.showShort(NewMatchSignUpActivity.this, "请输入球衣号码");
                        } else {
                            // Example: "+86 123-4567" becomes "1234567" after the three
                            // replacements. That string must then pass checked before anything is
                            // sent.
                            playerPhone = playerPhone.replace("+86", "");
                            playerPhone = playerPhone.replace(" ", "");
                            playerPhone = playerPhone.replace("-", "");
                            if (!checked(playerPhone)) {
                                ToastUtils.showShort(NewMatchSignUpActivity.this, "请填写正确的手机号码");
                            } else {
                                bean.setPhoneNo(playerPhone);
                                bean.setPlayerName(playerName);
                                // Players added here always get role "0".
                                bean.setUserRole("0");
                                bean.setPlayerNumber(playerNumber);
                                // The reused list is cleared so each request carries only this one
                                // player.
                                playerDatas.clear();
                                playerDatas.add(bean);
                                requestBean.initData("addunregisterplayer", memberID, teamId, playerDatas);
                                HttpHelper.requestServer(NewMatchSignUpActivity.this, addHandler, requestBean, AddPlayerResponseBean.class);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Reply to delMatch. Only a body with isValid "1" shows the toast and finishes the activity;
     * any other reply changes nothing.
     */
    Handler cancelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    MatchDetailsResponseBean bean = (MatchDetailsResponseBean) msg.obj;
                    if (bean.getBody().getIsValid().equals("1")) {
                        ToastUtils.showShort(NewMatchSignUpActivity.this, "删除成功");
                        finish();
                    }
                    break;
            }
        }
    };
    /**
     * Handles the match-details reply (16) and the tactic-deletion reply (10001). support sends
     * 10010, which has no case here, so a like is never redrawn from a reply.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    MatchDetailsResponseBean data = (MatchDetailsResponseBean) msg.obj;
                    // The match is stored even when the reply is invalid. Only a valid reply
                    // updates the contact name and phone and redraws through dealData.
                    match = data.getBody().getMatch();
                    if (data.getBody().getIsValid().equals("1")) {
                        userName = data.getBody().getUserName();
                        userPhone = data.getBody().getPhoneNo();
                        dealData(data.getBody());
                    }
                    break;
                case 10001:
                    ToastUtils.showShort(NewMatchSignUpActivity.this, "删除成功");
                    // Removes the shown tactic and steps back one page. Deleting index 2 of 3
                    // shows index 1, while deleting index 0 stays at 0; if the list becomes empty,
                    // setTacticsData shows the no-tactics layout.
                    tacticsList.remove(defaultIndex);
                    if (defaultIndex > 0) {
                        defaultIndex--;
                    } else {
                        defaultIndex = 0;
                    }
                    setTacticsData(tacticsList);
                    break;
            }
        }
    };

    /**
     * Reply to addunregisterplayer. Every reply closes and clears the dialog. isValid "0" shows
     * the already-exists toast and "1" the success toast, and both cases reload the match.
     */
    Handler addHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    addDialog.dismiss();
                    AddPlayerResponseBean data = (AddPlayerResponseBean) msg.obj;
                    addDialog.nameEditText.setText("");
                    addDialog.phoneEditText.setText("");
                    addDialog.playerNumberEditText.setText("");
                    if (data.getBody().getIsValid().equals("0")) {
                        ToastUtil.show(NewMatchSignUpActivity.this, "该球员已存在！");
                    } else if (data.getBody().getIsValid().equals("1")) {
                        ToastUtil.show(NewMatchSignUpActivity.this, "球员添加成功！");
                    }
                    setAdapterNotifyChanged();
                    break;
            }
        }
    };

    /**
     * Reply to a status change. stateTag, which only the three own-status buttons set, picks which
     * of those buttons turns gray.
     */
    Handler applyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 17:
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
                    // Reloads so the grids and userState follow the server's state.
                    setAdapterNotifyChanged();
                    break;
                // 256 is shown as a sign-up or leave failure.
                case 256:
                    ToastUtils.showShort(NewMatchSignUpActivity.this, "报名或请假失败!");
                    break;

            }
        }
    };
    /**
     * 100010 follows deleteForeignAid and reloads the match. 17 follows invitationForeignAid. The
     * 16 that addShareRecord passes has no case here, so that reply changes nothing on screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100010:
                    setAdapterNotifyChanged();
                    break;
                case 17:
                    // Invite accepted: the setup dialog closes and the foreign-aid link is offered
                    // for sharing.
                    foreignAidDialog.dismiss();
                    displayBottomDialog(shareForeignDialog);
                    break;
            }

        }
    };

    /**
     * Because imageList is static, this replaces any list left there by an earlier instance.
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
     * Gridview未进行的报名球员
     */
    private void setNotOperationGridView() {
        // Undecided grid: the top button signs the player up ("1") and the bottom one asks for
        // leave ("2"). Role "1" may act on anyone, other users only on their own entry, and after
        // the deadline only a toast shows.
        mMvNoOperation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MatchDetailsResponseBean.UserMatchInfoList bean = unList.get(position);
                if (!isEnd) {
                    if (DataHelper.getUserRole(NewMatchSignUpActivity.this).equals("1")) {
                        setSignUpAdapter(bean, "报名", "请假", "1", "2");
                    } else {
                        if (DataHelper.getMemberId(NewMatchSignUpActivity.this).equals(bean.getUserID())) {
                            setSignUpAdapter(bean, "报名", "请假", "1", "2");
                        } else {
                            ToastUtils.showShort(NewMatchSignUpActivity.this, "你没权限操作其他球员！");
                        }
                    }

                } else {
                    ToastUtils.showShort(NewMatchSignUpActivity.this, "比赛报名截止");
                }
            }


        });

    }

    /**
     * Gridview已请假的报名球员
     */
    private void setLeaveGridView() {
        mMvLeavePlayer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Leave grid: the top button signs up ("1") and the bottom one resets the player
                // to undecided ("0"), with the same role and deadline rules.
                MatchDetailsResponseBean.UserMatchInfoList bean = notSignList.get(position);
                if (!isEnd) {
                    if (DataHelper.getUserRole(NewMatchSignUpActivity.this).equals("1")) {
                        setSignUpAdapter(bean, "报名", "取消", "1", "0");
                    } else {
                        if (bean.getUserID().equals(DataHelper.getMemberId(NewMatchSignUpActivity.this))) {
                            setSignUpAdapter(bean, "报名", "取消", "1", "0");
                        } else {
                            ToastUtils.showShort(NewMatchSignUpActivity.this, "你没权限操作其他球员！");
                        }

                    }
                } else {
                    ToastUtils.showShort(NewMatchSignUpActivity.this, "比赛报名截止");
                }
            }
        });
    }

    /**
     * Gridview已报名的球员
     */
    private void setSignUpGridView() {
        // Signed-up grid. For role "1", the extra tile with isChecked 1 opens the foreign-aid
        // setup when IsInvite is 0, and otherwise the foreign share dialog. Real entries get leave
        // ("2") or undecided ("0"); for foreign aid (isWaiYuan 1) the top button has the
        // foreign-aid label but still sends "2".
        mMvSignupPlayer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isEnd) {
                    // For role "1", isSignList ends with the extra tile from setIsSignUpList, so
                    // the last position is always that tile.
                    final MatchDetailsResponseBean.UserMatchInfoList bean = isSignList.get(position);
                    if (DataHelper.getUserRole(NewMatchSignUpActivity.this).equals("1")) {
                        if (bean.getIsChecked() == 1) {
                            if (IsInvite == 0) {
                                displayDialog(foreignAidDialog);
                            } else {
                                displayBottomDialog(shareForeignDialog);
                            }
                        } else {
                            if (bean.getIsWaiYuan() == 1) {
                                setSignUpAdapter(bean, "外援", "取消", "2", "0");
                            } else {
                                setSignUpAdapter(bean, "请假", "取消", "2", "0");
                            }
                            displayDialog(selectDialog);
                        }
                    } else {
                        if (bean.getUserID().equals(DataHelper.getMemberId(NewMatchSignUpActivity.this))) {
                            setSignUpAdapter(bean, "请假", "取消", "2", "0");
                        } else {
                            ToastUtils.showShort(NewMatchSignUpActivity.this, "你没权限操作其他球员！");
                        }
                    }
                } else {
                    ToastUtils.showShort(NewMatchSignUpActivity.this, "比赛报名截止");
                }
            }
        });
    }

    /**
     * Copied from the match's isInvite in dealData. A value of 0 makes the signed-up grid's extra
     * tile open the setup dialog; any other value opens the share dialog instead.
     */
    private int IsInvite = 0;

    /**
     * Builds a new dialog for one player and shows it. top and bottom are the isSignup codes sent
     * by its two buttons, and they are captured as finals so the listener keeps this player's
     * values. The dialog also offers calling the player and removing them as foreign aid.
     */
    private void setSignUpAdapter(final MatchDetailsResponseBean.UserMatchInfoList bean, String topType, String bottomType, final String top, final String bottom) {

        selectDialog = new SelectAttentionDialog(this, R.style.MyDialogStyle, new SelectAttentionDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_call:
                        // ACTION_CALL dials directly and needs the call permission. When it is
                        // missing it is requested here, and the call is placed on a later tap.
                        if (ContextCompat.checkSelfPermission(NewMatchSignUpActivity.this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(NewMatchSignUpActivity.this, new String[]{"android.permission.CALL_PHONE"}, WRITE + 1);
                            break;
                        }
                        // Dials the tapped player's phone number directly, once the call
                        // permission is held.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + bean.getPhoneNo()));
                        startActivity(intent);
                        selectDialog.dismiss();
                        break;
                    case R.id.btn_select_type_top:
                        applyOrVacateMethod(bean.getUserID(), top);
                        selectDialog.dismiss();
                        break;
                    case R.id.btn_select_type_bottom:
                        applyOrVacateMethod(bean.getUserID(), bottom);
                        selectDialog.dismiss();
                        break;
                    case R.id.btn_delete_foreign_aid:
                        // Removal reloads the match through handler's 100010 case when the reply
                        // arrives.
                        deleteForeignAid(bean.getUserID());
                        selectDialog.dismiss();
                        break;
                }
            }
        }, topType, bottomType, bean);
        displayDialog(selectDialog);
    }

    /**
     * Sends deletematchwaiyuan for the given user in this match, acting as memberID. The reply
     * reaches handler as 100010, which reloads the match.
     */
    private void deleteForeignAid(String userId) {
        MatchDetailsRequestBean requestBean = new MatchDetailsRequestBean();
        MatchDetailsRequestBean.Header header = new MatchDetailsRequestBean.Header();
        MatchDetailsRequestBean.Body body = new MatchDetailsRequestBean.Body();

        header.setServicename("deletematchwaiyuan");

        body.setMemberId(memberID);
        body.setUserId(userId);
        body.setMatchId(matchID);

        requestBean.setHeader(header);
        requestBean.setBody(body);
        new LoadDataUtils(NewMatchSignUpActivity.this, handler, 100010, false).requestData(requestBean);
    }

    /**
     * 点击报名或请假
     */
    private void applyOrVacateMethod(String choosedMemberID, String isSignup) {
        // Sends confirmmatchsignup160 with the acting member, the member whose status changes, and
        // the new isSignup code ("0", "1" or "2"). ApplyAndVacateMethod routes the outcome to
        // applyHandler.
        ApplyAndVacateRequestBean requsetBean = new ApplyAndVacateRequestBean();
        requsetBean.initData("confirmmatchsignup160", memberID, choosedMemberID, matchID, isSignup);
        ApplyAndVacateMethod.judgeApplyOrVacate(this, applyHandler, requsetBean);
    }

    /**
     * Empties every list, including the displayed ones the adapters wrap, and asks for fresh data.
     * The grids are refilled when the reply reaches dealData.
     */
    private void setAdapterNotifyChanged() {
        isSignUpList.clear();
        isSignList.clear();
        notSignUpList.clear();
        notSignList.clear();

        unDoList.clear();
        unList.clear();

        mList.clear();
        loadData();
    }


    /**
     * Routes taps to onClick. The four touch listeners slide the add-tactics button aside while
     * the user touches the page or a grid.
     */
    private void initListener() {
        back.setOnClickListener(this);
        mLlAddPlayer.setOnClickListener(this);
        mTvWantVacate.setOnClickListener(this);
        mTvWantSignUp.setOnClickListener(this);
        mTvNoWant.setOnClickListener(this);

        mIvAddTactics.setOnClickListener(this);
        mTvLastTactics.setOnClickListener(this);
        mTvNextTactics.setOnClickListener(this);

        editMatchLayout.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        mTvAddTactics.setOnClickListener(this);
        mLlSupport.setOnClickListener(this);
        mLlMatchSignUp.setOnClickListener(this);
        mLlTactics.setOnClickListener(this);
        mLlTatctics.setOnClickListener(this);

        mSlMatch.setOnTouchListener(new TouchListener());
        mMvSignupPlayer.setOnTouchListener(new TouchListener());
        mMvNoOperation.setOnTouchListener(new TouchListener());
        mMvLeavePlayer.setOnTouchListener(new TouchListener());

        mBtShare.setOnClickListener(this);

    }

    /**
     * Fills the screen from a valid reply. Type 0 only swaps the scroll view for the
     * ll_match_cancel layout and leaves every other field as it was. Any other type computes the
     * countdown, fills the header, info rows and share text, and sorts players into buckets. It
     * then marks the member's own status button and refreshes the tactics.
     */
    private void dealData(MatchDetailsResponseBean.Body data) {
        if (data.getMatch().getType() == 0) {
            mSlMatch.setVisibility(View.GONE);
            mLlCancelMatch.setVisibility(View.VISIBLE);
        } else {
            mSlMatch.setVisibility(View.VISIBLE);
            mLlCancelMatch.setVisibility(View.GONE);
            IsInvite = data.getMatch().getIsInvite();
            matchEndTime = data.getMatch().getDeadlineTime();
            currentTime = new CalculationTime().getCurrentTime();
            // Server times use a "T" separator, and replacing it with a space fits the "yyyy-MM-dd
            // HH:mm:ss" pattern that differenceTime parses.
            differenceTime(currentTime, matchEndTime.replace("T", " "));

            mainTeamName = data.getMatch().getTeamName();
            matchType = data.getMatch().getType();
            // The contact row appears only for type 4 and only for role "1". It shows the userName
            // and userPhone that mHandler stored just before this call.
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
            mLlMatchVsOthers.setVisibility(View.VISIBLE);
            mLlMatchVsMain.setVisibility(View.GONE);
            // Type 3 has a single team: both team blocks are hidden, and the share text uses the
            // own team name where other types name the opponent.
            if (matchType == 3) {
                mLlMainTeam.setVisibility(View.INVISIBLE);
                mLlVisitTeam.setVisibility(View.INVISIBLE);

                mainTeamId = data.getMatch().getTeamId();
                mTvBi.setVisibility(View.GONE);
                mTvTeamName.setText(data.getMatch().getTeamName());

                visitTeamName = data.getMatch().getTeamName();
            } else {
                mLlMainTeam.setVisibility(View.VISIBLE);
                mLlVisitTeam.setVisibility(View.VISIBLE);
                mTvBi.setVisibility(View.VISIBLE);

                ImageUtils.displayTeamLogoImage(data.getMatch().getHomeTeamLogo(), mIvMainTeamLogo);
                mTvMainTeamName.setText(data.getMatch().getTeamName());

                mainTeamId = data.getMatch().getTeamId();
                // visitTeamId may be empty; tapping the visiting team then shows a toast instead
                // of opening its page.
                visitTeamId = data.getMatch().getVisitTeamId();
                visitTeamName = data.getMatch().getVisitTeamName();

                ImageUtils.displayTeamLogoImage(data.getMatch().getVisitTeamLogo(), mIvVsTeamLogo);
                mTvVsTeamName.setText(data.getMatch().getVisitTeamName());
            }

            // The same "T" replacement, then delSecondTime shapes the display time that the share
            // texts below reuse.
            matchTime = new CalculationTime().delSecondTime(data.getMatch().getMatchTime().replace("T", " "));
            mTvMatchTime.setText(matchTime);
            matchAddress = data.getMatch().getAddress();
            mTvMatchAddress.setText(data.getMatch().getAddress());
            if (data.getMatch().getMatchColor() == null || data.getMatch().getMatchColor().equals("")) {
                mLlTeamClothesColor.setVisibility(View.GONE);
            } else {
                mLlTeamClothesColor.setVisibility(View.VISIBLE);
                mTvClothesColor.setText(data.getMatch().getMatchColor());
            }

            shareTitle = mainTeamName + "比赛报名通知";
            foreignTitle = mainTeamName + "比赛报名通知-外援";
            if (matchType == 3) {
                shareContent = mainTeamName + " 队内训练，时间：" + matchTime + ",地点：" + matchAddress + "。报名现在开始。";
                foreignContent = mainTeamName + "队内训练，时间：" + matchTime + "，地点：" + matchAddress + "。外援报名开始";
            } else {
                shareContent = "对手：" + visitTeamName + ",时间：" + matchTime + ",地点：" + matchAddress + "。报名现在开始。";
                foreignContent = "对手：" + visitTeamName + "，时间：" + matchTime + "，地点：" + matchAddress + "。外援报名开始";
            }
            String type = data.getMatch().getPlayerType();
            MatchType bean = new MatchType();
            // playerType is parsed for the tactics screen. A value of "-1" shows only the
            // match-type label, while any other value is prefixed with its player-type label.
            jirenzhi = Integer.parseInt(type);
            if (type.equals("-1")) {
                mTvMatchType.setText(bean.getMatchType(String.valueOf(data.getMatch().getType())));
            } else {
                mTvMatchType.setText(bean.getPlayerType(type) + bean.getMatchType(String.valueOf(data.getMatch().getType())));
            }
            // The row is hidden when matchExp is 0.
            if (data.getMatch().getMatchExp() != 0) {
                mLlAccount.setVisibility(View.VISIBLE);
                mTvAoount.setText(data.getMatch().getMatchExp() + "");
            } else {
                mLlAccount.setVisibility(View.GONE);
            }
            if (data.getMatch().getRemark() == null || data.getMatch().getRemark().equals("")) {
                mLlMatch.setVisibility(View.GONE);
            } else {
                mLlMatch.setVisibility(View.VISIBLE);
                mTvMatchRemark.setText(data.getMatch().getRemark());
            }

            // mList keeps the whole reply list. The buckets are cleared first because this method
            // runs again on every reload.
            mList.clear();
            mList.addAll(data.getMatch().getUserMatchInfoList());

            unDoList.clear();
            isSignUpList.clear();
            notSignUpList.clear();

            // Each entry goes to a bucket by isSignup (0, 1 or 2), and other values go nowhere.
            // The entry whose userID equals memberID sets userState and grays its matching button
            // after setDefaultShape resets all three; if several entries match, the last one wins.
            for (int i = 0; i < data.getMatch().getUserMatchInfoList().size(); i++) {
                if (data.getMatch().getUserMatchInfoList().get(i).getIsSignup() == 0) {
                    unDoList.add(data.getMatch().getUserMatchInfoList().get(i));
                } else if (data.getMatch().getUserMatchInfoList().get(i).getIsSignup() == 1) {
                    isSignUpList.add(data.getMatch().getUserMatchInfoList().get(i));
                } else if (data.getMatch().getUserMatchInfoList().get(i).getIsSignup() == 2) {
                    notSignUpList.add(data.getMatch().getUserMatchInfoList().get(i));
                }
                String userId = data.getMatch().getUserMatchInfoList().get(i).getUserID();
                // Entries with a null or empty userID are still bucketed above but skip the
                // own-status check.
                if (userId != null && !userId.equals("")) {
                    if (data.getMatch().getUserMatchInfoList().get(i).getUserID().equals(memberID)) {
                        userState = data.getMatch().getUserMatchInfoList().get(i).getIsSignup();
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

            // These copy the buckets into the displayed lists, drop foreign aid from leave and
            // undecided, and update the counts and adapters.
            setIsSignUpList(isSignUpList);
            setNotSignUpList(notSignUpList);
            setUnDoList(unDoList);

            tacticsList.clear();
            tacticsList.addAll(data.getTactics());
            // Keeps the page in range after the tactic list shrinks on reload. For example, index
            // 3 with 2 tactics becomes 1, and 0 tactics gives 0.
            if (defaultIndex >= tacticsList.size()) {
                defaultIndex = Math.max(0, tacticsList.size() - 1);
            }
            // Tactics are redrawn only while the tactics tab is selected, since setTacticsData
            // makes the tactics layout visible.
            if (isRight) {
                setTacticsData(tacticsList);
            }
        }


    }

    /**
     * Shows the tactic at defaultIndex, or the empty layout when there are none. Previous and next
     * appear only when a page exists in that direction, and delete only for the tactic's author.
     * The like icon, text and color follow status, where 0 means not liked.
     */
    private void setTacticsData(List<Tactics> tacticsList) {
        if (tacticsList.size() > 0) {
            mLlTactics.setVisibility(View.VISIBLE);
            mLlNoTactics.setVisibility(View.GONE);

            if (defaultIndex > 0) {
                mTvLastTactics.setVisibility(View.VISIBLE);
            } else {
                mTvLastTactics.setVisibility(View.INVISIBLE);
            }
            if (tacticsList.get(defaultIndex).getUserId().equals(DataHelper.getMemberId(this))) {
                mTvDelete.setVisibility(View.VISIBLE);
            } else {
                mTvDelete.setVisibility(View.GONE);
            }

            if (defaultIndex < tacticsList.size() - 1) {
                mTvNextTactics.setVisibility(View.VISIBLE);
            } else {
                mTvNextTactics.setVisibility(View.INVISIBLE);
            }
            if (tacticsList.get(defaultIndex).getStatus() == 0) {
                mIvZan.setImageResource(R.mipmap.zan_gray);
                mTvIsZan.setText("未点赞");
                mTvIsZan.setTextColor(getResources().getColor(R.color.black_overlay));
            } else {
                mIvZan.setImageResource(R.mipmap.zan_red);
                mTvIsZan.setText("已点赞");
                mTvIsZan.setTextColor(getResources().getColor(R.color.header));
            }
            mTvTacticsName.setText(tacticsList.get(defaultIndex).getTacticName());
            mTvCreateBy.setText(tacticsList.get(defaultIndex).getCreateBy());
            mTvRemark.setText(tacticsList.get(defaultIndex).getRemark());
            mTvSptNum.setText("X " + tacticsList.get(defaultIndex).getSupportCount());
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            ViewGroup.LayoutParams params = mIvTactics.getLayoutParams();
            // Height follows screen width in a 71:75 ratio. For example, a width of 1080 gives
            // 1080 * 71 / 75 = 1022 after integer division.
            params.height = width * 71 / 75;
            ImageUtils.displayAdvImage(tacticsList.get(defaultIndex).getTacticThumb(), mIvTactics);
        } else {
            mLlTactics.setVisibility(View.GONE);
            mLlNoTactics.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 点赞接口
     */
    private void support(int status, String tacticId, String supportId) {
        // Sends supporttactic with the new status (1 or 0) and the tactic and support ids. What
        // code 10010 has no case in mHandler, so the screen keeps the local change made before the
        // call.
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

        new LoadDataUtils(NewMatchSignUpActivity.this, mHandler, 10010, false).requestData(bean);
    }


    /**
     * Resets all three own-status buttons to red with their default labels. Callers then gray the
     * one that matches the current state.
     */
    private void setDefaultShape() {
        mTvWantSignUp.setBackground(getResources().getDrawable(R.drawable.red_rectangular_shape));
        mTvWantVacate.setBackground(getResources().getDrawable(R.drawable.red_rectangular_shape));
        mTvNoWant.setBackground(getResources().getDrawable(R.drawable.red_rectangular_shape));
        mTvWantSignUp.setText("我要报名");
        mTvWantVacate.setText("我要请假");
        mTvNoWant.setText("我要待定");
    }

    /**
     * The count is shown before role "1" appends the extra tile (isChecked 1). So 4 players show
     * "(4)" while the grid has 5 cells, and for role "1" the grid is never empty.
     */
    private void setIsSignUpList(List<MatchDetailsResponseBean.UserMatchInfoList> isSign) {
        isSignList.clear();
        isSignList.addAll(isSign);
        mTvSignUpNum.setText("(" + isSignList.size() + ")");
        if (DataHelper.getUserRole(this).equals("1")) {
            MatchDetailsResponseBean.UserMatchInfoList b =
                    new MatchDetailsResponseBean.UserMatchInfoList();
            b.setIsChecked(1);
            isSignList.add(b);
        }
        if (isSignList.size() > 0) {
            mMvSignupPlayer.setVisibility(View.VISIBLE);
            mTvSignUpNoPlayer.setVisibility(View.GONE);
            mIvNoPlayer.setVisibility(View.GONE);
            // The adapter is created once around isSignList. Later calls only notify it, which
            // works because the same list object is refilled.
            if (isSignUpAdapter == null) {
                isSignUpAdapter = new PlayerInforAdapter(this, isSignList);
                mMvSignupPlayer.setAdapter(isSignUpAdapter);
            } else {
                isSignUpAdapter.notifyDataSetChanged();
            }
        } else {
            mMvSignupPlayer.setVisibility(View.GONE);
            mTvSignUpNoPlayer.setVisibility(View.VISIBLE);
            mIvNoPlayer.setVisibility(View.VISIBLE);
        }
    }

    private void setNotSignUpList(List<MatchDetailsResponseBean.UserMatchInfoList> isSign) {

        notSignList.clear();
        notSignList.addAll(isSign);
        // Drops foreign-aid entries (isWaiYuan 1). j-- after a remove re-checks the element that
        // shifted into slot j, so adjacent foreign entries at 0 and 1 are both removed.
        for (int j = 0; j < notSignList.size(); j++) {
            if (notSignList.get(j).getIsWaiYuan() == 1) {
                notSignList.remove(j);
                j--;
            }
        }
        // The count is taken after removal, so foreign aid is not counted here.
        mTvLeavePlayerNum.setText("(" + notSignList.size() + ")");
        if (notSignList.size() > 0) {
            mMvLeavePlayer.setVisibility(View.VISIBLE);
            mTvLeaveNoPlayer.setVisibility(View.GONE);
            mIvNoVacatePlayer.setVisibility(View.GONE);
            if (notSignUpAdapter == null) {
                notSignUpAdapter = new PlayerInforAdapter(this, notSignList);
                mMvLeavePlayer.setAdapter(notSignUpAdapter);
            } else {
                notSignUpAdapter.notifyDataSetChanged();
            }
        } else {
            mMvLeavePlayer.setVisibility(View.GONE);
            mTvLeaveNoPlayer.setVisibility(View.VISIBLE);
            mIvNoVacatePlayer.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Same filtering as setNotSignUpList, applied to the undecided list. As a result, foreign aid
     * appear only in the signed-up grid.
     */
    private void setUnDoList(List<MatchDetailsResponseBean.UserMatchInfoList> isSign) {

        unList.clear();
        unList.addAll(isSign);
        for (int j = 0; j < unList.size(); j++) {
            if (unList.get(j).getIsWaiYuan() == 1) {
                unList.remove(j);
                j--;
            }
        }
        mTvNoOperationNum.setText("(" + unList.size() + ")");
        if (unList.size() > 0) {
            mMvNoOperation.setVisibility(View.VISIBLE);
            mTvNoOperation.setVisibility(View.GONE);
            mIvNoDo.setVisibility(View.GONE);
            if (unDoAdapter == null) {
                mMvNoOperation.setVisibility(View.VISIBLE);
                mTvNoOperation.setVisibility(View.GONE);
                unDoAdapter = new PlayerInforAdapter(this, unList);
                mMvNoOperation.setAdapter(unDoAdapter);
            } else {
                unDoAdapter.notifyDataSetChanged();
            }
        } else {
            mMvNoOperation.setVisibility(View.GONE);
            mTvNoOperation.setVisibility(View.VISIBLE);
            mIvNoDo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads on every return to the screen, including the first start, so changes made on the
     * edit or create-tactics screens show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Requests getmatchinfo231 for this match, member and team. The reply reaches mHandler as 16.
     */
    private void loadData() {
        MatchDetailsRequestBean requestBean = new MatchDetailsRequestBean();
        requestBean.initData("getmatchinfo231", matchID, memberID, teamId);
        HttpHelper.requestServer(this, mHandler, requestBean, MatchDetailsResponseBean.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When MainActivity.indexActivityStart is false, MainActivity is started with this
        // screen's own intent and its extras before the screen finishes.
        if (!MainActivity.indexActivityStart) {
            startActivity(getIntent().setClass(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fl_more_layout:
                displayBottomDialog(editMessageDialog);
                break;
            case R.id.back:
                // Same as onBackPressed: start MainActivity when its flag is false, reusing this
                // intent, then finish.
                if (!MainActivity.indexActivityStart) {
                    startActivity(getIntent().setClass(this, MainActivity.class));
                }
                finish();
                break;
            case R.id.ll_add_player:
                displayDialog(addDialog);
                break;
            case R.id.rl_insurance:
                Intent insuranceIntent = new Intent(this, InsuranceActivity.class);
                startActivity(insuranceIntent);
                break;
            case R.id.ll_main_team:
                Intent mainTeam = new Intent();
                mainTeam.setClass(this, TeamDetailActivity.class);
                mainTeam.putExtra("teamId", mainTeamId);
                startActivity(mainTeam);
                break;
            case R.id.ll_visit_team:
                if (visitTeamId != null && !visitTeamId.equals("")) {
                    Intent visitTeam = new Intent();
                    visitTeam.setClass(this, TeamDetailActivity.class);
                    visitTeam.putExtra("teamId", visitTeamId);
                    startActivity(visitTeam);
                } else {
                    ToastUtils.showShort(this, "对手不是真实球队");
                }
                break;
            case R.id.ll_collection_new:
                // Sign-up tab. isRight false stops dealData from redrawing tactics; the tactics
                // views and add link are hidden and the share button is shown.
                isRight = false;
                setDefultColor();
                mTvMatchSign.setTextColor(getResources().getColor(R.color.header));
                mVline1.setVisibility(View.VISIBLE);
                mLlSign.setVisibility(View.VISIBLE);

                mLlTactics.setVisibility(View.GONE);
                mTvAddTactics.setVisibility(View.GONE);
                mBtShare.setVisibility(View.VISIBLE);
                mLlNoTactics.setVisibility(View.GONE);

                break;
            case R.id.ll_collection_power:
                // Tactics tab. isRight true lets later replies redraw tactics; the current page is
                // drawn now and the share button is hidden.
                isRight = true;
                setDefultColor();

                mTvMatchTactics.setTextColor(getResources().getColor(R.color.header));
                mVline2.setVisibility(View.VISIBLE);
                mLlSign.setVisibility(View.GONE);
                setTacticsData(tacticsList);

                mTvAddTactics.setVisibility(View.VISIBLE);
                mBtShare.setVisibility(View.GONE);
                break;
            case R.id.tv_i_want_sign_up:
                // Each own-status button sends its code only when userState differs, then records
                // stateTag so applyHandler knows which button to gray.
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
            case R.id.btn_share:
                displayBottomDialog(shareDialog);
                break;
            case R.id.tv_last_tactics:
                // Paging is clamped between 0 and size - 1 before the page is redrawn.
                if (defaultIndex > 0) {
                    --defaultIndex;
                } else {
                    defaultIndex = 0;
                }
                setTacticsData(tacticsList);
                break;
            case R.id.tv_next_tactics:
                if (defaultIndex < tacticsList.size() - 1) {
                    defaultIndex++;
                } else {
                    defaultIndex = tacticsList.size() - 1;
                }
                setTacticsData(tacticsList);
                break;
            case R.id.tv_add_tactics:
                // Both add entries open the create screen with matchId and jirenzhi.
                Intent intent1 = new Intent(this, CreateTacticsMatchActivity.class);
                intent1.putExtra("matchId", matchID);
                intent1.putExtra("jirenzhi", jirenzhi);
                startActivity(intent1);
                break;
            case R.id.iv_add_tactics:
                Intent intent2 = new Intent(this, CreateTacticsMatchActivity.class);
                intent2.putExtra("matchId", matchID);
                intent2.putExtra("jirenzhi", jirenzhi);
                startActivity(intent2);
                break;
            case R.id.tv_delete:
                // The shown tactic's id is kept now, because the confirm dialog later deletes by
                // deleTacticsId.
                deleTacticsId = tacticsList.get(defaultIndex).getTacticId();
                displayDialog(deleteDialog);
                break;
            case R.id.ll_support:

                // The like toggles locally first: status 0 becomes 1 with count + 1, otherwise 0
                // with count - 1. For example, a count of 4 shows "X 5" at once, then the request
                // is sent and no reply is awaited.
                if (tacticsList.get(defaultIndex).getStatus() == 0) {
                    tacticsList.get(defaultIndex).setStatus(1);
                    tacticsList.get(defaultIndex).setSupportCount(tacticsList.get(defaultIndex).getSupportCount() + 1);
                    support(1, tacticsList.get(defaultIndex).getTacticId(), tacticsList.get(defaultIndex).getSupportId());
                } else {
                    tacticsList.get(defaultIndex).setStatus(0);
                    tacticsList.get(defaultIndex).setSupportCount(tacticsList.get(defaultIndex).getSupportCount() - 1);
                    support(0, tacticsList.get(defaultIndex).getTacticId(), tacticsList.get(defaultIndex).getSupportId());
                }
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.dianzan_anim);
                mIvZan.startAnimation(animation);
                setTacticsData(tacticsList);
                break;
        }
    }


    /**
     * Parses both times with "yyyy-MM-dd HH:mm:ss". A later deadline shows the days and hours left
     * along with the three status buttons. Otherwise isEnd becomes true and the buttons hide. A
     * parse failure is caught and changes nothing, so isEnd keeps its earlier value.
     */
    private void differenceTime(String currentTime, String endTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now;
        try {
            now = df.parse(currentTime);
            Date date = df.parse(endTime);
            // Equal times count as ended, because the deadline must be strictly later than now.
            if (date.getTime() > now.getTime()) {
                isEnd = false;
                long diff = date.getTime() - now.getTime();//差值为毫秒

                // Example: 29 hours left is 104,400,000 ms, which gives day = 1 and hour = 29 - 24
                // = 5.
                day = (diff / (1000 * 60 * 60 * 24));
                hour = (diff / (1000 * 60 * 60) - day * 24);

                Log.e("day", day + "");
                Log.e("hour", hour + "");
                mTvTimeDay.setText(String.valueOf(day));
                mTvTimeHours.setText(String.valueOf(hour));
                signUpEndView.setVisibility(View.GONE);
                signUpTimeLayout.setVisibility(View.VISIBLE);
                mTvWantSignUp.setVisibility(View.VISIBLE);
                mTvWantVacate.setVisibility(View.VISIBLE);
                mTvNoWant.setVisibility(View.VISIBLE);
            } else {
                isEnd = true;
                signUpEndView.setVisibility(View.VISIBLE);
                signUpTimeLayout.setVisibility(View.GONE);
                mTvWantSignUp.setVisibility(View.GONE);
                mTvWantVacate.setVisibility(View.GONE);
                mTvNoWant.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Only the contacts request code WRITE gets a toast. The call permission code WRITE + 1 shows
     * nothing, and the player is dialed on the next tap.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == WRITE) {
            // One permission is requested at a time, so its result is the first entry.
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
        // Code 0 is the contact picker from the add-player dialog, and code 3 is the date-time
        // picker for the foreign-aid end time.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    Uri uri = data.getData();
                    // The picked contact's name and first phone number fill the dialog; the user
                    // still taps add to validate and send.
                    String[] contacts = getPhoneContacts(uri);
                    playerName = contacts[0];
                    playerPhone = contacts[1];
                    addDialog.phoneEditText.setText(playerPhone);
                    addDialog.nameEditText.setText(playerName);
                }
                break;
            case 3:
                if (data == null) {
                    break;
                }
                // foreignEndTime is stored only after validation, and the commit check only
                // tests for null or empty.
                String chosenEndTime = data.getStringExtra("date") + " " + data.getStringExtra("time");
                // The picker gives minutes only, so ":00" is appended to fit the seconds pattern.
                // The chosen time is kept only when the helper reports it is
                // acceptable against the match sign-up deadline.
                boolean isBig = CalculationTime.differenceTime(chosenEndTime + ":00", matchEndTime.replace("T", " "));
                if (isBig) {
                    foreignEndTime = chosenEndTime;
                    // The chosen time is shown through ForeignAidDialog's static end-date view.
                    ForeignAidDialog.mTvEndDate.setText(foreignEndTime);
                } else {
                    ToastUtils.showShort(this, "外援截止时间不能超过比赛报名截止时间");
                }
                break;
        }
    }

    /**
     * Set only from the picker result after it passes the deadline check. The commit button
     * refuses to send while it is null or empty.
     */
    private String foreignEndTime;
    private String foreignTitle;
    private String foreignContent;

    /**
     * Reads the picked contact's first row for its display name, then queries phone rows by that
     * contact's _ID and takes the first number. contact[1] stays null for a contact without a
     * phone, and null is returned when the first query gives no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    /**
     * 第三方分享成功的回调
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only a completed share is recorded; error and cancel just close the dialog. These
        // callbacks serve shareDialog only, since the foreign dialog shares through ShareMethod.
        shareDialog.dismiss();
        addShareRecord();
    }

    /**
     * 第三方分享失败的回调
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        shareDialog.dismiss();
    }

    /**
     * 第三方分享取消的回调
     */
    @Override
    public void onCancel(Platform platform, int i) {
        shareDialog.dismiss();
    }

    /**
     * Records the share with addsharerecord using shareUrl and shareTitle. The reply reaches
     * handler as 16, which has no case there.
     */
    private void addShareRecord() {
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
     * Touch down slides the add-tactics button 200 px right, and touch up starts the timer that
     * brings it back. Returning false leaves the event to the scroll view or grid, so scrolling
     * and item taps still work.
     */
    class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                //触摸屏幕时把添加战术按钮移到一边
                case MotionEvent.ACTION_DOWN:
                    if (isTouch) {
                        TranslateAnimation toAnimation = new TranslateAnimation(0, 200, 0, 0);
                        // fillAfter keeps the button at the shifted spot after the 300 ms slide,
                        // and it is dimmed to 0.6 alpha once it arrives.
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
                                mIvAddTactics.setAlpha(0.6f);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                    break;
                //触摸屏幕，手指离开后，继续进行动画
                case MotionEvent.ACTION_UP:
                    //启动计时器，在指定的时间后继续进行动画
                    if (isTouch) animationEndTime.start();
                    break;
            }
            return false;
        }
    }

    /**
     * Resets both tab labels and underlines; the click that called this then highlights the chosen
     * tab.
     */
    private void setDefultColor() {
        mTvMatchSign.setTextColor(getResources().getColor(R.color.black_overlay));
        mVline1.setVisibility(View.INVISIBLE);
        mTvMatchTactics.setTextColor(getResources().getColor(R.color.black_overlay));
        mVline2.setVisibility(View.INVISIBLE);
    }

    /**
     * True while the tactics tab is selected; dealData redraws the tactics only then.
     */
    private boolean isRight = false;

    /**
     * 定时器
     * 当触摸屏幕，手指离开后，继续进行动画
     */
    class AnimationEndTime extends CountDownTimer {

        public AnimationEndTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //在指定间隔时间内会回调onTick方法
        @Override
        public void onTick(long millisUntilFinished) {

        }

        //计时完毕的方法
        @Override
        public void onFinish() {
            //重新设置按钮的坐标，继续下一次动画
            TranslateAnimation fromAnimation = new TranslateAnimation(200, 0, 0, 0);
            // Slides the button back from 200 px to its place over 500 ms and restores full alpha
            // as the slide starts.
            fromAnimation.setFillAfter(true);
            fromAnimation.setDuration(500);
            mIvAddTactics.startAnimation(fromAnimation);
            fromAnimation.startNow();
            fromAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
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
