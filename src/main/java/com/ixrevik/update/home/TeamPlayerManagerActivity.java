/*
 * Shows the current team's roster, lets the user add an unregistered player by typing details or
 * picking a phone contact, and shares a team invitation to WeChat or QQ. onCreate reads the team
 * and member ids, builds the views and both dialogs, fetches the team name only when the launching
 * intent did not pass one, and then requests the roster. Server replies arrive on three
 * main-thread Handlers: handlerteam stores the team name, handler appends roster entries to
 * playerList and creates or refreshes the adapter, and addHandler reports an add result, clears
 * playerList and fetches the roster again. playerList is shared by the adapter and onItemClick, so
 * a clicked position indexes straight into it.
 */
package com.ixrevik.update.home;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.player.PlayerInfoActivity;
import com.ixrevik.bean.AddPlayerRequestBean;
import com.ixrevik.bean.AddPlayerResponseBean;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.SetIndexRequestBean;
import com.ixrevik.bean.SetIndexResponseBean;
import com.ixrevik.dialog.AddPlayerDialog;
import com.ixrevik.dialog.KnowDialog;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.update.bean.TeamPlayerInfo;
import com.ixrevik.update.bean.TeamPlayerListResponseBean;
import com.ixrevik.update.home.adapter.TeamPlayerListAdapter;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.ExpendedListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener for the title bar, add and share controls, its own
 * list-item listener, and the share callback target for both platforms.
 */
public class TeamPlayerManagerActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        PlatformActionListener {

    private ImageView backLayout;
    private TextView tvTitle;
    private ExpendedListView listView;

    /**
     * addOrShareLayout keeps its layout-defined visibility until a non-empty roster arrives, when
     * handler makes it visible.
     */
    private LinearLayout addPlayerLayout, addOrShareLayout;
    private Button shareButton;

    private View dialogView;

    /**
     * Both ids are read once in onCreate and reused by the roster and add requests, while the
     * team-settings request and the share links read DataHelper again.
     */
    private String teamId, memberId;
    /**
     * playerName and playerPhone can also be filled from a picked contact, so the add button
     * re-reads all three player fields from the dialog before it uses them.
     */
    private String teamName, playerName, playerPhone, playerNumber;

