/*
 * Loads one match from the server and lets a team member confirm or revise its result: the score,
 * who attended, the scorer and assist for each home goal, and the match expenses. onResume always
 * fetches photos. It reloads the match details only while the static isRefresh flag is false; the
 * detail handler then calls setValue, which fills the views and seeds playerList, socreList and
 * expendList. Attendance taps toggle each player's apply flag and rebuild the scorer and assist
 * pick lists through setSocre, while the score buttons and picker dialogs edit socreList, where a
 * goal's slot index gives its rank. CommitMatchDetail packs scores, attendance and expense
 * parameters into one request, and comitHandler either finishes or opens the detail screen.
 */
package com.ixrevik.activity.match;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.ImageShowActivity;
import com.ixrevik.activity.UpLoadPhotosActivity;
import com.ixrevik.activity.yuezhan.TeamDetailActivity;
import com.ixrevik.adapter.ExpendListAdapter;
import com.ixrevik.adapter.GetScorePlayerAdapter;
import com.ixrevik.adapter.ImageSimpleAdapter;
import com.ixrevik.adapter.UnConfrimPlayerInforAdapter;
import com.ixrevik.bean.AssistPlayer;
import com.ixrevik.bean.GetScore;
import com.ixrevik.bean.ImageResponseBean;
import com.ixrevik.bean.LoginResponseBean;
import com.ixrevik.bean.MatchDetailsRequestBean;
import com.ixrevik.bean.MatchDetailsResponseBean;
import com.ixrevik.bean.MatchUnConfirmDetail;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqModel;
import com.ixrevik.bean.SocrePlayer;
import com.ixrevik.dialog.CancelMatchDialog;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.dialog.EditMessageDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.update.home.CreateMatchActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.MatchType;
import com.ixrevik.utils.PickView;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 未确认的比赛
 */
