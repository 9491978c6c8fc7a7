/*
 * Drives the team home page: it inflates and binds its layout once, fetches three server replies
 * on each resume or pull-to-refresh, and fills the yearly stats, banner, last and next match,
 * sign-in panel and match list from them. Requests go through LoadDataUtils, and replies arrive as
 * messages on handler keyed by a numeric code, then are parsed with Gson into response beans. A
 * static counter, account, is reset in getDatas and raised by each counted reply, and it decides
 * when the loading dialog closes and the header refresh ends. Clicks on the panels open other
 * activities, and the sign-up, leave and sign-in buttons send requests whose replies update the
 * panels in place.
 */
package com.ixrevik.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.update.main.fragment.NewHomeFragment;
import com.ixrevik.activity.finance.TeamAccountManagerActivity;
import com.ixrevik.activity.live.ApplyLiveNoticeActivity;
import com.ixrevik.activity.match.CreateMatchActivity;
import com.ixrevik.activity.match.EvaluateActivity;
import com.ixrevik.activity.match.MatchSignupActivity;
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.activity.match.MyMatchListActivity;
import com.ixrevik.activity.player.PlayerListActivity;
import com.ixrevik.activity.team.AddTeamActivity;
import com.ixrevik.activity.team.PlayerDataActivity;
import com.ixrevik.update.main.LoginActivity;
import com.ixrevik.activity.user.UserLoginActivity;
import com.ixrevik.activity.yuezhan.SameCityZhanActivity;
import com.ixrevik.adapter.MatchListViewAdapter;
import com.ixrevik.adapter.ViewPagerAdapter;
import com.ixrevik.bean.ApplyAndVacateRequsetBean;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.HomeIndexResponseBean;
import com.ixrevik.bean.LastOrNextMatchResponseBean;
import com.ixrevik.bean.OpenFinance;
import com.ixrevik.bean.ReturnInfo;
import com.ixrevik.bean.SignResponseBean;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.dialog.ToastDialog;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyScrollView;
import com.ixrevik.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	@InjectView(R.id.tv_first_showDetail)
	TextView mTvShowDetail;// 显示更多
	@InjectView(R.id.tv_first_year)
	TextView mTvFirstYear;// 年数据
	@InjectView(R.id.tv_first_score)
	TextView mTvFirstScore;// 得分
	@InjectView(R.id.tv_first_assist)
	TextView mTvFirstAssist;// 助攻

	@InjectView(R.id.fl_banner)
	FrameLayout flBanner;
	@InjectView(R.id.viewpager)
	ViewPager mVpBanner;
	@InjectView(R.id.ll_team_manage)
	LinearLayout mLlTeamManger;
	// 签到
	@InjectView(R.id.rl_qiandao_layout)
	RelativeLayout signInLayout;
	@InjectView(R.id.tv_sign_days_view)
	TextView signDaysView;
	@InjectView(R.id.tv_sign_view)
	TextView signView;
	// 试用
	@InjectView(R.id.rl_shi_yong_layout)
	RelativeLayout trialLayout;
	@InjectView(R.id.endLayout)
	LinearLayout endTrialLayout;

	// 年数据
	@InjectView(R.id.rl_player_infor_layout)
	RelativeLayout playerInforLayout;
	@InjectView(R.id.tv_player_number)
	TextView userNumber;
	@InjectView(R.id.txtYearDataPlayerName)
	TextView mTvPlayerName;
	@InjectView(R.id.imgYearlyDataPlayerIcon)
	CircularImage mIvPlayerIcon;
	@InjectView(R.id.pb_change)
	ProgressBar mProgress;
	@InjectView(R.id.tv_attendance)
	TextView mTvAttend;
	// 快捷菜单
	@InjectView(R.id.layoutAddMatch)
	LinearLayout mLlAddMatch;
	@InjectView(R.id.layoutPlayerManage)
	LinearLayout mLlPlayerManage;
	@InjectView(R.id.layoutFinanceManage)
	LinearLayout mLlFinanceManage;
	@InjectView(R.id.ll_invite_match_layout)
	RelativeLayout mRlInvite;
	// 我的比赛
	@InjectView(R.id.my_match_layout)
	RelativeLayout mRlMyMatch;
	// 比赛列表
	@InjectView(R.id.my_match_listview)
	ExpendedListView mListView;
	@InjectView(R.id.ll_own_match_layout)
	LinearLayout nextMatchOwnLayout;
	@InjectView(R.id.ll_last_match_own_layout)
	LinearLayout lastMatchOwnLayout;
	// 上场比赛
	@InjectView(R.id.ll_last_match_layout)
	LinearLayout mLlLastMatch;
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
	// 下场比赛
	@InjectView(R.id.ll_next_match_layout)
	LinearLayout mLlNextMatch;
	@InjectView(R.id.tv_next_match_teamName)
	TextView nextMatchTeamNameView;
	@InjectView(R.id.tv_next_match_type)
	TextView nextMatchTypeView;
	@InjectView(R.id.tv_next_match_time)
	TextView mTvNextMatchTime;
	@InjectView(R.id.tv_next_match_address)
	TextView mTvNextMatchAddress;
	@InjectView(R.id.tv_next_match_score)
	TextView mTvNextMatchScore;
	@InjectView(R.id.ll_predict_layout)
	LinearLayout mLlPredict;
	@InjectView(R.id.tv_predict_result)
	TextView mTvPredict;

	@InjectView(R.id.ll_apply_layout)
	LinearLayout mLlApplyOrVacate;
	@InjectView(R.id.tv_apply)
	TextView mTvApply;
	@InjectView(R.id.tv_vacate)
	TextView mTvVacate;
	@InjectView(R.id.tv_apply_or_vacate)
	TextView mTvAVResult;
	@InjectView(R.id.tv_not_apply)
	TextView mTvApplyEnd;
	// 底部没有比赛
	@InjectView(R.id.ll_no_matches)
	LinearLayout mLlNoMatch;
	@InjectView(R.id.ll_no_data_layout)
	LinearLayout mLlNoData;
	@InjectView(R.id.tv_create_team)
	TextView mTvCreatTeam;

	@InjectView(R.id.ll_evaluate)
	LinearLayout mLlEvaluate;
	@InjectView(R.id.iv_live_permission)
	ImageView mIvApplyLive;

	@InjectView(R.id.home_refresh_page)
	PullToRefreshView mPrefresh;

	@InjectView(R.id.scrollView)
	MyScrollView myScrollView;
	private ViewPagerAdapter viewPagerAdapter;
	/**
	 * Shared with MatchListViewAdapter once that is created, so clearing and refilling this list
	 * and then notifying updates the visible rows; onItemClick indexes it by row position.
	 */
	private List<HomeIndexResponseBean.MatchList> matchLists;
	private List<HomeIndexResponseBean.SlideList> slideList;
	/**
	 * Copy of slideList used by the banner; auto-scroll only advances while this copy is
	 * non-empty.
	 */
	private List<HomeIndexResponseBean.SlideList> arrayList;
	private MatchListViewAdapter listAdapter;
	private HomeIndexResponseBean.Body responseBean;
	private OpenFinance.OpenFinanceResponseBean.Body response;
	private String fnTeamId;
	private String memberId;
	private String teamId;
	private String mainTeamName;
	private String userRole;// 管理员
	private String messageId;
	private DialogView dialogView;
	/**
	 * Holds "1" for sign-up or "2" for leave, set by the button click just before the request; the
	 * 10004 reply branch reads it to pick the count update and toast.
	 */
	private String isSignup;
	private int canVideo;
	/**
	 * Becomes true on the first pull-to-refresh and is not set back to false anywhere in this
	 * class, so from then on setValue skips rebuilding the banner.
	 */
	private boolean isRefresh = false;
	private String nextMatchID;
	private String lastMatchID;
	private TimeCount time;
	private LastOrNextMatchResponseBean.LastMatch lastMatchBean;
	/**
	 * Cached root view; onCreateView inflates and binds only while this is null, so later calls
	 * reuse the same widgets and listeners.
	 */
	View view;
	/**
	 * Static so the latest player and team name can be read without an instance; dealHomeData
	 * overwrites both on each home reply.
	 */
	public static String userName = "";
	public static String teamName = "";
	private ToastDialog toastDialog;
	private Handler mHandler;
	private Runnable mRunnable;
	/**
	 * isConfirm of the last match, where 1 means confirmed; the last-match click uses 0 to choose
	 * the unconfirmed screens.
	 */
	private int lastOrNextMatchIsConfirm;
	/**
	 * Seeded from the next match's signUpCount and incremented locally after a successful sign-up,
	 * so the label updates without another fetch.
	 */
	private int nextMatchSignUpCount = 0;// 下场比赛报名总数
	private int pressPosition = 0;
	/**
	 * Static flag set to true on first inflation and set to true or false before most navigations
	 * in onClick and onItemClick.
	 */
	public static boolean ISREFRESH = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// First creation only: inflate, bind the fields, attach listeners, create the lists and
		// the toast timer, then choose the trial panel from LoginActivity.tag.
		if (view == null) {
			ISREFRESH = true;
			view = inflater.inflate(R.layout.fragment_homepage, container,
					false);
			ButterKnife.inject(this, view);
			setListener();
			// setList must run before any refresh listener can fire, because the header refresh
			// clears matchLists.
			setList();
			// Counts down 3000 ms with 1000 ms ticks; showToastDialog starts it, and its onFinish
			// closes the points dialog.
			time = new TimeCount(3000, 1000);
			setDialog();
			// equals is called on the static tag itself, so a null tag throws here.
			if (LoginActivity.tag.equals("trial")) {
				trialLayout.setVisibility(View.VISIBLE);
			} else {
				trialLayout.setVisibility(View.GONE);
			}
			// Builds only the auto-scroll handler and runnable; scrolling starts in onResume.
			setViewPagerAutoScrollow();
			mPrefresh
					.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

						@Override
						public void onHeaderRefresh(PullToRefreshView view) {
							// Empties the match list and notifies first so stale rows disappear
							// while the three requests are in flight; isRefresh then stops
							// setValue from rebuilding the banner.
							matchLists.clear();
							if (listAdapter != null) {
								listAdapter.notifyDataSetChanged();
							}
							isRefresh = true;
							getDatas(true);
						}
					});
			mPrefresh
					.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

						@Override
						public void onFooterRefresh(PullToRefreshView view) {
							// No further pages are loaded, so the footer indicator is closed at
							// once.
							mPrefresh.onFooterRefreshComplete();

						}
					});
		}
		// A cached view may still be attached to the container from an earlier creation; Android
		// rejects adding a view that already has a parent, so it is detached before being
		// returned.
		ViewGroup p = (ViewGroup) view.getParent();
		if (p != null) {
			p.removeView(view);
		}
		return view;
	}

	// banner填充数据
	private void setViewPager() {
		// Sets the banner height to two fifths of its current width, e.g. 1080 px wide gives 432
		// px; getWidth reads 0 before the banner has been laid out.
		flBanner.getLayoutParams().height = (flBanner.getWidth() * 2 / 5);
		arrayList.clear();
		arrayList.addAll(slideList);
		// An empty slide list leaves the pager untouched and shows a refresh-failed toast instead.
		if (arrayList.size() > 0) {
			if (viewPagerAdapter == null) {
				mVpBanner.setAdapter(viewPagerAdapter);
				mVpBanner.setCurrentItem(arrayList.size() * 100);
			} else {
				viewPagerAdapter.notifyDataSetChanged();
			}
		} else {
			ToastUtils.showShort(getActivity(), "刷新失败，请重新刷新");
		}

	}

	@SuppressLint("HandlerLeak")
	// 获取数据
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			Gson gson = new Gson();
			switch (msg.what) {
			// An error reply counts toward the three that dissMissDialog waits for, just like a
			// successful one.
			case 1:// 错误
				dissMissDialog();
				break;
			// Codes 10000, 10001 and 10002 are the three replies requested together in getDatas;
			// each branch calls dissMissDialog.
			case 10000:// 首页数据
				dissMissDialog();
				Object object = msg.obj;
				// The result is stored in the field because setValue reads the yearly data and the
				// lists from responseBean rather than from a parameter.
				responseBean = gson.fromJson(object.toString(),
						HomeIndexResponseBean.Body.class);
				dealHomeData(responseBean);
				break;
			case 10001:// 上场或下场比赛
				dissMissDialog();
				Object matchObject = msg.obj;
				LastOrNextMatchResponseBean.Body matchResponseBean = gson
						.fromJson(matchObject.toString(),
								LastOrNextMatchResponseBean.Body.class);
				setLastOrNextMatch(matchResponseBean);
				break;
			case 10002:// 签到信息
				dissMissDialog();
				Object signObject = msg.obj;
				SignResponseBean.Body signBody = gson.fromJson(
						signObject.toString(), SignResponseBean.Body.class);
				// Removing ".0" makes a numeric value such as "1.0" compare equal to "1". A value
				// of 1 hides the sign-in panel; any other value shows it with the day count
				// cleaned the same way, e.g. "5.0" becomes "5".
				String hassign = signBody.getHasSign().replace(".0", "");
				if (hassign.equals("1")) {
					signInLayout.setVisibility(View.GONE);
				} else {
					signInLayout.setVisibility(View.VISIBLE);
					signDaysView.setText(signBody.getDay().replace(".0", ""));
				}
				break;
			// The finance reply does not call dissMissDialog because it is not one of the three
			// counted requests; it only stores the finance team id.
			case 10003:// 金额账户开启接口
				Object financeObject = msg.obj;
				response = gson.fromJson(financeObject.toString(),
						OpenFinance.OpenFinanceResponseBean.Body.class);
				DataHelper.setFnTeamId(getActivity(), response.getFnTeamid());
				break;
			case 10004:// 报名或请假
				Object bms = msg.obj;
				SignResponseBean.Body bmsBean = gson.fromJson(
						bms.toString(), SignResponseBean.Body.class);
				ReturnInfo returnInfo = bmsBean.getReturnInfo();
				showToastDialog(returnInfo);
				String returnResult = bmsBean.getIsValid();
				// Only an isValid of "1" changes the panel, and it hides the buttons. For a
				// sign-up the local count rises by one, e.g. 7 becomes 8, and the label reads
				// 报名:8.
				if (returnResult.equals("1")) {
					mLlApplyOrVacate.setVisibility(View.GONE);
					if (isSignup.replace(".0", "").equals("1")) {// 报名
						nextMatchSignUpCount++;
						mTvNextMatchScore.setText("报名:" + nextMatchSignUpCount);
						mTvAVResult.setVisibility(View.VISIBLE);
						ToastUtils.showShort(getActivity(), "报名成功");
					} else if (isSignup.replace(".0", "").equals("2")) {// 请假
						mTvAVResult.setVisibility(View.VISIBLE);
						ToastUtils.showShort(getActivity(), "请假成功");
					}
				}
				break;
			case 10005:// 签到成功
				Object qiandao = msg.obj;
				SignResponseBean.Body qiandaoBean = gson.fromJson(
						qiandao.toString(), SignResponseBean.Body.class);
				// On success the returned day count is shown in the toast, e.g. "3.0" is shown as
				// 3, and the sign-in panel is hidden.
				String validQian = qiandaoBean.getIsValid().replace(".0", "");
				if (validQian.equals("1")) {
					ReturnInfo returnInfo2 = qiandaoBean.getReturnInfo();
					showToastDialog(returnInfo2);
					ToastUtils
							.showShort(
									getActivity(),
									"签到成功,签到了"
											+ qiandaoBean.getDay().replace(".0",
													"") + "天");
					signInLayout.setVisibility(View.GONE);
				}
				break;
			}
		}
	};

	// 签到、报名或请假后显示的dialog toast
	private void showToastDialog(ReturnInfo returnInfo) {
		// The points dialog appears only when the reply carries info and at least one of the team
		// or player point values is non-zero; 0 and 0 shows nothing. Once it is shown, the timer
		// closes it after three seconds.
		if (returnInfo != null) {
			String title = returnInfo.getInfoMsg().getTitle();
			int groupBei = returnInfo.getInfoMsg().getTeamPoint();
			int playerBei = returnInfo.getInfoMsg().getAccountPoint();
			String content = returnInfo.getInfoMsg().getMsg();
			if (groupBei != 0 || playerBei != 0) {
				toastDialog = new ToastDialog(getActivity(),
						R.style.MyDialogStyle, title, groupBei, playerBei,
						content);
				displayDialog(toastDialog);
				time.start();
			}
		}
	}

	/**
	 * Fixed-length countdown whose only effect is dismissing the current toastDialog when it ends;
	 * the ticks do nothing.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			toastDialog.dismiss();
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}
	}

	// 定时滚动
	private void setViewPagerAutoScrollow() {
		// Each message 0 moves the banner one page on and wraps from the last page to 0, e.g. with
		// 5 pages item 4 goes to 0; nothing moves while the slide copy is empty or no adapter is
		// set. Returning false lets the Handler's own handleMessage run as well.
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if (msg.what == 0 && arrayList.size() > 0 && viewPagerAdapter != null) {
					mVpBanner
							.setCurrentItem(mVpBanner.getCurrentItem() == viewPagerAdapter
									.getCount() - 1 ? 0 : mVpBanner
									.getCurrentItem() + 1);
				}
				return false;
			}
		});

		mRunnable = new Runnable() {
			@Override
			public void run() {
				// The runnable reposts itself before sending the step message, so a single post
				// from onResume keeps the banner advancing every 3000 ms until onPause removes it.
				mHandler.postDelayed(this, 3000);
				mHandler.sendEmptyMessage(0);
			}
		};
	}

	@Override
	public void onResume() {
		// 控制时间间隔
		super.onResume();
		// Starts auto-scroll after a 3 s delay and reloads the page with the loading dialog every
		// time the fragment resumes; onPause cancels the scrolling.
		mHandler.postDelayed(mRunnable, 3000);
		getDatas(true);

	}

	// 获取数据
	public void getDatas(boolean isShow) {
		// Reads the ids stored through DataHelper; resetting account restarts the count of replies
		// that dissMissDialog waits for.
		memberId = DataHelper.getMemberId(getActivity());
		teamId = DataHelper.getTeamId(getActivity());
		account = 0;
		// A null or empty stored role leaves the team-manage panel as it is, "1" shows it and any
		// other value hides it; dealHomeData repeats this check with the server's role.
		if (DataHelper.getUserRole(getActivity()) == null
				|| DataHelper.getUserRole(getActivity()).equals("")) {

		} else if (DataHelper.getUserRole(getActivity()).equals("1")) {
			mLlTeamManger.setVisibility(View.VISIBLE);
		} else {
			mLlTeamManger.setVisibility(View.GONE);
		}
		// A new dialog is made on each call, and dissMissDialog dismisses it only if it is
		// showing, so a call with isShow false never displays one.
		dialogView = new DialogView(getActivity());
		if (isShow) {
			dialogView.show();
			dialogView.setMessage("数据加载中...");
		}
		// Without a team id nothing is requested: the empty-state panel replaces the scroll view
		// and the dialog is closed here, since no replies will reach dissMissDialog.
		if (teamId != null && !teamId.equals("")) {
			mLlNoData.setVisibility(View.GONE);
			myScrollView.setVisibility(View.VISIBLE);
			setRequestMethod("homeindex231", teamId, memberId, 10000);
			setRequestMethod("getrecentmatchinfo", teamId, memberId, 10001);
			// Sign-in info is requested per member, so the team id is passed as null.
			setRequestMethod("getsigninfo", null, memberId, 10002);
		} else {
			mLlNoData.setVisibility(View.VISIBLE);
			myScrollView.setVisibility(View.GONE);
			dialogView.dismiss();
		}

	}

	// 获取数据请求
	private void setRequestMethod(String service, String teamID,
			String memberID, int hand) {
		// Puts the service name in the header and the ids in the body; the reply is delivered to
		// handler with what set to hand, which selects the branch there.
		HomeIndexRequestBean bean = new HomeIndexRequestBean();
		HomeIndexRequestBean.Header headerBean = new HomeIndexRequestBean.Header();
		HomeIndexRequestBean.Body bodyBean = new HomeIndexRequestBean.Body();
		headerBean.setServicename(service);
		bodyBean.setTeamId(teamID);
		bodyBean.setMemberId(memberID);
		bean.setHeader(headerBean);
		bean.setBody(bodyBean);
		new LoadDataUtils(getActivity(), handler, hand, false)
				.requestData(bean);
	}

	/**
	 * Static, so the count is shared by every instance of this fragment; only getDatas resets it
	 * to 0.
	 */
	public static int account = 0;

	// 三个请求都返回后关闭对话框
	private void dissMissDialog() {
		// Only the exact third call closes the dialog and ends the header refresh, e.g. replies
		// 10001, 10000 and then 10002 close on 10002; a fourth call before the next reset does
		// nothing.
		account++;
		if (account == 3) {
			if (dialogView.isShowing()) {
				dialogView.dismiss();
			}
			mPrefresh.onHeaderRefreshComplete();
		}
	}

	private void setLastOrNextMatch(LastOrNextMatchResponseBean.Body responseBean) {
		// The flags come as strings and are compared after removing ".0"; "1" shows the last-match
		// panel filled from lastMatch, and anything else hides it.
		if (responseBean.getHasLastMatch().replace(".0", "").equals("1")) {// 有上场比赛
			mLlLastMatch.setVisibility(View.VISIBLE);
			lastMatchBean = responseBean.getLastMatch();
			// The opponent row is shown only when a visiting team name is present and non-empty.
			if (lastMatchBean.getVisitTeamName() != null
					&& !lastMatchBean.getVisitTeamName().equals("")) {
				lastMatchOwnLayout.setVisibility(View.VISIBLE);
			} else {
				lastMatchOwnLayout.setVisibility(View.GONE);
			}
			lastMatchTeamNameView.setText(lastMatchBean.getVisitTeamName());
			mTvLastMatchType.setText(lastMatchBean.getMatchType());
			// The T between the date and the time becomes a space before CalculationTime trims the
			// seconds.
			String time = lastMatchBean.getMatchTime().replace("T", " ");
			mTvLastMatchTime.setText(new CalculationTime()
					.delSecondTime(time));
			mTvLastMatchAddress.setText(lastMatchBean.getAddress());
			lastMatchID = lastMatchBean.getMatchId();
			lastOrNextMatchIsConfirm = lastMatchBean.getIsConfirm();
			//当前比赛已经确认
			if (lastOrNextMatchIsConfirm == 1) {
				// Match type "3", including "3.0", shows a dash placeholder instead of the stored
				// result.
				String type = lastMatchBean.getMatchType().replace(".0", "");
				if (type.equals("3")) {
					mTvLastMatchScore.setText("—:—");
				} else {
					mTvLastMatchScore.setText(lastMatchBean.getMatchResult());
				}
				mTvLastMatchScore.setVisibility(View.VISIBLE);
				mTvLastMatchUnConfirmScore.setVisibility(View.GONE);
				mTvLastMatchScore.setTextColor(getResources().getColor(
						R.color.text_color));
			} else {
				//未确认不显示比分
				mTvLastMatchScore.setVisibility(View.GONE);
				mTvLastMatchUnConfirmScore.setVisibility(View.VISIBLE);
				mTvLastMatchUnConfirmScore.setText(lastMatchBean
						.getMatchState());
				mTvLastMatchScore.setTextColor(getResources().getColor(
						R.color.green));
			}

			// Scans the attendance list for the first player with isMvp 1, shows that player and
			// stops. Players before that one set the MVP row to GONE, which the match then
			// overrides, and if no player matches the row stays hidden.
			if (lastMatchBean.getAttendanceList().size() > 0) {
				for (int i = 0; i < lastMatchBean.getAttendanceList().size(); i++) {
					int isMvp = lastMatchBean.getAttendanceList().get(i)
							.getIsMvp();
					if (isMvp == 1) {
						mRlMVP.setVisibility(View.VISIBLE);
						mTvMVPName.setText(lastMatchBean.getAttendanceList()
								.get(i).getPlayerName());
						mTvMVPNumber.setText(lastMatchBean.getAttendanceList()
								.get(i).getPlayerNumber());
						// The !wh200 suffix is appended to the picture URL before it is loaded
						// into the MVP icon.
						ImageUtils.displayUserImage(lastMatchBean
								.getAttendanceList().get(i).getUserPic()
								+ "!wh200", mIvMVPIcon);
						break;
					} else {
						mRlMVP.setVisibility(View.GONE);
					}
				}
			} else {
				mRlMVP.setVisibility(View.GONE);
			}
			lastMatchBean.getAttendanceList();
			
			// 是否需要评价
			String voteValue = lastMatchBean.getIsNeedVote().replace(".0", "");
			// A vote flag of "1" shows the evaluate entry, which opens EvaluateActivity for
			// lastMatchID.
			if (voteValue.equals("1")) {
				mLlEvaluate.setVisibility(View.VISIBLE);
			} else {
				mLlEvaluate.setVisibility(View.GONE);
			}

		} else {
			mLlLastMatch.setVisibility(View.GONE);
		}
		// 是否有下场比赛
		// 1显示 0隐藏
		if (responseBean.getHasNextMatch().replace(".0", "").equals("1")) {
			LastOrNextMatchResponseBean.NextMatch nextMatchBean = responseBean
					.getNextMatch();
			if (nextMatchBean.getVisitTeamName() != null
					&& !nextMatchBean.getVisitTeamName().equals("")) {
				nextMatchOwnLayout.setVisibility(View.VISIBLE);
			} else {
				nextMatchOwnLayout.setVisibility(View.GONE);
			}
			mLlNextMatch.setVisibility(View.VISIBLE);
			// nextMatchID is kept for the next-match click and for the sign-up or leave request.
			nextMatchID = nextMatchBean.getMatchId();
			nextMatchTeamNameView.setText(nextMatchBean.getVisitTeamName());
			nextMatchTypeView.setText(nextMatchBean.getMatchType());
			// Unlike the last match, the next match time keeps its seconds; only the T is
			// replaced.
			mTvNextMatchTime.setText(nextMatchBean.getMatchTime().replace("T",
					" "));
			mTvNextMatchAddress.setText(nextMatchBean.getAddress());
			// With showForecast 1 the forecast value becomes text: 2 gives 净胜2球, 0 gives 打平, and
			// -2 is negated to give 负2球.
			int forecast = nextMatchBean.getShowForecast();
			if (forecast == 1) {
				mLlPredict.setVisibility(View.VISIBLE);
				if (nextMatchBean.getForecast() > 0) {
					mTvPredict.setText("净胜" + nextMatchBean.getForecast() + "球");
				} else if (nextMatchBean.getForecast() == 0) {
					mTvPredict.setText("打平");
				} else {
					int result = nextMatchBean.getForecast() * -1;
					mTvPredict.setText("负" + result + "球");
				}
			} else {
				mLlPredict.setVisibility(View.GONE);
			}
			nextMatchSignUpCount = nextMatchBean.getSignUpCount();
			mTvNextMatchScore.setText("报名:" + nextMatchSignUpCount);
			// canSignUp 1 hides the closed notice, and hasSignUp then picks the state: 0 shows the
			// buttons, 1 the green signed-up label and 2 the yellow leave label. Any other value
			// leaves both views as they were.
			if (nextMatchBean.getCanSignUp() == 1) {
				mTvApplyEnd.setVisibility(View.GONE);
				if (nextMatchBean.getHasSignUp() == 0) {
					mLlApplyOrVacate.setVisibility(View.VISIBLE);
					mTvAVResult.setVisibility(View.GONE);
				} else if (nextMatchBean.getHasSignUp() == 1) {
					mLlApplyOrVacate.setVisibility(View.GONE);
					mTvAVResult.setVisibility(View.VISIBLE);
					mTvAVResult.setText("已报名");
					mTvAVResult.setBackgroundColor(getResources().getColor(
							R.color.light_green));
				} else if (nextMatchBean.getHasSignUp() == 2) {
					mLlApplyOrVacate.setVisibility(View.GONE);
					mTvAVResult.setVisibility(View.VISIBLE);
					mTvAVResult.setText("已请假");
					mTvAVResult.setBackgroundColor(getResources().getColor(
							R.color.light_yellow));
				}
			} else {
				// Sign-up is closed, so only the closed notice stays visible.
				mTvApplyEnd.setVisibility(View.VISIBLE);
				mLlApplyOrVacate.setVisibility(View.GONE);
				mTvAVResult.setVisibility(View.GONE);
			}
		} else {
			mLlNextMatch.setVisibility(View.GONE);
		}

	}

	// 给控件赋值
	private void dealHomeData(HomeIndexResponseBean.Body responseBean) {
		// Persists the role, finance team id and player name through DataHelper so that later
		// getDatas calls and the player-manage check see the server's values.
		String role = responseBean.getUserRole();

		DataHelper.setUserRole(getActivity(), role);
		
		DataHelper.setFnTeamId(getActivity(),responseBean.getFnTeamId());

		DataHelper.setUserName(getActivity(),
				responseBean.getYearlyData().getPlayerName());
		userName = responseBean.getYearlyData().getPlayerName();
		teamName = responseBean.getTeamName();
		int msgCount = responseBean.getHasNewMsgCount();
		// The unread flag lights the message icon when the reply is for the stored team and the
		// change-team icon otherwise; both are static views of NewHomeFragment, so they must exist
		// before this runs.
		if (msgCount == 1) {
			if (responseBean.getTeamId().equals(teamId)) {
				NewHomeFragment.ivMessage.setImageResource(R.mipmap.have_message);
			} else {
				NewHomeFragment.ivChangTeam
						.setImageResource(R.mipmap.home_change_team_have_message);
			}

		} else {
			if (responseBean.getTeamId().equals(teamId)) {
				NewHomeFragment.ivMessage.setImageResource(R.mipmap.home_message);
			} else {
				NewHomeFragment.ivChangTeam
						.setImageResource(R.mipmap.home_change_team);
			}

		}
		canVideo = responseBean.getCanVideo();
		if (canVideo == 1) {
			mIvApplyLive.setVisibility(View.VISIBLE);
		} else {
			mIvApplyLive.setVisibility(View.GONE);
		}
		mainTeamName = responseBean.getTeamName();
		// The role is kept with ".0" removed, so "1.0" and "1" both count as admin here and in the
		// click handlers.
		userRole = responseBean.getUserRole().replace(".0", "");
		if (userRole.equals("1")) {
			mLlTeamManger.setVisibility(View.VISIBLE);
		} else {
			mLlTeamManger.setVisibility(View.GONE);
		}
		fnTeamId = responseBean.getFnTeamId();
		// A non-empty team id in the reply is stored and fills the page through setValue; an empty
		// one shows the no-data panel instead.
		if (!responseBean.getTeamId().equals("")) {
			mLlNoData.setVisibility(View.GONE);
			DataHelper.setTeamId(getActivity(), responseBean.getTeamId());
			setValue();
		} else {
			mLlNoData.setVisibility(View.VISIBLE);
		}
		// An empty finance id sends the openorcloseteamfinance requests; their 10003 replies store
		// the new id.
		if (fnTeamId == null || fnTeamId.equals("")) {
			openFinance();
			setRequestMethod("openorcloseteamfinance", teamId, null, 10003);// 开启球队账户
		}
	}

	// 开启球款
	private void openFinance() {
		// Sends only the team id under openorcloseteamfinance, and the 10003 branch of handler
		// saves the finance id that comes back.
		OpenFinance ofbean = new OpenFinance();
		OpenFinance.Header header = new OpenFinance.Header();
		OpenFinance.Body body = new OpenFinance.Body();
		header.setServicename("openorcloseteamfinance");
		body.setTeamid(teamId);
		ofbean.setHeader(header);
		ofbean.setBody(body);
		new LoadDataUtils(getActivity(), handler, 10003, false)
				.requestData(ofbean);
	}

	// 设置值
	private void setValue() {
		// Reads from the responseBean field, so this must run after the 10000 reply has stored it.
		HomeIndexResponseBean.YearlyData yearlyData = responseBean
				.getYearlyData();
		mTvPlayerName.setText(yearlyData.getPlayerName());
		ImageUtils.displayUserImage(yearlyData.getPlayerLogo(), mIvPlayerIcon);
		userNumber.setText(yearlyData.getPlayerNumber());
		mTvFirstYear.setText(yearlyData.getYear() + "年数据");
		mTvFirstScore.setText(yearlyData.getScoreCount() + "");
		mTvFirstAssist.setText(yearlyData.getAssistCount() + "");
		mTvAttend.setText("出勤率:" + yearlyData.getAttendanceRate()
				+ " 出勤" + yearlyData.getAttendanceCount() + "次");
		// The attendance rate arrives with a percent sign, e.g. "75%" becomes 75 for the progress
		// bar; a value that is not a whole number makes parseInt throw.
		mProgress.setProgress(Integer.parseInt(yearlyData.getAttendanceRate()
				.toString().replace("%", "")));

		// Slides from the latest load replace the previous ones; setViewPager copies the full list
		// into arrayList.
		slideList.clear();
		slideList.addAll(responseBean.getSlideList());
		// The banner is rebuilt only until the first pull-to-refresh sets isRefresh.
		if (!isRefresh) {
			setViewPager();
		}
		matchLists.clear();
		matchLists.addAll(responseBean.getMatchList());
		// An empty list still notifies an existing adapter so that old rows vanish, and the
		// no-match panel is shown.
		if (matchLists.size() == 0) {
			if (listAdapter != null) {
				listAdapter.notifyDataSetChanged();
			}
			mLlNoMatch.setVisibility(View.VISIBLE);
		} else {
			mLlNoMatch.setVisibility(View.GONE);
			// The adapter is created on the first non-empty list and keeps matchLists, so later
			// loads only need notifyDataSetChanged.
			if (listAdapter == null) {
				listAdapter = new MatchListViewAdapter(getActivity(), matchLists);
				mListView.setAdapter(listAdapter);
			} else {
				listAdapter.notifyDataSetChanged();
			}
		}

	}

	private void setDialog() {
	}

	// 初始化list
	private void setList() {
		// The lists are created once per cached view and afterwards only cleared and refilled,
		// which keeps the adapter's reference valid.
		matchLists = new ArrayList<HomeIndexResponseBean.MatchList>();
		slideList = new ArrayList<HomeIndexResponseBean.SlideList>();
		arrayList = new ArrayList<HomeIndexResponseBean.SlideList>();
	}

	// 监听初始化
	private void setListener() {
		// Every clickable panel routes to onClick, which switches on the view id.
		mRlMyMatch.setOnClickListener(this);
		mLlAddMatch.setOnClickListener(this);
		mLlPlayerManage.setOnClickListener(this);
		mLlFinanceManage.setOnClickListener(this);
		mRlInvite.setOnClickListener(this);
		mTvShowDetail.setOnClickListener(this);
		signView.setOnClickListener(this);
		endTrialLayout.setOnClickListener(this);

		mTvApply.setOnClickListener(this);
		mTvVacate.setOnClickListener(this);

		mLlEvaluate.setOnClickListener(this);
		mIvApplyLive.setOnClickListener(this);
		mTvCreatTeam.setOnClickListener(this);
		mLlNextMatch.setOnClickListener(this);
		mLlLastMatch.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
		// On press, mPrefresh and its parents may intercept touches again; on release,
		// interception is disallowed. Returning false lets the pager still handle the swipe
		// itself.
		mVpBanner.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mPrefresh.requestDisallowInterceptTouchEvent(false);
					break;
				case MotionEvent.ACTION_UP:
					mPrefresh.requestDisallowInterceptTouchEvent(true);
					break;
				default:
					break;
				}
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_evaluate:// 比赛评价
			ISREFRESH = true;
			Intent evaluateIntent = new Intent(getActivity(),
					EvaluateActivity.class);
			evaluateIntent.putExtra("matchId", lastMatchID);
			startActivity(evaluateIntent);
			break;
		case R.id.tv_create_team:// 去创建球队
			ISREFRESH = true;
			Intent creatIntent = new Intent(getActivity(),
					AddTeamActivity.class);
			startActivity(creatIntent);
			break;
		case R.id.ll_next_match_layout:// 下场比赛跳转
			ISREFRESH = true;
			Intent nextIntent = new Intent(getActivity(),
					MatchSignupActivity.class);
			nextIntent.putExtra("matchID", nextMatchID);
			startActivity(nextIntent);
			break;
		case R.id.tv_vacate:// 请假
			// The result label is set and animated in before the request returns; the 10004 reply
			// only confirms it with a toast and the count.
			isSignup = "2";
			mTvAVResult.setText("已请假");
			mTvAVResult.setBackgroundColor(getResources().getColor(
					R.color.orange_button));
			startAnimation(R.anim.right_out, R.anim.right_int);
			applyOrVacateMethod();
			break;
		case R.id.endLayout:// 试用结束跳转
			// Clears the stored member, team and finance ids before opening login and finishing
			// the host activity.
			Intent intent = new Intent(getActivity(), UserLoginActivity.class);
			DataHelper.setMemberId(getActivity(), "");// 保存id
			DataHelper.setTeamId(getActivity(), "");// 球队id
			DataHelper.setFnTeamId(getActivity(), "");// 财务id
			startActivity(intent);
			getActivity().finish();
			break;
		case R.id.layoutAddMatch:// 添加一场比赛
			Intent create = new Intent(getActivity(), CreateMatchActivity.class);
			ISREFRESH = true;
			create.putExtra("tag", "creatMatch");
			getActivity().startActivity(create);
			break;
		case R.id.ll_invite_match_layout:// 约战
			ISREFRESH = true;
			Intent invitationIntent = new Intent(getActivity(),
					SameCityZhanActivity.class);
			// mainTeamName is null until the first home reply arrives.
			invitationIntent.putExtra("teamName", mainTeamName);
			getActivity().startActivity(invitationIntent);
			break;
		case R.id.layoutPlayerManage:// 球员管理
			// Management needs the stored role, with ".0" removed, to equal "1"; a null stored role
			// throws here.
			if (!DataHelper.getUserRole(getActivity()).replace(".0", "").equals("1")) {
				ToastUtils.showShort(getActivity(), "您不是管理员");
				return;
			}
			ISREFRESH = false;
			Intent playerIntent = new Intent(getActivity(),
					PlayerListActivity.class);
			playerIntent.putExtra("mainTeamName", mainTeamName);
			getActivity().startActivity(playerIntent);
			break;
		case R.id.layoutFinanceManage:// 球队账户
			ISREFRESH = false;
			Intent financeIntent = new Intent(getActivity(),
					TeamAccountManagerActivity.class);
			financeIntent.putExtra("fnTeamId", fnTeamId);
			getActivity().startActivity(financeIntent);
			break;
		case R.id.tv_first_showDetail:// 查看更多数据
			ISREFRESH = false;
			Intent playerInforInent = new Intent(getActivity(),
					PlayerDataActivity.class);
			startActivity(playerInforInent);
			break;
		case R.id.tv_sign_view:// 签到
			// Sign-in needs only the member id; on success the 10005 reply hides the panel.
			setRequestMethod("addsigninfo", null, memberId, 10005);
			break;
		case R.id.tv_apply:
			isSignup = "1";
			mTvAVResult.setText("已报名");
			mTvAVResult.setBackgroundColor(getResources().getColor(
					R.color.green_button));
			startAnimation(R.anim.left_out, R.anim.left_in);
			applyOrVacateMethod();
			break;
		case R.id.iv_live_permission:// 申请直播权限
			startActivity(new Intent(getActivity(), ApplyLiveNoticeActivity.class));
			break;
		case R.id.ll_last_match_layout:// 上场比赛跳转
			if (lastOrNextMatchIsConfirm == 0) {// 未确认
				// userRole stays null until the first home reply, and "1".equals keeps this test
				// from throwing before then.
				if( "1".equals(userRole) ){// 管理员未确认
					ISREFRESH = true;
					Intent lastIntent = new Intent(getActivity(),
							MatchUnConfirmActivity.class);
					lastIntent.putExtra("matchID", lastMatchID);
					lastIntent.putExtra("teamId", teamId);
					startActivity(lastIntent);
				}else{//普通用户未确认
					ISREFRESH = true;
					Intent unconfirmIntent = new Intent(getActivity(), MatchSignupActivity.class);
					unconfirmIntent.putExtra("userRole", userRole);
					unconfirmIntent.putExtra("matchID", lastMatchID);
					startActivity(unconfirmIntent);
				}
			} else {// 已确认
				ISREFRESH = false;
				Intent signUpIntent = new Intent(getActivity(),
						NewMatchDetailActivity.class);
				signUpIntent.putExtra("userRole", userRole);
				signUpIntent.putExtra("matchID", lastMatchID);
				startActivity(signUpIntent);
			}
			break;
		case R.id.my_match_layout:
			ISREFRESH = true;
			getActivity().startActivity(
					new Intent(getActivity(), MyMatchListActivity.class));
			break;
		}
	}

	/**
	 * 报名或请假请求方法
	 * */
	private void applyOrVacateMethod() {
		// memberId fills both memberId and userId, isSignup carries "1" or "2" from the clicked
		// button, and the reply arrives as 10004.
		ApplyAndVacateRequsetBean requsetBean = new ApplyAndVacateRequsetBean();
		ApplyAndVacateRequsetBean.Header header = new ApplyAndVacateRequsetBean.Header();
		ApplyAndVacateRequsetBean.Body body = new ApplyAndVacateRequsetBean.Body();
		header.setServicename("confirmmatchsignup160");
		body.setMemberId(memberId);
		body.setUserId(memberId);
		body.setMatchId(nextMatchID);
		body.setIsSignup(isSignup);
		requsetBean.setHeader(header);
		requsetBean.setBody(body);
		new LoadDataUtils(getActivity(), handler, 10004, false)
				.requestData(requsetBean);
	}

	// 执行动画
	private void startAnimation(int animOut, int animIn) {
		// Runs the out animation on the buttons and the in animation on the result label, then
		// switches visibility at once without waiting for either animation.
		Animation outAnimation = AnimationUtils.loadAnimation(getActivity(), animOut);
		mLlApplyOrVacate.startAnimation(outAnimation);
		Animation inAnimation = AnimationUtils.loadAnimation(getActivity(), animIn);
		mTvAVResult.startAnimation(inAnimation);
		mLlApplyOrVacate.setVisibility(View.GONE);
		mTvAVResult.setVisibility(View.VISIBLE);
	}

	// listView条目监听
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows come from matchLists in order, so position indexes it directly; userRole is already
		// set here because the list is only filled after dealHomeData assigns it.
		HomeIndexResponseBean.MatchList bean = matchLists.get(position);
		String matchState = bean.getMatchState();
		if (bean.getIsConfirm() == 0) {// 未确认
			if (userRole.equals("1")) {// 管理员
				// For an admin, an unconfirmed match still marked 未开始 opens sign-up, and any other
				// state opens the confirmation screen.
				if (matchState.equals("未开始")) {
					ISREFRESH = true;
					Intent unBeaginIntent = new Intent(getActivity(),
							MatchSignupActivity.class);
					unBeaginIntent.putExtra("userRole", userRole);
					unBeaginIntent.putExtra("matchID", bean.getID());
					startActivity(unBeaginIntent);
				} else {
					ISREFRESH = true;
					Intent unConfirmIntent = new Intent(getActivity(),
							MatchUnConfirmActivity.class);
					unConfirmIntent.putExtra("userRole", userRole);
					unConfirmIntent.putExtra("matchID", bean.getID());
					startActivity(unConfirmIntent);
				}
			} else {
				ISREFRESH = true;
				Intent signUpIntent = new Intent(getActivity(),
						MatchSignupActivity.class);
				signUpIntent.putExtra("userRole", userRole);
				signUpIntent.putExtra("matchID", bean.getID());
				startActivity(signUpIntent);
			}
		} else {// 已确认
			ISREFRESH = true;
			Intent intent = new Intent(getActivity(),
					NewMatchDetailActivity.class);
			intent.putExtra("matchID", bean.getID());
			intent.putExtra("teamId", bean.getTeamId());
			startActivity(intent);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops auto-scroll by removing the pending runnable and any queued step message, so the
		// banner does not move while the fragment is paused.
		mHandler.removeCallbacks(mRunnable);
		mHandler.removeMessages(0);
	}
}
