/*
 * Drives the tactics panel on a match's sign-up page against the in-memory backend. Tactics are
 * posted through the base class, the page is opened and clicked, and each step checks both the
 * text shown and the backend's own record. The first test runs support on, support off, then
 * delete in one flow, reopening the page between steps so that what it shows on load comes from
 * the backend. The second changes the backend behind an open page and relies on a pause and resume
 * to make it reload.
 */
package com.ixrevik.newmatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixrevik.R;
import com.ixrevik.activity.team.MatchListActivity;
import com.ixrevik.activity.team.TacticsTestBase;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTactics;
import com.ixrevik.bean.Tactics;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.BackendState;
import backend.TacticsServices;

/**
 * The tactics posted for a match on its sign-up page: supporting one and taking the support
 * back, and deleting one's own.
 */
public class MatchTacticsTest extends TacticsTestBase {

    @Test
    public void theCaptainSupportsATeammatesTacticAndDeletesHisOwn() {
        BackendState.Match match = match(1, "猎豹队", 3);
        postTactic(zhangId, match.getMatchId(), "张三的战术", "", 7, zhangId);
        postTactic(captainId, match.getMatchId(), "队长的战术", "", 7, captainId);
        // Named for Zhang because his tactic was posted first; it is kept so later support counts
        // can be read from the backend for that same tactic.
        TacticsServices.Tactic zhangs = tactics().tactics().get(0);

        NewMatchSignUpActivity page = openSignUpPage(match);
        click(page, R.id.ll_collection_power);
        assertEquals("张三的战术", text(page, R.id.tv_tactics_name));
        assertEquals("张三", text(page, R.id.tv_tactics_create_by));
        // The delete button stays hidden because the shown tactic is a teammate's, not the
        // captain's who is using the page.
        assertEquals(View.GONE, page.findViewById(R.id.tv_delete).getVisibility());
        assertEquals("未点赞", text(page, R.id.tv_zan));
        click(page, R.id.ll_support);
        settle();
        assertEquals("已点赞", text(page, R.id.tv_zan));
        assertEquals("X 1", text(page, R.id.tv_support_count));
        assertEquals(1, tactics().supportCount(zhangs));

        // Reopening shows the liked state is read from the backend on load. The second click
        // withdraws support, and the support record stays with status 0 rather than being removed.
        page = openSignUpPage(match);
        click(page, R.id.ll_collection_power);
        assertEquals("已点赞", text(page, R.id.tv_zan));
        click(page, R.id.ll_support);
        settle();
        assertEquals("X 0", text(page, R.id.tv_support_count));
        assertEquals(0, tactics().supportCount(zhangs));
        assertEquals(0, tactics().support(zhangs, captainId).getStatus());

        click(page, R.id.tv_next_tactics);
        assertEquals("队长的战术", text(page, R.id.tv_tactics_name));
        click(page, R.id.tv_delete);
        clickInDialog(R.id.sure_exit);
        assertEquals("删除成功", lastToast());
        // After the delete, the panel falls back to the one tactic left.
        assertEquals("张三的战术", text(page, R.id.tv_tactics_name));
        assertEquals(1, tactics().tactics().size());
    }

    @Test
    public void aTacticShownLastAndDeletedElsewhereLeavesTheOthersShown() {
        BackendState.Match match = match(1, "猎豹队", 3);
        postTactic(captainId, match.getMatchId(), "队长的战术", "", 7, captainId);
        postTactic(zhangId, match.getMatchId(), "张三的战术", "", 7, zhangId);
        // The page is reached from the match list so it starts from the list's own intent; the
        // controller is kept so it can be paused and resumed later.
        MatchListActivity list = start(MatchListActivity.class);
        clickItem(list, R.id.elistView, 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        ActivityController<NewMatchSignUpActivity> screen = Robolectric.buildActivity(NewMatchSignUpActivity.class, open).setup();
        settle();
        NewMatchSignUpActivity page = screen.get();
        click(page, R.id.ll_collection_power);
        click(page, R.id.tv_next_tactics);
        assertEquals("张三的战术", text(page, R.id.tv_tactics_name));

        Tactics body = new Tactics();
        // Index 1 is Zhang's tactic, posted second and the one the page is showing.
        body.setTacticId(tactics().tactics().get(1).getTacticId());
        body.setMemberId(zhangId);
        ReqHeader header = new ReqHeader();
        header.setServicename("deletematchtactic");
        ReqTactics request = new ReqTactics();
        request.setHeader(header);
        request.setBody(body);
        // Sent as Zhang straight to the backend, outside the page; rspCode 0 means it was
        // accepted.
        assertEquals(0, rspCode(request));
        // The pause and resume makes the page reload a list that is now one shorter; it must fall
        // back to the captain's tactic rather than keep the removed one.
        screen.pause().resume();
        settle();
        assertEquals("队长的战术", text(page, R.id.tv_tactics_name));
    }
}