public class MatchUnConfirmActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Tapping this opens the bottom edit dialog, which offers editing or cancelling the match.
	 */
	private FrameLayout editMatchLayout;
	private FrameLayout back;// 返回
	private LinearLayout mLlMianTeam,mLlVisitTeam; // 点击主队、客队进入球队详情

	private LinearLayout mLlAccountChange;// 比赛中计入球队账户的金额
	private TextView mTvAccountChange;// 比赛中计入球队账户的金额
	private LinearLayout mLlAccountRemark;// 比赛中计入球队账户的原备注
	private TextView mTvAccountRemark;// 比赛中计入球队账户的原备注
	
	private LinearLayout mLlMatchVsOthers;// 对外活动
	private LinearLayout mLlMatchMain; // 只显示主队的活动
	private CircularImage mTeamLogo; // 只显示主队时的球队队徽
	private TextView mTvTeamName; // 只显示主队时的球队名称
	private CircularImage mainTeamIconView;// 主队图标
	private CircularImage deputyTeamIconView;// 客队图标
	private RelativeLayout leftAddLayout;// 主队加1
	private RelativeLayout leftReduceLayout;// 主队减1
	private RelativeLayout rightAddLayout;// 客队加1
	private RelativeLayout rightReduceLayout;// 客队减1
	private TextView matchTimeView;
	private TextView mainTeamScoreView;// 主队比分
	private TextView deputyTeamScoreView;// 客队比分
	private TextView matchAddressView;// 比赛地点
	private TextView matchTypeView;// 比赛类型
	private TextView matchRemarkView;// 比赛备注
	private MyGridView attentionPlayerGridView;// 参赛球员
	private MyGridView scorePlayerGridView;// 进球球员
	private ExpendedListView expendListView;// 比赛费用
	private LinearLayout allExpendLayout; // 所有费用
	private EditText editRemark; // 比赛总备注
	private TextView mainTeamNameView;// 主队名称
	private TextView deputyTeamNameView;// 客队名称
	private TextView expendNumberView;// 费用总额
	private TextView tvTitle;
	private LinearLayout tvMatchRemarkInfo;
	private RecyclerView imageRecycleView;// 展示图片的recycleview
	private ImageSimpleAdapter imageSimpleAdapter;
	private LinearLayout expendLayout;// 费用
	private LinearLayout attentionLayout;// 参赛球员
	private LinearLayout scorePlayer;// 进球球员
	private LinearLayout leftLineLayout;// 参赛球员下标线
	private LinearLayout rightLineLayout;// 比赛费用下标线
	private TextView attentionView;// 参赛球员
	private TextView attentionNumberView;// 出勤数量
	private TextView expendView;// 比赛费用
	private TextView teamPublicMoneyView;
	/**
	 * Rebuilt on every commit from the server's account list, then attached to fnParments.
	 */
	private List<MatchUnConfirmDetail.FnParments.Accountchangelist> accountchangelist;
	/**
	 * Rebuilt on every commit with one entry per row of expendList.
	 */
	private List<MatchUnConfirmDetail.FnParments.Fndetailchangelist> fndetailchangelists;
	// 照片上传
	private ImageView uploadView;// 上传按钮
	/**
	 * Seeded from the server in setValue, changed by the add and reduce buttons, and sent on
	 * commit. The home score buttons also grow and shrink socreList, so it holds one slot per home
	 * goal.
	 */
	private int mainTeamScore = 0;// 主队比分
	private int deputyTeamScore = 0;// 客队比分
	/**
	 * Stays 0 for an unconfirmed match and becomes 1 once setValue sees isConfirm == 1.
	 * comitHandler then just closes instead of opening the detail screen.
	 */
	private int changeType = 0;
	/**
	 * Recomputed from scratch in setPlayerList each time attendance changes.
	 */
	private int applyCount = 0;// 出勤人数

	private Dialog dialog;
	private Dialog dialogNext;
	private Button confirmButton;
	private ExpendListAdapter expendAdapter; // 显示费用的adapter
	private DialogView progressDialog;
	private UnConfrimPlayerInforAdapter adapter;
	private GetScorePlayerAdapter getScorePlayerAdapter;// 显示进球球员的适配器
	private MatchDetailsRequestBean imageBean;
	private ImageResponseBean imageResponseBean;
	private MatchDetailsRequestBean requestBean;
	private MatchDetailsResponseBean responseBean;
	private MatchDetailsResponseBean.Match matchInfor;

	/**
	 * Public and static, so it can be read outside this class. Each photo response clears and
	 * refills this same list instead of replacing it.
	 */
	public static List<ImageResponseBean.Matchphotos> imageList;// 比赛的图片
	private List<MatchDetailsResponseBean.UserMatchInfoList> list;
	/**
	 * The copy that the attendance adapter shows. CommitMatchDetail also reads attendance from it,
	 * so it must be refreshed through setPlayerList after any change to playerList.
	 */
	private List<MatchDetailsResponseBean.UserMatchInfoList> pList;
	private List<MatchUnConfirmDetail.AttendanceList> attendList;// 所有参赛球员
	/**
	 * Member rows from the server. apply == 1 marks a member as attending, and the names and user
	 * ids used by both pickers are looked up here.
	 */
	private List<MatchDetailsResponseBean.UserMatchInfoList> playerList;// 报名成员
	private List<MatchDetailsResponseBean.MatchFnDetailChangeList> expendList;// 比赛支出
	/**
	 * Copy of socreList owned by the scorer grid adapter; setGetScoreAdapter refreshes it.
	 */
	private List<SocrePlayer> socrePlayersList;// 显示进球的球员
	/**
	 * One entry per home goal; the entry at index i is goal rank i + 1. An empty SocrePlayer with
	 * no rank marks a goal whose scorer is not chosen yet.
	 */
	private List<SocrePlayer> socreList;// 进球球员
	/**
	 * Right-hand picker entries: "无" and "乌龙球" first, then one name per attending player.
	 * getAssist is the same list without "乌龙球", and the two Type lists hold the single heading
	 * shown in the left picker.
	 */
	private List<String> getSocre;// 进球球员模板
	private List<String> getAssist;// 助攻球员模板
	private List<String> getSocreType;// 进球显示type
	private List<String> getAssistType;// 助攻显示type
	private CancelMatchDialog cancelMatchDialog;
	private EditMessageDialog editMessageDialog;
	private String userRole;
	private String matchID;
	/**
	 * Current selection in each picker. Both pickers open at index 0, which is "无", so resetting
	 * these to "无" before a dialog opens matches what the user sees if they confirm without
	 * scrolling.
	 */
	private String getSocreName = "无";
	private String getAssistName = "无";
	private MatchUnConfirmDetail.FnParments.Accountchangelist accountchange = new MatchUnConfirmDetail.FnParments.Accountchangelist();
	private MatchUnConfirmDetail.FnParments.Fndetailchangelist fndetailchange = new MatchUnConfirmDetail.FnParments.Fndetailchangelist();
	/**
	 * Kept across a load and a commit: setValue fills the match, team and member fields, and
	 * CommitMatchDetail adds the account, expense and remark parts.
	 */
	private MatchUnConfirmDetail.FnParments fnParments = new MatchUnConfirmDetail.FnParments();
	private MatchUnConfirmDetail.AttendanceList attend;
	private String cancelReason;
	/**
	 * Handed to EditMessageDialog when setEditDialog runs in onCreate. setValue later sets it to
	 * "editMatchResult" for matches that are already confirmed.
	 */
	private String TAG = "confirmMatch";
	/**
	 * Server match type: 3 shows only the home team, and 4 sends editing to
	 * EditInvitationMatchActivity.
	 */
	private int matchType = 0;// 比赛类型
	/**
	 * Team ids used to open TeamDetailActivity. For type 3 the visit id is the home id; an empty
	 * visit id only shows a toast.
	 */
	private String mainTeamId = "";
	private String visitTeamId = "";

	/**
	 * Set to true after a cancel succeeds, and reset to false in onCreate and onResume.
	 */
	public static boolean isFinish = false;
	/**
	 * Set to true before opening team detail or photo upload, so the next onResume skips the full
	 * reload. It stays true until something sets it to false again, for example the edit option.
	 */
	public static boolean isRefresh = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// userRole is read before setEditDialog, which passes it to EditMessageDialog. The
		// attendance listener below is installed after initView, so it replaces the one initView
		// sets.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_un_confirm);
		initList();
		initView();
		matchID = getIntent().getStringExtra("matchID");
		userRole = DataHelper.getUserRole(this);
		isFinish = false;
		isRefresh = false;
		progressDialog = new DialogView(this);
		// progressDialog is dismissed by the detail handler once setValue has run.
		initDialog("正在加载数据...", progressDialog);
		setEditDialog();

		attentionPlayerGridView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, // 切换球员的出勤状态
							int position, long id) {
						// Flips attendance for the tapped member. setPlayerList then recounts and
						// refreshes the grid, and setSocre rebuilds the pick lists so that only
						// attending members can be chosen as scorer or assist.
						if (playerList.get(position).getApply() == 1) {
							playerList.get(position).setApply(0);
						} else {
							playerList.get(position).setApply(1);
						}
						setPlayerList(playerList);
						setSocre();
					}
				});
		scorePlayerGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getSocre always holds "无" and "乌龙球", so a size above 2 means at least one member
				// is attending. The slot is replaced with a fresh SocrePlayer before the picker
				// opens, so cancelling leaves that goal blank. setSocre restores getAssist, which
				// an earlier pick may have trimmed.
				if (getSocre.size() > 2) {
					SocrePlayer sp = new SocrePlayer();
					socreList.set(position, sp);
					setSocre();
					getSocreName = "无";
					getAssistName = "无";
					showSelectPlayer(sp, position);
				} else {
					ToastUtil.show(MatchUnConfirmActivity.this, "没有出勤人员！");
				}

			}
		});
	}

	/**
	 * Builds both dialogs once. The cancel dialog's confirm button sends the cancel request. The
	 * edit dialog either opens an edit screen with matchInfor, hands over to the cancel dialog, or
	 * just closes.
	 */
	private void setEditDialog() {
		cancelMatchDialog = new CancelMatchDialog(this,
				R.style.MyDialogStyle, new CancelMatchDialog.OnClickListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						case R.id.cancel_exit:
							cancelMatchDialog.dismiss();
							break;
						case R.id.sure_exit:
							// delMatch reads the reason from the same text field again when it
							// builds the request.
							cancelReason = cancelMatchDialog.reasonEditView
									.getText().toString();
							delMatch();
							break;
						default:
							break;
						}
					}
				});
		editMessageDialog = new EditMessageDialog(this,
				R.style.MyDialogStyleBottom, new EditMessageDialog.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
				case R.id.cancel_exit:
					editMessageDialog.dismiss();
					break;
				case R.id.edit_message:
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("data", matchInfor);
					intent.putExtra("tag", "signUpMatch");
					// Cleared so that returning from the edit screen refetches the edited match in
					// onResume.
					isRefresh = false;
					// Type 4 opens EditInvitationMatchActivity; every other type opens
					// CreateMatchActivity. Both get the match under "data" and the tag
					// "signUpMatch".
					if (matchType == 4) {
						intent.setClass(MatchUnConfirmActivity.this,
								EditInvitationMatchActivity.class);
					} else {
						intent.setClass(MatchUnConfirmActivity.this,
								CreateMatchActivity.class);
					}
					intent.putExtras(bundle);
					startActivity(intent);
					editMessageDialog.dismiss();
					break;
				case R.id.cancel_match:
					// The edit dialog hands over to the cancel dialog, where the user enters a
					// reason.
					displayDialog(cancelMatchDialog);
					editMessageDialog.dismiss();
					break;
				default:
					break;
				}
			}
		}, userRole, TAG);
	}

	/**
	 * Sends the cancel service request with the match id and the typed reason; the reply arrives
	 * on cancelHandler.
	 */
	private void delMatch() { // 删除(取消)比赛
		MatchDetailsRequestBean requestBean = new MatchDetailsRequestBean();
		requestBean.delMatch("cancelmatch210", matchID,
				cancelMatchDialog.reasonEditView.getText().toString());
		HttpHelper.requestServer(this, cancelHandler, requestBean,
				MatchDetailsResponseBean.class);
	}

	/**
	 * Handles only messages with what == 16. When isValid is "1" it raises isFinish and closes the
	 * screen; any other value leaves the screen open with no message.
	 */
	@SuppressLint("HandlerLeak")
	Handler cancelHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 16:
				MatchDetailsResponseBean bean = (MatchDetailsResponseBean) msg.obj;
				if (bean.getBody().getIsValid().equals("1")) {
					isFinish = true;
					ToastUtils.showShort(MatchUnConfirmActivity.this, "删除成功");
					finish();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Rebuilds the four picker lists from playerList. Example: members A (apply 1), B (apply 0)
	 * and C (apply 1) give getSocre [无, 乌龙球, A, C] and getAssist [无, A, C].
	 */
	private void setSocre() {// 设置进球球员列表
		getSocre.clear();
		getAssist.clear();
		getSocreType.clear();
		getAssistType.clear();
		getSocre.add("无");
		getSocre.add("乌龙球");
		getSocreType.add("进球人员");
		getAssist.add("无");
		getAssistType.add("助攻人员");
		for (int i = 0; i < playerList.size(); i++) {
			if (playerList.get(i).getApply() == 1) {
				getSocre.add(playerList.get(i).getPlayerName());
				getAssist.add(playerList.get(i).getPlayerName());
			}
		}
	}

	private void initList() {// 初始化list
		playerList = new ArrayList<MatchDetailsResponseBean.UserMatchInfoList>();
		expendList = new ArrayList<MatchDetailsResponseBean.MatchFnDetailChangeList>();
		imageList = new ArrayList<ImageResponseBean.Matchphotos>();
		list = new ArrayList<MatchDetailsResponseBean.UserMatchInfoList>();
		pList = new ArrayList<MatchDetailsResponseBean.UserMatchInfoList>();
		attendList = new ArrayList<MatchUnConfirmDetail.AttendanceList>();
		socrePlayersList = new ArrayList<SocrePlayer>();
		socreList = new ArrayList<SocrePlayer>();
		getSocre = new ArrayList<String>();
		getAssist = new ArrayList<String>();
		getSocreType = new ArrayList<String>();
		getAssistType = new ArrayList<String>();
		fndetailchangelists = new ArrayList<MatchUnConfirmDetail.FnParments.Fndetailchangelist>();
		accountchangelist = new ArrayList<MatchUnConfirmDetail.FnParments.Accountchangelist>();
	}

	/**
	 * Asks for match details with the match, member and team ids; the reply goes to handler, which
	 * calls setValue.
	 */
	private void getDatas() {
		requestBean = new MatchDetailsRequestBean();
		requestBean.initData("getmatchinfo231", matchID,
				DataHelper.getMemberId(this), DataHelper.getTeamId(this));
		HttpHelper.requestServer(this, handler, requestBean,
				MatchDetailsResponseBean.class);
	}

	@Override
	public void onResume() {
		// Photos are fetched on every resume so uploads made elsewhere show up. The detail reload,
		// which clears the player and score lists and reselects the attendance tab, runs only
		// while isRefresh is false.
		super.onResume();
		isFinish = false;
		loadImage();
		if (!isRefresh) {
			isRefresh = false;
			playerList.clear();
			socreList.clear();
			setGetScoreAdapter(socreList);
			setColor();
			attentionPlayerGridView.setVisibility(View.VISIBLE);
			attentionView.setTextColor(getResources().getColor(R.color.header));
			attentionNumberView.setTextColor(getResources().getColor(
					R.color.header));
			leftLineLayout.setVisibility(View.VISIBLE);
			getDatas();
		}
	}

	/**
	 * Requests the match photos; the reply goes to imageHandler.
	 */
	private void loadImage() {
		imageBean = new MatchDetailsRequestBean();
		imageBean.getImage("getmatchphotos", matchID);
		HttpHelper.requestServer(this, imageHandler, imageBean,
				ImageResponseBean.class);
	}

	/**
	 * Refills imageList and builds a new adapter on each response. The photo row becomes visible
	 * only when there are photos and is not hidden again here. Tapping a photo passes just its
	 * position and a tag to ImageShowActivity.
	 */
	@SuppressLint("HandlerLeak")
	Handler imageHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 16:
				imageResponseBean = (ImageResponseBean) msg.obj;
				imageList.clear();
				imageList.addAll(imageResponseBean.getBody().getMatchphotos());
				if (imageList.size() > 0) {
					imageRecycleView.setVisibility(View.VISIBLE);
				}
				imageSimpleAdapter = new ImageSimpleAdapter(
						MatchUnConfirmActivity.this, imageList,
						new ImageSimpleAdapter.OnImageItemClickListener() {
							@Override
							public void itemClick(View view, int position) {
								Intent intent = new Intent(
										MatchUnConfirmActivity.this,
										ImageShowActivity.class);
								intent.putExtra("position", position);
								intent.putExtra("tag", "matchUnConfirm");
								startActivity(intent);
							}
						});
				imageRecycleView.setAdapter(imageSimpleAdapter);
				// A staggered grid with a span count of 1 in HORIZONTAL orientation lays the
				// photos out as a single scrolling row.
				imageRecycleView.setLayoutManager(new StaggeredGridLayoutManager(
						1,
						StaggeredGridLayoutManager.HORIZONTAL));
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 详情的接口
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 16:
				responseBean = (MatchDetailsResponseBean) msg.obj;
				setValue();
				progressDialog.dismiss();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Handles only what == 10011, whose object is a LoginResponseBean.Body. For an edit of a
	 * confirmed match (changeType 1) it just closes. For a first confirmation it opens
	 * NewMatchDetailActivity with the match id and then closes.
	 */
	@SuppressLint("HandlerLeak")
	Handler comitHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 10011:
				LoginResponseBean.Body bodyBean = (LoginResponseBean.Body) msg.obj;
				if (bodyBean.getIsValid().equals("1")) {
					ToastUtils.showShort(MatchUnConfirmActivity.this, "比赛确认成功！");
					if (changeType == 1) {
						finish();
					} else {
						Intent intent = new Intent();
						intent.putExtra("matchID", matchID);
						intent.setClass(MatchUnConfirmActivity.this,NewMatchDetailActivity.class);
						startActivity(intent);
						finish();
					}
				} else {
					ToastUtils.showShort(MatchUnConfirmActivity.this, "比赛确认失败");
				}

				break;
			default:
				break;
			}
		}
	};

	/**
	 * Copies the response into the views and working lists. This is the only place that seeds
	 * playerList's apply flags, socreList for confirmed matches, expendList and the match-level
	 * fields of fnParments.
	 */
	private void setValue() {
		/**
		 * 设置页面的值
		 */
		matchInfor = responseBean.getBody().getMatch();
		mainTeamNameView.setText(matchInfor.getTeamName());
		deputyTeamNameView.setText(matchInfor.getVisitTeamName());
		matchType = responseBean.getBody().getMatch().getType();// 比赛类型
		mainTeamScore = matchInfor.getHomeTeamScore();// 主场得分
		deputyTeamScore = matchInfor.getVisitTeamScore();// 客队得分
		// Type 3 has no opponent, so the single-team layout is shown and visitTeamId is set to the
		// home id. The score views are filled only in the two-team branch.
		if (matchInfor.getType() == 3) { // 类型3只显示主队
			mainTeamId = matchInfor.getTeamId();
			visitTeamId = mainTeamId;
			mLlMatchVsOthers.setVisibility(View.GONE); // 对外活动的格式隐藏
			mLlMatchMain.setVisibility(View.VISIBLE); // 主场的格式显示
			ImageUtils.displayTeamLogoImage(matchInfor.getHomeTeamLogo()+"!wh200",mTeamLogo);

			mTvTeamName.setText(matchInfor.getTeamName());
		} else { // 对外活动
			mainTeamId = matchInfor.getTeamId();
			visitTeamId = matchInfor.getVisitTeamId();
			mLlMatchVsOthers.setVisibility(View.VISIBLE);
			mLlMatchMain.setVisibility(View.GONE);
			ImageUtils.displayTeamLogoImage(matchInfor.getHomeTeamLogo()+"!wh200",mainTeamIconView);
			ImageUtils.displayTeamLogoImage(matchInfor.getVisitTeamLogo()+"!wh200",deputyTeamIconView);
			mainTeamScoreView.setText(String.valueOf(mainTeamScore));
			deputyTeamScoreView.setText(String.valueOf(deputyTeamScore));
		}

		// Replaces the T and keeps the first 16 characters, so a time shaped yyyy-MM-ddTHH:mm:ss
		// becomes "yyyy-MM-dd HH:mm". A string shorter than 16 characters makes substring throw.
		matchTimeView.setText(matchInfor.getMatchTimeWeekDay()
				+ " "
				+ matchInfor.getMatchTime().replace("T", " ")
						.substring(0, 16));
		matchAddressView.setText(matchInfor.getAddress());
		String playerType = new MatchType().getPlayerType(matchInfor
				.getPlayerType());// 场地类型
		// This local String hides the int field matchType, which was already set above.
		String matchType = new MatchType().getMatchType(String
				.valueOf(matchInfor.getType())); // 比赛类型
		matchTypeView.setText(playerType + " " + matchType);// 场地类型，比赛类型

		matchRemarkView.setText(matchInfor.getRemark());// 比赛备注
		if (matchInfor.getRemark().equals("")) {
			tvMatchRemarkInfo.setVisibility(View.GONE);
		} else {
			tvMatchRemarkInfo.setVisibility(View.VISIBLE);
		}
		playerList.clear();
		playerList.addAll(responseBean.getBody().getMatch()
				.getUserMatchInfoList());
		// Preselection: a confirmed match marks the members recorded as attending, and an
		// unconfirmed one marks the members who signed up. Flags are only ever set to 1 here, on
		// rows fresh from the response.
		for (int k = 0; k < playerList.size(); k++) {
			if (matchInfor.getIsConfirm() == 1) {
				if (playerList.get(k).getIsAttendance() == 1) {
					playerList.get(k).setApply(1);
				}
			}// 已确认的比赛,按出勤选中球员
			else {
				if (playerList.get(k).getIsSignup() == 1) {
					playerList.get(k).setApply(1);
				}
			}

		} // 未确认的比赛按报名选中球员

		// 有款项变动时才显示
		if (matchInfor.getMatchTeamChange() != null&&matchInfor.getMatchTeamChange().getChangeMoney() != 0.00) {
			mLlAccountChange.setVisibility(View.VISIBLE);
			mTvAccountChange.setText(String.valueOf(matchInfor.getMatchTeamChange().getChangeMoney()));
		} else {
			mLlAccountChange.setVisibility(View.GONE);
		}
		if (matchInfor.getMatchTeamChange() != null&&matchInfor.getMatchTeamChange().getRemark() != null&&!matchInfor.getMatchTeamChange().getRemark().equals("")) {
			mLlAccountRemark.setVisibility(View.VISIBLE);
			mTvAccountRemark.setText((matchInfor.getMatchTeamChange().getRemark()));
		} else {
			mLlAccountRemark.setVisibility(View.GONE);
		}

		// socreList is cleared after the picker lists are rebuilt. It is refilled below only for
		// confirmed matches, so an unconfirmed match starts with no goal slots.
		setPlayerList(playerList);
		setSocre();
		socreList.clear();
		tvTitle.setText("确认比赛结果");

		// 比赛已确认,修改比赛事件
		if (matchInfor.getIsConfirm() == 1) {
			changeType = matchInfor.getIsConfirm();
			tvTitle.setText("修改比赛结果");
			// 比赛备注
			if (matchInfor.getMatchTeamChange() != null&&matchInfor.getMatchTeamChange().getRemark() != null&&!matchInfor.getMatchTeamChange().getRemark().equals("")) {
				editRemark.setText(matchInfor.getMatchTeamChange().getRemark());
			}
			TAG = "editMatchResult";
			List<MatchDetailsResponseBean.MatchScoreList> matcscrollist = matchInfor
					.getMatchScoreList();
			// Turns each stored goal into a SocrePlayer keyed by its scoreIndex as rank. A null
			// assist id becomes "", and in that case the AssistPlayer is set to null so the goal
			// shows no assist.
			for (int i = 0; i < matcscrollist.size(); i++) {
				SocrePlayer sp = new SocrePlayer();
				GetScore gs = new GetScore();
				AssistPlayer ap = new AssistPlayer();
				sp.setMemberId(matcscrollist.get(i).getUserId());
				sp.setAssistId(matcscrollist.get(i).getAssistId() == null ? ""
						: matcscrollist.get(i).getAssistId());
				sp.setRank(matcscrollist.get(i).getScoreIndex() + "");// 第几个比分
				sp.setIsWaiYuan(matcscrollist.get(i).getIsWaiYuan());// 进球人员是否是外援

				gs.setPlayerName(matcscrollist.get(i).getPlayerName());
				gs.setPlayerNumber(matcscrollist.get(i).getPlayerNumber());
				gs.setUserPic(matcscrollist.get(i).getUserPic());
				gs.setIsWaiYuan(matcscrollist.get(i).getIsWaiYuan());// 是否是外援
				if (sp.getAssistId().equals("")) {
					ap = null;
				} else {
					ap.setPlayerName(matcscrollist.get(i).getAssistPlayerName() == null ? ""
							: matcscrollist.get(i).getAssistPlayerName());
				}
				sp.setAssistPlayer(ap);
				sp.setGoalPlayer(gs);
				socreList.add(sp);
			}
			// Pads socreList so that every rank from 1 to the home score has a slot. Example: home
			// score 3 with stored ranks 1 and 3 gives [r1, r3]. At i = 1 rank 2 is missing, so an
			// empty slot is inserted at index 1, giving [r1, empty, r3]. Padding slots have no
			// rank, so checkNull drops them on commit unless a scorer is picked.
			for (int i = 0; i < matchInfor.getHomeTeamScore(); i++) { // 补全比分
				boolean hasscore = false;
				for (int j = 0; j < socreList.size(); j++) {
					if (socreList.get(j).getRank() != null
							&& socreList.get(j).getRank()
									.equals((i + 1) + "")) {
						hasscore = true;
						break;
					}
				}
				if (!hasscore) {// 没找到比分
					SocrePlayer spp = new SocrePlayer();
					socreList.add(i, spp);
				}
			}
			if (socreList.size() > 0) {
				scorePlayer.setVisibility(View.VISIBLE);
				setGetScoreAdapter(socreList);
			}
		}
		// Shows the match expense total first, then replaces it with the first account change
		// amount when the match has a finance change id and at least one account change.
		expendNumberView.setText("(" + matchInfor.getMatchExp() + ")");
		if (matchInfor.getFnChangeId() != null
				&& !matchInfor.getFnChangeId().equals("")) { // 详情的费用总额
			if (matchInfor.getMatchChangeAccountList()!=null&&matchInfor.getMatchChangeAccountList().size() > 0) {
				expendNumberView.setText("("
						+ matchInfor.getMatchChangeAccountList().get(0)
								.getChangeMoney() + ")");
			}
		}

		fnParments.setMatchId(matchID);
		// Only a confirmed match carries its existing team change id; an unconfirmed one sends an
		// empty id.
		if (matchInfor.getIsConfirm() == 1) {// 已确认比赛
			fnParments
					.setFnteamchangeid(matchInfor.getMatchTeamChange() == null ? ""
							: matchInfor.getMatchTeamChange().getID());
		} else {
			fnParments.setFnteamchangeid("");
		}
		fnParments.setChangeType(16);
		fnParments.setFnteamid(DataHelper.getFnTeamId(this));
		fnParments.setTeamid(DataHelper.getTeamId(this));
		fnParments.setMemberid(DataHelper.getMemberId(this));
		expendList.clear();
		expendList.addAll(responseBean.getBody().getMatch()
				.getMatchFnDetailChangeList());
		// The adapter is created once and given fnParments and the two total views.
		// CommitMatchDetail later reads getTotalMoney from it, so a commit depends on setValue
		// having run at least once.
		if (expendAdapter == null) {
			expendAdapter = new ExpendListAdapter(this, 0, expendList,
					teamPublicMoneyView, fnParments, expendNumberView);
			expendListView.setAdapter(expendAdapter);
		} else {
			expendAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Copies the list into pList for the grid and counts members with apply == 1. Example: 2 of 3
	 * members attending shows "(2/3)".
	 */
	private void setPlayerList(List<MatchDetailsResponseBean.UserMatchInfoList> playerList) {

		pList.clear();
		pList.addAll(playerList);
		if (adapter == null) {
			adapter = new UnConfrimPlayerInforAdapter(this, pList);
			attentionPlayerGridView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		applyCount = 0;
		for (int i = 0; i < playerList.size(); i++) {
			if (playerList.get(i).getApply() == 1) {
				applyCount++;
			}
		}
		attentionNumberView.setText("(" + applyCount + "/" + pList.size() + ")");
	}

	private void initView() {
		// Looks up every view and attaches this activity as click listener to the buttons that
		// onClick handles.
		mLlMianTeam = (LinearLayout) findViewById(R.id.ll_main_team); // 主队头像
		mLlVisitTeam = (LinearLayout) findViewById(R.id.ll_visit_team); // 客队头像
		mLlMianTeam.setOnClickListener(this);
		mLlVisitTeam.setOnClickListener(this);
		
		mLlAccountChange = (LinearLayout) findViewById(R.id.ll_account_change); // 款项变动
		mTvAccountChange = (TextView) findViewById(R.id.tv_account_change);
		mLlAccountRemark = (LinearLayout) findViewById(R.id.ll_account_remark);// 款项备注
		mTvAccountRemark = (TextView) findViewById(R.id.tv_account_remark);

		mLlMatchVsOthers = (LinearLayout) findViewById(R.id.ll_matchTypeVsOthers);
		mLlMatchMain = (LinearLayout) findViewById(R.id.ll_matchType_main);
		mLlMatchMain.setOnClickListener(this);
		mTeamLogo = (CircularImage) findViewById(R.id.team_logo);
		mTvTeamName = (TextView) findViewById(R.id.team_name);
		tvTitle = (TextView) findViewById(R.id.tv_theme);
		scorePlayer = (LinearLayout) findViewById(R.id.ll_score_player_layout);// 进球球员
		back = (FrameLayout) findViewById(R.id.back);

		editMatchLayout = (FrameLayout) findViewById(R.id.fl_more_layout); // 编辑的按钮
		editMatchLayout.setOnClickListener(this);// 编辑比赛
		back.setOnClickListener(this);
		mainTeamIconView = (CircularImage) findViewById(R.id.main_team_logo);// 主队图标
		deputyTeamIconView = (CircularImage) findViewById(R.id.deputy_team_logo);// 客队图标

		mainTeamScoreView = (TextView) findViewById(R.id.tv_main_team_score);// 主队比分
		deputyTeamScoreView = (TextView) findViewById(R.id.tv_deputy_team_score);// 客队比分
		mainTeamNameView = (TextView) findViewById(R.id.tv_main_team_name);
		deputyTeamNameView = (TextView) findViewById(R.id.tv_deputy_team_name);

		leftAddLayout = (RelativeLayout) findViewById(R.id.btn_left_add_score);// 主队加1
		leftAddLayout.setOnClickListener(this);
		leftReduceLayout = (RelativeLayout) findViewById(R.id.btn_left_reduce_score);// 主队减1
		leftReduceLayout.setOnClickListener(this);
		rightAddLayout = (RelativeLayout) findViewById(R.id.btn_right_add_score);// 客队加1
		rightAddLayout.setOnClickListener(this);
		rightReduceLayout = (RelativeLayout) findViewById(R.id.btn_right_reduce_score);// 客队减1
		rightReduceLayout.setOnClickListener(this);
		tvMatchRemarkInfo = (LinearLayout) findViewById(R.id.ll_remark);
		matchTimeView = (TextView) findViewById(R.id.tv_match_time);// 比赛时间
		matchAddressView = (TextView) findViewById(R.id.tv_match_address);// 比赛地点
		matchTypeView = (TextView) findViewById(R.id.tv_match_type);// 比赛类型
		matchRemarkView = (TextView) findViewById(R.id.tv_match_remark);

		attentionLayout = (LinearLayout) findViewById(R.id.ll_attendence);// 参赛球员
		attentionLayout.setOnClickListener(this);
		attentionPlayerGridView = (MyGridView) findViewById(R.id.players_gridview);
		attentionPlayerGridView.setOnItemClickListener(this);
		scorePlayerGridView = (MyGridView) findViewById(R.id.score_player_grid_view);
		attentionView = (TextView) findViewById(R.id.tv_match_attention);
		attentionNumberView = (TextView) findViewById(R.id.tv_attention_number);
		expendLayout = (LinearLayout) findViewById(R.id.ll_expend_layout);// 比赛费用
		expendLayout.setOnClickListener(this);
		expendView = (TextView) findViewById(R.id.tv_match_expend);
		expendNumberView = (TextView) findViewById(R.id.tv_expend_number);
		teamPublicMoneyView = (TextView) findViewById(R.id.tv_public_money);
		leftLineLayout = (LinearLayout) findViewById(R.id.ll_left_line);
		rightLineLayout = (LinearLayout) findViewById(R.id.ll_right_line);

		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);
		allExpendLayout = (LinearLayout) findViewById(R.id.ll_all_expend_layout);// 所有费用
		expendListView = (ExpendedListView) findViewById(R.id.expend_list_view);// 费用详情

		editRemark = (EditText) findViewById(R.id.tv_edit_remark);// 比赛总备注
		imageRecycleView = (RecyclerView) findViewById(R.id.photo_view);
		uploadView = (ImageView) findViewById(R.id.iv_upload_image);// 上传按钮
		uploadView.setOnClickListener(this);
		// onCreate installs the attendance toggle listener after this method returns, which
		// replaces this one.
		attentionPlayerGridView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					}
				});
	}

	/**
	 * The adapter keeps its own list, so each change to socreList has to go through here to reach
	 * the grid.
	 */
	private void setGetScoreAdapter(List<SocrePlayer> data) {
		socrePlayersList.clear();
		socrePlayersList.addAll(data);
		if (getScorePlayerAdapter == null) {
			getScorePlayerAdapter = new GetScorePlayerAdapter(this,
					socrePlayersList);
			scorePlayerGridView.setAdapter(getScorePlayerAdapter);
		} else {
			getScorePlayerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * When MainActivity.indexActivityStart is false, this reuses the current intent with its class
	 * switched, so this screen's extras travel to MainActivity.
	 */
	public void onBackPressed() {
		super.onPause();
		if (!MainActivity.indexActivityStart) {
			startActivity(getIntent().setClass(this, MainActivity.class));
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// Same navigation as the system back key.
			if (!MainActivity.indexActivityStart) {
				startActivity(getIntent().setClass(this, MainActivity.class));
			}
			finish();
			break;
		case R.id.btn_confirm: // 确认比赛,修改比赛
			CommitMatchDetail();
			break;
		case R.id.ll_main_team: // 主队详情
			// isRefresh is set so that returning from team detail does not reload and discard
			// unsaved edits.
			isRefresh = true;
			Intent mainTeam = new Intent();
			mainTeam.setClass(MatchUnConfirmActivity.this, TeamDetailActivity.class);
			mainTeam.putExtra("teamId", mainTeamId);
			startActivity(mainTeam);
			break;
			
		case R.id.ll_visit_team: // 客队详情
			isRefresh = true;
			// An opponent without a team id cannot be opened, so only a toast is shown.
			if (visitTeamId==null ||visitTeamId.equals("") ) {
				ToastUtils.showShort(this, "对手不是真实球队");
			}else {
				Intent visitTeam = new Intent();
				visitTeam.setClass(MatchUnConfirmActivity.this, TeamDetailActivity.class);
				visitTeam.putExtra("teamId", visitTeamId);
				startActivity(visitTeam);
			}
			break;
		
		case R.id.fl_more_layout: // 编辑比赛
			displayBottomDialog(editMessageDialog);
			break;
		// Each home goal gets one empty slot, which keeps socreList in step with mainTeamScore.
		case R.id.btn_left_add_score:
			scorePlayer.setVisibility(View.VISIBLE);
			mainTeamScore++;
			mainTeamScoreView.setText(String.valueOf(mainTeamScore));
			socreList.add(new SocrePlayer()); // 添加进球,添加一条进球球员
			setGetScoreAdapter(socreList);
			break;
		// The score stops at 0, and the score panel hides when it drops from 1 to 0. The last slot
		// is removed whenever socreList is non-empty, separately from the score check.
		case R.id.btn_left_reduce_score:
			if (mainTeamScore == 0) {
				ToastUtils.showShort(this, "比分不能小于0！！！");
			} else {
				if (mainTeamScore == 1) {
					scorePlayer.setVisibility(View.GONE);
				}
				mainTeamScore--;
			}
			if (socreList.size() > 0) {
				socreList.remove(socreList.size() - 1);
			}
			mainTeamScoreView.setText(String.valueOf(mainTeamScore));
			setGetScoreAdapter(socreList);
			break;
		// The away score is only a number; it has no per-goal scorer list.
		case R.id.btn_right_add_score:// 客队加1
			deputyTeamScore++;
			deputyTeamScoreView.setText(String.valueOf(deputyTeamScore));
			break;
		case R.id.btn_right_reduce_score:
			if (deputyTeamScore == 0) {
				ToastUtils.showShort(this, "比分不能小于0！！！");
			} else {
				deputyTeamScore--;
			}
			deputyTeamScoreView.setText(String.valueOf(deputyTeamScore));
			break;
		case R.id.ll_matchType_main: // 球队详情(主队)
			isRefresh = true;
			Intent matchType = new Intent();
			matchType.putExtra("teamId", mainTeamId);
			matchType.setClass(MatchUnConfirmActivity.this,
					TeamDetailActivity.class);
			startActivity(matchType);
			break;
		case R.id.ll_attendence: // 参赛球员
			// setColor resets both tabs to the unselected look, then only the attendance grid and
			// its labels are highlighted.
			setColor();
			attentionPlayerGridView.setVisibility(View.VISIBLE);
			attentionView
					.setTextColor(getResources().getColor(R.color.header));
			attentionNumberView.setTextColor(getResources().getColor(
					R.color.header));
			leftLineLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.ll_expend_layout:// 比赛费用
			// Same tab switch, selecting the expense list.
			setColor();
			allExpendLayout.setVisibility(View.VISIBLE);
			expendView.setTextColor(getResources().getColor(R.color.header));
			expendNumberView.setTextColor(getResources().getColor(
					R.color.header));
			rightLineLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.iv_upload_image:
			// isRefresh keeps unsaved edits when returning from the upload screen; the photo list
			// still reloads in onResume.
			isRefresh = true;
			Intent intent = new Intent(this, UpLoadPhotosActivity.class);
			intent.putExtra("matchID", matchID);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Puts both tabs in the unselected state: grey text, hidden underlines and both panels gone.
	 */
	private void setColor() {
		attentionView.setTextColor(getResources()
				.getColor(R.color.black_overlay));
		attentionNumberView.setTextColor(getResources().getColor(
				R.color.black_overlay));
		leftLineLayout.setVisibility(View.INVISIBLE);
		expendView.setTextColor(getResources().getColor(R.color.black_overlay));
		expendNumberView.setTextColor(getResources().getColor(
				R.color.black_overlay));
		rightLineLayout.setVisibility(View.INVISIBLE);
		attentionPlayerGridView.setVisibility(View.GONE);
		allExpendLayout.setVisibility(View.GONE);

	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MatchDetailsResponseBean.UserMatchInfoList list = playerList
				.get(position);
		for (int i = 0; i < playerList.size(); i++) {
		}
	}

	/**
	 * Opens a full-width bottom sheet with a heading picker and a picker built from getSocre, for
	 * the goal at position. Confirming stores the pick on player, sets its rank to position + 1,
	 * and puts it back into socreList at that index.
	 */
	private void showSelectPlayer(final SocrePlayer player, final int position) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_select_dateandtype, null);
		TextView mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
		TextView mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
		PickView pickViewYear = (PickView) view.findViewById(R.id.year_pv);
		PickView pickViewType = (PickView) view.findViewById(R.id.type_pv);
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				android.R.style.Theme_Holo_Light_Dialog);
		dialog = builder.create();
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
		dialog.getWindow().setGravity(Gravity.BOTTOM);// //设置dialog的位置在底部
		dialog.getWindow().setWindowAnimations(R.style.mystyle);
		dialog.setCanceledOnTouchOutside(true);
		mTvCancel.setAlpha(0.85f);
		mTvSure.setAlpha(0.85f);
		dialog.show();
		pickViewYear.setData(getSocreType);
		pickViewYear.setSelected(0);
		pickViewType.setData(getSocre);
		pickViewType.setSelected(0);

		DisplayMetrics dm = getApplicationContext().getResources()
				.getDisplayMetrics();
		WindowManager.LayoutParams p = dialog.getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		// Dividing by 1 keeps the full screen width.
		p.width = dm.widthPixels / 1; // 宽度为屏幕全宽
		dialog.getWindow().setAttributes(p);
		dialog.setContentView(view);

		pickViewType.setOnSelectListener(new PickView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				getSocreName = text;
			}
		});
		mTvSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "无" leaves the goal with an empty member id. "乌龙球" stores member id "-1" and
				// empties getAssist, including its "无" entry, so the assist step is skipped with a
				// toast.
				if (getSocreName.equals("无")) {
					player.setMemberId("");
				} else if (getSocreName.equals("乌龙球")) {
					player.setMemberId("-1");
					getAssist.clear();
				} else {
					// Looks the chosen name up in playerList and copies that member's id, number,
					// picture and 外援 flag into the goal. If several members share the name, the
					// last match wins.
					for (int i = 0; i < playerList.size(); i++) {
						if (playerList.get(i).getPlayerName()
								.equals(getSocreName)) {
							player.setMemberId(playerList.get(i).getUserID());
							GetScore aa = new GetScore();
							aa.setPlayerName(getSocreName);
							aa.setPlayerNumber(playerList.get(i)
									.getPlayerNumber());
							aa.setUserPic(playerList.get(i).getUserPic());
							aa.setIsWaiYuan(playerList.get(i).getIsWaiYuan());
							player.setGoalPlayer(aa);
						}
					}
					// Removes the scorer's name from the assist choices so a player cannot assist
					// their own goal.
					for (int k = 0; k < getAssist.size(); k++) {
						if (getAssist.get(k).equals(getSocreName)) {
							getAssist.remove(k);
						}
					}
				}
				// Index 0 is "无", so a size above 1 means at least one possible assist.
				if (getAssist.size() > 1) {// 除去无项还要有队员
					getSocreName = "无";
					getAssistName = "无";
					showSelectAssistPlayer(player);
				} else {
					ToastUtil.show(MatchUnConfirmActivity.this, "没有助攻球员");
				}
				// The rank is set even when no scorer was chosen, so the slot survives checkNull
				// and is sent with an empty member id.
				player.setRank((position + 1) + "");
				socreList.set(position, player);
				setGetScoreAdapter(socreList);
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

	/**
	 * Second step after choosing a scorer. It uses the same layout with getAssist, and updates the
	 * same SocrePlayer object already stored in socreList, so refreshing the adapter is enough to
	 * show the assist.
	 */
	private void showSelectAssistPlayer(final SocrePlayer player) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_select_dateandtype, null);
		TextView mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
		TextView mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
		PickView pickViewYear = (PickView) view.findViewById(R.id.year_pv);
		PickView pickViewType = (PickView) view.findViewById(R.id.type_pv);
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				android.R.style.Theme_Holo_Light_Dialog);
		dialogNext = builder.create();
		dialogNext.getWindow().setBackgroundDrawableResource(
				R.drawable.transparent_bg);
		dialogNext.getWindow().setGravity(Gravity.BOTTOM);// //设置dialog的位置在底部
		dialogNext.getWindow().setWindowAnimations(R.style.mystyle);
		dialogNext.setCanceledOnTouchOutside(true);
		mTvCancel.setAlpha(0.85f);
		mTvSure.setAlpha(0.85f);
		dialogNext.show();
		pickViewYear.setData(getAssistType);
		pickViewYear.setSelected(0);
		pickViewType.setData(getAssist);
		pickViewType.setSelected(0);

		DisplayMetrics dm = getApplicationContext().getResources()
				.getDisplayMetrics();
		WindowManager.LayoutParams p = dialog.getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		p.width = dm.widthPixels / 1; // 宽度为屏幕全宽
		dialogNext.getWindow().setAttributes(p);
		dialogNext.setContentView(view);

		pickViewType.setOnSelectListener(new PickView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				getAssistName = text;
			}
		});
		mTvSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "无" clears the assist id; otherwise the matching member's id and name are
				// stored. A name with no match leaves the previous assist values unchanged.
				if (getAssistName.equals("无")) {
					player.setAssistId("");
				} else {
					for (int i = 0; i < playerList.size(); i++) {
						if (playerList.get(i).getPlayerName()
								.equals(getAssistName)) {
							player.setAssistId(playerList.get(i).getUserID());
							AssistPlayer p = new AssistPlayer();
							p.setPlayerName(getAssistName);
							player.setAssistPlayer(p);
						}
					}
				}
				setGetScoreAdapter(socreList);
				dialogNext.dismiss();
			}
		});
		mTvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogNext.dismiss();
			}
		});
	}

	/**
	 * Drops slots that never got a rank, such as padding slots and slots added by the plus button
	 * but never picked. The i-- keeps the loop on the element that moved into index i. Example:
	 * [r1, empty, r3] becomes [r1, r3].
	 */
	private void checkNull() {
		for (int i = 0; i < socreList.size(); i++) {
			if (socreList.get(i).getRank() == null
					|| socreList.get(i).getRank().equals("")) {
				socreList.remove(i);
				i--;
			}
		}
	}

	/**
	 * Builds and sends the confirm request. socreList is trimmed by checkNull first, so only
	 * ranked goals are sent. Attendance comes from pList.
	 */
	private void CommitMatchDetail() {
		checkNull();
		ReqHeader header = new ReqHeader();
		ReqModel model = new ReqModel();
		MatchUnConfirmDetail body = new MatchUnConfirmDetail();
		header.setServicename("confirmmatchresult130");// 确认比赛
		body.setMemberId(DataHelper.getMemberId(this));
		body.setMatchId(matchID);
		body.setTeamId(DataHelper.getTeamId(this));
		body.setHomeTeamScore(mainTeamScore);
		body.setVisitTeamScore(deputyTeamScore);
		body.setScoreList(socreList);
		attendList.clear();
		for (int i = 0; i < pList.size(); i++) {
			attend = new MatchUnConfirmDetail.AttendanceList();
			attend.setMemberId(pList.get(i).getUserID());// 用户id
			// Attending members are sent as 1 and everyone else as 2.
			attend.setIsAttendance(pList.get(i).getApply() == 1 ? 1 : 2);// 是否出勤
			attend.setPlayerName(pList.get(i).getPlayerName());
			attend.setPlayerNumber(pList.get(i).getPlayerNumber());
			attend.setUserPic(pList.get(i).getUserPic());
			attendList.add(attend);
		}
		body.setAttendanceList(attendList);
		accountchangelist.clear();

		MatchDetailsResponseBean.Match matchinfo = responseBean.getBody()
				.getMatch();
		List<MatchDetailsResponseBean.FnAccountList> fnaccountlist = matchinfo
				.getFnAccountList();
		// Adds an account change only for accounts with finType 1, each using the expense
		// adapter's current total.
		for (int i = 0; i < fnaccountlist.size(); i++) {
			if (fnaccountlist.get(i).getFinType() == 1) {
				accountchange = new MatchUnConfirmDetail.FnParments.Accountchangelist();
				accountchange.setFnAccountId(fnaccountlist.get(i).getID());
				accountchange.setFnAccountType(fnaccountlist.get(i)
						.getFinType());
				accountchange.setChangeMoney(expendAdapter.getTotalMoney());
				accountchangelist.add(accountchange);
			}
		}

		fnParments.setMatchFinType("1");
		fnParments.setAccountchangelist(accountchangelist);
		fnParments.setChangeMoney(expendAdapter.getTotalMoney());
		fnParments.setTotalChangefn(accountchangelist.size());
		fndetailchangelists.clear();
		// Every expense line is tied to the first collected account, so whenever expendList is
		// non-empty at least one finType 1 account must exist, or get(0) throws.
		for (int i = 0; i < expendList.size(); i++) {
			fndetailchange = new MatchUnConfirmDetail.FnParments.Fndetailchangelist();
			fndetailchange.setChangeMoney(expendList.get(i).getChangeMoney());
			fndetailchange.setFnAccountId(accountchangelist.get(0)
					.getFnAccountId());
			fndetailchange.setFnDetailType(expendList.get(i).getFnDetailType());
			fndetailchange.setID(expendList.get(i).getID());
			fndetailchange
					.setTypeInOrExpend(expendList.get(i).getTypeInOrExpend());
			fndetailchange.setTypeName(expendList.get(i).getTypeName());
			fndetailchangelists.add(fndetailchange);
		}
		fnParments.setFndetailchangelist(fndetailchangelists);

		fnParments.setRemark(editRemark.getText().toString());
		body.setFnParments(fnParments);

		model.setHeader(header);
		model.setBody(body);
		// The reply arrives on comitHandler, which checks isValid before closing the screen.
		new RequestRev(this, comitHandler).commitMatch(model);
	}
}
