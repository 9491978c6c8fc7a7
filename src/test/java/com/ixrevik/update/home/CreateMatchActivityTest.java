/*
 * Walks a captain through creating a match from the home screen, then editing it from its sign-up
 * page, and checks the stored match fields after each save. A past match with a field and an
 * expense is set up first, and the form is expected to prefill its address, player type and
 * expense, along with the team's SMS balance. Opponent, times and field come from picker
 * activities whose results are handed back with answer. The other tests show a decimal expense
 * stored as its whole part, and a create click without an opponent refused before anything is
 * saved.
 */
package com.ixrevik.update.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.ixrevik.MatchTestBase;
import com.ixrevik.R;
import com.ixrevik.activity.NewMessageActivity;
import com.ixrevik.newmatch.NewMatchSignUpActivity;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;

import backend.BackendState;

/**
 * The captain creates a match from home, the form filled from his habits, and edits it from
 * its sign-up page, another field picked; a match without an opponent is refused.
 */
public class CreateMatchActivityTest extends MatchTestBase {

    @Test
    public void theCaptainCreatesAMatchFromHomeAndEditsIt() {
        // -10 puts this match in the past; its field and expense are what the new form is expected
        // to show.
        BackendState.Match last = match(1, "猎豹队", -10);
        last.setFieldId("f110101");
        last.setMatchExp(300);
        state().team(teamId).setSmsCount(10);
        MainActivity main = start(MainActivity.class);

        click(main, R.id.layoutAddMatch);
        CreateMatchActivity create = (CreateMatchActivity) follow(main);
        assertEquals("发起比赛", text(create, R.id.tv_title_center));
        assertEquals("朝阳公园足球场", text(create, R.id.tv_match_address));
        assertEquals("7人制", text(create, R.id.tv_person_num));
        assertEquals("300", text(create, R.id.et_expenses));
        assertEquals("（剩余短信10条）", text(create, R.id.tv_sms_num));
        // All three members start out checked to be told.
        assertEquals("3/3", text(create, R.id.tv_checked_count));

        Activity search = openPicker(create, R.id.ll_opponent_team);
        type(search, R.id.et_search, "野狼队");
        // Clicking the search record row takes the typed name as an opponent with no registered
        // team, which is why the stored visit team id is empty.
        click(search, R.id.ll_search_recode_layout);
        answer(search, create);
        Activity picker = openPicker(create, R.id.ll_match_time);
        String time = chooseDayOfNextMonth(picker, 15);
        answer(picker, create);
        picker = openPicker(create, R.id.ll_sign_up_end);
        String deadline = chooseDayOfNextMonth(picker, 14);
        answer(picker, create);
        // 李四 is not told
        click(create, R.id.ll_orientation);
        RecyclerView players = (RecyclerView) create.findViewById(R.id.rv_inform);
        // The RecyclerView is measured and laid out by hand so that its view holders exist and
        // position 2 can be clicked.
        players.measure(0, 0);
        players.layout(0, 0, 1000, 1000);
        assertTrue(players.findViewHolderForAdapterPosition(2).itemView.performClick());
        assertEquals("2/3", text(create, R.id.tv_checked_count));
        click(create, R.id.ll_clothes_blue);
        type(create, R.id.et_remark, "带好球鞋");
        click(create, R.id.tv_create_match);
        settle();

        // Index 1 is the new match; index 0 is the past match set up first.
        BackendState.Match made = state().matchesOf(teamId).get(1);
        assertEquals("野狼队", made.getVisitTeamName());
        assertEquals("", made.getVisitTeamId());
        assertEquals("朝阳公园足球场", made.getAddress());
        assertEquals("f110101", made.getFieldId());
        assertEquals(millis(time), made.getMatchTime());
        assertEquals(millis(deadline), made.getDeadline());
        assertEquals(7, made.getPlayerType());
        assertEquals(300, made.getMatchExp());
        assertEquals("蓝色", made.getMatchColor());
        assertEquals("带好球鞋", made.getRemark());
        // The SMS balance falls from 10 to 8, and the use count is 2, the same as the number of
        // players left checked.
        assertEquals(8, state().team(teamId).getSmsCount());
        assertEquals(2, state().team(teamId).getUseCount());

        // Saving opens the new match's sign-up page, from which the edit is started.
        NewMatchSignUpActivity signUp = (NewMatchSignUpActivity) follow(create);
        assertEquals("野狼队", text(signUp, R.id.tv_deputy_team_name));
        click(signUp, R.id.fl_more_layout);
        clickInDialog(R.id.edit_message);
        CreateMatchActivity edit = (CreateMatchActivity) follow(signUp);
        assertEquals("更新比赛", text(edit, R.id.tv_title_center));
        assertEquals(time, text(edit, R.id.tv_match_time));
        click(edit, R.id.tv_formal_match);
        Activity field = openPicker(edit, R.id.ll_match_address);
        type(field, R.id.et_search, "海淀");
        clickItem(field, R.id.search_true_address_listView, 0);
        answer(field, edit);
        type(edit, R.id.et_expenses, "400");
        type(edit, R.id.et_remark, "改到晚上");
        click(edit, R.id.tv_create_match);
        settle();

        assertEquals("修改成功", lastToast());
        assertTrue(edit.isFinishing());
        // The formal-match click earlier in the edit is what stores type 2.
        assertEquals(2, made.getType());
        assertEquals(400, made.getMatchExp());
        assertEquals("f110102", made.getFieldId());
        assertEquals("海淀体育中心五人制球场", made.getAddress());
        assertEquals("改到晚上", made.getRemark());
        // The time and opponent were not touched in the edit, so they keep their values.
        assertEquals(millis(time), made.getMatchTime());
        assertEquals("野狼队", made.getVisitTeamName());

        // a player's message centre opens the new match's sign-up page
        loggedIn(zhangId, teamId);
        Activity messages = start(NewMessageActivity.class);
        ((ListView) messages.findViewById(R.id.xlistView)).performItemClick(null, 1, 0);
        Activity asked = follow(messages);
        assertEquals(NewMatchSignUpActivity.class, asked.getClass());
        assertEquals("野狼队", text(asked, R.id.tv_deputy_team_name));
    }

    @Test
    public void aDecimalExpenseIsSentAsItsWholeAmount() {
        match(1, "猎豹队", -10).setFieldId("f110101");
        state().team(teamId).setSmsCount(10);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.layoutAddMatch);
        CreateMatchActivity create = (CreateMatchActivity) follow(main);
        Activity search = openPicker(create, R.id.ll_opponent_team);
        type(search, R.id.et_search, "野狼队");
        click(search, R.id.ll_search_recode_layout);
        answer(search, create);
        Activity picker = openPicker(create, R.id.ll_match_time);
        chooseDayOfNextMonth(picker, 15);
        answer(picker, create);

        // 10.05 reaches the backend as 10, the whole part of the amount.
        type(create, R.id.et_expenses, "10.05");
        click(create, R.id.tv_create_match);
        settle();

        assertEquals(10, state().matchesOf(teamId).get(1).getMatchExp());
    }

    @Test
    public void aMatchWithoutAnOpponentIsRefused() {
        // No earlier match exists here, so nothing is prefilled and no opponent is chosen.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.layoutAddMatch);
        CreateMatchActivity create = (CreateMatchActivity) follow(main);

        click(create, R.id.tv_create_match);
        settle();

        assertEquals("请选择比赛对手", lastToast());
        // The refusal comes before any request, so the team still has no matches.
        assertTrue(state().matchesOf(teamId).isEmpty());
    }
}
