/*
 * Extends AppTestBase with a fixture and steps for the match screens. JUnit runs the base's
 * @Before first, so the backend is up when the fixture registers three accounts, makes a team led
 * by the first, joins all three and logs the captain in as admin. Matches are added straight into
 * the backend state. Picker screens are driven in two steps: openPicker or startPicker records the
 * request intent, and answer later hands the picker's result back with that same intent.
 */
package com.ixrevik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrevik.activity.team.MatchListActivity;
import com.ixrevik.bean.Match;
import com.ixrevik.newmatch.NewMatchSignUpActivity;
import com.ixrevik.utils.DataHelper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import backend.BackendState;

/**
 * A captain logged in with his team of three in Beijing, the matches he plays, and the steps the
 * match screens take: a picker opened for a result and answered, a day of next month chosen, rows
 * and dialogs clicked.
 */
public abstract class MatchTestBase extends AppTestBase {

    /**
     * Milliseconds in a day.
     */
    protected static final long DAY = 24L * 60 * 60 * 1000;

    protected String captainId;
    protected String teamId;
    protected String zhangId;
    protected String liId;

    /**
     * Intent of the last picker started. answer needs it, so answer must follow startPicker.
     */
    private Intent request;

    @Before
    public void captainWithHisTeam() {
        captainId = register("13900001001", "pw1234", "王队长");
        zhangId = register("13900001002", "pw1234", "张三");
        liId = register("13900001003", "pw1234", "李四");
        teamId = state().addTeam("飓风队", "110100", "北京", captainId).getTeamId();
        state().join(captainId, teamId, BackendState.ROLE_ADMIN);
        state().join(zhangId, teamId, BackendState.ROLE_PLAYER);
        state().join(liId, teamId, BackendState.ROLE_PLAYER);
        loggedIn(captainId, teamId);
        // The admin role is also stored on the device, next to the login data.
        DataHelper.setUserRole(app, BackendState.ROLE_ADMIN);
    }

    /** A match of the team the captain made, starting in the given days, sign-up open until a day before. */
    protected BackendState.Match match(int type, String opponent, double inDays) {
        BackendState.Match match = state().addMatch(teamId, captainId);
        // inDays may be fractional or negative: -2/24 puts the start 7,200,000 ms before now.
        long start = System.currentTimeMillis() + (long) (inDays * DAY);
        match.setType(type);
        match.setVisitTeamName(opponent);
        match.setMatchTime(start);
        // Sign-up closes one day before the start.
        match.setDeadline(start - DAY);
        match.setAddress("朝阳公园足球场");
        match.setPlayerType(7);
        return match;
    }

    /** Clicks a view that opens a picker for its result and starts that picker. */
    protected Activity openPicker(Activity caller, int id) {
        click(caller, id);
        return startPicker(caller);
    }

    /** Starts the picker the screen asked for last. */
    protected Activity startPicker(Activity caller) {
        request = shadowOf(caller).getNextStartedActivity();
        assertTrue("no picker was started", request != null);
        Activity picker = Robolectric.buildActivity(activityClass(request), request).setup().get();
        settle();
        return picker;
    }

    /** Hands the result the picker finished with to the screen that opened it. */
    protected void answer(Activity picker, Activity caller) {
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and data to the caller's onActivityResult, as the
        // system would.
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /**
     * In the date picker: a day of next month at the hour shown (the current one), confirmed.
     * Returns the time as the picker hands it on, "yyyy-MM-dd HH:00".
     */
    protected String chooseDayOfNextMonth(Activity picker, int day) {
        // Works by visible text, so it clicks the first view that shows the day number.
        clickText(picker.findViewById(R.id.calendar), "下月");
        clickText(picker.findViewById(R.id.calendar), String.valueOf(day));
        click(picker, R.id.confirm);
        // The expected value is computed apart from the picker: now plus one month, the given day,
        // minutes zeroed and the current hour kept. At 14:37 with day 10, the result is the 10th
        // of next month at 14:00.
        Calendar chosen = Calendar.getInstance();
        chosen.add(Calendar.MONTH, 1);
        chosen.set(Calendar.DAY_OF_MONTH, day);
        chosen.set(Calendar.MINUTE, 0);
        // Seconds are not part of the pattern, so they drop out.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(chosen.getTime());
    }

    protected static long millis(String time) {
        try {
            // A string that does not match the pattern fails the test.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /** The match's sign-up page, opened from the team's match list as a tap on its row does. */
    protected NewMatchSignUpActivity openSignUpPage(BackendState.Match match) {
        MatchListActivity list = start(MatchListActivity.class);
        // The list's adapter is a HeaderViewListAdapter; the wrapped adapter counts only data
        // rows, from 0.
        ListAdapter rows = ((HeaderViewListAdapter) ((ListView) list.findViewById(R.id.elistView)).getAdapter()).getWrappedAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (((Match) rows.getItem(i)).getID().equals(match.getMatchId())) {
                // Adds one for the header row in front of the data.
                clickItem(list, R.id.elistView, i + 1);
                return (NewMatchSignUpActivity) follow(list);
            }
        }
        throw new AssertionError("the match list does not show the match");
    }

    /** Clicks the first view under root whose text is the one given. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertTrue("no view shows " + text, view != null && view.performClick());
    }

    protected static TextView findText(View root, String text) {
        // Depth-first: the root is checked before its children, and children in order, so the
        // first match in that order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a row of a list or grid the way a tap does (list headers count as rows). */
    protected void clickItem(Activity activity, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
        // Passes a null view and id 0; performItemClick returns false when no item click listener
        // is set, which fails the test.
        assertTrue(list.performItemClick(null, position, 0));
        settle();
    }

    /** The dialog on top, which must be showing. */
    protected static Dialog dialog() {
        // The dialog created most recently.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog is showing", dialog != null && dialog.isShowing());
        return dialog;
    }

    protected void clickInDialog(int id) {
        // Fails if the dialog's view has no click listener; settle then waits for any request the
        // click sent.
        assertTrue(dialog().findViewById(id).performClick());
        settle();
    }
}
