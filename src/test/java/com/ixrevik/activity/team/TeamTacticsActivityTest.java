/*
 * Posts tactics for the captain, for another member, and for a match, then opens the team's
 * tactics list. It checks that the grid shows only the logged-in captain's own personal tactics,
 * newest first, with the formation trimmed. It also checks that the supports his match tactic
 * received are counted, and that tapping a cell opens that tactic's detail by id.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrevik.R;

import org.junit.Test;

import backend.BackendState;

/**
 * The team's tactics from the team tab: the member's own tactics, the latest first, with the
 * supports his tactics for the team's matches got; a tap opens one.
 */
public class TeamTacticsActivityTest extends TacticsTestBase {

    /**
     * Asks the adapter for a fresh view at `position` and reads one text view from it, without
     * relying on what the grid has laid out.
     */
    private static String cell(GridView grid, int position, int id) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(id)).getText().toString();
    }

    @Test
    public void theTabListsHisTacticsWithTheirSupportsAndOpensOne() {
        BackendState.Match match = match(1, "猎豹队", 3);
        postTactic(captainId, null, "四四二", "11-4-4-2", 11, captainId);
        postTactic(captainId, null, "小场二三一", "7-2-3-1", 7, captainId, zhangId);
        postTactic(zhangId, null, "张三的阵型", "5-2-2", 5, zhangId);
        // The captain's tactic for the match: it is left out of the grid but collects the
        // supports.
        postTactic(captainId, match.getMatchId(), "猎豹战术", "", 7, captainId);
        // Index 3 is the fourth posted tactic, the match one, because the backend keeps tactics in
        // the order they were posted.
        String forMatch = tactics().tactics().get(3).getTacticId();
        support(zhangId, forMatch, 1, "");
        support(liId, forMatch, 1, "");

        TeamTacticsActivity list = teamTacticsFromTheTeamTab();
        assertEquals("战术阵型", text(list, R.id.tv_tittle));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_zan).getVisibility());
        assertEquals("2", text(list, R.id.tv_support_number));
        GridView grid = (GridView) list.findViewById(R.id.gv_tactics);
        // Of the four tactics, only the captain's two personal ones appear. The member's own and
        // the match tactic do not.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("小场二三一", cell(grid, 0, R.id.tv_tactics_name));
        // The shown type drops the leading player count: "7-2-3-1" shows as "2-3-1".
        assertEquals("2-3-1", cell(grid, 0, R.id.tv_tactics_type));
        assertEquals("四四二", cell(grid, 1, R.id.tv_tactics_name));

        clickItem(list, R.id.gv_tactics, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MyTacticsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Grid position 1 holds the older tactic, which was posted first and so is the backend's
        // index 0.
        assertEquals(tactics().tactics().get(0).getTacticId(), detail.getStringExtra("tacticId"));
    }
}
