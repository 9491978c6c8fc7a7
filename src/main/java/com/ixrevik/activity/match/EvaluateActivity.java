/*
 * Runs the post-match evaluation screen: it fetches the match summary, lets the user pick exactly
 * one MVP from the attendance list and up to five tags, then submits both. Loading goes through
 * RequestRev with mHandler as the callback; replies arrive as Handler messages, with what 10013
 * carrying an Evaluate that dealData renders and what 10014 carrying a ReturnInfo that
 * showToastDialog handles after a submit. Candidate tags from the server sit in mSelectList and
 * are shown five at a time through mShowSelectTagList, while the user's choices collect in
 * mEvalateList. Player selection lives in each UserMatchInfoList's apply flag, and setPlayerShow
 * derives voteMvpId from it, which onClick requires before commitData may run.
 */
package com.ixrevik.activity.match;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.EvaluatePlayerAdapter;
import com.ixrevik.adapter.TagListAdapter;
import com.ixrevik.bean.Evaluate;
import com.ixrevik.bean.EvaluateCommit;
import com.ixrevik.bean.EvaluateInfo;
import com.ixrevik.bean.ReqEvaluateCommit;
import com.ixrevik.bean.ReqEvaluateInfo;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReturnInfo;
import com.ixrevik.bean.TagList;
import com.ixrevik.bean.UserMatchInfoList;
import com.ixrevik.dialog.ToastDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.MatchType;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价界面的实现类
 */
