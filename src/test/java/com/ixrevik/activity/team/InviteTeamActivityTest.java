/*
 * Drives the invite screen end to end against the in-memory backend: a captain with a team and one
 * already registered member are seeded, the screen is opened from the main tab, invitations go out
 * by SMS and by a share, and the invited friend's later team creation is checked for the reward.
 * open and inviteBySms are the navigation steps the single test reuses, and state() is read after
 * each step to see what the backend recorded.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.ixrevik.R;
import com.ixrevik.bean.ReqCreateTeam;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.Team;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;

import backend.BackendState;
import backend.TeamRecords;
import backend.UploadServices;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * From the "me" tab a captain invites a friend by SMS (a phone that uses the app already is
 * refused) and shares the invitation link; the friend's first team earns both sides the reward.
 */
public class InviteTeamActivityTest extends TeamTestBase {

    /**
     * Settles after switching to the third tab so pending work runs before the invite row is
     * clicked, then returns the activity that main started.
     */
    private InviteTeamActivity open() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.third_fragment_layout);
        settle();
        click(main, R.id.rl_invite_team);
        return (InviteTeamActivity) follow(main);
    }

    /**
     * Fills phone and name in the SMS dialog and confirms; settle() runs the request before
     * returning, so callers can read the resulting toast straight away.
     */
    private void inviteBySms(Activity invite, String phone, String name) {
        click(invite, R.id.ll_send_message);
        Dialog sms = dialog();
        typeIn(sms, R.id.et_phone, phone);
        typeIn(sms, R.id.et_name, name);
        clickIn(sms, R.id.btn_add);
        settle();
    }

    @Test
    public void aCaptainInvitesByPhoneAndByLinkAndTheFriendsTeamEarnsTheReward() {
        captainWithTeam("13900000171", "秦六", "海浪队");
        register("13900000173", "pw1234", "已注册");
        InviteTeamActivity invite = open();
        // The reward rules and a count of 0 show before any invitation, and opening the screen
        // leaves exactly one invitation link on record, which the share URL later ends with.
        assertEquals("    1.双方球队+100部落贝", text(invite, R.id.tv_team_point));
        assertEquals("    2.邀请人与受邀人+50球员贝", text(invite, R.id.tv_player_point));
        assertEquals("你已经成功邀请了0支球队", text(invite, R.id.tv_invited_team));
        assertEquals(1, state().part(TeamRecords.class).links().size());

        // The phone registered above is refused because it already belongs to a member.
        inviteBySms(invite, "13900000173", "已注册");
        assertEquals("邀请失败！", lastToast());
        // A number with a country prefix, spaces and dashes is accepted and stored as its bare
        // digits, as the assertions on the stored invitation check.
        inviteBySms(invite, "+86 139-0000-0172", "朱七");
        assertEquals("邀请成功！", lastToast());
        List<TeamRecords.Invitation> sent = state().part(TeamRecords.class).invitations();
        assertEquals(1, sent.size());
        assertEquals("13900000172", sent.get(0).getToUserPhone());
        assertEquals("朱七", sent.get(0).getToUserName());

        // Picking WeChat only closes the share dialog and records nothing, so the test calls the
        // share callback itself as the sharing service would.
        click(invite, R.id.ll_share);
        Dialog share = dialog();
        clickIn(share, R.id.wechat);
        settle();
        assertFalse(share.isShowing());
        invite.onComplete(ShareSDK.getPlatform(Wechat.NAME), 9, new HashMap<String, Object>());
        settle();
        UploadServices.Share recorded = state().part(UploadServices.Uploads.class).shares().get(0);
        // The recorded share carries type 9, the value passed to the callback, and a URL built
        // from the key of the single link on record.
        assertEquals(9, recorded.getType());
        assertEquals("http://invite.example/share/inviteplayer/"
                + state().part(TeamRecords.class).links().keySet().iterator().next(), recorded.getUrl());

        // The invited phone registers and creates a team through a raw addteam130 request rather
        // than through the UI.
        String friend = register("13900000172", "pw1234", "朱七");
        Team body = new Team();
        body.setTeamName("朱家队");
        body.setCityCode("110101");
        body.setCityName("北京市 北京市 全市");
        body.setMemberId(friend);
        ReqHeader header = new ReqHeader();
        header.setServicename("addteam130");
        ReqCreateTeam create = new ReqCreateTeam();
        create.setHeader(header);
        create.setBody(body);
        post(create);

        // The friend's team is the second team in state; the invitation now names it, both teams
        // hold 100 points and both members 50, matching the rules on the screen.
        BackendState.Team friends = state().teams().get(1);
        assertEquals(friends.getTeamId(), state().part(TeamRecords.class).invitations().get(0).getAcceptedTeamId());
        assertEquals(100, state().team(teamId).getPoints());
        assertEquals(100, friends.getPoints());
        assertEquals(50, state().account(captainId).getPoints());
        assertEquals(50, state().account(friend).getPoints());
        // A freshly opened screen counts the accepted invitation.
        assertEquals("你已经成功邀请了1支球队", text(open(), R.id.tv_invited_team));
    }
}