    private AddPlayerDialog addDialog;
    private ShareDialog shareDialog;
    private KnowDialog knowDialog;
    /**
     * Request code for the contacts permission; doNext compares against the literal 100, so the
     * two values must stay equal.
     */
    private static final int WRITE = 100;
    /**
     * Handed to the adapter by reference, so clearing or appending here changes what the list
     * shows once notifyDataSetChanged runs.
     */
    private List<TeamPlayerInfo> playerList = new ArrayList<>();
    /**
     * Reused for every add request and cleared before each send, so a request always carries
     * exactly one player.
     */
    private List<AddPlayerRequestBean.PlayerData> playerDatas = new ArrayList<>();
    private TeamPlayerListAdapter adapter;
    private boolean isShow = false;
    /**
     * Only messages with what 16 are read, and teamName changes only when the header's response
     * code is 0; otherwise it keeps whatever the intent supplied, which then goes into share
     * titles.
     */
    Handler handlerteam = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    SetIndexResponseBean setIndexResponseBean = (SetIndexResponseBean)msg.obj;
                    if (setIndexResponseBean.getHeader().getRspCode() == 0) {
                        teamName = setIndexResponseBean.getBody().getTeamName();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * The dialog is closed and its three fields emptied before the result is checked, so the next
     * time it opens it is blank whether the player was added or already existed.
     */
    Handler addHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    AddPlayerResponseBean data = (AddPlayerResponseBean) msg.obj;
                    addDialog.dismiss();
                    addDialog.nameEditText.setText("");
                    addDialog.phoneEditText.setText("");
                    addDialog.playerNumberEditText.setText("");
                    // A body flag of "0" means the player already exists and "1" means it was
                    // added; any other value shows no toast but still reloads the roster.
                    if (data.getBody().getIsValid().equals("0")) {
                        ToastUtil.show(TeamPlayerManagerActivity.this,"该球员已存在！");
                    } else if (data.getBody().getIsValid().equals("1")) {
                        ToastUtil.show(TeamPlayerManagerActivity.this,"球员添加成功！");
                    }
                    // handler only appends, so the list is cleared and the adapter notified before
                    // the refetch; without this every row would appear twice.
                    playerList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    getPlayerData();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_player_manager);
        teamId = DataHelper.getTeamId(this);
        memberId = DataHelper.getMemberId(this);
        initView();
        // A name passed by the caller takes priority; the settings request is sent only when the
        // extra is missing or empty.
        teamName = getIntent().getStringExtra("mainTeamName");
        if(teamName == null||teamName.equals(""))
        {
            getTeamData();
        }
        // Both dialogs must exist before any click arrives, because the click handlers and share
        // callbacks call methods on addDialog and shareDialog directly.
        initAddDialog();
        initShareDialog();
        getPlayerData();
    }

    /**
     * The reply comes back asynchronously through handlerteam, so teamName stays unset until it
     * arrives.
     */
    public void getTeamData(){
        SetIndexRequestBean bean = new SetIndexRequestBean();
        bean.initData("settingsindex",DataHelper.getTeamId(this),DataHelper.getMemberId(this));
        HttpHelper.requestServer(TeamPlayerManagerActivity.this,
                handlerteam,
                bean,
                SetIndexResponseBean.class);
    }

    /**
     * Only the cancel_exit button is handled, and it just dismisses the dialog; other buttons fall
     * to the default branch.
     */
    private void logout(){
        knowDialog = new KnowDialog(TeamPlayerManagerActivity.this, R.style.MyDialogStyle, new KnowDialog.ChooseListener() {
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

    private void initShareDialog() {
        // The dialog stays open while a share runs and is closed by onComplete, onError or
        // onCancel; isShow is passed with its value at the moment this runs.
        shareDialog = new ShareDialog(this, R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {
            @Override
            public void shared(View view) {
                switch (view.getId()) {

                    case R.id.cancel_exit:
                        shareDialog.dismiss();
                        break;

                    case R.id.wechat:
                        share_weChat();
                        break;

                    case R.id.qqFriend:
                        share_QQ();
                        break;

                    default:
                        break;
                }
            }
        },isShow);
    }

    private void initAddDialog() {
        addDialog = new AddPlayerDialog(this, R.style.MyDialogStyle, new AddPlayerDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Without READ_CONTACTS the tap only requests the permission; doNext just
                    // shows a toast for the outcome, so the user taps again to open the picker.
                    case R.id.contact_layout:
                        // 在做打开下一个Activity操作前
                        // 6.0以上需要检查权限
                        // 首先判断权限是否打开
                        if (ContextCompat.checkSelfPermission(TeamPlayerManagerActivity.this,
                                Manifest.permission.READ_CONTACTS)
                                != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(TeamPlayerManagerActivity.this,
                                    new String[]{Manifest.permission.READ_CONTACTS}, WRITE);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.setData(ContactsContract.Contacts.CONTENT_URI);
                            // Request code 0 routes the picked contact to case 0 in
                            // onActivityResult.
                            startActivityForResult(intent, 0);
                        }
                        break;

                    case R.id.btn_add:
                        AddPlayerRequestBean requestBean = new AddPlayerRequestBean();
                        AddPlayerRequestBean.PlayerData bean = new AddPlayerRequestBean.PlayerData();
                        // 获取输入框中的文本内容
                        playerName = addDialog.nameEditText.getText().toString();
                        playerPhone = addDialog.phoneEditText.getText().toString();
                        playerNumber = addDialog.playerNumberEditText.getText().toString();
                        // Fields are checked in the order phone, name, jersey number, so only the
                        // first empty one is reported and nothing is sent.
                        if (playerPhone == null || playerPhone.equals("")) {
                            ToastUtils.showShort(TeamPlayerManagerActivity.this,"请输入手机号码");
                        } else if (playerName == null || playerName.equals("")) {
                            ToastUtils.showShort(TeamPlayerManagerActivity.this,"请输入联系人姓名");
                        } else if (playerNumber == null || playerNumber.equals("")) {
                            ToastUtils.showShort(TeamPlayerManagerActivity.this,"请输入球衣号码");
                        } else {
                            // Strips every "+86", space and hyphen, so "+86 138-0000-0000" becomes
                            // "13800000000" before checked() runs; a false result shows a toast
                            // and returns without sending.
                            playerPhone = playerPhone.replace("+86", "");
                            playerPhone = playerPhone.replace(" ", "");
                            playerPhone = playerPhone.replace("-", "");
                            if(!checked(playerPhone)){
                                ToastUtils.showShort(TeamPlayerManagerActivity.this, "请输入输入正确的手机号码！");
                                return;
                            }
                            bean.setPhoneNo(playerPhone);
                            bean.setPlayerName(playerName);
                            // Every player added here is sent with role "0", and the request
                            // passes memberId before teamId, the reverse of the order
                            // getPlayerData uses.
                            bean.setUserRole("0");
                            bean.setPlayerNumber(playerNumber);
                            playerDatas.clear();
                            playerDatas.add(bean);
                            requestBean.initData("addunregisterplayer", memberId,teamId,playerDatas);
                            HttpHelper.requestServer(TeamPlayerManagerActivity.this,
                                    addHandler,
                                    requestBean,
                                    AddPlayerResponseBean.class);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Results arrive on handler with what 10000, the code passed to getPlayerList, and are
     * appended; a caller wanting a fresh list must clear playerList first, as addHandler does.
     */
    private void getPlayerData() {
        HomeIndexRequestBean requestBean = new HomeIndexRequestBean();
        requestBean.initData("getplayerlistbyteamid", teamId, memberId);
        new RequestService(TeamPlayerManagerActivity.this,handler,"getPlayerList").getPlayerList(requestBean,10000);
    }

    private void initView() {
        backLayout = (ImageView) findViewById(R.id.iv_title_left);
        backLayout.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title_center);
        tvTitle.setText("球员列表");

        dialogView = (LayoutInflater.from(this)).inflate(R.layout.add_player_dialog, null);

        addOrShareLayout = (LinearLayout) findViewById(R.id.ll_add_and_share_player);

        addPlayerLayout = (LinearLayout) findViewById(R.id.ll_add_player);
        addPlayerLayout.setOnClickListener(this);

        shareButton = (Button) findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);

        listView = (ExpendedListView) findViewById(R.id.player_list_view);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_player:
                // Trial accounts get a toast and never see the add dialog; equals is called on the
                // stored tag, so getUserTag must return a non-null value here.
                if(DataHelper.getUserTag(this).equals("trial")){
                    ToastUtil.show(TeamPlayerManagerActivity.this,"正在使用测试账户，无法发起比赛~");
                    return;
                }
                //点击弹出在球队中添加球员对话框
                displayDialog(addDialog);
                break;

            case R.id.btn_share:
                //点击弹出分享对话框
                displayBottomDialog(shareDialog);
                break;
            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes playerList because the adapter is backed by that same list; the
        // player's user id travels as the "memberId" extra.
        Intent intent = new Intent(TeamPlayerManagerActivity.this, PlayerInfoActivity.class);
        intent.putExtra("memberId", playerList.get(position).getUserID());
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Only the contacts request gets feedback; grantResults can be empty when the request is
        // interrupted, hence the length check before reading index 0.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(TeamPlayerManagerActivity.this,"权限调用成功！");
            } else {
                ToastUtil.show(TeamPlayerManagerActivity.this,"权限调用失败！");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                // A cancelled pick usually delivers null data, in which case the dialog fields are
                // left as they were.
                if (data != null) {
                    Uri uri = data.getData();
                    String[] contacts = getPhoneContacts(uri);
                    // The picked name and number are written into the dialog so that the add
                    // button, which re-reads the fields, sends them.
                    playerName = contacts[0];
                    playerPhone = contacts[1];
                    addDialog.phoneEditText.setText(playerPhone);
                    addDialog.nameEditText.setText(playerName);
                    ToastUtils.showShort(this, playerName + "--" + playerPhone);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Uses two queries: the picked contact row gives the display name and _ID, then the phone
     * table is filtered by that id and only its first number is kept. Returns null only when the
     * first query gives no cursor; a contact without a phone leaves index 1 null.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId,
                    null,
                    null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                // Each cursor is closed once it has been read.
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    /**
     * Appends the reply body's list to playerList and shows its size in the title, so 12 entries
     * give "球员列表(12)". The adapter is created once, on the first non-empty reply, and only
     * notified after that. A null or empty list leaves the view, title and hidden add/share layout
     * unchanged.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000:
                    TeamPlayerListResponseBean.Body body = (TeamPlayerListResponseBean.Body) msg.obj;
                    List<TeamPlayerInfo> list = body.getMatchList();
                    if (list != null && list.size() > 0) {
                        for (TeamPlayerInfo bean : list) {
                            playerList.add(bean);
                        }
                        tvTitle.setText("球员列表(" + list.size() + ")");
                        if (adapter == null) {
                            adapter = new TeamPlayerListAdapter(TeamPlayerManagerActivity.this, playerList);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        addOrShareLayout.setVisibility(View.VISIBLE);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The QQ share uses the title plus a title link to the team's share page built from the
     * current team id; its outcome reaches this activity's PlatformActionListener methods.
     */
    private void share_QQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setTitle(teamName + ",开启全新足球之旅。无兄弟，不足球");
        sp.setImageUrl("http://cdn.example/default/logo_icon1.png");
        sp.setText("球长部落-聚焦草根足球发展，实现你我心中的球星梦。");
        sp.setImageUrl("http://cdn.example/default/logo_icon1.png");

        sp.setTitleUrl("http://share.example/share/shareTeam/" + DataHelper.getTeamId(this)); // 标题的超链接

        qq.setPlatformActionListener(this); // 设置分享事件回调
// 执行图文分享
        qq.share(sp);
    }

    /**
     * Sent as a webpage share so that the URL, built from the team id as in share_QQ, becomes the
     * link target.
     */
    private void share_weChat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(teamName + ",开启全新足球之旅。无兄弟，不足球");
        sp.setText("球长部落-聚焦草根足球发展，实现你我心中的球星梦。");
        sp.setImageUrl("http://cdn.example/default/logo_icon1.png");
        //网站分享链接的地址
        sp.setUrl("http://share.example/share/shareTeam/" + DataHelper.getTeamId(this));
        wechat.setPlatformActionListener(this); // 设置分享事件回调
        // 执行图文分享
        wechat.share(sp);
    }

    /**
     * Success, failure and cancellation all just close the share dialog, so the user sees the same
     * outcome for each.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        shareDialog.dismiss();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        shareDialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        shareDialog.dismiss();
    }
}
