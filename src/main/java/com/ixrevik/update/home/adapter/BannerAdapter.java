/*
 * Shows one advertisement image per ViewPager page and handles taps on it. Each page's image
 * height follows the screen width. A tap either opens the banner's redirect URL in
 * AdvertisementActivity or, when the redirect is "wsq", logs in to the community SDK with a
 * nickname built from the home fragment's user and team names. Login failures call loginWSQ again
 * with a regenerated nickname. Those calls share namewsq and the two retry counters, which the
 * click handler resets before the first attempt.
 */
package com.ixrevik.update.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrevik.R;
import com.ixrevik.activity.AdvertisementActivity;
import com.ixrevik.update.bean.StartImageInfo;
import com.ixrevik.update.main.fragment.NewHomePageFragment;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.LocationRequest;
import com.ixrevik.utils.IxreVik;
import com.ixrevik.utils.ToastUtil;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.sdkmanager.LocationSDKManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页单张广告PagerAdapter
 */
public class BannerAdapter extends PagerAdapter {
    private List<StartImageInfo> arrayList = new ArrayList<>();
    private Context context;
    private CommunitySDK sdk;
    /**
     * Nickname currently being tried. The click handler sets it, and the failure paths in loginWSQ
     * rebuild it before each retry.
     */
    private String namewsq = "";
    /**
     * Counts retries made because the generated nickname was 20 characters or longer; reset on
     * each click, so the limit of two retries covers one login.
     */
    private int indexXunHuan = 0;
    /**
     * Counts retries made because the nickname contained an illegal character; reset on each click.
     */
    private int indexFeiFa = 0;


    public BannerAdapter(Context context, List<StartImageInfo> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        // Registers a LocationRequest with the location manager before the community SDK instance
        // is fetched for later logins.
        LocationSDKManager.getInstance().addAndUse(new LocationRequest());
        sdk = CommunityFactory.getCommSDK(context);
        indexXunHuan = 0;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the inflated page view itself as the key, so comparing
        // identities is enough.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // Removes the same view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();    //调整layout高度
        // The height is integer arithmetic on 4/7 of the screen width. For example, a
        // 1080-pixel-wide screen gives 1080 * 40 / 70 = 617 pixels.
        params.height = width * 40 / 70;
        ImageUtils.displayAdvImage(arrayList.get(position).getImgurl(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a redirect of exactly "wsq" starts the community login. Any other value is
                // passed as a URL to AdvertisementActivity.
                if (arrayList.get(position).getRediecturl().equals("wsq")) {
                    // Records the banner id as viewed in both branches.
                    IxreVik.setLookGoodsNumber(context, "bannerId", arrayList.get(position).getImgid());
                    //登录WSQ
                    namewsq = NewHomePageFragment.userName + "_" + NewHomePageFragment.teamName;
                    // Resetting both counters gives each tap its own retry budget.
                    indexXunHuan = 0;
                    indexFeiFa = 0;
                    loginWSQ(namewsq);
                } else {//进入相应的Html界面
                    Intent intent = new Intent(context, AdvertisementActivity.class);
                    intent.putExtra("url", arrayList.get(position).getRediecturl());
                    context.startActivity(intent);
                    IxreVik.setLookGoodsNumber(context, "bannerId", arrayList.get(position).getImgid());
                }
            }
        });
        container.addView(view);
        return view;
    }

    /**
     * 登录玩社区
     */
    private void loginWSQ(String name) {
        // The member id is sent as the unique user id. The retry paths also take its last five
        // characters, so they need an id of at least five characters.
        final String userid = DataHelper.getMemberId(context);
        // A name of 20 or more characters never reaches the server and goes to the retry branch
        // below.
        if (name.length() < 20) {//用户名不能太长
            CommUser user = new CommUser();
            user.name = name;//昵称
            user.id = userid;//第三方系统用户id，保证唯一性,必填
            sdk.loginToUmengServerBySelfAccount(context, user, new LoginListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(int c, CommUser user) {
                    // Code 0 is success and opens the community. Any other code goes through the
                    // switch.
                    if (c == 0) {
                        sdk.openCommunity(context);
                    } else {
                        switch (c) {
                            case 10013://此昵称已经存在了
                                // Random suffix from 0 to 99, appended to make the regenerated
                                // nickname differ from the rejected one.
                                int x1 = (int) (Math.random() * 100);
                                // Builds a new nickname from the player's name (the part before
                                // "_"), the last five characters of the member id and a random
                                // number from 0 to 99. A member id shorter than five characters
                                // throws here.
                                namewsq = namewsq.split("_")[0] + "_" + userid.substring(userid.length() - 5, userid.length()) + x1;
                                // This case changes neither counter before retrying with the new
                                // name.
                                loginWSQ(namewsq);
                                break;
                            case 10016://昵称含有非法字符，去掉 -
                                // The second time this case is reached during one tap, it shows
                                // the error code instead of retrying. The break inside the if
                                // leaves the switch.
                                indexFeiFa++;
                                if (indexFeiFa > 1) {
                                    ToastUtil.show(context, "错误提示：" + c);
                                    break;
                                }
                                int x = (int) (Math.random() * 100);
                                namewsq = namewsq.split("_")[0] + "_" + userid.substring(userid.length() - 5, userid.length()) + x;
                                // Every "-" is removed from the name passed on, while namewsq
                                // keeps its unstripped form for the next rebuild.
                                loginWSQ(namewsq.replace("-", ""));
                                break;
                            default:
                                ToastUtil.show(context, "错误提示：" + c);
                                break;
                        }
                    }
                }
            });
        } else {
            // The first and second oversized names each get a regenerated retry. The third one
            // (counter 3) shows the failure toast and stops.
            indexXunHuan++;
            if (indexXunHuan > 2) {
                ToastUtil.show(context, "登录失败！");
            } else {
                int x2 = (int) (Math.random() * 100);
                namewsq = namewsq.split("_")[0] + "_" + userid.substring(userid.length() - 5, userid.length()) + x2;
                loginWSQ(namewsq);
            }
        }
    }
}
