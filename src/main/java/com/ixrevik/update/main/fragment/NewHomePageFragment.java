/*
 * Shows a team home page: the player's yearly stats, daily sign-in, an advert banner, next-match
 * cards and the last match result, with entries to other team screens. onCreateView inflates the
 * layout once, injects the views and wires the listeners. Every onResume and every pull-down
 * refresh calls getData, which sends a home-index request answered with code 10000 and a banner
 * request answered with code 10001. The handler field receives the replies, parses them and drives
 * dealHomeData, then setValue, setNextMatch and setLastMatch, or setViewPager for the banner.
 * Sign-up, leave and sign-in clicks send more requests, answered with codes 10004 and 10005, while
 * mHandler steps the banner every 3 seconds between onResume and onPause.
 */
package com.ixrevik.update.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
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
import com.ixrevik.activity.fragment.BaseFragment;
import com.ixrevik.activity.live.ApplyLiveNoticeActivity;
import com.ixrevik.activity.match.EvaluateActivity;
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.activity.team.AddTeamActivity;
import com.ixrevik.activity.team.PlayerDataActivity;
import com.ixrevik.bean.ApplyAndVacateRequestBean;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.OpenFinance;
import com.ixrevik.bean.ReturnInfo;
import com.ixrevik.bean.SignResponseBean;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.dialog.ToastDialog;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.newmatch.NewMatchSignUpActivity;
import com.ixrevik.newmatch.adapter.NextMatchAdapter;
import com.ixrevik.newmatch.bean.AttendanceList;
import com.ixrevik.newmatch.bean.LastMatch;
import com.ixrevik.newmatch.bean.NewHomeBean;
import com.ixrevik.newmatch.bean.NextMatch;
import com.ixrevik.newmatch.bean.YearlyData;
import com.ixrevik.update.bean.GetAdvertImageRequestBean;
import com.ixrevik.update.bean.GetAdvertImageResponseBean;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.bean.StartImageInfo;
import com.ixrevik.update.home.CreateMatchActivity;
import com.ixrevik.update.home.FinanceManageActivity;
import com.ixrevik.update.home.SameCityActivity;
import com.ixrevik.update.home.TeamPlayerManagerActivity;
import com.ixrevik.update.home.adapter.BannerAdapter;
import com.ixrevik.update.main.LoginActivity;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.utils.CalculationTime;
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
 * 首页模块
 */
public class NewHomePageFragment extends BaseFragment implements View.OnClickListener {


	@InjectView(R.id.scrollView)
	MyScrollView mScrollView;//滚动View

	@InjectView(R.id.viewpager)
	ViewPager mVpBanner;    // 广告轮播图

	@InjectView(R.id.fl_banner)
	RelativeLayout flBanner;

	@InjectView(R.id.ll_trial)
	LinearLayout llTrial;       //试用用户显示

	@InjectView(R.id.tv_finish_trial)
	TextView tvFinishTrial;       // 完成试用

	@InjectView(R.id.ll_team_manage)
	LinearLayout mLlTeamManger;//球队管理

	@InjectView(R.id.layoutAddMatch)
	LinearLayout mLlAddMatch;//约战

	@InjectView(R.id.ll_invite_match_layout)
	RelativeLayout mRlInvite;//邀请

	@InjectView(R.id.layoutPlayerManage)
	LinearLayout mLlPlayerManage;//球员管理

	@InjectView(R.id.layoutFinanceManage)
	LinearLayout mLlFinanceManage;//财务管理

	@InjectView(R.id.tv_invite_number)
	TextView mTvInviteNum;//邀请数量

	@InjectView(R.id.iv_show_detail)
	ImageView mIvShowDetail;//详情

	@InjectView(R.id.tv_first_year)
	TextView mTvFirstYear;//首页年份显示

	@InjectView(R.id.tv_first_score)
	TextView mTvFirstScore;//首页球员进球

	@InjectView(R.id.tv_first_assist)
	TextView mTvFirstAssist;//首页助攻次数

	@InjectView(R.id.imgYearlyDataPlayerIcon)
	CircularImage mIvPlayerIcon; //年度数据球员头像

	@InjectView(R.id.txtYearDataPlayerName)
	TextView mTvPlayerName; //玩家名称

	@InjectView(R.id.tv_player_number)
	TextView userNumber;  //球员号码

	@InjectView(R.id.pb_change)
	RoundCornerProgressBar mProgress;//出勤率进度条

	@InjectView(R.id.tv_attendance)
	TextView mTvAttend;//出勤率

	@InjectView(R.id.rl_qiandao_layout)
	RelativeLayout signInLayout;// 签到的layout

	@InjectView(R.id.tv_sign_days_view)
	TextView signDaysView;//显示天数

	@InjectView(R.id.tv_sign_view)
	TextView signView;//签到

	@InjectView(R.id.iv_live_permission)
	ImageView mIvApplyLive;//申请直播权限

	@InjectView(R.id.fl_next_match)
	RelativeLayout mFlNextMatch;//下场比赛

	@InjectView(R.id.vp_next_match)
	WrapContentHeightViewPager mVpNextMatch;//界面滚动比赛

