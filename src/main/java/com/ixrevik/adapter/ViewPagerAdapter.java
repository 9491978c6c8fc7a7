/*
 * Feeds a ViewPager with banner pages built from a list of SlideList items. instantiateItem
 * inflates one image page per position, gives it a height of four sevenths of the screen width and
 * loads the slide picture. Tapping a banner opens AdvertisementActivity with the slide's redirect
 * URL and title. When the redirect URL is "wsq", it instead logs the member into the community SDK
 * through loginWSQ and opens the community on success. The namewsq and indexXunHuan fields are
 * shared between the click handler and the recursive login retries, and a wsq click resets both
 * before login starts.
 */
package com.ixrevik.adapter;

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
import com.ixrevik.update.main.fragment.NewHomePageFragment;
import com.ixrevik.newmatch.bean.SlideList;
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

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Stored as passed; getCount and each page's click handler index into it by position, so it
     * must be non-null.
     */
    private List<SlideList> arrayList;

    /**
     * Cast to Activity in instantiateItem, so it must be an Activity and not an application
     * context.
     */
    private Context context;

    private CommunitySDK sdk;

    /**
     * Community login name being tried; built on a wsq click and rewritten by each retry in
     * loginWSQ, which keeps only its part before the first underscore.
     */
    private String namewsq = "";

    /**
     * Counts retries caused by a login name of 20 or more characters; loginWSQ gives up with a
     * toast once it passes 2.
     */
    private int indexXunHuan = 0;

    public ViewPagerAdapter(Context context, List<SlideList> arrayList) {

        this.arrayList = arrayList;
        this.context = context;

        // Registers a LocationRequest with the location manager singleton before the community SDK
        // handle is fetched.
        LocationSDKManager.getInstance().addAndUse(new LocationRequest());

        sdk = CommunityFactory.getCommSDK(context);

        indexXunHuan = 0;//每次进来把计数器置0

    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem added, so removing it undoes that call.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without attaching so it can be added explicitly at the end of this method, as
        // PagerAdapter requires.
        final View view = LayoutInflater.from(context).inflate(
                R.layout.image_view_layout, container, false);
        ImageView imageView = (ImageView) view
                .findViewById(R.id.iv_banner);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Integer arithmetic: a 1080-pixel-wide screen gives 1080 * 4 / 7 = 617 pixels of height.
        params.height = width * 4 / 7;

        ImageUtils.displayAdvImage(arrayList.get(position).getPic(),
                imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // equals is called on the redirect URL, so every slide needs a non-null one; only
                // the exact string "wsq" takes the community path.
                if (arrayList.get(position).getRedirectUrl().equals("wsq")) {
                    //这里计数器
                    IxreVik.setLookGoodsNumber(context, "bannerId", arrayList.get(position).getRedirectId());
                    //登录圈子
                    namewsq = NewHomePageFragment.teamName + "_" + NewHomePageFragment.teamName;
                    // Reset on each click so the over-length retries in loginWSQ start from zero
                    // every time.
                    indexXunHuan = 0;
                    loginWSQ(namewsq);
                } else {

                    Intent intent = new Intent(context, AdvertisementActivity.class);
                    intent.putExtra("url", arrayList.get(position).getRedirectUrl());
                    intent.putExtra("title", arrayList.get(position).getRedirectTitle());
                    context.startActivity(intent);

                    //广告也放在点赞体系里面去
                    IxreVik.setLookGoodsNumber(context, "bannerId", arrayList.get(position).getRedirectId());
                }
            }
        });

        // The page must be in the container before it is returned, or the pager shows nothing for
        // this position.
        container.addView(view);

        return view;
    }


    /**
     * 获取圈子用户信息，处理登录逻辑
     */
    private void loginWSQ(final String name) {
        // The member id becomes the community user id and also supplies the last five characters
        // of rebuilt names, so it must have at least five characters.
        final String userid = DataHelper.getMemberId(context);

        // Names of 20 characters or more are not sent; a shorter name is rebuilt below instead, at
        // most twice per click.
        if (name.length() < 20) {

            CommUser user = new CommUser();
            user.name = name;
            user.id = userid;

            sdk.loginToUmengServerBySelfAccount(context,
                    user, new LoginListener() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(int stCode, CommUser user) {

                            // Status 0 means the login succeeded.
                            if (stCode == 0) {

                                // 登录成功后打开用社区的页面
                                sdk.openCommunity(context);

                            } else {
                                switch (stCode) {
                                    // Codes 10013 and 10016 retry with a rebuilt name and do not
                                    // change indexXunHuan.
                                    case 10013:
                                        // Math.random() * 100 truncated to int gives 0 to 99; with
                                        // namewsq "AB_AB", member id "1234567" and 42, the new
                                        // name is "AB_3456742".
                                        int newxx = (int) (Math.random() * 100);
                                        namewsq = namewsq.split("_")[0] + "_" + userid.substring(userid.length() - 5, userid.length()) + newxx;
                                        loginWSQ(namewsq);
                                        break;
                                    // Same rebuild as 10013, but hyphens are stripped from the
                                    // name that is sent, while namewsq keeps them.
                                    case 10016:
                                        int newxx1 = (int) (Math.random() * 100);
                                        namewsq = namewsq.split("_")[0] + "_" + userid.substring(userid.length() - 5, userid.length()) + newxx1;
                                        loginWSQ(namewsq.replace("-", ""));
                                        break;
                                    default:
                                        // Any other failure code is shown to the user and ends the
                                        // attempt.
                                        ToastUtil.show(context, "错误提示：" + stCode);
                                        break;
                                }
                                //出现了上述两种错误，手动造新的使用者登录
                            }

                        }
                    }
            );
        } else {

            // Counts 1 and 2 lead to a retry; count 3 shows the failure toast and stops.
            indexXunHuan++;
            if (indexXunHuan > 2) {
                ToastUtil.show(context, "登录失败！");
            } else {
                int newxx = (int) (Math.random() * 100);
                namewsq = namewsq.split("_")[0] + "_" + userid.substring(userid.length() - 5, userid.length()) + newxx;
                loginWSQ(namewsq);
            }

        }
    }

}
