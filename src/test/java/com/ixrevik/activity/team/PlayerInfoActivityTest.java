/*
 * Runs the profile screen in three tests against the backend: a captain editing his own profile
 * and phone, the captain removing a player from the roster, and the captain giving another player
 * a picture without touching his own stored picture or role. pickRow drives a wheel dialog, and
 * sendCodeTo requests an SMS code for a new phone and types the code the backend recorded.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.integration.InegrationHistoryActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.PickView;

import org.junit.Test;

import java.time.Duration;

import backend.BackendState;

/**
 * A player edits his own profile from the "me" tab, with a new picture and a new phone
 * confirmed by SMS code (a phone another member has is refused, and the only administrator may
 * not step down); the captain removes a player from the roster.
 */
public class PlayerInfoActivityTest extends TeamTestBase {

    /** Opens a wheel picker from the row, drags it down the rows and confirms. */
    private void pickRow(Activity profile, int row, int rows) {
        // Every wheel dialog here is read through the same privence picker, whichever row opened
        // it.
        click(profile, row);
        Dialog wheel = dialog();
        pick((PickView) wheel.findViewById(R.id.privence), rows);
        clickIn(wheel, R.id.tv_dialog_sure);
    }

    /**
     * The code is read back from the backend's last SMS to that phone, after the sent toast is
     * checked, so no real message is needed.
     */
    private void sendCodeTo(Activity profile, String phone) {
        type(profile, R.id.et_playerinfo_newphone, phone);
        click(profile, R.id.bt_playerinfo_getcode);
        settle();
        assertEquals("短信已发送，请注意查收！", lastToast());
        type(profile, R.id.et_playerinfo_code, state().lastSmsCode(phone));
    }

    @Test
    public void aPlayerEditsHisProfileAndChangesHisPhoneByCode() throws Exception {
        captainWithTeam("13900000151", "蒋一", "火箭队");
        register("13900000159", "pw1234", "别人");
        // Granted up front for the photo step further down.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.third_fragment_layout);
        settle();
        click(main, R.id.rl_player_info);
        Activity profile = follow(main);
        assertEquals("蒋一", text(profile, R.id.et_playerinfo_name));
        assertEquals("13900000151", text(profile, R.id.tv_player_info_phone));

        // Switching off his admin flag is refused on save because he is the team's only
        // administrator; the second click switches it back on.
        profile.findViewById(R.id.sw_playerinfo_check).performClick();
        click(profile, R.id.button);
        settle();
        assertEquals("一个球队至少应有一个管理员！", lastToast());
        assertTrue(state().membership(captainId, teamId).isAdmin());
        profile.findViewById(R.id.sw_playerinfo_check).performClick();

        type(profile, R.id.et_playerinfo_name, "蒋一鸣");
        // Dragging the wheels 30, 55 and 50 rows gives 1990, 175cm and 70kg.
        pickRow(profile, R.id.et_biryhday, 30);
        pickRow(profile, R.id.et_height, 55);
        pickRow(profile, R.id.et_weight, 50);
        assertEquals("1990年", text(profile, R.id.et_biryhday));
        assertEquals("175cm", text(profile, R.id.et_height));
        assertEquals("70kg", text(profile, R.id.et_weight));

        // The picture comes back as the selector's result carrying a picture file, and settle lets
        // its upload finish.
        click(profile, R.id.ll_photo);
        clickIn(dialog(), R.id.tv_teke_picture);
        Activity selector = follow(profile);
        shadowOf(profile).receiveResult(selector.getIntent(), Activity.RESULT_OK, picked(pictureFile("me.png")));
        settle();

        click(profile, R.id.ll_player_info_up);
        // The phone of the member registered above is refused even with a valid code.
        sendCodeTo(profile, "13900000159");
        click(profile, R.id.button);
        settle();
        assertEquals("该手机号码已被绑定！", lastToast());

        // A free phone saves, a +20 reward dialog shows, and after four idle seconds on the main
        // looper the screen finishes.
        sendCodeTo(profile, "13900000152");
        click(profile, R.id.button);
        settle();
        Dialog reward = dialog();
        assertEquals("+20", ((TextView) reward.findViewById(R.id.tv_player_bei)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(profile.isFinishing());

        // Every field is stored, numbers without their units, the picture under the upload path,
        // and he is still an administrator.
        BackendState.Account me = state().account(captainId);
        assertEquals("13900000152", me.getPhone());
        assertEquals("蒋一鸣", me.getPlayerName());
        assertEquals("1990", me.getBirthYear());
        assertEquals("175", me.getHeight());
        assertEquals("70", me.getWeight());
        assertTrue(me.getUserPic().startsWith("http://cdn-host.example/upload/"));
        assertEquals(20, me.getPoints());
        assertTrue(state().membership(captainId, teamId).isAdmin());
        // the reward is in his points history
        ListView history = (ListView) start(InegrationHistoryActivity.class).findViewById(R.id.ex_listview);
        assertEquals("完善个人资料 +20", row(history, 1, R.id.tv_point_remark, R.id.tv_point_change));
    }

    @Test
    public void theCaptainRemovesAPlayerFromTheRoster() {
        captainWithTeam("13900000153", "沈二", "飞鹰队");
        String leaving = player("13900000154", "韩三");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.layoutPlayerManage);
        // Roster item 1 opens the other player's profile.
        Activity roster = follow(main);
        tapItem(roster, R.id.player_list_view, 1);
        Activity profile = follow(roster);
        assertEquals("韩三", text(profile, R.id.et_playerinfo_name));

        click(profile, R.id.deletePlayer);
        settle();
        assertEquals("删除成功！", lastToast());
        assertTrue(profile.isFinishing());
        // Removing drops only his membership of the team; his account stays.
        assertNull(state().membership(leaving, teamId));
        assertFalse(state().account(leaving) == null);
    }

    @Test
    public void theCaptainKeepsHisOwnPictureAndRoleWhileEditingProfiles() throws Exception {
        captainWithTeam("13900000155", "朱四", "猎豹队");
        player("13900000156", "秦五");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class);
        // Read before opening another profile, to compare after that profile gets a new picture.
        String myPicture = DataHelper.getUserPic(app);
        click(main, R.id.layoutPlayerManage);
        Activity roster = follow(main);
        tapItem(roster, R.id.player_list_view, 1);
        Activity his = follow(roster);
        assertEquals("秦五", text(his, R.id.et_playerinfo_name));
        click(his, R.id.ll_photo);
        clickIn(dialog(), R.id.tv_teke_picture);
        Activity selector = follow(his);
        // Choosing a picture for another player must leave the captain's locally stored picture
        // unchanged.
        shadowOf(his).receiveResult(selector.getIntent(), Activity.RESULT_OK, picked(pictureFile("him.png")));
        settle();
        assertEquals(myPicture, DataHelper.getUserPic(app));

        // his own profile is not complete yet, so the save earns nothing
        click(main, R.id.third_fragment_layout);
        settle();
        click(main, R.id.rl_player_info);
        Activity own = follow(main);
        // Saving his own profile still succeeds and leaves the stored role at 1.
        click(own, R.id.button);
        settle();
        assertEquals("个人信息修改成功！", lastToast());
        assertEquals("1", DataHelper.getUserRole(app));
    }
}
