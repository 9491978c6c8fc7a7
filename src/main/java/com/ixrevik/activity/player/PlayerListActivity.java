/*
 * Shows the current team's player list and lets the user add a player or share the team. onResume
 * posts a player-list request whose response reaches handler, which refills the list that the
 * adapter also holds; tapping a row opens PlayerInfoActivity for that player. The add dialog
 * checks and normalises name, phone and shirt number, sends them through addHandler, then clears
 * and refetches the list. Its contact button either asks for READ_CONTACTS or opens a contact
 * picker, whose result getPhoneContacts turns into a name and phone. The share dialog sets up QQ
 * or WeChat through ShareSDK, and this activity's PlatformActionListener callbacks close it.
 */
package com.ixrevik.activity.player;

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
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixrevik.QiuZhangApplication;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.PlayerListAdapter;
import com.ixrevik.bean.AddPlayerRequestBean;
import com.ixrevik.bean.AddPlayerResponseBean;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.PlayerListResponseBean;
import com.ixrevik.bean.SetIndexRequestBean;
import com.ixrevik.bean.SetIndexResponseBean;
import com.ixrevik.dialog.AddPlayerDialog;
import com.ixrevik.dialog.KnowDialog;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.ExpendedListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 球员列表
 */
public class PlayerListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PlatformActionListener {

    /**
     * Request code sent with the READ_CONTACTS permission request and matched again in doNext.
     */
    private static final int WRITE = 100;
    private FrameLayout backLayout;
    private TextView playerListCountView;
    private ExpendedListView listView;