public class EvaluateActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTittle;
    @InjectView(R.id.main_team_logo)
    CircularImage mCiMainTeamLogo;
    @InjectView(R.id.tv_main_team_name)
    TextView mTvTeamName;
    @InjectView(R.id.tv_main_team_score)
    TextView mTvMainTeamScore;
    @InjectView(R.id.deputy_team_logo)
    CircularImage mCiVisitTeamLogo;
    @InjectView(R.id.tv_deputy_team_name)
    TextView mTvVisitTeamName;
    @InjectView(R.id.tv_bi)
    TextView mTvBi;
    @InjectView(R.id.tv_deputy_team_score)
    TextView mTvVisitTeamScore;
    @InjectView(R.id.tv_match_type)
    TextView mTvMatchType;
    @InjectView(R.id.tv_evaluate_address)
    TextView mTvAddress;
    @InjectView(R.id.tv_evaluate_time)
    TextView mTvTime;
    @InjectView(R.id.et_tag)
    EditText mEtTag;
    @InjectView(R.id.bt_add)
    Button mBtAdd;
    @InjectView(R.id.iv_mvp_player_icon)
    CircularImage mCiMvpPic;
    @InjectView(R.id.mvpName)
    TextView mTvMvpName;
    @InjectView(R.id.mvp_gridView)
    MyGridView mMvGridView;
    @InjectView(R.id.btn_commit)
    Button mBtCommit;
    @InjectView(R.id.mv_evaluate_visitor)
    MyGridView mMvEvaluate;
    @InjectView(R.id.my_sub_tag)
    MyGridView mMvSubTag;
    @InjectView(R.id.tv_next_group)
    TextView mTvNextGroup;
    @InjectView(R.id.notag)
    TextView mTvNoTag;
    @InjectView(R.id.ll_evaluate)
    LinearLayout mEvaluate;
    @InjectView(R.id.ll_left)
    LinearLayout mLlLeft;
    @InjectView(R.id.ll_right)
    LinearLayout mLlRight;
    /**
     * Tags the user has chosen, both picked from the server list and typed in; capped at five by
     * the click handlers and copied into commitTag on submit.
     */
    private List<TagList> mEvalateList;// 上传的
    /**
     * Every candidate tag from the server's comment tag list; getTag pages through it.
     */
    private List<TagList> mSelectList;//返回的
    private List<UserMatchInfoList> mPlayerList;
    /**
     * The page of up to five candidate tags currently bound to mMvSubTag; its positions are the
     * ones the grid click handler receives.
     */
    private List<TagList> mShowSelectTagList;
    private TagListAdapter mTagSelectedAdapter;
    private TagListAdapter mTagSelectAdapter;
    private EvaluatePlayerAdapter mPlayerAdapter;
    /**
     * Snapshot of mEvalateList built by getCommitTag just before a submit and sent as the
     * request's tag list.
     */
    private List<TagList> commitTag;
    /**
     * Three-second countdown started once a result dialog is shown; on finish it dismisses the
     * dialog and closes the screen.
     */
    private TimeCount time;
    /**
     * Index in mSelectList where the next page of candidate tags begins; getTag advances it and
     * wraps it past the end.
     */
    private int startTag = 0;
    /**
     * User id of the player whose apply flag is 1, or "" when none is; stays null until
     * setPlayerShow first runs.
     */
    private String voteMvpId;
    /**
     * Result flag written by recheck: true when the tag id checked is already in mEvalateList.
     */
    private boolean selectShow = false;
    private String matchId;
    private ToastDialog toastDialog;


    /**
     * Views must be injected before the title is set and before listeners are attached. The lists
     * are created before loadData so that dealData, which runs when the reply message arrives, has
     * containers to fill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.inject(this);
        mTvTittle.setText("赛后评价");
        time = new TimeCount(3000, 1000);
        mEvalateList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mPlayerList = new ArrayList<>();
        mShowSelectTagList = new ArrayList<>();
        commitTag = new ArrayList<>();
        // Sent in both the load and the submit request; it is null if the launching intent carried
        // no "matchId" extra.
        matchId = getIntent().getStringExtra("matchId");
        initListener();
        loadData();
        mMvSubTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The five-tag cap is checked first, so a full list shows the limit message even
                // for a tag that is already chosen.
                if (mEvalateList.size() < 5) {
                    // recheck compares ids only, so a server tag counts as a duplicate only when
                    // its id is already in mEvalateList.
                    recheck(mShowSelectTagList.get(position).getID());
                    if (selectShow) {
                        ToastUtil.show(EvaluateActivity.this, "不能添加重复的标签...");
                    } else {
                        mEvalateList.add(mShowSelectTagList.get(position));
                    }
                    setTagSelectedAdapter();
                } else {
                    ToastUtil.show(EvaluateActivity.this, "最多选择五个！");
                }

            }
        });
        mMvEvaluate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position comes from mMvEvaluate, whose adapter is bound to mEvalateList, so it
                // indexes that list directly; the size check skips the removal when the list is
                // empty.
                if (mEvalateList.size() > 0) {
                    mEvalateList.remove(position);
                    setTagSelectedAdapter();
                }

            }
        });
        mMvGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Keeps a single selection: reset clears every player's apply flag before the
                // tapped one is set to 1, while tapping the selected player sets it back to 0 and
                // leaves nobody chosen.
                if (mPlayerList.get(position).getApply() == 0) {//如果当前是没有选中，
                    reset();
                    mPlayerList.get(position).setApply(1);//改为选中
                } else {
                    mPlayerList.get(position).setApply(0);
                }
                // Re-renders the grid and the MVP header so voteMvpId follows the new flags.
                setPlayerShow();
            }
        });
    }

    /**
     * Sets apply to 0 on every loaded player, leaving no MVP chosen.
     */
    private void reset() {
        for (int i = 0; i < mPlayerList.size(); i++) {
            mPlayerList.get(i).setApply(0);
        }
    }

    /**
     * Writes its answer into selectShow rather than returning it; callers must read the flag right
     * after the call, before anything else calls recheck.
     */
    private void recheck(String id) {
        selectShow = false;
        for (int i = 0; i < mEvalateList.size(); i++) {
            if (mEvalateList.get(i).getID().equals(id)) {
                selectShow = true;
                break;
            }
        }
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mBtAdd.setOnClickListener(this);
        mBtAdd.setOnClickListener(this);
        mBtCommit.setOnClickListener(this);
        mTvNextGroup.setOnClickListener(this);
    }

    /**
     * Builds the request header with its service name and a body with the member id and matchId,
     * then hands it to RequestRev, which reports back through mHandler.
     */
    private void loadData() {
        ReqEvaluateInfo bean = new ReqEvaluateInfo();
        ReqHeader header = new ReqHeader();
        EvaluateInfo body = new EvaluateInfo();

        header.setServicename("getmatchcommentinfo231");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setMatchId(matchId);
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).getEvaluateInfo(bean);
    }

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there and may
     * touch views. Other message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10013:
                    Evaluate data = (Evaluate) msg.obj;
                    dealData(data);
                    break;
                case 10014:
                    ReturnInfo info = (ReturnInfo) msg.obj;
                    showToastDialog(info);
                    break;
            }
        }
    };


    /**
     * Fills the header, tag section and MVP grid from the server's Evaluate reply.
     */
    private void dealData(Evaluate data) {
        // When the match type is "3" the two team blocks, the separator and both scores are
        // hidden, and no team logo, name or score is set.
        if (data.getMatch().getType().equals("3")) {
            mLlLeft.setVisibility(View.INVISIBLE);
            mLlRight.setVisibility(View.INVISIBLE);
            mTvBi.setVisibility(View.INVISIBLE);
            mTvMainTeamScore.setVisibility(View.INVISIBLE);
            mTvVisitTeamScore.setVisibility(View.INVISIBLE);
        } else {
            mLlLeft.setVisibility(View.VISIBLE);
            mLlRight.setVisibility(View.VISIBLE);
            mTvMainTeamScore.setVisibility(View.VISIBLE);
            mTvVisitTeamScore.setVisibility(View.VISIBLE);
            // The suffix "!wh200" is appended to the logo URL before it is handed to the image
            // loader.
            ImageUtils.displayUserImage(data.getMatch().getHomeTeamLogo() + "!wh200", mCiMainTeamLogo);//主队
            mTvMainTeamScore.setText(data.getMatch().getHomeTeamScore());
            mTvTeamName.setText(data.getMatch().getTeamName());
            ImageUtils.displayUserImage(data.getMatch().getVisitTeamLogo() + "!wh200", mCiVisitTeamLogo);
            mTvVisitTeamScore.setText(data.getMatch().getVisitTeamScore());
            mTvVisitTeamName.setText(data.getMatch().getVisitTeamName());
        }
        // The type is concatenated with empty strings, so the value passed to getMatchType is a
        // String.
        mTvMatchType.setText(new MatchType().getMatchType("" + data.getMatch().getType() + ""));
        mTvAddress.setText(data.getMatch().getAddress());
        // Keeps the first 16 characters and turns the date/time separator "T" into a space, so a
        // value shaped like "yyyy-MM-ddTHH:mm:ss" displays as "yyyy-MM-dd HH:mm"; a value shorter
        // than 16 characters makes substring throw.
        mTvTime.setText(data.getMatch().getMatchTime().substring(0, 16).replace("T", " "));
        //是否显示标签评价
        if (data.getMatch().isShowTag()) {
            //显示标签
            mEvaluate.setVisibility(View.VISIBLE);
            // Appends rather than replaces, then builds the first page with startTag still 0 and
            // binds the candidate adapter.
            mSelectList.addAll(data.getMatch().getCommentTagList());
            getTag();
            setTagSelectAdapter();

        } else {
            mEvaluate.setVisibility(View.GONE);
        }
        //MVP
        if (data.getMatch().getAttendanceList().size() > 0) {
            // Clearing before adding keeps the list object that the player adapter is bound to
            // while replacing its contents.
            mPlayerList.clear();
            mPlayerList.addAll(data.getMatch().getAttendanceList());
            setPlayerShow();
        }

    }

    /**
     * Refills mShowSelectTagList with the next five candidates, wrapping to the start of
     * mSelectList. With 12 tags and startTag 0: the first call shows 0–4 and sets startTag to 5,
     * the next shows 5–9 and sets it to 10, the third shows 10 and 11, then wraps by setting
     * startTag to 10+5−12 = 3 and adding 0–2.
     */
    private void getTag() {
        mShowSelectTagList.clear();
        int endIndex;
        if (startTag + 5 > mSelectList.size()) {
            endIndex = mSelectList.size();
        } else {
            endIndex = startTag + 5;
        }
        // With five or fewer tags every tag is shown on each call and startTag is left unchanged.
        if (mSelectList.size() > 5) {
            for (int i = startTag; i < endIndex; i++) {
                mShowSelectTagList.add(mSelectList.get(i));
            }
            // endIndex falls short of startTag+5 only when the page ran off the end of the list;
            // the shortfall becomes the number of tags taken from the front and also the next
            // start index.
            if (endIndex != startTag + 5) {
                startTag = startTag + 5 - endIndex;
                for (int i = 0; i < startTag; i++) {
                    mShowSelectTagList.add(mSelectList.get(i));
                }
            } else {
                startTag += 5;
            }
        } else {
            mShowSelectTagList.addAll(mSelectList);
        }

    }

    //设置待选标签的Adapter
    private void setTagSelectAdapter() {
        // The adapter is built once around mShowSelectTagList; later pages are refilled in place,
        // so notifyDataSetChanged is enough to refresh the grid.
        if (mTagSelectAdapter == null) {
            mTagSelectAdapter = new TagListAdapter(EvaluateActivity.this, mShowSelectTagList, true);
            mMvSubTag.setAdapter(mTagSelectAdapter);
        } else {
            mTagSelectAdapter.notifyDataSetChanged();
        }
    }

    //设置已选标签的Adapter
    private void setTagSelectedAdapter() {
        // The placeholder text is shown only while no tag is chosen; the adapter keeps the same
        // mEvalateList object, so an existing adapter is just notified in both branches.
        if (mEvalateList.size() > 0) {//如果有值，则不显示
            mTvNoTag.setVisibility(View.GONE);
            if (mTagSelectedAdapter == null) {
                mTagSelectedAdapter = new TagListAdapter(EvaluateActivity.this, mEvalateList, false);
                mMvEvaluate.setAdapter(mTagSelectedAdapter);
            } else {
                mTagSelectedAdapter.notifyDataSetChanged();
            }
        } else {
            mTvNoTag.setVisibility(View.VISIBLE);
            if (mTagSelectedAdapter != null) {
                mTagSelectedAdapter.notifyDataSetChanged();
            }
        }
    }

    //设置MVP图片和名字
    private void setPlayerShow() {
        // The adapter wraps mPlayerList itself, so it is created once and only notified
        // afterwards.
        if (mPlayerAdapter == null) {
            mPlayerAdapter = new EvaluatePlayerAdapter(this, mPlayerList);
            mMvGridView.setAdapter(mPlayerAdapter);
        }else{
            mPlayerAdapter.notifyDataSetChanged();
        }
        // Stops at the first player whose apply is 1 and shows that player's picture and name,
        // setting voteMvpId to their user id. Each player before it resets the header to the
        // placeholder and voteMvpId to "", so if none is selected the placeholder remains. An
        // empty list skips the loop and leaves voteMvpId as it was.
        for (int i = 0; i < mPlayerList.size(); i++) {
            if (mPlayerList.get(i).getApply() == 1) {
                ImageUtils.displayUserImage(mPlayerList.get(i).getUserPic(), mCiMvpPic);
                mTvMvpName.setText(mPlayerList.get(i).getPlayerName());
                voteMvpId = mPlayerList.get(i).getUserID();
                break;
            } else {
                voteMvpId = "";
                mCiMvpPic.setImageResource(R.mipmap.who_is_mvp);
                mTvMvpName.setText("谁是MVP？");
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                // Input is trimmed before both the empty check and the length check, so spaces
                // around the text neither count toward the limit nor make a blank tag.
                if (mEtTag.getText().toString().trim().equals("")) {
                    ToastUtil.show(this, "请输入标签...");
                } else {
                    if (mEvalateList.size() < 5) {
                        // Rejects more than five characters after trimming; exactly five is
                        // accepted.
                        if (mEtTag.getText().toString().trim().length() > 5) {
                            ToastUtil.show(this, "最多填写五个字！");
                        } else {
                            TagList tagList = new TagList();
                            tagList.setTagName(mEtTag.getText().toString().trim());
                            // Tags typed by the user carry an empty id, which marks them apart
                            // from server tags, whose ids recheck compares.
                            tagList.setID("");
                            mEvalateList.add(tagList);
                            mEtTag.setText("");
                            setTagSelectedAdapter();
                        }

                    } else {
                        ToastUtil.show(this, "最多五个标签...");
                    }
                }
                break;
            case R.id.tv_next_group:
                getTag();
                setTagSelectAdapter();
                break;
            case R.id.btn_commit:
                // Submitting requires an MVP: null before any player list has been shown, "" when
                // none is selected.
                if (voteMvpId == null || voteMvpId.equals("")) {
                    ToastUtil.show(this, "请投票MVP！");
                } else {
                    getCommitTag();
                    commitData();
                }
                break;
        }

    }

    /**
     * Copies each chosen tag's id and name into a new TagList, so commitTag is rebuilt from
     * scratch on every submit; it stays empty when no tag is chosen.
     */
    private void getCommitTag() {
        commitTag.clear();
        if (mEvalateList.size() > 0) {
            for (int i = 0; i < mEvalateList.size(); i++) {
                commitTag.add(new TagList(mEvalateList.get(i).getID(), mEvalateList.get(i).getTagName()));
            }
        }
    }

    /**
     * Must run after getCommitTag so the body carries the current tags; the reply comes back to
     * mHandler and is passed to showToastDialog.
     */
    private void commitData() {
        ReqEvaluateCommit bean = new ReqEvaluateCommit();
        ReqHeader header = new ReqHeader();
        EvaluateCommit body = new EvaluateCommit();

        header.setServicename("votematchmvp200");
        body.setMatchId(matchId);
        body.setMemberId(DataHelper.getMemberId(this));
        body.setVoteMvpId(voteMvpId);
        body.setCommentTaglist(commitTag);
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).commitEvaluate(bean);

    }

    /**
     * Closes the screen at once when there is no reply or when both point values are 0. Otherwise
     * it shows a ToastDialog with the title, message and both point values, and starts the timer
     * that closes it.
     */
    private void showToastDialog(ReturnInfo returnInfo) {
        if (returnInfo != null) {
            String title = returnInfo.getInfoMsg().getTitle();
            int groupBei = returnInfo.getInfoMsg().getTeamPoint();
            int playerBei = returnInfo.getInfoMsg().getAccountPoint();
            String content = returnInfo.getInfoMsg().getMsg();
            if (groupBei == 0 && playerBei == 0) {
                finish();
            } else {
                toastDialog = new ToastDialog(EvaluateActivity.this, R.style.MyDialogStyle,
                        title, groupBei, playerBei, content);
                displayDialog(toastDialog);
                // The dialog is assigned to toastDialog before the timer starts, so onFinish
                // always has a dialog to dismiss.
                time.start();
            }
        } else {
            finish();
        }
    }

    /**
     * Only onFinish matters; onTick does nothing, so the 1000 ms interval has no visible effect.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Dismisses the dialog before finishing the activity.
            toastDialog.dismiss();
            finish();

        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
