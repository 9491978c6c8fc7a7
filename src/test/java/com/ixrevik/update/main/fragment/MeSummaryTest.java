/*
 * Tests the me tab's member summary and its friend invitation. The share is recorded on the
 * backend only when it completes. It also tests the update check when no server can be reached.
 * The member, team and meTab come from MeTabTestBase.
 */
package com.ixrevik.update.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.ixrevik.R;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.update.setting.MeTabTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.HashMap;

import backend.UploadServices;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * The "me" tab's summary of the member and inviting friends to the app; and its update check
 * when no server answers.
 */
public class MeSummaryTest extends MeTabTestBase {

    /**
     * Finds the SettingFragment among the main screen's fragments so a test can call its share
     * callback directly. It fails the test if the me tab was never shown.
     */
    private static SettingFragment meFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingFragment) {
                return (SettingFragment) fragment;
            }
        }
        throw new AssertionError("the me tab is not showing");
    }

    @Test
    public void theSummaryShowsTheMemberAndAnInvitationSharedIsRecorded() {
        MainActivity main = meTab();
        assertEquals("郑十六", text(main, R.id.tv_user_name));
        // This member has no club or player counts yet, so both show 0, and the SMS line shows ten
        // free messages.
        assertEquals("0", text(main, R.id.tv_club_account));
        assertEquals("0", text(main, R.id.tv_player_account));
        assertEquals("免费短信10条", text(main, R.id.tv_sms));

        click(main, R.id.rl_invited_player);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.findViewById(R.id.wechat).performClick());
        settle();
        // no client app here: the share ends in an error and nothing is recorded
        assertEquals("Wechat分享失败", lastToast());
        assertFalse(share.isShowing());
        UploadServices.Uploads uploads = state().part(UploadServices.Uploads.class);
        // The failed share recorded nothing, so the record checked below comes only from the
        // completed share.
        assertTrue(uploads.shares().isEmpty());

        // onComplete is called by hand with the WeChat platform, a code of 9 and an empty result
        // map, standing in for the share library reporting success.
        meFragment(main).onComplete(ShareSDK.getPlatform(Wechat.NAME), 9, new HashMap<String, Object>());
        settle();
        UploadServices.Share recorded = uploads.shares().get(0);
        // The record has type 3, the fixed invitation title, and a url ending in the team id, tied
        // to the sharing member.
        assertEquals(3, recorded.getType());
        assertEquals("加入雷霆队,开启全新的足球之旅。无兄弟，不足球。", recorded.getTitle());
        assertEquals("http://share.example/share/" + teamId, recorded.getUrl());
        assertEquals(memberId, recorded.getMemberId());
    }

    @Test
    public void theUpdateCheckWithoutAServerOnlySaysSo() throws Exception {
        MainActivity main = meTab();
        // Opening a server socket on port 0 and closing it yields a local port that nothing
        // listens on. That port becomes the HTTP proxy port for the check's request.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));

        click(main, R.id.rl_check_update);
        // The failure arrives asynchronously, so the loop idles the main looper and sleeps in 20
        // ms steps until the toast appears or 10 seconds pass.
        long deadline = System.currentTimeMillis() + 10000;
        while (!"网络出错！".equals(lastToast()) && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            sleep(20);
        }
        assertEquals("网络出错！", lastToast());
        // A failed check neither finishes the screen nor starts any activity.
        assertFalse(main.isFinishing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