    /**
     * The same instance is handed to PlayerListAdapter, so the handlers change it in place and
     * call notifyDataSetChanged instead of replacing it; onItemClick indexes into it by row
     * position.
     */
    private List<PlayerListResponseBean.MatchList> list = new ArrayList<>();
    private PlayerListResponseBean responseBean;
    private PlayerListAdapter adapter;
    private LinearLayout addOrShareLayout;
    private LinearLayout addPlayerLayout;
    private AddPlayerDialog addDialog;
    private Button shareButton;
    private KnowDialog knowDialog;
    private ShareDialog shareDialog;
    View dialogView;
    private String playerName;
    private String playerNumber;
    private String playerPhone;
    /**
     * teamId and memberId come from DataHelper in onCreate and go into the requests; teamName is
     * used only in share titles.
     */
    private String memberId, teamId,teamName;
    /**
     * Reused for each add request and cleared before the new player is added, so each request
     * carries exactly one player.
     */
    private List<AddPlayerRequestBean.PlayerData> playerDatas = new ArrayList<>();
    private boolean isShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_list);
        // The IDs must be read before onResume's getPlayerData, which sends them.
        teamId = DataHelper.getTeamId(this);
        memberId = DataHelper.getMemberId(this);
        initView();
        teamName = getIntent().getStringExtra("mainTeamName");
        // A missing or empty extra triggers a server lookup, so the name arrives later through
        // handlerteam.
        if(teamName == null || teamName.equals("")){
            getTeamData();
        }

        // Both dialogs are built once here and reused; their buttons reach the listeners defined
        // below.
        initAddDialog();
        initShareDialog();

    }

    /**
     * Receives the settings response from getTeamData; only what 16 is handled, and teamName
     * changes only when the header's response code is 0, otherwise it keeps its previous value.
     */
    Handler handlerteam = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    SetIndexResponseBean responseBean = (SetIndexResponseBean) msg.obj;
                    if (responseBean.getHeader().getRspCode() == 0) {
                        teamName = responseBean.getBody().getTeamName();
                    }
                    break;
            }
        }
    };

    /**
     * Asks the server for the team settings; the reply is delivered to handlerteam.
     */
    public void getTeamData() {
        SetIndexRequestBean bean = new SetIndexRequestBean();
        bean.initData("settingsindex", DataHelper.getTeamId(this), DataHelper.getMemberId(this));
        HttpHelper.requestServer(this, handlerteam, bean,
                SetIndexResponseBean.class);
    }

    private void logout() {
        knowDialog = new KnowDialog(this, R.style.MyDialogStyle, new KnowDialog.ChooseListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel_exit:
                        knowDialog.dismiss();
                        break;
                }

            }
        }, "确认退出吗？");
        displayDialog(knowDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume keeps the list current when the user comes back from another
        // screen.
        getPlayerData();
    }

    /**
     * Handles the add-player response: the dialog is closed and its three inputs cleared whatever
     * the outcome.
     */
    Handler addHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    AddPlayerResponseBean data = (AddPlayerResponseBean) msg.obj;
                    addDialog.dismiss();
                    addDialog.nameEditText.setText("");
                    addDialog.phoneEditText.setText("");
                    addDialog.playerNumberEditText.setText("");
                    // The toast follows isValid: "0" reports an existing player and "1" reports
                    // success; any other value shows no toast, but the list is still refreshed.
                    if (data.getBody().getIsValid().equals("0")) {
                        ToastUtil.show(PlayerListActivity.this, "该球员已存在！");
                    } else if (data.getBody().getIsValid().equals("1")) {
                        ToastUtil.show(PlayerListActivity.this, "球员添加成功！");
                    }

                    // Emptying the shared list and notifying first removes the old rows at once;
                    // getPlayerData then refills it asynchronously through handler.
                    list.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    getPlayerData();
                    break;
            }
        }
    };

    /**
     * Handles the player-list response by replacing the contents of list in place.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    responseBean = (PlayerListResponseBean) msg.obj;
                    list.clear();
                    list.addAll(responseBean.getBody().getMatchList());
                    // For example, 12 players set the header to 球员列表(12). An empty result leaves
                    // the count text and the add/share layout as they were and only refreshes an
                    // existing adapter, so its rows disappear.
                    if (list.size() > 0) {
                        playerListCountView.setText("球员列表(" + list.size() + ")");
                        // The adapter is created on the first non-empty response and reused after
                        // that, because it keeps a reference to list.
                        if (adapter == null) {
                            adapter = new PlayerListAdapter(PlayerListActivity.this, list);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        addOrShareLayout.setVisibility(View.VISIBLE);
                    } else if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    break;
            }
        }
    };

    private void initShareDialog() {

        // isShow is false when the dialog is built, and because a boolean is passed by value,
        // later changes to the field do not reach this dialog.
        shareDialog = new ShareDialog(this, R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {
            @Override
            public void shared(View v) {
                switch (v.getId()) {
                    case R.id.cancel_exit:
                        shareDialog.dismiss();
                        break;
                    case R.id.wechat:
                        // The settings from the application's map are registered before
                        // share_weChat calls getPlatform; the QQ branch does the same with its own
                        // map.
                        ShareSDK.setPlatformDevInfo(Wechat.NAME,QiuZhangApplication.map4);
                        share_weChat();
                        break;
                    case R.id.qqFriend:
                        ShareSDK.setPlatformDevInfo(QQ.NAME,QiuZhangApplication.map1);
                        share_QQ();
                        break;
                }
            }
        }, isShow);
    }
    private void initAddDialog() {

        addDialog = new AddPlayerDialog(this, R.style.MyDialogStyle, new AddPlayerDialog.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Reads the three inputs, stops with a toast at the first empty one (phone,
                    // then name, then shirt number), then normalises and checks the phone before
                    // sending.
                    case R.id.btn_add:
                        AddPlayerRequestBean requestBean = new AddPlayerRequestBean();
                        AddPlayerRequestBean.PlayerData bean = new AddPlayerRequestBean.PlayerData();
                        playerName = addDialog.nameEditText.getText().toString();
                        playerPhone = addDialog.phoneEditText.getText().toString();
                        playerNumber = addDialog.playerNumberEditText.getText().toString();
                        if (playerPhone == null || playerPhone.equals("")) {
                            ToastUtils.showShort(PlayerListActivity.this, "请输入手机号码");
                            return;
                        }
                        if (playerName == null || playerName.equals("")) {
                            ToastUtils.showShort(PlayerListActivity.this, "请输入联系人姓名");
                            return;
                        }
                        if (playerNumber == null || playerNumber.equals("")) {
                            ToastUtils.showShort(PlayerListActivity.this, "请输入球衣号码");
                            return;
                        }
                        // Strips a +86 prefix, spaces and hyphens, so "+86 138-1234-5678" becomes
                        // "13812345678"; only then is the number passed to checked.
                        playerPhone = playerPhone.replace("+86", "");
                        playerPhone = playerPhone.replace(" ", "");
                        playerPhone = playerPhone.replace("-", "");
                        if (!checked(playerPhone)) {
                            ToastUtils.showShort(PlayerListActivity.this, "请输入输入正确的手机号码！");
                            return;
                        }

                        bean.setPhoneNo(playerPhone);
                        bean.setPlayerName(playerName);
                        // Every player added here gets user role "0".
                        bean.setUserRole("0");
                        bean.setPlayerNumber(playerNumber);
                        playerDatas.clear();
                        playerDatas.add(bean);
                        // The response goes to addHandler, which closes the dialog and refreshes
                        // the list.
                        requestBean.initData("addunregisterplayer", memberId, teamId, playerDatas);
                        HttpHelper.requestServer(PlayerListActivity.this, addHandler, requestBean,
                                AddPlayerResponseBean.class);
                        break;
                    case R.id.contact_layout:
                        // Without READ_CONTACTS granted, this only asks for the permission and
                        // returns. The picker is not opened on this tap, so the user must tap
                        // again after granting.
                        if (ContextCompat.checkSelfPermission(PlayerListActivity.this,
                                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat
                                    .requestPermissions(PlayerListActivity.this, new String[]{Manifest.permission.READ_CONTACTS},
                                            WRITE);
                            return;
                        }

                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.PICK");
                        intent.setData(ContactsContract.Contacts.CONTENT_URI);
                        // onActivityResult matches request code 0 to read the picked contact.
                        startActivityForResult(intent, 0);
                        break;
                }
            }
        });

    }

    private void getPlayerData() {
        HomeIndexRequestBean requestBean = new HomeIndexRequestBean();
        requestBean.initData("getplayerlistbyteamid", teamId, memberId);
        // Results arrive in handler, which refills list and the count header.
        HttpHelper.requestServer(this, handler, requestBean, PlayerListResponseBean.class);
    }

    private void initView() {
        backLayout = (FrameLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        dialogView = LayoutInflater.from(this).inflate(R.layout.add_player_dialog, null);

        playerListCountView = (TextView) findViewById(R.id.tv_player_list_count);
        addOrShareLayout = (LinearLayout) findViewById(R.id.ll_add_and_share_player);
        addPlayerLayout = (LinearLayout) findViewById(R.id.ll_add_player);
        addPlayerLayout.setOnClickListener(this);
        shareButton = (Button) findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);
        listView = (ExpendedListView) findViewById(R.id.player_list_view);
        // Row clicks go to onItemClick, which opens the player's detail screen.
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_add_player:
                displayDialog(addDialog);
                break;
            case R.id.btn_share:

                // Which platform is used is decided inside the dialog's listener built in
                // initShareDialog.
                displayBottomDialog(shareDialog);

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, PlayerInfoActivity.class);
        // Passes the row's user ID under the key "memberId". The position indexes straight into
        // list, which matches the adapter's rows because both use the same list.
        intent.putExtra("memberId", list.get(position).getUserID());
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Only the contacts request code is handled, and it only shows a toast. An empty grant array,
     * which Android returns when the request is interrupted, counts as a failure.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == WRITE) {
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
                // data is null when the picker returns nothing. Otherwise the picked contact fills
                // the dialog's phone and name fields, and the user can still edit them before
                // adding.
                if (data != null) {
                    Uri uri = data.getData();
                    String[] contacts = getPhoneContacts(uri);
                    playerName = contacts[0];
                    playerPhone = contacts[1];
                    addDialog.phoneEditText.setText(playerPhone);
                    addDialog.nameEditText.setText(playerName);
                    ToastUtils.showShort(this, playerName + "--" + playerPhone);
                }

                break;

        }
    }


    /**
     * Returns {name, phone}, or null only when the query gives no cursor; the phone slot stays
     * null when the contact has no number.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // Reads the display name and contact ID from the first row of the picked contact's
            // URI.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(PhoneLookup._ID));
            // Looks up phone rows by that contact ID and keeps only the first number, so a contact
            // with several numbers yields just one.
            Cursor phone = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=?",
                    new String[]{ContactId}, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone
                            .getString(phone.getColumnIndex(Phone.DATA1));
                }
                phone.close();
            }
            // Each cursor is closed once read.
            cursor.close();
        } else {
            return null;
        }
        return contact;

    }
    /**分享到QQ*/
    private void share_QQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // The title joins teamName with a fixed slogan. teamName holds whatever value is present
        // when sharing starts, taken either from the intent or from handlerteam.
        sp.setTitle(teamName+",开启全新足球之旅。无兄弟，不足球");

        sp.setImageUrl("http://images.example/default/logo_icon1.png");

        sp.setText("球长部落-聚焦草根足球发展，实现你我心中的球星梦。");
        sp.setImageUrl("http://images.example/default/logo_icon1.png");
        // The title link points at the team share page for the stored team ID, which is read again
        // from DataHelper.
        sp.setTitleUrl("http://touch.example/share/shareTeam/"+DataHelper.getTeamId(this)); // 标题的超链接
        // Results come back to onComplete, onError or onCancel below.
        qq.setPlatformActionListener(this);
        qq.share(sp);

    }


    /**
     * 分享到Weixin
     */
    private void share_weChat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        sp.setTitle(teamName+",开启全新足球之旅。无兄弟，不足球");
        sp.setText("球长部落-聚焦草根足球发展，实现你我心中的球星梦。");
        sp.setImageData(null);
        sp.setImageUrl("http://images.example/default/logo_icon1.png");
        sp.setImagePath(null);
        // WeChat takes the link through setUrl where QQ uses setTitleUrl; in both cases it ends in
        // the stored team ID.
        sp.setUrl("http://touch.example/share/shareTeam/"+DataHelper.getTeamId(this));
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Success, failure and cancel each close the share dialog, and nothing else is reported to
        // the user.
        shareDialog.dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        shareDialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        shareDialog.dismiss();
    }
}
