/*
 * Creates a match tactic from the sign-up page of a match three days ahead. The setup gives the
 * rival team a tag and a confirmed 3-1 past match, so the opponent panel has something to show. It
 * also gives the captain two tactics of different sizes. The picker must offer only the one that
 * fits the match's seven places. Importing it maps its players onto the page, and posting stores a
 * new tactic tied to the match and team, which the sign-up page then shows.
 */
package com.ixrevik.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.team.ChooseTacticsActivity;
import com.ixrevik.activity.team.TacticsTestBase;
import com.ixrevik.newmatch.NewMatchSignUpActivity;

import org.junit.Test;

import java.util.Arrays;

import backend.BackendState;
import backend.ResultRecords;
import backend.TacticsServices;

/**
 * A tactic for the next match from its sign-up page: the opponent's picture, one of the
 * captain's tactics for as many players imported (who asked leave leaves an empty place) and
 * posted for the match.
 */
public class CreateTacticsMatchActivityTest extends TacticsTestBase {

    @Test
    public void theCaptainImportsHisTacticAndPostsItForTheMatch() {
        String rival = register("13900001009", "pw1234", "赵队长");
        String rivalTeam = state().addTeam("猎豹队", "110100", "北京", rival).getTeamId();
        state().join(rival, rivalTeam, BackendState.ROLE_ADMIN);
        state().part(ResultRecords.class).addTag(rivalTeam, "传控流畅", captainId, "");
        // Thirty days back, confirmed and won 3-1: the prediction below reads a net 2 goals from 3
        // minus 1.
        BackendState.Match before = match(1, "猎豹队", -30);
        before.setVisitTeamId(rivalTeam);
        before.setConfirmed(true);
        before.setHomeScore(3);
        before.setVisitScore(1);
        BackendState.Match match = match(1, "猎豹队", 3);
        match.setVisitTeamId(rivalTeam);
        // Zhang's sign-up holds 2, and his place in the imported tactic comes out empty.
        match.getSignups().put(zhangId, 2);
        postTactic(captainId, null, "四四二", "11-4-4-2", 11, captainId);
        // The second tactic is for 7 players and names the captain, Zhang and Li; it follows the
        // 11-player one.
        postTactic(captainId, null, "二三一", "7-2-3-1", 7, captainId, zhangId, liId);

        NewMatchSignUpActivity page = openSignUpPage(match);
        click(page, R.id.ll_collection_power);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_tactics).getVisibility());
        click(page, R.id.tv_add_tactics);
        CreateTacticsMatchActivity create = (CreateTacticsMatchActivity) follow(page);
        assertEquals(View.VISIBLE, create.findViewById(R.id.duishou).getVisibility());
        assertEquals("猎豹队", text(create, R.id.tv_visit_name));
        // Only the rival captain joined his team, so the count is 1.
        assertEquals("球队人数1人", text(create, R.id.tv_visit_num));
        assertEquals("绿茵联盟预测： 净胜2球", text(create, R.id.tv_result));
        GridView tags = (GridView) create.findViewById(R.id.mv_tag);
        View tag = tags.getAdapter().getView(0, null, tags);
        assertEquals("传控流畅", ((TextView) tag.findViewById(R.id.tv_tag)).getText().toString());
        assertEquals("7人制 2-3-1", text(create, R.id.renzhi));
        assertEquals(7, marks(create).size());

        Activity choose = openPicker(create, R.id.right);
        assertTrue(choose instanceof ChooseTacticsActivity);
        GridView grid = (GridView) choose.findViewById(R.id.gv_tactics);
        // Of the two tactics, only the 7-player one is offered.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("二三一", ((TextView) grid.getAdapter().getView(0, null, grid)
                .findViewById(R.id.tv_tactics_name)).getText().toString());
        clickItem(choose, R.id.gv_tactics, 0);
        answer(choose, create);
        // Captain, Zhang's emptied place, Li, then four places the tactic left open.
        assertEquals(Arrays.asList("王队长", "", "李四", "", "", "", ""), marks(create));
        assertEquals("二三一", text(create, R.id.tactic_name));

        click(create, R.id.bt_add);
        settle();
        assertEquals("创建成功！", lastToast());
        assertTrue(create.isFinishing());
        // Index 2 is the tactic just posted, after the two set up above.
        TacticsServices.Tactic posted = tactics().tactics().get(2);
        assertEquals(match.getMatchId(), posted.getMatchId());
        assertEquals(teamId, posted.getTeamId());
        // The emptied place is stored with an empty player id rather than dropped, so Li stays at
        // index 2.
        assertEquals("", posted.getPlayers().get(1).getAsJsonObject().get("playerId").getAsString());
        assertEquals(liId, posted.getPlayers().get(2).getAsJsonObject().get("playerId").getAsString());

        NewMatchSignUpActivity again = openSignUpPage(match);
        click(again, R.id.ll_collection_power);
        assertEquals("二三一", text(again, R.id.tv_tactics_name));
        assertEquals("王队长", text(again, R.id.tv_tactics_create_by));
    }
}
