/*
 * Shows a team's home screen: the member's yearly stats and attendance, a daily sign-in prompt, an
 * auto-advancing banner, a pager of upcoming matches with sign-up and leave buttons, and the last
 * match with its score, MVP and vote entry. onResume calls getData, which sends a home request
 * through LoadDataUtils with code 10000. The reply comes back to handler, is parsed by Gson into
 * newHomeBean, and flows through dealHomeData into setValue, which fills the banner, the
 * next-match pager and the last-match card. Click handlers read state that the reply left behind
 * (newHomeBean, userRole, lastMatchID, fnTeamId), so most of them need at least one reply first.
 * The title bar lives in NewHomeFragment's static fields, and its background alpha follows this
 * fragment's scroll position.
 */
package com.ixrevik.newmatch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.finance.TeamAccountManagerActivity;
import com.ixrevik.activity.fragment.BaseFragment;
import com.ixrevik.activity.live.ApplyLiveNoticeActivity;
import com.ixrevik.activity.match.EvaluateActivity;
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.activity.player.PlayerListActivity;
import com.ixrevik.activity.team.AddTeamActivity;
import com.ixrevik.activity.team.PlayerDataActivity;
import com.ixrevik.update.main.LoginActivity;
import com.ixrevik.activity.user.UserLoginActivity;
import com.ixrevik.adapter.ViewPagerAdapter;
import com.ixrevik.bean.ApplyAndVacateRequsetBean;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.OpenFinance;
import com.ixrevik.bean.ReturnInfo;
import com.ixrevik.bean.SignResponseBean;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.dialog.ToastDialog;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.newmatch.adapter.NextMatchAdapter;
import com.ixrevik.newmatch.bean.LastMatch;
import com.ixrevik.newmatch.bean.NewHomeBean;
import com.ixrevik.newmatch.bean.NextMatch;
import com.ixrevik.newmatch.bean.SlideList;
import com.ixrevik.newmatch.bean.YearlyData;
import com.ixrevik.newsamecity.NewSameCityActivity;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.ChenJinModule;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.TimeCount;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyScrollView;
import com.ixrevik.view.PullToRefreshView;
import com.ixrevik.view.RoundCornerProgressBar;
import com.ixrevik.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own clicks: init registers this fragment on each clickable view, and onClick
 * switches on the view id.
 */
