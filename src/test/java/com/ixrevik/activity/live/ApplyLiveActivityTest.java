/*
 * Follows a live-stream application from the home page. A match three days ahead is set up for the
 * logged-in captain's team, the notice screen shows it, and the form posts an application that the
 * backend records. A blank address is refused before anything is stored.
 */
package com.ixrevik.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixrevik.AppTestBase;
import com.ixrevik.R;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;

import java.util.List;

import backend.BackendState;
import backend.BackendState.Match;
import backend.LiveServices;

/**
 * Applying to live-stream the team's next match, from the home page's live entry.
 */
public class ApplyLiveActivityTest extends AppTestBase {

    @Test
    public void theCaptainAppliesForHisNextMatchOnceAllIsFilledIn() {
        String memberId = register("13900000016", "pw1234", "周八");
        String teamId = state().addTeam("飓风队", "110100", "北京", memberId).getTeamId();
        state().join(memberId, teamId, BackendState.ROLE_ADMIN);
        Match match = state().addMatch(teamId, memberId);
        // Three days in milliseconds; the long literal makes the last multiplication long.
        match.setMatchTime(System.currentTimeMillis() + 3 * 24 * 3600 * 1000L);
        match.setVisitTeamName("雷霆队");
        match.setAddress("朝阳体育中心");
        loggedIn(memberId, teamId);

        MainActivity main = start(MainActivity.class);
        click(main, R.id.iv_live_permission);
        ApplyLiveNoticeActivity notice = (ApplyLiveNoticeActivity) follow(main);
        assertEquals("雷霆队", text(notice, R.id.tv_vs_teamName));
        // The match type is never set here, so this label comes from what addMatch gives a new
        // match.
        assertEquals("友谊赛", text(notice, R.id.tv_vs_type));
        assertEquals("朝阳体育中心", text(notice, R.id.tv_vs_address));

        click(notice, R.id.btn_apply_live);
        ApplyLiveActivity apply = (ApplyLiveActivity) follow(notice);
        // Name and phone come prefilled from the member's registration.
        assertEquals("周八", text(apply, R.id.et_apply_name));
        assertEquals("13900000016", text(apply, R.id.et_apply_phone));
        // A single space counts as empty: the toast asks for the place and no application is
        // stored.
        type(apply, R.id.et_apply_address, " ");
        click(apply, R.id.btn_confirm_apply);
        settle();
        assertEquals("请输入比赛地点", lastToast());
        assertTrue(state().part(LiveServices.Applications.class).all().isEmpty());

        type(apply, R.id.et_apply_address, "朝阳体育中心东门");
        click(apply, R.id.btn_confirm_apply);
        settle();
        List<LiveServices.Application> applications = state().part(LiveServices.Applications.class).all();
        assertEquals(1, applications.size());
        assertEquals(match.getMatchId(), applications.get(0).getMatchId());
        assertEquals("周八", applications.get(0).getUserName());
        assertEquals("13900000016", applications.get(0).getPhoneNo());
        assertEquals("朝阳体育中心东门", applications.get(0).getAddress());
        // After a successful application both the form and the notice behind it finish.
        assertTrue(apply.isFinishing());
        assertTrue(notice.isFinishing());
    }
}
