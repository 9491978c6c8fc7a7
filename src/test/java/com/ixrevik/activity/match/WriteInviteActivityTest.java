/*
 * Turns an accepted invitation into a match. This team's invitation is accepted by the rival, the
 * hub's add-message link opens WriteInviteActivity, and sending its form leads to a success page
 * and a match in the backend. listed opens MatchListActivity for whichever team is logged in and
 * finds the match by id, so the same match is checked from both sides.
 */
package com.ixrevik.activity.match;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixrevik.R;
import com.ixrevik.activity.team.MatchListActivity;
import com.ixrevik.bean.Match;

import org.junit.Test;

import backend.BackendState;
import backend.InvitationRecords;

/**
 * The captain whose invitation was accepted gives it the match's details from the hub; it
 * becomes an invitation match against the accepting team, in both teams' match lists.
 */
public class WriteInviteActivityTest extends InvitationTestBase {

    @Test
    public void anAcceptedInvitationBecomesAMatchOfBothTeams() {
        InvitationRecords.Invitation invitation = invite(captainId, teamId, 10, rivalTeamId);
        reply("acceptinvitation", invitation, rivalTeamId, rivalId);

        InviteMatchActivity hub = openHub();
        arranged(hub, 0).findViewById(R.id.tv_add_message).performClick();
        WriteInviteActivity write = (WriteInviteActivity) follow(hub);
        assertEquals("猎豹队", text(write, R.id.tv_match_player));
        assertEquals("7人制", text(write, R.id.tv_match_player_number));
        assertEquals("3/3", text(write, R.id.tv_checked_player_count));
        click(write, R.id.tv_team_clothes_color_red);
        type(write, R.id.et_match_expend, "300");
        click(write, R.id.btn_send_match);
        settle();

        Activity success = follow(write);
        assertEquals("飓风队", text(success, R.id.tv_main_team_name));
        assertEquals("猎豹队", text(success, R.id.tv_deputy_team_name));
        assertEquals("7人制 邀请赛", text(success, R.id.tv_match_type));
        // The 300 typed into the form comes back as a decimal with a unit.
        assertEquals("300.0元", text(success, R.id.tv_match_expend));
        assertEquals("红色", text(success, R.id.tv_team_clothes_color));
        BackendState.Match match = state().match(invitation.getMatchId());
        assertEquals(rivalTeamId, match.getVisitTeamId());
        // The invitation's time becomes the match's deadline, and the accepting team becomes its
        // visiting team.
        assertEquals(invitation.getMatchTime(), match.getDeadline());

        assertEquals("猎豹队", listed(match).getVisitTeamName());
        loggedIn(rivalId, rivalTeamId);
        // Each side's list names the other team in the visiting-team field.
        assertEquals("飓风队", listed(match).getVisitTeamName());
    }

    /** The match as the logged-in team's match list shows it. */
    private Match listed(BackendState.Match match) {
        MatchListActivity list = start(MatchListActivity.class);
        // The list carries header views, so its adapter is a HeaderViewListAdapter; the wrapped
        // adapter gives item positions without the header offset.
        ListAdapter rows = ((HeaderViewListAdapter) ((ListView) list.findViewById(R.id.elistView)).getAdapter()).getWrappedAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (((Match) rows.getItem(i)).getID().equals(match.getMatchId())) {
                return (Match) rows.getItem(i);
            }
        }
        // Throwing AssertionError fails the test when no row has the match's id.
        throw new AssertionError("the match list does not show the match");
    }
}
