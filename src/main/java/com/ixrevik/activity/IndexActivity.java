/*
 * Hosts the app's main screen: a bottom bar of up to five tabs that swap fragments into one frame,
 * a header with the current team name, a left-side dialog for switching teams, and a message
 * button. onCreate sets up the Umeng community SDK, forwards any pending push intent from
 * MainActivity, asks the server whether the live tab may show, shows the home fragment, starts
 * AMap location and reports the JPush registration id. onResume reloads the team list every time.
 * The shared handler stores the reply fields that the team dialog and tab five depend on. Location
 * callbacks update the static coordinates and send one more device report after the first good
 * fix.
 */
package com.ixrevik.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.activity.fragment.ChangeTeamFragment;
import com.ixrevik.activity.fragment.FourthFragment;
import com.ixrevik.activity.fragment.HomePageFragment;
import com.ixrevik.activity.fragment.ThirdFragment;
import com.ixrevik.adapter.TeamListAdapter;
import com.ixrevik.bean.GetDeviceBean;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.LiveMenu;
import com.ixrevik.bean.NewTeamList;
import com.ixrevik.bean.NewTeamListResponseBean;
import com.ixrevik.bean.PushBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqPlayerList;
import com.ixrevik.bean.Teams;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.newmatch.NewHomeFragment;
import com.ixrevik.newteam.NewTeamFragment;
import com.ixrevik.utils.ChenJinModule;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.slidingmenu.SlidingMenu;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.PortraitUploadResponse;
import com.umeng.simplify.ui.fragments.CommunityMainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as click listener for every tab and button and as the AMap location listener; the
 * coordinates, the two header icons and the last location are public statics, so they outlive any
 * single instance.
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener, AMapLocationListener {
    public static boolean isSetClientId = false;
    /**
     * Coordinates kept as strings because getClientId sends them as text; they stay "0" until a
     * fix succeeds and go back to "0" on a failed fix.
     */
    public static String latitude = "0";
    public static String longitude = "0";
    private FrameLayout mFlMsg;
    /**
     * Set to true in onCreate and never reset in this class.
     */
    public static boolean indexActivityStart = false;
    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private LinearLayout thirdLayout;
    private LinearLayout fiveLayout;
    private LinearLayout fourthLayout;
    private ImageView firstImageView;
    private ImageView secondImageView;
    private ImageView thirdImageView;
    private ImageView fourthImageView;
    private ImageView fiveImageView;
    private TextView firstTextView;
    private TextView secondTextView;
    private TextView thirdTextView;
    private TextView fourthTextView;
    private TextView fiveTextView;
    private NewHomeFragment homePageFragment;
    private NewTeamFragment secondFragment;
    private ThirdFragment thirdFragment;
    private FourthFragment fourthFragment;
    private RelativeLayout mLayout;
    private DrawerLayout mDlOpen;
    private FrameLayout changeTeamLayout;

    private TextView userTeamName;
    private CircularImage userPhoto;
    private Dialog dialog;
    private ChangeTeamFragment changTeam;
    private TeamListAdapter adapter;
    private Bitmap bitmap;
    TextView txtTeamName;
    /**
     * Latest team-list reply, whether successful or not; showDialog reads the user role from its
     * body.
     */
    private NewTeamListResponseBean responseBean;
    private String teamPhoto;
    private String useName;
    private String playerName;
    private TextView userRole;
    /**
     * Tab flags: each tab click sets exactly one of them to true, and the team dialog uses them to
     * decide which open fragment to reload. first starts true to match the home fragment shown in
     * onCreate.
     */
    private boolean first = true;
    private boolean second = false;
    private boolean third = false;
    private boolean fourth = false;
    private boolean five = false;
    private ChenJinModule module;
    /**
     * Filled from manifest meta-data in onCreate.
     */
    private String appkey = "";
    private String appsecret = "";
    private String appid = "";
    /**
     * Assigned in initView, so setRedPoint, which changes their images, must run after initView.
     */
    public static ImageView mIvTeamIcon;
    public static ImageView mIvMsg;
    private boolean isServiceRunning = true;
    /**
     * Becomes true on the first successful fix, so getClientId is re-sent only once however many
     * fixes arrive.
     */
    private boolean isLocation = false;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Time of the last back press that showed the exit toast; 0 means no press yet.
     */
    private long lasttime = 0;
    private RelativeLayout rl;
    /**
     * Last location callback object, kept even when the fix failed.
     */
    public static AMapLocation aMapLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The community SDK is set up before super.onCreate; loginWSQ later uses this instance for
        // tab five.
        mCommSDK = CommunityFactory.getCommSDK( this );
        mCommSDK.initSDK(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Window features must be requested before setContentView, so this has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Constants.isCheck = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // initView must run before clearTitleBar, which uses mLayout on older devices, and before
        // setRedPoint, which uses the static icons.
        initView();
        module = new ChenJinModule(IndexActivity.this);
        clearTitleBar();
        indexActivityStart = true;
        // Replays a pending push: each model entry becomes an extra on an intent to
        // MainActivity.toActivity. The "type" key is parsed as an int, so "3" becomes int extra 3,
        // and a non-numeric value throws NumberFormatException. Every other value stays a string.
        // needClose is cleared so the push is forwarded only once.
        if (MainActivity.needClose && MainActivity.bean.getModel() != null) {
            Intent intent = new Intent(this, MainActivity.toActivity);
            for (int i = 0; i < MainActivity.bean.getModel().size(); i++) {
                PushBean.Model model = (PushBean.Model) MainActivity.bean.getModel().get(i);
                if (model.getKey().equals("type")) {
                    intent.putExtra(model.getKey(), Integer.parseInt(model.getValue()));
                } else {
                    intent.putExtra(model.getKey(), model.getValue());
                }
            }
            MainActivity.needClose = false;
            startActivity(intent);

        }
        // The reply arrives on the handler as what 12121 and shows or hides the fourth tab.
        getIsFourth();
        isServiceRunning = true;
        String packageName = getApplicationContext().getPackageName();
        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                appid = appInfo.metaData.getString("PUSH_APPID");
                appsecret = appInfo.metaData.getString("PUSH_APPSECRET");
                // PUSH_APPKEY is read with get().toString() so that a value the manifest stores as
                // a number still becomes a string; a missing key gives null.
                appkey = appInfo.metaData.get("PUSH_APPKEY") != null ? appInfo.metaData.get("PUSH_APPKEY")
                        .toString() : null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Order here: default fragment, push markers, location start, then a first device report
        // whose coordinates are still "0" unless an earlier fix set the statics.
        initDefaultFragment();
        setRedPoint();
        setLocation();
        getClientId();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void clearTitleBar() {
        // Three cases. API 22 exactly uses the module with a transparent colour. Other
        // Lollipop-and-later versions lay content under the system bars, with a transparent status
        // bar and a black navigation bar. Older versions use the module with the red colour and
        // make mLayout fit the system windows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                module.setStatusBars(R.color.transparent);
            } else {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.transparent));
                window.setNavigationBarColor(getResources().getColor(R.color.black));
            }
        } else {
            module.setStatusBars(R.color.jian_bian_red);
            mLayout.setClipToPadding(true);
            mLayout.setFitsSystemWindows(true);
        }
    }

    /**
     * Asks the server, via service "canshowlivemenu" with the stored member and team ids, whether
     * the live tab may show; LoadDataUtils posts the reply to the handler as what 12121.
     */
    private void getIsFourth() {

        ReqPlayerList bean = new ReqPlayerList();
        ReqHeader header = new ReqHeader();
        Teams body = new Teams();
        header.setServicename("canshowlivemenu");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        bean.setHeader(header);
        bean.setBody(body);
        new LoadDataUtils(this, handler, 12121, false).requestData(bean);
    }

    /**
     * 小红点处理
     */
    private void setRedPoint() {
        // Acts only after a push. If the push names another team, that team becomes the stored
        // team and the team-switch icon gets the marker. Because onResume runs after onCreate, the
        // following getData then loads that team. If it is the same team, the message icon gets
        // the marker instead.
        if (MainActivity.isPush) {
            if (!MainActivity.bean.getTeamId().equals(DataHelper.getTeamId(this))) {
                mIvTeamIcon.setImageResource(R.mipmap.home_change_team_have_message);
                mIvMsg.setImageResource(R.mipmap.home_message);
                DataHelper.setTeamId(this, MainActivity.bean.getTeamId());
            } else {
                mIvTeamIcon.setImageResource(R.mipmap.home_change_team);
                mIvMsg.setImageResource(R.mipmap.have_message);
            }
        }
    }

    /**
     * 经纬度信息
     */
    private void setLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        // Continuous high-accuracy updates with address data, active Wi-Fi scans and mock
        // locations refused.
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否单次定位
        mLocationOption.setOnceLocation(false);
        //设置定位监听
        locationClient.setLocationListener(this);
        if (mLocationOption.isOnceLocationLatest() == true) {
            mLocationOption.setOnceLocationLatest(true);
        }
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // With setOnceLocation(false), onLocationChanged fires about every 2000 ms while the
        // client runs.
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(mLocationOption);
        //启动定位
        locationClient.startLocation();

    }

    /**
     * 上报推送设备信息
     */
    public void getClientId() {
        // The registration id is empty or null until JPush has registered, and then nothing is
        // sent. Otherwise "addpushinfo200" goes out with the member id, the registration id in two
        // fields, the device model and the current static coordinates.
        final String deviceId = JPushInterface.getRegistrationID(this);
        if (deviceId != null && !deviceId.equals("")) {
            String deviceType = android.os.Build.MODEL;
            GetDeviceBean bean = new GetDeviceBean();
            bean.getDeviceInfor("addpushinfo200", DataHelper.getMemberId(this),
                    deviceId, deviceId, deviceType, latitude,
                    longitude);
            HttpHelper.getDevice(this, bean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is released and both references are set to null, so nothing else in this
        // class reuses a destroyed client.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            mLocationOption = null;
        }
    }

    @Override
    protected void onStop() {
        // Updates stop whenever the screen leaves view.
        locationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
        super.onStop();
    }

    private void initView() {
        // Binds the views and makes this activity the click handler for the message button, the
        // team switch and all five tab layouts.
        mFlMsg = (FrameLayout) findViewById(R.id.right);
        firstImageView = (ImageView) findViewById(R.id.iv_first_fragment);
        secondImageView = (ImageView) findViewById(R.id.iv_sencod_fragment);
        thirdImageView = (ImageView) findViewById(R.id.iv_third_fragment);
        fiveImageView = (ImageView) findViewById(R.id.iv_five_fragment);
        firstTextView = (TextView) findViewById(R.id.tv_first_fragment);
        secondTextView = (TextView) findViewById(R.id.tv_sencond_fragment);
        thirdTextView = (TextView) findViewById(R.id.tv_third_fragment);
        fiveTextView = (TextView) findViewById(R.id.tv_five_fragment);
        changeTeamLayout = (FrameLayout) findViewById(R.id.change_team_layout);
        changeTeamLayout.setOnClickListener(this);
        firstLayout = (LinearLayout) findViewById(R.id.first_fragment_layout);
        secondLayout = (LinearLayout) findViewById(R.id.second_fragment_layout);
        thirdLayout = (LinearLayout) findViewById(R.id.third_fragment_layout);
        fiveLayout = (LinearLayout) findViewById(R.id.five_fragment_layout);
        fourthLayout = (LinearLayout) findViewById(R.id.ll_fourth_fragment);
        fourthImageView = (ImageView) findViewById(R.id.iv_fourth_fragment);
        fourthTextView = (TextView) findViewById(R.id.tv_fourth_fragment);
        mLayout = (RelativeLayout) findViewById(R.id.dl_open);
        mFlMsg.setOnClickListener(this);
        firstLayout.setOnClickListener(this);
        secondLayout.setOnClickListener(this);
        thirdLayout.setOnClickListener(this);
        fourthLayout.setOnClickListener(this);
        fiveLayout.setOnClickListener(this);
        txtTeamName = (TextView) findViewById(R.id.txtTeamName);
        mIvTeamIcon = (ImageView) findViewById(R.id.iv_team_icon);
        mIvMsg = (ImageView) findViewById(R.id.iv_message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The team list reloads on every return to this screen, so team changes made elsewhere
        // appear in the header and the dialog.
        getData();
    }

    /**
     * 获取球队列表
     */
    private void getData() {
        HomeIndexRequestBean bean = new HomeIndexRequestBean();
        bean.initData("getteamlist", DataHelper.getTeamId(this), DataHelper.getMemberId(this));
        // The reply comes back on the handler as what 16, parsed as NewTeamListResponseBean.
        HttpHelper.requestServer(this, handler, bean, NewTeamListResponseBean.class);

    }

    @Override
    public void onBackPressed() {
        // Exits on a second press within 1000 ms. Example: a press at t=5000 shows the toast; a
        // press at 5600 gives 600 < 1000, so the app finishes and the process exits. A press at
        // 6200 instead shows the toast again and restarts the window from 6200.
        if (lasttime <= 0) {
            Toast.makeText(getBaseContext(), "再按一次离开球长部落", Toast.LENGTH_SHORT).show();
            lasttime = System.currentTimeMillis();
        } else {
            long nowtime = System.currentTimeMillis();
            if (nowtime - lasttime < 1000) {
                finish();
                System.exit(0);
            } else {
                Toast.makeText(getBaseContext(), "再按一次离开球长部落", Toast.LENGTH_SHORT).show();
                lasttime = System.currentTimeMillis();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        // Created during construction of the activity, so it runs on the main thread and may touch
        // views directly.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    responseBean = null;
                    responseBean = (NewTeamListResponseBean) msg.obj;
                    // rspCode 0 means success. The list is cleared before addAll so that repeated
                    // onResume loads do not pile up duplicate teams.
                    if (responseBean.getHeader().getRspCode() == 0) {
                        DataHelper.setTeamId(IndexActivity.this, responseBean.getBody().getTeamId());
                        DataHelper.setUserRole(IndexActivity.this, responseBean.getBody().getUserRole());
                        list.clear();
                        // The dialog views stay null until showDialog first builds the dialog, so
                        // they are updated only after that.
                        if (userTeamName != null) {
                            userTeamName.setText(responseBean.getBody().getTeamName());
                        }

                        if (userPhoto != null) {
                            ImageUtils.displayUserImage(responseBean.getBody().getTeamLogo(), userPhoto);
                        }
                        if (userRole != null) {
                            // Role "1" is the only value that shows the role label.
                            if (responseBean.getBody().getUserRole().equals("1")) {
                                userRole.setVisibility(View.VISIBLE);
                            } else {
                                userRole.setVisibility(View.GONE);
                            }
                        }
                        txtTeamName.setText(responseBean.getBody().getTeamName());
                        teamPhoto = responseBean.getBody().getTeamLogo();
                        useName = responseBean.getBody().getTeamName();
                        // playerName and useName are first set here, and initFiveFragment relies
                        // on them. Taps on tab five are ignored until this reply arrives.
                        playerName = responseBean.getBody().getPlayerName();
                        list.addAll(responseBean.getBody().getTeamList());
                        // The team-switch entry shows only with two or more teams; INVISIBLE keeps
                        // its space in the layout.
                        if (list.size() > 1) {
                            changeTeamLayout.setVisibility(View.VISIBLE);
                        } else {
                            changeTeamLayout.setVisibility(View.INVISIBLE);

                        }
                    } else {
                        // On failure the earlier team data, list and names are kept.
                        ToastUtil.show(IndexActivity.this, "数据加载失败...");

                    }
                    break;
                case 12121:
                    Object o = msg.obj;
                    Gson gson = new Gson();
                    // The reply object's toString() is parsed as JSON; only canShowLiveMenu == 1
                    // shows the fourth tab, and any other value removes it with GONE.
                    LiveMenu d = gson.fromJson(o.toString(), LiveMenu.class);
                    if (d.getCanShowLiveMenu() == 1) {
                        fourthLayout.setVisibility(View.VISIBLE);
                    } else {
                        fourthLayout.setVisibility(View.GONE);
                    }
                    break;
            }

        }

    };
    /**
     * Teams from the last successful reply; the same list object is handed to TeamListAdapter.
     */
    private List<NewTeamList> list = new ArrayList<NewTeamList>();

    /**
     * 初始化  默认首页 第一个fragment
     */
    private void initDefaultFragment() {
        // Tabs one to four reuse one fragment instance each, created on first use.
        if (homePageFragment == null)
            homePageFragment = new NewHomeFragment();
        replaceFragmentWithSelected(homePageFragment);
    }

    /**
     * 初始化  第二个fragment
     */
    private void initSecondFragment() {
        if (secondFragment == null)
            secondFragment = new NewTeamFragment();
        replaceFragmentWithSelected(secondFragment);
    }

    /**
     * 初始化   第三个fragment
     */
    private void initThirdFragment() {
        if (thirdFragment == null) {
            thirdFragment = new ThirdFragment();
        }
        replaceFragmentWithSelected(thirdFragment);
    }

    private void initFourthFragment() {
        if (fourthFragment == null) {
            fourthFragment = new FourthFragment();
        }
        replaceFragmentWithSelected(fourthFragment);
    }

    private CommunitySDK mCommSDK = null;
    private String wbbsName = "";

    /**
     * 初始化第五个fragment
     */
    private void initFiveFragment() {
        // Builds the community name. Example: player "AB CD-EF GH JK" (14 chars) loses hyphens and
        // spaces to give "ABCDEFGHJK", keeps 10 chars, and with team "Lions" becomes
        // "ABCDEFGHJK_Lions". If removing them leaves fewer than 10 chars, substring throws.
        // Shorter names keep their spaces, and their hyphens are removed in the call below.
        if (playerName.length() > 10) {
            wbbsName = playerName.replace("-", "").replace(" ", "").substring(0, 10) + "_" + useName;
        } else {
            wbbsName = playerName + "_" + useName;
        }
        // Resets the retry count so each visit to tab five gets its own retries.
        indexXunHuan = 0;
        loginWSQ(wbbsName.replace("-", ""));

        // A new feed fragment is created on every visit and shown at once, while the login started
        // above is still running in the background.
        CommunityMainFragment mFeedsFragment = new CommunityMainFragment();
        mFeedsFragment.setBackButtonVisibility(View.INVISIBLE);
        replaceFragmentWithSelected(mFeedsFragment);
    }

    private void loginWSQ(String name) {
        final String userid = DataHelper.getMemberId(this);
        // Names of 20 characters or more are not sent. The name is rebuilt as "<prefix>_<last 5
        // chars of member id><0-99>" and retried, up to two times per visit to tab five, since
        // initFiveFragment resets indexXunHuan. After that a long name only shows the
        // failure toast. userid must have at least 5 characters, or substring throws.
        if (name.length() < 20) {

            CommUser user = new CommUser();
            user.name = name;
            user.id = userid;
            // Logs in with the derived name and the member id; the result comes back in onComplete
            // with 0 for success.
            mCommSDK.loginToUmengServerBySelfAccount(this, user, new LoginListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onComplete(int i, CommUser commUser) {
                    final CommUser cu = commUser;
                    if (i == 0) {
                        // After a successful login, the portrait is uploaded only if no "need pic"
                        // flag is stored and bitmap is set. The returned icon URL goes into the
                        // profile, and "1" is stored once the update reports errCode 0, which
                        // stops later uploads.
                        if ((DataHelper.getNeedPic(IndexActivity.this) == null
                                || DataHelper.getNeedPic(IndexActivity.this).equals("")) && bitmap != null) {
                            mCommSDK.updateUserProtrait(bitmap, new Listeners.SimpleFetchListener<PortraitUploadResponse>() {
                                @Override
                                public void onComplete(PortraitUploadResponse response) {
                                    String url = response.mIconUrl;
                                    cu.iconUrl = url;
                                    mCommSDK.updateUserProfile(cu, new Listeners.CommListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onComplete(Response response) {
                                            if (response.errCode == 0) {
                                                DataHelper.setNeedPic(IndexActivity.this, "1");
                                            }

                                        }
                                    });


                                }
                            });
                        }

                    } else {
                        // Both codes rebuild the name and try again. Example: "ABCDEFGHJK_Lions"
                        // with member id "1000012345" and x = 42 gives "ABCDEFGHJK_1234542". split
                        // keeps only the text before the first underscore. These two retries do
                        // not count toward indexXunHuan.
                        switch (i) {
                            case 10013: {
                                int x = (int) (Math.random() * 100);
                                wbbsName = wbbsName.split("_")[0] + "_" + userid.substring(userid.length() - 5, userid.length()) + x;
                                loginWSQ(wbbsName.replace("-", ""));
                            }
                            break;
                            case 10016: {
                                int a = (int) (Math.random() * 100);
                                wbbsName = wbbsName.split("_")[0] + "_" + userid.substring(userid.length() - 5, userid.length()) + a;
                                loginWSQ(wbbsName.replace("-", ""));
                            }
                            break;

                            default: {
                                // Any other non-zero code only shows a toast with that code.
                                ToastUtil.show(IndexActivity.this, "错误提示：" + i);
                            }
                        }
                    }
                }
            });
        } else {
            // Too-long names count toward the limit: the first and second get a rebuilt name, and
            // the third shows the failure toast.
            indexXunHuan++;
            if (indexXunHuan > 2) {
                ToastUtil.show(IndexActivity.this, "登录失败！");
            } else {
                int x = (int) (Math.random() * 100);
                wbbsName = wbbsName.split("_")[0] + "_" + userid.substring(userid.length() - 5, userid.length()) + x;
                loginWSQ(wbbsName.replace("-", ""));
            }
        }
    }

    /**
     * Retry counter for names that are too long; initFiveFragment sets it to 0.
     */
    private int indexXunHuan = 0;

    /**
     * 将一个fragment显示在FrameLayout中
     *
     * @param fragment
     */
    private void replaceFragmentWithSelected(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replace removes whatever fragment frame_layout holds; commit is asynchronous, so the
        // swap happens on a later main-thread pass.
        fragmentTransaction.replace(R.id.frame_layout, fragment);
        fragmentTransaction.commit();
    }

    /**
     * 将底部各项的图片和字体颜色重置为未选中状态
     */
    private void setLayoutBackGround() {

        // Every tab goes back to its unselected icon and colour; onClick then highlights the
        // tapped one.
        firstImageView.setImageResource(R.mipmap.home_normal);
        secondImageView.setImageResource(R.mipmap.home_team_manger_normal);
        thirdImageView.setImageResource(R.mipmap.home_seetting_normal);
        fourthImageView.setImageResource(R.mipmap.icon_live_normal);
        fiveImageView.setImageResource(R.mipmap.home_wsq_normal);

        firstTextView.setTextColor(getResources().getColor(R.color.black_overlay));
        secondTextView.setTextColor(getResources().getColor(R.color.black_overlay));
        thirdTextView.setTextColor(getResources().getColor(R.color.black_overlay));
        fourthTextView.setTextColor(getResources().getColor(R.color.black_overlay));
        fiveTextView.setTextColor(getResources().getColor(R.color.black_overlay));
    }

    private SlidingMenu menu;

    public SlidingMenu getMenu() {
        return menu;
    }

    /**
     * 按钮点击监听
     */
    @Override
    public void onClick(View v) {
        // Tab cases load the fragment first, reset all tab styles, set the flags and then
        // highlight the chosen tab.
        switch (v.getId()) {
            case R.id.right:
                Intent intent = new Intent();
                intent.setClass(this, NewMessageActivity.class);
                startActivity(intent);

                break;
            case R.id.change_team_layout:

                // A non-empty list means at least one successful team-list reply has arrived,
                // which showDialog needs.
                if (list.size() > 0) {
                    showDialog();
                }

                break;
            case R.id.first_fragment_layout:
                initDefaultFragment();
                setLayoutBackGround();
                first = true;
                second = false;
                third = false;
                fourth = false;
                five = false;
                firstImageView.setImageResource(R.mipmap.home_select);
                firstTextView.setTextColor(getResources().getColor(R.color.header_backcolor));

                break;

            case R.id.second_fragment_layout:
                initSecondFragment();
                setLayoutBackGround();
                second = true;
                first = false;
                third = false;
                fourth = false;
                five = false;
                secondImageView.setImageResource(R.mipmap.home_team_manger_select);
                secondTextView.setTextColor(getResources().getColor(R.color.header_backcolor));

                break;
            case R.id.five_fragment_layout:
                if (playerName == null) {
                    break;
                }
                initFiveFragment();
                setLayoutBackGround();
                first = false;
                second = false;
                third = false;
                fourth = false;
                five = true;
                fiveImageView.setImageResource(R.mipmap.home_wsq_select);
                fiveTextView.setTextColor(getResources().getColor(R.color.header_backcolor));

                break;
            // The fourth tab is clickable only when the 12121 reply has made it visible.
            case R.id.ll_fourth_fragment:
                initFourthFragment();
                setLayoutBackGround();
                first = false;
                second = false;
                third = false;
                fourth = true;
                five = false;
                fourthImageView.setImageResource(R.mipmap.icon_live_selected);
                fourthTextView.setTextColor(getResources().getColor(R.color.header_backcolor));
                break;
            case R.id.third_fragment_layout:
                initThirdFragment();

                setLayoutBackGround();
                first = false;
                second = false;
                third = true;
                fourth = false;
                five = false;

                thirdImageView.setImageResource(R.mipmap.home_seetting_select);
                thirdTextView.setTextColor(getResources().getColor(R.color.header_backcolor));
                break;

            default:
                break;
        }

    }

    /**
     * 显示切换球队Dialog
     */
    private void showDialog() {

        // The dialog is built once; later calls only show it again. From then on the handler keeps
        // its header current, because userPhoto, userTeamName and userRole are no longer null.
        if (dialog == null) {

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_team, null);
            userPhoto = (CircularImage) view.findViewById(R.id.userPhoto);
            userTeamName = (TextView) view.findViewById(R.id.userTeamName);
            userRole = (TextView) view.findViewById(R.id.userTeamRole);
            ListView mListView = (ListView) view.findViewById(R.id.lv_list);
            TextView mTvCancel = (TextView) view.findViewById(R.id.tv_cancel_exit);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
            dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
            dialog.getWindow().setGravity(Gravity.LEFT);
            dialog.getWindow().setWindowAnimations(R.style.nistyle);
            dialog.setCanceledOnTouchOutside(true);
            // Shown before its window attributes and content are set; the settings below still
            // apply to the visible window.
            dialog.show();

            // With more than five teams the list is capped at two thirds of the screen height, for
            // example 1920 px gives 1280 px. Because the dialog is built once, this is decided
            // from the list size at first opening.
            if (list.size() > 5) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int widthPixels = dm.widthPixels;
                int height = dm.heightPixels;

                ViewGroup.LayoutParams params = mListView.getLayoutParams();
                params.height = height * 2 / 3;

            }
            if (adapter == null) {
                adapter = new TeamListAdapter(this, list);
                mListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The header starts from the latest reply; later team changes come from the item click
            // or the handler.
            if (responseBean.getBody().getUserRole().equals("1")) {
                userRole.setVisibility(View.VISIBLE);
            } else {
                userRole.setVisibility(View.GONE);
            }
            userTeamName.setText(useName);
            ImageUtils.displayUserImage(teamPhoto, userPhoto);
            DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Example: a 1080 px wide screen gives a dialog 864 px wide, docked left by the
            // gravity set above.
            lp.width = (int) (dm.widthPixels * 0.8); // 宽度设置为屏幕的0.8
            lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度填满屏幕
            dialog.getWindow().setAttributes(lp);
            dialog.setContentView(view);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Saves the picked team and role, updates both names and the logo, and clears
                    // HomePageFragment.ISREFRESH. Then only the active tab reloads: tab three
                    // refetches, and tab four reloads its playing data only once that has loaded.
                    // Tab five gets no reload.
                    DataHelper.setTeamId(IndexActivity.this, list.get(position).getId());
                    txtTeamName.setText(list.get(position).getTeamName());
                    userTeamName.setText(list.get(position).getTeamName());
                    HomePageFragment.ISREFRESH = false;
                    DataHelper.setUserRole(IndexActivity.this, list.get(position).getUserRole());
                    if (list.get(position).getUserRole().equals("1")) {
                        userRole.setVisibility(View.VISIBLE);
                    } else {
                        userRole.setVisibility(View.GONE);
                    }
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(list.get(position).getTeamLogo(), userPhoto);
                    if (first || second) {
                        // 首页和球队页无需在此刷新
                    } else if (third) {
                        thirdFragment.getData();
                    } else if (fourth) {
                        if (fourthFragment.isLoadPlayData) {
                            fourthFragment.playingFragment.loadData();
                        }

                    }

                    dialog.dismiss();

                }
            });
            mTvCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

        } else {
            dialog.show();
        }

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null callback is ignored; any other callback is kept in aMapLocation before its error
        // code is checked.
        if (amapLocation != null) {
            //定位回调信息
            aMapLocation = amapLocation;
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                // Concatenation with "" turns the double into text, so 39.9 becomes "39.9".
                latitude = amapLocation.getLatitude() + "";//纬度
                longitude = amapLocation.getLongitude() + "";//经度

                Log.e("成功：", "latitude----" + latitude + "---------longitude---" + longitude);
                // The first good fix sends the device report again so the server gets real
                // coordinates rather than "0".
                if (!isLocation) {
                    isLocation = true;
                    getClientId();
                }

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                longitude = "0";
                latitude = "0";
                amapLocation.setLatitude(39.9087677478);//默认值
                amapLocation.setLongitude(116.3975780499);

                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

}
