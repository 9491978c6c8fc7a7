/*
 * Runs the captain's edit of team info from start to finish: the screen is opened from team info,
 * then a logo is taken through the image selector, the name typed, the city and new captain picked
 * from wheel dialogs, and the founding day chosen on a calendar screen. Submitting is checked
 * against the backend's stored team, the new captain's admin role, and what team info shows when
 * reopened.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import com.ixrevik.R;
import com.ixrevik.imageSelector.MultiImageSelectorActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.PickView;

import org.junit.Test;

import java.util.Calendar;

import backend.BackendState;

/**
 * The captain edits the team from its info: a new logo, name, city, founding day and
 * captain.
 */
public class TeamInfoEditActivityTest extends TeamTestBase {

    @Test
    public void theCaptainChangesLogoNameCityFoundingDayAndCaptain() throws Exception {
        captainWithTeam("13900000131", "冯七", "猎豹队");
        String successor = player("13900000132", "陈八");
        // The storage permission is granted up front so the picture path is taken without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = teamTab();
        tapItem(main, R.id.gv_team_view, 0);
        Activity info = follow(main);
        click(info, R.id.ll_edit);
        Activity edit = follow(info);
        assertEquals("猎豹队", text(edit, R.id.et_teamInfo_teamName));
        assertEquals("冯七", text(edit, R.id.et_teamInfoEdit_captainName));

        click(edit, R.id.ll_teamInfoEdit_pic);
        clickIn(dialog(), R.id.tv_teke_picture);
        Activity selector = follow(edit);
        assertEquals(MultiImageSelectorActivity.class, selector.getClass());
        // The selector's result is delivered by hand, as the path list `picked` builds for an 8×8
        // PNG written to the cache directory.
        shadowOf(edit).receiveResult(selector.getIntent(), Activity.RESULT_OK, picked(pictureFile("logo.png")));
        settle();

        type(edit, R.id.et_teamInfo_teamName, "新猎豹队");

        click(edit, R.id.et_teamInfo_teamCity);
        Dialog cities = dialog();
        // One row down the province wheel, starting from the team's city, selects the city whose
        // code is stored as 310100 below.
        pick((PickView) cities.findViewById(R.id.privence), 1);
        clickIn(cities, R.id.tv_dialog_sure);
        assertEquals("上海市 上海市 全市", text(edit, R.id.et_teamInfo_teamCity));

        click(edit, R.id.et_teamInfo_time);
        Activity chooser = follow(edit);
        tapDay(chooser.findViewById(R.id.calendar), 1);
        returnTo(edit, chooser);
        Calendar today = Calendar.getInstance();
        // The screen shows the month and day without zero padding, for example 2024-3-1. The
        // backend stores them padded, as in 2024-03-01.
        String firstOfMonth = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-1";
        assertEquals(firstOfMonth, text(edit, R.id.et_teamInfo_time));

        click(edit, R.id.ll_selcet);
        Dialog captains = dialog();
        pick((PickView) captains.findViewById(R.id.privence), 1);
        clickIn(captains, R.id.tv_dialog_sure);
        assertEquals("陈八", text(edit, R.id.et_teamInfoEdit_captainName));

        click(edit, R.id.tv_teamInfoEdit_finish);
        settle();
        assertEquals("提交成功！", lastToast());
        assertTrue(edit.isFinishing());

        BackendState.Team team = state().team(teamId);
        assertEquals("新猎豹队", team.getTeamName());
        assertEquals("上海市 上海市 全市", team.getCityName());
        assertEquals("310100", team.getCityCode());
        // The stored founding day is zero-padded, which is why a different format is used here
        // than on the edit screen.
        assertEquals(String.format("%d-%02d-01", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1),
                team.getEstablishTime());
        assertEquals(successor, team.getCaptainId());
        // Naming a new captain also makes him an admin of the team.
        assertTrue(state().membership(successor, teamId).isAdmin());
        assertTrue(team.getTeamLogo(), team.getTeamLogo().startsWith("http://cdn-host.example/upload/"));

        // Reopening team info shows the stored values: the padded founding day and the new
        // captain's name.
        Activity again = start(TeamInfoActivity.class);
        assertEquals(team.getEstablishTime(), text(again, R.id.tv_create_time));
        assertEquals("陈八", text(again, R.id.tv_captain_name));
    }
}
