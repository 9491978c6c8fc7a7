/*
 * Runs the invite screen, which invites a team or player by phone or through a shared link.
 * onCreate reads the extra isFromThirdFragment: when it is 1, the team and user names come from
 * the intent; otherwise they are fetched from the server, and the target team name and matchId
 * come from the intent. It then makes an invitation uuid, builds both dialogs, requests the reward
 * info and uploads the uuid. Every server reply comes back through mHandler keyed by msg.what,
 * while ShareSDK results come back through the PlatformActionListener methods.
 */
package com.ixrevik.activity.team;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.AddShareRecordBody;
import com.ixrevik.bean.AddShareRecordReqBean;
import com.ixrevik.bean.InvitePhone;
import com.ixrevik.bean.MallDatail;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqInvitePhone;
import com.ixrevik.bean.ReqInviteTeam;
import com.ixrevik.bean.ReqUuid;
import com.ixrevik.bean.RequestHeader;
import com.ixrevik.bean.RspPlay;
import com.ixrevik.bean.SetIndexRequestBean;
import com.ixrevik.bean.SetIndexResponseBean;
import com.ixrevik.bean.Team;
import com.ixrevik.bean.Uuid;
import com.ixrevik.dialog.KnowDialog;
import com.ixrevik.dialog.SelectPlayerDialog;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.GetUuid;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;

import java.util.HashMap;

