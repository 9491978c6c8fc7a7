/*
 * Drives the invitation flow from end to end against the in-memory backend state. With no
 * invitation yet, the hub opens the edit form, and the type, field and time pickers fill it. The
 * next screen lists opponents free at the chosen time, and sending stores one invitation that the
 * hub then reports as waiting. A second team, captained by a newly registered player, gets a match
 * at that time so the list can be checked to leave it out. A second attempt from the hub is then
 * refused.
 */
package com.ixrevik.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.InvitationResponseBean;

import org.junit.Test;

import java.util.List;

import backend.BackendState;
import backend.InvitationRecords;
import backend.ResultRecords;

/**
 * The captain fills in an invitation from the hub and sends it to a team free at that time;
 * the hub then shows it waiting, and a second one is refused while it waits.
 */
public class InviteEditActivityTest extends InvitationTestBase {

    @Test
    public void theCaptainInvitesATeamFreeAtThatTime() {
        String sun = register("13900002002", "pw1234", "孙队长");
        String eagles = captainOf(sun, "雄鹰队");
        // The tag is recorded for the rival team before the hub opens, so that the rival's row on
        // the next screen can show it in its nested tag grid.
        state().part(ResultRecords.class).addTag(rivalTeamId, "传控流畅", sun, "");
        InviteMatchActivity hub = openHub();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rl_no_invite_layout).getVisibility());
        click(hub, R.id.btn_no_invite);
        InviteEditActivity edit = (InviteEditActivity) follow(hub);

        click(edit, R.id.ll_inviiteEdit_selectType);
        // The type dialog is confirmed without turning its wheel, so the form keeps the wheel's
        // first entry, which the next assertion pins as the five-a-side type.
        assertTrue(dialog().findViewById(R.id.tv_dialog_sure).performClick());
        assertEquals("5人制", text(edit, R.id.tv_inviteEdit_selectType));
        Activity search = openPicker(edit, R.id.ll_inviteEdit_selectAddress);
        type(search, R.id.et_search, "体育");
        clickItem(search, R.id.search_true_address_listView, 0);
        answer(search, edit);
        Activity picker = openPicker(edit, R.id.ll_inviiteEdit_selectTime);
        String time = chooseDayOfNextMonth(picker, 10);
        answer(picker, edit);
        // the eagles play that day
        BackendState.Match busy = state().addMatch(eagles, sun);
        // The offset of 2 * 60 * 60 * 1000 = 7,200,000 ms puts the busy match two hours after the
        // chosen time rather than at it. The single candidate asserted below shows that the clash
        // is found without the times being equal.
        busy.setMatchTime(millis(time) + 2 * 60 * 60 * 1000);
        type(edit, R.id.et_inviteEdit_coast, "300");
        click(edit, R.id.bt_inviteEdit_next);
        InviteEditNextActivity next = (InviteEditNextActivity) follow(edit);

        ListView teams = (ListView) next.findViewById(R.id.invitation_player_list_view);
        // One row means the busy team was dropped and only the rival team remains.
        assertEquals(1, teams.getCount());
        InvitationResponseBean.Competitors cheetahs = (InvitationResponseBean.Competitors) teams.getItemAtPosition(0);
        assertEquals("猎豹队", cheetahs.getTeamName());
        assertEquals("赵队长", cheetahs.getPlayerName());
        // The row view is built with a null convertView, only so the tag grid nested inside it can
        // be read.
        GridView tags = (GridView) teams.getAdapter().getView(0, null, teams).findViewById(R.id.tag_grid_view);
        View tag = tags.getAdapter().getView(0, null, tags);
        assertEquals("传控流畅", ((TextView) tag.findViewById(R.id.tv_tag)).getText().toString());
        clickItem(next, R.id.invitation_player_list_view, 0);
        click(next, R.id.btn_send_invitation);
        settle();
        assertEquals("发送成功！", lastToast());

        List<InvitationRecords.Invitation> sent = state().part(InvitationRecords.class).all();
        assertEquals(1, sent.size());
        assertEquals(teamId, sent.get(0).getTeamId());
        // The stored time equals the picker's string passed through millis, the same base the busy
        // match was offset from.
        assertEquals(millis(time), sent.get(0).getMatchTime());
        assertTrue(sent.get(0).getInvitedTeams().contains(rivalTeamId));
        hub = (InviteMatchActivity) follow(next);
        assertEquals("等待对方应战", text(hub, R.id.tv_invite_state));
        assertEquals("海淀体育中心五人制球场", text(hub, R.id.tv_match_address));
        assertEquals("300元", text(hub, R.id.tv_match_expend));
        assertEquals("5人制", text(hub, R.id.tv_match_person_number));

        // The hub already holds a waiting invitation, so asking to start another gives this toast.
        click(hub, R.id.btn_begin_match_invite);
        assertEquals("您已经有邀请比赛了", lastToast());
    }
}
