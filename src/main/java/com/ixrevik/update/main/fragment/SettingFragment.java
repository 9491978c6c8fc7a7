/*
 * Shows the signed-in player's settings screen. On each resume it requests the settings summary
 * and the free SMS count, and one shared handler writes the replies into the ButterKnife-bound
 * views. Every row click goes to onViewClicked, which opens another screen, starts a share, an
 * update check, a community login or a logout. Most of these actions are refused with a toast when
 * the stored user tag is "trial". The community login builds a nickname from the player and team
 * names delivered by the settings reply and retries with new names up to a limit held in
 * indexXunHuan. ShareSDK reports share results back to this fragment as its
 * PlatformActionListener, and a completed share is then recorded on the server.
 */
package com.ixrevik.update.main.fragment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixrevik.R;
import com.ixrevik.activity.fragment.BaseFragment;
import com.ixrevik.activity.integration.ConvertAreaActivity;
import com.ixrevik.activity.player.PlayerInfoActivity;
import com.ixrevik.activity.team.AddTeamActivity;
import com.ixrevik.activity.team.InviteTeamActivity;
import com.ixrevik.bean.AddShareRecordBody;
import com.ixrevik.bean.AddShareRecordReqBean;
import com.ixrevik.bean.CheckUpdateInfo;
import com.ixrevik.bean.CheckUpdateReqBean;
import com.ixrevik.bean.GetDeviceBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.RequestHeader;
import com.ixrevik.bean.SetIndexRequestBean;
import com.ixrevik.bean.SetIndexResponseBean;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.network.RequestRev;
import com.ixrevik.update.bean.PlayerSmsCountRequestBean;
import com.ixrevik.update.bean.PlayerSmsCountResponseBean;
import com.ixrevik.update.bean.RequestHeaderInfo;
import com.ixrevik.update.main.ChangePasswordActivity;
import com.ixrevik.update.main.LoginActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.update.setting.AboutActivity;
import com.ixrevik.update.setting.FeedBackActivity;
import com.ixrevik.update.setting.InsuranceActivity;
import com.ixrevik.update.setting.SMSDetailActivity;
import com.ixrevik.update.setting.SmsGiveActivity;
import com.ixrevik.update.srevice.RequestService;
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

/**
 * The fragment is the ShareSDK listener for both share methods. The Handler.Callback method at the
 * end returns false, and server replies go to the anonymous handler field instead.
 */
public class SettingFragment extends BaseFragment implements PlatformActionListener, Handler.Callback {


