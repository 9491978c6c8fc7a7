/*
 * Exercises the sign-up page of an upcoming match through MatchTestBase. Each test builds a match,
 * opens the page, clicks through its views and dialogs, and checks both the counts shown and the
 * match state in the backend. Dates are chosen in a separate picker activity whose result is
 * handed back to the page. Some tests reopen the page so that the counts come from the backend
 * rather than from the page's earlier state.
 */
package com.ixrevik.newmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.ixrevik.MatchTestBase;
import com.ixrevik.R;
import com.ixrevik.dialog.ForeignAidDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

import backend.BackendState;
import backend.MatchRecords;
import backend.UploadServices;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * The match's sign-up page: signing up, asking leave and setting a player's status; adding
 * a player; calling foreign-aid players and taking one off; sharing the match;
 * cancelling it.
 */
public class NewMatchSignUpActivityTest extends MatchTestBase {

    /**
     * Counts the adapter's items rather than laid-out children, so the result does not depend on
     * the grid having been measured.
     */
    private static int cells(Activity page, int gridId) {
        return ((GridView) page.findViewById(gridId)).getAdapter().getCount();
    }

    private static void enter(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void playersSignUpAskLeaveAndTheCaptainSetsTheirStatus() {
        BackendState.Match match = match(1, "猎豹队", 3);
        // Zhang is signed up with status 1 before the page opens. The captain's own click stores
        // another 1, and the leave choice later stores 2.
        match.getSignups().put(zhangId, 1);
        NewMatchSignUpActivity page = openSignUpPage(match);
        assertEquals("猎豹队", text(page, R.id.tv_deputy_team_name));
        // Of three members, one is signed up, none is on leave and two are undecided.
        assertEquals("(1)", text(page, R.id.tv_match_signup_num));
        assertEquals("(0)", text(page, R.id.tv_match_leave_num));
        assertEquals("(2)", text(page, R.id.tv_no_operation));

        click(page, R.id.tv_i_want_sign_up);
        settle();
        assertEquals(Integer.valueOf(1), match.getSignups().get(captainId));
        assertEquals("已报名", text(page, R.id.tv_i_want_sign_up));
        assertEquals("(2)", text(page, R.id.tv_match_signup_num));
        assertEquals("(1)", text(page, R.id.tv_no_operation));

        // The first cell is Li's, as the dialog's name shows. Its bottom button puts him on leave,
        // which moves him from undecided to leave.
        clickItem(page, R.id.sign_up_player_gridview, 0);
        assertEquals("李四", ((android.widget.TextView) dialog().findViewById(R.id.tv_player_name)).getText().toString());
        clickInDialog(R.id.btn_select_type_bottom);
        assertEquals(Integer.valueOf(2), match.getSignups().get(liId));
        assertEquals("(1)", text(page, R.id.tv_match_leave_num));
        assertEquals("(0)", text(page, R.id.tv_no_operation));
    }

    @Test
    public void afterTheDeadlineNobodyCanSignUpAnyMore() {
        // With 0.5 in place of 3 the sign-up deadline has passed. The page hides the sign-up
        // button and refuses a status change from the grid, leaving the signups empty.
        BackendState.Match match = match(1, "猎豹队", 0.5);
        NewMatchSignUpActivity page = openSignUpPage(match);

        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_sign_up_end).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_i_want_sign_up).getVisibility());
        clickItem(page, R.id.sign_up_player_gridview, 0);
        assertEquals("比赛报名截止", lastToast());
        assertTrue(match.getSignups().isEmpty());
    }

    @Test
    public void theCaptainAddsAPlayerWhoWasNotRegistered() {
        BackendState.Match match = match(1, "猎豹队", 3);
        NewMatchSignUpActivity page = openSignUpPage(match);

        click(page, R.id.ll_add_player);
        // A five-digit number fails the phone check. The dialog stays open, so the same dialog is
        // refilled below.
        enter(dialog(), R.id.et_player_phone, "12345");
        enter(dialog(), R.id.et_player_name, "孙五");
        enter(dialog(), R.id.et_player_number, "8");
        clickInDialog(R.id.btn_add);
        assertEquals("请填写正确的手机号码", lastToast());

        // The formatted number is accepted and stored without country code, spaces or dashes, as
        // the lookup by 13900001005 shows.
        enter(dialog(), R.id.et_player_phone, "+86 139-0000-1005");
        clickInDialog(R.id.btn_add);
        assertEquals("球员添加成功！", lastToast());
        BackendState.Account added = state().accountByPhone("13900001005");
        assertEquals("孙五", added.getPlayerName());
        assertNotNull(state().membership(added.getMemberId(), teamId));
        // Undecided goes from three to four: the new player joins the team and is counted for the
        // match.
        assertEquals("(4)", text(page, R.id.tv_no_operation));
    }

    @Test
    public void theCaptainCallsForeignAidAndTakesOneOff() {
        // With 70 a day of next month is accepted as the aid deadline; with 3, as in the next
        // test, day 28 is refused.
        BackendState.Match match = match(1, "猎豹队", 70);
        NewMatchSignUpActivity page = openSignUpPage(match);
        // The apply grid starts with one cell, the one that opens the call dialog.
        assertEquals(1, cells(page, R.id.apply_player_gridview));

        clickItem(page, R.id.apply_player_gridview, 0);
        Dialog call = dialog();
        // A limit of 0 is entered first, so the commit can be seen refused with the limit message.
        enter(call, R.id.et_person_num_limit, "0");
        call.findViewById(R.id.tv_choose_date).performClick();
        Activity picker = startPicker(page);
        String expire = chooseDayOfNextMonth(picker, 1);
        // answer hands the picker's result back to the page, which writes it into the dialog's
        // static end-date view.
        answer(picker, page);
        assertEquals(expire, ForeignAidDialog.mTvEndDate.getText().toString());
        clickInDialog(R.id.btn_commit);
        assertEquals("外援人数必须大于0", lastToast());
        enter(call, R.id.et_person_num_limit, "1");
        enter(call, R.id.et_remark, "缺一名后卫");
        clickInDialog(R.id.btn_commit);
        // A valid commit closes the call dialog and opens a share dialog offering the
        // wechat_circle option.
        assertFalse(call.isShowing());
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.wechat_circle).getVisibility());

        MatchRecords records = state().part(MatchRecords.class);
        // Aid players sign up straight in the backend. The first gets an id; the second gets null
        // because the limit of 1 is reached.
        String aid = records.foreignAidSignsUp(state(), match.getMatchId(), "钱六", "13900001006");
        assertNotNull(aid);
        assertNull(records.foreignAidSignsUp(state(), match.getMatchId(), "周七", "13900001007"));
        page = openSignUpPage(match);
        assertEquals("(1)", text(page, R.id.tv_match_signup_num));
        // The aid player counts as signed up and adds a cell; his is cell 0, as the phone number
        // in the dialog below shows.
        assertEquals(2, cells(page, R.id.apply_player_gridview));

        clickItem(page, R.id.apply_player_gridview, 0);
        assertEquals("13900001006", ((android.widget.TextView) dialog().findViewById(R.id.tv_phone_num)).getText().toString());
        // Deleting removes his sign-up from the match, and the count drops back to zero.
        clickInDialog(R.id.btn_delete_foreign_aid);
        assertNull(match.getSignups().get(aid));
        assertEquals("(0)", text(page, R.id.tv_match_signup_num));
    }

    @Test
    public void aForeignAidDeadlineAfterTheSignUpDeadlineIsNotSent() {
        BackendState.Match match = match(1, "猎豹队", 3);
        NewMatchSignUpActivity page = openSignUpPage(match);

        clickItem(page, R.id.apply_player_gridview, 0);
        Dialog call = dialog();
        enter(call, R.id.et_person_num_limit, "1");
        call.findViewById(R.id.tv_choose_date).performClick();
        Activity picker = startPicker(page);
        // Day 28 of next month lies after the match's sign-up deadline. The page rejects it with a
        // toast and sets no date, so the commit then asks for one and the dialog stays open.
        chooseDayOfNextMonth(picker, 28);
        answer(picker, page);
        assertEquals("外援截止时间不能超过比赛报名截止时间", lastToast());
        clickInDialog(R.id.btn_commit);
        assertEquals("请选择外援报名截止日期", lastToast());
        assertTrue(call.isShowing());
    }

    @Test
    public void aShareThatWentThroughIsRecorded() {
        BackendState.Match match = match(1, "猎豹队", 3);
        NewMatchSignUpActivity page = openSignUpPage(match);

        click(page, R.id.btn_share);
        Dialog share = dialog();
        clickInDialog(R.id.wechat);
        // no client app here: the share ends in an error and nothing is recorded
        assertFalse(share.isShowing());
        UploadServices.Uploads uploads = state().part(UploadServices.Uploads.class);
        assertTrue(uploads.shares().isEmpty());

        // Calling the page's onComplete directly runs the success path of a finished share. Only
        // after this does the backend record a share.
        page.onComplete(ShareSDK.getPlatform(Wechat.NAME), 9, new HashMap<String, Object>());
        settle();
        UploadServices.Share recorded = uploads.shares().get(0);
        assertEquals(4, recorded.getType());
        assertEquals("飓风队比赛报名通知", recorded.getTitle());
        // The recorded link ends in the match id, so each match is shared under its own address.
        assertEquals("http://touch.teamapp.example/share/sharematch/" + match.getMatchId(), recorded.getUrl());
        assertEquals(captainId, recorded.getMemberId());
    }

    @Test
    public void theCaptainCancelsTheMatchWithAReason() {
        BackendState.Match match = match(1, "猎豹队", 3);
        NewMatchSignUpActivity page = openSignUpPage(match);

        click(page, R.id.fl_more_layout);
        clickInDialog(R.id.cancel_match);
        enter(dialog(), R.id.et_cancel_reason, "场地被占");
        clickInDialog(R.id.sure_exit);

        // The cancel reports success with the same toast a delete uses. It finishes the page and
        // marks the match cancelled, keeping the reason.
        assertEquals("删除成功", lastToast());
        assertTrue(page.isFinishing());
        assertTrue(match.isCancelled());
        assertEquals("场地被占", match.getCancelReason());

        // A fresh page built from an intent carrying only the matchID extra shows the cancelled
        // layout instead of the details.
        Intent intent = new Intent(app, NewMatchSignUpActivity.class).putExtra("matchID", match.getMatchId());
        NewMatchSignUpActivity cancelled = Robolectric.buildActivity(NewMatchSignUpActivity.class, intent).setup().get();
        settle();
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.ll_match_cancel).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.sl_match_detail).getVisibility());
    }
}
