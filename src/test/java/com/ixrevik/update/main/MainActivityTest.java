/*
 * Starts MainActivity for a member who administers one team. It checks what the screen pulls from
 * the backend into DataHelper and onto the screen, then walks every bottom tab and returns to the
 * first. A second test checks the device record the backend keeps: the push registration id sent
 * on start, and the coordinates sent when a location fix arrives.
 */
package com.ixrevik.update.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.amap.api.location.AMapLocation;
import com.ixrevik.AppTestBase;
import com.ixrevik.R;
import com.ixrevik.utils.DataHelper;

import org.junit.Before;
import org.junit.Test;

import backend.BackendState;
import cn.jpush.android.api.JPushInterface;

/**
 * The main screen loads the member's data and switches tabs; the device report with the
 * push id and the location.
 */
public class MainActivityTest extends AppTestBase {

    /**
     * Set before each test by captainWithATeam and read by both tests when checking the backend
     * state.
     */
    private String memberId;
    private String teamId;

    /**
     * Registers a member, creates a team they own, joins them to it as admin and stores both ids
     * as logged in, so MainActivity opens on that team.
     */
    @Before
    public void captainWithATeam() {
        memberId = register("13900000007", "pw1234", "周八");
        teamId = state().addTeam("飓风队", "110100", "北京", memberId).getTeamId();
        state().join(memberId, teamId, BackendState.ROLE_ADMIN);
        loggedIn(memberId, teamId);
    }

    @Test
    public void theMainScreenLoadsTheMembersTeamAndSwitchesTabs() {
        MainActivity main = start(MainActivity.class);

        assertEquals(state().team(teamId).getTeamId2(), DataHelper.getTeamId2(app));
        assertEquals("1", DataHelper.getUserRole(app));
        // The stored picture is the backend's picture address with the !wh200 suffix appended.
        assertEquals(state().account(memberId).getUserPic() + "!wh200", DataHelper.getUserPic(app));
        assertEquals("飓风队", text(main, R.id.tv_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_fourth_fragment).getVisibility());

        click(main, R.id.second_fragment_layout);
        settle();
        assertEquals("飓风队", text(main, R.id.tv_team_name));

        click(main, R.id.third_fragment_layout);
        settle();
        assertEquals("周八", text(main, R.id.tv_user_name));
        assertEquals("免费短信10条", text(main, R.id.tv_sms));

        click(main, R.id.ll_fourth_fragment);
        settle();
        // The fourth tab is checked only by the presence of its title view.
        assertTrue(main.findViewById(R.id.tv_title_api_19) != null);

        // Visiting the fifth tab and then returning to the first checks that the home title still
        // shows the team name after switching back.
        click(main, R.id.five_fragment_layout);
        settle();
        click(main, R.id.first_fragment_layout);
        settle();
        assertEquals("飓风队", text(main, R.id.tv_title));
    }

    @Test
    public void theDeviceIsReportedWithThePushIdAndTheLocationFix() {
        MainActivity main = start(MainActivity.class);
        assertEquals(JPushInterface.getRegistrationID(app), state().device(memberId).getClientId());

        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        // onLocationChanged is called directly with a hand-built fix. Its coordinates reach the
        // backend as strings equal to their decimal text.
        main.onLocationChanged(fix);
        settle();

        assertEquals("31.2304", state().device(memberId).getLatitude());
        assertEquals("121.4737", state().device(memberId).getLongitude());
    }
}
