/*
 * Covers the result-confirmation screen reached from the home tab's last-match card, and how a
 * confirmed result flows into the backend match, the detail page, the home card, team strength and
 * rankings, and the team ledger. The first two tests work the screen through the attendance grid,
 * the score buttons and the wheel dialogs that pick a scorer and then an assister for each goal.
 * The third calls confirm directly to check the backend's refusals, and the fourth enters costs
 * and follows them into the finance history and back. choose and cost drive the wheel dialog and
 * the cost rows.
 */
package com.ixrevik.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.ixrevik.R;
import com.ixrevik.ResultTestBase;
import com.ixrevik.activity.finance.TeamAccountMatchDetailActivity;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.update.home.FinanceManageActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.PickView;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import backend.BackendState;
import backend.FinanceServices;

/**
 * The captain confirms a played match's result from the home tab: the score, who came, who
 * scored and who assisted, and what the match cost; the backend records it and the home card,
 * rankings and the team's finance follow.
 */
public class MatchUnConfirmActivityTest extends ResultTestBase {

    @Test
    public void theCaptainConfirmsScoreAttendanceScorersAndAssists() {
        BackendState.Match match = played("猎豹队");
        // Two sign-ups start attendance at 2 of 3 members; clicking grid item 2 adds the third.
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
        // Two left clicks and one right click give the 2:1 score asserted next.
        click(page, R.id.btn_right_add_score);
        assertEquals("2", text(page, R.id.tv_main_team_score));
        assertEquals("1", text(page, R.id.tv_deputy_team_score));

        // the first goal: 张三, from 李四's pass; the second an own goal, which has no assist
        clickItem(page, R.id.score_player_grid_view, 0);
        // The first choose sets the scorer and the second the assister. Each count is an offset
        // from the wheel's first entry, so the counts depend on the wheel's player order.
        choose(3);
        choose(2);
        clickItem(page, R.id.score_player_grid_view, 1);
        choose(1);
        // For the own goal no assister dialog follows, only this toast, so a single choose
        // suffices.
        assertEquals("没有助攻球员", lastToast());
        click(page, R.id.btn_confirm);
        settle();

        assertEquals("比赛确认成功！", lastToast());
        assertTrue(match.isConfirmed());
        assertEquals(2, match.getHomeScore());
        assertEquals(1, match.getVisitScore());
        assertEquals(new HashSet<>(Arrays.asList(captainId, zhangId, liId)), match.getAttendance());
        assertEquals(Integer.valueOf(1), match.getGoals().get(zhangId));
        // The own goal is credited to no player, so only one scorer is stored.
        assertEquals(1, match.getGoals().size());
        assertEquals(Integer.valueOf(1), match.getAssists().get(liId));
        Activity detail = follow(page);
        assertEquals(NewMatchDetailActivity.class, detail.getClass());
        assertEquals("2", text(detail, R.id.tv_main_team_score));

        MainActivity main = home();
        assertEquals("2:1", text(main, R.id.tv_last_match_score));
        click(main, R.id.second_fragment_layout);
        settle();
        // the win raised the team's strength from the new team's 100
        assertEquals("实力值：103", text(main, R.id.tv_team_strength));
        // Grid item 4 opens the rankings, whose first row is the only scorer with his one goal.
        clickItem(main, R.id.gv_team_view, 4);
        Activity scorers = follow(main);
        assertEquals("张三", text(cell(scorers, R.id.el_listView, 0), R.id.tvPlayerName));
        assertEquals("1球", text(cell(scorers, R.id.el_listView, 0), R.id.tv_attendCount));
    }

    @Test
    public void theCaptainChangesAConfirmedResultFromTheMatchPage() {
        BackendState.Match match = played("猎豹队");
        // Stores a 1:0 result with all three attending and one goal scored by zhangId from liId's
        // pass, which the edit screen then shows.
        confirm(captainId, match, 1, 0, new String[]{captainId, zhangId, liId}, new String[]{zhangId, liId});
        Activity detail = lastMatchCard();
        click(detail, R.id.fl_more_layout);
        clickInDialog(R.id.edit_result);
        Activity page = follow(detail);
        assertEquals("修改比赛结果", text(page, R.id.tv_theme));
        assertEquals("(3/3)", text(page, R.id.tv_attention_number));
        // The reopened screen is pre-filled from the stored result, with its first scorer cell
        // holding the existing goal.
        assertEquals("张三", text(cell(page, R.id.score_player_grid_view, 0), R.id.tv_player_name));

        // a second goal, the captain's own, without an assist
        click(page, R.id.btn_left_add_score);
        // Cell 1 is used because cell 0 already holds the stored goal.
        clickItem(page, R.id.score_player_grid_view, 1);
        choose(2);
        // choose(0) confirms the assist wheel without turning it; the unchanged assist count below
        // shows that this adds no assist.
        choose(0);
        click(page, R.id.btn_confirm);
        settle();

        assertEquals("比赛确认成功！", lastToast());
        // After an edit the screen finishes instead of opening the detail page.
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
        // A match at offset 1 lies ahead, so its result is refused.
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
        // None of the refused calls left a partial result on either match.
        assertFalse(coming.isConfirmed() || match.isConfirmed());
        assertTrue(match.getGoals().isEmpty());
    }

