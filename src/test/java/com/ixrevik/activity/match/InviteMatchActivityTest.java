/*
 * Sets up two invitations before the hub opens. One was sent by the rival and accepted by this
 * team's captain, so it is an arranged match. The other this team sent to a newly created third
 * team, and it is still unanswered. The test breaks the arranged match through its row's dialog,
 * then cancels its own invitation, checking the backend record and the hub's views after each
 * step.
 */
package com.ixrevik.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixrevik.R;

import org.junit.Test;

import backend.InvitationRecords;

/**
 * The invitation hub: the captain says his team cannot come to a match it arranged, and takes
 * back the invitation no team has answered yet.
 */
public class InviteMatchActivityTest extends InvitationTestBase {

    @Test
    public void theCaptainGivesUpAnArrangedMatchAndTakesBackHisInvitation() {
        InvitationRecords.Invitation arranged = invite(rivalId, rivalTeamId, 5, teamId);
        reply("acceptinvitation", arranged, teamId, captainId);
        String eagles = captainOf(register("13900002002", "pw1234", "孙队长"), "雄鹰队");
        InvitationRecords.Invitation own = invite(captainId, teamId, 8, eagles);

        InviteMatchActivity hub = openHub();
        assertEquals("等待对方应战", text(hub, R.id.tv_invite_state));
        assertEquals("7/8人制", text(hub, R.id.tv_match_person_number));
        assertEquals("200元", text(hub, R.id.tv_match_expend));
        assertEquals(View.GONE, hub.findViewById(R.id.rl_invite_information_layout).getVisibility());
        View row = arranged(hub, 0);
        assertEquals("猎豹队", ((TextView) row.findViewById(R.id.tv_invited_player)).getText().toString());
        // the rival sent it, so only he gives the match its details
        assertEquals(View.GONE, row.findViewById(R.id.tv_add_message).getVisibility());

        assertTrue(row.findViewById(R.id.tv_not_appointment).performClick());
        assertEquals("无法赴约", ((TextView) dialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        clickInDialog(R.id.btn_dialog);
        // Giving up records this team as the one that broke the match. Once no arranged match
        // remains, the whole arranged section is hidden.
        assertEquals(teamId, arranged.getBrokenBy());
        assertEquals(View.GONE, hub.findViewById(R.id.ll_yue_invitation_layout).getVisibility());

        click(hub, R.id.tv_cancel_invite);
        clickInDialog(R.id.sure_exit);
        // Cancelling goes through a confirm dialog and marks the invitation itself as cancelled
        // rather than removing it.
        assertTrue(own.isCancelled());
        assertEquals("邀请已取消", text(hub, R.id.tv_invite_state));
        // The cancel link is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.tv_cancel_invite).getVisibility());
    }
}
