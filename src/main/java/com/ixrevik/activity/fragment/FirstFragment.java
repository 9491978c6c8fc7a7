/*
 * Builds the home screen of a team app: a swipe-refresh list whose header holds an auto-scrolling
 * banner, a sign-in card, the last and next match cards, a message list, yearly player stats and
 * management shortcuts. Each resume calls getDatas, which sends up to three requests at once (home
 * index, recent matches, sign-in status). Each answer arrives in its own Handler and fills its
 * part of the views. The home-index answer also refills the match list, message list and slide
 * list in place. Clicks open other activities, and the static ISREFRESH flag decides whether the
 * next load shows a loading dialog. Sign-in, sign-up and leave requests update the views first and
 * then react to the server's reply.
 */
package com.ixrevik.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.ixrevik.R;
import com.ixrevik.activity.IndexActivity;
import com.ixrevik.activity.NewGuideActivity;
import com.ixrevik.activity.finance.TeamAccountManagerActivity;
import com.ixrevik.activity.live.ApplyLiveNoticeActivity;
import com.ixrevik.activity.match.CreateMatchActivity;
import com.ixrevik.activity.match.EvaluateActivity;
import com.ixrevik.activity.match.MatchDetailActivity;
import com.ixrevik.activity.match.MatchSignupActivity;
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.activity.match.MyMatchListActivity;
import com.ixrevik.activity.match.UnconfirmMatchListActivity;
import com.ixrevik.activity.player.PlayerListActivity;
import com.ixrevik.activity.team.AddTeamActivity;
import com.ixrevik.activity.team.PlayerDataActivity;
import com.ixrevik.activity.user.LoginActivity;
import com.ixrevik.activity.user.UserLoginActivity;
import com.ixrevik.activity.yuezhan.SameCityZhanActivity;
import com.ixrevik.adapter.MatchListViewAdapter;
import com.ixrevik.adapter.MessageAdapter;
import com.ixrevik.adapter.ViewPagerAdapter;
import com.ixrevik.bean.ApplyAndVacateRequsetBean;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.HomeIndexResponseBean;
import com.ixrevik.bean.LastOrNextMatchResponseBean;
import com.ixrevik.bean.OpenFinance;
import com.ixrevik.bean.ReturnInfo;
import com.ixrevik.bean.SignResponseBean;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.dialog.ToastDialog;
import com.ixrevik.initview.InitView;
import com.ixrevik.network.GetLastAndNextMatchInforMethod;
import com.ixrevik.swipelistview.SwipeListView;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;