public class InviteTeamActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, Handler.Callback {

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_team_point)
    TextView mTvTeamPoint;
    @InjectView(R.id.tv_player_point)
    TextView mTvPlayerPoint;
    @InjectView(R.id.tv_invited_team)
    TextView mTvInvitedTeamName;
    @InjectView(R.id.tv_invited)
    TextView mTvInVited;
    @InjectView(R.id.ll_send_message)
    LinearLayout mLlSendMes;
    @InjectView(R.id.ll_share)
    LinearLayout mLlShare;
    /**
     * Built in showDialog and also read by mHandler and onActivityResult to fill or clear its name
     * and phone fields.
     */
    private SelectPlayerDialog addDialog;
    private ShareDialog shareDialog;
    private KnowDialog knowDialog;

    private String playerPhone;
    private String playerName;
    private String teamName;
    private String userName;
    /**
     * Id embedded in every share link and share record, read at share time, so a replacement made
     * by dealUuid is what gets shared.
     */
    private String uuid;
    private boolean isShow = true;
    private String titleName = ",开启全新的足球之旅。无兄弟，不足球。";

    /**
     * 1 selects the branch that takes names from the intent and shows the success count; any other
     * value, including the default 0, selects the target-team branch.
     */
    private int isFrom;
    private String matchId = "";
    private String isValid = "";
    private String toTeamName = "";

    /**
     * Request code for the contacts permission; doNext reacts only to this code.
     */
    private static final int WRITE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_team);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        // A missing extra yields 0, which takes the else branch.
        isFrom = intent.getIntExtra("isFromThirdFragment", 0);
        if (isFrom == 1) {
            teamName = intent.getStringExtra("teamName");
            userName = intent.getStringExtra("userName");
        } else {
            getData();
            // getStringExtra returns null for an absent extra, which replaces the empty defaults
            // of toTeamName and matchId.
            toTeamName = intent.getStringExtra("teamName");
            matchId = intent.getStringExtra("matchId");
        }

        // uuid and matchId must both be set before uploadUuid, whose body reads them.
        uuid = GetUuid.getUUID();
        initDialog();
        initListener();
        loadData();
        uploadUuid();
        showDialog();
    }

    public void getData() {
        SetIndexRequestBean bean = new SetIndexRequestBean();
        bean.initData("settingsindex", DataHelper.getTeamId(this), DataHelper.getMemberId(this));
        // The reply arrives in mHandler as what 16. Until then teamName and userName stay null in
        // this branch, and so do the share titles built from them.
        HttpHelper.requestServer(this, mHandler, bean, SetIndexResponseBean.class);
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mLlSendMes.setOnClickListener(this);
        mLlShare.setOnClickListener(this);
    }

    /**
     * Registers the current uuid as a public invitation; the target team, user and phone are sent
     * empty because the link is not addressed to anyone.
     */
    private void uploadUuid() {
        ReqUuid bean = new ReqUuid();
        ReqHeader header = new ReqHeader();
        Uuid body = new Uuid();
        header.setServicename("createPublicInvitation");
        body.setInvitaid(uuid);
        body.setMatchid(matchId);
        body.setMemberid(DataHelper.getMemberId(this));
        body.setTeamid(DataHelper.getTeamId(this));
        body.setToteamname("");
        body.setTousername("");
        body.setTouserphone("");
        bean.setBody(body);
        bean.setHeader(header);
        new RequestRev(this, mHandler).uploadUuid(bean);
    }

    /**
     * The server marks the uuid as valid or not. Anything other than "1" sends a freshly made uuid
     * in its place. A null isValid throws here.
     */
    private void dealUuid(Uuid id) {
        isValid = id.getIsValid();
        // A new uuid is made and sent in place of the rejected one.
        if (!isValid.equals("1")) {
            uuid = GetUuid.getUUID();
            // If the new upload's reply again arrives as what 10008, dealUuid runs again, so this
            // repeats until the server answers "1".
            uploadUuid();
        }
    }

    /**
     * Shows a confirm dialog whose listener only dismisses it for the cancel_exit id and ignores
     * every other id.
     */
    private void logout() {
        knowDialog = new KnowDialog(this, R.style.MyDialogStyle,
                new KnowDialog.ChooseListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.cancel_exit:
                                knowDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }, "确认退出吗？");
        displayDialog(knowDialog);
    }

    /**
     * 获取邀请球队信息
     */
    private void loadData() {
        ReqInviteTeam bean = new ReqInviteTeam();
        ReqHeader header = new ReqHeader();
        MallDatail body = new MallDatail();
        header.setServicename("getInviteInfo");
        body.setTeamid(DataHelper.getTeamId(this));
        bean.setHeader(header);
        bean.setBody(body);
        // The reply is handled in mHandler as what 10005, which passes the Team to dealData.
        new RequestRev(this, mHandler).getIntviteTeam(bean);
    }

    private void dealData(Team data) {
        // If getSetTeamPoints() returns 50, the line reads "    1.双方球队+50部落贝"; the four leading
        // spaces indent both reward lines alike.
        mTvTeamPoint.setText("    1.双方球队+" + data.getSetTeamPoints() + "部落贝");
        mTvPlayerPoint.setText("    2.邀请人与受邀人+" + data.getSetAccountPoints() + "球员贝");
        // Branch 1 hides the mTvInVited label and shows how many teams were invited; the other
        // branch shows the label and the target team name taken from the intent.
        if (isFrom == 1) {
            mTvInVited.setVisibility(View.GONE);
            mTvInvitedTeamName.setText("你已经成功邀请了"+data.getSuccessCount()+"支球队");
        }else{
            mTvInVited.setVisibility(View.VISIBLE);
            mTvInvitedTeamName.setText(toTeamName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_send_message:
                // addDialog already exists by the time a click can arrive, because showDialog runs
                // at the end of onCreate.
                displayDialog(addDialog);
                break;
            case R.id.ll_share:
                displayBottomDialog(shareDialog);
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        addDialog = new SelectPlayerDialog(InviteTeamActivity.this, R.style.MyDialogStyle, new SelectPlayerDialog.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.contact_layout:

                        // Without the permission this only asks for it; the picker does not open,
                        // and after granting, the user must tap again, since doNext only shows a
                        // toast.
                        if (ContextCompat.checkSelfPermission(InviteTeamActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(InviteTeamActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, WRITE);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.setData(ContactsContract.Contacts.CONTENT_URI);
                            // Request code 0 is the one onActivityResult handles.
                            startActivityForResult(intent, 0);
                        }
                        break;

                    case R.id.btn_add:
                        playerName = addDialog.nameEditText.getText().toString().trim();
                        playerPhone = addDialog.phoneEditText.getText().toString().trim();
                        // Checks run phone first, then name, so with both fields empty the user
                        // sees only the phone prompt.
                        if (playerPhone != null && !playerPhone.equals("")) {
                            if (playerName != null && !playerName.equals("")) {
                                // Strips every "+86", space and dash, not just a prefix: "+86
                                // 138-0000-0000" becomes " 138-0000-0000", then "138-0000-0000",
                                // then "13800000000".
                                playerPhone = playerPhone.replace("+86", "");
                                playerPhone = playerPhone.replace(" ", "");
                                playerPhone = playerPhone.replace("-", "");
                                // Only a number accepted by checked is sent; otherwise a toast
                                // appears and the dialog stays open with the input intact.
                                if (checked(playerPhone)) {
                                    ReqInvitePhone b = new ReqInvitePhone();
                                    InvitePhone body = new InvitePhone();
                                    ReqHeader header = new ReqHeader();
                                    header.setServicename("createInvitation");
                                    body.setTeamid(DataHelper.getTeamId(InviteTeamActivity.this));
                                    body.setMemberid(DataHelper.getMemberId(InviteTeamActivity.this));
                                    body.setMatchid(matchId);
                                    body.setToteamname(toTeamName);
                                    body.setTousername(playerName);
                                    body.setTouserphone(playerPhone);
                                    b.setHeader(header);
                                    b.setBody(body);
                                    // The reply arrives as what 10006, where mHandler dismisses
                                    // the dialog and reports the result.
                                    new RequestRev(InviteTeamActivity.this, mHandler).getIntvitePhone(b);
                                } else {
                                    ToastUtils.showShort(InviteTeamActivity.this, "请输入正确的手机号码!");
                                }
                            } else {
                                ToastUtils.showShort(InviteTeamActivity.this, "请输入联系人姓名");
                            }
                        } else {
                            ToastUtils.showShort(InviteTeamActivity.this, "请输入手机号码");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }


    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == WRITE) {
            // An empty grantResults, as when the request is interrupted, counts as a failure.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "权限调用成功！");
            } else {
                ToastUtil.show(this, "权限调用失败！");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // data is null when the picker is left without choosing, and then nothing changes.
                if (data != null) {
                    Uri uri = data.getData();
                    String[] contacts = getPhoneContacts(uri);
                    playerName = contacts[0];
                    playerPhone = contacts[1];
                    // Filling both dialog fields means btn_add then normalizes and validates a
                    // picked contact the same way as typed input.
                    addDialog.phoneEditText.setText(playerPhone);
                    addDialog.nameEditText.setText(playerName);
                }
                break;
        }
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        ContentResolver cr = getContentResolver();
        // The picked contact URI yields the contact row, which supplies its display name and _ID.
        Cursor cursor = cr.query(uri, null, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            // The contact _ID is used to look up that contact's rows in the phone table, filtered
            // by CONTACT_ID.
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null
            );

            if (phone != null) {
                if (phone.moveToFirst()) {
                    // Only the first phone row is used; "data1" is the data column that holds the
                    // phone number. If the contact has no phone, contact[1] stays null.
                    contact[1] = phone.getString(phone.getColumnIndex("data1"));
                }
                // Both cursors are closed before returning, the inner one first.
                phone.close();
            }
            cursor.close();
        } else {
            // Without a cursor, the whole result is null rather than a two-element array.
            contact = null;
        }
        return contact;
    }

    private void initDialog() {
        // Each button id in the share dialog routes to one platform, and cancel_exit just closes
        // the dialog; other ids do nothing.
        shareDialog = new ShareDialog(InviteTeamActivity.this, R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {
            @Override
            public void shared(View v) {
                switch (v.getId()) {

                    case R.id.cancel_exit:
                        shareDialog.dismiss();
                        break;

                    case R.id.wechat:
                        share_weChat();
                        break;

                    case R.id.wechat_circle:
                        share_weChatCircle();
                        break;

                    case R.id.qqFriend:
                        share_QQ();
                        break;
                }
            }
        }, isShow);
    }

    private void share_weChat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Webpage type makes WeChat show a link card that opens the url below.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // With userName "Sam" and teamName "Lions", the title is 来自“Sam”和“Lions”的邀请函.
        sp.setTitle("来自“" + userName + "”和“" + teamName + "”的邀请函");
        sp.setText("邀您体验球队管理APP“球长部落”，点击了解详情吧！");
        sp.setImageUrl("http://images.example/default/logo_icon1.png");
        sp.setUrl("http://invite.example/share/inviteplayer/" + uuid);
        // Routes the platform's result to onComplete, onError or onCancel on this activity.
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }

    private void share_weChatCircle() {
        // Same content as share_weChat, sent to WechatMoments instead of a chat.
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle("来自“" + userName + "”和“" + teamName + "”的邀请函");
        sp.setText("邀您体验球队管理APP“球长部落”，点击了解详情吧！");
        sp.setImageUrl("http://images.example/default/logo_icon1.png");
        sp.setUrl("http://invite.example/share/inviteplayer/" + uuid);
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }

    private void share_QQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("来自“" + userName + "”和“" + teamName + "”的邀请函");
        sp.setText("邀您体验球队管理APP“球长部落”，点击了解详情吧！");
        sp.setImageUrl("http://images.example/default/logo_icon1.png");
        // QQ takes the link through setTitleUrl rather than setUrl, and no share type is set for
        // it.
        sp.setTitleUrl("http://invite.example/share/inviteplayer/" + uuid);
        qq.setPlatformActionListener(this);
        qq.share(sp);

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false, leaving the message unconsumed; mHandler is built without this callback,
        // so server replies go through its own handleMessage instead.
        return false;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only a completed share is recorded; errors and cancels just close the dialog.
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

    private void addShareRecord() {
        AddShareRecordReqBean bean = new AddShareRecordReqBean();
        RequestHeader header = new RequestHeader();
        AddShareRecordBody body = new AddShareRecordBody();
        header.setServicename("addsharerecord");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        body.setContent("邀请球队页分享");
        body.setType(9);
        // The url and title repeat those used when sharing, so the record matches what was sent.
        body.setUrl("http://invite.example/share/inviteplayer/" + uuid);
        body.setTitle("来自“" + userName + "”和“" + teamName + "”的邀请函");
        bean.setHeader(header);
        bean.setBody(body);
        new LoadDataUtils(this, mHandler, 1, false).requestData(bean);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so its
     * handleMessage runs there and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each what value fixes the type of msg.obj that its case casts to; an unlisted what
            // is ignored.
            switch (msg.what) {
                case 16:
                    SetIndexResponseBean responseBean = (SetIndexResponseBean) msg.obj;
                    // Fills the names the share titles read, for the branch where isFrom is not 1.
                    teamName = responseBean.getBody().getTeamName();
                    userName = responseBean.getBody().getPlayerName();
                    break;
                //获取邀请球队信息
                case 10005:
                    Team data = (Team) msg.obj;
                    dealData(data);
                    break;
                //上传uuid
                case 10008:
                    Uuid da = (Uuid) msg.obj;
                    dealUuid(da);
                    break;
                //通过手机邀请球员
                case 10006:
                    RspPlay d = (RspPlay) msg.obj;
                    // The dialog closes whatever the result; its fields are cleared only on
                    // success, so a failed invite keeps the input for another try.
                    addDialog.dismiss();
                    // A null isValid from the server throws here.
                    if (d.getIsValid().equals("1")) {
                        addDialog.nameEditText .setText("");
                        addDialog.phoneEditText.setText("");
                        ToastUtil.show(InviteTeamActivity.this, "邀请成功！");
                    }else{
                        ToastUtil.show(InviteTeamActivity.this,"邀请失败！");
                    }
                    break;
            }
        }
    };
}
