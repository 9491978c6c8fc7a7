/*
 * Drives the edit screen of an invitation match, opened from the more menu of its sign-up page.
 * The screen is filled from the stored match, a deadline is picked in a date picker and a cost is
 * typed. Saving writes the new deadline and cost into the match while its type, opponent and
 * colour stay as they were.
 */
package com.ixrevik.activity.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixrevik.MatchTestBase;
import com.ixrevik.R;
import com.ixrevik.newmatch.NewMatchSignUpActivity;

import org.junit.Test;

import backend.BackendState;

/**
 * The captain edits an invitation match from its sign-up page: a new deadline and cost; the
 * players to tell start as those signed up. Without a cost the screen refuses to save.
 */
public class EditInvitationMatchActivityTest extends MatchTestBase {

    @Test
    public void theCaptainChangesTheDeadlineAndTheCostOfAnInvitationMatch() {
        String zhao = register("13900001004", "pw1234", "赵队长");
        BackendState.Team cheetahs = state().addTeam("猎豹队", "110100", "北京", zhao);
        // Type 4 is the invitation match under edit, 40 days ahead, which is later than any day of
        // next month.
        BackendState.Match match = match(4, "猎豹队", 40);
        match.setVisitTeamId(cheetahs.getTeamId());
        match.setMatchColor("白色");
        match.setMatchExp(200);
        match.getSignups().put(zhangId, 1);
        NewMatchSignUpActivity page = openSignUpPage(match);

        click(page, R.id.fl_more_layout);
        clickInDialog(R.id.edit_message);
        EditInvitationMatchActivity edit = (EditInvitationMatchActivity) follow(page);
        assertEquals("猎豹队", text(edit, R.id.tv_choose_match_player));
        assertEquals("7人制", text(edit, R.id.tv_match_person_number));
        // The one signed-up player starts checked, out of the three shown.
        assertEquals("1/3", text(edit, R.id.tv_checked_player_count));

        Activity picker = openPicker(edit, R.id.ll_choose_match_end_date);
        String deadline = chooseDayOfNextMonth(picker, 1);
        answer(picker, edit);
        assertEquals(deadline, text(edit, R.id.tv_choose_match_end_date));
        // An empty cost is refused with a toast and the screen stays open.
        type(edit, R.id.et_match_pay, "");
        click(edit, R.id.tv_creat_match);
        assertEquals("请输入比赛预计支出", lastToast());

        type(edit, R.id.et_match_pay, "250");
        click(edit, R.id.tv_creat_match);
        settle();
        assertEquals("比赛修改成功", lastToast());
        assertTrue(edit.isFinishing());
        // The deadline is stored as the millis of the day the picker showed.
        assertEquals(millis(deadline), match.getDeadline());
        assertEquals(250, match.getMatchExp());
        // Fields the screen does not change keep their earlier values.
        assertEquals(4, match.getType());
        assertEquals(cheetahs.getTeamId(), match.getVisitTeamId());
        assertEquals("白色", match.getMatchColor());
    }

    @Test
    public void aDecimalCostIsSavedAsItsWholeAmount() {
        BackendState.Match match = match(4, "猎豹队", 40);
        match.setMatchExp(200);
        NewMatchSignUpActivity page = openSignUpPage(match);
        click(page, R.id.fl_more_layout);
        clickInDialog(R.id.edit_message);
        EditInvitationMatchActivity edit = (EditInvitationMatchActivity) follow(page);

        // Only the whole amount is kept: 80.05 is saved as 80.
        type(edit, R.id.et_match_pay, "80.05");
        click(edit, R.id.tv_creat_match);
        settle();

        assertEquals("比赛修改成功", lastToast());
        assertEquals(80, match.getMatchExp());
    }
}