    /**
     * These fields are filled by ButterKnife.inject in onCreateView and set back to null in
     * onDestroyView. Code that runs after an asynchronous reply therefore has to check them for
     * null.
     */
    @InjectView(R.id.iv_user)
    CircularImage ivUser;
    @InjectView(R.id.tv_user_name)
    TextView tvUserName;
    @InjectView(R.id.tv_club_account)
    TextView tvClubAccount;
    @InjectView(R.id.tv_player_account)
    TextView tvPlayerAccount;
    @InjectView(R.id.iv_store)
    ImageView ivStore;
    @InjectView(R.id.rl_store)
    RelativeLayout rlStore;
    @InjectView(R.id.iv_wsq)
    ImageView ivWsq;
    @InjectView(R.id.iv_wsq_more)
    ImageView ivWsqMore;
    @InjectView(R.id.iv_wsq_news)
    ImageView ivWsqNews;
    @InjectView(R.id.rl_wsq)
    RelativeLayout rlWsq;
    @InjectView(R.id.iv_invited_player)
    ImageView ivInvitedPlayer;
    @InjectView(R.id.rl_invited_player)
    RelativeLayout rlInvitedPlayer;
    @InjectView(R.id.iv_invite_team)
    ImageView ivInviteTeam;
    @InjectView(R.id.iv_invite_team_more)
    ImageView ivInviteTeamMore;
    @InjectView(R.id.rl_invite_team)
    RelativeLayout rlInviteTeam;
    @InjectView(R.id.iv_create_team)
    ImageView ivCreateTeam;
    @InjectView(R.id.rl_create_team)
    RelativeLayout rlCreateTeam;
    @InjectView(R.id.iv_msm)
    ImageView ivMsm;
    @InjectView(R.id.iv_msm_more)
    ImageView ivMsmMore;
    @InjectView(R.id.rl_msm)
    RelativeLayout rlMsm;
    @InjectView(R.id.iv_player_info)
    ImageView ivPlayerInfo;
    @InjectView(R.id.rl_player_info)
    RelativeLayout rlPlayerInfo;
    @InjectView(R.id.iv_edit_password)
    ImageView ivEditPassword;
    @InjectView(R.id.rl_edit_password)
    RelativeLayout rlEditPassword;
    @InjectView(R.id.iv_insurance)
    ImageView ivInsurance;
    @InjectView(R.id.rl_insurance)
    RelativeLayout rlInsurance;
    @InjectView(R.id.iv_money)
    ImageView ivMoney;
    @InjectView(R.id.rl_money)
    RelativeLayout rlMoney;
    @InjectView(R.id.iv_feed_back)
    ImageView ivFeedBack;
    @InjectView(R.id.rl_feed_back)
    RelativeLayout rlFeedBack;
    @InjectView(R.id.iv_check_update)
    ImageView ivCheckUpdate;
    @InjectView(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    @InjectView(R.id.iv_about_us)
    ImageView ivAboutUs;
    @InjectView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @InjectView(R.id.iv_login_out)
    ImageView ivLoginOut;
    @InjectView(R.id.rl_login_out)
    RelativeLayout rlLoginOut;
    @InjectView(R.id.tv_sms)
    TextView tvSms;

    /**
     * Built once per view in initDialog. It is dismissed by the cancel button and by each of the
     * three share callbacks.
     */
    private ShareDialog shareDialog;
    private ChooseDialog chooseDialog;
    /**
     * Passed to the ShareDialog constructor; nothing in this class changes it from false.
     */
    private boolean isShow = false;
    /**
     * Stays null until the settings reply arrives. It is used in share titles, the share record,
     * the invite-team intent and the community nickname.
     */
    private String teamName;
    /**
     * Suffix that goes after "加入" + teamName to form the title of both shares and the share
     * record.
     */
    private String titleName = ",开启全新的足球之旅。无兄弟，不足球。";
    /**
     * Stays null until the settings reply arrives. The community-row click stops early while it is
     * null.
     */
    private String userName;
    /**
     * Filled from the settings reply's phone number. It is passed to ChangePasswordActivity as the
     * "pwd" extra.
     */
    private String userPhone = "";
    /**
     * Holds the avatar URL with "!wh200" appended. A background thread downloads it into bitmap
     * when the community row is clicked; while still empty, that download has no address to fetch.
     */
    private String photoUrl = "";

    /**
     * The nickname of the current community login attempt. Each retry rebuilds it from its part
     * before the first "_".
     */
    private String wbbsName = "";
    /**
     * Assigned on each community-row click. handler case 0 and loginWSQ both dereference it, so
     * they rely on that click having happened first.
     */
    private CommunitySDK sdk;
    /**
     * Written by the download thread started on the community-row click. It can still be null when
     * the login reply arrives, and the portrait upload is then skipped.
     */
    private Bitmap bitmap;
    private DialogView dialogView;
    /**
     * Counts renamed login retries for one community-row click and is reset to 0 on each click. A
     * count above 2 ends the attempt, so one click makes at most three login calls to the server:
     * the first name plus two renames.
     */
    private int indexXunHuan = 0;

    /**
     * Filled in getClientId from the device model and the JPush registration id.
     */
    private String deviceType, deviceId;


    /**
     * ButterKnife.inject must run before onResume touches rlMsm, rlStore and ivWsqNews. A location
     * provider is also registered with the Umeng location manager, and dialogView is created here
     * for the community login.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.inject(this, view);
        initDialog();
        LocationSDKManager.getInstance().addAndUse(new LocationRequest());
        dialogView = new DialogView(getActivity());

        return view;
    }

    /**
     * Both requests are sent again on every resume, so the header and SMS count refresh after
     * returning from another screen. The row visibility below uses stored values, not the replies
     * that are still on their way.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPlayerSmsCount();
        // The SMS detail row is shown only when the stored role is exactly "1".
        if (DataHelper.getUserRole(getActivity()).equals("1")) {
            rlMsm.setVisibility(View.VISIBLE);
        } else {
            rlMsm.setVisibility(View.GONE);
        }

        getData();

        // The team id read here is the one stored by an earlier settings reply. The reply
        // requested just above can only change it on a later resume.
        if (DataHelper.getTeamId(getActivity()) != null && !DataHelper.getTeamId(getActivity()).equals("")) {
            rlStore.setVisibility(View.VISIBLE);
        } else {
            rlStore.setVisibility(View.GONE);
        }

        // The community badge is hidden once NeedPic holds any non-empty value. A successful
        // portrait upload stores such a value, and logout clears it back to "".
        if (DataHelper.getNeedPic(getActivity()) != null && !DataHelper.getNeedPic(getActivity()).equals("")) {
            ivWsqNews.setVisibility(View.GONE);
        } else {
            ivWsqNews.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks the "getplayerremindersmscount" service for the member's free SMS count. The code 10001
     * passed here is the case the handler uses to write the count into tvSms.
     */
    private void getPlayerSmsCount() {
        PlayerSmsCountRequestBean requestBean = new PlayerSmsCountRequestBean();
        RequestHeaderInfo header = new RequestHeaderInfo();
        header.setServiceName("getplayerremindersmscount");
        PlayerSmsCountRequestBean.Body body = new PlayerSmsCountRequestBean.Body();
        body.setMemberId(DataHelper.getMemberId(getActivity()));
        requestBean.setHeader(header);
        requestBean.setBody(body);
        new RequestService(getActivity(), handler, "getPlayerSMSCount").getPlayerSMSCount(requestBean, 10001);
    }

    /**
     * Requests the "settingsindex" summary for the stored team and member. The reply reaches the
     * handler case that casts to SetIndexResponseBean.
     */
    public void getData() {
        SetIndexRequestBean bean = new SetIndexRequestBean();
        bean.initData("settingsindex", DataHelper.getTeamId(getActivity()), DataHelper.getMemberId(getActivity()));
        HttpHelper.requestServer(getActivity(), handler, bean, SetIndexResponseBean.class);
    }

    /**
     * Every server reply in this fragment lands here and is told apart by msg.what. Replies can
     * come after onDestroyView, hence the null checks on bound views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    // The view fields are null after ButterKnife.reset, so a settings reply that
                    // arrives late is dropped.
                    if (ivUser == null) {
                        break;
                    }
                    SetIndexResponseBean responseBean = (SetIndexResponseBean) msg.obj;
                    // A response code of 0 means success. The team id is then stored in two
                    // places: through DataHelper.setTeamId and in the static DataHelper.team_id.
                    if (responseBean.getHeader().getRspCode() == 0) {
                        DataHelper.setTeamId(getActivity(), responseBean.getBody().getTeamId());
                        DataHelper.team_id = responseBean.getBody().getTeamId();
                        // The "!wh200" suffix is appended before both display and storage. For
                        // example, a picture path "pic.jpg" becomes "pic.jpg!wh200", and the later
                        // bitmap download uses the same string.
                        ImageUtils.displayUserImage(responseBean.getBody().getUserPic() + "!wh200", ivUser);
                        photoUrl = responseBean.getBody().getUserPic() + "!wh200";
                        teamName = responseBean.getBody().getTeamName();
                        userName = responseBean.getBody().getPlayerName();
                        tvUserName.setText(responseBean.getBody().getPlayerName());
                        userPhone = responseBean.getBody().getPhoneNo();
                        tvClubAccount.setText(responseBean.getBody().getTeamPoints());
                        tvPlayerAccount.setText(responseBean.getBody().getAccountPoints());
                    } else {
                        ToastUtil.show(getActivity(), "数据加载失败...");
                    }
                    break;
                // 10001 is the code passed in getPlayerSmsCount. For example, a count of 3 shows
                // as "免费短信3条".
                case 10001:
                    if (tvSms == null) {
                        break;
                    }
                    PlayerSmsCountResponseBean.Body smsBody = (PlayerSmsCountResponseBean.Body) msg.obj;
                    tvSms.setText("免费短信" + smsBody.getSmsCount() + "条");
                    break;
                // The only reply here read as a CheckUpdateInfo. It is handed to dealData, which
                // either shows a dialog or a toast.
                case 10010:
                    CheckUpdateInfo data = (CheckUpdateInfo) msg.obj;
                    dealData(data);
                    break;

                // Uploads the downloaded bitmap as the community portrait and then sets the
                // returned URL as the user's icon. Nothing happens if the download has not
                // produced a bitmap.
                case 0:
                    if (bitmap != null) {
                        sdk.updateUserProtrait(bitmap, new Listeners.SimpleFetchListener<PortraitUploadResponse>() {
                            @Override
                            public void onComplete(PortraitUploadResponse response) {
                                String url = response.mIconUrl;
                                CommUser user = new CommUser();
                                user.iconUrl = url;
                                sdk.updateUserProfile(user, new Listeners.CommListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onComplete(Response response) {
                                        if (response.errCode == 0) {
                                            // Any non-empty value makes onResume hide the badge
                                            // and makes loginWSQ skip another upload.
                                            DataHelper.setNeedPic(getActivity(), "assacsvc");
                                        }
                                    }
                                });
                            }
                        });
                    }
                    break;

            }
        }
    };

    /**
     * If the server says an update is needed, shows a non-cancelable dialog with the installed and
     * latest versions. "前往更新" opens the update path, and "取消" closes the dialog. Otherwise only a
     * toast says the app is current.
     */
    private void dealData(final CheckUpdateInfo data) {
        if (data.isNeedUpdate()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("当前版本是：" + GetAppVersionName.getVersion(getContext()) + "\n最新版本是：" + data.getVersion()).setCancelable(false).setPositiveButton("前往更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent it = new Intent(Intent.ACTION_VIEW);
                    it.setData(Uri.parse(data.getUpdatePath()));
                    // A chooser with a null title lets the user pick which app opens the update
                    // link.
                    it = Intent.createChooser(it, null);
                    startActivity(it);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).show();
        } else {
            ToastUtil.show(getActivity(), "当前已经是最新版本!");
        }
    }


    /**
     * The listener dispatches on the tapped button's id: cancel dismisses the dialog, and the QQ
     * and WeChat buttons start the matching share.
     */
    private void initDialog() {
        shareDialog = new ShareDialog(getActivity(), R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {
            @Override
            public void shared(View v) {
                switch (v.getId()) {
                    case R.id.cancel_exit:
                        shareDialog.dismiss();
                        break;
                    case R.id.qqFriend:
                        share_QQ();
                        break;
                    case R.id.wechat:
                        share_weChat();
                    default:
                        break;
                }
            }
        }, isShow);
    }

    /**
     * 分享到微信
     */
    private void share_weChat() {
        // Shares a webpage whose link ends with the stored team id. Success, failure and cancel
        // are reported to onComplete, onError and onCancel below.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle("加入" + teamName + titleName);
        sp.setText("球长部落-聚焦草根足球发展，实现你我心中的球星梦。");
        sp.setImageUrl("http://assets.example/default/logo_icon1.png");
        sp.setUrl("http://share.example/share/shareTeam/" + DataHelper.getTeamId(getActivity()));
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }

    /**
     * Same title, text and image as the WeChat share. Here the link goes in as the title URL,
     * while the WeChat share sets it with setUrl and a webpage share type.
     */
    private void share_QQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("加入" + teamName + titleName);
        sp.setText("球长部落-聚焦草根足球发展，实现你我心中的球星梦。");
        sp.setImageUrl("http://assets.example/default/logo_icon1.png");
        sp.setTitleUrl("http://share.example/share/shareTeam/" + DataHelper.getTeamId(getActivity()));
        qq.setPlatformActionListener(this);
        qq.share(sp);
    }

