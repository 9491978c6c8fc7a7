/*
 * Shows one match's details, identified by the "matchID" intent extra, and lets the user comment,
 * delete their own comments, share, edit, cancel and vote. Each request goes through LoadDataUtils
 * with a message code, and the result comes back to the shared handler, which parses the JSON with
 * Gson and hands it to setValue, setImageAdapter or setReplyData. Those methods refill the
 * activity's list fields in place, so adapters created once only need notifyDataSetChanged later.
 * Comments are loaded once in onCreate, while match data and photos are reloaded on every
 * onResume. Touching any scrolling content slides the vote icon aside until shortly after the
 * touch ends.
 */
package com.ixrevik.newmatch;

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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.ImageShowActivity;
import com.ixrevik.activity.UpLoadPhotosActivity;
import com.ixrevik.activity.live.NewVideoPlayActivity;
import com.ixrevik.activity.match.EditInvitationMatchActivity;
import com.ixrevik.activity.match.EvaluateActivity;
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.activity.yuezhan.TeamDetailActivity;
import com.ixrevik.adapter.AttentdancePlayerAdapter;
import com.ixrevik.adapter.ImageSimpleAdapter;
import com.ixrevik.adapter.MatchDetailExpendAdapter;
import com.ixrevik.adapter.MatchReviewAdapter;
import com.ixrevik.adapter.MatchScoreAdapter;
import com.ixrevik.adapter.MostValuePlayerAdapter;
import com.ixrevik.bean.ImageResponseBean;
import com.ixrevik.bean.LastOrNextMatchResponseBean;
import com.ixrevik.bean.MatchDetailsRequestBean;
import com.ixrevik.bean.MatchDetailsResponseBean;
import com.ixrevik.bean.MatchReviewResponseBean;
import com.ixrevik.bean.RankConditionReqBean;
import com.ixrevik.bean.ReViewListBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReturnInfo;
import com.ixrevik.bean.SignResponseBean;
import com.ixrevik.bean.Tactics;
import com.ixrevik.bean.Team;
import com.ixrevik.dialog.CancelMatchDialog;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.dialog.EditMessageDialog;
import com.ixrevik.dialog.ReviewDialog;
import com.ixrevik.dialog.ToastDialog;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.update.home.CreateMatchActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.MatchType;
import com.ixrevik.utils.ShareMethod;
import com.ixrevik.utils.TimeCount;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyGridView;
import com.ixrevik.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *
 *进入赛事时带的数据：
 *1.matchID
 *
 *
 *
 *
 */

