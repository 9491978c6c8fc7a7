/*
 * Hosts the app's main tab screen: it sets up the status bar, fills the shared frame with one of
 * five fragments, and swaps it when a bottom tab is tapped. Startup sends several server requests
 * whose replies all arrive on the shared handler, keyed by message code. Those replies store the
 * team id, role, team and player names, user picture and live-tab visibility. A continuous
 * location client writes the static latitude and longitude strings, and getClientId reports them
 * with the push registration ID. The community tab needs playerName and useName from the team-list
 * reply, so it only opens after that reply has succeeded.
 */
package com.ixrevik.update.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.fragment.FourthFragment;
import com.ixrevik.bean.GetDeviceBean;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.LiveMenu;
import com.ixrevik.bean.NewTeamList;
import com.ixrevik.bean.NewTeamListResponseBean;
import com.ixrevik.bean.Players;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqPlayerList;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.bean.Teams;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.network.RequestRev;
import com.ixrevik.update.main.fragment.NewHomeFragment;
import com.ixrevik.update.main.fragment.NewTeamFragment;
import com.ixrevik.update.main.fragment.SettingFragment;
import com.ixrevik.utils.ChenJinModule;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtil;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.simplify.ui.fragments.CommunityMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener,AMapLocationListener{

    /**首页界面*/
    private NewHomeFragment homePageFragment;
    /**球队界面*/
    private NewTeamFragment secondFragment;
    /**我*/
    private SettingFragment settingFragment;
    /**直播*/
    private FourthFragment fourthFragment;

    private ImageView firstImageView;
    private ImageView secondImageView;
    private ImageView thirdImageView;
    private ImageView fiveImageView;
    /**直播ImageView*/
    private ImageView fourthImageView;
    private TextView firstTextView;
    private TextView secondTextView;
    private TextView thirdTextView;
    private TextView fiveTextView;
    /**直播TextView*/
    private TextView fourthTextView;

    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private LinearLayout thirdLayout;
    private LinearLayout fiveLayout ;
    /**直播LinearLayout*/
    private LinearLayout fourthLayout;
    private ChenJinModule module;

    private String useName;
    private String playerName;
    private RelativeLayout mLayout;
    /**
     * Counts the retries loginWSQ makes when a candidate name is too long; setCommunityFragment
     * resets it to 0 before each login.
     */
    private int indexLoop = 0;

    /**
     * Latest location delivered to onLocationChanged, kept even when its error code is non-zero.
     */
    public static AMapLocation aMapLocation;

    /**
     * Kept as strings because they are passed straight into the push-report request; "0" means no
     * successful fix yet.
     */
    public static String latitude = "0";
    public static String longitude = "0";
    /**
     * Set to true in onCreate and never reset in this class.
     */
    public static boolean indexActivityStart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The community SDK is created and initialised before super.onCreate, so mCommSDK exists
        // before anything else can log in with it.
        mCommSDK = CommunityFactory.getCommSDK(this);
        // 初始化sdk
        mCommSDK.initSDK(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // requestWindowFeature must run before setContentView adds content, so this line has to
        // stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//屏蔽系统的title
        Constants.isCheck = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        module = new ChenJinModule(this);
        // Must run before clearTitleBar, which uses mLayout on devices older than Lollipop.
        initView();
        clearTitleBar(); //透明状态栏
        indexActivityStart = true;
        isShowLive();
        setHomeFragment(); //主页内容填充
        // Starts continuous location; its first successful fix calls getClientId a second time
        // with real coordinates.
        setLocation();
        // Called here with whatever coordinates are stored, often still "0", so the device is
        // reported even if location never succeeds.
        getClientId();
        getPlayerData();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void clearTitleBar() {
        // Three cases: API 22 uses ChenJinModule, other API 21+ devices draw behind a transparent
        // status bar, and older devices get a coloured bar with the layout padded below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1){
                module.setStatusBars(R.color.transparent);
            }else{
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE
                // keeps the insets from changing as bars show or hide.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.transparent));
                window.setNavigationBarColor(getResources().getColor(R.color.black));
            }
        }else{
            module.setStatusBars(R.color.jian_bian_red);
            // On old versions the content is padded to fit below the system window instead of
            // being drawn behind it.
            mLayout.setClipToPadding(true);
            mLayout.setFitsSystemWindows(true);
        }
    }

    /**
     * 获取队员信息
     */
    private void getPlayerData() {
        final TeamIndexRequestBean param = new TeamIndexRequestBean();
        param.initData("getpersonalinfo",
                DataHelper.getTeamId(this), DataHelper.getMemberId(this));
        // The reply is expected on the handler as message 111, which stores the user's picture.
        new RequestRev(this,handler).getPlayerData(param);
    }

    /**
     * 直播入口
     * 请求是否展示直播入口
     */
    private void isShowLive(){
        ReqPlayerList param = new ReqPlayerList();
        ReqHeader header = new ReqHeader();
        Teams teams = new Teams();
        header.setServicename("canshowlivemenu");
        teams.setMemberId(DataHelper.getMemberId(this));
        teams.setTeamId(DataHelper.getTeamId(this));
        param.setHeader(header);
        param.setBody(teams);
        // 12121 is the message code the handler later matches to read the live-menu flag and show
        // or hide the live tab.
        new LoadDataUtils(this,handler,12121,false).requestData(param);
    }

    /**
     * 实例化定位对象，并启动定位
     */
    private void setLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息
        // Continuous mode: together with the 2000 ms interval below, a new fix arrives about every
        // two seconds until stopLocation is called in onStop.
        mLocationOption.setOnceLocation(false);//设置是否只定位一次
        locationClient.setLocationListener(this); // 设置定位监听
        // setOnceLocationLatest(true) is reached only when the option already reports true, so the
        // setting is left as it was.
        if (mLocationOption.isOnceLocationLatest()) {
            mLocationOption.setOnceLocationLatest(true);
            }
        mLocationOption.setWifiActiveScan(true);
        // Mock locations are refused.
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        locationClient.setLocationOption(mLocationOption);// 设置定位参数
        locationClient.startLocation();
    }

    public void getClientId(){
        //推送上报
        String registrationID = JPushInterface.getRegistrationID(this);
        // Skips the report while the push service has no registration ID yet; an empty or null ID
        // sends nothing.
        if(null != registrationID && !registrationID.equals("")) {
            String deviceType = Build.MODEL;
            GetDeviceBean getDeviceBean = new GetDeviceBean();
            // The same registration ID fills two arguments; latitude and longitude are the static
            // strings, "0" until a fix succeeds.
            getDeviceBean.getDeviceInfor("addpushinfo200",
                    DataHelper.getMemberId(this), registrationID, registrationID, deviceType,latitude, longitude);
            HttpHelper.getDevice(this, getDeviceBean);
        }
    }

    /**
     * 初始化控件
     */
    private void initView(){
        //图标的初始化
        firstImageView = (ImageView)findViewById(R.id.iv_first_fragment);
        secondImageView = (ImageView)findViewById(R.id.iv_sencod_fragment);
        thirdImageView = (ImageView)findViewById(R.id.iv_third_fragment);
        fiveImageView = (ImageView)findViewById(R.id.iv_five_fragment);
        //文字的初始化
        firstTextView = (TextView)findViewById(R.id.tv_first_fragment);
        secondTextView = (TextView)findViewById(R.id.tv_sencond_fragment);
        thirdTextView = (TextView)findViewById(R.id.tv_third_fragment);
        fiveTextView = (TextView)findViewById(R.id.tv_five_fragment);
        //按钮的初始化
        firstLayout = (LinearLayout)findViewById(R.id.first_fragment_layout);
        secondLayout = (LinearLayout)findViewById(R.id.second_fragment_layout);
        thirdLayout = (LinearLayout)findViewById(R.id.third_fragment_layout);
        fiveLayout = (LinearLayout)findViewById(R.id.five_fragment_layout);
        //直播
        fourthLayout = (LinearLayout)findViewById(R.id.ll_fourth_fragment);
        fourthImageView = (ImageView)findViewById(R.id.iv_fourth_fragment);
        fourthTextView = (TextView)findViewById(R.id.tv_fourth_fragment);

        mLayout = (RelativeLayout)findViewById(R.id.dl_open);

        //给按钮添加事件
        firstLayout.setOnClickListener(this);
        secondLayout.setOnClickListener(this);
        thirdLayout.setOnClickListener(this);
        fourthLayout.setOnClickListener(this);
        fiveLayout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the team list and names are fetched again
        // each time the screen resumes.
        getData();
    }

    /**
     * Replaced in full by every successful team-list reply.
     */
    private List<NewTeamList> list = new ArrayList<>();
    private NewTeamListResponseBean responseBean;
    /**
     * Becomes true after the first successful fix so that getClientId is sent only once per
     * activity instance.
     */
    private boolean isLocation = false;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private void getData(){
        HomeIndexRequestBean param = new HomeIndexRequestBean();
        param.initData("getteamlist", DataHelper.getTeamId(this), DataHelper.getMemberId(this));
        // The reply is parsed as NewTeamListResponseBean and handled by case 16 below.
        HttpHelper.requestServer(this, handler, param, NewTeamListResponseBean.class);
    }

    /**执行Handler动作*/
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case matches the code of one request: 16 for getData, 111 for getPlayerData and
            // 12121 for isShowLive.
            switch (msg.what) {
                case 16:
                    responseBean = null;
                    responseBean = (NewTeamListResponseBean) msg.obj;
                    // Only code 0 updates stored data; on failure the previous names and list
                    // stay, and playerName stays null if no reply ever succeeded, which blocks the
                    // community tab.
                    if (responseBean.getHeader().getRspCode() == 0) {
                        DataHelper.setTeamId(MainActivity.this, responseBean.getBody().getTeamId());
                        DataHelper.setUserRole(MainActivity.this, responseBean.getBody().getUserRole());
                        // Cleared before addAll so a repeated onResume refresh does not duplicate
                        // teams.
                        list.clear();
                        useName = responseBean.getBody().getTeamName();
                        playerName = responseBean.getBody().getPlayerName();
                        list.addAll(responseBean.getBody().getTeamList());
                    } else {
                        ToastUtil.show(MainActivity.this,"数据加载失败...");
                    }
                    break;
                case 111:
                    Players player = (Players) msg.obj;
                    String userLogo = player.getUserPic();

                    // The suffix is appended to whatever value the server sent.
                    DataHelper.setUserPic(MainActivity.this, userLogo + "!wh200");
                    break;
                case 12121:
                    Object object = msg.obj;
                    Gson gsonCB = new Gson();
                    // msg.obj is turned into a string and parsed as JSON; only a value of exactly
                    // 1 shows the live tab, anything else hides it.
                    LiveMenu liveMenu = gsonCB.fromJson(object.toString(), LiveMenu.class);
                    if(liveMenu.getCanShowLiveMenu() == 1){
                        fourthLayout.setVisibility(View.VISIBLE);
                    }else{
                        fourthLayout.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    };
    /**
     * 首页框架区域填充
     */
    private void setHomeFragment(){
        // Fragments are created once and reused on later taps, so each keeps its instance across
        // tab switches.
        if(homePageFragment == null){
            homePageFragment = new NewHomeFragment();
        }
        replaceFragmentWithSelected(homePageFragment);
    }

    /**
     * 球队信息区域
     */
    private void setTeamFragment(){
        if(secondFragment == null){
            secondFragment = new NewTeamFragment();
        }
        replaceFragmentWithSelected(secondFragment);
    }

    /**
     * 我的界面
     */
    private void setSettingFragment(){
        if(settingFragment == null){
            settingFragment = new SettingFragment();
        }
        replaceFragmentWithSelected(settingFragment);
    }

    /** 直播界面 */
    private void setLiveFragment(){
        if(fourthFragment == null){
            fourthFragment = new FourthFragment();
        }
        replaceFragmentWithSelected(fourthFragment);
    }

    /**友盟SDK配置类*/
    private CommunitySDK mCommSDK = null;

    /**
     * Holds the last name tried, because retries rebuild a new name from its part before the first
     * underscore.
     */
    private String communityName = "";
    /**
     * 球友社区
     */
    private void setCommunityFragment(){
        // Example: playerName "Li - Ming Zhang" loses its hyphens and spaces to become
        // "LiMingZhang", 11 characters, so it is cut to "LiMingZhan" and joined as
        // "LiMingZhan_Tigers" when useName is "Tigers"; a short name is used with hyphens and
        // spaces kept.
        if(playerName.replace("-","").replace(" ", "").length() > 10){
            communityName = playerName.replace("-","").replace(" ", "").substring(0,10) + "_" + useName;
        }else{
            communityName = playerName + "_" + useName;
        }

        indexLoop = 0;
        // Login starts asynchronously; the community fragment below is shown at once without
        // waiting for its result.
        loginWSQ(communityName.replace("-",""));

        // Unlike the other tabs, a new community fragment is created on every tap.
        CommunityMainFragment mFeedsFragment = new CommunityMainFragment();
        mFeedsFragment.setBackButtonVisibility(View.INVISIBLE);
        replaceFragmentWithSelected(mFeedsFragment);
    }

    /**
     * 登录球友社区
     */
    private void loginWSQ(final String userName){
        // Retry names take the last five characters of this id, so it must be at least five long
        // or substring throws.
        final String userId = DataHelper.getMemberId(this);

        // Names of 20 or more characters are not sent; the else branch builds a shorter name and
        // tries again.
        if(userName.length() < 20) {
            CommUser user = new CommUser();
            user.name = userName;
            user.id = userId;
            mCommSDK.loginToUmengServerBySelfAccount(MainActivity.this, user, new LoginListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onComplete(int stCode, CommUser userInfo) {
                    // On success nothing further is done.
                    if (stCode == 0) {
                        if (DataHelper.getNeedPic(MainActivity.this) != null && DataHelper.getNeedPic(MainActivity.this).equals("")) {
                        }
                    } else {
                        switch (stCode) {
                            // 用户名不可用时，用会员ID后五位加随机数重新登录
                            case 10013:
                                int num1 = (int) (Math.random() * 100);
                                // Example: "LiMingZhan_Tigers" with member id "1234567890" and a
                                // random 42 becomes "LiMingZhan_6789042"; these retries do not
                                // touch indexLoop, so they continue while the server keeps
                                // returning 10013 or 10016.
                                communityName = communityName.split("_")[0] + "_" + userId.substring(userId.length() - 5, userId.length()) + "" + num1;
                                loginWSQ(communityName.replace("-", ""));
                                break;
                            case 10016:
                                int num2 = (int) (Math.random() * 100);
                                communityName = communityName.split("_")[0] + "_" + userId.substring(userId.length() - 5, userId.length()) + "" + num2;
                                loginWSQ(communityName.replace("-", ""));
                                break;
                            default:
                                ToastUtil.show(MainActivity.this, "错误提示：" + stCode);
                                break;
                        }
                    }
                }
            });
        }else{
            // Example: starting from 0, the first two too-long names give 1 and 2 and trigger a
            // retry; the third gives 3, which is past 2, so the failure toast is shown and no
            // login is sent.
            indexLoop++;
            if(indexLoop > 2){
                ToastUtil.show(this,"登录失败！");
            }else{
                int num1 = (int) (Math.random() * 100);
                // Math.random() * 100 cast to int gives 0 to 99, so the suffix is one or two
                // digits.
                communityName = communityName.split("_")[0] + "_" + userId.substring(userId.length() - 5, userId.length()) + num1;
                loginWSQ(communityName.replace("-", ""));
            }

        }
    }

    /**
     * 替换Fragment区域
     * @param fragment
     */
    private void replaceFragmentWithSelected(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in frame_layout and adds the new one.
        fragmentTransaction.replace(R.id.frame_layout,fragment);
        // The transaction is not added to the back stack, so Back never returns to a previous tab
        // and always reaches onBackPressed.
        fragmentTransaction.commit();
    }

    /**
     * 改变全部的布局的颜色
     */
    private void setLayoutBackGround(){
        // Resets all five tabs to their unselected icon and text colour, so onClick only has to
        // highlight the one chosen.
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

    @Override
    public void onClick(View view) {
        // Each case shows the fragment, then resets all tabs, then highlights the chosen one;
        // highlighting before the reset would be overwritten.
        switch (view.getId()){
            case R.id.first_fragment_layout:
                setHomeFragment();
                setLayoutBackGround();
                firstImageView.setImageResource(R.mipmap.home_select);
                firstTextView.setTextColor(getResources().getColor(R.color.header));
                break;
            case R.id.second_fragment_layout:
                setTeamFragment();
                setLayoutBackGround();
                secondImageView.setImageResource(R.mipmap.home_team_manger_select);
                secondTextView.setTextColor(getResources().getColor(R.color.header));
                break;
            case R.id.five_fragment_layout:
                // playerName is set only by a successful team-list reply; until then the tap shows
                // a toast and the tab bar stays unchanged.
                if(playerName == null){
                    ToastUtil.show(this,"数据加载失败...");
                    break;
                }
                setCommunityFragment();
                setLayoutBackGround();
                fiveImageView.setImageResource(R.mipmap.home_wsq_select);
                fiveTextView.setTextColor(getResources().getColor(R.color.header));
                break;
            case R.id.ll_fourth_fragment:
                setLiveFragment();
                setLayoutBackGround();
                fourthImageView.setImageResource(R.mipmap.icon_live_selected);
                fourthTextView.setTextColor(getResources().getColor(R.color.header));
                break;
            case R.id.third_fragment_layout:
                setSettingFragment();
                setLayoutBackGround();
                thirdImageView.setImageResource(R.mipmap.home_seetting_select);
                thirdTextView.setTextColor(getResources().getColor(R.color.header));
                break;
            default:
                break;
        }
    }

    /**
     * Time of the last Back press that showed the exit toast; 0 means none yet.
     */
    private long lastTime = 0;
    @Override
    public void onBackPressed() {
        // Example: a press at 5000 ms shows the toast; one at 5600 ms is within 1000 ms and exits,
        // while one at 6200 ms shows the toast again and restarts the window from 6200.
        if (lastTime <= 0) {
            Toast.makeText(getBaseContext(), "再按一次离开球长部落",
                    Toast.LENGTH_SHORT).show();
            lastTime = System.currentTimeMillis();
        } else {
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastTime < 1000) {
                finish();
                // Ends the whole process, not just this activity.
                System.exit(0);
            } else {
                Toast.makeText(getBaseContext(), "再按一次离开球长部落",
                        Toast.LENGTH_SHORT).show();
                lastTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * 获取经纬度
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is ignored and leaves the stored coordinates unchanged.
        if (amapLocation != null) {
            aMapLocation = amapLocation;
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();
                latitude = amapLocation.getLatitude() + "";
                longitude = amapLocation.getLongitude() + "";
                Log.e("成功：","latitude----" + latitude + "---------longitude---" + longitude);
                // Only the first successful fix re-sends the push report; later fixes just update
                // the static strings.
                if(!isLocation) {
                    isLocation = true;
                    getClientId();
                }
            } else {
                //定位失败
                longitude = "0";
                latitude = "0";
                // These fixed coordinates are written only into the location object stored in
                // aMapLocation, not into the latitude and longitude strings.
                amapLocation.setLatitude(39.9087677478);
                amapLocation.setLongitude(116.3975780499);
                Log.e("AMapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 活动停止的时候
     */
    @Override
    protected void onStop() {
        // Stops updates while the activity is hidden; the client itself is kept until onDestroy.
        locationClient.stopLocation();//停止定位
        super.onStop();
    }

    /**
     * 当界面销毁是也把定位信息销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client and clears both fields so they are not reused after
        // destruction.
        if(null != locationClient){
            locationClient.onDestroy();
            locationClient = null;
            mLocationOption = null;
        }
    }
}