import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Static, so every instance shares it. getDatas shows the loading dialog only while it is
	 * true. It is set true on first creation and before most navigations, and set false only
	 * before the player-manage, finance, player-data and confirmed-last-match screens.
	 */
	public static boolean ISREFRESH = false;
	/**
	 * Seeded from the next match's sign-up count in matchHandler, then raised by one locally when
	 * a sign-up succeeds in applyHandler, so the label updates without a reload.
	 */
	private int nextMatchSignUpCount = 0;
	private TextView lastMatchScoreUnConfirmView;
	private TextView mTvInvite;
	private TextView mTvAttend;
	private ProgressBar mPbar;
	private TextView mTvShowDetail;
	private TextView mTvFirstYear;
	private TextView mTvFirstScore;
	private TextView mTvFirstAssist;
	private FrameLayout flBanner;
	private LinearLayout mLlTeamManger;
	private TextView mTvNotApply;
	private ImageView mIvApplyLive;
	private Handler mHandler;
	private Runnable mRunnable;
	/**
	 * Backs listAdapter and is only cleared and refilled in place. Replacing the reference would
	 * leave the adapter showing the old list.
	 */
	private List<HomeIndexResponseBean.MatchList> matchLists = new ArrayList<>();
	private List<HomeIndexResponseBean.SlideList> slideList = new ArrayList<>();
	MatchListViewAdapter listAdapter;

	private ChooseDialog chooseDialog;
	private SwipeListView listView;
	private SwipeRefreshLayout swipeRefreshLayout;
	RelativeLayout inviteMatchLayout;
	LinearLayout layoutAddMatch;
	RelativeLayout layoutConfirmMatch;
	LinearLayout layoutPlayerManage;
	LinearLayout layoutFinanceManage;
	private ImageView yearIconView;
	TextView txtYearDataPlayerName;
	CircularImage imgYearlyDataPlayerIcon;
	private TextView userNumber;
	TextView txtYearlyDataAttendanceRate;
	TextView txtYearlyDataAttendanceCount;
	TextView txtYearlyDataScoreCount;
	TextView txtYearlyDataAssistCount;
	private TextView createTeamView;
	private LinearLayout noDataLayout;
	private LinearLayout noMatchesLayout;

	private RelativeLayout myMatchLayout;
	private RelativeLayout playerInforLayout;
	private LinearLayout messageLayout;
	private LinearLayout nextMatchLayout;
	private LinearLayout nextMatchOwnLayout;
	private LinearLayout lastMatchOwnLayout;
	private LinearLayout voteMVPLayout;
	private TextView lastMatchTeamNameView;
	private RelativeLayout mvpLayout;
	private CircularImage mvpIconView;
	private TextView mvpNameView;
	private TextView mvpPlayerNumberView;
	private TextView lastMatchTypeView;
	private TextView lastMatchTimeView;
	private TextView lastMatchAddressView;
	private TextView lastMatchScoreView;
	private LinearLayout lastMatchLayout;
	private TextView nextMatchTeamNameView;
	private TextView nextMatchTypeView;
	private TextView nextMatchTimeView;
	private TextView nextMatchAddressView;
	private TextView nextMatchScoreView;
	private LinearLayout applyOrVacateLayout;
	private TextView applyOrVacateView;
	private TextView vacateView;
	private TextView applyView;
	private TextView unConfirmNumberView;
	private TextView signDaysView;
	private TextView signView;
	private RelativeLayout signInLayout;
	private RelativeLayout trialLayout;
	private LinearLayout endTrialLayout;
	private LinearLayout predictLayout;
	private TextView predictResultView;
	public ViewPager viewPager;


	private String teamId;
	private String memberId;
	private String lastMatchID;
	private String nextMatchID;
	private String fnTeamId;
	private String mainTeamName;
	private String userRole;
	/**
	 * Id of the message chosen by long click. deleteMessage sends it after the user confirms in
	 * chooseDialog.
	 */
	private String messageId;
	private HomeIndexResponseBean responseBean;
	private LastOrNextMatchResponseBean.LastMatch lastMatchBean;
	private HomeIndexRequestBean isSignBean;
	private HomeIndexRequestBean signBean;
	/**
	 * Public statics written by the home-index handler, so other screens can read the latest
	 * player and team name without another request.
	 */
	public static String userName = "";
	public static String teamName = "";

	private ViewPagerAdapter viewPagerAdapter;
	private SignResponseBean signResponseBean;

	private ToastDialog toastDialog;
	private HomeIndexRequestBean bean;
	private HomeIndexRequestBean bean2;
	private OpenFinance.OpenFinanceResponseBean response;
	/**
	 * Three-second countdown started by showToastDialog. Its onFinish closes toastDialog.
	 */
	private TimeCount time;
	/**
	 * Copy of slideList made in setViewPager. The banner auto-scroll checks its size and skips a
	 * step while it is empty.
	 */
	private ArrayList<HomeIndexResponseBean.SlideList> arrayList = new ArrayList<>();
	/**
	 * False until the first pull-to-refresh. After that it stays true, so setValue no longer calls
	 * setViewPager on later loads.
	 */
	private boolean isRefresh = false;
	private List<HomeIndexResponseBean.MsgList> msgLists = new ArrayList<>();
	private ExpendedListView messageListView;
	private MessageAdapter messageAdapter;
	private DialogView dialogView;
	private int canVideo;
	/**
	 * Taken only from the last match in matchHandler. The last-match click branches on it being 0.
	 */
	private int lastOrNextMatchIsConfirm ;//1已确认

	public View headView;
	public View view;

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {

		// The inflated view is cached in a field, so inflation, view lookup and list setup run
		// once per fragment instance. Later calls reuse the same views.
		if (view == null) {
			ISREFRESH=true;
			view = inflater.inflate(R.layout.fragment_first, container, false);
			// Inflated without a parent because it is added to the list as a header view, not into
			// a container.
			headView = inflater.inflate(R.layout.match_list_headview, null);
			// Total 3000 ms with a 1000 ms tick. Only onFinish does anything, so this acts as a
			// three-second delay.
			this.time = new TimeCount(3000, 1000);
			// Must run after both inflations, because initView looks up views in headView and in
			// view.
			initView();
			memberId = DataHelper.getMemberId(getActivity());
			teamId = DataHelper.getTeamId(getActivity());
			initChooseDialog();
			// The trial banner depends on a static tag in LoginActivity, not on server data.
			if (LoginActivity.tag.equals("trial")) {
				trialLayout.setVisibility(View.VISIBLE);
			} else {
				trialLayout.setVisibility(View.GONE);
			}
			setViewPagerAutoScrollow();
			InitView.instance().initSwipeRefreshLayout(swipeRefreshLayout);
			InitView.instance().initListView(listView, getActivity());
			listAdapter = new MatchListViewAdapter(getActivity(), matchLists);
			listView.setOnItemClickListener(this);
			// The header becomes list position 0, which is why onItemClick ignores position 0 and
			// subtracts one from the others.
			listView.addHeaderView(headView);
			listView.setHeaderDividersEnabled(false);
			listView.setAdapter(listAdapter);
		}
		// A reused view may still be attached to the container from an earlier call. It is
		// detached here so the caller can attach it again without a "child already has a parent"
		// error.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}


	/**
	 * Confirmation dialog for deleting a message. On confirm it removes the row at pressPosition
	 * from the adapter, hides the message area once the adapter is empty, and sends the delete
	 * request with messageId. Both values were recorded by the long-click listener.
	 */
	private void initChooseDialog() {
		chooseDialog = new ChooseDialog(getActivity(), R.style.MyDialogStyle,
				new ChooseDialog.ChooseListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
							case R.id.cancel_exit:
								chooseDialog.dismiss();
								break;
							case R.id.sure_exit:
								messageAdapter.removeItem(pressPosition);
								if(messageAdapter.getCount()==0){
									messageLayout.setVisibility(View.GONE);
								}
								deleteMessage();
								chooseDialog.dismiss();
								break;
						}
					}
				}, "确定删除吗？");
	}

	/**
	 * Sends the "deletemymessage" request for messageId. Its reply goes to delHandler.
	 */
	private void deleteMessage(){
		HomeIndexRequestBean delBean = new HomeIndexRequestBean();
		delBean.delMessage("deletemymessage",messageId);
		HttpHelper.requestServer(getActivity(), delHandler, delBean,
				HomeIndexResponseBean.class);
	}

	/**
	 * 广告滚动
	 */
	private void setViewPagerAutoScrollow() {
		// Moves the banner by one page for each message 0, but only when slides exist and an
		// adapter is set. At the last index it wraps to 0. Example: count 5 and current 4 gives 0,
		// while current 2 gives 3.
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if (msg.what == 0 && arrayList.size() > 0 && viewPagerAdapter != null) {
					viewPager.setCurrentItem((viewPager.getCurrentItem() == viewPagerAdapter
							.getCount() - 1) ? 0 : viewPager.getCurrentItem() + 1);
				}
				return false;
			}
		});
		// The runnable reposts itself for three seconds later before sending message 0, so one
		// post starts a loop that runs until onPause removes it.
		mRunnable = new Runnable() {
			@Override
			public void run() {
				mHandler.postDelayed(this, 3000);
				mHandler.sendEmptyMessage(0);
			}
		};
	}

	@Override
	public void onResume() {
		super.onResume();
		// First banner step comes three seconds after resume. Data is reloaded on every resume,
		// not only on creation.
		mHandler.postDelayed(mRunnable, 3000);
		getDatas();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removes both the pending runnable and any queued message 0, so no banner step runs while
		// paused.
		mHandler.removeCallbacks(mRunnable);
		mHandler.removeMessages(0);
	}

	private void clearList() {
		matchLists.clear();
		msgLists.clear();
		slideList.clear();
	}

	private void initView() {
		// Most lookups use headView. The list, refresh layout, no-data layout and create-team
		// button come from the fragment's own view.
		mTvInvite = (TextView) headView.findViewById(R.id.tv_invite_number);
		mTvAttend = (TextView) headView.findViewById(R.id.tv_attendance);
		mPbar = (ProgressBar) headView.findViewById(R.id.pb_change);
		mTvShowDetail = (TextView) headView.findViewById(R.id.tv_first_showDetail);
		mTvShowDetail.setOnClickListener(this);
		mTvFirstYear = (TextView) headView.findViewById(R.id.tv_first_year);
		mTvFirstScore = (TextView) headView.findViewById(R.id.tv_first_score);
		mTvFirstAssist = (TextView) headView.findViewById(R.id.tv_first_assist);
		flBanner = (FrameLayout) headView.findViewById(R.id.fl_banner);
		mLlTeamManger = (LinearLayout) headView.findViewById(R.id.ll_team_manage);
		signInLayout = (RelativeLayout) headView.findViewById(R.id.rl_qiandao_layout);
		signDaysView = (TextView) headView.findViewById(R.id.tv_sign_days_view);
		signView = (TextView) headView.findViewById(R.id.tv_sign_view);
		signView.setOnClickListener(this);
		trialLayout = (RelativeLayout) headView.findViewById(R.id.rl_shi_yong_layout);
		endTrialLayout = (LinearLayout) headView.findViewById(R.id.endLayout);
		endTrialLayout.setOnClickListener(this);
		playerInforLayout = (RelativeLayout) headView.findViewById(R.id.rl_player_infor_layout);
		playerInforLayout.setOnClickListener(this);
		yearIconView = (ImageView) headView.findViewById(R.id.iv_year);
		userNumber = (TextView) headView.findViewById(R.id.tv_player_number);
		txtYearDataPlayerName = (TextView) headView.findViewById(R.id.txtYearDataPlayerName);
		imgYearlyDataPlayerIcon = (CircularImage) headView.findViewById(R.id.imgYearlyDataPlayerIcon);
		viewPager = (ViewPager) headView.findViewById(R.id.viewpager);
		// On down and move the parent may intercept touches, and on up it is told not to.
		// Returning false lets the pager still handle the event itself.
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						viewPager.getParent().requestDisallowInterceptTouchEvent(
								false);
						break;
					case MotionEvent.ACTION_UP:
						viewPager.getParent().requestDisallowInterceptTouchEvent(
								true);
						break;
					case MotionEvent.ACTION_MOVE:
						viewPager.getParent().requestDisallowInterceptTouchEvent(
								false);
						break;
				}
				return false;
			}
		});


		layoutAddMatch = (LinearLayout) headView.findViewById(R.id.layoutAddMatch);
		layoutConfirmMatch = (RelativeLayout) headView.findViewById(R.id.layoutConfirmMatch);
		unConfirmNumberView = (TextView) headView.findViewById(R.id.tv_un_confirm_number);
		inviteMatchLayout = (RelativeLayout) headView.findViewById(R.id.ll_invite_match_layout);
		layoutPlayerManage = (LinearLayout) headView.findViewById(R.id.layoutPlayerManage);
		layoutFinanceManage = (LinearLayout) headView.findViewById(R.id.layoutFinanceManage);
		myMatchLayout = (RelativeLayout) headView.findViewById(R.id.my_match_layout);
		myMatchLayout.setOnClickListener(this);
		layoutAddMatch.setOnClickListener(this);
		inviteMatchLayout.setOnClickListener(this);
		layoutConfirmMatch.setOnClickListener(this);
		layoutFinanceManage.setOnClickListener(this);
		layoutPlayerManage.setOnClickListener(this);
		listView = (SwipeListView) view.findViewById(R.id.my_match_listview);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.match_container);
		swipeRefreshLayout.setOnRefreshListener(this);
		nextMatchOwnLayout = (LinearLayout) headView.findViewById(R.id.ll_own_match_layout);
		lastMatchOwnLayout = (LinearLayout) headView.findViewById(R.id.ll_last_match_own_layout);
		lastMatchLayout = (LinearLayout) headView.findViewById(R.id.ll_last_match_layout);
		lastMatchLayout.setOnClickListener(this);
		lastMatchTeamNameView = (TextView) headView.findViewById(R.id.tv_last_match_teamName);
		lastMatchTypeView = (TextView) headView.findViewById(R.id.tv_last_match_type);
		lastMatchTimeView = (TextView) headView.findViewById(R.id.tv_last_match_time);
		lastMatchAddressView = (TextView) headView.findViewById(R.id.tv_last_match_address);
		lastMatchScoreView = (TextView) headView.findViewById(R.id.tv_last_match_score);
		lastMatchScoreUnConfirmView = (TextView) headView.findViewById(R.id.tv_last_match_score_unconfirm);
		mvpLayout = (RelativeLayout) headView.findViewById(R.id.rl_mvp_layout);
		mvpIconView = (CircularImage) headView.findViewById(R.id.iv_mvp_player_icon);
		mvpNameView = (TextView) headView.findViewById(R.id.tv_mvp_player_name);
		mvpPlayerNumberView = (TextView) headView.findViewById(R.id.tv_mvp_player_number);

		nextMatchLayout = (LinearLayout) headView.findViewById(R.id.ll_next_match_layout);
		nextMatchLayout.setOnClickListener(this);
		nextMatchTeamNameView = (TextView) headView.findViewById(R.id.tv_next_match_teamName);
		nextMatchTypeView = (TextView) headView.findViewById(R.id.tv_next_match_type);
		nextMatchTimeView = (TextView) headView.findViewById(R.id.tv_next_match_time);
		nextMatchAddressView = (TextView) headView.findViewById(R.id.tv_next_match_address);
		nextMatchScoreView = (TextView) headView.findViewById(R.id.tv_next_match_score);
		predictLayout = (LinearLayout) headView.findViewById(R.id.ll_predict_layout);
		predictResultView = (TextView) headView.findViewById(R.id.tv_predict_result);
		applyOrVacateLayout = (LinearLayout) headView.findViewById(R.id.ll_apply_layout);
		applyView = (TextView) headView.findViewById(R.id.tv_apply);
		applyView.setOnClickListener(this);
		vacateView = (TextView) headView.findViewById(R.id.tv_vacate);
		vacateView.setOnClickListener(this);
		applyOrVacateView = (TextView) headView.findViewById(R.id.tv_apply_or_vacate);
		mTvNotApply = (TextView) headView.findViewById(R.id.tv_not_apply);
		voteMVPLayout = (LinearLayout) headView.findViewById(R.id.ll_evaluate);
		voteMVPLayout.setOnClickListener(this);
		noMatchesLayout = (LinearLayout) headView.findViewById(R.id.ll_no_matches);
		noDataLayout = (LinearLayout) view.findViewById(R.id.ll_no_data_layout);
		createTeamView = (TextView) view.findViewById(R.id.tv_create_team);
		createTeamView.setOnClickListener(this);
		mIvApplyLive = (ImageView) headView.findViewById(R.id.iv_live_permission);
		mIvApplyLive.setOnClickListener(this);
		messageLayout = (LinearLayout) headView.findViewById(R.id.ll_message_layout);
		messageListView = (ExpendedListView) headView.findViewById(R.id.message_listview);
		// messageListView has no header, so position indexes msgLists directly. The dialog is
		// shown first, and pressPosition and messageId are set before any button in it can be
		// pressed.
		messageListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				displayDialog(chooseDialog);
				pressPosition = position;
				messageId = msgLists.get(position).getId();
				return true;
			}
		});
		messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

				HomeIndexResponseBean.MsgList bean = msgLists.get(position);

				if(bean.getRedirectId().equals("matchDetail")){
					Intent detailIntent = new Intent(getActivity(), MatchDetailActivity.class);
					detailIntent.putExtra("matchID",bean.getMatchId());
					startActivity(detailIntent);
				}else if(bean.getRedirectId().equals("matchSignup")){
					Intent sginUpIntent = new Intent(getActivity(), MatchSignupActivity.class);
					sginUpIntent.putExtra("matchID",bean.getMatchId());
					startActivity(sginUpIntent);
				}else if(bean.getRedirectId().equals("createMatch")){
					Intent creatIntent = new Intent(getActivity(), CreateMatchActivity.class);
					creatIntent.putExtra("tag","creatMatch");
					startActivity(creatIntent);
				}else  if(bean.getRedirectId().equals("playerList")){
					Intent playerIntent = new Intent(getActivity(), PlayerListActivity.class);
					startActivity(playerIntent);
				}else if(bean.getRedirectId().equals("unConfirmMatchDetail")){
					Intent unConfirmIntent = new Intent(getActivity(),UnconfirmMatchListActivity.class);
					startActivity(unConfirmIntent);
				}else if(bean.getRedirectUrl().contains("http://")){
					Intent webIntent = new Intent(getActivity(), NewGuideActivity.class);
					webIntent.putExtra("title",bean.getTitle());
					webIntent.putExtra("webUrl",bean.getRedirectUrl());
					startActivity(webIntent);
				}
			}
		});
	}

	/**
	 * Sends "openorcloseteamfinance" for teamId. fnhandler stores the finance team id it returns.
	 * It is called only when the home-index answer has an empty fnTeamId.
	 */
	private void setTeamFinalece() {
		OpenFinance ofbean = new OpenFinance();
		ofbean.initData("openorcloseteamfinance", teamId);
		HttpHelper.requestServer(getActivity(), fnhandler, ofbean, OpenFinance.OpenFinanceResponseBean.class);
	}

	private int pressPosition =0;
	/**
	 * The team-manage section is first set from the stored role, when one exists. The home-index
	 * handler sets it again once the server role arrives.
	 */
	public void getDatas() {
		if (DataHelper.getUserRole(getActivity()) != null
				&& !DataHelper.getUserRole(getActivity()).equals("")) {
			if (DataHelper.getUserRole(getActivity()).equals("1")) {
				mLlTeamManger.setVisibility(View.VISIBLE);
			} else {
				mLlTeamManger.setVisibility(View.GONE);
			}
		}
		// A new DialogView is made on each call. It is shown only when ISREFRESH is set, and the
		// handlers below dismiss this latest instance.
		dialogView = new DialogView(getActivity());
		if(ISREFRESH){
			dialogView.show();
			dialogView.setMessage("加载中...");
		}

		// The ids are read again on each load, because handlers and clicks change them in
		// DataHelper (the logout click clears them, and the home-index handler stores the server's
		// team id).
		memberId = DataHelper.getMemberId(getActivity());
		teamId = DataHelper.getTeamId(getActivity());

		// With a team, the three requests go out together. Their handlers run in whatever order
		// the replies arrive, and each one fills only its own views.
		if (teamId != null && !teamId.equals("")) {
			bean = new HomeIndexRequestBean();
			bean.initData("homeindex231", teamId, memberId);
			HttpHelper.requestServer(getActivity(), handler, bean,
					HomeIndexResponseBean.class);

			bean2 = new HomeIndexRequestBean();
			bean2.initData("getrecentmatchinfo", teamId, memberId);

			GetLastAndNextMatchInforMethod.getLastAndNextMatchInfo(getActivity(),matchHandler, bean2,LastOrNextMatchResponseBean.class);

			isSignBean = new HomeIndexRequestBean();
			isSignBean.initSignData("getsigninfo", memberId);
			HttpHelper.requestServer(getActivity(), signHandler, isSignBean,
					SignResponseBean.class);
		} else {
			// Without a team id, the list is hidden and the no-data layout with its create-team
			// button is shown instead.
			swipeRefreshLayout.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
			dialogView.dismiss();
		}

	}

	@SuppressLint("HandlerLeak")
	Handler delHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 16:
					ToastUtils.showShort(getActivity(),"删除成功");

					break;
			}
		}
	};


	@SuppressLint("HandlerLeak")
	Handler signHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 16:
					signResponseBean = (SignResponseBean) msg.obj;
					if (signResponseBean.getBody().getHasSign().equals("1")) {
						signInLayout.setVisibility(View.GONE);
					} else {
						signInLayout.setVisibility(View.VISIBLE);
						signDaysView.setText(signResponseBean.getBody().getDay());
					}
					dialogView.dismiss();
					break;
			}
		}
	};

	@SuppressLint("HandlerLeak")
	Handler matchHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 16:
					// 上一场以及下一场比赛数据
					dialogView.dismiss();
					LastOrNextMatchResponseBean matchResponseBean = (LastOrNextMatchResponseBean) msg.obj;
					if (matchResponseBean.getBody().getHasLastMatch().equals("1")) {
						lastMatchBean = matchResponseBean.getBody().getLastMatch();
						// The opponent row is shown only when the visiting team name is non-empty.
						if (lastMatchBean.getVisitTeamName() != null
								&& !lastMatchBean.getVisitTeamName().equals("")) {
							lastMatchOwnLayout.setVisibility(View.VISIBLE);
						} else {
							lastMatchOwnLayout.setVisibility(View.GONE);
						}
						lastMatchLayout.setVisibility(View.VISIBLE);
						lastMatchTeamNameView.setText(lastMatchBean.getVisitTeamName());
						lastMatchTypeView.setText(lastMatchBean.getMatchType());
						// Replaces the "T" between date and time with a space before
						// CalculationTime trims the seconds.
						String time = lastMatchBean.getMatchTime().replace("T",
								" ");
						lastMatchTimeView.setText(new CalculationTime().delSecondTime(time));
						lastMatchAddressView.setText(lastMatchBean.getAddress());

						lastMatchID = lastMatchBean.getMatchId();
						lastOrNextMatchIsConfirm = lastMatchBean.getIsConfirm();
						// A confirmed match shows its result, except that match type "3" shows
						// dashes. An unconfirmed match shows its state text in the separate
						// unconfirmed view instead.
						if (lastOrNextMatchIsConfirm == 1) {
							if (lastMatchBean.getMatchType().equals("3")) {
								lastMatchScoreView.setText("—:—");
							} else {
								lastMatchScoreView.setText(lastMatchBean.getMatchResult());
							}
							lastMatchScoreView.setVisibility(View.VISIBLE);
							lastMatchScoreUnConfirmView.setVisibility(View.GONE);
							lastMatchScoreView.setTextColor(getResources().getColor(R.color.text_color));
						} else {
							lastMatchScoreView.setVisibility(View.GONE);
							lastMatchScoreUnConfirmView.setVisibility(View.VISIBLE);
							lastMatchScoreUnConfirmView.setText(lastMatchBean.getMatchState());
							lastMatchScoreView.setTextColor(getResources().getColor(R.color.green));
						}

						if (lastMatchBean.getAttendanceList().size() > 0) {

							// Shows the first attendee with isMvp 1 and stops there. Each earlier
							// non-MVP hides the layout, so it stays hidden when no one is MVP.
							// Example flags [0, 0, 1]: hidden, hidden, then shown for the third
							// attendee.
							for (int i = 0; i < lastMatchBean.getAttendanceList().size(); i++) {
								if (lastMatchBean.getAttendanceList().get(i).getIsMvp() == 1) {
									mvpLayout.setVisibility(View.VISIBLE);
									mvpNameView.setText(lastMatchBean
											.getAttendanceList().get(i).getPlayerName());
									mvpPlayerNumberView.setText(lastMatchBean
											.getAttendanceList().get(i).getPlayerNumber());
									ImageUtils.displayUserImage(lastMatchBean
											.getAttendanceList().get(i).getUserPic()+"!wh200", mvpIconView);
									break;
								}else {
									mvpLayout.setVisibility(View.GONE);
								}
							}
						}else {
							mvpLayout.setVisibility(View.GONE);
						}
						lastMatchBean.getAttendanceList();

						// The vote link is shown only when isNeedVote is "1".
						if (lastMatchBean.getIsNeedVote().equals("1")) {
							voteMVPLayout.setVisibility(View.VISIBLE);
						} else {
							voteMVPLayout.setVisibility(View.GONE);
						}
					} else {
						lastMatchLayout.setVisibility(View.GONE);
					}
					if (matchResponseBean.getBody().getHasNextMatch()
							.equals("1")) {
						LastOrNextMatchResponseBean.NextMatch nextMatchBean = matchResponseBean
								.getBody().getNextMatch();
						if (nextMatchBean.getVisitTeamName() != null
								&& !nextMatchBean.getVisitTeamName().equals("")) {
							nextMatchOwnLayout.setVisibility(View.VISIBLE);
						} else {
							nextMatchOwnLayout.setVisibility(View.GONE);
						}
						nextMatchLayout.setVisibility(View.VISIBLE);
						nextMatchID = nextMatchBean.getMatchId();
						nextMatchTeamNameView.setText(nextMatchBean.getVisitTeamName());
						nextMatchTypeView.setText(nextMatchBean.getMatchType());
						nextMatchTimeView.setText(nextMatchBean.getMatchTime()
								.replace("T", " "));
						nextMatchAddressView.setText(nextMatchBean.getAddress());
						// The forecast is a signed goal margin. Example: 2 gives "净胜2球", 0 gives
						// "打平", and -2 is negated to give "负2球".
						if (nextMatchBean.getShowForecast() == 1) {
							predictLayout.setVisibility(View.VISIBLE);
							if (nextMatchBean.getForecast() > 0) {
								predictResultView.setText("净胜" + nextMatchBean.getForecast() + "球");
							} else if (nextMatchBean.getForecast() == 0) {
								predictResultView.setText("打平");
							} else {
								int result = nextMatchBean.getForecast() * (-1);
								predictResultView.setText("负" + result + "球");
							}
						} else {
							predictLayout.setVisibility(View.GONE);
						}
						nextMatchSignUpCount = nextMatchBean.getSignUpCount();
						nextMatchScoreView.setText("报名:" + nextMatchSignUpCount);
						// When sign-up is allowed, hasSignUp 0 shows the apply and leave buttons,
						// 1 shows the green signed-up label, and 2 shows the yellow on-leave
						// label. Any other value leaves their visibility unchanged.
						if (nextMatchBean.getCanSignUp() == 1) {
							mTvNotApply.setVisibility(View.GONE);
							if (nextMatchBean.getHasSignUp() == 0) {
								applyOrVacateLayout.setVisibility(View.VISIBLE);
								applyOrVacateView.setVisibility(View.GONE);
							} else if (nextMatchBean.getHasSignUp() == 1) {
								applyOrVacateLayout.setVisibility(View.GONE);
								applyOrVacateView.setVisibility(View.VISIBLE);
								applyOrVacateView.setText("已报名");
								applyOrVacateView.setBackgroundColor(getResources().getColor(R.color.light_green));
							} else if (nextMatchBean.getHasSignUp() == 2) {
								applyOrVacateLayout.setVisibility(View.GONE);
								applyOrVacateView.setVisibility(View.VISIBLE);
								applyOrVacateView.setText("已请假");
								applyOrVacateView.setBackgroundColor(getResources().getColor(R.color.light_yellow));
							}
						} else {
							mTvNotApply.setVisibility(View.VISIBLE);
							applyOrVacateLayout.setVisibility(View.GONE);
							applyOrVacateView.setVisibility(View.GONE);
						}
					} else {
						nextMatchLayout.setVisibility(View.GONE);
					}
					break;
			}
		}
	};

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 16:
					dialogView.dismiss();
					responseBean = (HomeIndexResponseBean) msg.obj;
					DataHelper.setUserRole(getActivity(), responseBean.getBody().getUserRole());
					DataHelper.setFnTeamId(getActivity(), responseBean.getBody().getFnTeamId());
					DataHelper.setUserName(getActivity(), responseBean.getBody().getYearlyData().getPlayerName());
					userName = responseBean.getBody().getYearlyData().getPlayerName();
					teamName = responseBean.getBody().getTeamName();

					// The icon depends on whether the server's team id equals the id this load was
					// sent with. The same team updates the message icon, and a different team
					// updates the team-switch icon.
					if (responseBean.getBody().getHasNewMsgCount() ==1) {
						if(responseBean.getBody().getTeamId().equals(teamId)){
							IndexActivity.mIvMsg.setImageResource(R.mipmap.have_message);
						}else {
							IndexActivity.mIvTeamIcon.setImageResource(R.mipmap.home_change_team_have_message);
						}
					} else {
						if(responseBean.getBody().getTeamId().equals(teamId)){
							IndexActivity.mIvMsg.setImageResource(R.mipmap.home_message);
						}else {
							IndexActivity.mIvTeamIcon.setImageResource(R.mipmap.home_change_team);
						}
					}

					canVideo = responseBean.getBody().getCanVideo();
					if(canVideo ==1){
						mIvApplyLive.setVisibility(View.VISIBLE);
					}else {
						mIvApplyLive.setVisibility(View.GONE);
					}

					mainTeamName = responseBean.getBody().getTeamName();
					userRole = responseBean.getBody().getUserRole();
					//设置球队管理可见性
					if (userRole.equals("1")) {
						mLlTeamManger.setVisibility(View.VISIBLE);
					} else {
						mLlTeamManger.setVisibility(View.GONE);
					}

					// isShowInvitation 1 swaps the confirm-match entry for the invitation entry.
					// The invitation badge is shown only for a count above zero.
					if (responseBean.getBody().getIsShowInvitation() == 1) {
						layoutConfirmMatch.setVisibility(View.GONE);
						inviteMatchLayout.setVisibility(View.VISIBLE);
						if (responseBean.getBody().getInvitationNum() > 0) {
							mTvInvite.setVisibility(View.VISIBLE);
							mTvInvite.setText("" + responseBean.getBody().getInvitationNum());
						} else {
							mTvInvite.setVisibility(View.GONE);
						}
					} else {
						layoutConfirmMatch.setVisibility(View.VISIBLE);
						inviteMatchLayout.setVisibility(View.GONE);
					}
					if (responseBean.getBody().getUnConfirmMatchNum() > 0) {
						unConfirmNumberView.setVisibility(View.VISIBLE);
						unConfirmNumberView.setText(String.valueOf(responseBean.getBody().getUnConfirmMatchNum()));
					} else {
						unConfirmNumberView.setVisibility(View.GONE);
					}

					fnTeamId = responseBean.getBody().getFnTeamId();

					// A non-empty team id from the server is saved and the page is filled. An
					// empty one switches to the no-data layout.
					if (!responseBean.getBody().getTeamId().equals("")) {
						swipeRefreshLayout.setVisibility(View.VISIBLE);
						noDataLayout.setVisibility(View.GONE);
						DataHelper.setTeamId(getActivity(), responseBean.getBody().getTeamId());
						setValue();
					} else {
						swipeRefreshLayout.setVisibility(View.GONE);
						noDataLayout.setVisibility(View.VISIBLE);
					}
					// With no finance team id yet, one is requested so the finance screen has an
					// id to open with.
					if (fnTeamId == null || fnTeamId.equals("")) {
						setTeamFinalece();
					}
					break;
				// Any code other than 16 closes the dialog, stops the refresh spinner and shows a
				// toast asking the user to refresh again.
				default:
					dialogView.dismiss();
					swipeRefreshLayout.setRefreshing(false);
					ToastUtils.showShort(getActivity(), "刷新失败，请重新刷新");
					break;
			}
		}
	};

	@SuppressLint("HandlerLeak")
	Handler fnhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 16:
					response = (OpenFinance.OpenFinanceResponseBean) msg.obj;
					DataHelper.setFnTeamId(getActivity(), response.getBody()
							.getFnTeamid());
					break;
			}
		}
	};


	private void setValue() {
		HomeIndexResponseBean.YearlyData yearlyData;
		yearlyData = responseBean.getBody().getYearlyData();
		txtYearDataPlayerName.setText(yearlyData.getPlayerName());
		ImageUtils.displayMatchImage(yearlyData.getYearPic(), yearIconView);

		ImageUtils.displayUserImage(yearlyData.getPlayerLogo(),
				imgYearlyDataPlayerIcon);
		userNumber.setText(yearlyData.getPlayerNumber());
		mTvFirstYear.setText(yearlyData.getYear() + "年数据");
		mTvFirstScore.setText(yearlyData.getScoreCount() + "");
		mTvFirstAssist.setText(yearlyData.getAssistCount() + "");
		mTvAttend.setText("出勤率:" + yearlyData.getAttendanceRate() + " " + "出勤" + yearlyData.getAttendanceCount() + "次");
		// The rate arrives as text with a percent sign, and the sign is stripped before parsing.
		// Example: "85%" becomes progress 85.
		mPbar.setProgress(Integer.parseInt(yearlyData.getAttendanceRate().toString().replace("%", "")));
		// msgLists is refilled with the server's current messages; with none the message area is
		// hidden.
		msgLists.clear();
		msgLists.addAll(responseBean.getBody().getMsgList());
		if (msgLists.size() > 0) {
			messageLayout.setVisibility(View.VISIBLE);
			// The adapter is created on the first non-empty load and only notified after that.
			// This relies on msgLists staying the same list object.
			if (messageAdapter == null) {
				messageAdapter = new MessageAdapter(getActivity(), msgLists);
				messageListView.setAdapter(messageAdapter);
			} else {
				messageAdapter.notifyDataSetChanged();
			}
		} else {
			messageLayout.setVisibility(View.GONE);
		}

		// slideList is cleared and refilled, so each load holds only the server's current slides.
		slideList.clear();
		slideList.addAll(responseBean.getBody().getSlideList());
		if (!isRefresh) {
			setViewPager();
		}

		matchLists.clear();
		// Refilled in place, so the notify below is enough for listAdapter to show the new rows.
		matchLists.addAll(responseBean.getBody().getMatchList());

		if (matchLists.size() == 0) {
			noMatchesLayout.setVisibility(View.VISIBLE);
		} else {
			noMatchesLayout.setVisibility(View.GONE);
		}
		listAdapter.notifyDataSetChanged();
		// Drops any load-more listener and ends the list's bottom-loading state, because the whole
		// list comes back in one response.
		listView.setOnBottomListener(null);
		listView.onBottomComplete();
		swipeRefreshLayout.setRefreshing(false);
	}

	private void setViewPager() {
		// The banner height is set to two fifths of its current width. Example: a width of 1080
		// gives a height of 432.
		flBanner.getLayoutParams().height = flBanner.getWidth() * 2 / 5;
		arrayList.clear();
		arrayList.addAll(slideList);

		if (arrayList.size() > 0) {
			if (viewPagerAdapter == null) {
				viewPager.setAdapter(viewPagerAdapter);
				viewPager.setCurrentItem(arrayList.size() * 100);
			} else {
				viewPagerAdapter.notifyDataSetChanged();
			}
		} else {
			// An empty slide list shows the same refresh-failed toast as a failed home-index
			// request.
			ToastUtils.showShort(getActivity(), "刷新失败，请重新刷新");
		}
	}

	@Override
	public void onRefresh() {
		matchLists.clear();
		msgLists.clear();
		isRefresh = true;
		getDatas();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_evaluate:
				// ISREFRESH is set before each navigation whose return should reload the page with
				// the loading dialog.
				ISREFRESH=true;
				Intent evaluateIntent = new Intent(getActivity(),
						EvaluateActivity.class);
				evaluateIntent.putExtra("matchId", lastMatchID);
				startActivity(evaluateIntent);
				break;
			case R.id.tv_create_team:
				ISREFRESH=true;
				Intent creatIntent = new Intent(getActivity(),
						AddTeamActivity.class);
				startActivity(creatIntent);
				break;
			case R.id.ll_next_match_layout:
				ISREFRESH=true;
				Intent nextIntent = new Intent(getActivity(),
						MatchSignupActivity.class);
				nextIntent.putExtra("matchID", nextMatchID);
				startActivity(nextIntent);
				break;
			case R.id.tv_vacate:
				// isSignup must be set before applyOrVacateMethod, because applyHandler reads it
				// to tell leave from sign-up. The label and animation change right away, and
				// applyHandler restores the buttons if the server rejects the request.
				isSignup = "2";
				applyOrVacateView.setText("已请假");
				applyOrVacateView.setBackgroundColor(getResources().getColor(R.color.orange_button));
				startAnimation(R.anim.right_out, R.anim.right_int);
				applyOrVacateMethod();
				break;
			// Clears the stored member, team and finance ids, opens the login screen and finishes
			// the host activity.
			case R.id.endLayout:
				Intent intent = new Intent(getActivity(), UserLoginActivity.class);
				DataHelper.setMemberId(getActivity(), "");
				DataHelper.setTeamId(getActivity(), "");
				DataHelper.setFnTeamId(getActivity(), "");

				startActivity(intent);
				getActivity().finish();
				break;
			case R.id.layoutAddMatch:
				Intent create = new Intent(getActivity(), CreateMatchActivity.class);
				ISREFRESH=true;
				create.putExtra("tag", "creatMatch");
				getActivity().startActivity(create);
				break;
			case R.id.layoutConfirmMatch:
				ISREFRESH=true;
				Intent unConfirmIntent = new Intent(getActivity(), UnconfirmMatchListActivity.class);
				getActivity().startActivity(unConfirmIntent);
				break;
			case R.id.ll_invite_match_layout:
				ISREFRESH=true;
				Intent invitationIntent = new Intent(getActivity(), SameCityZhanActivity.class);
				invitationIntent.putExtra("teamName", mainTeamName);
				getActivity().startActivity(invitationIntent);
				break;
			case R.id.layoutPlayerManage:
				// Uses the stored role. A role other than "1" only gets a toast saying the user is
				// not an admin.
				if (!DataHelper.getUserRole(getActivity()).equals("1")) {
					ToastUtils.showShort(getActivity(), "您不是管理员");
				} else {
					ISREFRESH=false;
					Intent playerIntent = new Intent(getActivity(), PlayerListActivity.class);
					playerIntent.putExtra("mainTeamName", mainTeamName);
					getActivity().startActivity(playerIntent);
				}
				break;
			case R.id.layoutFinanceManage:
				ISREFRESH=false;
				Intent financeIntent = new Intent(getActivity(), TeamAccountManagerActivity.class);
				financeIntent.putExtra("fnTeamId", fnTeamId);
				getActivity().startActivity(financeIntent);
				break;
			case R.id.tv_first_showDetail:
				ISREFRESH=false;
				Intent playerInforInent = new Intent(getActivity(), PlayerDataActivity.class);
				startActivity(playerInforInent);
				break;
			case R.id.tv_sign_view:
				beginSignIn();
				break;
			case R.id.tv_apply:
				isSignup = "1";
				applyOrVacateView.setText("已报名");
				applyOrVacateView.setBackgroundColor(getResources().getColor(R.color.green_button));
				startAnimation(R.anim.left_out, R.anim.left_in);
				applyOrVacateMethod();
				break;
			case R.id.iv_live_permission:
				startActivity(new Intent(getActivity(), ApplyLiveNoticeActivity.class));
				break;
			case R.id.ll_last_match_layout:
				// An unconfirmed last match opens the unconfirmed-match screen for role "1" and
				// the sign-up screen for other roles. A confirmed match opens the detail screen.
				if (lastOrNextMatchIsConfirm == 0) {
					if ("1".equals(userRole)) {
						ISREFRESH=true;
						Intent lastIntent = new Intent(getActivity(), MatchUnConfirmActivity.class);
						lastIntent.putExtra("matchID", lastMatchID);
						lastIntent.putExtra("teamId", teamId);
						startActivity(lastIntent);
					} else {
						ISREFRESH=true;
						Intent unconfirmIntent = new Intent(getActivity(), MatchSignupActivity.class);
						unconfirmIntent.putExtra("userRole", userRole);
						unconfirmIntent.putExtra("matchID", lastMatchID);
						startActivity(unconfirmIntent);
					}
				} else {
					ISREFRESH=false;
					Intent signUpIntent = new Intent(getActivity(), MatchDetailActivity.class);
					signUpIntent.putExtra("userRole", userRole);
					signUpIntent.putExtra("matchID", lastMatchID);
					startActivity(signUpIntent);
				}
				break;
			case R.id.my_match_layout:
				ISREFRESH=true;
				getActivity().startActivity(new Intent(getActivity(), MyMatchListActivity.class));
				break;
		}
	}

	/**
	 * Plays the out animation on the apply and leave buttons and the in animation on the status
	 * label, then switches their visibility straight away.
	 */
	private void startAnimation(int animOut, int animIn) {
		Animation outAnimation = AnimationUtils.loadAnimation(getActivity(), animOut);
		applyOrVacateLayout.startAnimation(outAnimation);
		Animation inAnimation = AnimationUtils.loadAnimation(getActivity(), animIn);
		applyOrVacateView.startAnimation(inAnimation);
		applyOrVacateLayout.setVisibility(View.GONE);
		applyOrVacateView.setVisibility(View.VISIBLE);
	}

	/**
	 * Sends "addsigninfo" for memberId. beginHandler handles the reply.
	 */
	private void beginSignIn() {
		signBean = new HomeIndexRequestBean();
		signBean.initSignData("addsigninfo", memberId);
		HttpHelper.requestServer(getActivity(), beginHandler, signBean,
				SignResponseBean.class);
	}

	/**
	 * Does nothing for a null returnInfo or when both point values are 0. Otherwise it shows the
	 * points dialog and starts the three-second timer that closes it.
	 */
	private void showToastDialog(ReturnInfo returnInfo) {
		if (returnInfo == null) {

		} else {
			String title = returnInfo.getInfoMsg().getTitle();
			int groupBei = returnInfo.getInfoMsg().getTeamPoint();
			int playerBei = returnInfo.getInfoMsg().getAccountPoint();
			String content = returnInfo.getInfoMsg().getMsg();
			if (groupBei == 0 && playerBei == 0) {
			} else {
				toastDialog = new ToastDialog(getActivity(),R.style.MyDialogStyle, title, groupBei, playerBei, content);
				displayDialog(toastDialog);
				time.start();
			}
		}
	}

	@SuppressLint("HandlerLeak")
	Handler beginHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 16:
					SignResponseBean bean = (SignResponseBean) msg.obj;
					if(bean.getBody().getIsValid().equals("1")){
						ReturnInfo returnInfo = bean.getBody().getReturnInfo();
						showToastDialog(returnInfo);
						ToastUtils.showShort(getActivity(), "签到成功," + "签到了"
								+ bean.getBody().getDay() + "天");
						signInLayout.setVisibility(View.GONE);
					}
					break;
			}
		}
	};

	/**
	 * "1" means sign-up and "2" means leave. It is set by the apply and leave clicks just before
	 * the request is sent.
	 */
	private String isSignup;

	/**
	 * Sends "confirmmatchsignup160" for the next match with the member id, the match id and
	 * isSignup. The reply goes to applyHandler.
	 */
	private void applyOrVacateMethod() {
		ApplyAndVacateRequsetBean requsetBean = new ApplyAndVacateRequsetBean();
		requsetBean.initData("confirmmatchsignup160", memberId, memberId,
				nextMatchID, isSignup);
		HttpHelper.requestServer(getActivity(), applyHandler, requsetBean,
				SignResponseBean.class);
	}

	@SuppressLint("HandlerLeak")
	Handler applyHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 16:
					SignResponseBean bean = (SignResponseBean) msg.obj;
					ReturnInfo returnInfo = bean.getBody().getReturnInfo();
					showToastDialog(returnInfo);
					if(bean.getBody().getIsValid().equals("1")){
						applyOrVacateLayout.setVisibility(View.GONE);
						if (isSignup.equals("1")) {
							++nextMatchSignUpCount;
							nextMatchScoreView.setText("报名:" + nextMatchSignUpCount);
							applyOrVacateView.setVisibility(View.VISIBLE);
							ToastUtils.showShort(getActivity(), "报名成功");
						} else if (isSignup.equals("2")) {
							applyOrVacateView.setVisibility(View.VISIBLE);
							ToastUtils.showShort(getActivity(), "请假成功");

						}
					} else {
						applyOrVacateLayout.setVisibility(View.VISIBLE);
						applyOrVacateView.setVisibility(View.GONE);
					}
					break;
			}
		}
	};

	/**
	 * Only closes toastDialog when it finishes, so showToastDialog must have created that dialog
	 * before starting the timer.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) { // 参数依次为总时长,和计时的时间间隔
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			toastDialog.dismiss();

		}

		@Override
		public void onTick(long millisUntilFinished) {
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		// Position 0 is the header, so data rows start at 1. Example: position 3 reads
		// matchLists[2].
		if (position < 1) {
			return;
		}
		HomeIndexResponseBean.MatchList bean = matchLists.get(position - 1);
		String matchState = bean.getMatchState();
		// An unconfirmed match opens the sign-up screen for a role "1" user when the match state
		// is "未开始" (not started). It opens the unconfirmed-match screen for a role "1" user in any
		// other state. Users of other roles always get the sign-up screen. A confirmed match opens
		// the detail screen with the row's team id.
		if (bean.getIsConfirm() == 0) {
			if (userRole.equals("1")) {
				if (matchState.equals("未开始")) {
					ISREFRESH=true;
					Intent unBeaginIntent = new Intent(getActivity(),
							MatchSignupActivity.class);
					unBeaginIntent.putExtra("userRole", userRole);
					unBeaginIntent.putExtra("matchID", bean.getID());
					startActivity(unBeaginIntent);
				} else {
					ISREFRESH=true;
					Intent unConfirmIntent = new Intent(getActivity(), MatchUnConfirmActivity.class);
					unConfirmIntent.putExtra("userRole", userRole);
					unConfirmIntent.putExtra("matchID", bean.getID());
					startActivity(unConfirmIntent);
				}
			} else {
				ISREFRESH=true;
				Intent signUpIntent = new Intent(getActivity(), MatchSignupActivity.class);
				signUpIntent.putExtra("userRole", userRole);
				signUpIntent.putExtra("matchID", bean.getID());
				startActivity(signUpIntent);
			}
		} else {
			ISREFRESH=true;
			Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
			intent.putExtra("matchID", bean.getID());
			intent.putExtra("teamId", bean.getTeamId());
			startActivity(intent);
		}
	}
}