    /**
     * Only a completed share is recorded on the server. Errors and cancels just close the dialog
     * and show a toast.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        shareDialog.dismiss();
        addShareRecord();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        shareDialog.dismiss();
        ToastUtil.show(getActivity(), platform.getName() + "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        shareDialog.dismiss();
        ToastUtil.show(getActivity(), platform.getName() + "分享取消");
    }

    /**
     * The 16 ids listed here are the ones given click listeners in the view injector. The branches
     * that check the user tag show a toast for "trial" accounts instead of acting.
     */
    @OnClick({R.id.rl_money, R.id.rl_msm, R.id.iv_user, R.id.rl_store, R.id.rl_wsq, R.id.rl_invited_player, R.id.rl_invite_team, R.id.rl_create_team, R.id.rl_player_info, R.id.rl_edit_password, R.id.rl_insurance, R.id.tv_sms, R.id.rl_feed_back, R.id.rl_check_update, R.id.rl_about_us, R.id.rl_login_out})
    public void onViewClicked(final View view) {

        switch (view.getId()) {
            case R.id.rl_insurance:
                if (DataHelper.getUserTag(getActivity()).equals("trial")) {
                    ToastUtil.show(getActivity(), "正在使用测试账户，无法使用该功能~");
                } else {
                    startActivity(new Intent(getActivity(), InsuranceActivity.class));
                }
                break;
            case R.id.tv_sms:
                if (DataHelper.getUserTag(getActivity()).equals("trial")) {
                    ToastUtil.show(getActivity(), "正在使用测试账户，无法使用该功能~");
                } else {
                    startActivity(new Intent(getActivity(), SmsGiveActivity.class));
                }
                break;
            case R.id.iv_user:
                if (DataHelper.getUserTag(getActivity()).equals("trial")) {
                    ToastUtil.show(getActivity(), "正在使用测试账户，无法使用该功能~");
                } else {
                    Intent player = new Intent();
                    player.setClass(getActivity(), PlayerInfoActivity.class);
                    player.putExtra("memberId", DataHelper.getMemberId(getActivity()));
                    getActivity().startActivity(player);
                }
                break;
            case R.id.rl_store:
                if (DataHelper.getUserTag(getActivity()).equals("trial")) {
                    ToastUtil.show(getActivity(), "正在使用测试账户，无法使用该功能~");
                } else {
                    Intent convert = new Intent();
                    convert.setClass(getActivity(), ConvertAreaActivity.class);
                    getActivity().startActivity(convert);
                }
                break;
            // There is no trial check here. The avatar download runs on its own thread and is not
            // awaited, so login may finish before bitmap is set.
            case R.id.rl_wsq:
                indexXunHuan = 0;
                sdk = CommunityFactory.getCommSDK(getActivity());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        bitmap = ImageUtils.getHttpBitmap(photoUrl);
                    }
                }).start();

                if (userName == null) {
                    break;
                }
                // dialogView is dismissed when the community login reports back, whatever the
                // result.
                initDialog("loading...", dialogView);
                // The player name is cut to 10 characters after removing "-" and spaces, then
                // joined to the team name with "_". For example, "Alex-Morgan Jr" becomes
                // "AlexMorgan_Lions". Shorter names keep their spaces. A null userName, meaning
                // the settings summary has not arrived yet, is turned away above.
                if (userName.replace("-", "").replace(" ", "").length() > 10) {
                    wbbsName = userName.replace("-", "").replace(" ", "").substring(0, 10) + "_" + teamName;
                } else {
                    wbbsName = userName + "_" + teamName;
                }
                // Dashes are removed again because the short-name branch keeps them. For example,
                // "Al-B" with team "Lions" becomes "Al-B_Lions" and then "AlB_Lions".
                loginWSQ(wbbsName.replace("-", ""));
                break;
            case R.id.rl_invited_player:
                if (DataHelper.getUserTag(getActivity()).equals("trial")) {
                    ToastUtil.show(getActivity(), "正在使用测试账户，无法使用该功能~");
                } else {
                    displayBottomDialog(shareDialog);
                }

                break;
            case R.id.rl_invite_team:
                if (DataHelper.getUserTag(getActivity()).equals("trial")) {
                    ToastUtil.show(getActivity(), "正在使用测试账户，无法使用该功能~");
                } else {
                    Intent invite = new Intent();
                    invite.putExtra("teamName", teamName);
                    invite.putExtra("userName", userName);
                    invite.putExtra("isFromThirdFragment", 1);
                    invite.setClass(getActivity(), InviteTeamActivity.class);
                    getActivity().startActivity(invite);
                }
                break;
            case R.id.rl_create_team:
                if (DataHelper.getUserTag(getActivity()).equals("trial")) {
                    ToastUtil.show(getActivity(), "正在使用测试账户，无法使用该功能~");
                } else {
                    getActivity().startActivity(new Intent(getActivity(), AddTeamActivity.class));
                }
                break;
            // There is no trial check here; the row is only visible for role "1".
            case R.id.rl_msm:
                getActivity().startActivity(new Intent(getActivity(), SMSDetailActivity.class));
                break;
            case R.id.rl_player_info:
                if (DataHelper.getUserTag(getActivity()).equals("trial")) {
                    ToastUtil.show(getActivity(), "正在使用测试账户，无法使用该功能~");
                } else {
                    Intent intent = new Intent(getActivity(), PlayerInfoActivity.class);
                    intent.putExtra("memberId", DataHelper.getMemberId(getActivity()));
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.rl_edit_password:
                if (DataHelper.getUserTag(getActivity()).equals("trial")) {
                    ToastUtil.show(getActivity(), "正在使用测试账户，无法使用该功能~");
                } else {
                    Intent change = new Intent();
                    change.putExtra("isFromFragment", 1);
                    change.putExtra("pwd", userPhone);
                    change.setClass(getActivity(), ChangePasswordActivity.class);
                    getActivity().startActivity(change);
                }
                break;
            case R.id.rl_money:
                if (DataHelper.getUserTag(getActivity()).equals("trial")) {
                    ToastUtil.show(getActivity(), "正在使用测试账户，无法使用该功能~");
                }
                break;
            case R.id.rl_feed_back:
                if (DataHelper.getUserTag(getActivity()).equals("trial")) {
                    ToastUtil.show(getActivity(), "正在使用测试账户，无法使用该功能~");
                } else {
                    getActivity().startActivity(FeedBackActivity.getStartIntent(getActivity(), 0));
                }
                break;
            // The update check, about and logout rows run for trial accounts too.
            case R.id.rl_check_update:
                updateApp();
                break;
            case R.id.rl_about_us:
                getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.rl_login_out:
                logout();
                break;
        }
    }

    /**
     * Names of 20 characters or more are never sent to the server; they are renamed locally and
     * retried. A rename keeps the text before the first "_" and appends the last five characters
     * of the member id plus a number from 0 to 99. The member id must therefore have at least five
     * characters.
     */
    private void loginWSQ(String name) {
        final String userId = DataHelper.getMemberId(getActivity());
        if (name.length() < 20) {
            final CommUser user = new CommUser();
            user.name = name;
            user.id = userId;
            sdk.loginToUmengServerBySelfAccount(getContext(), user, new LoginListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(int i, CommUser commUser) {
                    // The loading dialog is closed before the result is checked, so it goes away
                    // on success and on every error code.
                    dialogView.dismiss();
                    final CommUser cu = commUser;
                    // A result of 0 means success. The portrait is uploaded only when no upload
                    // has been stored as done and the bitmap download has finished. openCommunity
                    // is called immediately and does not wait for that upload.
                    if (i == 0) {
                        if ((DataHelper.getNeedPic(getActivity()) == null || DataHelper.getNeedPic(getActivity()).equals(""))) {
                            if (bitmap != null) {
                                sdk.updateUserProtrait(bitmap, new Listeners.SimpleFetchListener<PortraitUploadResponse>() {
                                    @Override
                                    public void onComplete(PortraitUploadResponse response) {
                                        final String url = response.mIconUrl;
                                        cu.iconUrl = url;
                                        sdk.updateUserProfile(cu, new Listeners.CommListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onComplete(Response response) {
                                                if (response.errCode == 0) {
                                                    ivWsqNews.setVisibility(View.GONE);
                                                    // Storing "1" and hiding the badge keep the upload
                                                    // from repeating on later logins and resumes.
                                                    DataHelper.setNeedPic(getActivity(), "1");
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }
                        sdk.openCommunity(getActivity());
                    } else {
                        switch (i) {
                            // Codes 10013 and 10016 are treated as a name the server will not
                            // take. A new name is built and login is retried; these retries count
                            // against the same indexXunHuan limit as over-length names.
                            case 10013:
                                indexXunHuan++;
                                if (indexXunHuan > 2) {
                                    ToastUtil.show(getActivity(), "登录失败！");
                                    break;
                                }
                                int x = (int) (Math.random() * 100);
                                // For example, "AlexMorgan_Lions" with member id "1234567890" and
                                // x = 42 becomes "AlexMorgan_6789042".
                                wbbsName = wbbsName.split("_")[0] + "_" + userId.substring(userId.length() - 5, userId.length()) + x;
                                loginWSQ(wbbsName.replace("-", ""));
                                break;
                            case 10016:
                                indexXunHuan++;
                                if (indexXunHuan > 2) {
                                    ToastUtil.show(getActivity(), "登录失败！");
                                    break;
                                }
                                int a = (int) (Math.random() * 100);
                                wbbsName = wbbsName.split("_")[0] + "_" + userId.substring(userId.length() - 5, userId.length()) + a;
                                loginWSQ(wbbsName.replace("-", ""));
                                break;
                            // Any other failure code is shown to the user as is, and no retry
                            // follows.
                            default:
                                ToastUtil.show(getActivity(), "错误提示：" + i);
                                break;
                        }
                    }
                }
            });
        } else {
            // Over-length names use the same counter as server rejections. For example,
            // "AlexMorgan_Riverside United" (27 characters) becomes "AlexMorgan_67890" plus up to
            // two digits, at most 18 characters.
            indexXunHuan++;
            if (indexXunHuan > 2) {
                ToastUtil.show(getActivity(), "登录失败！");
            } else {
                int x = (int) (Math.random() * 100);
                wbbsName = wbbsName.split("_")[0] + "_" + userId.substring(userId.length() - 5, userId.length()) + x;
                loginWSQ(wbbsName.replace("-", ""));
            }

        }

    }

    /**
     * Sends the installed version with device type "2" and force flag "1" to the "versioninfo"
     * service. The handler's 10010 case is the one that reads a CheckUpdateInfo reply.
     */
    private void updateApp() {
        CheckUpdateReqBean bean = new CheckUpdateReqBean();
        ReqHeader header = new ReqHeader();
        CheckUpdateInfo body = new CheckUpdateInfo();

        header.setServicename("versioninfo");

        body.setDeviceType("2");
        body.setIsForce("1");
        body.setVersion(GetAppVersionName.getVersion(getContext()));
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(getActivity(), handler).getUpdataApp(bean);
    }

    /**
     * Only the confirm button logs out. getClientId runs first so it can still read the member id.
     * Then the stored ids, NeedPic and the points account are cleared, the login screen is
     * started, and the host activity is finished.
     */
    private void logout() {
        chooseDialog = new ChooseDialog(getActivity(), R.style.MyDialogStyle, new ChooseDialog.ChooseListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.sure_exit:
                        getClientId();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        DataHelper.setMemberId(getActivity(), "");
                        DataHelper.setTeamId(getActivity(), "");
                        DataHelper.setFnTeamId(getActivity(), "");
                        DataHelper.setNeedPic(getActivity(), "");
                        DataHelper.setTeamId2(getActivity(), "");
                        DataHelper.setPointAccount(getActivity(), "");
                        startActivity(intent);
                        getActivity().finish();
                        break;
                    case R.id.cancel_exit:
                        chooseDialog.dismiss();
                        break;
                }
            }
        }, "确认退出吗？");
        displayDialog(chooseDialog);
    }

    /**
     * Sends device model and location from MainActivity's static fields to "addpushinfo200" for
     * the current member. It must run before the member id is cleared, or the request would carry
     * an empty id.
     */
    private void getClientId() {
        deviceType = Build.MODEL;
        deviceId = JPushInterface.getRegistrationID(getActivity());
        GetDeviceBean bean = new GetDeviceBean();
        String clientId = "";
        bean.getDeviceInfor("addpushinfo200", DataHelper.getMemberId(getActivity()), clientId, clientId, deviceType, MainActivity.latitude, MainActivity.longitude);
        HttpHelper.getDevice(getActivity(), bean);
    }

    /**
     * Part of the Handler.Callback interface. Returning false reports the message as not handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Records a completed share as type 3 with the current team and member. The stored URL uses a
     * different path from the link that was shared.
     */
    private void addShareRecord() {
        AddShareRecordReqBean bean = new AddShareRecordReqBean();
        RequestHeader header = new RequestHeader();
        AddShareRecordBody body = new AddShareRecordBody();

        header.setServicename("addsharerecord");

        body.setMemberId(DataHelper.getMemberId(getActivity()));
        body.setTeamId(DataHelper.getTeamId(getActivity()));
        body.setContent("邀请队友页分享");
        body.setType(3);
        body.setUrl("http://share.example/share/" + DataHelper.getTeamId(getActivity()));
        body.setTitle("加入" + teamName + titleName);
        bean.setHeader(header);
        bean.setBody(body);
        new LoadDataUtils(getActivity(), handler, 1, false).requestData(bean);
    }

    /**
     * ButterKnife.reset nulls the bound views here. The handler's null checks rely on this to drop
     * replies that arrive after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
