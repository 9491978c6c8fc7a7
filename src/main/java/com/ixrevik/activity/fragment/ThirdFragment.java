/*
 * Shows the signed-in player's settings page. On each resume it requests the settingsindex record,
 * and the handler fills in the avatar, name, team and point counts and stores the team id. Row
 * taps open other screens, check for an update, show the invite share dialog, log out, or log into
 * the community under a name built from the player and team names. Network replies and the
 * community portrait upload meet in one Handler. Fields such as userName, teamName, photoUrl and
 * bitmap carry values from the response to the click handlers and the login callbacks, so the
 * community path depends on settingsindex having answered first.
 */
package com.ixrevik.activity.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixrevik.QiuZhangApplication;
import com.ixrevik.R;
import com.ixrevik.update.setting.AboutActivity;
import com.ixrevik.activity.FeedbackActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.activity.integration.ConvertAreaActivity;
import com.ixrevik.activity.player.PlayerInfoActivity;
import com.ixrevik.activity.team.AddTeamActivity;
import com.ixrevik.activity.team.InviteTeamActivity;
import com.ixrevik.activity.user.ChangePasswordActivity;
import com.ixrevik.activity.user.UserLoginActivity;
import com.ixrevik.bean.AddShareRecordBody;
import com.ixrevik.bean.AddShareRecordReqBean;
import com.ixrevik.bean.GetDeviceBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqUpdataApp;
import com.ixrevik.bean.RequestHeader;
import com.ixrevik.bean.SetIndexRequestBean;
import com.ixrevik.bean.SetIndexResponseBean;
import com.ixrevik.bean.UpdataApp;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.ChenJinModule;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.LocationRequest;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.CircularImage;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.PortraitUploadResponse;
import com.umeng.comm.core.sdkmanager.LocationSDKManager;

import java.util.HashMap;

