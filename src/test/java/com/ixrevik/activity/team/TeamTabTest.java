/*
 * Opens the team tab for a team with one confirmed 3–1 win and checks the header figures and the
 * player count. It then clicks each of the nine grid cells in turn and checks which screen each
 * one starts. From the player list it opens a player's photo in the viewer, and calls his phone:
 * the first tap asks for the call permission, and a second tap after granting it starts the call.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ixrevik.R;
import com.ixrevik.activity.ImageShowActivity;
import com.ixrevik.update.home.FinanceManageActivity;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;

/**
 * The team tab shows the team, its year and its players; its grid opens the team's screens;
 * a player's photo opens in the viewer and his phone can be called.
 */
public class TeamTabTest extends TeamTestBase {

    @Test
    public void theTeamTabShowsTheTeamAndOpensItsScreensThePhotoAndACall() {
        captainWithTeam("13900000111", "孙二", "雷霆队");
        String striker = player("13900000112", "周三");
        state().account(striker).setUserPic("http://cdn-host.example/upload/7.png");
        // One confirmed 3–1 win of type 1, where both members attend and the striker scores 2. It
        // is the only match behind the header's 1 and 1/0/0.
        played(anHourAgo(), 1, 3, 1, new String[]{captainId, striker}, striker, 2, 0);

        MainActivity main = teamTab();
        assertEquals("雷霆队", text(main, R.id.tv_team_name));
        assertEquals("实力值：103", text(main, R.id.tv_team_strength));
        assertEquals("1", text(main, R.id.tv_team_match_num));
        assertEquals("1/0/0", text(main, R.id.tv_team_match_detail));
        assertEquals("2", text(main, R.id.tv_team_match_winNum));
        assertEquals("球员清单(2)", text(main, R.id.txtTeamPlayerList));

        // The screens the grid's cells start, in cell order from 0 to 8.
        Class<?>[] screens = {TeamInfoActivity.class, PlayerDataActivity.class, TeamDataActivity.class,
                NewAttendanceRankActivity.class, NewScoreRankActivity.class, NewAssistRankActivity.class,
                FinanceManageActivity.class, MatchListActivity.class, TeamTacticsActivity.class};
        AbsListView grid = (AbsListView) main.findViewById(R.id.gv_team_view);
        for (int i = 0; i < screens.length; i++) {
            // Clicks cell by cell on one `main`. Each click's started intent is taken off the
            // queue before the next click.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        ListView players = (ListView) main.findViewById(R.id.lv_team_listView);
        players.getAdapter().getView(1, null, players).findViewById(R.id.showPhoto).performClick();
        Activity photo = follow(main);
        assertEquals(ImageShowActivity.class, photo.getClass());
        // The player has a single picture, so the viewer shows page 1 of 1.
        assertEquals("1/1张", text(photo, R.id.tv_image_page));
        click(photo, R.id.close);
        assertEquals(true, photo.isFinishing());

        players.getAdapter().getView(1, null, players).findViewById(R.id.call_phone).performClick();
        Dialog call = dialog();
        assertEquals("13900000112", ((android.widget.TextView) call.findViewById(R.id.tv_callphone)).getText().toString());
        // Without the permission, the tap only requests CALL_PHONE and does not dial.
        clickIn(call, R.id.tv_callphone);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // With the permission granted, the same tap dials the player's number through
        // `ACTION_CALL` with a `tel:` URI.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        clickIn(call, R.id.tv_callphone);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000112", dial.getDataString());
    }
}
