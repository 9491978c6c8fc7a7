/*
 * Tests the home tab of MainActivity against matches, accounts and messages placed in the backend
 * state before the screen starts. It covers the year and last-match dashboard with the next match
 * card, ending a trial, a banner opening an advert page that shares, and the once-a-day sign-in.
 * It also covers signing up and asking leave on the next match card, and switching or listing
 * teams. page lays out the whole window at a fixed size so a pager has built its first page before
 * a test reads it.
 */
package com.ixrevik.update.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrevik.AppTestBase;
import com.ixrevik.R;
import com.ixrevik.activity.AdvertisementActivity;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.dialog.ToastDialog;
import com.ixrevik.update.main.LoginActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.DataHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendState;
import backend.BackendState.Match;
import backend.MessageServices;

/**
 * The home tab: the dashboard and the trial's end, the banner, the daily sign-in,
 * sign-up and leave from the next match card, switching the team.
 */
public class NewHomePageFragmentTest extends AppTestBase {

    /**
     * One day in milliseconds, used to place matches one or two days ahead of now.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private String memberId;
    private String teamId;

    /**
     * Every test starts as the logged-in admin of one team. Tests that need more teams or matches
     * add them before starting the screen.
     */
    @Before
    public void captainWithATeam() {
        memberId = register("13900000071", "pw1234", "赵六");
        teamId = state().addTeam("飓风队", "110100", "北京", memberId).getTeamId();
        state().join(memberId, teamId, BackendState.ROLE_ADMIN);
        loggedIn(memberId, teamId);
    }