public class ThirdFragment extends BaseFragment implements View.OnClickListener,
		PlatformActionListener, Handler.Callback {

	/**
	 * Inflated once and kept across onCreateView calls, so the widgets, listeners and dialogs
	 * below are built only the first time.
	 */
	View view;
	private LinearLayout layoutAddTeam, layoutPlayerInfo, layoutChangePassword,
			layoutFeedback, layoutAbout, layoutLogout, updata, mLlConvert;

	private LinearLayout mLlVbs, mLlInviteTeam, mLlInvitePlayer;

	private View viewLine;

	private ImageView mIvNew;

	// 用户头像显示
	private CircularImage imgUserPhoto;
	// 用户名
	private TextView txtUserName;
	/**
	 * Obtained on each community-row tap. loginWSQ and the handler's case 0 use it afterwards.
	 */
	private CommunitySDK sdk;

	/**
	 * Avatar downloaded on a background thread when the community row is tapped. It stays null
	 * until that download finishes, and portrait uploads are skipped while it is null.
	 */
	private Bitmap bitmap;

	private String userName;

	private String teamName;

	/**
	 * Passed unchanged to the ShareDialog constructor.
	 */
	private boolean isShow = false;

	// 显示分享Dialog
	private ShareDialog shareDialog;

	private DialogView dialogView;
	private String deviceType, deviceId;

	private ChooseDialog chooseDialog;

	protected ChenJinModule module;
	//分享URL
	private String webUrl = "http://touch.share-site.example/share/shareTeam/";
	//分享标题
	private String titleName = ",开启全新的足球之旅。无兄弟，不足球。";

	/**
	 * Phone number from the settingsindex response, sent to ChangePasswordActivity under the "pwd"
	 * extra.
	 */
	private String userPhone = "";
	/**
	 * Avatar URL from the settingsindex response with "!wh200" appended. It is the source of the
	 * bitmap download.
	 */
	private String photoUrl = "";
	/**
	 * Community login name, rebuilt on every community tap and on every retry inside loginWSQ.
	 */
	private String wbbsName = "";

	private TextView mTvPlayerConvert, mTvClanConvert;

	/**
	 * Counts community login retries. It is reset to 0 on each community tap, and loginWSQ gives
	 * up once it passes 2.
	 */
	private int indexXunHuan = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// On later calls the cached view is reused, so nothing in this block runs twice.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_third, container, false);
			mIvNew = (ImageView) view.findViewById(R.id.new_vbs);

			imgUserPhoto = (CircularImage) view.findViewById(R.id.userPhoto);

			txtUserName = (TextView) view.findViewById(R.id.userName);
			mLlVbs = (LinearLayout) view.findViewById(R.id.ll_third_vbs);

			layoutAddTeam = (LinearLayout) view
					.findViewById(R.id.layoutAddTeam);
			layoutPlayerInfo = (LinearLayout) view
					.findViewById(R.id.layoutPlayerInfo);
			layoutChangePassword = (LinearLayout) view
					.findViewById(R.id.layoutChangePassword);
			layoutFeedback = (LinearLayout) view
					.findViewById(R.id.layoutFeedback);
			layoutAbout = (LinearLayout) view.findViewById(R.id.layoutAbout);
			layoutLogout = (LinearLayout) view.findViewById(R.id.layoutLogout);
			updata = (LinearLayout) view.findViewById(R.id.ll_setting_updata);
			mLlConvert = (LinearLayout) view.findViewById(R.id.ll_third_convert);
			mTvPlayerConvert = (TextView) view.findViewById(R.id.tv_player_account);
			mTvClanConvert = (TextView) view.findViewById(R.id.tv_clan_account);

			mLlInviteTeam = (LinearLayout) view
					.findViewById(R.id.ll_third_invite);
			mLlInvitePlayer = (LinearLayout) view
					.findViewById(R.id.ll_invited_player);
			viewLine = view.findViewById(R.id.view_line);

			mLlConvert.setOnClickListener(this);
			layoutAddTeam.setOnClickListener(this);
			layoutPlayerInfo.setOnClickListener(this);
			layoutChangePassword.setOnClickListener(this);
			layoutFeedback.setOnClickListener(this);
			layoutAbout.setOnClickListener(this);
			layoutLogout.setOnClickListener(this);
			updata.setOnClickListener(this);
			mLlInviteTeam.setOnClickListener(this);
			imgUserPhoto.setOnClickListener(this);
			mLlInvitePlayer.setOnClickListener(this);
			mLlVbs.setOnClickListener(this);

			initDialog();

			LocationSDKManager.getInstance().addAndUse(new LocationRequest());

			dialogView = new DialogView(getActivity());
		}

		// The reused view may still be attached to the container from an earlier creation. It is
		// detached so the caller can add it again without the view having two parents.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the server data on every return to this page. The team-id check below reads
		// the stored value, which the previous response may have updated.
		getData();

		// The points row and its divider are shown only when a team id is stored, whether null or
		// "".
		if (DataHelper.getTeamId(getActivity()) == null
				|| DataHelper.getTeamId(getActivity()).equals("")) {
			mLlConvert.setVisibility(View.GONE);
			viewLine.setVisibility(View.GONE);
		} else {
			mLlConvert.setVisibility(View.VISIBLE);
			viewLine.setVisibility(View.VISIBLE);
		}

		// The new-feature badge shows while NeedPic is empty. The portrait-upload paths and logout
		// are what change it.
		if (DataHelper.getNeedPic(getActivity()) == null
				|| DataHelper.getNeedPic(getActivity()).equals("")) {
			mIvNew.setVisibility(View.VISIBLE);
		} else {
			mIvNew.setVisibility(View.GONE);
		}

	}

	/**
	 * Sends the settingsindex request with the stored team and member ids and asks for a
	 * SetIndexResponseBean. The fields it fills are set in the handler's case 16.
	 */
	public void getData() {
		SetIndexRequestBean bean = new SetIndexRequestBean();
		bean.initData("settingsindex", DataHelper.getTeamId(getActivity()),
				DataHelper.getMemberId(getActivity()));
		HttpHelper.requestServer(getActivity(), handler, bean,
				SetIndexResponseBean.class);
	}
	/**
	 * Created as the fragment is built, so it is bound to the Looper of the constructing thread.
	 * Replies are dispatched by their what code.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					// Uploads the downloaded avatar and then sets the returned icon URL on the
					// community profile. If the profile update succeeds, the non-empty NeedPic
					// marker hides the badge on the next resume.
					if (bitmap != null) {


						sdk.updateUserProtrait(bitmap,
								new Listeners.SimpleFetchListener<PortraitUploadResponse>() {

									@Override
									public void onComplete(PortraitUploadResponse response) {
										String url = response.mIconUrl;
										final CommUser user = new CommUser();
										user.iconUrl = url;
										sdk.updateUserProfile(user,
												new Listeners.CommListener() {

													@Override
													public void onStart() {

													}

													@Override
													public void onComplete(Response response) {
														if (response.errCode == 0) {
															DataHelper.setNeedPic(
																	getActivity(),
																	"assacsvc");
														}
													}
												});
									}
								});
					}
					break;
				case 16:
					// Cast to the response type that getData requested. On rspCode 0 the team id
					// is saved both in storage and in DataHelper.team_id.
					SetIndexResponseBean responseBean = (SetIndexResponseBean) msg.obj;
					if (responseBean.getHeader().getRspCode() == 0) {
						DataHelper.setTeamId(getActivity(), responseBean
								.getBody().getTeamId());
						DataHelper.team_id = responseBean.getBody().getTeamId();
						// Both the displayed image and photoUrl get the same suffixed URL, so the
						// later bitmap download fetches that same sized image.
						ImageUtils.displayUserImage(
								responseBean.getBody().getUserPic() + "!wh200",
								imgUserPhoto);
						photoUrl = responseBean.getBody().getUserPic() + "!wh200";
						teamName = responseBean.getBody().getTeamName();
						userName = responseBean.getBody().getPlayerName();
						txtUserName.setText(responseBean.getBody()
								.getPlayerName());
						userPhone = responseBean.getBody().getPhoneNo();
						mTvClanConvert.setText(responseBean.getBody().getTeamPoints());
						mTvPlayerConvert.setText(responseBean.getBody().getAccountPoints());
					} else {
						ToastUtil.show(getActivity(), "数据加载失败...");
					}
					break;
				// Carries the UpdataApp built from the versioninfo request that updataApp sends.
				case 10010:
					UpdataApp data = (UpdataApp) msg.obj;
					dealData(data);
					break;
				default:
					break;
			}

		}
	};

	/**
	 * On an available update it shows a non-cancelable dialog with the current and latest
	 * versions, so the user must pick a button. Otherwise it shows a toast.
	 */
	private void dealData(final UpdataApp data) {
		if (data.isNeedUpdate()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(
							"当前版本是：" + GetAppVersionName.getVersion(getContext())
									+ "\n最新版本是：" + data.getVersion())
					.setCancelable(false)
					.setPositiveButton("前往更新",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
													int id) {
									// A VIEW intent on the update path, wrapped in a chooser, so
									// the user picks the app that opens the link.
									Intent it = new Intent(
											"android.intent.action.VIEW");
									it.setData(Uri.parse(data.getUpdatePath()));
									it = Intent.createChooser(it, null);
									startActivity(it);
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
													int id) {
									dialog.cancel();
								}
							}).show();
		} else {
			ToastUtil.show(getActivity(), "当前已经是最新版本!");
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			// 进入球员个人信息页面
			case R.id.userPhoto:
				Intent player = new Intent();
				player.setClass(getActivity(), PlayerInfoActivity.class);
				// The avatar and the player-info row both open PlayerInfoActivity with the stored
				// member id.
				player.putExtra("memberId", DataHelper.getMemberId(getActivity()));
				getActivity().startActivity(player);
				break;
			// 转化区
			case R.id.ll_third_convert:
				Intent convert = new Intent();
				convert.setClass(getActivity(), ConvertAreaActivity.class);
				getActivity().startActivity(convert);
				break;

			//进入逼乎圈
			case R.id.ll_third_vbs:
				// Each tap starts with a fresh retry budget for loginWSQ.
				indexXunHuan = 0;
				sdk = CommunityFactory.getCommSDK(getActivity());
				new Thread(new Runnable() {
					public void run() {
						// Runs alongside the login below. If this download is slower than the
						// login reply, bitmap is still null there and no portrait is uploaded on
						// that pass.
						bitmap = ImageUtils.getHttpBitmap(photoUrl);
					}
				}).start();


				// userName is null until the settingsindex response arrives, so a tap before
				// then shows a toast and goes no further.
				if (userName == null) {
					ToastUtil.show(getActivity(), "数据加载失败...");
					break;
				}

				initDialog("loading...", dialogView);

				// Names longer than 10 characters drop "-" and spaces and are then cut to at most
				// 10. The cut runs after the removal, so it never goes past the remaining text.
				if (userName.length() > 10) {
					String stripped = userName.replace("-", "").replace(" ", "");
					wbbsName = stripped.substring(0, Math.min(10, stripped.length()))
							+ "_" + teamName;
				} else {
					wbbsName = userName + "_" + teamName;
				}
				//进入社区
				loginWSQ(wbbsName.replace("-", ""));
				break;

			// 邀请球员
			case R.id.ll_invited_player:
				displayBottomDialog(shareDialog);
				break;

			// 邀请战友
			case R.id.ll_third_invite:
				Intent invite = new Intent();
				invite.putExtra("teamName", teamName);
				invite.putExtra("userName", userName);
				invite.putExtra("isFromThirdFragment", 1);
				invite.setClass(getActivity(), InviteTeamActivity.class);
				getActivity().startActivity(invite);
				break;

			// 打开加入战队界面
			case R.id.layoutAddTeam:
				Intent intent = new Intent(getActivity(), AddTeamActivity.class);
				getActivity().startActivity(intent);
				break;
			// 打开球员信息页面
			case R.id.layoutPlayerInfo:
				Intent intent1 = new Intent(getActivity(),
						PlayerInfoActivity.class);
				intent1.putExtra("memberId",
						DataHelper.getMemberId(getActivity()));
				getActivity().startActivity(intent1);
				break;
			// 进入修改密码的页面
			case R.id.layoutChangePassword:
				Intent change = new Intent();
				change.putExtra("isFromFragment", 1);
				change.putExtra("pwd",userPhone);
				change.setClass(getActivity(), ChangePasswordActivity.class);
				getActivity().startActivity(change);
				break;
			// 打开反馈界面
			case R.id.layoutFeedback:
				Intent feedback = new Intent(getActivity(), FeedbackActivity.class);
				getActivity().startActivity(feedback);
				break;
			// 检测更新
			case R.id.ll_setting_updata:
				updataApp();
				break;
			// 打开关于界面
			case R.id.layoutAbout:
				Intent about = new Intent(getActivity(), AboutActivity.class);
				getActivity().startActivity(about);
				break;
			// 点击《退出》
			case R.id.layoutLogout:
				logout();
				break;
			default:
				break;
		}
	}

	/**
	 * The community rejects names of 20 or more characters. Such names never reach the SDK; they
	 * are rebuilt and retried. indexXunHuan limits these over-length retries to two per click,
	 * then shows a failure toast. Code 10013 and code 10016 retries count against the same limit.
	 */
	private void loginWSQ(final String name) {

		//用户userid
		final String userid = DataHelper.getMemberId(getActivity());
		//判断名称的长度，若不小于20，做特殊处理
		if (name.length() < 20) {
			CommUser user = new CommUser();
			user.name = name;
			user.id = userid;
			// Logs in with the member id as the account id. The reply code chooses between opening
			// the community, retrying with a new name, or showing the code in a toast.
			sdk.loginToUmengServerBySelfAccount(getContext(), user,
					new LoginListener() {
						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(int i, CommUser commUser) {
							// The loading dialog is closed before any outcome is handled, so
							// retries run without it.
							dialogView.dismiss();
							final CommUser cu = commUser;
							if (i == 0) {
								// The portrait is uploaded only while NeedPic is empty and the
								// bitmap has arrived. Success hides the badge at once and stores
								// "1" so later logins skip the upload.
								if (DataHelper.getNeedPic(getActivity()) == null
										|| DataHelper.getNeedPic(getActivity())
										.equals("")) {
									if (bitmap != null) {
										sdk.updateUserProtrait(
												bitmap,
												new Listeners.SimpleFetchListener<PortraitUploadResponse>() {

													@Override
													public void onComplete(
															PortraitUploadResponse response) {
														String url = response.mIconUrl;
														cu.iconUrl = url;
														sdk.updateUserProfile(
																cu,
																new Listeners.CommListener() {

																	@Override
																	public void onStart() {

																	}

																	@Override
																	public void onComplete(
																			Response response) {
																		if (response.errCode == 0) {

																			mIvNew.setVisibility(View.GONE);
																			DataHelper
																					.setNeedPic(
																							getActivity(),
																							"1");
																		}
																	}
																});
													}
												});
									}

								}

								// Opens the community right after the login succeeds, without
								// waiting for the portrait upload started above.
								sdk.openCommunity(getActivity());
							} else if (i == 10013) {
								indexXunHuan += 1;
								if (indexXunHuan > 2) {
									ToastUtil.show(getActivity(), "登录失败！");
									return;
								}
								// The retry name keeps the part before the first "_", then adds
								// the last five characters of userid and a number from 0 to 99.
								// With wbbsName "Tom_Lions", userid "1234567" and x 42, the result
								// is "Tom_3456742". userid must have at least five characters.
								int x = (int) (Math.random() * 100);
								wbbsName = wbbsName.split("_")[0]
										+ "_"
										+ userid.substring(
										userid.length() - 5,
										userid.length()) + x;
								loginWSQ(wbbsName.replace("-", ""));
							}else if(i == 10016){
								indexXunHuan += 1;
								if (indexXunHuan > 2) {
									ToastUtil.show(getActivity(), "登录失败！");
									return;
								}
								int a = (int) (Math.random() * 100);
								wbbsName = wbbsName.split("_")[0] + "_"+userid.substring(userid.length() - 5, userid.length()) + a;
								loginWSQ(wbbsName.replace("-", ""));
							}else {
								// Any other nonzero code ends the attempt with a toast that shows
								// the code.
								ToastUtil.show(getActivity(), "错误提示：" + i);
							}

						}

					});
		} else {
			// The over-length case counts a retry before rebuilding the name. The rebuilt name
			// replaces the team name with at most seven characters, so a retry from here usually
			// fits the limit.
			indexXunHuan += 1;
			if (indexXunHuan > 2) {
				ToastUtil.show(getActivity(), "登录失败！");
			} else{
				int x = (int) (Math.random() * 100);
				wbbsName = wbbsName.split("_")[0]
						+ "_"
						+ userid.substring(
						userid.length() - 5,
						userid.length()) + x;
				loginWSQ(wbbsName.replace("-", ""));
			}
		}
	}

	private void logout() {

		// Confirming logout sends the device record, clears every stored id along with NeedPic and
		// the point account, opens the login screen and finishes the host activity. Cancelling
		// only closes the dialog.
		chooseDialog = new ChooseDialog(getActivity(), R.style.MyDialogStyle,
				new ChooseDialog.ChooseListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
							case R.id.cancel_exit:
								chooseDialog.dismiss();
								break;
							case R.id.sure_exit:
								getClientId();
								Intent intent = new Intent(getActivity(),
										UserLoginActivity.class);
								DataHelper.setMemberId(getActivity(), "");
								DataHelper.setTeamId(getActivity(), "");
								DataHelper.setFnTeamId(getActivity(), "");
								DataHelper.setNeedPic(getActivity(), "");
								DataHelper.setTeamId2(getActivity(), "");
								DataHelper.setPointAccount(getActivity(), "");

								startActivity(intent);
								getActivity().finish();
								break;
						}
					}
				}, "确认退出吗？");

		displayDialog(chooseDialog);
	}

	/**
	 * Builds an addpushinfo200 record from the member id, the device model and the latitude and
	 * longitude held by MainActivity. Both client-id slots are sent as empty strings.
	 */
	private void getClientId() {
		deviceType = android.os.Build.MODEL;
		deviceId = JPushInterface.getRegistrationID(getActivity());

		GetDeviceBean bean = new GetDeviceBean();
		String clientId = "";
		bean.getDeviceInfor("addpushinfo200",
				DataHelper.getMemberId(getActivity()), clientId, clientId,
				deviceType, MainActivity.latitude, MainActivity.longitude);
		HttpHelper.getDevice(getActivity(), bean);
	}

	/**
	 * Sends versioninfo with device type "2", force flag "1" and the installed version name. The
	 * reply reaches the handler as case 10010.
	 */
	private void updataApp() {
		ReqUpdataApp bean = new ReqUpdataApp();
		ReqHeader header = new ReqHeader();
		UpdataApp body = new UpdataApp();
		header.setServicename("versioninfo");
		body.setDeviceType("2");
		body.setIsForce("1");
		body.setVersion(GetAppVersionName.getVersion(getContext()));
		bean.setHeader(header);
		bean.setBody(body);
		new RequestRev(getActivity(), handler).getUpdataApp(bean);
	}

	/**
	 * Each platform button first registers that platform's settings from the application maps,
	 * then builds and sends its share. The cancel button only closes the dialog.
	 */
	private void initDialog() {
		shareDialog = new ShareDialog(getActivity(),
				R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {
			@Override
			public void shared(View view) {
				switch (view.getId()) {
					case R.id.cancel_exit:
						shareDialog.dismiss();
						break;
					case R.id.wechat:
						ShareSDK.setPlatformDevInfo(
								Wechat.NAME, QiuZhangApplication.map4);
						share_weChat();
						break;
					case R.id.wechat_circle:
						ShareSDK.setPlatformDevInfo(
								WechatMoments.NAME,
								QiuZhangApplication.map2);
						share_weChatCircle();
						break;
					case R.id.qqFriend:
						ShareSDK.setPlatformDevInfo(QQ.NAME,
								QiuZhangApplication.map1);
						share_QQ();
						break;
				}

			}
		}, isShow);

	}

	/**
	 * 微信分享
	 */
	private void share_weChat() {
		// Shares a webpage whose title joins the team name from the last response with titleName.
		// The link ends with the stored team id.
		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle("加入"+teamName+titleName);
		sp.setText("球长部落-聚焦草根足球发展，实现你我心中的球星梦。");
		sp.setImageData(null);
		sp.setImageUrl("http://cdn.images.example/default/logo_icon1.png");
		sp.setImagePath(null);
		sp.setUrl(webUrl + DataHelper.getTeamId(getActivity()));


		// 设置平台的回调实例，再分享
		wechat.setPlatformActionListener(this);
		wechat.share(sp);
	}

	/**
	 * 微信朋友圈分享
	 */
	private void share_weChatCircle() {
		// Same content as the WeChat share, sent to the moments platform.
		Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);

		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle("加入" + teamName + titleName);
		sp.setText("球长部落-聚焦草根足球发展，实现你我心中的球星梦。");
		sp.setImageData(null);
		sp.setImageUrl("http://cdn.images.example/default/logo_icon1.png");
		sp.setImagePath(null);
		sp.setUrl(webUrl + DataHelper.getTeamId(getActivity()));

		// 设置平台的回调实例，再分享
		wechat.setPlatformActionListener(this);
		wechat.share(sp);
	}

	/**
	 * QQ分享
	 */
	private void share_QQ() {
		// No share type is set here, and the team link goes into the title URL rather than the
		// page URL.
		Platform qq = ShareSDK.getPlatform(QQ.NAME);

		Platform.ShareParams sp = new Platform.ShareParams();

		sp.setTitle("加入" + teamName + titleName);
		sp.setText("球长部落-聚焦草根足球发展，实现你我心中的球星梦。");
		sp.setImageData(null);
		sp.setImageUrl("http://cdn.images.example/default/logo_icon1.png");
		sp.setImagePath(null);
		sp.setTitleUrl(webUrl + DataHelper.getTeamId(getActivity()));

		// 设置平台的回调实例，再分享
		qq.setPlatformActionListener(this);
		qq.share(sp);
	}

	/**
	 * All three share callbacks close the share dialog. Only a completed share is recorded on the
	 * server.
	 */
	@Override
	public void onComplete(Platform platform, int i,
						   HashMap<String, Object> hashMap) {
		shareDialog.dismiss();

		addShareRecord();
	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable) {
		shareDialog.dismiss();
	}

	@Override
	public void onCancel(Platform platform, int i) {
		shareDialog.dismiss();
	}

	/**
	 * Returns false, so no message is treated as handled through this callback.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	/**
	 * 添加分享记录
	 */
	private void addShareRecord() {
		// Records the invite share as type 3, with the same team link and title that the shares
		// use.
		AddShareRecordReqBean bean = new AddShareRecordReqBean();
		RequestHeader header = new RequestHeader();
		AddShareRecordBody body = new AddShareRecordBody();

		header.setServicename("addsharerecord");

		body.setMemberId(DataHelper.getMemberId(getActivity()));
		body.setTeamId(DataHelper.getTeamId(getActivity()));
		body.setContent("邀请队友页分享");
		body.setType(3);
		body.setUrl(webUrl + DataHelper.getTeamId(getActivity()));
		body.setTitle("加入" + teamName + titleName);

		bean.setHeader(header);
		bean.setBody(body);
		new LoadDataUtils(getActivity(), handler, 1, false).requestData(bean);
	}
}