public class NewHomePageFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.scrollView)
    MyScrollView mScrollView;
    @InjectView(R.id.viewpager)
    ViewPager mVpBanner;
    @InjectView(R.id.fl_banner)
    RelativeLayout flBanner;
    @InjectView(R.id.rl_shi_yong_layout)
    RelativeLayout trialLayout;
    @InjectView(R.id.endLayout)
    LinearLayout endTrialLayout;
    @InjectView(R.id.ll_team_manage)
    LinearLayout mLlTeamManger;
    @InjectView(R.id.layoutAddMatch)
    LinearLayout mLlAddMatch;
    @InjectView(R.id.ll_invite_match_layout)
    RelativeLayout mRlInvite;
    @InjectView(R.id.layoutPlayerManage)
    LinearLayout mLlPlayerManage;
    @InjectView(R.id.layoutFinanceManage)
    LinearLayout mLlFinanceManage;
    @InjectView(R.id.tv_invite_number)
    TextView mTvInviteNum;
    @InjectView(R.id.iv_show_detail)
    ImageView mIvShowDetail;
    @InjectView(R.id.tv_first_year)
    TextView mTvFirstYear;
    @InjectView(R.id.tv_first_score)
    TextView mTvFirstScore;
    @InjectView(R.id.tv_first_assist)
    TextView mTvFirstAssist;
    @InjectView(R.id.imgYearlyDataPlayerIcon)
    CircularImage mIvPlayerIcon;
    @InjectView(R.id.txtYearDataPlayerName)
    TextView mTvPlayerName;
    @InjectView(R.id.tv_player_number)
    TextView userNumber;
    @InjectView(R.id.pb_change)
    RoundCornerProgressBar mProgress;
    @InjectView(R.id.tv_attendance)
    TextView mTvAttend;
    @InjectView(R.id.rl_qiandao_layout)
    RelativeLayout signInLayout;
    @InjectView(R.id.tv_sign_days_view)
    TextView signDaysView;
    @InjectView(R.id.tv_sign_view)
    TextView signView;
    @InjectView(R.id.iv_live_permission)
    ImageView mIvApplyLive;
    @InjectView(R.id.fl_next_match)
    RelativeLayout mFlNextMatch;
    @InjectView(R.id.vp_next_match)
    WrapContentHeightViewPager mVpNextMatch;
    @InjectView(R.id.ll_last_match_layout)
    LinearLayout mLlLastMatch;
    @InjectView(R.id.ll_last_match_own_layout)
    LinearLayout lastMatchOwnLayout;
    @InjectView(R.id.tv_last_match_teamName)
    TextView lastMatchTeamNameView;
    @InjectView(R.id.tv_last_match_type)
    TextView mTvLastMatchType;
    @InjectView(R.id.tv_last_match_time)
    TextView mTvLastMatchTime;
    @InjectView(R.id.tv_last_match_address)
    TextView mTvLastMatchAddress;
    @InjectView(R.id.tv_last_match_score)
    TextView mTvLastMatchScore;
    @InjectView(R.id.tv_last_match_score_unconfirm)
    TextView mTvLastMatchUnConfirmScore;
    @InjectView(R.id.rl_mvp_layout)
    RelativeLayout mRlMVP;
    @InjectView(R.id.iv_mvp_player_icon)
    CircularImage mIvMVPIcon;
    @InjectView(R.id.tv_mvp_player_name)
    TextView mTvMVPName;
    @InjectView(R.id.tv_mvp_player_number)
    TextView mTvMVPNumber;
    @InjectView(R.id.ll_evaluate)
    LinearLayout mLlEvaluate;
    @InjectView(R.id.ll_no_data_layout)
    LinearLayout mLlNoData;
    @InjectView(R.id.tv_create_team)
    TextView mTvCreatTeam;
    @InjectView(R.id.home_refresh_page)
    PullToRefreshView mPrefresh;
    @InjectView(R.id.ll_no_match)
    LinearLayout mLlNoMatch;
    @InjectView(R.id.tv_new_create_match)
    TextView mTvCreateMatch;

    /**
     * Inflated once and kept, so the view tree and the injected fields survive later onCreateView
     * calls.
     */
    private View homeView;
    private LastMatch lastMatchBean;
    /**
     * Passed to NextMatchAdapter when that adapter is built, and afterwards only cleared and
     * refilled, never replaced, so the object the adapter was given stays the current list.
     */
    private List<NextMatch> mNextList;
    /**
     * slideList takes the reply's slides; arrayList is the list given to ViewPagerAdapter and
     * checked by the auto-scroll handler before it moves a page.
     */
    private List<SlideList> slideList;
    private List<SlideList> arrayList;
    private ViewPagerAdapter viewPagerAdapter;

    private String match_id;
    /**
     * One indicator dot per upcoming match, rebuilt by setNextMatch; bannerTips does the same for
     * banner slides.
     */
    private ImageView[] tips;
    /**
     * mHandler and mRunnable form the banner auto-scroll loop: both are built in
     * setViewPagerAutoScrollow, the loop starts in onResume and stops in onPause.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    private ImageView[] bannerTips;
    private NextMatchAdapter adapter;
    private String userRole;
    /**
     * Last vertical scroll offset reported by MyScrollView; it is the input to the title alpha.
     */
    private int mScrollY = 0;
    /**
     * Nothing in this class sets it to true, so setValue rebuilds the banner on every reply.
     */
    private boolean isRefresh = false;
    private ImageView nextMatchImageView;
    private ImageView bannerImageView;
    /**
     * Copied from the last match's isConfirm. A value of 0 sends taps on the last-match card to
     * the unconfirmed screens; any other value sends them to match detail.
     */
    private int lastOrNextMatchIsConfirm;
    private String lastMatchID;
    private TimeCount time;
    private ToastDialog toastDialog;
    protected ChenJinModule module;
    private String memberId, teamId;
    private DialogView dialogView;
    private NewHomeBean newHomeBean;
    /**
     * The clicked match's sign-up count before the local +1 or -1 is applied.
     */
    private int signUpCount = 0;
    /**
     * Unread count from the last home reply, passed on to the invite screen.
     */
    private int newMsgNum = 0;
    private int canVideo;
    private String fnTeamId;
    private OpenFinance.OpenFinanceResponseBean.Body response;
    /**
     * Holds "1" for sign-up or "2" for leave. It is set just before each request, so the 10004
     * reply picks its toast from the value of the latest request.
     */
    private String isSignUp;
    /**
     * Overwritten on every home reply that has a team. Being static, they are shared by all
     * instances and readable without a fragment reference.
     */
    public static String userName = "";
    public static String teamName = "";


    /**
     * Receives network replies on the main thread. msg.what is the request code given to
     * LoadDataUtils: 10000 is home data, 10003 finance info, 10004 sign-up or leave, 10005 daily
     * sign-in, and 1 closes the loading dialog and the refresh header. msg.obj is read through
     * toString() as JSON.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            switch (msg.what) {
                case 1:
                    // disMissDialog reads dialogView, which only getData creates, so every reply
                    // code here assumes getData has run at least once.
                    disMissDialog();
                    mPrefresh.onHeaderRefreshComplete();
                    break;
                case 10000:
                    disMissDialog();
                    mPrefresh.onHeaderRefreshComplete();
                    Object object = msg.obj;
                    // newHomeBean is replaced before dealHomeData runs because setValue,
                    // setNextMatch and setLastMatch read the field, not the argument.
                    newHomeBean = gson.fromJson(object.toString(), NewHomeBean.class);
                    dealHomeData(newHomeBean);
                    break;
                case 10003:
                    disMissDialog();
                    Object finanObj = msg.obj;
                    // Only DataHelper is updated here; the fnTeamId field used by the finance
                    // button is set by dealHomeData alone.
                    response = new Gson().fromJson(finanObj.toString(), OpenFinance.OpenFinanceResponseBean.Body.class);
                    DataHelper.setFnTeamId(getActivity(), response.getFnTeamid());
                    break;
                case 10004:
                    Object obj = msg.obj;
                    SignResponseBean.Body dataBean = gson.fromJson(obj.toString(), SignResponseBean.Body.class);
                    ReturnInfo info = dataBean.getReturnInfo();

                    // The points dialog is tried before the validity check, so it can appear
                    // whatever isValid holds; showToastDialog itself skips a null info.
                    showToastDialog(info);

                    // Compared exactly with "1", without the ".0" trimming that the sign-in reply
                    // gets.
                    if (dataBean.getIsValid().equals("1")) {
                        if (isSignUp.equals("1")) {
                            ToastUtils.showShort(getActivity(), "报名成功");
                        } else if (isSignUp.equals("2")) {
                            ToastUtils.showShort(getActivity(), "请假成功");
                        }
                    }
                    break;
                case 10005:
                    Object qiandao = msg.obj;
                    SignResponseBean.Body signBean = gson.fromJson(qiandao.toString(), SignResponseBean.Body.class);
                    // Trimming ".0" lets both "1.0" and "1" count as valid. The day count in the
                    // toast is trimmed the same way, so "3.0" is shown as 3.
                    if (signBean.getIsValid().replace(".0", "").equals("1")) {
                        ReturnInfo signInfo = signBean.getReturnInfo();

                        showToastDialog(signInfo);

                        ToastUtils.showShort(getActivity(), "签到成功,签到了" + signBean.getDay().replace(".0", "") + "天");
                        // Hides the prompt at once instead of waiting for the next home reply,
                        // whose hasSign would hide it as well.
                        signInLayout.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and wires the views. Later calls reuse homeView, so
        // listeners are registered once and the injected fields keep pointing at the same views.
        if (homeView == null) {
            homeView = inflater.inflate(R.layout.new_home_page_fragment, container, false);
            ButterKnife.inject(this, homeView);
            // Applies the current scroll alpha to the title straight away, before any scroll event
            // arrives.
            judgeVersion();
            // Only the exact tag "trial" shows the trial layout; any other value hides it.
            if (LoginActivity.tag.equals("trial")) {
                trialLayout.setVisibility(View.VISIBLE);
            } else {
                trialLayout.setVisibility(View.GONE);
            }
            // Must run before onResume, which posts mRunnable on the mHandler created here.
            setViewPagerAutoScrollow();
            init();
            initList();
            mPrefresh.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
                @Override
                public void onHeaderRefresh(PullToRefreshView view) {
                    // Resets the offset to 0 so the refresh leaves the title fully transparent, as
                    // at the top of the page.
                    mScrollY = 0;
                    judgeVersion();
                    getData(true);
                }
            });
            // Pull-up loading is off; the footer listener only closes the footer so it never stays
            // in its loading state.
            mPrefresh.setPullLoadEnable(false);
            mPrefresh.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
                @Override
                public void onFooterRefresh(PullToRefreshView view) {
                    mPrefresh.onFooterRefreshComplete();
                }
            });
        }
        // A View can have only one parent. When the cached homeView is still attached to an
        // earlier container, it is detached here so the caller can add it again without an
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) homeView.getParent();
        if (parent != null) {
            parent.removeView(homeView);
        }
        return homeView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first banner tick comes 3000 ms after resume, and the runnable then keeps reposting
        // itself. getData(true) reloads the page, with the loading dialog, every time the fragment
        // resumes.
        mHandler.postDelayed(mRunnable, 3000);
        getData(true);
    }

    private void init() {
        mRlInvite.setOnClickListener(this);
        mLlAddMatch.setOnClickListener(this);
        mLlPlayerManage.setOnClickListener(this);
        mLlFinanceManage.setOnClickListener(this);
        mRlInvite.setOnClickListener(this);
        mIvShowDetail.setOnClickListener(this);
        signView.setOnClickListener(this);
        endTrialLayout.setOnClickListener(this);
        mLlEvaluate.setOnClickListener(this);
        mIvApplyLive.setOnClickListener(this);
        mTvCreatTeam.setOnClickListener(this);
        mLlLastMatch.setOnClickListener(this);
        mTvCreateMatch.setOnClickListener(this);
        // Keeps mScrollY current and reapplies the title alpha on every scroll change.
        mScrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y,
                                        int oldx, int oldy) {
                mScrollY = y;
                judgeVersion();
            }
        });
    }

    private void judgeVersion() {
        // API 21 and above use mLlTitle, and older versions use mLlTitle19. dealHomeData makes the
        // same split when choosing which title to show, so the two must stay in step.
        if (Build.VERSION.SDK_INT >= 21) {
            setScrollY(mScrollY, NewHomeFragment.mLlTitle);
        } else {
            setScrollY(mScrollY, NewHomeFragment.mLlTitle19);
        }

    }

    private void setScrollY(int scrollY, LinearLayout mLayout) {
        // Scroll pixels map straight to alpha, clamped to 0..255. For example, y=120 gives alpha
        // 120, y=400 gives 255, and y=0 or below gives 0, which is fully transparent. The title
        // layout must have a background.
        if (scrollY <= 255 && scrollY > 0) {
            mLayout.getBackground().setAlpha(scrollY);
        } else if (scrollY > 255) {
            mLayout.getBackground().setAlpha(255);
        } else {
            mLayout.getBackground().setAlpha(0);
        }
    }

    private void initList() {
        slideList = new ArrayList<SlideList>();
        arrayList = new ArrayList<SlideList>();
        mNextList = new ArrayList<NextMatch>();
    }

    public void getData(boolean isShow) {
        memberId = DataHelper.getMemberId(getActivity());
        teamId = DataHelper.getTeamId(getActivity());
        // A missing stored team id becomes "", so the request body always carries a string.
        if (teamId == null) {
            teamId = "";
        }
        // A new dialog is created on every call, even when isShow is false, because the reply
        // handler's disMissDialog needs a non-null dialogView; a dialog that was never shown is
        // simply left alone.
        dialogView = new DialogView(getActivity());
        if (isShow) {
            dialogView.show();
            dialogView.setMessage("数据加载中...");
        }
        // Service "homeindex231" with code 10000, which routes the reply to the 10000 case of
        // handler.
        loadData("homeindex231", teamId, memberId, 10000);
    }

    /**
     * Shared by the home load and the daily sign-in. It builds a header with the service name and
     * a body with the team and member ids, then sends them with handler. handle is the request
     * code that decides which handler case parses the reply.
     */
    private void loadData(String serverName, String teamID, String memberID, int handle) {
        HomeIndexRequestBean requestBean = new HomeIndexRequestBean();
        HomeIndexRequestBean.Header header = new HomeIndexRequestBean.Header();
        HomeIndexRequestBean.Body body = new HomeIndexRequestBean.Body();
        header.setServicename(serverName);
        body.setTeamId(teamID);
        body.setMemberId(memberID);

        requestBean.setHeader(header);
        requestBean.setBody(body);

        new LoadDataUtils(getActivity(), handler, handle, false).requestData(requestBean);
    }

    private void disMissDialog() {
        // Dismisses only when showing, so a dialog from a silent reload or one already closed is
        // left as it is.
        if (dialogView.isShowing()) {
            dialogView.dismiss();
        }
    }

    private void dealHomeData(NewHomeBean body) {
        // A non-empty teamId in the reply means the member belongs to a team; null or "" falls to
        // the empty state that offers creating a team.
        if (body.getTeamId() != null && !body.getTeamId().equals("")) {
            mLlNoData.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 21) {
                NewHomeFragment.mLlTitle.setVisibility(View.VISIBLE);
                NewHomeFragment.mLlTitle19.setVisibility(View.GONE);
            } else {
                NewHomeFragment.mLlTitle19.setVisibility(View.VISIBLE);
                NewHomeFragment.mLlTitle.setVisibility(View.GONE);
            }

            // The role is stored with ".0" removed, so the later checks through
            // DataHelper.getUserRole see "1" rather than "1.0".
            DataHelper.setUserRole(getActivity(), body.getUserRole().replace(".0", ""));
            DataHelper.setFnTeamId(getActivity(), body.getFnTeamId());
            fnTeamId = body.getFnTeamId();
            DataHelper.setUserName(getActivity(), body.getYearlyData().getPlayerName());
            DataHelper.setTeamName(getActivity(), body.getTeamName());
            userName = body.getYearlyData().getPlayerName();
            teamName = body.getTeamName();

            // Team management is shown only for role "1", with ".0" trimmed.
            if (body.getUserRole().replace(".0", "").equals("1")) {
                mLlTeamManger.setVisibility(View.VISIBLE);
            } else {
                mLlTeamManger.setVisibility(View.GONE);
            }
            newMsgNum = body.getNeedReadCount();
            // Badge rules: counts from 1 to 99 show the number, counts above 99 show "99+", and 0
            // or below hides the badge. For example, 150 is shown as "99+".
            if (body.getNeedReadCount() > 0 && body.getNeedReadCount() <= 99) {
                mTvInviteNum.setVisibility(View.VISIBLE);
                mTvInviteNum.setText(String.valueOf(body.getNeedReadCount()));
            } else if (body.getNeedReadCount() > 99) {
                mTvInviteNum.setVisibility(View.VISIBLE);
                mTvInviteNum.setText(String.valueOf("99+"));
            } else {
                mTvInviteNum.setVisibility(View.GONE);
            }

            // hasSign 1 means today's sign-in is done and hides the prompt; any other value shows
            // it with the current day count.
            if (body.getSignInfo().getHasSign() == 1) {
                signInLayout.setVisibility(View.GONE);
            } else {
                signInLayout.setVisibility(View.VISIBLE);
                signDaysView.setText("" + body.getSignInfo().getDay());
            }

            // The new-message flag updates one of two icons on the outer NewHomeFragment. When the
            // reply's team equals the stored team, the message icon changes; otherwise the
            // change-team icon does.
            if (body.getHasNewMsgCount() == 1) {
                if (body.getTeamId().equals(teamId)) {
                    com.ixrevik.update.main.fragment.NewHomeFragment.ivMessage.setImageResource(R.mipmap.have_message);

                } else {
                    com.ixrevik.update.main.fragment.NewHomeFragment.ivChangTeam.setImageResource(R.mipmap.home_change_team_have_message);
                }
            } else {
                if (body.getTeamId().equals(teamId)) {
                    com.ixrevik.update.main.fragment.NewHomeFragment.ivMessage.setImageResource(R.mipmap.home_message);
                } else {
                    com.ixrevik.update.main.fragment.NewHomeFragment.ivChangTeam.setImageResource(R.mipmap.home_change_team);
                }
            }

            canVideo = body.getCanVideo();
            if (canVideo == 1) {
                mIvApplyLive.setVisibility(View.VISIBLE);
            } else {
                mIvApplyLive.setVisibility(View.GONE);
            }
            // Trimmed before setValue so that the adapter's click callback and onClick pass "1",
            // not "1.0".
            userRole = body.getUserRole().replace(".0", "");
            setValue();
        } else {
            // With no team, the content and both title bars are hidden and the no-data layout with
            // its create-team button is shown.
            mLlNoData.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
            NewHomeFragment.mLlTitle.setVisibility(View.GONE);
            NewHomeFragment.mLlTitle19.setVisibility(View.GONE);
            dialogView.dismiss();
        }
    }


    private void setValue() {
        // Reads newHomeBean rather than taking an argument, so it must run after handler has
        // stored the reply.
        YearlyData yearlyData = newHomeBean.getYearlyData();
        mTvPlayerName.setText(yearlyData.getPlayerName());
        ImageUtils.displayUserImage(yearlyData.getPlayerLogo(), mIvPlayerIcon);
        userNumber.setText(yearlyData.getPlayerNumber());
        mTvFirstYear.setText(yearlyData.getYear() + "年数据");
        mTvFirstScore.setText(yearlyData.getScoreCount() + "");
        mTvFirstAssist.setText(yearlyData.getAssistCount() + "");
        mTvAttend.setText("出勤率:" + yearlyData.getAttendanceRate() + " 出勤" + yearlyData.getAttendanceCount() + "次");

        // The rate must be an integer with an optional "%", e.g. "85%" gives 85. Any other form,
        // such as one with a decimal point, makes parseInt throw NumberFormatException on the main
        // thread.
        mProgress.setProgress(Integer.parseInt(yearlyData.getAttendanceRate().toString().replace("%", "")));
        slideList.clear();
        slideList.addAll(newHomeBean.getSlideList());

        if (isRefresh == false) {
            setViewPager();
        }

        // The empty state appears only when there are no next matches and hasLastMatch is "0"
        // after trimming. If either kind of match exists, both cards are shown and filled, and
        // each setter hides its own card when it has nothing to show.
        if (newHomeBean.getNextMatchInfo().getNextMatch().size() == 0 && newHomeBean.getLastMatchInfo().getHasLastMatch().replace(".0", "").equals("0")) {
            mLlLastMatch.setVisibility(View.GONE);
            mFlNextMatch.setVisibility(View.GONE);
            mLlNoMatch.setVisibility(View.VISIBLE);
            // The create-match shortcut is offered only to role "1", read back from DataHelper
            // where dealHomeData has just stored it.
            if (DataHelper.getUserRole(getActivity()).equals("1")) {
                mTvCreateMatch.setVisibility(View.VISIBLE);
            } else {
                mTvCreateMatch.setVisibility(View.GONE);
            }
        } else {
            mLlNoMatch.setVisibility(View.GONE);
            mLlLastMatch.setVisibility(View.VISIBLE);
            mFlNextMatch.setVisibility(View.VISIBLE);
            setNextMatch();
            setLastMatch();
        }
    }

    private void setViewPager() {
        arrayList.clear();
        // arrayList is cleared and refilled rather than replaced, so the list object passed when
        // the adapter was built stays the one notifyDataSetChanged reports on.
        arrayList.addAll(slideList);
        if (arrayList.size() > 0) {
            bannerTips = new ImageView[arrayList.size()];
            ViewGroup groupBanner = (ViewGroup) homeView.findViewById(R.id.banner_group);
            // Old dots are removed first so repeated replies don't pile them up; there is one dot
            // per slide, with the first marked selected.
            groupBanner.removeAllViews();

            for (int j = 0; j < arrayList.size(); j++) {
                bannerImageView = new ImageView(getActivity());
                bannerImageView.setLayoutParams(new ViewGroup.LayoutParams(12, 12));
                bannerTips[j] = bannerImageView;

                if (j == 0) {
                    bannerTips[j].setBackgroundResource(R.mipmap.icon_banner_selected);
                } else {
                    bannerTips[j].setBackgroundResource(R.mipmap.icon_banner_normal);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutParams.leftMargin = 5;
                layoutParams.rightMargin = 5;

                // Passing layoutParams here replaces the 12x12 params set above. Dots are
                // wrap_content with 5-pixel margins on each side.
                groupBanner.addView(bannerImageView, layoutParams);
            }
            if (arrayList.size() > 0) {
                if (viewPagerAdapter == null) {
                    viewPagerAdapter = new ViewPagerAdapter(getActivity(), arrayList);
                    mVpBanner.setAdapter(viewPagerAdapter);
                } else {
                    viewPagerAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.showShort(getActivity(), "刷新失败，请重新刷新");
            }

            // setOnPageChangeListener replaces any earlier listener, so rebuilding the banner does
            // not stack listeners.
            mVpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The page position is mapped to a dot index by modulo; with 3 slides,
                    // position 4 selects dot 1.
                    setBannerImageBackground(position % (arrayList.size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Returns to the first slide so the page matches the dot selected above.
            mVpBanner.setCurrentItem(0);

        }
    }

    private void setBannerImageBackground(int selectItems) {
        // Exactly one dot is drawn as selected; an index outside the array leaves every dot
        // normal.
        for (int i = 0; i < bannerTips.length; i++) {
            if (i == selectItems) {
                bannerTips[i].setBackgroundResource(R.mipmap.icon_banner_selected);
            } else {
                bannerTips[i].setBackgroundResource(R.mipmap.icon_banner_normal);
            }
        }
    }

    private void setViewPagerAutoScrollow() {
        // Acts only on what == 0 and only while arrayList has slides. It steps to the next page
        // and wraps from the last page to 0: with 4 pages, page 3 goes to 0. viewPagerAdapter
        // exists once setViewPager has run with slides, which the size check stands in for.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(android.os.Message msg) {
                if (msg.what == 0 && arrayList.size() > 0) {
                    mVpBanner.setCurrentItem((mVpBanner.getCurrentItem() == viewPagerAdapter.getCount() - 1) ? 0 : mVpBanner.getCurrentItem() + 1);
                }
                return false;
            }
        });
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Reposting before sending keeps a steady 3000 ms rhythm. The loop runs until
                // onPause removes it.
                mHandler.postDelayed(this, 3000);
                mHandler.sendEmptyMessage(0);
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing both the pending runnable and any queued tick stops the page from moving while
        // paused, and keeps the next onResume from starting a second loop.
        mHandler.removeCallbacks(mRunnable);
        mHandler.removeMessages(0);
    }

    private void setNextMatch() {
        mNextList.clear();
        mNextList.addAll(newHomeBean.getNextMatchInfo().getNextMatch());
        // An empty list hides the card and skips the dots and the adapter.
        if (mNextList.size() > 0) {
            mFlNextMatch.setVisibility(View.VISIBLE);
            tips = new ImageView[mNextList.size()];
            // Dots for this pager go into viewGroup and are rebuilt the same way as the banner's;
            // the 10x10 params are again replaced by the ones passed to addView.
            ViewGroup tip = (ViewGroup) homeView.findViewById(R.id.viewGroup);
            tip.removeAllViews();
            for (int i = 0; i < mNextList.size(); i++) {
                nextMatchImageView = new ImageView(getActivity());
                nextMatchImageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                tips[i] = nextMatchImageView;
                if (i == 0) {
                    tips[i].setBackgroundResource(R.mipmap.page_indicator_focused);
                } else {
                    tips[i].setBackgroundResource(R.mipmap.page_indicator_unfocused);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutParams.leftMargin = 5;
                layoutParams.rightMargin = 5;

                tip.addView(nextMatchImageView, layoutParams);
            }

            // The adapter and its click callback are created once; later replies only notify it.
            if (adapter == null) {
                adapter = new NextMatchAdapter(getActivity(), mNextList, new NextMatchAdapter.OnClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        // The clicked match's count and id are read before the switch, so
                        // applyOrVacateMethod sends the match that was tapped.
                        signUpCount = mNextList.get(position).getSignupCount();
                        match_id = mNextList.get(position).getMatchId();

                        switch (v.getId()) {
                            case R.id.ll_next_match_layout:
                                Intent signUpIntent = new Intent(getActivity(), NewMatchSignUpActivity.class);
                                signUpIntent.putExtra("userRole", userRole);
                                signUpIntent.putExtra("matchID", match_id);
                                startActivity(signUpIntent);
                                break;
                            case R.id.tv_vacate:
                                // Leave updates the card before the server answers: a count of 5
                                // becomes 4 and hasSignUp becomes 2. At 0 the card is left
                                // unchanged, but the request is still sent.
                                if (signUpCount > 0) {
                                    mNextList.get(position).setSignupCount(signUpCount - 1);
                                    mNextList.get(position).setHasSignUp(2);
                                }
                                isSignUp = "2";
                                applyOrVacateMethod(isSignUp);
                                adapter.notifyDataSetChanged();
                                break;
                            case R.id.tv_sign_up:
                                isSignUp = "1";
                                // Sign-up raises the count locally before the reply, e.g. 5
                                // becomes 6, and marks hasSignUp 1.
                                mNextList.get(position).setSignupCount(signUpCount + 1);
                                mNextList.get(position).setHasSignUp(1);
                                applyOrVacateMethod(isSignUp);
                                adapter.notifyDataSetChanged();
                                break;
                        }
                    }
                });
                mVpNextMatch.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            mVpNextMatch.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The position is mapped to a dot by modulo over the number of matches, as for
                    // the banner; this listener also replaces the previous one.
                    setImageBackground(position % mNextList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            mVpNextMatch.setCurrentItem(0);

        } else {
            mFlNextMatch.setVisibility(View.GONE);
        }
    }

    private void applyOrVacateMethod(String status) {
        ApplyAndVacateRequsetBean requsetBean = new ApplyAndVacateRequsetBean();
        ApplyAndVacateRequsetBean.Header header = new ApplyAndVacateRequsetBean.Header();
        ApplyAndVacateRequsetBean.Body body = new ApplyAndVacateRequsetBean.Body();

        // Sends service "confirmmatchsignup160" with memberId as both member and user id. match_id
        // must already hold the clicked match, and the reply arrives as code 10004.
        header.setServicename("confirmmatchsignup160");
        body.setMemberId(memberId);
        body.setUserId(memberId);
        body.setMatchId(match_id);
        body.setIsSignup(status);

        requsetBean.setHeader(header);
        requsetBean.setBody(body);

        new LoadDataUtils(getActivity(), handler, 10004, false).requestData(requsetBean);
    }

    private void setLastMatch() {
        // Only hasLastMatch "1", after trimming, fills the card; any other value hides it.
        if (newHomeBean.getLastMatchInfo().getHasLastMatch().replace(".0", "").equals("1")) {
            mLlLastMatch.setVisibility(View.VISIBLE);
            lastMatchBean = newHomeBean.getLastMatchInfo().getLastMatch();
            // The visiting-team row is shown only when the visiting team's name is non-empty.
            if (lastMatchBean.getVisitTeamName() != null && !lastMatchBean.getVisitTeamName().equals("")) {
                lastMatchOwnLayout.setVisibility(View.VISIBLE);
            } else {
                lastMatchOwnLayout.setVisibility(View.GONE);
            }
            lastMatchTeamNameView.setText(lastMatchBean.getVisitTeamName());
            mTvLastMatchType.setText(lastMatchBean.getMatchType());
            // The "T" between date and time is replaced by a space before CalculationTime formats
            // the text.
            String time = lastMatchBean.getMatchTime().replace("T", " ");
            mTvLastMatchTime.setText(new CalculationTime().delSecondTime(time));
            mTvLastMatchAddress.setText(lastMatchBean.getAddress());
            lastMatchID = lastMatchBean.getMatchId();
            lastOrNextMatchIsConfirm = lastMatchBean.getIsConfirm();
            // isConfirm 1 shows the final score, or "—:—" for the one match type compared below.
            // Any other value hides the score and shows the match state in the unconfirmed view.
            if (lastOrNextMatchIsConfirm == 1) {
                if (lastMatchBean.getMatchType().replace(".0", "").equals("队内训练")) {
                    mTvLastMatchScore.setText("—:—");
                } else {
                    mTvLastMatchScore.setText(lastMatchBean.getMatchResult());
                }
                mTvLastMatchScore.setVisibility(View.VISIBLE);
                mTvLastMatchUnConfirmScore.setVisibility(View.GONE);
                mTvLastMatchScore.setTextColor(getResources().getColor(R.color.text_color));

            } else {
                mTvLastMatchScore.setVisibility(View.GONE);
                mTvLastMatchUnConfirmScore.setVisibility(View.VISIBLE);
                mTvLastMatchUnConfirmScore.setText(lastMatchBean.getMatchState());
                mTvLastMatchScore.setTextColor(getResources().getColor(R.color.green));
            }
            if (lastMatchBean.getAttendanceList().size() > 0) {
                // Uses the first attendee with isMvp 1, fills the MVP row and stops. Each non-MVP
                // entry before it sets the row GONE, so the row stays hidden when nobody is MVP.
                for (int i = 0; i < lastMatchBean.getAttendanceList().size(); i++) {
                    if (lastMatchBean.getAttendanceList().get(i).getIsMvp() == 1) {
                        mRlMVP.setVisibility(View.VISIBLE);
                        mTvMVPName.setText(lastMatchBean.getAttendanceList().get(i).getPlayerName());
                        // isWaiYuan 1 replaces the number badge with the foreign-aid icon and its
                        // fixed text.
                        if (lastMatchBean.getAttendanceList().get(i).getIsWaiYuan() == 1) {
                            mTvMVPNumber.setBackgroundResource(R.mipmap.icon_foreign_aid);
                            mTvMVPNumber.setText("外");
                        } else {
                            mTvMVPNumber.setBackgroundResource(R.mipmap.dialog_player_number);
                            mTvMVPNumber.setText(lastMatchBean.getAttendanceList().get(i).getPlayerNumber());
                        }
                        ImageUtils.displayUserImage(lastMatchBean.getAttendanceList().get(i).getUserPic() + "!wh200", mIvMVPIcon);
                        break;
                    } else {
                        mRlMVP.setVisibility(View.GONE);
                    }
                }
            } else {
                mRlMVP.setVisibility(View.GONE);
            }

            // The evaluate entry is shown only when isNeedVote is 1; tapping it opens
            // EvaluateActivity with lastMatchID.
            if (lastMatchBean.getIsNeedVote() == 1) {
                mLlEvaluate.setVisibility(View.VISIBLE);
            } else {
                mLlEvaluate.setVisibility(View.GONE);
            }
        } else {
            mLlLastMatch.setVisibility(View.GONE);
        }
    }

    private void setImageBackground(int selectItems) {
        // Same one-selected-dot rule as the banner, applied to the next-match dots.
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.mipmap.page_indicator_focused);
            } else {
                tips[i].setBackgroundResource(R.mipmap.page_indicator_unfocused);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_evaluate:
                Intent evaluateIntent = new Intent(getActivity(), EvaluateActivity.class);
                // lastMatchID comes from setLastMatch, so it is null until a reply with a last
                // match has arrived.
                evaluateIntent.putExtra("matchId", lastMatchID);
                startActivity(evaluateIntent);

                break;
            case R.id.tv_create_team:
                final Intent creatIntent = new Intent(getActivity(), AddTeamActivity.class);
                startActivity(creatIntent);

                break;
            case R.id.endLayout:
                // Clears the stored member, team and finance-team ids before opening login and
                // finishing the host activity.
                Intent userLoginIntent = new Intent(getActivity(), UserLoginActivity.class);
                DataHelper.setMemberId(getActivity(), "");
                DataHelper.setTeamId(getActivity(), "");
                DataHelper.setFnTeamId(getActivity(), "");
                startActivity(userLoginIntent);
                getActivity().finish();
                break;
            case R.id.layoutAddMatch:
                Intent createMatchIntent = new Intent();
                createMatchIntent.setClass(getActivity(), NewCreateMatchActivity.class);
                createMatchIntent.putExtra("tag", "creatMatch");
                // Reads newHomeBean, which is null until the first home reply has been parsed.
                createMatchIntent.putExtra("teamLogo", newHomeBean.getTeamLogo());
                createMatchIntent.putExtra("teamName", newHomeBean.getTeamName());
                startActivity(createMatchIntent);
                break;
            case R.id.ll_invite_match_layout:
                Intent inviteIntent = new Intent();
                inviteIntent.putExtra("newMsgNum", newMsgNum);
                inviteIntent.setClass(getActivity(), NewSameCityActivity.class);
                startActivity(inviteIntent);
                break;
            case R.id.layoutPlayerManage:
                // The role check reads DataHelper rather than the userRole field; other roles get
                // a toast instead.
                if (DataHelper.getUserRole(getActivity()).equals("1")) {
                    Intent playerIntent = new Intent(getActivity(), PlayerListActivity.class);
                    playerIntent.putExtra("mainTeamName", newHomeBean.getTeamName());
                    getActivity().startActivity(playerIntent);
                } else {
                    ToastUtils.showShort(getActivity(), "您不是管理员");
                }

                break;
            case R.id.layoutFinanceManage:
                Intent financeIntent = new Intent(getActivity(), TeamAccountManagerActivity.class);
                // fnTeamId is passed as it stands in this field, set from the last home data
                // reply.
                financeIntent.putExtra("fnTeamId", fnTeamId);
                getActivity().startActivity(financeIntent);
                break;
            case R.id.tv_sign_view:
                // Sign-in reuses loadData with service "addsigninfo", a null team id and code
                // 10005, so the reply lands in the 10005 case.
                loadData("addsigninfo", null, memberId, 10005);
                break;
            case R.id.iv_live_permission:
                startActivity(new Intent(getActivity(), ApplyLiveNoticeActivity.class));
                break;
            case R.id.ll_last_match_layout:
                // Unconfirmed last matches send role "1" to MatchUnConfirmActivity with the team
                // id and other roles to the sign-up page; any other confirm value opens match
                // detail. userRole is set only by a home reply that has a team.
                if (lastOrNextMatchIsConfirm == 0) {
                    if (userRole.equals("1")) {
                        Intent lastIntent = new Intent(getActivity(), MatchUnConfirmActivity.class);
                        lastIntent.putExtra("matchID", lastMatchID);
                        lastIntent.putExtra("teamId", teamId);
                        startActivity(lastIntent);
                    } else {
                        Intent unconfirmIntent = new Intent(getActivity(), NewMatchSignUpActivity.class);
                        unconfirmIntent.putExtra("userRole", userRole);
                        unconfirmIntent.putExtra("matchID", lastMatchID);
                        startActivity(unconfirmIntent);
                    }
                } else {
                    Intent signUpIntent = new Intent(getActivity(), NewMatchDetailActivity.class);
                    signUpIntent.putExtra("userRole", userRole);
                    signUpIntent.putExtra("matchID", lastMatchID);
                    startActivity(signUpIntent);
                }
                break;
            case R.id.iv_show_detail:
                Intent playerInforInent = new Intent(getActivity(), PlayerDataActivity.class);
                startActivity(playerInforInent);
                break;
            case R.id.tv_new_create_match:
                // Carries the same extras as the layoutAddMatch branch, so both entry points open
                // the create screen alike.
                Intent newMatchIntent = new Intent();
                newMatchIntent.setClass(getActivity(), NewCreateMatchActivity.class);
                newMatchIntent.putExtra("tag", "creatMatch");
                newMatchIntent.putExtra("teamLogo", newHomeBean.getTeamLogo());
                newMatchIntent.putExtra("teamName", newHomeBean.getTeamName());
                startActivity(newMatchIntent);
                break;

        }

    }

    private void showToastDialog(ReturnInfo info) {
        // A null info shows nothing.
        if (info != null) {
            String title = info.getInfoMsg().getTitle();
            int groupBei = info.getInfoMsg().getTeamPoint();
            int playerBei = info.getInfoMsg().getAccountPoint();
            String content = info.getInfoMsg().getMsg();

            // The dialog appears only when at least one point value is non-zero. For example, team
            // 0 and account 5 shows it, while 0 and 0 shows nothing.
            if (groupBei != 0 || playerBei != 0) {
                toastDialog = new ToastDialog(getActivity(), R.style.MyDialogStyle, title, groupBei, playerBei, content);
                displayDialog(toastDialog);
                // TimeCount is given 2000, 1000 and the dialog, and is started right after the
                // dialog is displayed.
                time = new TimeCount(2000, 1000, toastDialog);
                time.start();
            }
        }
    }

}
