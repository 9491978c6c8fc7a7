/*
 * Seeds three confirmed results for a team of three and checks the per-player figures screen: the
 * rows over all years and kinds, the narrowing by chosen players, and a filter by year and type.
 * row joins six text fields of one list row into a single string for comparison.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.ixrevik.R;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.PickView;

import org.junit.Test;

import java.util.Calendar;

/**
 * Each player's figures from the team tab, counted from the team's confirmed results; the
 * players shown are chosen, and the figures filtered to this year's team training.
 */
public class PlayerDataActivityTest extends TeamTestBase {

    /**
     * Number, name, attendance count, attendance rate, goals and assists, in that order.
     */
    private static String row(ListView list, int position) {
        return row(list, position, R.id.tv_player_num, R.id.txtYearDataPlayerName, R.id.txtYearlyDataAttendanceCount,
                R.id.txtYearlyDataAttendanceRate, R.id.txtYearlyDataScoreCount, R.id.txtYearlyDataAssistCount);
    }

    @Test
    public void eachPlayersFiguresFollowTheResultsTheChoiceAndTheFilter() {
        captainWithTeam("13900000191", "吕一", "骑士队");
        String striker = player("13900000192", "施二");
        String winger = player("13900000193", "张三");
        Calendar lastYear = Calendar.getInstance();
        // One result is dated last June; of the other two, only the last one, with the captain and
        // the winger, survives the later filter.
        lastYear.set(lastYear.get(Calendar.YEAR) - 1, Calendar.JUNE, 1);
        played(lastYear.getTimeInMillis(), 2, 2, 1, new String[]{captainId, striker}, striker, 2, 0);
        played(anHourAgo(), 1, 1, 1, new String[]{captainId, striker, winger}, winger, 1, 0, striker, 0, 2);
        played(anHourAgo() - 1000, 3, 0, 0, new String[]{captainId, winger});

        MainActivity main = teamTab();
        tapItem(main, R.id.gv_team_view, 1);
        Activity data = follow(main);
        assertEquals("全部年份    全部比赛", text(data, R.id.tv_playerData_year));
        ListView list = (ListView) data.findViewById(R.id.expendedListView);
        // Unfiltered, the captain played all 3 (100%) and the others 2 of 3, shown as 66% because
        // the rate is cut off rather than rounded from 66.7.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("10 吕一 3次 100% 0个 0个", row(list, 0));
        assertEquals("10 施二 2次 66% 2个 2个", row(list, 1));
        assertEquals("10 张三 2次 66% 1个 0个", row(list, 2));

        // Tapping grid item 0 leaves two rows with the striker first; clearing the choice leaves
        // only the captain, and select all brings back all three.
        click(data, R.id.ll_player_data_show);
        assertEquals(View.VISIBLE, data.findViewById(R.id.myGriddView).getVisibility());
        tapItem(data, R.id.myGriddView, 0);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("10 施二 2次 66% 2个 2个", row(list, 0));
        click(data, R.id.ll_not_select);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("10 吕一 3次 100% 0个 0个", row(list, 0));
        click(data, R.id.ll_all_select);
        assertEquals(3, list.getAdapter().getCount());

        click(data, R.id.ll_all_match);
        Dialog filter = dialog();
        // Year wheel row 1 and type wheel row 3 give this year and team training, as the header
        // shows.
        pick((PickView) filter.findViewById(R.id.year_pv), 1);
        pick((PickView) filter.findViewById(R.id.type_pv), 3);
        clickIn(filter, R.id.tv_dialog_sure);
        settle();
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年  队内训练", text(data, R.id.tv_playerData_year));
        // Only the training from an hour ago counts: the captain and the winger attended 1 of 1,
        // the striker 0 of 1.
        assertEquals("10 吕一 1次 100% 0个 0个", row(list, 0));
        assertEquals("10 施二 0次 0% 0个 0个", row(list, 1));
        assertEquals("10 张三 1次 100% 0个 0个", row(list, 2));
    }
}
