/*
 * Starts from the home page's player-management entry, adds a player through the add dialog, and
 * then tries again with the same phone to see the duplicate refused. It also shares the roster to
 * WeChat and opens a player's profile from the list, checking the title count, the backend account
 * and membership, the toasts, and the intent extra.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.ixrevik.R;
import com.ixrevik.activity.player.PlayerInfoActivity;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;

import backend.BackendState;

/**
 * From the home page the captain manages his roster: he adds a player by hand (once more
 * with the same phone, which the team has already), shares the team and opens a player.
 */
public class TeamPlayerManagerActivityTest extends TeamTestBase {

    @Test
    public void theCaptainAddsAPlayerByHandSharesTheTeamAndOpensAPlayer() {
        captainWithTeam("13900000141", "褚九", "闪电队");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.layoutPlayerManage);
        Activity roster = follow(main);
        assertEquals("球员列表(1)", text(roster, R.id.tv_title_center));

        click(roster, R.id.ll_add_player);
        Dialog add = dialog();
        // The phone is typed with spaces, yet the account is found below by the bare digits, so
        // the spaces are stripped before the phone is sent.
        typeIn(add, R.id.et_player_phone, "139 0000 0142");
        typeIn(add, R.id.et_player_name, "卫十");
        typeIn(add, R.id.et_player_number, "11");
        clickIn(add, R.id.btn_add);
        settle();
        assertEquals("球员添加成功！", lastToast());
        assertEquals("球员列表(2)", text(roster, R.id.tv_title_center));
        BackendState.Account added = state().accountByPhone("13900000142");
        assertEquals("卫十", added.getPlayerName());
        assertEquals("11", added.getPlayerNumber());
        // A player added by hand gets an account that is not yet active, and a membership without
        // admin rights.
        assertFalse(added.isActive());
        assertFalse(state().membership(added.getMemberId(), teamId).isAdmin());

        // The same dialog object comes back on the second tap, which is why `add` is reused
        // instead of calling `dialog()` again.
        click(roster, R.id.ll_add_player);
        typeIn(add, R.id.et_player_phone, "13900000142");
        typeIn(add, R.id.et_player_name, "卫十一");
        typeIn(add, R.id.et_player_number, "12");
        clickIn(add, R.id.btn_add);
        settle();
        // The duplicate phone is refused even with a different name and number, so the team still
        // has exactly two members.
        assertEquals("该球员已存在！", lastToast());
        assertEquals(2, state().membersOf(teamId).size());

        click(roster, R.id.btn_share);
        Dialog share = dialog();
        clickIn(share, R.id.wechat);
        settle();
        assertFalse(share.isShowing());

        // Row 0 is the captain, and row 1 is the player just added. His member id must be handed
        // on as the `memberId` extra.
        tapItem(roster, R.id.player_list_view, 1);
        Activity profile = follow(roster);
        assertTrue(profile instanceof PlayerInfoActivity);
        assertEquals(added.getMemberId(), profile.getIntent().getStringExtra("memberId"));
    }
}
