/*
 * Opens the team-info screen from the team tab's first grid cell and confirms actions from its
 * "more" sheet: disbanding the team, and quitting it. Each action is checked against the backend
 * state and the team id the app keeps. A last test holds the backend's lock while the screen
 * loads, to show that the edit entry does nothing until the team's details have arrived.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixrevik.R;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Team info from the team tab; the captain disbands the team, a player quits it, and the
 * only administrator may not quit.
 */
public class TeamInfoActivityTest extends TeamTestBase {

    /**
     * Grid cell 0 leads to team info. A new `MainActivity` is started each time, so whoever is
     * logged in at that moment is the one who sees it.
     */
    private Activity teamInfo() {
        MainActivity main = teamTab();
        tapItem(main, R.id.gv_team_view, 0);
        return follow(main);
    }

    /** 更多, then an entry of the sheet, then 确定 in the question that follows. */
    private void confirmFromSheet(Activity info, int entry) {
        click(info, R.id.fl_more_layout);
        // The sheet's entries keep the ids they have: `edit_message` disbands and `cancel_match`
        // quits, as the tests below show. The question that follows is an `AlertDialog`, confirmed
        // by its positive button.
        clickIn(dialog(), entry);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void theCaptainSeesTheTeamAndDisbandsIt() {
        captainWithTeam("13900000121", "吴四", "烈火队");
        Activity info = teamInfo();
        assertEquals("烈火队", text(info, R.id.tv_team_name));
        assertEquals("北京市 北京市 全市", text(info, R.id.tv_team_city));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(info, R.id.tv_create_time));
        assertEquals("吴四", text(info, R.id.tv_captain_name));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_edit).getVisibility());

        // Disbanding ends the captain's membership, marks the team disbanded, and clears the team
        // id the app stores locally.
        confirmFromSheet(info, R.id.edit_message);
        assertEquals("球队解散成功！", lastToast());
        assertTrue(info.isFinishing());
        assertTrue(state().team(teamId).isDisbanded());
        // A disbanded team no longer appears among the backend's teams, although `team(teamId)`
        // still finds it.
        assertTrue(state().teams().isEmpty());
        assertNull(state().membership(captainId, teamId));
        assertEquals("", DataHelper.getTeamId(app));
    }

    @Test
    public void aPlayerQuitsButTheOnlyAdministratorMayNot() {
        captainWithTeam("13900000122", "郑五", "疾风队");
        String playerId = player("13900000123", "王六");

        Activity captainsInfo = teamInfo();
        // The captain is the team's only admin, so the backend refuses his quit and his membership
        // stays.
        confirmFromSheet(captainsInfo, R.id.cancel_match);
        assertEquals("球队至少有一名管理员！", lastToast());
        assertNotNull(state().membership(captainId, teamId));

        // Switches the login to the plain player. The edit entry is then hidden, because it shows
        // only for the captain.
        loggedIn(playerId, teamId);
        Activity info = teamInfo();
        assertEquals(View.GONE, info.findViewById(R.id.ll_edit).getVisibility());
        confirmFromSheet(info, R.id.cancel_match);
        assertEquals("球队退出成功！", lastToast());
        assertTrue(info.isFinishing());
        assertNull(state().membership(playerId, teamId));
        assertNotNull(state().team(teamId));
    }

    @Test
    public void anEditTapBeforeTheTeamHasLoadedDoesNothing() {
        captainWithTeam("13900000124", "冯七", "旋风队");
        MainActivity main = teamTab();
        tapItem(main, R.id.gv_team_view, 0);
        Activity info;
        // the backend answers only once the lock is let go: the team's details are on their way,
        // and the captain puts the loading notice away with the back key
        synchronized (state()) {
            // Built from the intent the grid tap queued, because `follow` would settle the looper
            // and so wait for the backend that the lock is holding.
            info = Robolectric.buildActivity(TeamInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            dialog().onBackPressed();
            click(info, R.id.ll_edit);
            // Until the details arrive, a tap on edit starts nothing.
            assertNull(shadowOf(info).getNextStartedActivity());
        }

        settle();
        // Once the lock is released and the answer is in, the same tap opens the edit screen.
        click(info, R.id.ll_edit);
        assertEquals(TeamInfoEditAcivity.class, activityClass(shadowOf(info).getNextStartedActivity()));
    }
}
