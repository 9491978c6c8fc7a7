/*
 * Sends two invitations to the rival team, one from this team and a later one from a newly created
 * team, then logs in as the rival. The viewer is reached by clicking the message row and starting
 * LookInvitationActivity with the intent the message screen fired. Left and right arrows page
 * between invitations; refusing and accepting each pass through a confirm dialog and change both
 * the shown state and the backend record. Dismissing the refused invitation leaves one with no
 * arrows, and logging back in as this team's captain shows the acceptance on the hub.
 */
package com.ixrevik.activity.match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.NewMessageActivity;
import com.ixrevik.bean.MsgList;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.InvitationRecords;
import backend.ResultRecords;

/**
 * The invited captain opens the received invitations from his message, refuses one, accepts
 * the other and takes the refused one off his list; the sender's hub shows the acceptance.
 */
public class LookInvitationActivityTest extends InvitationTestBase {

    @Test
    public void theInvitedCaptainRefusesOneAcceptsOneAndTheSenderSeesIt() {
        InvitationRecords.Invitation ours = invite(captainId, teamId, 5, rivalTeamId);
        // The tag is recorded against this team, so the page of this team's invitation can show it
        // in its tag grid.
        state().part(ResultRecords.class).addTag(teamId, "传控流畅", rivalId, "");
        String sun = register("13900002002", "pw1234", "孙队长");
        invite(sun, captainOf(sun, "雄鹰队"), 6, rivalTeamId);
        loggedIn(rivalId, rivalTeamId);

        NewMessageActivity messages = start(NewMessageActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.xlistView);
        assertEquals("收到约赛邀请", ((MsgList) list.getItemAtPosition(1)).getTitle());
        // Position 1 is the row whose title was just checked, so this step depends on the message
        // list's order.
        list.performItemClick(null, 1, 0);
        Intent opened = shadowOf(messages).getNextStartedActivity();
        // The activity is built from the captured intent, so it receives exactly the extras the
        // message screen put into it.
        LookInvitationActivity look = Robolectric.buildActivity(LookInvitationActivity.class, opened).setup().get();
        settle();

        // the latest first
        assertEquals("雄鹰队", text(look, R.id.tv_team_name));
        assertEquals("等待您的回复", text(look, R.id.tv_invite_state));
        click(look, R.id.btn_refuse);
        clickInDialog(R.id.sure_exit);
        assertEquals("已拒绝", text(look, R.id.tv_invite_state));
        // The "known" button appears only after the refusal; it is used later to take the refused
        // invitation off the list.
        assertEquals(View.VISIBLE, look.findViewById(R.id.tv_known).getVisibility());

        // Since the latest comes first, the right arrow moves to the older invitation, the one
        // from this team.
        click(look, R.id.iv_right_button);
        assertEquals("飓风队", text(look, R.id.tv_team_name));
        assertEquals("王队长", text(look, R.id.tv_team_captain));
        assertEquals("3人", text(look, R.id.tv_team_member_number));
        GridView tags = (GridView) look.findViewById(R.id.tag_gridView);
        View tag = tags.getAdapter().getView(0, null, tags);
        assertEquals("传控流畅", ((TextView) tag.findViewById(R.id.tv_tag)).getText().toString());
        click(look, R.id.btn_accept);
        clickInDialog(R.id.sure_exit);
        assertEquals("您将收到确认短信，开始备战吧", lastToast());
        // Acceptance is stored on this team's invitation as the rival's team id.
        assertEquals(rivalTeamId, ours.getAcceptedTeamId());
        assertEquals("已应战，等待对方补充比赛信息", text(look, R.id.tv_invite_state));

        // Going back left first means the invitation dismissed next is the refused one.
        click(look, R.id.iv_left_button);
        click(look, R.id.tv_known);
        settle();
        assertEquals("飓风队", text(look, R.id.tv_team_name));
        assertEquals(View.INVISIBLE, look.findViewById(R.id.iv_left_button).getVisibility());
        assertEquals(View.INVISIBLE, look.findViewById(R.id.iv_right_button).getVisibility());

        loggedIn(captainId, teamId);
        InviteMatchActivity hub = openHub();
        // As the sender, this captain now sees a prompt to add the match details, and the arranged
        // row offers the link for it.
        assertEquals("对方已应战，请补充比赛信息", text(hub, R.id.tv_invite_state));
        assertEquals(View.VISIBLE, arranged(hub, 0).findViewById(R.id.tv_add_message).getVisibility());
    }
}
