/*
 * Checks the team-figures screen against matches recorded through `played`: first over all years
 * and types, then after the filter dialog narrows it to the current year and its second match
 * type. A second test shows that the chosen filter survives the activity being stopped and
 * resumed. The figures come from confirmed matches only, so an unconfirmed match is added to show
 * it is left out.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ixrevik.R;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.PickView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/**
 * The team's figures from the team tab, counted from its confirmed results, then for this
 * year's friendly matches only.
 */
public class TeamDataActivityTest extends TeamTestBase {

    @Test
    public void theTeamsFiguresFollowItsResultsAndTheFilter() {
        captainWithTeam("13900000181", "尤八", "钢铁队");
        String striker = player("13900000182", "许九");
        String winger = player("13900000183", "何十");
        Calendar lastYear = Calendar.getInstance();
        lastYear.set(lastYear.get(Calendar.YEAR) - 1, Calendar.JUNE, 1);
        // A win of 2–1 last year: the striker scores 2, and the captain's MVP vote goes to the
        // striker. It counts under all years but falls out once the current year is picked.
        played(lastYear.getTimeInMillis(), 2, 2, 1, new String[]{captainId, striker}, striker, 2, 0)
                .getMvpVotes().put(captainId, striker);
        // This year, type 1: a 1–1 draw with all three attending. The winger scores 1 and the
        // striker assists 2.
        played(anHourAgo(), 1, 1, 1, new String[]{captainId, striker, winger}, winger, 1, 0, striker, 0, 2);
        // This year, type 3: a 0–0 match with the captain and winger. It adds to the captain's
        // three attendances but not to the won/drawn/lost figures below.
        played(anHourAgo() - 1000, 3, 0, 0, new String[]{captainId, winger});
        // This match is not confirmed, so none of its 5 goals or assists may show anywhere.
        played(anHourAgo(), 2, 5, 0, new String[]{striker}, striker, 5, 5).setConfirmed(false);

        MainActivity main = teamTab();
        tapItem(main, R.id.gv_team_view, 2);
        Activity data = follow(main);
        assertEquals("钢铁队", text(data, R.id.tv_teamData_teamName));
        assertEquals("全部年份   全部比赛", text(data, R.id.tv_teamData_year));
        assertEquals("2", text(data, R.id.tv_teamData_digit));
        // One win out of the two counted matches gives 50%, and the record reads 1/1/0: last
        // year's win and this year's 1–1 draw.
        assertEquals("50%", text(data, R.id.tv_teamData_fenshu));
        assertEquals("2", text(data, R.id.tv_teamData_yearNum));
        assertEquals("1/1/0", text(data, R.id.tv_teamData_scores));
        assertEquals("1", text(data, R.id.tv_teamData_winNum));
        assertEquals("尤八", text(data, R.id.tv_teamData_workNum_name));
        // The captain attended all three confirmed matches. The striker's 2 goals both come from
        // last year, which still beat the winger's 1.
        assertEquals("3次", text(data, R.id.tv_teamData_workNum));
        assertEquals("许九", text(data, R.id.tv_teamData_goalNum_name));
        assertEquals("2个", text(data, R.id.tv_teamData_goalNum));
        assertEquals("许九", text(data, R.id.tv_teamData_assistNum_name));
        assertEquals("2个", text(data, R.id.tv_teamData_assistNum));
        assertEquals("许九", text(data, R.id.mvpName));
        assertEquals("1次", text(data, R.id.mvpDigit));

        click(data, R.id.ll_all_match);
        Dialog filter = dialog();
        // Each wheel is dragged down one entry: the year wheel moves from all years to the current
        // year, and the type wheel moves to the type that keeps only this year's type-1 match.
        pick((PickView) filter.findViewById(R.id.year_pv), 1);
        pick((PickView) filter.findViewById(R.id.type_pv), 1);
        clickIn(filter, R.id.tv_dialog_sure);
        settle();
        // The year label is built with the same three spaces that separate it from the type in the
        // all-years label.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年   友谊赛", text(data, R.id.tv_teamData_year));
        assertEquals("2", text(data, R.id.tv_teamData_digit));
        assertEquals("1", text(data, R.id.tv_teamData_yearNum));
        assertEquals("0/1/0", text(data, R.id.tv_teamData_scores));
        assertEquals("0", text(data, R.id.tv_teamData_winNum));
        assertEquals("何十", text(data, R.id.tv_teamData_goalNum_name));
        assertEquals("1个", text(data, R.id.tv_teamData_goalNum));
        // The only match left has no MVP votes, so the MVP section is hidden rather than left
        // empty.
        assertEquals(View.GONE, data.findViewById(R.id.ll_mvp).getVisibility());
    }

    @Test
    public void theChosenFilterStaysWhenTheScreenComesBack() {
        captainWithTeam("13900000184", "钱一", "火焰队");
        played(anHourAgo(), 1, 2, 0, new String[]{captainId});
        played(anHourAgo() - 1000, 2, 1, 0, new String[]{captainId});
        // The activity is built on its own instead of from the team tab, so that its controller
        // can drive the lifecycle later.
        ActivityController<TeamDataActivity> screen = Robolectric.buildActivity(TeamDataActivity.class).setup();
        settle();
        TeamDataActivity data = screen.get();

        click(data, R.id.ll_all_match);
        Dialog filter = dialog();
        pick((PickView) filter.findViewById(R.id.year_pv), 1);
        pick((PickView) filter.findViewById(R.id.type_pv), 1);
        clickIn(filter, R.id.tv_dialog_sure);
        settle();
        assertEquals("1", text(data, R.id.tv_teamData_yearNum));

        // A full stop-and-restart cycle on the same activity instance. The filter label and the
        // filtered count must both still reflect the choice made before.
        screen.pause().stop().restart().start().resume();
        settle();
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年   友谊赛", text(data, R.id.tv_teamData_year));
        assertEquals("1", text(data, R.id.tv_teamData_yearNum));
    }
}