	@InjectView(R.id.ll_last_match_layout)
	LinearLayout mLlLastMatch;//上一场比赛

	@InjectView(R.id.ll_last_match_own_layout)
	LinearLayout lastMatchOwnLayout;//上一场比赛球队名称

	@InjectView(R.id.tv_last_match_teamName)
	TextView lastMatchTeamNameView;  //上一场比赛队名

	@InjectView(R.id.tv_last_match_type)
	TextView mTvLastMatchType;//类型

	@InjectView(R.id.tv_last_match_time)
	TextView mTvLastMatchTime;//时间

	@InjectView(R.id.tv_last_match_address)
	TextView mTvLastMatchAddress;//地址

	@InjectView(R.id.tv_last_match_score)
	TextView mTvLastMatchScore;//比分

	@InjectView(R.id.tv_last_match_score_unconfirm)
	TextView mTvLastMatchUnConfirmScore;//未确认时显示比赛状态

	@InjectView(R.id.rl_mvp_layout)
	RelativeLayout mRlMVP;//明星

	@InjectView(R.id.iv_mvp_player_icon)
	CircularImage mIvMVPIcon;//明星球员图标

	@InjectView(R.id.tv_mvp_player_name)
	TextView mTvMVPName;//球员名字

	@InjectView(R.id.tv_mvp_player_number)
	TextView mTvMVPNumber; //球员号码

	@InjectView(R.id.ll_evaluate)
	LinearLayout mLlEvaluate; //评价

	@InjectView(R.id.ll_no_data_layout)
	LinearLayout mLlNoData;//没有数据的时候显示

	@InjectView(R.id.tv_create_team)
	TextView mTvCreatTeam;//创建球队

	@InjectView(R.id.home_refresh_page)
	PullToRefreshView mRefresh;

	@InjectView(R.id.ll_no_match)
	LinearLayout mLlNoMatch;//没有比赛

	@InjectView(R.id.tv_new_create_match)
	TextView mTvCreateMatch;//没有比赛的时候创建比赛

