/*
 * Builds a team whose three members played three confirmed matches, then opens the attendance,
 * scorer and assist rankings from three consecutive cells of the team tab's grid. Each screen's
 * rows are checked against counts worked out from those matches, before and after a header is
 * tapped to re-sort. The attendance ranking is also shared to WeChat Moments, and the share the
 * backend recorded is checked. `main` stays open throughout, so each ranking is a fresh activity
 * started from the same tab.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.ixrevik.R;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;

import java.util.HashMap;

import backend.UploadServices;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * The attendance, scorer and assist rankings from the team tab, ranked from the team's
 * confirmed results, re-sorted on the screen and shared.
 */
public class RankingsTest extends TeamTestBase {

    /**
     * Row views in display order for `row()`: name, attended count, rate, absences and an
     * attended/total fraction.
     */
    private static final int[] ATTENDANCE = {R.id.tvPlayerName, R.id.tv_attendCount, R.id.tv_attendPar,
            R.id.tv_absenceCount, R.id.tv_bili};
    /**
     * Scorer and assist rows share one layout: name, total, average per attended match and the
     * attended/total fraction.
     */
    private static final int[] GOALS_OR_ASSISTS = {R.id.tvPlayerName, R.id.tv_attendCount, R.id.tv_attendPar,
            R.id.tv_type};

    /**
     * `entry` is the grid cell's position: 3, 4 and 5 lead to attendance, scorers and assists.
     */
    private Activity ranking(MainActivity main, int entry) {
        tapItem(main, R.id.gv_team_view, entry);
        return follow(main);
    }

    @Test
    public void theRankingsFollowTheResultsAndAreShared() {
        captainWithTeam("13900000201", "孔一", "雄鹰队");
        String striker = player("13900000202", "曹二");
        String winger = player("13900000203", "严三");
        // Match one: all three attend, the striker scores 2 and the winger assists 1. Match two:
        // captain and striker, the striker scores 1 and the captain assists 1. Match three: the
        // captain alone. Each is 1000 ms older than the one before, so their order is fixed.
        played(anHourAgo(), 1, 3, 0, new String[]{captainId, striker, winger}, striker, 2, 0, winger, 0, 1);
        played(anHourAgo() - 1000, 2, 1, 0, new String[]{captainId, striker}, striker, 1, 0, captainId, 0, 1);
        played(anHourAgo() - 2000, 3, 0, 0, new String[]{captainId});
        MainActivity main = teamTab();

        Activity attendance = ranking(main, 3);
        assertEquals("出勤排行", text(attendance, R.id.tv_tittle));
        assertEquals("全部年份", text(attendance, R.id.tvSelectYear));
        assertEquals("1", text(attendance, R.id.tv_myRank));
        assertEquals("3", text(attendance, R.id.tvDigit));
        ListView list = (ListView) attendance.findViewById(R.id.el_listView);
        // The captain attended 3 of 3 matches (100%, 0 absences). The striker attended 2 of 3, and
        // 66.7% shows as 66%, so the rate is cut off rather than rounded. The winger's 1 of 3
        // shows as 33%.
        assertEquals("孔一 3次 100% 0次 3/3", row(list, 0, ATTENDANCE));
        assertEquals("曹二 2次 66% 1次 2/3", row(list, 1, ATTENDANCE));
        assertEquals("严三 1次 33% 2次 1/3", row(list, 2, ATTENDANCE));
        // Tapping this header reverses the order. The captain's own rank follows the new order,
        // from 1 to 3.
        click(attendance, R.id.ll_stood);
        assertEquals("严三 1次 33% 2次 1/3", row(list, 0, ATTENDANCE));
        assertEquals("3", text(attendance, R.id.tv_myRank));

        // Choosing the Moments entry must close the share sheet before the platform callback
        // arrives.
        click(attendance, R.id.btShare);
        Dialog share = dialog();
        clickIn(share, R.id.wechat_circle);
        settle();
        assertFalse(share.isShowing());
        ((NewAttendanceRankActivity) attendance).onComplete(ShareSDK.getPlatform(WechatMoments.NAME), 9,
                new HashMap<String, Object>());
        // `onComplete` is called by hand with action 9 and an empty result, as the share platform
        // would call back. Only after that callback does the backend hold a share record, of type
        // 7 and titled with the team name.
        settle();
        UploadServices.Share recorded = state().part(UploadServices.Uploads.class).shares().get(0);
        assertEquals(7, recorded.getType());
        assertEquals("雄鹰队：出勤排名", recorded.getTitle());
        assertEquals("http://share-host.example/share/TotalMatchRank220/1", recorded.getUrl());

        Activity scorers = ranking(main, 4);
        list = (ListView) scorers.findViewById(R.id.el_listView);
        assertEquals("2", text(scorers, R.id.tv_myRank));
        // 2 + 1 goals over the striker's 2 attended matches gives 1.5 per match. The captain's 0
        // goals over 3 matches gives 0.
        assertEquals("曹二 3球 1.5球 2/3", row(list, 0, GOALS_OR_ASSISTS));
        assertEquals("孔一 0球 0球 3/3", row(list, 1, GOALS_OR_ASSISTS));
        // The winger also has 0 goals, so he ties with the captain. Both carry rank 2, which is
        // why the captain's own rank above reads 2.
        assertEquals("2", ((com.ixrevik.bean.Rank) list.getAdapter().getItem(2)).getSortNo());

        Activity assists = ranking(main, 5);
        list = (ListView) assists.findViewById(R.id.el_listView);
        // The captain and the winger each have 1 assist. The rates differ because the captain's is
        // 1/3 (shown as 0.33) and the winger's is 1/1.
        assertEquals("孔一 1次 0.33次 3/3", row(list, 0, GOALS_OR_ASSISTS));
        assertEquals("严三 1次 1次 1/3", row(list, 1, GOALS_OR_ASSISTS));
        // Sorting by the per-match rate puts the winger's 1 ahead. The striker, with no assists,
        // is last at either sort.
        click(assists, R.id.ll_attendance_rate);
        assertEquals("严三 1次 1次 1/3", row(list, 0, GOALS_OR_ASSISTS));
        assertEquals("曹二 0次 0次 2/3", row(list, 2, GOALS_OR_ASSISTS));
    }
}
