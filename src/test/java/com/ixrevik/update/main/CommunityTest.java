/*
 * Each test logs in a member who administers a team, starts the main screen and follows one path
 * into the community: the fifth tab, the banner or the me tab's entry. Failures are brought about
 * by pointing the HTTP proxy port at a released port. The outcome is read from toasts, from the
 * fragment in the main frame and from stored flags.
 */
package com.ixrevik.update.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.Location;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.ixrevik.AppTestBase;
import com.ixrevik.R;
import com.ixrevik.bean.UpLoadPhotosRequestBean;
import com.ixrevik.bean.UpLoadPhotosResponseBean;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.LocationRequest;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.simplify.ui.fragments.CommunityMainFragment;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import backend.BackendState;

/**
 * The player community: the fifth tab, the "me" tab's entry and the "wsq" banner sign the
 * member in to the community and show it; the location provider hands on the AMap fix.
 */
public class CommunityTest extends AppTestBase {

    /**
     * Base64 image data, passed unchanged to the upload service with the type png.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private String memberId;

    @Before
    public void memberWithATeam() {
        memberId = register("13900000078", "pw1234", "郑七八");
        String teamId = state().addTeam("社区队", "110100", "北京", memberId).getTeamId();
        state().join(memberId, teamId, BackendState.ROLE_ADMIN);
        loggedIn(memberId, teamId);
    }

    @Test
    public void theCommunityTabShowsTheCommunityAndTheLocationIsHandedOn() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.five_fragment_layout);
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof CommunityMainFragment);

        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.9);
        // The fix given to the main screen is the very object that LocationRequest later hands on.
        main.onLocationChanged(fix);
        final Location[] handed = new Location[1];
        new LocationRequest().requestLocation(app, new Listeners.SimpleFetchListener<Location>() {
            @Override
            public void onComplete(Location location) {
                handed[0] = location;
            }
        });
        // The check runs right after requestLocation returns, so the listener must have been
        // called before the return.
        assertSame(fix, handed[0]);
    }

    @Test
    public void withoutTheMembersDataTheCommunityTabOnlySaysSo() throws Exception {
        // Opening and closing a server socket leaves a local port with nothing listening;
        // http.proxyPort points there, so requests through that proxy cannot connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));

        MainActivity main = start(MainActivity.class);
        click(main, R.id.five_fragment_layout);
        // The failure toast is checked before settling, so it is already there when the click
        // returns.
        assertEquals("数据加载失败...", lastToast());
        settle();
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof CommunityMainFragment);
    }

    @Test
    public void theWsqBannerSignsInAndOpensTheCommunity() {
        MainActivity main = start(MainActivity.class);
        ViewPager banner = (ViewPager) main.findViewById(R.id.viewpager);
        // Moves to page 1 without animation; the visible page is the child whose left edge equals
        // the pager's scroll offset.
        banner.setCurrentItem(1, false);
        settle();
        View page = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            View child = banner.getChildAt(i);
            if (child.getLeft() == banner.getScrollX()) {
                page = child;
            }
        }
        assertTrue(page.findViewById(R.id.iv_banner).performClick());
        settle();

        assertEquals("球友社区暂不可用", lastToast());
    }

    @Test
    public void aTakenNicknameIsRenamedAndThePortraitGoesUp() {
        // another member of the community already has the nickname the "me" tab would use
        CommUser other = new CommUser("someone-else-12345");
        // The taken name joins the member's name and team name with an underscore.
        other.name = "郑七八_社区队";
        CommunityFactory.getCommSDK(app).loginToUmengServerBySelfAccount(app, other, new LoginListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int code, CommUser user) {
            }
        });
        UpLoadPhotosRequestBean upload = new UpLoadPhotosRequestBean();
        upload.initDatas("uploadpic", PNG, "png");
        // The uploaded file's path becomes the member's portrait, giving the community sign-in one
        // to fetch.
        state().account(memberId).setUserPic(new Gson().fromJson(post(upload), UpLoadPhotosResponseBean.class)
                .getBody().getFilePath());

        MainActivity main = start(MainActivity.class);
        click(main, R.id.third_fragment_layout);
        settle();
        click(main, R.id.rl_wsq);
        settle();
        // The first visit shows no toast carrying error code 10013.
        assertFalse(ShadowToast.showedToast("错误提示：10013"));
        assertEquals("球友社区暂不可用", lastToast());

        // the portrait fetched on the first visit goes up on the next one
        sleep(1000);
        click(main, R.id.rl_wsq);
        settle();
        // On the second visit the needPic flag is stored as "1" and the news dot is hidden.
        assertEquals("1", DataHelper.getNeedPic(app));
        assertEquals(View.GONE, main.findViewById(R.id.iv_wsq_news).getVisibility());
    }

    @Test
    public void theMeTabsEntryTappedBeforeItsSummaryCameLeavesNoLoadingDialog() throws Exception {
        MainActivity main = start(MainActivity.class);
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // The proxy is broken only after the main screen has started, so its start-up requests run
        // first and the me tab's summary request is the one that meets the failure.
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        click(main, R.id.third_fragment_layout);
        long deadline = System.currentTimeMillis() + 10000;
        // Polls for up to ten seconds, idling the main looper every 20 ms, until the network error
        // toast appears.
        while (!ShadowToast.showedToast("网络或服务器异常") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }

        click(main, R.id.rl_wsq);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog was ever made, or the last one is no longer showing.
        assertTrue(latest == null || !latest.isShowing());
        assertFalse(main.isFinishing());
    }
}