	/**
	 * getData re-reads memberId and teamId from DataHelper on every call and turns a missing team
	 * id into "". dealHomeData compares the reply's team id against this stored value.
	 */
	private String memberId;
	private OpenFinance.OpenFinanceResponseBean.Body response;
	private String teamId;
	private TimeCount time;
	private ToastDialog toastDialog;
	private View homeView;
	/**
	 * Last vertical scroll offset, used to fade the title bar; a pull-down refresh resets it to 0.
	 */
	private int mScrollY = 0;
	/**
	 * mNextList and arrayList are the same list objects handed to NextMatchAdapter and
	 * BannerAdapter. They are cleared and refilled in place, never replaced, so
	 * notifyDataSetChanged shows the new data. slideList holds the raw banner reply until it is
	 * copied into arrayList.
	 */
	private List<NextMatch> mNextList = new ArrayList<>();
	private List<StartImageInfo> slideList = new ArrayList<>();
	private List<StartImageInfo> arrayList = new ArrayList<>();
	private BannerAdapter bannerAdapter;
	/**
	 * setViewPagerAutoScrollow creates mHandler and mRunnable inside onCreateView. onResume and
	 * onPause use them, so they must exist before the first onResume.
	 */
	private Handler mHandler;
	private Runnable mRunnable;
	/**
	 * Set only when a 10000 reply is parsed. setValue, setNextMatch, setLastMatch and several
	 * click cases read it, so they depend on a home-index reply having arrived.
	 */
	private NewHomeBean newHomeBean;//首页返回的值
	private String nextMatchID;//下次比赛的ID
	/**
	 * Holds the role string with any trailing ".0" removed, so "1.0" becomes "1"; the code treats
	 * "1" as administrator.
	 */
	private String userRole;//1 是管理员
	private String fnTeamId;
	private DialogView dialogView;
	/**
	 * These are static and public, so the values dealHomeData writes are shared by every instance
	 * and readable from other classes.
	 */
	public static String userName = "";
	public static String teamName = "";
	/**
	 * Holds "1" after the last sign-up click and "2" after the last leave click. The 10004 reply
	 * picks its toast text from this value.
	 */
	private String isSignUp;//是否报名
	private int canVideo;//是否可申请直播
	/**
	 * signUpCount holds the clicked card's count from before the click. newMsgNum holds the last
	 * unread count and is passed to SameCityActivity.
	 */
	private int signUpCount = 0;//报名人数
	private int newMsgNum = 0;// 新消息数
	private String lastMatchID;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is cached in homeView, so inflation, injection and listener setup happen
		// only on the first call. Later calls return the same view with its existing state.
		if (homeView == null) {
			homeView = inflater.inflate(R.layout.new_home_page_fragment, container, false);
			ButterKnife.inject(this, homeView);
			// Applies the current offset to NewHomeFragment's static mLlTitle, which must already
			// be set when this runs.
			setScrollY(mScrollY, NewHomeFragment.mLlTitle);

			// For trial users, the trial panel's height is set to 4/7 of the screen width using
			// integer arithmetic: a display 1080 pixels wide gives 1080 * 4 / 7 = 617 pixels. The
			// height is written into the panel's existing layout params object.
			if (DataHelper.getUserTag(getActivity()).equals("trial")) {
				DisplayMetrics dm = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
				int width = dm.widthPixels;
				ViewGroup.LayoutParams params = llTrial.getLayoutParams();
				params.height = width * 4 / 7;
				llTrial.setVisibility(View.VISIBLE);
			} else {
				llTrial.setVisibility(View.GONE);
			}
			// Creates mHandler and mRunnable, which onResume posts and onPause removes.
			setViewPagerAutoScrollow();

			init();

			mRefresh.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

				@Override
				public void onHeaderRefresh(PullToRefreshView view) {
					// A refresh makes the title bar fully transparent again and reloads with the
					// loading dialog shown.
					mScrollY = 0;
					setScrollY(mScrollY, NewHomeFragment.mLlTitle);
					getData(true);
				}
			});
			// Loading more is disabled, and the footer listener only ends the footer state
			// straight away.
			mRefresh.setPullLoadEnable(false);  // 不允许加载更多

			mRefresh.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
				@Override
				public void onFooterRefresh(PullToRefreshView view) {
					mRefresh.onFooterRefreshComplete();
				}
			});
		}
		// 缓存的rootView需要判断是否已经被加过parent，
		// 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
		ViewGroup parent = (ViewGroup) homeView.getParent();
		if (parent != null) {
			parent.removeView(homeView);
		}
		return homeView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the banner's automatic stepping after a 3-second delay and reloads the page each
		// time the fragment returns to the foreground, so coming back from a sub-screen shows
		// fresh data.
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
		tvFinishTrial.setOnClickListener(this);
		mLlEvaluate.setOnClickListener(this);
		mIvApplyLive.setOnClickListener(this);
		mTvCreatTeam.setOnClickListener(this);
		mLlLastMatch.setOnClickListener(this);
		mTvCreateMatch.setOnClickListener(this);
		// Each scroll passes the new offset to setScrollY, so the title bar becomes more opaque as
		// the page scrolls down.
		mScrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {

			@Override
			public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldX, int oldY) {
				mScrollY = y;
				setScrollY(mScrollY, NewHomeFragment.mLlTitle);
			}
		});
	}

	/**
	 * Maps a scroll offset onto the 0 to 255 alpha range of the layout's background. An offset of
	 * 120 gives alpha 120, 400 is capped at 255, and 0 or any negative value gives 0. The alpha is
	 * changed on the existing background drawable.
	 */
	private void setScrollY(int scrollY, LinearLayout mLayout) {
		if (scrollY <= 255 && scrollY > 0) {
			mLayout.getBackground().setAlpha(scrollY); // 0~255
		} else if (scrollY > 255) {
			mLayout.getBackground().setAlpha(255); // 0~255
		} else {
			mLayout.getBackground().setAlpha(0); // 0~255
		}
	}

	/**
	 * 加载首页数据
	 *
	 * @param isShow 是否显示加载框
	 */
	public void getData(boolean isShow) {
		memberId = DataHelper.getMemberId(getActivity());
		teamId = DataHelper.getTeamId(getActivity());
		if (teamId == null) {
			teamId = "";
		}
		// Creates a new DialogView on every call, and disMissDialog later acts on whichever dialog
		// was created last. With isShow false the dialog is created but never shown.
		dialogView = new DialogView(getActivity());
		if (isShow) {
			dialogView.show();
			dialogView.setMessage("数据加载中...");
		}
		// 首页信息
		loadData("homeindex231", teamId, memberId, 10000);
		// 幻灯片
		getBanner();
	}

	/**
	 * 得到广告轮播图信息。
	 */
	private void getBanner() {
		GetAdvertImageRequestBean requestBean = new GetAdvertImageRequestBean();
		RequestHeaderInfo header = new RequestHeaderInfo();
		header.setServiceName("getadvertimage");
		requestBean.setHeader(header);

		GetAdvertImageRequestBean.Body body = new GetAdvertImageRequestBean.Body();
		// The value 2 is sent here as an int, while loadData sends the same advert type as the
		// string "2".
		body.setAdvertType(2);
		requestBean.setBody(body);
		// The reply arrives on the shared handler with code 10001. There msg.obj is cast straight
		// to GetAdvertImageResponseBean.Body instead of being parsed from JSON like the other
		// replies.
		RequestService requestService = new RequestService(getActivity(), handler, "getBanner");
		requestService.getAdvertImage(requestBean, 10001);
	}

	/**
	 * Builds a HomeIndexRequestBean for any service name and sends it through LoadDataUtils; the
	 * reply arrives on handler under the given hand code. It serves both the home-index load (code
	 * 10000) and sign-in (service "addsigninfo", null team id, code 10005).
	 */
	private void loadData(String service, String teamID, String memberID, int hand) {
		HomeIndexRequestBean bean = new HomeIndexRequestBean();
		HomeIndexRequestBean.Header header = new HomeIndexRequestBean.Header();
		HomeIndexRequestBean.Body body = new HomeIndexRequestBean.Body();
		header.setServicename(service);
		body.setTeamId(teamID);
		body.setMemberId(memberID);
		body.setAdvertType("2");
		bean.setHeader(header);
		bean.setBody(body);
		LoadDataUtils loadDataUtils = new LoadDataUtils(getActivity(), handler, hand, false);
		loadDataUtils.requestData(bean);
	}

	/**
	 * 关闭加载框
	 */
	private void disMissDialog() {
		// Needs dialogView to have been set by getData. It dismisses only a showing dialog, so
		// after a load without the dialog it does nothing.
		if (dialogView.isShowing()) {
			dialogView.dismiss();
		}
	}

	/**
	 * 处理主页的所有数据
	 *
	 * @param body 首页返回的数据
	 */
	private void dealHomeData(NewHomeBean body) {
		// A reply with no team id means the member has no team. In that case the no-data layout,
		// with its create-team button, replaces the page and the title bar is hidden.
		if (body.getTeamId() != null && !body.getTeamId().equals("")) {

			mLlNoData.setVisibility(View.GONE);
			mScrollView.setVisibility(View.VISIBLE);
			NewHomeFragment.mLlTitle.setVisibility(View.VISIBLE);

			// Role, finance team id, player name and team name are saved through DataHelper and
			// also kept in fields, so later clicks and other screens read the same values.
			DataHelper.setUserRole(getActivity(), body.getUserRole().replace(".0", ""));
			DataHelper.setFnTeamId(getActivity(), body.getFnTeamId());
			fnTeamId = body.getFnTeamId();
			DataHelper.setUserName(getActivity(), body.getYearlyData().getPlayerName());
			DataHelper.setTeamName(getActivity(), body.getTeamName());

			userName = body.getYearlyData().getPlayerName();
			teamName = body.getTeamName();

			if (body.getUserRole().replace(".0", "").equals("1")) {// 是否是管理员
				mLlTeamManger.setVisibility(View.VISIBLE);
			} else {
				mLlTeamManger.setVisibility(View.GONE);
			}

			// 判断新消息数
			newMsgNum = body.getNeedReadCount();
			// The unread badge is hidden for 0 or less and shows the number for 1 to 99. Larger
			// counts are capped, so 150 shows "99+".
			if (body.getNeedReadCount() > 0 && body.getNeedReadCount() <= 99) {
				mTvInviteNum.setVisibility(View.VISIBLE);
				mTvInviteNum.setText(String.valueOf(body.getNeedReadCount()));
			} else if (body.getNeedReadCount() > 99) {
				mTvInviteNum.setVisibility(View.VISIBLE);
				mTvInviteNum.setText(String.valueOf("99+"));
			} else {
				mTvInviteNum.setVisibility(View.GONE);
			}

			// 设置签到

			if (body.getSignInfo().getHasSign() == 1) {
				// A hasSign of 1 hides the sign-in panel; any other value shows it with the day
				// count from the reply.
				signInLayout.setVisibility(View.GONE);
			} else {
				signInLayout.setVisibility(View.VISIBLE);
				signDaysView.setText("" + body.getSignInfo().getDay());
			}
			
			// The red-dot flag goes on the message icon when the reply is for the team stored in
			// teamId, and on the change-team icon otherwise. Both icons are static fields of
			// NewHomeFragment.
			if (body.getHasNewMsgCount() == 1) {    //1为红色点 0为没有
				if (body.getTeamId().equals(teamId)) {
					NewHomeFragment.ivMessage.setImageResource(R.mipmap.have_message);
				} else {
					NewHomeFragment.ivChangTeam.setImageResource(R.mipmap.home_change_team_have_message);
				}
			} else {
				if (body.getTeamId().equals(teamId)) {
					NewHomeFragment.ivMessage.setImageResource(R.mipmap.home_message);
				} else {
					NewHomeFragment.ivChangTeam.setImageResource(R.mipmap.home_change_team);
				}

			}
			canVideo = body.getCanVideo();
			if (canVideo == 1) {
				mIvApplyLive.setVisibility(View.VISIBLE);
			} else {
				mIvApplyLive.setVisibility(View.GONE);
			}
			// userRole must be set before setValue runs, because the next-match card clicks wired
			// there pass it to NewMatchSignUpActivity.
			userRole = body.getUserRole().replace(".0", "");
			// 设置其他
			setValue();
		} else {
			mLlNoData.setVisibility(View.VISIBLE);
			mScrollView.setVisibility(View.GONE);
			NewHomeFragment.mLlTitle.setVisibility(View.GONE);
			dialogView.dismiss();
		}
	}

	/**
	 * 设置其他
	 */
	private void setValue() {
		// Reads the newHomeBean field, not a parameter. The handler passes that same object to
		// dealHomeData, so both methods see one reply.
		YearlyData yearlyData = newHomeBean.getYearlyData();
		mTvPlayerName.setText(yearlyData.getPlayerName());
		ImageUtils.displayUserImage(yearlyData.getPlayerLogo(), mIvPlayerIcon);
		userNumber.setText(yearlyData.getPlayerNumber());
		mTvFirstYear.setText(yearlyData.getYear() + "年数据");
		mTvFirstScore.setText("" + yearlyData.getScoreCount());
		mTvFirstAssist.setText("" + yearlyData.getAssistCount());
		mTvAttend.setText("出勤率:" + yearlyData.getAttendanceRate() + " 出勤" + yearlyData.getAttendanceCount() + "次");
		// The attendance rate arrives as a percent string, so "75%" becomes progress 75. A value
		// that is not a whole number once "%" is removed makes parseInt throw
		// NumberFormatException.
		mProgress.setProgress(Integer.parseInt(yearlyData.getAttendanceRate().toString().replace("%", "")));

		// 设置下一场比赛
		if (newHomeBean.getNextMatchInfo().getNextMatch().size() == 0 && newHomeBean.getLastMatchInfo().getHasLastMatch().replace(".0", "").equals("0")) {

			// The no-match panel shows only when there are no next matches and hasLastMatch is "0"
			// after ".0" is removed. Its create-match button appears only for role "1", as
			// dealHomeData just stored it in DataHelper.
			mLlLastMatch.setVisibility(View.GONE);
			mFlNextMatch.setVisibility(View.GONE);
			mLlNoMatch.setVisibility(View.VISIBLE);
			if (DataHelper.getUserRole(getActivity()).equals("1")) {
				mTvCreateMatch.setVisibility(View.VISIBLE);
			} else {
				mTvCreateMatch.setVisibility(View.GONE);
			}

		} else {
			// Both containers are shown first; setNextMatch and setLastMatch each hide their own
			// part again when it has no data.
			mLlNoMatch.setVisibility(View.GONE);
			mLlLastMatch.setVisibility(View.VISIBLE);
			mFlNextMatch.setVisibility(View.VISIBLE);

			setNextMatch();

			setLastMatch();
		}
	}

	/**
	 * 首页滚动的广告
	 */

	private void setViewPager() {
		// Copies the banner reply into arrayList, the list the adapter holds. An empty reply
		// returns here and leaves the previous dots and pages unchanged.
		arrayList.clear();
		arrayList.addAll(slideList);
		if (arrayList.size() > 0) {
			bannerTips = new ImageView[arrayList.size()];
		} else {
			return;
		}
		// Rebuilds one indicator dot per banner image in banner_group, with the first dot marked
		// selected. addView attaches each dot at wrap-content size with 5-pixel side margins.
		ViewGroup groupBanner = (ViewGroup) homeView.findViewById(R.id.banner_group);
		groupBanner.removeAllViews();
		for (int i = 0; i < arrayList.size(); i++) {
			bannerImageView = new ImageView(getActivity());
			ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(12, 12);
			bannerImageView.setLayoutParams(param);
			bannerTips[i] = bannerImageView;
			if (i == 0) {
				bannerTips[i].setBackgroundResource(R.mipmap.icon_banner_selected);
			} else {
				bannerTips[i].setBackgroundResource(R.mipmap.icon_banner_normal);
			}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 5; // 设置左外边距
			layoutParams.rightMargin = 5; // 设置右外边距
			groupBanner.addView(bannerImageView, layoutParams);
		}
		if (arrayList.size() > 0) {
			// The adapter is created on the first non-empty banner and only notified after that,
			// because it keeps a reference to arrayList.
			if (bannerAdapter == null) {
				bannerAdapter = new BannerAdapter(getActivity(), arrayList);
				mVpBanner.setAdapter(bannerAdapter);
			} else {
				bannerAdapter.notifyDataSetChanged();
			}
		} else {
			ToastUtils.showShort(getActivity(), "刷新失败，请重新刷新");
		}
		// position % size maps a page to its dot, so with 3 images page 4 selects dot 1. The
		// listener is replaced on every call.
		mVpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setBannerImageBackground(position % arrayList.size());
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		mVpBanner.setCurrentItem(0);
	}


	/**
	 * bannerTips has one entry per image of the last non-empty banner reply.
	 * setBannerImageBackground walks it so that exactly one dot shows as selected.
	 */
	private ImageView[] bannerTips;
	private ImageView bannerImageView;

	private void setBannerImageBackground(int selectItems) {
		for (int i = 0; i < bannerTips.length; i++) {
			if (i == selectItems) {
				bannerTips[i].setBackgroundResource(R.mipmap.icon_banner_selected);
			} else {
				bannerTips[i].setBackgroundResource(R.mipmap.icon_banner_normal);
			}
		}
	}

	private void setViewPagerAutoScrollow() {
		// Message 0 moves the banner one page forward and wraps from the last page to the first,
		// so with 3 pages, page 2 goes to 0. The non-empty check also covers bannerAdapter, which
		// setViewPager creates in the same pass that first fills arrayList.
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				if (message.what == 0) {
					if (arrayList.size() > 0) {
						mVpBanner.setCurrentItem(mVpBanner.getCurrentItem() == bannerAdapter.getCount() - 1 ? 0 : mVpBanner.getCurrentItem() + 1);
					}
				}
				return false;
			}
		});

		// The runnable re-posts itself before sending message 0. After one post it keeps firing
		// every 3 seconds until removeCallbacks stops it.
		mRunnable = new Runnable() {
			@Override
			public void run() {
				mHandler.postDelayed(this, 3000);
				mHandler.sendEmptyMessage(0);
			}
		};
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removes both the pending runnable and any queued message 0, so the banner does not step
		// while paused; onResume starts the cycle again.
		mHandler.removeCallbacks(mRunnable);
		mHandler.removeMessages(0);
	}

	/**
	 * 设置下一场比赛
	 */

	private NextMatchAdapter adapter;
	/**
	 * adapter is built only once. nextMatchImageView and tips hold the indicator dots from the
	 * latest setNextMatch call, and setImageBackground reads tips.
	 */
	private ImageView nextMatchImageView;
	private ImageView[] tips;

	private void setNextMatch() {
		// Refills the adapter's own list in place, so notifyDataSetChanged shows the new cards.
		mNextList.clear();
		mNextList.addAll(newHomeBean.getNextMatchInfo().getNextMatch());
		if (mNextList.size() > 0) {
			mFlNextMatch.setVisibility(View.VISIBLE);
			// 指示器
			tips = new ImageView[mNextList.size()];
			// Rebuilds one 10-pixel dot per card in viewGroup on each load, the first white and
			// the rest gray.
			ViewGroup tip = (ViewGroup) homeView.findViewById(R.id.viewGroup);
			tip.removeAllViews();
			for (int i = 0; i < mNextList.size(); i++) {
				nextMatchImageView = new ImageView(getActivity());
				ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(10, 10);
				nextMatchImageView.setLayoutParams(param);
				tips[i] = nextMatchImageView;
				if (i == 0) {
					tips[i].setBackgroundResource(R.drawable.ic_indicator_white);
				} else {
					tips[i].setBackgroundResource(R.drawable.ic_indicator_gray);
				}
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				layoutParams.leftMargin = 5; // 设置左外边距
				layoutParams.rightMargin = 5; // 设置右外边距
				tip.addView(nextMatchImageView, layoutParams);
			}
			if (adapter == null) {
				// The click callback is created once with the adapter and always reads mNextList,
				// so it keeps working after later refills.
				adapter = new NextMatchAdapter(getActivity(), mNextList, new NextMatchAdapter.OnClickListener() {

					@Override
					public void onClick(View v, int position) {
						// nextMatchID must be set from the clicked card before applyOrVacateMethod
						// runs, because that method reads the field, not a parameter.
						signUpCount = mNextList.get(position).getSignupCount();
						nextMatchID = mNextList.get(position).getMatchId();
						switch (v.getId()) {
							case R.id.ll_next_match_layout:
								Intent intent = new Intent(getActivity(), NewMatchSignUpActivity.class);
								intent.putExtra("userRole", userRole);
								intent.putExtra("matchID", nextMatchID);
								startActivity(intent);
								break;
							case R.id.tv_sign_up:
								// Sign-up updates the card at once, before the server answers: a
								// count of 5 becomes 6 and hasSignUp becomes 1. The 10004 reply
								// only shows toasts and does not undo these values.
								isSignUp = "1";
								mNextList.get(position).setSignupCount(signUpCount + 1);
								mNextList.get(position).setHasSignUp(1);
								applyOrVacateMethod(isSignUp);
								adapter.notifyDataSetChanged();
								break;
							case R.id.tv_vacate:    // 请假
								// The count is decreased only when this member was signed up.
								// Otherwise the leave state is not set on the card either, but
								// the request is still sent.
								if (mNextList.get(position).getHasSignUp() == 1) {
									mNextList.get(position).setSignupCount(signUpCount - 1);
									mNextList.get(position).setHasSignUp(2);
								}
								isSignUp = "2";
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
				public void onPageSelected(int position) {
					setImageBackground(position % mNextList.size());
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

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

	/**
	 * 报名或者请假
	 *
	 * @param status 1 报名 2 请假
	 */
	private void applyOrVacateMethod(String status) {
		// Sends the sign-up or leave request for nextMatchID, using memberId for both the member
		// and user fields; the reply arrives as code 10004.
		ApplyAndVacateRequestBean requsetBean = new ApplyAndVacateRequestBean();
		ApplyAndVacateRequestBean.Header header = new ApplyAndVacateRequestBean.Header();
		ApplyAndVacateRequestBean.Body body = new ApplyAndVacateRequestBean.Body();
		header.setServicename("confirmmatchsignup160");
		body.setMemberId(memberId);
		body.setUserId(memberId);
		body.setMatchId(nextMatchID);
		body.setIsSignup(status);
		requsetBean.setHeader(header);
		requsetBean.setBody(body);
		LoadDataUtils loadDataUtils = new LoadDataUtils(getActivity(), handler, 10004, false);
		loadDataUtils.requestData(requsetBean);
	}

	/**
	 * 设置上一场比赛
	 */
	private LastMatch lastMatchBean;
	private int lastOrNextMatchIsConfirm;

	private void setLastMatch() {
		// hasLastMatch is a string that may arrive as "1.0", so ".0" is removed before comparing.
		if (newHomeBean.getLastMatchInfo().getHasLastMatch().replace(".0", "").equals("1")) {
			mLlLastMatch.setVisibility(View.VISIBLE);
			lastMatchBean = newHomeBean.getLastMatchInfo().getLastMatch();
			// The team-name row shows only when the visiting team name is non-null and non-empty.
			if (lastMatchBean.getVisitTeamName() != null && !lastMatchBean.getVisitTeamName().equals("")) {
				lastMatchOwnLayout.setVisibility(View.VISIBLE);
			} else {
				lastMatchOwnLayout.setVisibility(View.GONE);
			}
			lastMatchTeamNameView.setText(lastMatchBean.getVisitTeamName());
			mTvLastMatchType.setText(lastMatchBean.getMatchType());
			// The "T" separator in the time string is replaced by a space before
			// CalculationTime.delSecondTime formats it.
			String time = lastMatchBean.getMatchTime().replace("T", " ");
			mTvLastMatchTime.setText(new CalculationTime().delSecondTime(time));
			mTvLastMatchAddress.setText(lastMatchBean.getAddress());
			lastMatchID = lastMatchBean.getMatchId();

			// Kept in a field because onClick picks the target screen from it.
			lastOrNextMatchIsConfirm = lastMatchBean.getIsConfirm();

			// For a confirmed match, the type "队内训练" shows a placeholder instead of the result.
			// For an unconfirmed match, the score view is hidden and the match state text is shown
			// instead. The score view's color is set in both branches.
			if (lastOrNextMatchIsConfirm == 1) {
                if (lastMatchBean.getMatchType().replace(".0","").equals("队内训练")) {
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

			// The MVP card shows the first attendee with isMvp 1 and stops there. Every earlier
			// non-MVP entry sets the card to GONE, so a list with no MVP leaves it hidden. A
			// player with isWaiYuan 1 gets a badge instead of a number.
			if (lastMatchBean.getAttendanceList().size() > 0) {
				for (int i = 0; i < lastMatchBean.getAttendanceList().size(); i++) {
					if (lastMatchBean.getAttendanceList().get(i).getIsMvp() == 1) {
						mRlMVP.setVisibility(View.VISIBLE);
						mTvMVPName.setText(lastMatchBean.getAttendanceList().get(i).getPlayerName());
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
			// The evaluate entry shows only when isNeedVote is 1.
			if (lastMatchBean.getIsNeedVote() == 1) {
				mLlEvaluate.setVisibility(View.VISIBLE);
			} else {
				mLlEvaluate.setVisibility(View.GONE);
			}
		} else {
			mLlLastMatch.setVisibility(View.GONE);
		}
	}

	/**
	 * Receives every network reply by message code. Gson parses the string form of msg.obj for
	 * every code except 10001. The handler uses the Looper of the thread that creates the
	 * fragment, so replies are handled on that thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Gson gson = new Gson();
			switch (msg.what) {
				// Code 1 only closes the dialog and ends the refresh header; no data changes.
				case 1:
					disMissDialog();
					mRefresh.onHeaderRefreshComplete();
					break;
				case 10000:// 首页数据

					disMissDialog();
					mRefresh.onHeaderRefreshComplete();
					Object object = msg.obj;
					// The parsed object is stored in newHomeBean before dealHomeData runs, because
					// setValue and the click cases read that field.
					newHomeBean = gson.fromJson(object.toString(), NewHomeBean.class);
					dealHomeData(newHomeBean);
					break;
				case 10001: // 首页幻灯片

					GetAdvertImageResponseBean.Body body = (GetAdvertImageResponseBean.Body) msg.obj;
					slideList.clear();
					slideList.addAll(body.getStartImgList());
					setViewPager();
					break;
				case 10003: // 开通理财的反馈信息

					disMissDialog();
					Object financeObject = msg.obj;
					response = gson.fromJson(financeObject.toString(), OpenFinance.OpenFinanceResponseBean.Body.class);

					DataHelper.setFnTeamId(getActivity(), response.getFnTeamid());
					break;
				case 10004:
					Object signObject = msg.obj;
					SignResponseBean.Body signBean = gson.fromJson(signObject.toString(), SignResponseBean.Body.class);
					ReturnInfo returnInfo = signBean.getReturnInfo();
					showToastDialog(returnInfo);
					// A toast appears only when isValid equals "1" exactly; isSignUp picks the
					// sign-up or leave text.
					if (signBean.getIsValid().equals("1")) {
						if (isSignUp.equals("1")) {
							ToastUtils.showShort(getActivity(), "报名成功");
						} else if (isSignUp.equals("2")) {
							ToastUtils.showShort(getActivity(), "请假成功");
						}
					}
					break;
				case 10005:
					Object qiandao = msg.obj;
					SignResponseBean.Body qiandDaoBean = gson.fromJson(qiandao.toString(), SignResponseBean.Body.class);
					// A successful sign-in hides the sign-in panel and reports the day count, with
					// ".0" removed from both isValid and the day.
					if (qiandDaoBean.getIsValid().replace(".0", "").equals("1")) {
						ReturnInfo qiandaoReturnInfo = qiandDaoBean.getReturnInfo();
						showToastDialog(qiandaoReturnInfo);
						ToastUtils.showShort(getActivity(), "签到成功,签到了" + qiandDaoBean.getDay().replace(".0", "") + "天");
						signInLayout.setVisibility(View.GONE);
					}

					break;
				default:
					break;
			}
		}
	};

	/**
	 * 设置下一场比赛指示器的显示
	 */
	private void setImageBackground(int selectItems) {
		// tips comes from the latest setNextMatch call, and the caller has already reduced
		// selectItems modulo the card count.
		for (int i = 0; i < tips.length; i++) {
			if (i == selectItems) {
				tips[i].setBackgroundResource(R.drawable.ic_indicator_white);
			} else {
				tips[i].setBackgroundResource(R.drawable.ic_indicator_gray);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_evaluate:    // 评价
				Intent evaluateIntent = new Intent(getActivity(), EvaluateActivity.class);
				evaluateIntent.putExtra("matchId", lastMatchID);
				startActivity(evaluateIntent);
				break;
			case R.id.tv_create_team:   // 创建球队
				Intent creatIntent = new Intent(getActivity(), AddTeamActivity.class);    // 创建球队
				startActivity(creatIntent);
				break;
			case R.id.layoutAddMatch:   // 约战
				// Passes the team logo and name from the last home reply.
				startActivity(CreateMatchActivity.getStartIntent(getActivity(), "createMatch", newHomeBean.getTeamLogo(), newHomeBean.getTeamName()));
				break;
			case R.id.ll_invite_match_layout: // 同城

				Intent intent = new Intent();
				intent.putExtra("newMsgNum", newMsgNum);  // 最新消息数
				intent.setClass(getActivity(), SameCityActivity.class);
				startActivity(intent);
				break;
			case R.id.layoutPlayerManage:  // 球员管理
				// The player-management screen opens only when the stored role is "1"; other
				// members get a toast instead.
				if (DataHelper.getUserRole(getActivity()).equals("1")) {
					Intent playerIntent = new Intent(getActivity(), TeamPlayerManagerActivity.class);
					playerIntent.putExtra("mainTeamName", newHomeBean.getTeamName());
					getActivity().startActivity(playerIntent);
				} else {
					ToastUtils.showShort(getActivity(), "您不是管理员");
				}

				break;
			case R.id.layoutFinanceManage: // 财务管理
				Intent financeIntent = new Intent(getActivity(), FinanceManageActivity.class);
				financeIntent.putExtra("fnTeamId", fnTeamId);
				getActivity().startActivity(financeIntent);
				break;
			case R.id.tv_sign_view: // 签到
				// Sign-in reuses loadData with a null team id, and its reply arrives as code
				// 10005.
				loadData("addsigninfo", null, memberId, 10005);
				break;
			case R.id.iv_live_permission:// 申请直播权限
				startActivity(new Intent(getActivity(), ApplyLiveNoticeActivity.class));
				break;
			case R.id.ll_last_match_layout:
				// An unconfirmed last match sends administrators to MatchUnConfirmActivity, with
				// the team id, and other members to NewMatchSignUpActivity. A confirmed match
				// opens NewMatchDetailActivity.
				if (lastOrNextMatchIsConfirm == 0) {
					if (userRole.equals("1")) { // 管理员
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
			case R.id.tv_finish_trial:  // 完成试用

				Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
				// Ending the trial clears the stored member, team and finance ids to "" before
				// opening login and finishing the host activity.
				DataHelper.setMemberId(getActivity(), "");
				DataHelper.setTeamId(getActivity(), "");
				DataHelper.setFnTeamId(getActivity(), "");
				startActivity(loginIntent);
				getActivity().finish();

				break;
			case R.id.iv_show_detail: // 展示详情
				Intent playerInforInent = new Intent(getActivity(), PlayerDataActivity.class);
				startActivity(playerInforInent);
				break;
			case R.id.tv_new_create_match:  // 主页面没有比赛时，创建比赛
				startActivity(CreateMatchActivity.getStartIntent(getActivity(), "createMatch", newHomeBean.getTeamLogo(), newHomeBean.getTeamName()));
				break;
		}
	}

	/**
	 * 积分提示Dialog
	 *
	 * @param returnInfo 接口返回的积分信息
	 */
	private void showToastDialog(ReturnInfo returnInfo) {
		// A null returnInfo shows nothing. The points dialog appears only when the team or account
		// points are non-zero, so 0 and 0 shows nothing while 0 and 5 shows it.
		if (returnInfo != null) {
			String title = returnInfo.getInfoMsg().getTitle();
			int groupBei = returnInfo.getInfoMsg().getTeamPoint();
			int playerBei = returnInfo.getInfoMsg().getAccountPoint();
			String content = returnInfo.getInfoMsg().getMsg();

			if (groupBei != 0 || playerBei != 0) {
				toastDialog = new ToastDialog(getActivity(), R.style.MyDialogStyle, title, groupBei, playerBei, content);
				displayDialog(toastDialog);
				time = new TimeCount(2000, 1000, toastDialog);// 构造CountDownTimer对象
				time.start();
			}
		}
	}
}
