/*
 * Seeds two results last month, one on the 5th and one on the 20th, and checks the attendance
 * ranking before and after a filter set on the condition screen, then reopens that screen to pick
 * the same filter from its history. chooseDay drives the date chooser for one row and carries its
 * result back with returnTo.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.ixrevik.R;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;

import java.util.Calendar;

/**
 * The attendance ranking filtered to a time range and kinds of match (an end before the
 * start is refused); the filter is kept and picked again from the list of those used.
 */
public class RankConditionActivityTest extends TeamTestBase {

    /**
     * Name, attendance count and attendance rate of a ranking row.
     */
    private static final int[] ATTENDANCE = {R.id.tvPlayerName, R.id.tv_attendCount, R.id.tv_attendPar};

    /** Opens the date chooser from the row and picks that day of last month. */
    private void chooseDay(Activity condition, int row, int day) {
        click(condition, row);
        Activity chooser = follow(condition);
        tapText(chooser.findViewById(R.id.calendar), "上月");
        tapDay(chooser.findViewById(R.id.calendar), day);
        click(chooser, R.id.btn_confirm);
        returnTo(condition, chooser);
    }

    @Test
    public void theFilterNarrowsTheRankingAndIsKeptForNextTime() {
        captainWithTeam("13900000211", "华一", "猛虎队");
        String striker = player("13900000212", "金二");
        String winger = player("13900000213", "魏三");
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        lastMonth.set(Calendar.DAY_OF_MONTH, 5);
        lastMonth.set(Calendar.HOUR_OF_DAY, 10);
        played(lastMonth.getTimeInMillis(), 1, 1, 0, new String[]{captainId, striker});
        lastMonth.set(Calendar.DAY_OF_MONTH, 20);
        played(lastMonth.getTimeInMillis(), 2, 2, 0, new String[]{captainId, winger});
        // The start the chooser should produce: the 10th of last month, the zero-based Calendar
        // month plus one and zero-padded.
        String from = String.format("%d-%02d-10", lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1);

        MainActivity main = teamTab();
        tapItem(main, R.id.gv_team_view, 3);
        Activity ranking = follow(main);
        ListView list = (ListView) ranking.findViewById(R.id.el_listView);
        // Unfiltered, the captain attended both results, 2 of 2; the striker 1 of 2, shown as 50%.
        assertEquals("华一 2次 100%", row(list, 0, ATTENDANCE));
        assertEquals("金二 1次 50%", row(list, 1, ATTENDANCE));

        click(ranking, R.id.ll_condition);
        Activity condition = follow(ranking);
        chooseDay(condition, R.id.ll_select_start_time, 10);
        assertEquals(from, text(condition, R.id.tv_startTime));
        // An end on the 5th is before the start on the 10th, so it is refused and the end stays
        // empty.
        chooseDay(condition, R.id.ll_select_end_time, 5);
        assertEquals("结束时间不能小于开始时间", lastToast());
        assertEquals("", text(condition, R.id.tv_endTime));
        // Clicking the friendly-match row leaves formal matches and team training, as the ranking
        // header shows; with no end the range runs up to now.
        click(condition, R.id.rl_type_friend);
        click(condition, R.id.bt_sure);
        returnTo(ranking, condition);

        assertEquals(from + "至今", text(ranking, R.id.tvSelectYear));
        assertEquals("正式比赛 队内训练", text(ranking, R.id.tv_matchType));
        // Only the result on the 20th falls in the range: the captain and the winger attend 1 of
        // 1, the striker 0 of 1 and last.
        assertEquals("华一 1次 100%", row(list, 0, ATTENDANCE));
        assertEquals("魏三 1次 100%", row(list, 1, ATTENDANCE));
        assertEquals("金二 0次 0%", row(list, 2, ATTENDANCE));

        // The filter just used is the single entry in the history, and tapping it applies it
        // again, giving the same ranking.
        click(ranking, R.id.ll_condition);
        Activity again = follow(ranking);
        ListView used = (ListView) again.findViewById(R.id.el_listView);
        assertEquals(1, used.getAdapter().getCount());
        assertEquals(from + "至今 正式比赛 队内训练", row(used, 0, R.id.tv_condition_time, R.id.tv_condition_type));
        tapItem(again, R.id.el_listView, 0);
        returnTo(ranking, again);
        assertEquals("金二 0次 0%", row(list, 2, ATTENDANCE));
    }
}