    @Test
    public void theDashboardShowsTheNextAndLastMatchAndTheMembersYear() {
        // Times are taken relative to now, so last has already been played and next is two days
        // ahead whenever the test runs.
        long now = System.currentTimeMillis();
        Match last = state().addMatch(teamId, memberId);
        last.setVisitTeamName("猛虎队");
        last.setMatchTime(now - 60000);
        // The last match is confirmed at 3:1 with the member attending, scoring 2 and assisting 1.
        // The dashboard shows these as goals 2, assists 1, and one attendance at 100%.
        last.setConfirmed(true);
        last.setHomeScore(3);
        last.setVisitScore(1);
        last.getAttendance().add(memberId);
        last.getGoals().put(memberId, 2);
        last.getAssists().put(memberId, 1);
        Match next = state().addMatch(teamId, memberId);
        next.setVisitTeamName("闪电队");
        next.setAddress("朝阳公园球场");
        next.setMatchTime(now + 2 * DAY);

        MainActivity main = start(MainActivity.class);

        assertEquals("赵六", text(main, R.id.txtYearDataPlayerName));
        assertEquals("2", text(main, R.id.tv_first_score));
        assertEquals("1", text(main, R.id.tv_first_assist));
        assertEquals("出勤率:100% 出勤1次", text(main, R.id.tv_attendance));
        assertEquals("猛虎队", text(main, R.id.tv_last_match_teamName));
        assertEquals("3:1", text(main, R.id.tv_last_match_score));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_evaluate).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_team_manage).getVisibility());
        // The next match card is the first page of its pager, read after a full layout. Nobody has
        // signed up, so its count shows 0.
        View card = page(main, R.id.vp_next_match);
        assertEquals("闪电队", text(card, R.id.tv_visit_team_name));
        assertEquals("朝阳公园球场", text(card, R.id.tv_match_address));
        assertEquals("0人", text(card, R.id.tv_sign_count));
    }

    @Test
    public void finishingTheTrialLeadsToLogin() {
        // The captain stored by setup is cleared first, so only the trial account is logged in
        // when the screen opens.
        DataHelper.setMemberId(app, "");
        Activity login = start(LoginActivity.class);
        click(login, R.id.btn_user_experience);
        settle();
        Activity main = follow(login);
        // The trial bar shows for the trial account, and its finish button leads back to login
        // with both ids emptied.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_trial).getVisibility());

        click(main, R.id.tv_finish_trial);

        assertTrue(follow(main) instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertEquals("", DataHelper.getMemberId(app));
        assertEquals("", DataHelper.getTeamId(app));
    }

    @Test
    public void aBannerOpensItsPageWhichSharesThroughTheShareDialog() {
        MainActivity main = start(MainActivity.class);

        // The first banner must be clickable. Clicking it opens AdvertisementActivity with that
        // banner's page address as the url extra.
        assertTrue(page(main, R.id.viewpager).findViewById(R.id.iv_banner).performClick());
        Activity advert = follow(main);
        assertTrue(advert instanceof AdvertisementActivity);
        assertEquals("http://web-host.example/advert/season",
                advert.getIntent().getStringExtra("url"));

        click(advert, R.id.share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        // The test checks only that choosing WeChat closes the share dialog.
        assertTrue(share.findViewById(R.id.wechat).performClick());
        settle();
        assertTrue(!share.isShowing());
    }

    @Test
    public void theDailySignInAwardsPointsOnceADay() {
        // Points are read before signing in, so the award can be checked as a gain of exactly 5.
        int points = state().account(memberId).getPoints();
        MainActivity main = start(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_qiandao_layout).getVisibility());

        click(main, R.id.tv_sign_view);
        settle();

        assertEquals("签到成功,签到了1天", lastToast());
        assertEquals(View.GONE, main.findViewById(R.id.rl_qiandao_layout).getVisibility());
        // Besides the toast, a ToastDialog shows the +5 award.
        Dialog award = ShadowDialog.getLatestDialog();
        assertTrue(award instanceof ToastDialog);
        assertEquals("+5", ((TextView) award.findViewById(R.id.tv_player_bei)).getText().toString());
        assertEquals(points + 5, state().account(memberId).getPoints());
        assertEquals(1, state().account(memberId).getSignDays());

        // A newly started main screen hides the sign-in row, because the backend has already
        // recorded the sign-in for the day.
        MainActivity again = start(MainActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.rl_qiandao_layout).getVisibility());
    }

    @Test
    public void signingUpAndAskingLeaveFromTheNextMatchCardMoveItsCount() {
        String mateId = register("13900000074", "pw1234", "周九");
        state().join(mateId, teamId, BackendState.ROLE_PLAYER);
        Match next = state().addMatch(teamId, memberId);
        next.setMatchTime(System.currentTimeMillis() + DAY);
        // The teammate is already signed up with value 1, so the card starts at one person before
        // the captain acts.
        next.getSignups().put(mateId, 1);
        MainActivity main = start(MainActivity.class);
        assertEquals("1人", text(page(main, R.id.vp_next_match), R.id.tv_sign_count));

        assertTrue(page(main, R.id.vp_next_match).findViewById(R.id.tv_sign_up).performClick());
        settle();
        assertEquals("报名成功", lastToast());
        assertEquals("2人", text(page(main, R.id.vp_next_match), R.id.tv_sign_count));
        // A signups entry of 1 means signed up and 2 means on leave. Signing up took the count
        // from 1 to 2 people, and asking leave overwrites the captain's entry with 2.
        assertEquals(Integer.valueOf(1), next.getSignups().get(memberId));

        assertTrue(page(main, R.id.vp_next_match).findViewById(R.id.tv_vacate).performClick());
        settle();
        assertEquals("请假成功", lastToast());
        assertEquals(Integer.valueOf(2), next.getSignups().get(memberId));

        // A fresh screen shows the count back at 1, counting only the teammate's entry of 1, and
        // marks the captain as having asked leave.
        View card = page(start(MainActivity.class), R.id.vp_next_match);
        assertEquals("1人", text(card, R.id.tv_sign_count));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_has_vacated).getVisibility());
    }

    @Test
    public void askingLeaveWhenNobodySignedUpKeepsTheCountAtNought() {
        // The match has no signups, so asking leave must leave the count at 0. The leave button
        // stays visible, and the captain's entry becomes 2.
        Match next = state().addMatch(teamId, memberId);
        next.setMatchTime(System.currentTimeMillis() + DAY);
        MainActivity main = start(MainActivity.class);

        assertTrue(page(main, R.id.vp_next_match).findViewById(R.id.tv_vacate).performClick());
        settle();

        View card = page(main, R.id.vp_next_match);
        assertEquals("0人", text(card, R.id.tv_sign_count));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_vacate).getVisibility());
        assertEquals(Integer.valueOf(2), next.getSignups().get(memberId));
    }

    @Test
    public void switchingTheTeamReloadsTheDashboardForIt() {
        // The second team has no owner, and the member joins it only as a player, so switching to
        // it hides the team-management section.
        String otherId = state().addTeam("雷霆队", "110100", "北京", "").getTeamId();
        state().join(memberId, otherId, BackendState.ROLE_PLAYER);
        Match next = state().addMatch(otherId, memberId);
        next.setVisitTeamName("烈火队");
        next.setMatchTime(System.currentTimeMillis() + DAY);
        // This message posted to the other team is what sets the message mark on that team's row
        // in the switcher.
        MessageServices.post(state(), otherId, memberId, 3, "新队员加入", "周九加入了雷霆队", "playerList");
        MainActivity main = start(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_change_team).getVisibility());
        // The current team has no match, so the no-match view shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_match).getVisibility());

        click(main, R.id.fl_change_team);
        ListView teams = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        // Row 0 is the current team, which has no message mark. Row 1 is the other team, which
        // carries the posted message.
        assertEquals(View.GONE, teams.getAdapter().getView(0, null, teams).findViewById(R.id.iv_message).getVisibility());
        assertEquals(View.VISIBLE, teams.getAdapter().getView(1, null, teams).findViewById(R.id.iv_message).getVisibility());
        // Choosing row 1 switches teams: the stored team id, the title, the management section and
        // the next match card all change to the other team.
        teams.performItemClick(null, 1, 1);
        settle();

        assertEquals(otherId, DataHelper.getTeamId(app));
        assertEquals("雷霆队", text(main, R.id.tv_title));
        assertEquals(View.GONE, main.findViewById(R.id.ll_team_manage).getVisibility());
        assertEquals("烈火队", text(page(main, R.id.vp_next_match), R.id.tv_visit_team_name));
    }

    @Test
    public void aTeamJoinedMeanwhileIsListedWhenTheSwitcherOpensAgain() {
        String otherId = state().addTeam("雷霆队", "110100", "北京", "").getTeamId();
        state().join(memberId, otherId, BackendState.ROLE_PLAYER);
        // The controller is kept so the same activity can be paused and resumed later in the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = controller.get();
        click(main, R.id.fl_change_team);
        Dialog switcher = ShadowDialog.getLatestDialog();
        // The first switcher dialog is closed with cancel but kept, and its list is read again at
        // the end.
        switcher.findViewById(R.id.tv_cancel_exit).performClick();

        String thirdId = state().addTeam("烈火队", "110100", "北京", "").getTeamId();
        state().join(memberId, thirdId, BackendState.ROLE_PLAYER);
        // A third team was joined while the screen was open. Pausing and resuming must pick it up
        // before the switcher opens again.
        controller.pause().resume();
        settle();
        click(main, R.id.fl_change_team);

        // The count is read from the first dialog's list, which therefore must show all three
        // teams when the switcher reopens.
        assertEquals(3, ((ListView) switcher.findViewById(R.id.lv_list)).getCount());
    }

    /** The first page a pager of the home page shows, laid out as the screen would. */
    static View page(Activity activity, int pagerId) {
        // Measures and lays out the whole window at exactly 1080 by 1920, because a ViewPager
        // creates its page views during measure and layout and has no children before that.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ViewPager pager = (ViewPager) activity.findViewById(pagerId);
        assertTrue("the pager shows no page", pager.getChildCount() > 0);
        // Child 0 is returned as the first page, and the pager's current item is not consulted.
        return pager.getChildAt(0);
    }

    static String text(View view, int id) {
        // The cast assumes the view with this id is a TextView, and fails the test otherwise.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
