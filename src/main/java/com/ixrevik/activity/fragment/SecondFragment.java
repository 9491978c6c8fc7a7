/*
 * Shows the signed-in member's team dashboard: yearly match figures, team name and logo, a player
 * list, and panels that open other team screens. Every onResume calls getDatas, which either shows
 * the no-data layout or sends a "teamindex140" request whose reply reaches the handler as what 16.
 * That branch fills the header, saves team id, role and player name through DataHelper, then asks
 * RequestRev for the player list, whose reply returns as what 10007 and goes to dealData. The team
 * id must be saved before the player-list request, because that request reads it back from
 * DataHelper.
 */
package com.ixrevik.activity.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.activity.ImageShowActivity;
import com.ixrevik.activity.finance.TeamAccountManagerActivity;
import com.ixrevik.activity.team.AddTeamActivity;
import com.ixrevik.activity.team.MatchListActivity;
import com.ixrevik.activity.team.NewAssistRankActivity;
import com.ixrevik.activity.team.NewAttendanceRankActivity;
import com.ixrevik.activity.team.NewScoreRankActivity;
import com.ixrevik.activity.team.PlayerDataActivity;
import com.ixrevik.activity.team.TeamDataActivity;
import com.ixrevik.activity.team.TeamInfoActivity;
import com.ixrevik.activity.team.TeamTacticsActivity;
import com.ixrevik.adapter.SecondFragmentPlayerAdapter;
import com.ixrevik.bean.ImageResponseBean;
import com.ixrevik.bean.Player;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqPlayerList;
import com.ixrevik.bean.RspPlay;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.bean.TeamIndexResponseBean;
import com.ixrevik.bean.Teams;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends BaseFragment implements View.OnClickListener {
	TextView txtMatchCount;
	TextView txtMatchDetails;
	TextView txtGoalDiff;
	TextView txtTeamName;
	TextView txtTeamPlayerList;
	CircularImage imageViewTeamIcon;
	RelativeLayout layoutTeamInfo;
	RelativeLayout layoutPlayerData;
	RelativeLayout layoutTeamData;
	RelativeLayout layoutAttendanceRank;
	RelativeLayout layoutScoreRank;
	RelativeLayout layoutAssistRank;
	RelativeLayout layoutTeamFinance;
	RelativeLayout layoutMatchList;
	ExpendedListView listView;
	/**
	 * Backing list handed to the adapter once; it is cleared and refilled in place so
	 * notifyDataSetChanged shows new players without a new adapter.
	 */
	private List<Player> list;
	/**
	 * Static so it outlives the fragment; the photo click refills it with one entry just before
	 * starting ImageShowActivity with the tag "secondFragment".
	 */
	public static List<ImageResponseBean.Matchphotos> imageList;
	private SecondFragmentPlayerAdapter adapter;
	View view;
	LinearLayout haveData;
	LinearLayout mLlNoData;
	MyScrollView myScrollView;
	RelativeLayout mRlTeamData;
	ImageView mIvYear;
	/**
	 * Set from every team index reply and passed as the "fnTeamId" extra to the finance screen; it
	 * stays null until the first reply arrives.
	 */
	private String fnTeamId;
	TextView mTvCreateTeam;
	private String phoneNo;
	/**
	 * Holds the most recently built call dialog, which both of its button listeners dismiss
	 * through this field.
	 */
	private Dialog dialog;
	LinearLayout layoutTactics;

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept across onCreateView calls, so inflation, list creation and
		// listener setup happen once per fragment instance.
		if (view == null) {
			list = new ArrayList<Player>();
			imageList = new ArrayList<ImageResponseBean.Matchphotos>();
			view = inflater.inflate(R.layout.fragment_second, container, false);
			initView();
		}
		// A cached view can still be attached to the container it was last shown in; detaching it
		// first avoids the exception Android throws when a child that already has a parent is
		// added again.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;

	}

	// 初始化控件
	private void initView() {
		mRlTeamData = (RelativeLayout) view.findViewById(R.id.rl_team_data);
		txtMatchCount = (TextView) view.findViewById(R.id.txtMatchCount);
		mIvYear = (ImageView) view.findViewById(R.id.iv_year);
		mTvCreateTeam = (TextView) view.findViewById(R.id.tv_create_team);
		imageViewTeamIcon = (CircularImage) view.findViewById(R.id.imageViewTeamIcon);
		txtMatchDetails = (TextView) view.findViewById(R.id.txtMatchDetails);
		txtGoalDiff = (TextView) view.findViewById(R.id.txtGoalDiff);
		txtTeamName = (TextView) view.findViewById(R.id.txtTeamName);
		txtTeamPlayerList = (TextView) view.findViewById(R.id.txtTeamPlayerList);
		layoutTeamInfo = (RelativeLayout) view.findViewById(R.id.layoutTeamInfo);
		layoutPlayerData = (RelativeLayout) view.findViewById(R.id.layoutPlayerData);
		layoutTeamData = (RelativeLayout) view.findViewById(R.id.layoutTeamData);
		layoutAttendanceRank = (RelativeLayout) view.findViewById(R.id.layoutAttendanceRank);
		layoutScoreRank = (RelativeLayout) view.findViewById(R.id.layoutScoreRank);
		layoutAssistRank = (RelativeLayout) view.findViewById(R.id.layoutAssistRank);
		layoutTeamFinance = (RelativeLayout) view.findViewById(R.id.layoutTeamFinance);
		layoutMatchList = (RelativeLayout) view.findViewById(R.id.layoutMatchList);
		listView = (ExpendedListView) view.findViewById(R.id.listView);
		mLlNoData = (LinearLayout) view.findViewById(R.id.ll_no_data_layout);
		haveData = (LinearLayout) view.findViewById(R.id.haveData);
		myScrollView = (MyScrollView) view.findViewById(R.id.scrollView);
		layoutTactics = (LinearLayout) view.findViewById(R.id.ll_tactics_layout);

		mRlTeamData.setOnClickListener(this);
		layoutTeamInfo.setOnClickListener(this);
		layoutPlayerData.setOnClickListener(this);
		layoutTeamData.setOnClickListener(this);
		layoutAttendanceRank.setOnClickListener(this);
		layoutScoreRank.setOnClickListener(this);
		layoutAssistRank.setOnClickListener(this);
		layoutTeamFinance.setOnClickListener(this);
		layoutMatchList.setOnClickListener(this);
		imageViewTeamIcon.setOnClickListener(this);
		mTvCreateTeam.setOnClickListener(this);
		layoutTactics.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume means changes made on screens opened from here, such as
		// creating a team, appear when the user comes back.
		getDatas();
	}

	public void getDatas() {
		TeamIndexRequestBean bean = new TeamIndexRequestBean();
		// With no stored member id, no request is sent and the no-data layout replaces the scroll
		// view.
		if (DataHelper.getMemberId(getActivity()).equals("")) {
			mLlNoData.setVisibility(View.VISIBLE);
			myScrollView.setVisibility(View.GONE);
		} else {
			bean.initData("teamindex140", DataHelper.getTeamId(getActivity()), DataHelper.getMemberId(getActivity()));
			HttpHelper.requestServer(getActivity(), handler, bean, TeamIndexResponseBean.class);
		}
	}

	/**
	 * Created with the looper of the thread that builds the fragment, so the UI updates in both
	 * cases run on that thread; what 16 carries a TeamIndexResponseBean and what 10007 an RspPlay.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 16:
				TeamIndexResponseBean responseBean = (TeamIndexResponseBean) msg.obj;
				TeamIndexResponseBean.YearlyData yearlyData = responseBean.getBody().getYearlyData();
				fnTeamId = responseBean.getBody().getFnTeamId();
				// An empty team id in the reply means the member has no team, so the same no-data
				// layout as in getDatas is shown.
				if (!responseBean.getBody().getTeamId().equals("")) {
					myScrollView.setVisibility(View.VISIBLE);
					mLlNoData.setVisibility(View.GONE);
					ImageLoader.getInstance().displayImage(responseBean.getBody().getYearlyData().getYearPicRight(), mIvYear);
					// Saved before the player-list request below, which reads the team id back
					// from DataHelper, so that request uses the id the server returned.
					DataHelper.setTeamId(getActivity(), responseBean.getBody().getTeamId());// 记录全局的teamid
					DataHelper.setUserRole(getActivity(), responseBean.getBody().getUserRole());// 记录全局的用户角色
					DataHelper.setUserName(getActivity(), responseBean.getBody().getPlayerName());
					ImageUtils.displayUserImage(responseBean.getBody().getTeamLogo(), imageViewTeamIcon);
					ImageLoader.getInstance().displayImage(responseBean.getBody().getTeamLogo(), imageViewTeamIcon);
					// Concatenating with "" turns the number into text; passing an int to setText
					// would be read as a string resource id.
					txtMatchCount.setText("" + yearlyData.getMatchCount());
					// Builds wins/draws/losses, for example 5 wins, 2 draws and 1 loss give
					// "5/2/1".
					txtMatchDetails.setText(yearlyData.getWinCount() + "/" + yearlyData.getDrawCount() + "/"
							+ yearlyData.getLoseCount());
					txtGoalDiff.setText("" + yearlyData.getGD());
					txtTeamName.setText(responseBean.getBody().getTeamName());
					ReqPlayerList playerListRequest = new ReqPlayerList();
					ReqHeader header = new ReqHeader();
					Teams body = new Teams();
					header.setServicename("getplayerlistbyteamid");
					body.setTeamId(DataHelper.getTeamId(getActivity()));
					body.setMemberId(DataHelper.getMemberId(getActivity()));
					playerListRequest.setHeader(header);
					playerListRequest.setBody(body);
					// Sends the request to the same handler, where the reply is handled in case
					// 10007.
					new RequestRev(getActivity(), handler).getPlayerList(playerListRequest);
				} else {
					mLlNoData.setVisibility(View.VISIBLE);
					myScrollView.setVisibility(View.GONE);
				}
				break;
			case 10007:
				RspPlay data = (RspPlay) msg.obj;
				dealData(data);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Sets the header count from the reply, for example 12 players give "球员清单(12)"; with zero
	 * players only the count changes and the list keeps what it showed before.
	 */
	private void dealData(RspPlay data) {
		txtTeamPlayerList.setText("球员清单(" + data.getMatchList().size() + ")");
		if (data.getMatchList().size() > 0) {
			list.clear();
			list.addAll(data.getMatchList());
			if (list.size() > 0) {
				// The first non-empty reply creates the adapter and attaches it; later replies
				// only notify it, because the list object it holds was refilled above.
				if (adapter == null) {
					adapter = new SecondFragmentPlayerAdapter(getActivity(), list,
							new SecondFragmentPlayerAdapter.ClickListener() {

								@Override
								public void onClick(View v, int position) {
									switch (v.getId()) {
									case R.id.showPhoto:
										// Cleared so the list holds just this player's picture,
										// which is why position 0 is passed to the viewer.
										imageList.clear();
										ImageResponseBean.Matchphotos m = new ImageResponseBean.Matchphotos();
										m.setPhotoUrl(list.get(position).getUserPic());
										imageList.add(m);
										Intent showPhoto = new Intent();
										showPhoto.setClass(getActivity(), ImageShowActivity.class);
										showPhoto.putExtra("position", 0);
										showPhoto.putExtra("tag", "secondFragment");
										startActivity(showPhoto);
										break;
									case R.id.call_phone:
										// Opens the bottom call dialog for the tapped player's
										// number.
										showDialog(list.get(position).getPhoneNo());
										break;
									}
								}
							});
					listView.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Maps each clickable view from initView to a screen; the team icon and the team-info row
		// both open TeamInfoActivity, and rl_team_data and layoutTeamData both open
		// TeamDataActivity.
		switch (v.getId()) {
		case R.id.ll_tactics_layout:
			getActivity().startActivity(new Intent(getActivity(), TeamTacticsActivity.class));
			break;
		case R.id.tv_create_team:
			Intent inte = new Intent();
			inte.setClass(getActivity(), AddTeamActivity.class);
			startActivity(inte);
			break;
		case R.id.rl_team_data:
			getActivity().startActivity(new Intent(getActivity(), TeamDataActivity.class));
			break;
		case R.id.imageViewTeamIcon:
			Intent playerInfo = new Intent();
			playerInfo.setClass(getActivity(), TeamInfoActivity.class);
			getActivity().startActivity(playerInfo);
			break;
		case R.id.layoutTeamInfo:
			getActivity().startActivity(new Intent(getActivity(), TeamInfoActivity.class));
			break;
		case R.id.layoutPlayerData:
			getActivity().startActivity(new Intent(getActivity(), PlayerDataActivity.class));
			break;
		case R.id.layoutTeamData:
			getActivity().startActivity(new Intent(getActivity(), TeamDataActivity.class));
			break;
		case R.id.layoutAttendanceRank:
			getActivity().startActivity(new Intent(getActivity(), NewAttendanceRankActivity.class));
			break;
		case R.id.layoutScoreRank:
			getActivity().startActivity(new Intent(getActivity(), NewScoreRankActivity.class));
			break;
		case R.id.layoutAssistRank:
			getActivity().startActivity(new Intent(getActivity(), NewAssistRankActivity.class));
			break;
		case R.id.layoutTeamFinance:
			Intent intent = new Intent();
			// fnTeamId comes from the last team index reply, so this extra is null if the user
			// taps before any reply has arrived.
			intent.putExtra("fnTeamId", fnTeamId);
			intent.setClass(getActivity(), TeamAccountManagerActivity.class);
			getActivity().startActivity(intent);
			break;
		case R.id.layoutMatchList:
			getActivity().startActivity(new Intent(getActivity(), MatchListActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * 拨打电话的dialog
	 */
	public void showDialog(final String phone) {
		// Inflated without a parent because the view becomes the dialog's content through
		// setContentView after the dialog is shown.
		final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_call_phone, null);
		TextView mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView mTvCallPhone = (TextView) view.findViewById(R.id.tv_callphone);
		// The Holo light dialog theme, together with the transparent background, bottom gravity
		// and custom window animation below, makes the dialog appear as a sheet at the bottom of
		// the screen.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
		dialog = builder.create();
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setWindowAnimations(R.style.mystyle);
		dialog.setCanceledOnTouchOutside(true);
		mTvCancel.setAlpha((float) 0.85);
		mTvCallPhone.setAlpha((float) 0.85);
		// The width is applied to the window after show; it is the screen width divided by 1.05,
		// so a 1080-pixel-wide screen gives 1028 pixels after truncation.
		dialog.show();
		DisplayMetrics dm = getActivity().getApplicationContext().getResources().getDisplayMetrics();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// 设置宽度
		lp.width = (int) (dm.widthPixels / 1.05);
		dialog.getWindow().setAttributes(lp);
		dialog.setContentView(view);
		// The phone number is shown as the text of the call button itself, so tapping the number
		// places the call.
		mTvCallPhone.setText(phone);
		mTvCallPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_CALL places the call straight away without opening the dialer, which
				// needs the CALL_PHONE permission. When it is missing it is requested here, and
				// the call is placed on a later tap.
				if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
					// The dialog stays open on this path, so after the user grants the permission
					// the next tap on the number reaches the call below.
					ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CALL_PHONE"}, 1);
					return;
				}
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
				startActivity(intent);
				// Dismissed only after the call intent starts; the cancel button below just closes
				// the dialog without calling.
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
