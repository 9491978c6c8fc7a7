package com.ixrevik.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.ixrevik.R;
import com.ixrevik.ResultTestBase;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.PickView;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import backend.BackendState;

/**
 * J43: the captain confirms a played match's result from the home tab: the score, who came, who
 * scored and who assisted; the backend records it and the home card and rankings follow.
 */
public class MatchUnConfirmActivityTest extends ResultTestBase {

    @Test
    public void theCaptainConfirmsScoreAttendanceScorersAndAssists() {
        BackendState.Match match = played("猎豹队");
        match.getSignups().put(captainId, 1);
        match.getSignups().put(zhangId, 1);
        Activity page = lastMatchCard();
        assertEquals(MatchUnConfirmActivity.class, page.getClass());
        assertEquals("确认比赛结果", text(page, R.id.tv_theme));
        assertEquals("(2/3)", text(page, R.id.tv_attention_number));

        clickItem(page, R.id.players_gridview, 2);
        assertEquals("(3/3)", text(page, R.id.tv_attention_number));
        click(page, R.id.btn_left_add_score);
        click(page, R.id.btn_left_add_score);
        click(page, R.id.btn_right_add_score);
        assertEquals("2", text(page, R.id.tv_main_team_score));
        assertEquals("1", text(page, R.id.tv_deputy_team_score));

        // the first goal: 张三, from 李四's pass; the second an own goal, which has no assist
        clickItem(page, R.id.score_player_grid_view, 0);
        choose(3);
        choose(2);
        clickItem(page, R.id.score_player_grid_view, 1);
        choose(1);
        assertEquals("没有助攻球员", lastToast());
        click(page, R.id.btn_confirm);
        settle();

        assertEquals("比赛确认成功！", lastToast());
        assertTrue(match.isConfirmed());
        assertEquals(2, match.getHomeScore());
        assertEquals(1, match.getVisitScore());
        assertEquals(new HashSet<>(Arrays.asList(captainId, zhangId, liId)), match.getAttendance());
        assertEquals(Integer.valueOf(1), match.getGoals().get(zhangId));
        assertEquals(1, match.getGoals().size());
        assertEquals(Integer.valueOf(1), match.getAssists().get(liId));
        Activity detail = follow(page);
        assertEquals(NewMatchDetailActivity.class, detail.getClass());
        assertEquals("2", text(detail, R.id.tv_main_team_score));

        MainActivity main = home();
        assertEquals("2:1", text(main, R.id.tv_last_match_score));
        click(main, R.id.second_fragment_layout);
        settle();
        clickItem(main, R.id.gv_team_view, 4);
        Activity scorers = follow(main);
        assertEquals("张三", text(cell(scorers, R.id.el_listView, 0), R.id.tvPlayerName));
        assertEquals("1球", text(cell(scorers, R.id.el_listView, 0), R.id.tv_attendCount));
    }

    @Test
    public void theCaptainChangesAConfirmedResultFromTheMatchPage() {
        BackendState.Match match = played("猎豹队");
        confirm(captainId, match, 1, 0, new String[]{captainId, zhangId, liId}, new String[]{zhangId, liId});
        Activity detail = lastMatchCard();
        click(detail, R.id.fl_more_layout);
        clickInDialog(R.id.edit_result);
        Activity page = follow(detail);
        assertEquals("修改比赛结果", text(page, R.id.tv_theme));
        assertEquals("(3/3)", text(page, R.id.tv_attention_number));
        assertEquals("张三", text(cell(page, R.id.score_player_grid_view, 0), R.id.tv_player_name));

        // a second goal, the captain's own, without an assist
        click(page, R.id.btn_left_add_score);
        clickItem(page, R.id.score_player_grid_view, 1);
        choose(2);
        choose(0);
        click(page, R.id.btn_confirm);
        settle();

        assertEquals("比赛确认成功！", lastToast());
        assertTrue(page.isFinishing());
        assertEquals(2, match.getHomeScore());
        assertEquals(Integer.valueOf(1), match.getGoals().get(zhangId));
        assertEquals(Integer.valueOf(1), match.getGoals().get(captainId));
        assertEquals(Integer.valueOf(1), match.getAssists().get(liId));
    }

    @Test
    public void theBackendRefusesAResultItCannotRecord() {
        String[] all = {captainId, zhangId, liId};
        BackendState.Match coming = match(1, "猎豹队", 1);
        assertTrue(confirm(captainId, coming, 1, 0, all).contains("\"rspCode\":401"));
        BackendState.Match match = played("猎豹队");
        // a player who is not the team's administrator
        assertTrue(confirm(zhangId, match, 1, 0, all).contains("\"rspCode\":401"));
        // a scorer who did not come, and the same player scoring and assisting
        String[] two = {captainId, zhangId};
        assertTrue(confirm(captainId, match, 1, 0, two, new String[]{liId, ""}).contains("\"rspCode\":401"));
        assertTrue(confirm(captainId, match, 1, 0, two, new String[]{zhangId, zhangId}).contains("\"rspCode\":401"));
        // more scorers than goals
        assertTrue(confirm(captainId, match, 1, 0, two, new String[]{zhangId, ""}, new String[]{captainId, ""})
                .contains("\"rspCode\":401"));
        assertFalse(coming.isConfirmed() || match.isConfirmed());
        assertTrue(match.getGoals().isEmpty());
    }

    /** Turns the open picker's wheel down some entries and confirms. */
    private void choose(int rows) {
        Dialog picker = dialog();
        pick((PickView) picker.findViewById(R.id.type_pv), rows);
        clickInDialog(R.id.tv_dialog_sure);
        assertFalse(picker.isShowing());
    }
}
