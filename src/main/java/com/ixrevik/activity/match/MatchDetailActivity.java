/*
 * Shows one match, chosen by the "matchID" intent extra, and lets the user comment, vote, edit,
 * cancel and share it. Each server call goes through HttpHelper or LoadDataUtils with its own
 * Handler, and that handler's message with what 16 fills the lists and views on the main thread:
 * handler feeds setValue, reviewHandler splits comments into a short and a full list, and
 * imageHandler refreshes the photo strip. onCreate builds views, then lists, then dialogs, and
 * loads comments; onResume reloads photos and match details each time the screen comes back. Touch
 * listeners slide the vote button aside while the user touches the page, and a countdown timer
 * slides it back.
 */
package com.ixrevik.activity.match;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.ImageShowActivity;
import com.ixrevik.activity.UpLoadPhotosActivity;
import com.ixrevik.activity.live.NewVideoPlayActivity;
import com.ixrevik.activity.yuezhan.TeamDetailActivity;
import com.ixrevik.adapter.AttentdancePlayerAdapter;
import com.ixrevik.adapter.ImageSimpleAdapter;
import com.ixrevik.adapter.MatchDetailExpendAdapter;
import com.ixrevik.adapter.MatchReviewAdapter;
import com.ixrevik.adapter.MatchScoreAdapter;
import com.ixrevik.adapter.MostValuePlayerAdapter;
import com.ixrevik.adapter.UnAttendanceAdapter;
import com.ixrevik.bean.AddShareRecordBody;
import com.ixrevik.bean.AddShareRecordReqBean;
import com.ixrevik.bean.ImageResponseBean;
import com.ixrevik.bean.LastOrNextMatchResponseBean;
import com.ixrevik.bean.MatchDetailsRequestBean;
import com.ixrevik.bean.MatchDetailsResponseBean;
import com.ixrevik.bean.MatchReviewResponseBean;
import com.ixrevik.bean.RankConditionReqBean;
import com.ixrevik.bean.ReViewListBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.RequestHeader;
import com.ixrevik.bean.ReturnInfo;
import com.ixrevik.bean.SignResponseBean;
import com.ixrevik.bean.Tactics;
import com.ixrevik.bean.Team;
import com.ixrevik.bean.VoteMvpRequestBean;
import com.ixrevik.dialog.CancelMatchDialog;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.dialog.EditMessageDialog;
import com.ixrevik.dialog.ReviewDialog;
import com.ixrevik.dialog.ToastDialog;
import com.ixrevik.dialog.VoteMVPDialog;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.MatchType;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyGridView;
import com.ixrevik.view.MyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchDetailActivity extends BaseActivity implements
        View.OnClickListener, PlatformActionListener, Handler.Callback {

    /**
     * Passed with userRole into EditMessageDialog, which receives this value when it is built.
     */
    private String TAG = "matchDetail";

    private FrameLayout backLayout;// 返回控件
    private FrameLayout editMatchLayout;// 编辑比赛控件

    // 比分界面控件
    private TextView mainTeamNameView;// 主队名字
    private TextView deputyTeamNameView;// 副队名字
    private TextView mainTeamScoreView;// 主队得分
    private TextView deputyTeamScoreView;// 副队得分

    private CircularImage mainTeamLogoView;// 主队队标
    private CircularImage deputyTeamLogoView;// 副队队标

    private TextView lookMoreReviewView;//查看更多评论
    private MyScrollView mScrollView;//父布局
    private TextView mTvSupportCount;//战术助力人数
    private TextView mTvTacticRemark;//战术备注
    private TextView mTvTacticAuthor;//战术分享者
    private TextView mTvTacticName;//战术名称
    private ImageView mIvTactic;//战术封面
    private ImageView mIvVideo;//视频封面
    private LinearLayout mLlVideo;//视频布局
    private ImageView mIvVote;//投票按钮
    private LinearLayout mLlMianTeam;//比分框主队信息
    private LinearLayout mLlVisitTeam;//比分框客队信息
    /**
     * 主队ID
     */
    private String mainTeamId = "";
    private String visitTeamId = "";
    /**
     * 视频地址
     */
    private String videoUrl = "";
    /**
     * 查看更多评论布局
     */
    private LinearLayout lookMoreReviewLayout;
    /**
     * 比赛时间
     */
    private TextView matchTimeView;
    /**
     * 比赛地点
     */
    private TextView matchAddressView;
    /**
     * 比赛类型
     */
    private TextView matchTypeView;
    /**
     * 征召对象
     */
    private TextView matchPlayerTypeView;
    private LinearLayout playerTypeLayout;
    private LinearLayout mLlMatchTypeMain;
    /**
     * 比赛的类型
     */
    private int matchType;
    private LinearLayout mLlMatchTypeVsOthers;
    private LinearLayout mLlCancelMatch;//比赛取消布局

    private LinearLayout mLlTactic;//战术
    private TextView matchRemarkView;
    /**
     * gridView得分的
     */
    private MyGridView matchScoreGridView;
    /**
     * 填写比分信息
     */
    private LinearLayout matchScoreLayout;
    /**
     * MVP球员信息布局
     */
    private RelativeLayout mRlMVP;
    private CircularImage mCiPhoto;//球员头像
    private TextView mTvMvpPlayerNum;//球员号码
    private TextView mTvMvpPlayerName;//球员名字
    private LinearLayout mvpPlayerLayout;
    /**
     * MVP 投票布局
     */
    private LinearLayout mLlVoteProcess;
    private MyGridView mGvVotePlayer;
    private TextView tvBi;//vs前面的比赛类型
    private ImageView mIvPhoto;
    private RecyclerView imageRecycleView;//显示图片
    private TextView attendanceView;
    private TextView unAttendanceView;
    private TextView costView;
    private TextView attendanceCountView;
    private TextView unAttendanceCountView;
    private TextView costCountView;
    private LinearLayout attendanceLayout;
    private LinearLayout unAttendanceLayout;
    private LinearLayout costLayout;
    private LinearLayout allExpendLayout;
    private ExpendedListView expendListView;
    private TextView attendanceLine;
    private TextView unAttendanceLine;
    private TextView costLine;
    private MatchScoreAdapter matchScoreAdapter;
    private AttentdancePlayerAdapter attendanceAdapter;
    private UnAttendanceAdapter unAttendanceAdapter;
    private MostValuePlayerAdapter mVoteAdapter;
    private MatchDetailExpendAdapter expendAdapter;
    private ImageSimpleAdapter imageSimpleAdapter;
    private LinearLayout mLlReview;
    private ExpendedListView reviewListView;//评论框
    private MatchReviewAdapter reviewAdapter;//评论适配器
    private DialogView progressDialog;
    private String matchID;
    private MatchDetailsRequestBean reviewBean;
    private MatchDetailsRequestBean requestBean;
    private MatchDetailsRequestBean imageBean;
    private ReviewDialog reviewDialog;
    private List<MatchDetailsResponseBean.MatchFnDetailChangeList> expendList;
    private List<MatchDetailsResponseBean.MatchScoreList> matchScoreList;
    private List<MatchDetailsResponseBean.MatchScoreList> mScoreList;
    private List<MatchDetailsResponseBean.MatchVoteList> voteLists;
    private List<MatchDetailsResponseBean.UserMatchInfoList> userList;
    private List<MatchDetailsResponseBean.UserMatchInfoList> userAttendanceList;
    private List<MatchDetailsResponseBean.UserMatchInfoList> userUnAttendanceList;
    private MatchDetailsResponseBean responseBean;
    /**
     * Starts as an empty Match so the edit dialog always has something to serialize; setValue
     * replaces it with the server's match on every detail load.
     */
    private MatchDetailsResponseBean.Match data = new MatchDetailsResponseBean.Match();
    private List<ReViewListBean> mReViewList;//评论列表
    private List<ReViewListBean> mLessReViewList;//小于3条的评论
    private List<LastOrNextMatchResponseBean.AttendanceList> attendanceLists;
    private MyGridView attendancePlayersGridView;//出勤球员
    private MyGridView unAttendancePlayersGridView;//缺勤球员
    private TextView reMinderView;//提示
    private LinearLayout mLlAccounChange;
    private TextView mTvAccountChange;//费用
    private LinearLayout mLlMatchRemark;
    private TextView mTvMatchRemark;//比赛备注
    private LinearLayout mLlAccountRemark;
    private TextView mTvAccountRemark;//费用备注
    private String memberId;
    private String userRole;
    private CancelMatchDialog cancelMatchDialog;
    private EditMessageDialog editMessageDialog;
    private VoteMVPDialog mvpDialog;//投票dialog；
    /**
     * Reused for every share: each share method clears it, fills in the platform settings and
     * hands it to ShareSDK.setPlatformDevInfo.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Built in onCreate with 3000 ms in total and a 1000 ms tick; started by showToastDialog so
     * the points dialog closes itself.
     */
    private TimeCount time;//显示dialog所需要的时间
    private ToastDialog toastDialog;//获得积分的dialog
    private ChooseDialog deleDialog;
    private String reviewContent;
    private List<ReViewListBean> mMoreReview;
    /**
     * Static, so it outlives this activity instance; setImageAdapter refills it with the entries
     * of imageList on each photo load, while the image viewer is opened with only a position and a
     * tag.
     */
    public static List<ImageResponseBean.Matchphotos> showImageList;
    private List<ImageResponseBean.Matchphotos> imageList;
    private ImageResponseBean imageResponseBean;
    /**
     * True while the full comment list is shown; toggled by the "look more" row and read by the
     * delete dialog to decide which list to show after a delete.
     */
    private boolean isMore = false;
    private String mainTeam;//主队
    private String visitTeam;//客队
    private String shareTitle;//分享标题
    private String mainScore;//比分
    private String visitScore;
    private boolean isShow = true;
    /**
     * Base share link; matchID is appended to it for every share and for the share record sent
     * after a share completes.
     */
    private String webUrl = "http://touch.sportsapp.example/share/sharematchdetail/";
    /**
     * clickPosition and commentId are set together when the user taps one of their own comments,
     * and the delete dialog reads both.
     */
    private int clickPosition = 0;//删除评论时的position
    private String commentId = "";//删除评论时的评论ID
    private String teamId;//球队ID

    /**
     * Set in setValue from the match's change money; zero makes the expense tab show a reminder
     * instead of the list.
     */
    private int money;//费用的余额


    /**
     * Finishes the screen only when the server's isValid is "1"; any other value leaves the screen
     * open with no message.
     */
    Handler cancelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    MatchDetailsResponseBean bean = (MatchDetailsResponseBean) msg.obj;
                    if (bean.getBody().getIsValid().equals("1")) {
                        ToastUtils.showShort(MatchDetailActivity.this, "删除成功");
                        finish();
                    }
                    break;
            }
        }
    };
    /**
     * After a vote reply it shows the return info, reveals the MVP block and reloads the details.
     * The button is hidden right away, but setValue sets its visibility again from isNeedVote when
     * the reload arrives.
     */
    Handler voteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    mvpDialog.dismiss();
                    SignResponseBean bean = (SignResponseBean) msg.obj;
                    showToastDialog(bean.getBody().getReturnInfo(), MatchDetailActivity.this);
                    mvpPlayerLayout.setVisibility(View.VISIBLE);
                    getDatas();
                    mIvVote.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * The list's contents are replaced instead of the list object, because the image adapter keeps
     * a reference to imageList and only needs notifyDataSetChanged.
     */
    Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    imageResponseBean = (ImageResponseBean) msg.obj;
                    if (imageList.size() > 0) {
                        imageList.clear();
                    }
                    imageList.addAll(imageResponseBean.getBody().getMatchphotos());
                    setImageAdapter();
                    break;
            }
        }
    };
    /**
     * Splits the fetched comments. With 5 comments the first 3 go into mLessReViewList, the "look
     * more" row appears and only those 3 are shown; with 2 comments both are copied into
     * mMoreReview, the row is hidden and both are shown. mReViewList always keeps the full list.
     */
    Handler reviewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    MatchReviewResponseBean reviewResponseBean = (MatchReviewResponseBean) msg.obj;
                    mReViewList.clear();
                    mLessReViewList.clear();
                    mMoreReview.clear();
                    mReViewList.addAll(reviewResponseBean.getBody().getMatchCommentList());
                    if (mReViewList.size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            mLessReViewList.add(mReViewList.get(i));
                        }
                        lookMoreReviewLayout.setVisibility(View.VISIBLE);
                        setReviewAdapter(mLessReViewList);
                    } else {
                        mMoreReview.addAll(mReViewList);
                        lookMoreReviewLayout.setVisibility(View.GONE);
                        setReviewAdapter(mMoreReview);
                    }
                    break;
            }
        }
    };
    /**
     * Closes the loading dialog and fills the page. deleteComment and addShareRecord also pass
     * this handler, with codes 17 and 1, but the switch acts only on 16.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    progressDialog.dismiss();
                    responseBean = (MatchDetailsResponseBean) msg.obj;
                    setValue();
                    break;
            }
        }
    };

    /**
     * On success it clears the input and refetches comments, so the server list replaces the entry
     * added locally. The points dialog appears only when either point value is non-zero: team 0
     * and account 2 shows it, while 0 and 0 shows nothing.
     */
    Handler creatReviewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    SignResponseBean bean = (SignResponseBean) msg.obj;
                    if (bean.getBody().getIsValid().equals("1")) {
                        reviewDialog.mEtReview.setText("");
                        getReview();
                        ReturnInfo returnInfo = bean.getBody().getReturnInfo();
                        String title = returnInfo.getInfoMsg().getTitle();
                        int groupBei = returnInfo.getInfoMsg().getTeamPoint();
                        int playerBei = returnInfo.getInfoMsg().getAccountPoint();
                        String content = returnInfo.getInfoMsg().getMsg();
                        if (groupBei != 0 || playerBei != 0) {
                            showToastDialog(title, groupBei, playerBei, content);
                        }
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        Intent intent = getIntent();
        // Resets the static flag that onResume checks; MatchUnConfirmActivity can set it so that
        // this screen closes when the user returns to it.
        MatchUnConfirmActivity.isFinish = false;
        matchID = intent.getStringExtra("matchID");
        memberId = DataHelper.getMemberId(this);
        teamId = DataHelper.getTeamId(this);
        userRole = DataHelper.getUserRole(this);
        time = new TimeCount(3000, 1000);
        // The vote button waits 300 ms after a finger lifts before it slides back.
        iconEndTime = new AnimationEndTime(300, 1000);
        initView();
        // initLists must run before setDialog, because the MVP dialog is built with
        // attendanceLists and would otherwise receive null.
        initLists();
        setDialog();
        // Only comments are fetched here; match details and photos are fetched in onResume, which
        // always runs after onCreate, so they also refresh when the user returns from the edit,
        // upload or result screens.
        getReview();
    }

    /**
     * 初始化对话框
     */
    private void setDialog() {
        progressDialog = new DialogView(this);
        initDialog("正在加载数据...", progressDialog);
        // Submitting closes the dialog before the text is read. A non-empty comment is added at
        // once to the adapter currently shown, stamped with the current time and the user's name,
        // and then posted; creatReviewHandler later reloads the real list.
        reviewDialog = new ReviewDialog(this, R.style.MyDialogStyle, new ReviewDialog
                .OnClickListener() {
            @Override
            public void onClick(View v, EditText mEtReview) {
                switch (v.getId()) {
                    case R.id.btn_review:
                        reviewDialog.dismiss();
                        reviewContent = mEtReview.getText().toString().trim();
                        if (reviewContent == null || reviewContent.equals("")) {
                            ToastUtils.showShort(MatchDetailActivity.this, "请输入评论内容");
                        } else {
                            ReViewListBean listBean = new ReViewListBean();
                            String currentTime = new CalculationTime().getCurrentTime();
                            listBean.setContent(reviewContent);
                            listBean.setCreateOn(currentTime);
                            listBean.setPlayerName(DataHelper.getUserName(MatchDetailActivity.this));
                            reviewAdapter.addReview(listBean);
                            reviewListView.setVisibility(View.VISIBLE);
                            creatReview();
                        }
                        break;
                }
            }
        });
        // The chosen player comes from the static VoteMVPDialog.voteMvpId; null or empty shows a
        // toast and sends nothing.
        mvpDialog = new VoteMVPDialog(this, attendanceLists, R.style.MyDialogStyle, new VoteMVPDialog.OnVotePlayerListener() {
            @Override
            public void onClick(View v) {
                if (VoteMVPDialog.voteMvpId == null || VoteMVPDialog.voteMvpId.equals("")) {
                    ToastUtils.showShort(MatchDetailActivity.this, "请选择球员");
                } else {
                    mIvVote.setVisibility(View.GONE);
                    voteMvpPlayer();
                }
            }
        });
        // delMatch reads the reason from the dialog's edit field, so it runs before the dialog is
        // dismissed.
        cancelMatchDialog = new CancelMatchDialog(this, R.style.MyDialogStyle, new CancelMatchDialog
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.sure_exit://确定取消比赛
                        delMatch();
                        cancelMatchDialog.dismiss();
                        break;
                    case R.id.cancel_exit://取消
                        cancelMatchDialog.dismiss();
                        break;
                }
            }
        });
        // Editing passes the current match as "data" with the tag "signUpMatch": type 4 opens
        // EditInvitationMatchActivity and every other type opens CreateMatchActivity. The share
        // buttons leave this dialog open; the ShareSDK callbacks dismiss it.
        editMessageDialog = new EditMessageDialog(this, R.style.MyDialogStyleBottom, new EditMessageDialog
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.edit_message://编辑比赛
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", data);
                        intent.putExtra("tag", "signUpMatch");
                        if (matchType == 4) {
                            intent.setClass(MatchDetailActivity.this, EditInvitationMatchActivity.class);
                        } else {
                            intent.setClass(MatchDetailActivity.this, CreateMatchActivity.class);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        editMessageDialog.dismiss();
                        break;
                    case R.id.edit_result://确认结果
                        Intent intent1 = new Intent(MatchDetailActivity.this, MatchUnConfirmActivity.class);
                        intent1.putExtra("matchID", matchID);
                        intent1.putExtra("userRole", userRole);
                        startActivity(intent1);
                        editMessageDialog.dismiss();
                        break;
                    case R.id.cancel_match://取消比赛
                        displayDialog(cancelMatchDialog);
                        editMessageDialog.dismiss();
                        break;
                    case R.id.wechat://微信
                        share_weChat();
                        break;
                    case R.id.wechat_circle://朋友圈
                        share_weChatCircle();
                        break;
                    case R.id.qqFriend://qq
                        share_QQ();
                        break;
                    case R.id.cancel_exit://取消
                        editMessageDialog.dismiss();
                        break;

                }
            }
        }, userRole, TAG);
        // The comment is removed locally before the server call. With 5 comments, deleting one
        // leaves 4: the short list becomes the first 3, delReview shows the full 4 with "look
        // more", and because the view is not expanded and 4 > 3 the short list is shown instead.
        // With 3 left, all of them are shown.
        deleDialog = new ChooseDialog(this, R.style.MyDialogStyle, new ChooseDialog.ChooseListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.sure_exit:
                        deleDialog.dismiss();
                        mReViewList.remove(clickPosition);
                        mLessReViewList.clear();
                        // subList with Math.min avoids an out-of-range end when fewer than 3
                        // comments remain; addAll copies the elements, so later changes to
                        // mReViewList do not reach the short list through the view.
                        mLessReViewList.addAll(mReViewList.subList(0, Math.min(3, mReViewList.size())));
                        delReview(mReViewList);
                        if (!isMore && mReViewList.size() > 3) {
                            setReviewAdapter(mLessReViewList);
                        }
                        deleteComment();
                        break;
                    case R.id.cancel_exit:
                        deleDialog.dismiss();
                        break;
                }
            }
        }, "确定删除吗");
    }

    /**
     * 删除比赛评论
     */
    private void deleteComment() {
        // Sends the delete for the comment id saved when the comment was tapped, under the stored
        // member id.
        RankConditionReqBean reqBean = new RankConditionReqBean();
        ReqHeader header = new ReqHeader();
        Team body = new Team();
        header.setServicename("deletematchcomment");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setCommentId(commentId);
        reqBean.setHeader(header);
        reqBean.setBody(body);
        new LoadDataUtils(this, handler, 17, true)
                .requestData(reqBean);
    }

    /**
     * 删除比赛
     */
    private void delMatch() {
        // The cancel request carries the match id and the reason typed in the cancel dialog;
        // cancelHandler closes the screen on success.
        MatchDetailsRequestBean requestBean = new MatchDetailsRequestBean();
        requestBean.delMatch("cancelmatch210", matchID, cancelMatchDialog.reasonEditView.getText().toString());
        HttpHelper.requestServer(MatchDetailActivity.this, cancelHandler, requestBean, MatchDetailsResponseBean.class);
    }

    /**
     * 投票
     */
    private void voteMvpPlayer() {
        // Sends the current member, the player picked in the dialog and the match; voteHandler
        // handles the reply.
        VoteMvpRequestBean requestBean = new VoteMvpRequestBean();
        requestBean.initData("votematchmvp", memberId, VoteMVPDialog.voteMvpId, matchID);
        HttpHelper.requestServer(MatchDetailActivity.this, voteHandler, requestBean, SignResponseBean.class);
    }

    /**
     * 初始化数据
     */
    private void initLists() {
        // Every list starts empty here and is then only cleared and refilled, so adapters built on
        // these objects stay bound to them.
        matchScoreList = new ArrayList<>();
        mScoreList = new ArrayList<>();
        voteLists = new ArrayList<>();
        userList = new ArrayList<>();
        userAttendanceList = new ArrayList<>();
        userUnAttendanceList = new ArrayList<>();
        expendList = new ArrayList<>();
        mReViewList = new ArrayList<>();
        mLessReViewList = new ArrayList<>();
        attendanceLists = new ArrayList<>();
        imageList = new ArrayList<>();
        // Replaces the static list with a fresh one each time this activity is created.
        showImageList = new ArrayList<>();
        mMoreReview = new ArrayList<>();
        tacticList = new ArrayList<>();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mLlMianTeam = (LinearLayout) findViewById(R.id.ll_main_team);//主队所在的线性布局
        mLlVisitTeam = (LinearLayout) findViewById(R.id.ll_visit_team);//客队所在的线性布局
        mLlMianTeam.setOnClickListener(this);
        mLlVisitTeam.setOnClickListener(this);
        mScrollView = (MyScrollView) findViewById(R.id.sl_match_detail);
        // Touching the scroll area slides the vote button aside; see TouchListener.
        mScrollView.setOnTouchListener(new TouchListener());

        mLlCancelMatch = (LinearLayout) findViewById(R.id.ll_match_cancel);
        mRlMVP = (RelativeLayout) findViewById(R.id.rl_mvp_layout);
        mCiPhoto = (CircularImage) findViewById(R.id.iv_mvp_player_icon);
        mTvMvpPlayerNum = (TextView) findViewById(R.id.tv_mvp_player_number);
        mTvMvpPlayerName = (TextView) findViewById(R.id.tv_mvp_player_name);

        tvBi = (TextView) findViewById(R.id.tv_bi);
        mLlAccounChange = (LinearLayout) findViewById(R.id.ll_account_change);
        mTvAccountChange = (TextView) findViewById(R.id.tv_account_change);
        mLlMatchRemark = (LinearLayout) findViewById(R.id.ll_match_remark);
        mTvMatchRemark = (TextView) findViewById(R.id.tv_match_remark);
        mLlAccountRemark = (LinearLayout) findViewById(R.id.ll_account_remark);
        mTvAccountRemark = (TextView) findViewById(R.id.tv_account_remark);

        mLlMatchTypeVsOthers = (LinearLayout) findViewById(R.id.ll_matchTypeVsOthers);
        mLlMatchTypeMain = (LinearLayout) findViewById(R.id.ll_matchType_main);
        mLlMatchTypeMain.setOnClickListener(this);
        // mTeamLogo and mTvTeamName belong to the single-team header that setValue shows for type
        // 3.
        mTeamLogo = (CircularImage) findViewById(R.id.team_logo);
        mTvTeamName = (TextView) findViewById(R.id.team_name);
        imageRecycleView = (RecyclerView) findViewById(R.id.photo_view);

        mIvPhoto = (ImageView) findViewById(R.id.iv_upload_image);
        mIvPhoto.setOnClickListener(this);

        backLayout = (FrameLayout) findViewById(R.id.back);// 返回控件
        backLayout.setOnClickListener(this);

        editMatchLayout = (FrameLayout) findViewById(R.id.fl_more_layout);// 编辑比赛控件
        editMatchLayout.setOnClickListener(this);

        mainTeamNameView = (TextView) findViewById(R.id.tv_main_team_name);// 主队名字
        deputyTeamNameView = (TextView) findViewById(R.id.tv_deputy_team_name);// 副队名字

        mainTeamScoreView = (TextView) findViewById(R.id.tv_main_team_score);// 主队得分
        deputyTeamScoreView = (TextView) findViewById(R.id.tv_deputy_team_score);// 副队得分

        mainTeamLogoView = (CircularImage) findViewById(R.id.main_team_logo);// 主队队标
        deputyTeamLogoView = (CircularImage) findViewById(R.id.deputy_team_logo);// 副队队标

        matchTimeView = (TextView) findViewById(R.id.tv_match_time);
        matchAddressView = (TextView) findViewById(R.id.tv_match_address);
        matchTypeView = (TextView) findViewById(R.id.tv_match_type);
        matchPlayerTypeView = (TextView) findViewById(R.id.tv_match_player_type);
        playerTypeLayout = (LinearLayout) findViewById(R.id.ll_match_player_type);
        matchRemarkView = (TextView) findViewById(R.id.tv_match_remark);

        matchScoreGridView = (MyGridView) findViewById(R.id.match_score_gridview);

        // 每个界面Layout
        matchScoreLayout = (LinearLayout) findViewById(R.id.ll_match_score_layout);
        mvpPlayerLayout = (LinearLayout) findViewById(R.id.ll_mvp_player_layout);

        mIvVote = (ImageView) findViewById(R.id.ll_vote);
        mIvVote.setOnClickListener(this);

        mGvVotePlayer = (MyGridView) findViewById(R.id.most_value_player_gridview);
        mLlVoteProcess = (LinearLayout) findViewById(R.id.ll_vote_process);

        // 顶部控件
        attendanceView = (TextView) findViewById(R.id.tv_attendance);// 出勤
        attendanceCountView = (TextView) findViewById(R.id.tv_attendance_count);// 出勤人数
        unAttendanceView = (TextView) findViewById(R.id.tv_un_attendance);// 缺勤
        unAttendanceCountView = (TextView) findViewById(R.id.tv_un_attendance_count);// 缺勤人数
        costView = (TextView) findViewById(R.id.tv_cost);// 费用
        costCountView = (TextView) findViewById(R.id.tv_cost_count);// 费用总数

        // 点击Layout
        attendanceLayout = (LinearLayout) findViewById(R.id.ll_attendence);// 出勤Layout
        unAttendanceLayout = (LinearLayout) findViewById(R.id.ll_un_attendance);// 缺勤Layout
        costLayout = (LinearLayout) findViewById(R.id.ll_expend);// 费用Layout
        allExpendLayout = (LinearLayout) findViewById(R.id.ll_all_expend_layout);
        expendListView = (ExpendedListView) findViewById(R.id.expend_list_view);

        // 下方线条
        attendanceLine = (TextView) findViewById(R.id.tv_line1);
        unAttendanceLine = (TextView) findViewById(R.id.tv_line2);
        costLine = (TextView) findViewById(R.id.tv_line3);

        reviewListView = (ExpendedListView) findViewById(R.id.comment_list_view);
        reviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Positions past the end of mReViewList are ignored. Other positions map onto
                // mReViewList, because the short list and the copy both hold its entries in the
                // same order from index 0.
                if (position >= mReViewList.size()) {
                    return;
                }
                String uid = mReViewList.get(position).getUserId();
                // Only the author's own comments, where userId equals memberId, open the delete
                // dialog.
                if (memberId.equals(uid)) {
                    clickPosition = position;
                    commentId = mReViewList.get(position).getID();
                    displayDialog(deleDialog);
                }
            }
        });

        mLlReview = (LinearLayout) findViewById(R.id.ll_review);
        mLlReview.setOnClickListener(this);
        lookMoreReviewLayout = (LinearLayout) findViewById(R.id.ll_look_more);
        lookMoreReviewLayout.setOnClickListener(this);
        lookMoreReviewView = (TextView) findViewById(R.id.tv_look_review);

        attendanceLayout.setOnClickListener(this);
        unAttendanceLayout.setOnClickListener(this);
        costLayout.setOnClickListener(this);

        reMinderView = (TextView) findViewById(R.id.tv_reminder);
        attendancePlayersGridView = (MyGridView) findViewById(R.id.player_attendance_layout);
        unAttendancePlayersGridView = (MyGridView) findViewById(R.id.player_un_attendance_layout);
        mLlTactic = (LinearLayout) findViewById(R.id.ll_tactics_layout);
        mTvTacticRemark = (TextView) findViewById(R.id.tv_remark);
        mTvTacticAuthor = (TextView) findViewById(R.id.tv_tactics_create_by);
        mTvTacticName = (TextView) findViewById(R.id.tv_tactics_name);
        mTvSupportCount = (TextView) findViewById(R.id.tv_support_count);
        mIvTactic = (ImageView) findViewById(R.id.iv_tactics);
        mIvVideo = (ImageView) findViewById(R.id.iv_video);
        mLlVideo = (LinearLayout) findViewById(R.id.ll_video);
        mIvVideo.setOnClickListener(this);

        //触摸时移动投票按钮
        unAttendancePlayersGridView.setOnTouchListener(new TouchListener());
        attendancePlayersGridView.setOnTouchListener(new TouchListener());
        mGvVotePlayer.setOnTouchListener(new TouchListener());
        matchScoreGridView.setOnTouchListener(new TouchListener());
    }

    /**
     * 获取评论
     */
    private void getReview() {
        // A new request bean is built for each fetch; reviewHandler receives the comment list.
        reviewBean = new MatchDetailsRequestBean();
        reviewBean.getReviewList("getmatchcomment", matchID);
        HttpHelper.requestServer(this, reviewHandler, reviewBean, MatchReviewResponseBean.class);
    }

    /**
     * 获取主界面数据
     */
    private void getDatas() {
        // Requests the full match, with votes, attendance, expenses and tactics, for this member
        // and team; handler passes the reply to setValue.
        requestBean = new MatchDetailsRequestBean();
        requestBean.initData("getmatchinfo231", matchID, memberId, teamId);
        HttpHelper.requestServer(this, handler, requestBean, MatchDetailsResponseBean.class);
    }

    /**
     * 加载图片
     */
    private void loadImage() {
        // Requests the match's photos; imageHandler refills imageList.
        imageBean = new MatchDetailsRequestBean();
        imageBean.getImage("getmatchphotos", matchID);
        HttpHelper.requestServer(this, imageHandler, imageBean, ImageResponseBean.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // finish() does not return, so the reloads below are still sent once before the screen
        // closes.
        if (MatchUnConfirmActivity.isFinish) {
            finish();
        }
        loadImage();
        // setColor hides every tab, and the lines below highlight the attendance tab, so returning
        // to the screen always shows attendance; setValue shows the attendance grid again when
        // players attended.
        setColor();
        attendanceView.setTextColor(getResources().getColor(R.color.header_backcolor));
        attendanceCountView.setTextColor(getResources().getColor(R.color.header_backcolor));
        attendanceLine.setVisibility(View.VISIBLE);
        getDatas();
    }

    /**
     * 显示图片
     */
    private void setImageAdapter() {
        // The strip is made visible once photos exist, but it is never hidden here when the list
        // is empty.
        if (imageList.size() > 0) {
            imageRecycleView.setVisibility(View.VISIBLE);
        }
        showImageList.clear();
        showImageList.addAll(imageList);
        // The adapter is built once on imageList in a one-row horizontal staggered grid; later
        // loads only notify it. Tapping a photo passes its position and the "matchDetail" tag to
        // ImageShowActivity.
        if (imageSimpleAdapter == null) {
            imageSimpleAdapter = new ImageSimpleAdapter(this, imageList, new ImageSimpleAdapter
                    .OnImageItemClickListener() {
                @Override
                public void itemClick(View view, int position) {
                    Intent intent = new Intent(MatchDetailActivity.this, ImageShowActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("tag", "matchDetail");
                    startActivity(intent);
                }
            });
            imageRecycleView.setAdapter(imageSimpleAdapter);
            imageRecycleView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        } else {
            imageSimpleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除评论
     *
     * @param mReViewList 删除评论后的评论list
     */
    private void delReview(List<ReViewListBean> mReViewList) {
        // The parameter hides the field of the same name; callers pass the full list after a
        // delete. More than 3 comments shows the "look more" row.
        if (mReViewList.size() > 3) {
            lookMoreReviewLayout.setVisibility(View.VISIBLE);
        } else {
            lookMoreReviewLayout.setVisibility(View.GONE);
        }
        setReviewAdapter(mReViewList);
    }

    /**
     * 设置评论的view
     *
     * @param list 传入的list
     */
    private void setReviewAdapter(List<ReViewListBean> list) {
        // A new adapter is built on each call, so reviewAdapter always refers to the list shown
        // last, and the comment dialog adds new entries to that list.
        reviewAdapter = new MatchReviewAdapter(this, list);
        reviewListView.setAdapter(reviewAdapter);
    }

    /**
     * 设置比赛详情的值
     */
    private void setValue() {

        // Keeps the latest match for the edit dialog, even when the match has type 0.
        data = responseBean.getBody().getMatch();

        // Drops any slide animation left on the vote button before its visibility is set again.
        mIvVote.clearAnimation();
        // Type 0 shows the cancelled-match layout: the page body and the edit and vote controls
        // are hidden, and isTouch is turned off so touches no longer slide the button.
        if (data.getType() == 0) {
            mScrollView.setVisibility(View.GONE);
            isTouch = false;
            mIvVote.setVisibility(View.GONE);
            editMatchLayout.setVisibility(View.GONE);
            mLlCancelMatch.setVisibility(View.VISIBLE);
        } else {
            // videoUrl is set only when the video flag is 1 and the video object is present;
            // otherwise it keeps its previous value, which starts as empty.
            if (responseBean.getBody().getHasMatchVideo() == 1) {
                if (responseBean.getBody().getMatchVideo() != null && !responseBean.getBody().getMatchVideo().equals("")) {
                    videoUrl = responseBean.getBody().getMatchVideo().getVideoUrl();
                }
            }
            if (responseBean.getBody().getHasMatchVideo() == 1) {
                mLlVideo.setVisibility(View.VISIBLE);
            } else {
                mLlVideo.setVisibility(View.GONE);
            }
            mScrollView.setVisibility(View.VISIBLE);
            isTouch = true;
            mIvVote.setVisibility(View.VISIBLE);
            editMatchLayout.setVisibility(View.VISIBLE);
            mLlCancelMatch.setVisibility(View.GONE);

            MatchDetailsResponseBean.Match matchInfor = responseBean.getBody().getMatch();
            mainTeam = matchInfor.getTeamName();// 主队
            mainScore = matchInfor.getHomeTeamScore() + "";// 主队分数
            matchType = matchInfor.getType();
            mLlMatchTypeVsOthers.setVisibility(View.VISIBLE);
            mLlMatchTypeMain.setVisibility(View.GONE);
            // For type 3 both team ids are the same team, the single-team header replaces the
            // score header, and no score is set; visitScore is left unset in this branch.
            if (matchType == 3) { //队内训练，队名显示为发起群体，比分不显示
                mainTeamId = matchInfor.getTeamId();
                visitTeamId = mainTeamId;
                ImageUtils.displayUserImage(matchInfor.getHomeTeamLogo() + "!wh200", mTeamLogo);
                mTvTeamName.setText(matchInfor.getTeamName());
                visitTeam = matchInfor.getTeamName();
                mLlMatchTypeVsOthers.setVisibility(View.GONE);
                mLlMatchTypeMain.setVisibility(View.VISIBLE);
                tvBi.setVisibility(View.GONE);
                shareTitle = mainTeam + "队内训练";
            } else {
                mainTeamId = matchInfor.getTeamId();
                visitTeamId = matchInfor.getVisitTeamId();
                tvBi.setVisibility(View.VISIBLE);
                deputyTeamNameView.setText(matchInfor.getVisitTeamName());// 副队
                visitTeam = matchInfor.getVisitTeamName();
                mainTeamNameView.setText(matchInfor.getTeamName());// 主队
                mainTeamScoreView.setText(matchInfor.getHomeTeamScore() + ""); // 主队比分
                deputyTeamScoreView.setText(matchInfor.getVisitTeamScore() + ""); // 副队比分
                visitScore = matchInfor.getVisitTeamScore() + "";
                ImageUtils.displayUserImage(matchInfor.getHomeTeamLogo() + "!wh200", mainTeamLogoView);
                ImageUtils.displayUserImage(matchInfor.getVisitTeamLogo() + "!wh200", deputyTeamLogoView);
                // Example: main "A" and visit "B" give the title "A对阵B比赛结果"; the share methods and
                // the share record use shareTitle.
                shareTitle = mainTeam + "对阵" + visitTeam + "比赛结果";
            }
            // The server time has its "T" separator turned into a space before it goes to
            // CalculationTime.delSecondTime, and the weekday text is placed in front of it.
            matchTimeView.setText(matchInfor.getMatchTimeWeekDay() + " " + new CalculationTime()
                    .delSecondTime(matchInfor.getMatchTime().replace("T", " ")));
            matchAddressView.setText(matchInfor.getAddress());
            matchTypeView.setText(new MatchType().getMatchType(String.valueOf(matchInfor.getType())));
            String type = matchInfor.getPlayerType();
            // A player type of "-1" hides the recruit row; any other value is turned into display
            // text by MatchType.
            if (type.equals("-1")) {
                playerTypeLayout.setVisibility(View.GONE);
            } else {
                playerTypeLayout.setVisibility(View.VISIBLE);
                matchPlayerTypeView.setText(new MatchType().getPlayerType(type));
            }
            matchRemarkView.setText(matchInfor.getRemark());
            // The change row is hidden when there is no change record or its amount is zero.
            if (matchInfor.getMatchTeamChange() == null || matchInfor.getMatchTeamChange().getChangeMoney() == 0) {
                mLlAccounChange.setVisibility(View.GONE);
            } else {
                mLlAccounChange.setVisibility(View.VISIBLE);
                mTvAccountChange.setText(String.valueOf((matchInfor.getMatchTeamChange().getChangeMoney())));
            }

            if (matchInfor.getRemark() == null || matchInfor.getRemark().equals("")) {
                mLlMatchRemark.setVisibility(View.GONE);
            } else {
                mLlMatchRemark.setVisibility(View.VISIBLE);
                mTvMatchRemark.setText(matchInfor.getRemark());
            }

            if (matchInfor.getMatchTeamChange() == null || matchInfor.getMatchTeamChange().getRemark() == null || matchInfor.getMatchTeamChange().getRemark().equals("")) {
                mLlAccountRemark.setVisibility(View.GONE);
            } else {
                mLlAccountRemark.setVisibility(View.VISIBLE);
                mTvAccountRemark.setText(matchInfor.getMatchTeamChange().getRemark());
            }


            // No change record counts as zero. The cast to int drops any fractional part before
            // the count is shown as "(n)".
            money = matchInfor.getMatchTeamChange() == null ? 0 : (int) matchInfor.getMatchTeamChange().getChangeMoney();
            // A non-zero amount does not make the layout visible here; it stays as setColor left
            // it until the expense tab is tapped.
            if (money == 0) {
                allExpendLayout.setVisibility(View.GONE);
            }
            costCountView.setText("(" + String.valueOf(money) + ")");
            matchScoreList.clear();
            mScoreList.clear();
            matchScoreList.addAll(matchInfor.getMatchScoreList());
            mScoreList.addAll(matchScoreList);

            // 第一个是从1开始
            for (int i = 0; i < matchScoreList.size(); i++) {
                if (matchScoreList.get(i).getScoreIndex() != i + 1) {
                    MatchDetailsResponseBean.MatchScoreList ll = new MatchDetailsResponseBean.MatchScoreList();
                    ll.setScoreIndex(i + 1);
                    // 将某个位置没有的数据添加
                    mScoreList.add(i, ll);
                }

            }
            if (mScoreList.size() > 0) {
                matchScoreLayout.setVisibility(View.VISIBLE);
                // Adapters are created once and then only notified, which works because their
                // lists are cleared and refilled in place.
                if (matchScoreAdapter == null) {
                    matchScoreAdapter = new MatchScoreAdapter(this, matchScoreList);
                    matchScoreGridView.setAdapter(matchScoreAdapter);
                } else {
                    matchScoreAdapter.notifyDataSetChanged();
                }
            } else {
                matchScoreLayout.setVisibility(View.GONE);
            }
            // 是否需要投票
            if (matchInfor.getIsNeedVote() == 0) {
                isTouch = false;
                mIvVote.setVisibility(View.GONE);
            } else {
                isTouch = true;
                mIvVote.setVisibility(View.VISIBLE);
            }

            voteLists.clear();
            voteLists.addAll(matchInfor.getMatchVoteList());

            // When an MVP exists, the vote entry whose userId equals mvpId fills the MVP photo,
            // number and name; if no entry matches, those views are left unchanged.
            if (matchInfor.getHasMvp() == 1) {
                mvpPlayerLayout.setVisibility(View.VISIBLE);
                if (voteLists.size() > 0) {
                    for (int i = 0; i < voteLists.size(); i++) {
                        if (voteLists.get(i).getUserId().equals(matchInfor.getMvpId())) {
                            ImageUtils.displayUserImage(voteLists.get(i).getPlayerLogo(), mCiPhoto);
                            mTvMvpPlayerNum.setText(voteLists.get(i).getPlayerNumber());
                            mTvMvpPlayerName.setText(voteLists.get(i).getPlayerName());
                        }
                    }
                }
            } else {
                mvpPlayerLayout.setVisibility(View.GONE);
            }
            // Only a user role of "1" with no MVP yet sees the vote progress grid, and only if
            // votes exist; for other roles, or once an MVP exists, the grid's visibility is left
            // unchanged.
            if (userRole.equals("1")) {
                //没有MVP,显示投票
                if (matchInfor.getHasMvp() != 1) {
                    if (voteLists.size() > 0) {
                        mLlVoteProcess.setVisibility(View.VISIBLE);
                        if (mVoteAdapter == null) {
                            mVoteAdapter = new MostValuePlayerAdapter(this, voteLists);
                            mGvVotePlayer.setAdapter(mVoteAdapter);
                        } else {
                            mVoteAdapter.notifyDataSetChanged();
                        }
                    } else {
                        mLlVoteProcess.setVisibility(View.GONE);
                    }
                }
            }


            // 费用
            expendList.clear();
            expendList.addAll(matchInfor.getMatchFnDetailChangeList());
            if (expendAdapter == null) {
                expendAdapter = new MatchDetailExpendAdapter(this, expendList);
                expendListView.setAdapter(expendAdapter);
            } else {
                expendAdapter.notifyDataSetChanged();
            }

            userList.clear();
            userAttendanceList.clear();
            userUnAttendanceList.clear();
            userList.addAll(matchInfor.getUserMatchInfoList());
            // 初始化出勤和缺勤的list
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).getIsAttendance() == 1) {
                    userAttendanceList.add(userList.get(i));
                } else {
                    userUnAttendanceList.add(userList.get(i));
                }

            }
            // 第一次显示球员出勤情况
            if (userAttendanceList.size() > 0) {
                reMinderView.setVisibility(View.GONE);
                attendancePlayersGridView.setVisibility(View.VISIBLE);
                if (attendanceAdapter == null) {
                    attendanceAdapter = new AttentdancePlayerAdapter(this, userAttendanceList);
                    attendancePlayersGridView.setAdapter(attendanceAdapter);
                } else {
                    attendanceAdapter.notifyDataSetChanged();
                }
            } else {
                reMinderView.setVisibility(View.VISIBLE);
                reMinderView.setText("没有出勤球员哦");
            }

            attendanceCountView.setText("(" + userAttendanceList.size() + ")");

            if (unAttendanceAdapter == null) {
                unAttendanceAdapter = new UnAttendanceAdapter(this, userUnAttendanceList);
                unAttendancePlayersGridView.setAdapter(unAttendanceAdapter);
            } else {
                unAttendanceAdapter.notifyDataSetChanged();
            }
            unAttendanceCountView.setText("(" + userUnAttendanceList.size() + ")");

            tacticList.clear();
            // Only the first tactic is shown, and a flag of 1 is taken to mean the list holds at
            // least one entry.
            if (responseBean.getBody().getHasTactic() == 1) {
                mLlTactic.setVisibility(View.VISIBLE);
                tacticList.addAll(responseBean.getBody().getTactics());
                mTvSupportCount.setText("X " + tacticList.get(0).getSupportCount());
                mTvTacticRemark.setText(tacticList.get(0).getRemark());
                mTvTacticName.setText(tacticList.get(0).getTacticName());
                mTvTacticAuthor.setText(tacticList.get(0).getCreateBy());
                ImageUtils.displayLoadMatchImage(tacticList.get(0).getTacticThumb(), mIvTactic);
            } else {
                mLlTactic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 控件的点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.ll_main_team: //跳转主队信息
                Intent mainTeam = new Intent();
                mainTeam.setClass(this, TeamDetailActivity.class);
                mainTeam.putExtra("teamId", mainTeamId);
                startActivity(mainTeam);
                break;
            case R.id.ll_visit_team: //跳转客队信息
                // A missing visit team id shows a toast saying the opponent is not a real team,
                // and nothing is opened.
                if (visitTeamId == null || visitTeamId.equals("")) {
                    ToastUtils.showShort(this, "对手不是真实球队");
                } else {
                    Intent visitTeam = new Intent();
                    visitTeam.setClass(this, TeamDetailActivity.class);
                    visitTeam.putExtra("teamId", visitTeamId);
                    startActivity(visitTeam);
                }
                break;
            case R.id.fl_more_layout://弹出编辑比赛dialog
                displayBottomDialog(editMessageDialog);

                break;
            case R.id.ll_matchType_main: //队内训练
                Intent matchType = new Intent();
                matchType.putExtra("teamId", mainTeamId);
                matchType.setClass(this, TeamDetailActivity.class);
                startActivity(matchType);
                break;
            // Each tab first calls setColor to unselect all three, then shows its own content or
            // the reminder and highlights itself.
            case R.id.ll_attendence:
                setColor();
                if (userAttendanceList.size() > 0) {
                    attendancePlayersGridView.setVisibility(View.VISIBLE);
                } else {
                    reMinderView.setVisibility(View.VISIBLE);
                    reMinderView.setText("没有出勤球员哦");
                }
                attendanceView.setTextColor(getResources().getColor(R.color.header_backcolor));
                attendanceCountView.setTextColor(getResources().getColor(R.color.header_backcolor));
                attendanceLine.setVisibility(View.VISIBLE);

                break;
            case R.id.ll_un_attendance:
                setColor();
                if (userUnAttendanceList.size() > 0) {
                    unAttendancePlayersGridView.setVisibility(View.VISIBLE);
                } else {
                    reMinderView.setVisibility(View.VISIBLE);
                    reMinderView.setText("没有缺勤球员哦");
                }
                unAttendanceView.setTextColor(getResources().getColor(R.color.header_backcolor));
                unAttendanceCountView.setTextColor(getResources().getColor(R.color.header_backcolor));
                unAttendanceLine.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_expend:
                setColor();
                // A zero money value shows the "no spending" reminder in place of the expense
                // list.
                if (money == 0) {
                    reMinderView.setText("没有花费哦");
                    reMinderView.setVisibility(View.VISIBLE);
                    allExpendLayout.setVisibility(View.GONE);
                } else {
                    allExpendLayout.setVisibility(View.VISIBLE);
                    expendListView.setVisibility(View.VISIBLE);
                }
                costView.setTextColor(getResources().getColor(R.color.header_backcolor));
                costCountView.setTextColor(getResources().getColor(R.color.header_backcolor));
                costLine.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_video: //播放视频
                Intent videoIntent = new Intent(this, NewVideoPlayActivity.class);
                // videoUrl is empty when no video was ever loaded for this match.
                videoIntent.putExtra("videoUrl", videoUrl);
                startActivity(videoIntent);
                break;
            case R.id.iv_upload_image: //点击跳转添加图片
                Intent intent = new Intent(MatchDetailActivity.this, UpLoadPhotosActivity.class);
                intent.putExtra("matchID", matchID);
                startActivity(intent);
                break;
            case R.id.ll_look_more:   //点击显示查看更多或部分评论
                // Switches between all comments and the first three, and changes the row's label
                // to match.
                if (!isMore) {
                    isMore = true;
                    lookMoreReviewView.setText("收起部分评论");
                    setReviewAdapter(mReViewList);
                } else {
                    isMore = false;
                    lookMoreReviewView.setText("查看更多评论");
                    setReviewAdapter(mLessReViewList);
                }
                break;
            case R.id.ll_review:
                displayDialog(reviewDialog);
                break;
            case R.id.ll_vote://跳转比赛评价
                Intent evaluate = new Intent();
                // This extra uses the key "matchId", while the other screens opened from here
                // receive "matchID".
                evaluate.setClass(this, EvaluateActivity.class);
                evaluate.putExtra("matchId", matchID);
                startActivity(evaluate);
                break;
        }
    }

    /**
     * 发布评论给后台
     */
    private void creatReview() {
        // Posts the text saved by the comment dialog with the member, team and match ids;
        // creatReviewHandler handles the reply.
        MatchDetailsRequestBean reviewContentBean = new MatchDetailsRequestBean();
        reviewContentBean.creatReview("matchcomment", memberId, teamId, matchID, reviewContent);
        HttpHelper.requestServer(this, creatReviewHandler, reviewContentBean, SignResponseBean.class);
    }


    /**
     * 显示当获得积分的dialog
     *
     * @param title    标题
     * @param groupBei 显示队积分
     * @param playerBi 显示个人积分
     * @param content  显示内容
     */
    private void showToastDialog(String title, int groupBei, int playerBi, String content) {
        // A new dialog is built each time, and the shared 3-second timer dismisses the one shown
        // last.
        toastDialog = new ToastDialog(this, R.style.MyDialogStyle, title, groupBei, playerBi, content);
        displayDialog(toastDialog);
        time.start();
    }

    /**
     * 设置文字和横线的颜色和可见性
     */
    private void setColor() {
        // Puts all three tabs in their unselected color, hides their underlines, and hides every
        // tab body and the reminder; callers then highlight one tab.
        attendanceView.setTextColor(getResources().getColor(R.color.black_overlay));
        unAttendanceView.setTextColor(getResources().getColor(R.color.black_overlay));
        costView.setTextColor(getResources().getColor(R.color.black_overlay));
        attendanceCountView.setTextColor(getResources().getColor(R.color.black_overlay));
        unAttendanceCountView.setTextColor(getResources().getColor(R.color.black_overlay));
        costCountView.setTextColor(getResources().getColor(R.color.black_overlay));
        attendanceLine.setVisibility(View.INVISIBLE);
        unAttendanceLine.setVisibility(View.INVISIBLE);
        costLine.setVisibility(View.INVISIBLE);
        reMinderView.setVisibility(View.GONE);
        allExpendLayout.setVisibility(View.GONE);
        attendancePlayersGridView.setVisibility(View.GONE);
        unAttendancePlayersGridView.setVisibility(View.GONE);
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Returning false marks the message as not handled by this callback.
        return false;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only a completed share is recorded on the server; onError and onCancel just close the
        // dialog.
        addShareRecord();
        editMessageDialog.dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        editMessageDialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        editMessageDialog.dismiss();
    }

    /**
     * 微信分享
     */
    private void share_weChat() {
        // The platform is configured and the SDK initialized on every share, and this activity is
        // set as listener, so onComplete, onError or onCancel closes the edit dialog.
        map.clear();
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        map.put("AppId", "YOUR_WECHAT_APP_ID");
        map.put("Enable", "true");
        map.put("BypassApproval", "false");
        ShareSDK.setPlatformDevInfo(Wechat.NAME, map);
        ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        sp.setTitle(shareTitle);
        // Type 3 has no score, so the text is null. Otherwise, main "A" with 2 and visit "B" with
        // 1 gives "A 2:1 B".
        if (matchType == 3) {
            sp.setText(null);
        } else {
            sp.setText(mainTeam + " " + mainScore + ":" + visitScore + " " + visitTeam);
        }
        sp.setImageData(null);
        sp.setImageUrl("http://cdn.sportsapp.example/default/logo_icon1.png");
        sp.setImagePath(null);
        sp.setUrl(webUrl + matchID);
        wechat.setPlatformActionListener(this);
        wechat.share(sp);

    }

    /**
     * 微信朋友圈分享
     */
    private void share_weChatCircle() {
        map.clear();
        // Same flow as the WeChat share. The title is built here from the team names instead of
        // read from shareTitle, and it gives the same text.
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        map.put("AppId", "YOUR_WECHAT_APP_ID");
        map.put("Enable", "true");
        map.put("BypassApproval", "fasle");
        ShareSDK.setPlatformDevInfo(WechatMoments.NAME, map);
        ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        if (matchType == 3) {
            sp.setTitle(mainTeam + "队内训练");
            sp.setText(null);
        } else {
            sp.setTitle(mainTeam + "对阵" + visitTeam + "比赛结果");
            sp.setText(mainTeam + " " + mainScore + ":" + visitScore + " " + visitTeam);
        }

        sp.setImageData(null);
        sp.setImageUrl("http://cdn.sportsapp.example/default/logo_icon1.png");
        sp.setImagePath(null);
        sp.setUrl(webUrl + matchID);
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }


    /**
     * QQ分享
     */
    private void share_QQ() {
        map.clear();
        // QQ gets the link through setTitleUrl instead of setUrl, and no share type is set.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        map.put("AppId", "YOUR_QQ_APP_ID");
        map.put("Enable", "true");
        map.put("BypassApproval", "true");
        ShareSDK.setPlatformDevInfo(QQ.NAME, map);
        ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
        Platform.ShareParams sp = new Platform.ShareParams();
        if (matchType == 3) {
            sp.setTitle(mainTeam + "队内训练");
            sp.setText(null);
        } else {
            sp.setTitle(mainTeam + "对阵" + visitTeam + "比赛结果");
            sp.setText(mainTeam + " " + mainScore + ":" + visitScore + " " + visitTeam);
        }
        sp.setImageData(null);
        sp.setImageUrl("http://cdn.sportsapp.example/default/logo_icon1.png");
        sp.setImagePath(null);
        sp.setTitleUrl(webUrl + matchID);
        qq.setPlatformActionListener(this);
        qq.share(sp);

    }

    /**
     * Closes the points dialog when the countdown ends; ticks do nothing.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() { //计时完毕
            toastDialog.dismiss();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }


    /**
     * 分享后记录后台
     */
    private void addShareRecord() {
        // Records the share as type 5 with a fixed content text, the share link and shareTitle,
        // under the stored member and team.
        AddShareRecordReqBean bean = new AddShareRecordReqBean();
        RequestHeader header = new RequestHeader();
        AddShareRecordBody body = new AddShareRecordBody();
        header.setServicename("addsharerecord");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        body.setContent("比赛详情页分享");
        body.setType(5);
        body.setUrl(webUrl + matchID);  //项目的分享链接
        body.setTitle(shareTitle);
        bean.setHeader(header);
        bean.setBody(body);
        new LoadDataUtils(this, handler, 1, false)
                .requestData(bean);
    }

    private CircularImage mTeamLogo;
    private TextView mTvTeamName;
    /**
     * Turned off for cancelled matches and for matches that need no vote, so the vote button stops
     * sliding.
     */
    private boolean isTouch = true;
    private AnimationEndTime iconEndTime;

    private List<Tactics> tacticList;

    /**
     * Shared by the scroll view and the grids. Returning false lets each view still handle the
     * touch, so scrolling and item clicks keep working.
     */
    class TouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (isTouch) {
                        // Moves the button 200 pixels right over 300 ms; fill-after keeps it
                        // there, and it is dimmed to 0.6 alpha when the slide ends.
                        TranslateAnimation toAnimation = new TranslateAnimation(0, 200, 0, 0);
                        toAnimation.setFillAfter(true);
                        toAnimation.setDuration(300);
                        mIvVote.startAnimation(toAnimation);
                        toAnimation.startNow();
                        toAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                mIvVote.setAlpha(0.6f);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isTouch) {
                        // Lifting the finger starts the 300 ms countdown; when it ends,
                        // AnimationEndTime slides the button back. Other actions, such as move,
                        // are ignored.
                        iconEndTime.start();
                    }
                    break;
            }
            return false;
        }
    }

    class AnimationEndTime extends CountDownTimer {

        public AnimationEndTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() { //计时完毕
            // Slides the button from 200 pixels right back to its place over 500 ms, and full
            // alpha is restored as the slide starts.
            TranslateAnimation fromAnimation = new TranslateAnimation(200, 0, 0, 0);
            fromAnimation.setFillAfter(true);
            fromAnimation.setDuration(500);
            mIvVote.startAnimation(fromAnimation);
            fromAnimation.startNow();
            fromAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mIvVote.setAlpha(1f);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