    @Test
    public void theMatchsCostsBecomeTheTeamsFinanceRecordOfTheMatch() {
        BackendState.Match match = played("猎豹队");
        match.getSignups().put(captainId, 1);
        Activity page = lastMatchCard();
        click(page, R.id.ll_expend_layout);
        assertEquals("场地费用", text(cell(page, R.id.expend_list_view, 0), R.id.tv_expend_name));
        assertEquals("饮料费用", text(cell(page, R.id.expend_list_view, 1), R.id.tv_expend_name));
        cost(page, 0, "300");
        // A cost of 300 in row 0 shows as -300 of the team's money.
        assertEquals("-300", text(page, R.id.tv_public_money));
        type(page, R.id.tv_edit_remark, "草皮场");
        click(page, R.id.btn_confirm);
        settle();

        // the match page shows the costs, and the finance history the match's record
        Activity detail = follow(page);
        assertEquals("(-300)", text(detail, R.id.tv_expend));
        // This field shows the amount as a decimal with a unit, unlike the plain "-300" elsewhere.
        assertEquals("-300.0元", text(detail, R.id.tv_account_change));
        assertEquals("-300", text(cell(detail, R.id.expend_list_view, 0), R.id.tv_expend_money));
        Activity manage = start(FinanceManageActivity.class);
        assertEquals("-300", text(manage, R.id.tv_balance));
        click(manage, R.id.ll_history);
        Activity history = follow(manage);
        ListView list = (ListView) history.findViewById(R.id.elistView);
        // The match's ledger entry is read at position 1 of the history list.
        assertEquals("比赛费用", text(cell(history, R.id.elistView, 1), R.id.tv_account_history_title));
        assertEquals("-300", text(cell(history, R.id.elistView, 1), R.id.tv_money));
        list.performItemClick(null, 1, 0);
        Activity record = follow(history);
        assertEquals(TeamAccountMatchDetailActivity.class, record.getClass());
        assertEquals("-300", text(record, R.id.tv_teamAccountMatchDetail_changeMoney));
        assertEquals("猎豹队", text(record, R.id.tv_vs_teamName));
        assertEquals("草皮场", text(record, R.id.tv_teamAccountMatchDetail_remark));
        assertEquals("场地费用", text(cell(record, R.id.el_teamAccountMatchDetail_litview, 0), R.id.tv_expend_name));
        assertEquals("-300", text(cell(record, R.id.el_teamAccountMatchDetail_litview, 0), R.id.et_expend));

        // changed from the record: the same record now holds both costs
        click(record, R.id.ll_teamAccountMatchDetail_updata);
        page = follow(record);
        assertEquals("修改比赛结果", text(page, R.id.tv_theme));
        click(page, R.id.ll_expend_layout);
        cost(page, 1, "50");
        click(page, R.id.btn_confirm);
        settle();
        List<FinanceServices.Record> records = state().part(FinanceServices.Ledger.class).records(teamId);
        // The second edit updates the existing record instead of adding one: 300 + 50 = 350, kept
        // positive in received() while the screens show -350.
        assertEquals(1, records.size());
        assertEquals("350", records.get(0).received().toPlainString());
        // The history list found earlier is clicked again to open a fresh copy of the updated
        // record.
        list.performItemClick(null, 1, 0);
        record = follow(history);
        assertEquals("-350", text(record, R.id.tv_teamAccountMatchDetail_changeMoney));
        assertEquals("-50", text(cell(record, R.id.el_teamAccountMatchDetail_litview, 1), R.id.et_expend));
    }

    /** Turns the open picker's wheel down some entries and confirms. */
    private void choose(int rows) {
        // Takes the dialog showing now; once it closes, the next call picks up whichever dialog
        // opens after it.
        Dialog picker = dialog();
        pick((PickView) picker.findViewById(R.id.type_pv), rows);
        clickInDialog(R.id.tv_dialog_sure);
        assertFalse(picker.isShowing());
    }

    /** Types an amount into a cost row of the confirm screen as it shows it (the field's id is its row). */
    private static void cost(Activity page, int row, String money) {
        // Idling the main looper lets the list lay out its rows; getChildAt counts only rows on
        // screen, so row means the visible position.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup shown = (ViewGroup) ((ListView) page.findViewById(R.id.expend_list_view)).getChildAt(row);
        ((EditText) shown.getChildAt(2)).setText(money);
    }
}