public class NewMatchDetailActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.fl_back)FrameLayout mFlBack;
    @InjectView(R.id.fl_more_layout)FrameLayout mFlMore;

    /**
     * Two alternative headers: the vs-others layout shows two teams with scores, and the main
     * layout shows a single team; setValue shows the main one only for match type 3.
     */
    @InjectView(R.id.ll_matchTypeVsOthers)
    LinearLayout mLlMatchTypeVsOthers;
    @InjectView(R.id.ll_matchType_main)
    LinearLayout mLlMatchTypeMain;

    @InjectView(R.id.ll_main_team) LinearLayout mLlMianTeam;
    @InjectView(R.id.main_team_logo) CircularImage mainTeamLogoView;
    @InjectView(R.id.tv_main_team_name) TextView mainTeamNameView;
    @InjectView(R.id.tv_main_team_score) TextView mainTeamScoreView;
    /**
     * Separator between the two scores, hidden for type 3 matches where only one team is shown.
     */
    @InjectView(R.id.tv_bi)
    TextView mTvBi;
    @InjectView(R.id.ll_visit_team) LinearLayout mLlVisitTeam;
    @InjectView(R.id.deputy_team_logo) CircularImage deputyTeamLogoView;
    @InjectView(R.id.tv_deputy_team_name) TextView deputyTeamNameView;
    @InjectView(R.id.tv_deputy_team_score) TextView deputyTeamScoreView;

    @InjectView(R.id.tv_match_type) TextView matchTypeView;
    @InjectView(R.id.team_logo)CircularImage mTeamLogo;
    @InjectView(R.id.team_name) TextView mTvTeamName;
    @InjectView(R.id.tv_match_time) TextView matchTimeView;
    @InjectView(R.id.tv_match_address)TextView matchAddressView;

    /**
     * Shown only when the match's team change record exists and its amount is not 0.0.
     */
    @InjectView(R.id.ll_account_change)LinearLayout mLlAccounChange;
    @InjectView(R.id.tv_account_change)TextView mTvAccountChange;

    /**
     * Shown only when the match colour is neither null nor empty.
     */
    @InjectView(R.id.ll_team_clothes_color)LinearLayout mLlTeamClothColor;
    @InjectView(R.id.tv_team_clothes_color)TextView mTvTeamClothColor;

    @InjectView(R.id.ll_match_remark)LinearLayout mLlMatchRemark;
    @InjectView(R.id.tv_match_remark)TextView mTvMatchRemark;

    /**
     * The three tab labels below each pair with a content layout and an underline view (line1 to
     * line3); onClick calls setDefaultColor to reset all three before highlighting one.
     */
    @InjectView(R.id.tv_match_tactics) TextView mTvMatchTactics;
    @InjectView(R.id.ll_tactics_layout)LinearLayout mLlTactics;
    @InjectView(R.id.ll_tactics)LinearLayout mLlHaveTactics;
    @InjectView(R.id.tv_match_result) TextView mTvMatchResult;
    @InjectView(R.id.ll_match_result)LinearLayout mLlResult;
    @InjectView(R.id.tv_match_review) TextView mTvMatchReview;
    @InjectView(R.id.ll_match_review)LinearLayout mLlReview;
    @InjectView(R.id.line1)View mVLine1;
    @InjectView(R.id.line2)View mVLine2;
    @InjectView(R.id.line3)View mVLine3;
    @InjectView(R.id.tv_support_count)TextView mTvSupportCount;
    @InjectView(R.id.iv_tactics)ImageView mIvTactic;
    @InjectView(R.id.tv_tactics_name)TextView mTvTacticName;
    @InjectView(R.id.tv_tactics_create_by)TextView mTvTacticAuthor;
    @InjectView(R.id.tv_remark)TextView mTvTacticRemark;

    @InjectView(R.id.ll_match_score_layout)LinearLayout matchScoreLayout;
    @InjectView(R.id.match_score_gridview)MyGridView matchScoreGridView;

    /**
     * Holds the MVP vote grid; setValue shows it only for userRole "1" while no MVP has been
     * chosen.
     */
    @InjectView(R.id.ll_vote_process)LinearLayout mLlVoteProcess;
    @InjectView(R.id.most_value_player_gridview)MyGridView mGvVotePlayer;
    /**
     * Shows the chosen MVP's photo, number and name when the match reports an MVP and the vote
     * list is non-empty.
     */
    @InjectView(R.id.ll_mvp_player_layout)LinearLayout mvpPlayerLayout;
    @InjectView(R.id.iv_mvp_player_icon)CircularImage mCiPhoto;
    @InjectView(R.id.tv_mvp_player_number)TextView mTvMvpPlayerNum;
    @InjectView(R.id.tv_mvp_player_name)TextView mTvMvpPlayerName;
    @InjectView(R.id.tv_attendance_count)TextView mTvAttendance;
    @InjectView(R.id.match_attendance_gridview) MyGridView mGvAttendance;
    @InjectView(R.id.tv_absence)TextView mTvAbsence;
    @InjectView(R.id.match_absence_gridview)MyGridView mGvAbsence;

    @InjectView(R.id.ll_match_expend_layout) LinearLayout allExpendLayout;
    @InjectView(R.id.tv_expend)TextView mTvExpend;
    @InjectView(R.id.expend_list_view) ExpendedListView mListView;

    @InjectView(R.id.ll_video)LinearLayout mLlVideo;
    @InjectView(R.id.iv_video)ImageView mIvVideo;

    @InjectView(R.id.iv_upload_image)ImageView mIvPhoto;
    @InjectView(R.id.photo_view)RecyclerView imageRecycleView;

    @InjectView(R.id.comment_list_view)
    ExpendedListView reviewListView;
    @InjectView(R.id.ll_look_more)LinearLayout lookMoreReviewLayout;
    @InjectView(R.id.tv_look_review)TextView lookMoreReviewView;

    @InjectView(R.id.ll_reply)LinearLayout mLlReply;
    /**
     * This is the vote icon; TouchListener slides it sideways while content is touched, and it is
     * hidden whenever isTouch is set to false.
     */
    @InjectView(R.id.ll_vote)ImageView mIvVote;

    @InjectView(R.id.sl_match_detail)
    MyScrollView mScrollView;
    @InjectView(R.id.ll_match_cancel)
    LinearLayout mLlCancelMatch;
    /**
     * Empty-state views shown in place of the attendance grid, absence grid or tactics when those
     * have nothing to show.
     */
    @InjectView(R.id.tv_no_attendance)TextView mTvNoAttendance;
    @InjectView(R.id.tv_no_absence)TextView mTvNoAbsence;
    @InjectView(R.id.ll_no_tactics)LinearLayout mLlNoTactics;

    @InjectView(R.id.ll_select_mvp_ing)LinearLayout mLlSelectMvpIng;

    @InjectView(R.id.iv_no_team_player)ImageView mIvNoPlayer;
    @InjectView(R.id.iv_no_team_absenc)ImageView mIvAbsenc;

    /**
     * Message codes passed to LoadDataUtils with each request and matched against msg.what in
     * handler, so each must stay distinct.
     */
    private final static int VOTEMATCHMVP = 10000;
    private final static int CREATEREPLY = 10001;
    private final static int CANCELMATCH = 10002;
    private final static int DELETEREPLY = 10003;
    private final static int GETDATA = 10004;
    private final static int GETPHOTOES =  10005;
    private final static int GETREPLY = 10006;

    /**
     * Countdown started on touch release; when it finishes it slides the vote icon back into
     * place.
     */
    private AnimationEndTime iconEndTime;
    private TimeCount time;

    /**
     * Parsed body of the latest match info response; setValue reads video, tactics and the match
     * object from it.
     */
    private MatchDetailsResponseBean.Body responseBean;
    private MatchDetailsResponseBean.Match matchInfor;

    private ReviewDialog reviewDialog;//评论
    private CancelMatchDialog cancelMatchDialog;//取消赛事对话框
    private EditMessageDialog editMessageDialog;//操作（取消赛事、编辑赛事、分享）对话框
    private ChooseDialog deleDialog;//确认删除对话框
    private ToastDialog toastDialog;//消息提示

    /**
     * Share fields passed to every ShareMethod call from the bottom dialog; title, content and URL
     * are filled by setValue, so they are null until match data arrives.
     */
    private int shareType = 5;
    private String shareTitle;
    private String shareContent;
    private String shareImageUrl = "http://images.example/default/logo_icon1.png";
    private String shareUrl;

    private String matchID;
    private String memberId;
    private String teamId;
    /**
     * Targets for the team header clicks; for type 3 matches both hold the same team ID.
     */
    private String mainTeamId;//主队ID
    private String visitTeamId;//客队ID
    private String mainScore;
    private String visitScore;
    private String mainTeam;
    private String visitTeam;
    private String userRole;
    /**
     * Whole-number part of the match's change money, shown in brackets next to the expense list
     * title.
     */
    private int money;//流水
    private String videoUrl;
    /**
     * Trimmed text of the last submitted comment, written by the review dialog before createReview
     * reads it.
     */
    private String reviewContent;

    private String TAG = "matchDetail";
    /**
     * Index into mReViewList, not into the currently displayed list; this works because the
     * collapsed list is always the first three items of mReViewList.
     */
    private int clickPosition = 0;//点击要删除的评论的位置
    private String commentId = "";//点击要删除的评论对象ID
    /**
     * True while all comments are expanded; toggled by the look-more layout and read when a
     * comment is deleted.
     */
    private boolean isMore = false;//是否展开全部评论
    /**
     * Cleared when the vote icon is hidden, so touches stop animating an invisible view.
     */
    private boolean isTouch = true;//触摸时投票图标是否移动

    /**
     * Raw per-period scores from the server; mScoreList is a copy with placeholder entries
     * inserted for missing period indexes, while the grid adapter is bound to matchScoreList.
     */
    private List<MatchDetailsResponseBean.MatchScoreList> matchScoreList;
    private List<MatchDetailsResponseBean.MatchScoreList> mScoreList;
    private List<MatchDetailsResponseBean.MatchVoteList> voteLists;

    /**
     * Players from the match info; setValue splits userList into the attendance and non-attendance
     * lists by their isAttendance flag.
     */
    private List<MatchDetailsResponseBean.UserMatchInfoList> userList;
    private List<MatchDetailsResponseBean.UserMatchInfoList> userAttendanceList;
    private List<MatchDetailsResponseBean.UserMatchInfoList> userUnAttendanceList;

    private List<MatchDetailsResponseBean.MatchFnDetailChangeList> expendList;
    /**
     * mReViewList holds every comment, mLessReViewList at most its first three, and mMoreReview a
     * copy used when there are three or fewer.
     */
    private List<ReViewListBean> mReViewList;
    private List<ReViewListBean> mLessReViewList;
    private List<LastOrNextMatchResponseBean.AttendanceList> attendanceLists;
    private List<ImageResponseBean.Matchphotos> imageList;
    /**
     * Static copy of the photo list, refilled in setImageAdapter; being static it is shared across
     * instances and outlives this activity.
     */
    public static List<ImageResponseBean.Matchphotos> showImageList;
    private List<ReViewListBean> mMoreReview;
    private List<Tactics> tacticList;

    /**
     * Match type from the server; 3 is a training match and 4 an invitation match per the comments
     * in setValue.
     */
    private int matchType;
    private ImageResponseBean.Body imageResponseBean;
    private ImageSimpleAdapter imageSimpleAdapter;

    /**
     * Created lazily the first time data arrives, then reused with notifyDataSetChanged because
     * they wrap list fields that are refilled in place; reviewAdapter is replaced on every
     * setReviewAdapter call instead.
     */
    private MatchReviewAdapter reviewAdapter;
    private MatchScoreAdapter matchScoreAdapter;
    private MostValuePlayerAdapter mVoteAdapter;
    private AttentdancePlayerAdapter attendanceAdapter;
    private AttentdancePlayerAdapter unAttendanceAdapter;
    private MatchDetailExpendAdapter expendAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_match_detail);
        ButterKnife.inject(this);

        // matchID, member, team and role are read before any request is built, since every request
        // method sends some of them.
        matchID = getIntent().getStringExtra("matchID");
        memberId  = DataHelper.getMemberId(this);
        teamId = DataHelper.getTeamId(this);
        userRole = DataHelper.getUserRole(this);
        // 300 ms total with a 1000 ms tick interval, so it finishes after 300 ms with at most the
        // initial tick.
        iconEndTime = new AnimationEndTime(300,1000);

        // Lists must exist before listeners, dialogs or handler callbacks touch them, so initLists
        // runs first.
        initLists();
        initListener();
        setDialog();
        // Comments are fetched only here and after a successful new comment, unlike match data and
        // photos, which onResume refetches.
        getReview();
    }

    /**
     * Registers this activity as click handler for the header, tab, photo, comment and video
     * controls, handled together in onClick.
     */
    private void initListener(){
        mFlBack.setOnClickListener(this);
        mFlMore.setOnClickListener(this);
        mLlMianTeam.setOnClickListener(this);
        mLlVisitTeam.setOnClickListener(this);
        mIvVote.setOnClickListener(this);
        mLlMatchTypeMain.setOnClickListener(this);
        mTvMatchTactics.setOnClickListener(this);
        mTvMatchResult.setOnClickListener(this);
        mTvMatchReview.setOnClickListener(this);
        mIvPhoto.setOnClickListener(this);
        lookMoreReviewLayout.setOnClickListener(this);
        mLlReply.setOnClickListener(this);
        mIvVideo.setOnClickListener(this);

        // A separate TouchListener on each scrolling or grid view makes any touch on the page
        // content slide the vote icon aside.
        imageRecycleView.setOnTouchListener(new TouchListener());
        reviewListView.setOnTouchListener(new TouchListener());
        mScrollView.setOnTouchListener(new TouchListener());
        mGvAttendance.setOnTouchListener(new TouchListener());
        mGvAbsence.setOnTouchListener(new TouchListener());
        mGvVotePlayer.setOnTouchListener(new TouchListener());
        matchScoreGridView.setOnTouchListener(new TouchListener());

        reviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions beyond the comment list are ignored so the get calls below cannot go
                // out of range.
                if (position >= mReViewList.size()) {
                    return;
                }
                String uid = mReViewList.get(position).getUserId();
                // Only the current member's own comments open the delete confirmation; the chosen
                // position and comment ID are kept for the dialog's confirm branch.
                if (memberId.equals(uid)) {
                    clickPosition = position;
                    commentId = mReViewList.get(position).getID();
                    displayDialog(deleDialog);
                }
            }
        });
    }

    private void initLists(){
        matchScoreList = new ArrayList<>();
        mScoreList = new ArrayList<>();
        voteLists = new ArrayList<>();
        userList = new ArrayList<>();
        userAttendanceList  = new ArrayList<>();
        userUnAttendanceList = new ArrayList<>();
        expendList = new ArrayList<>();
        mReViewList = new ArrayList<>();
        mLessReViewList = new ArrayList<>();
        attendanceLists = new ArrayList<>();
        imageList = new ArrayList<>();
        showImageList = new ArrayList<>();
        mMoreReview = new ArrayList<>();
        tacticList = new ArrayList<>();
    }

    private void setDialog(){
        // Comment dialog: on submit it dismisses, adds the comment to the current adapter at once
        // with the current time and user name, then posts it to the server.
        reviewDialog = new ReviewDialog(this, R.style.MyDialogStyle, new ReviewDialog.OnClickListener() {
            @Override
            public void onClick(View view, EditText editText) {
                switch (view.getId()) {
                    case R.id.btn_review:
                        reviewDialog.dismiss();
                        // reviewContent must be set before createReview, which reads the field
                        // rather than taking a parameter; an empty trimmed text only shows a
                        // prompt.
                        reviewContent = editText.getText().toString().trim();
                        if (reviewContent != null && !reviewContent.equals("")) {
                            ReViewListBean listBean = new ReViewListBean();
                            String currentTime = new CalculationTime().getCurrentTime();
                            listBean.setContent(reviewContent);
                            listBean.setCreateOn(currentTime);
                            listBean.setPlayerName(DataHelper.getUserName(NewMatchDetailActivity.this));
                            // Adds to whichever list reviewAdapter currently wraps; the server
                            // list replaces it when GETREPLY returns after a successful post.
                            reviewAdapter.addReview(listBean);
                            reviewListView.setVisibility(View.VISIBLE);
                            createReview();
                        } else {
                            ToastUtils.showShort(NewMatchDetailActivity.this, "请输入评论内容");
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        // Cancel-match confirmation; the confirm branch calls delMatch before dismissing because
        // delMatch reads the reason text from the dialog's edit view.
        cancelMatchDialog = new CancelMatchDialog(this, R.style.MyDialogStyle, new CancelMatchDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.cancel_exit:
                        cancelMatchDialog.dismiss();
                        break;
                    case R.id.sure_exit:
                        delMatch();
                        cancelMatchDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        // Bottom sheet offering share targets, edit, result editing and cancel; it is built with
        // userRole and TAG.
        editMessageDialog = new EditMessageDialog(this, R.style.MyDialogStyleBottom, new EditMessageDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        editMessageDialog.dismiss();
                        break;
                    case R.id.wechat:
                        // Each share target builds a fresh ShareMethod from the share fields that
                        // setValue last filled.
                        new ShareMethod(NewMatchDetailActivity.this, shareType, shareTitle, shareContent, shareUrl, shareImageUrl).share_WeChat();
                        editMessageDialog.dismiss();
                        break;
                    case R.id.wechat_circle:
                        new ShareMethod(NewMatchDetailActivity.this, shareType, shareTitle, shareContent, shareUrl, shareImageUrl).share_WeChatCircle();
                        editMessageDialog.dismiss();
                        break;
                    case R.id.qqFriend:
                        new ShareMethod(NewMatchDetailActivity.this, shareType, shareTitle, shareContent, shareUrl, shareImageUrl).share_QQ();
                        editMessageDialog.dismiss();
                        break;
                    // Passes the loaded match object as serializable "data" plus tag
                    // "signUpMatch"; type 4 matches open the invitation editor, and every other
                    // type opens the create-match screen.
                    case R.id.edit_message:
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", matchInfor);
                        intent.putExtra("tag", "signUpMatch");
                        if (matchType == 4) {
                            intent.setClass(NewMatchDetailActivity.this, EditInvitationMatchActivity.class);
                        } else {
                            intent.setClass(NewMatchDetailActivity.this, CreateMatchActivity.class);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        editMessageDialog.dismiss();
                        break;
                    // Opens the unconfirmed-result screen with this match ID and the user's role.
                    case R.id.edit_result:
                        Intent intent1 = new Intent(NewMatchDetailActivity.this, MatchUnConfirmActivity.class);
                        intent1.putExtra("matchID", matchID);
                        intent1.putExtra("userRole", userRole);
                        startActivity(intent1);
                        editMessageDialog.dismiss();
                        break;
                    // Shows the cancel confirmation on top, then closes this sheet.
                    case R.id.cancel_match:
                        displayDialog(cancelMatchDialog);
                        editMessageDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        },userRole,TAG);
        // Delete confirmation for the comment chosen in the list's item click listener.
        deleDialog = new ChooseDialog(this, R.style.MyDialogStyle, new ChooseDialog.ChooseListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        deleDialog.dismiss();
                        break;
                    case R.id.sure_exit:
                        deleDialog.dismiss();
                        // Removes locally first, then rebuilds the collapsed list from the new
                        // first three; for example with five comments, deleting one leaves four,
                        // so mLessReViewList takes items 0 to 2.
                        mReViewList.remove(clickPosition);
                        mLessReViewList.clear();
                        mLessReViewList.addAll(mReViewList.subList(0, Math.min(3, mReViewList.size())));
                        // Shows the full list and sets the look-more visibility; if the view was
                        // collapsed and more than three remain, the next step swaps back to the
                        // three-item list.
                        delReview(mReViewList);
                        if (!isMore && mReViewList.size() > 3) {
                            setReviewAdapter(mLessReViewList);
                        }
                        // Server deletion runs after the local update, and its DELETEREPLY result
                        // is not used.
                        deleteComment();
                        break;
                    default:
                        break;
                }
            }
        },"确定删除吗");
    }

    /**
     * Look-more is shown only when more than three comments remain, for example visible at four
     * and hidden at three, and then the given list is displayed.
     */
    private void delReview(List<ReViewListBean> list){
        if(list.size() > 3){
            lookMoreReviewLayout.setVisibility(View.VISIBLE);
        }else if (list.size() <= 3){
            lookMoreReviewLayout.setVisibility(View.GONE);
        }
        setReviewAdapter(list);
    }

    /**
     * Creates a new adapter each time, so reviewAdapter always wraps the list currently on screen,
     * which the comment dialog relies on when adding.
     */
    private void setReviewAdapter(List<ReViewListBean> list){
        reviewAdapter = new MatchReviewAdapter(this, list);
        reviewListView.setAdapter(reviewAdapter);
    }

    /**
     * Reloading here refreshes the page after returning from the edit, result, upload or vote
     * screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDatas();
        loadImage();
    }

    //取消赛事
    private void delMatch(){
        MatchDetailsRequestBean requestBean = new MatchDetailsRequestBean();
        // Reads the cancellation reason straight from the dialog's edit view, so this must run
        // while the dialog still holds the text.
        requestBean.delMatch("cancelmatch210",matchID,cancelMatchDialog.reasonEditView.getText().toString());
        new LoadDataUtils(this,handler,CANCELMATCH,true).requestData(requestBean);
    }

    //获取赛事信息
    private void getDatas(){
        MatchDetailsRequestBean requestBean = new MatchDetailsRequestBean();
        // Sends match, member and team IDs; the reply arrives as GETDATA and is rendered by
        // setValue.
        requestBean.initData("getmatchinfo231",matchID,memberId,teamId);
        new LoadDataUtils(this,handler,GETDATA,true).requestData(requestBean);
    }

    //获取赛事照片
    private void loadImage(){
        MatchDetailsRequestBean requestBean = new MatchDetailsRequestBean();
        requestBean.getImage("getmatchphotos",matchID);
        new LoadDataUtils(this,handler,GETPHOTOES,true).requestData(requestBean);
    }

    //获取评论列表
    private void getReview(){
        MatchDetailsRequestBean reviewBean = new MatchDetailsRequestBean();
        reviewBean.getReviewList("getmatchcomment",matchID);
        // Unlike the other requests, this one passes false as LoadDataUtils' last argument.
        new LoadDataUtils(this,handler,GETREPLY,false).requestData(reviewBean);
    }

    //创建评论内容
    private void createReview(){
        MatchDetailsRequestBean bean = new MatchDetailsRequestBean();
        // Sends the comment stored in reviewContent together with member, team and match IDs;
        // handled as CREATEREPLY.
        bean.creatReview("matchcomment", memberId, teamId, matchID, reviewContent);
        new LoadDataUtils(this, handler, CREATEREPLY, true).requestData(bean);
    }

    /**
     * 删除评论
     */
    private void deleteComment() {
        // Builds the request by hand from a header and a Team body carrying the member ID and the
        // commentId saved by the list's item click.
        RankConditionReqBean reqBean = new RankConditionReqBean();
        ReqHeader header = new ReqHeader();
        Team body = new Team();

        header.setServicename("deletematchcomment");

        body.setMemberId(DataHelper.getMemberId(this));
        body.setCommentId(commentId);

        reqBean.setHeader(header);
        reqBean.setBody(body);
        new LoadDataUtils(this, handler, DELETEREPLY, true).requestData(reqBean);
    }

    /**
     * Receives every request result; msg.obj is turned into a string and parsed with Gson into the
     * response type matching msg.what.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Object obj;
            Gson gson =new Gson();
            switch (msg.what){
                case CREATEREPLY:
                    obj = msg.obj;
                    SignResponseBean.Body replyBean = gson.fromJson(obj.toString(),SignResponseBean.Body.class);
                    // Only an isValid of "1" counts as success: the input box is cleared, comments
                    // are refetched and any point reward is shown.
                    if(replyBean.getIsValid().equals("1")){
                        reviewDialog.mEtReview.setText("");
                        getReview();
                        ReturnInfo returnInfo = replyBean.getReturnInfo();//return_info
                        showToastDialog(returnInfo);
                    }
                    break;
                case CANCELMATCH:
                    obj = msg.obj;
                    MatchDetailsResponseBean.Body matchBean = gson.fromJson(obj.toString(),MatchDetailsResponseBean.Body.class);
                    // After a successful cancellation the activity closes.
                    if(matchBean.getIsValid().equals("1")) {
                        ToastUtils.showShort(NewMatchDetailActivity.this, "删除成功");
                        finish();
                    }
                    break;
                case GETDATA:
                    obj = msg.obj;
                    // Stored in a field because setValue and the share and edit actions read it
                    // later.
                    responseBean = gson.fromJson(obj.toString(),MatchDetailsResponseBean.Body.class);
                    setValue();
                    break;
                case GETPHOTOES:
                    obj = msg.obj;
                    imageResponseBean = gson.fromJson(obj.toString(),ImageResponseBean.Body.class);

                    // The list is refilled in place because the photo adapter holds this same list
                    // object.
                    if(imageList.size() > 0){
                        imageList.clear();
                    }
                    imageList.addAll(imageResponseBean.getMatchphotos());
                    setImageAdapter();
                    break;
                case GETREPLY:
                    obj = msg.obj;
                    MatchReviewResponseBean.Body reviewBean = gson.fromJson(obj.toString(),MatchReviewResponseBean.Body.class);
                    // Replaces all local comments, including any added by the comment dialog
                    // before the server answered.
                    setReplyData(reviewBean);
                    break;
                // Deletion is already applied locally, so its reply is ignored.
                case DELETEREPLY:
                    break;
                default:break;
            }
            
        }
    };

    /**
     * Rebuilds all three comment lists from the server reply; for example five comments put the
     * first three on screen and show look-more, while two comments are copied to mMoreReview and
     * shown whole.
     */
    private void setReplyData(MatchReviewResponseBean.Body bean){
        mReViewList.clear();
        mLessReViewList.clear();
        mMoreReview.clear();
        mReViewList.addAll(bean.getMatchCommentList());
        //如果大于三条评论
        if (mReViewList.size() > 3) {
            for(int i = 0 ;i < 3;i++){
                mLessReViewList.add(mReViewList.get(i));
            }
            lookMoreReviewLayout.setVisibility(View.VISIBLE);
            setReviewAdapter(mLessReViewList);
        } else {
            // 说明小于等于3条评论
            mMoreReview.addAll(mReViewList);
            lookMoreReviewLayout.setVisibility(View.GONE);
            setReviewAdapter(mMoreReview);
        }
    }

    /**
     * 球币提示框获得弹窗
     */
    private void showToastDialog(ReturnInfo returnInfo) {
        // Reads the title, team points, personal points and message from the reply's info block.
        String title = returnInfo.getInfoMsg().getTitle();
        int groupBei = returnInfo.getInfoMsg().getTeamPoint();
        int playerBei = returnInfo.getInfoMsg().getAccountPoint();
        String content = returnInfo.getInfoMsg().getMsg();
        // The dialog appears only when either point value is nonzero.
        if (groupBei != 0 || playerBei != 0) {
            toastDialog = new ToastDialog(this, R.style.MyDialogStyle, title, groupBei, playerBei, content);
            displayDialog(toastDialog);
            // A TimeCount of 3000 ms with 1000 ms ticks, given the dialog; a new one is made for
            // each reward.
            time = new TimeCount(3000, 1000, toastDialog);
            time.start();
        }
    }

    
    private void setValue(){
        // Renders the whole page from responseBean; the order matters because matchType, scores
        // and share fields computed here feed later actions.
        matchInfor = responseBean.getMatch();
        //取消投票控件的移动
        mIvVote.clearAnimation();
        //判断赛事类型
        if(matchInfor.getType() == 0){
            // Type 0 is treated as a cancelled match: the details, vote icon and more menu are
            // hidden, only the cancel layout shows, and nothing else is filled.
            mScrollView.setVisibility(View.GONE);
            isTouch = false;
            mIvVote.setVisibility(View.GONE);
            mFlMore.setVisibility(View.GONE);
            mLlCancelMatch.setVisibility(View.VISIBLE);
        }else{
            //非取消比赛
            if(responseBean.getHasMatchVideo() == 1 && responseBean.getMatchVideo() != null && !responseBean.getMatchVideo().equals("")){
                videoUrl = responseBean.getMatchVideo().getVideoUrl();
            }
            // The video row depends only on the hasMatchVideo flag, while videoUrl is set only
            // when a video object is also present.
            if(responseBean.getHasMatchVideo() == 1){
                mLlVideo.setVisibility(View.VISIBLE);
            }else{
                mLlVideo.setVisibility(View.GONE);
            }

            mScrollView.setVisibility(View.VISIBLE);
            isTouch = true;
            mIvVote.setVisibility(View.VISIBLE);
            mFlMore.setVisibility(View.VISIBLE);
            mLlCancelMatch.setVisibility(View.GONE);

            mainTeam = matchInfor.getTeamName();
            mainScore = matchInfor.getHomeTeamScore()+"";
            // Kept for the edit action, which picks the editor screen from it.
            matchType = matchInfor.getType();
            mLlMatchTypeVsOthers.setVisibility(View.VISIBLE);
            mLlMatchTypeMain.setVisibility(View.GONE);
            //3-训练赛，4-邀请赛
            if (matchType == 3) {
                // Training matches have no opponent, so the visit ID copies the main ID and both
                // header clicks open the same team.
                mainTeamId = matchInfor.getTeamId();
                visitTeamId = mainTeamId;

                // Team logos are loaded from the server logo URL with "!wh200" appended.
                ImageUtils.displayTeamLogoImage(matchInfor.getHomeTeamLogo() + "!wh200", mTeamLogo);
                mTvTeamName.setText(matchInfor.getTeamName());

                visitTeam = matchInfor.getTeamName();

                mLlMatchTypeVsOthers.setVisibility(View.GONE);
                mLlMatchTypeMain.setVisibility(View.VISIBLE);
                mTvBi.setVisibility(View.GONE);

                // Training shares carry an empty content string; other types share the score line
                // built below.
                shareTitle = mainTeam + "队内训练";
                shareContent = "";
            } else {
                // The visit team ID may be null or empty for a non-real opponent, which onClick
                // checks before opening a team page.
                mainTeamId = matchInfor.getTeamId();
                visitTeamId = matchInfor.getVisitTeamId();

                mTvBi.setVisibility(View.VISIBLE);

                deputyTeamNameView.setText(matchInfor.getVisitTeamName());
                visitTeam = matchInfor.getVisitTeamName();

                mainTeamNameView.setText(matchInfor.getTeamName());

                mainTeamScoreView.setText(matchInfor.getHomeTeamScore()+"");
                deputyTeamScoreView.setText(matchInfor.getVisitTeamScore()+"");
                visitScore = matchInfor.getVisitTeamScore()+"";

                ImageUtils.displayTeamLogoImage(matchInfor.getHomeTeamLogo() + "!wh200", mainTeamLogoView);
                ImageUtils.displayTeamLogoImage(matchInfor.getVisitTeamLogo() + "!wh200", deputyTeamLogoView);

                shareTitle = mainTeam+ "对阵"+ visitTeam +"比赛结果";
                // For example a home score of 3 and visit score of 1 gives "HomeName 3:1
                // VisitName".
                shareContent = mainTeam+ " " + mainScore + ":" + visitScore +" "+ visitTeam;
            }
            // The share link is the fixed share path followed by this match ID.
            shareUrl = "http://share.example/share/sharematchdetail/" + matchID;

            // The server time's "T" separator is replaced by a space before
            // CalculationTime.delSecondTime trims it, and the weekday text is put in front.
            matchTimeView.setText(matchInfor.getMatchTimeWeekDay()+" "+ new CalculationTime().delSecondTime(matchInfor.getMatchTime().replace("T"," ")));
            matchAddressView.setText(matchInfor.getAddress());

            // Stripping ".0" turns a numeric value such as "2.0" into "2" and "-1.0" into "-1"
            // before the lookups below.
            String type = matchInfor.getPlayerType().replace(".0","");
            MatchType bean = new MatchType();
            //"-1":表示没得球员赛事类型，就直接显示后面的赛事类型，否则倒显示球员赛事类型
            if(type.equals("-1")){
                matchTypeView.setText(bean.getMatchType(String.valueOf(matchInfor.getType())));
            }else{
                matchTypeView.setText(bean.getPlayerType(type)+" "+ bean.getMatchType(String.valueOf(matchInfor.getType())));
            }

            // Null and empty colours both hide the colour row.
            if(matchInfor.getMatchColor() == null ||  matchInfor.getMatchColor().equals("") ){
                mLlTeamClothColor.setVisibility(View.GONE);
            }else{
                mLlTeamClothColor.setVisibility(View.VISIBLE);
                mTvTeamClothColor.setText(matchInfor.getMatchColor());
            }

            mTvMatchRemark.setText(matchInfor.getRemark());
            // A missing change record or an amount of exactly 0.0 hides the account row; otherwise
            // the amount is shown as a double with the yuan suffix, for example "50.0元".
            if(matchInfor.getMatchTeamChange() == null  || matchInfor.getMatchTeamChange().getChangeMoney() == 0.0){
                mLlAccounChange.setVisibility(View.GONE);
            }else{
                mLlAccounChange.setVisibility(View.VISIBLE);
                mTvAccountChange.setText(String.valueOf(matchInfor.getMatchTeamChange().getChangeMoney())+"元");
            }
            if(matchInfor.getRemark() == null || matchInfor.getRemark().equals("")){
                mLlMatchRemark.setVisibility(View.GONE);
            }else{
                mLlMatchRemark.setVisibility(View.VISIBLE);
                mTvMatchRemark.setText(matchInfor.getRemark());
            }

            // The cast drops any fraction, so 12.5 becomes 12 in the bracketed expense total.
            money = matchInfor.getMatchTeamChange() == null ? 0 : (int)matchInfor.getMatchTeamChange().getChangeMoney();
            mTvExpend.setText("("+String.valueOf(money)+")");


            // Both lists are cleared first because setValue runs again on every onResume.
            matchScoreList.clear();
            mScoreList.clear();
            matchScoreList.addAll(matchInfor.getMatchScoreList());
            mScoreList.addAll(matchScoreList);

            //补上缺失的节数记录
            for(int i =0;i<matchScoreList.size();i++){
                // Inserts a blank entry with the expected index where a period is missing; for
                // example indexes 1, 2, 4 get an entry with index 3 inserted at position 2 of
                // mScoreList.
                if(matchScoreList.get(i).getScoreIndex() != (i + 1)){
                    MatchDetailsResponseBean.MatchScoreList scoreItem = new MatchDetailsResponseBean.MatchScoreList();
                    scoreItem.setScoreIndex(i + 1);
                    mScoreList.add(i,scoreItem);
                }
            }

            // The size check uses mScoreList, but the grid adapter is built on matchScoreList.
            if(mScoreList.size() > 0){
                matchScoreLayout.setVisibility(View.VISIBLE);
                if(matchScoreAdapter == null){
                    matchScoreAdapter = new MatchScoreAdapter(this,matchScoreList);
                    matchScoreGridView.setAdapter(matchScoreAdapter);
                }else{
                    matchScoreAdapter.notifyDataSetChanged();
                }
            }else{
                matchScoreLayout.setVisibility(View.GONE);
            }

            // The vote icon and its touch animation follow the match's need-vote flag, overriding
            // the earlier setting in this method.
            if(matchInfor.getIsNeedVote() == 0){
                isTouch = false;
                mIvVote.setVisibility(View.GONE);
            }else{
                isTouch = true;
                mIvVote.setVisibility(View.VISIBLE);
            }

            voteLists.clear();
            voteLists.addAll(matchInfor.getMatchVoteList());

            //如果有mvp，则显示mvp界面,否则不显示mvp界面
            if(matchInfor.getHasMvp() == 1){
                // The MVP is found by matching each voter's user ID against the match's MVP ID; if
                // none match, the MVP views keep their previous content.
                if(voteLists.size()> 0 ){
                    mLlVoteProcess.setVisibility(View.GONE);
                    mvpPlayerLayout.setVisibility(View.VISIBLE);
                    for(int i= 0 ;i<voteLists.size();i++){
                        if(voteLists.get(i).getUserId().equals(matchInfor.getMvpId())){
                            ImageUtils.displayUserImage(voteLists.get(i).getPlayerLogo(),mCiPhoto);

                            // Foreign-aid players show a special badge instead of a shirt number.
                            if(voteLists.get(i).getIsWaiYuan() == 1){
                                mTvMvpPlayerNum.setBackgroundResource(R.mipmap.icon_foreign_aid);
                                mTvMvpPlayerNum.setText("外");
                            }else{
                                mTvMvpPlayerNum.setBackgroundResource(R.mipmap.dialog_player_number);
                                mTvMvpPlayerNum.setText(voteLists.get(i).getPlayerNumber());
                            }

                            mTvMvpPlayerName.setText(voteLists.get(i).getPlayerName());
                        }
                    }
                }
            } else{
                mvpPlayerLayout.setVisibility(View.GONE);
            }

            String matchTimeStr = matchInfor.getMatchTime().replace("T"," ");
            // Only role "1" sees the vote process: the vote grid when votes exist, or the
            // in-progress notice while the day count from getDateDays between now and the match
            // time is at most 72.
            if(userRole.equals("1")){
                if(matchInfor.getHasMvp() != 1){//mvp未选出
                    if(voteLists.size() > 0){
                        mLlVoteProcess.setVisibility(View.VISIBLE);
                        mLlSelectMvpIng.setVisibility(View.GONE);
                        if(mVoteAdapter == null){
                            mVoteAdapter = new MostValuePlayerAdapter(NewMatchDetailActivity.this,voteLists);
                            mGvVotePlayer.setAdapter(mVoteAdapter);
                        }else{
                            mVoteAdapter.notifyDataSetChanged();
                        }
                    }else{
                        if(CalculationTime.getDateDays(CalculationTime.getCurrentTimes(),matchTimeStr) <= 72 ){
                            mLlVoteProcess.setVisibility(View.VISIBLE);
                            mLlSelectMvpIng.setVisibility(View.VISIBLE);
                        }else{
                            mLlVoteProcess.setVisibility(View.GONE);
                            mLlSelectMvpIng.setVisibility(View.GONE);
                        }
                    }
                }
            }else {
                // For every other role the in-progress layout is simply shown.
                mLlSelectMvpIng.setVisibility(View.VISIBLE);
            }
            userList.clear();
            userAttendanceList.clear();
            userUnAttendanceList.clear();
            userList.addAll(matchInfor.getUserMatchInfoList());
            // Each player goes to exactly one of the two lists, depending on whether isAttendance
            // is 1.
            for(int i = 0;i < userList.size();i++){
                if(userList.get(i).getIsAttendance() == 1){
                    userAttendanceList.add(userList.get(i));
                }else{
                    userUnAttendanceList.add(userList.get(i));
                }
            }

            //出席人数
            mTvAttendance.setText("("+userAttendanceList.size()+")");
            // An empty list shows the placeholder text and image instead of the grid; the
            // bracketed count is set either way.
            if(userAttendanceList.size() > 0 ){
                mTvNoAttendance.setVisibility(View.GONE);
                mIvNoPlayer.setVisibility(View.GONE);

                mGvAttendance.setVisibility(View.VISIBLE);
                if(attendanceAdapter == null){
                    attendanceAdapter = new AttentdancePlayerAdapter(this,userAttendanceList);
                    mGvAttendance.setAdapter(attendanceAdapter);
                }else{
                    attendanceAdapter.notifyDataSetChanged();
                }
            }else{
                mTvNoAttendance.setVisibility(View.VISIBLE);
                mIvNoPlayer.setVisibility(View.VISIBLE);

                mGvAttendance.setVisibility(View.GONE);
            }
            //缺席人数
            mTvAbsence.setText("("+userUnAttendanceList.size()+")");
            if(userUnAttendanceList.size() > 0){
                mTvNoAbsence.setVisibility(View.GONE);
                mIvAbsenc.setVisibility(View.GONE);

                mGvAbsence.setVisibility(View.VISIBLE);
                if(unAttendanceAdapter == null){
                    unAttendanceAdapter = new AttentdancePlayerAdapter(this,userUnAttendanceList);
                    mGvAbsence.setAdapter(unAttendanceAdapter);
                }else{
                    unAttendanceAdapter.notifyDataSetChanged();
                }
            }else{
                mTvNoAbsence.setVisibility(View.VISIBLE);
                mIvAbsenc.setVisibility(View.VISIBLE);
                mGvAbsence.setVisibility(View.GONE);
            }
            
            // The expense adapter is created even when the list is empty, unlike the score and
            // player grids.
            expendList.clear();
            expendList.addAll(matchInfor.getMatchFnDetailChangeList());
            if(expendAdapter == null){
                expendAdapter = new MatchDetailExpendAdapter(this,expendList);
                mListView.setAdapter(expendAdapter);
            }else{
                expendAdapter.notifyDataSetChanged();
            }

            tacticList.clear();
            // Only the first tactic is displayed, so a hasTactic of 1 requires the tactics list to
            // be non-empty.
            if(responseBean.getHasTactic() == 1){
                mLlHaveTactics.setVisibility(View.VISIBLE);
                mLlNoTactics.setVisibility(View.GONE);
                tacticList.addAll(responseBean.getTactics());
                mTvSupportCount.setText("X "+tacticList.get(0).getSupportCount());
                mTvTacticRemark.setText(tacticList.get(0).getRemark());
                mTvTacticName.setText(tacticList.get(0).getTacticName());
                mTvTacticAuthor.setText(tacticList.get(0).getCreateBy());
                ImageUtils.displayLoadMatchImage(tacticList.get(0).getTacticThumb(),mIvTactic);
            }else{
                mLlHaveTactics.setVisibility(View.GONE);
                mLlNoTactics.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the recycler when photos exist, refreshes the static copy, and builds the horizontal
     * single-row adapter once; later calls only notify it.
     */
    private void setImageAdapter(){
        //照片处理
        if(imageList.size() > 0){
            imageRecycleView.setVisibility(View.VISIBLE);
        }
        showImageList.clear();
        showImageList.addAll(imageList);
        if(imageSimpleAdapter == null){
            imageSimpleAdapter = new ImageSimpleAdapter(this, imageList, new ImageSimpleAdapter.OnImageItemClickListener() {
                @Override
                public void itemClick(View view, int position) {//图片点击事件
                    // The image viewer receives only the tapped position and this activity's TAG.
                    Intent intent = new Intent(NewMatchDetailActivity.this, ImageShowActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("tag", TAG);
                    startActivity(intent);
                }
            });
            imageRecycleView.setAdapter(imageSimpleAdapter);
            // One row laid out horizontally, so photos scroll sideways.
            imageRecycleView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        }else{
            imageSimpleAdapter.notifyDataSetChanged();
        }


    }

    /**
     * After the default back handling, MainActivity is started from this activity's intent when
     * MainActivity.indexActivityStart is false, so there is a main screen to return to.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(!MainActivity.indexActivityStart){
        startActivity(getIntent().setClass(this,MainActivity.class));
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_main_team:
                intentActivity(mainTeamId);
                break;
            case R.id.ll_visit_team:
                // A null or empty visit ID shows a notice that the opponent is not a real team
                // instead of opening a team page.
                if (visitTeamId == null || visitTeamId.equals("")) {
                    ToastUtils.showShort(this, "对手不是真实球队");
                } else {
                    intentActivity(visitTeamId);
                }
                break;
            case R.id.fl_more_layout:
                // Opens the bottom sheet with share, edit and cancel options.
                displayBottomDialog(editMessageDialog);
                break;
            case R.id.ll_matchType_main:
                intentActivity(mainTeamId);
                break;
            case R.id.iv_upload_image:
                // Opens photo upload for this match; onResume reloads the photos afterwards.
                Intent intent = new Intent(this,UpLoadPhotosActivity.class);
                intent.putExtra("matchID",matchID);
                startActivity(intent);
                break;
            case R.id.fl_back:
                // Same return path as onBackPressed, for the on-screen back button.
                if(!MainActivity.indexActivityStart){
                    startActivity(getIntent().setClass(this,MainActivity.class));
                }

                finish();
                break;
            // Each tab click resets all tabs, then highlights its own label and underline and
            // shows its content.
            case R.id.tv_match_tactics:
                setDefaultColor();
                mTvMatchTactics.setTextColor(getResources().getColor(R.color.header));
                mVLine1.setVisibility(View.VISIBLE);
                mLlTactics.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_match_result:
                setDefaultColor();
                mTvMatchResult.setTextColor(getResources().getColor(R.color.header));
                mVLine2.setVisibility(View.VISIBLE);
                mLlResult.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_match_review:
                setDefaultColor();
                mTvMatchReview.setTextColor(getResources().getColor(R.color.header));
                mVLine3.setVisibility(View.VISIBLE);
                mLlReview.setVisibility(View.VISIBLE);

                break;
            // Opens match evaluation with the key "matchId", spelled differently from the
            // "matchID" key used elsewhere.
            case R.id.ll_vote:
                Intent evaluate = new Intent();
                evaluate.setClass(this, EvaluateActivity.class);
                evaluate.putExtra("matchId", matchID);
                startActivity(evaluate);
                break;
            // videoUrl stays null unless setValue found a video object, and is passed as is.
            case R.id.iv_video:
                Intent videoIntent = new Intent(this,NewVideoPlayActivity.class);
                videoIntent.putExtra("videoUrl",videoUrl);
                startActivity(videoIntent);
                break;
            case R.id.ll_look_more:
                // Toggles between the full list and the first three, updating the link text; each
                // toggle builds a new adapter.
                if(!isMore){
                    isMore = true;
                    lookMoreReviewView.setText("收起部分评论");
                    setReviewAdapter(mReViewList);
                }else{
                    isMore = false;
                    lookMoreReviewView.setText("查看更多评论");
                    setReviewAdapter(mLessReViewList);
                }
                break;
            case R.id.ll_reply:
                // Opens the comment input dialog, whose submit branch in setDialog adds and posts
                // the comment.
                displayDialog(reviewDialog);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the team detail screen for the given team ID.
     */
    private void intentActivity(String TeamId){
        Intent intent = new Intent(this, TeamDetailActivity.class);
        intent.putExtra("teamId", TeamId);
        startActivity(intent);
    }

    /**
     * Restores the neutral colour on all three tab labels, hides their underlines and content;
     * callers then highlight the chosen tab.
     */
    private void setDefaultColor(){
        mTvMatchTactics.setTextColor(getResources().getColor(R.color.black_overlay));
        mTvMatchResult.setTextColor(getResources().getColor(R.color.black_overlay));
        mTvMatchReview.setTextColor(getResources().getColor(R.color.black_overlay));
        mVLine1.setVisibility(View.INVISIBLE);
        mVLine2.setVisibility(View.INVISIBLE);
        mVLine3.setVisibility(View.INVISIBLE);
        mLlTactics.setVisibility(View.GONE);
        mLlResult.setVisibility(View.GONE);
        mLlReview.setVisibility(View.GONE);
    }

    /**
     * Shared by all scrolling views: on press it slides the vote icon 200 pixels right over 300
     * ms, and on release it starts iconEndTime, which slides it back.
     */
    class TouchListener implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    if(isTouch){
                        TranslateAnimation toAnimation ;
                        // Moves from x offset 0 to 200; fill-after keeps the icon at the shifted
                        // spot until the return animation starts.
                        toAnimation = new TranslateAnimation(0,200, 0, 0);
                        toAnimation.setFillAfter(true);
                        toAnimation.setDuration(300);
                        mIvVote.startAnimation(toAnimation);
                        toAnimation.startNow();
                        //为toAniamtion设置动画监听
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
                    // Each release restarts the 300 ms countdown before the icon returns.
                    if(isTouch){
                        iconEndTime.start();
                    }
                    break;
                default:break;
            }
            // Returning false leaves the event unconsumed, so the views still scroll and handle
            // clicks normally.
            return false;
        }
    }

    /**
     * Countdown used only for its finish callback: onTick does nothing and onFinish runs the
     * slide-back animation.
     */
    class AnimationEndTime extends CountDownTimer{
        public AnimationEndTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            TranslateAnimation fromAnimation;
            // Moves from offset 200 back to 0 over 500 ms, undoing the press animation's shift.
            fromAnimation = new TranslateAnimation(200,0, 0, 0);
            fromAnimation.setFillAfter(true);
            fromAnimation.setDuration(500);
            mIvVote.startAnimation(fromAnimation);
            fromAnimation.startNow();
            //为fromAnimation设置动画监听
            fromAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Full opacity is restored when the return starts, undoing the 0.6 alpha set
                    // after the slide out.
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
    }

}
