/*
 * Shared setup for the team tests: a logged-in captain with his team, players joined to it, and
 * confirmed matches recorded straight into the backend state. It also opens the team tab and gives
 * finger-like helpers for lists, dialogs, pickers, calendars and screen results. `captainWithTeam`
 * must run first, because `player`, `played` and the tests read the `captainId` and `teamId` it
 * sets. Each helper that triggers app work settles the main looper, so backend answers have
 * arrived before the next assertion.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ixrevik.AppTestBase;
import com.ixrevik.R;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.PickView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import backend.BackendState;

/**
 * What the team jobs' tests share: a captain logged in with his team, its players and recorded
 * matches, the team tab they start from, and the app's pickers and lists driven as a finger would.
 */
public abstract class TeamTestBase extends AppTestBase {

    /**
     * Both ids are set only by `captainWithTeam` and stay null until it runs.
     */
    protected String captainId;
    protected String teamId;

    /** A registered captain of a new team, logged in with it as his current team. */
    protected void captainWithTeam(String phone, String name, String teamName) {
        // Every account gets the same password. The city code and name are fixed, so every team
        // starts in the same city.
        captainId = register(phone, "pw1234", name);
        teamId = state().addTeam(teamName, "110101", "北京市 北京市 全市", captainId).getTeamId();
        state().join(captainId, teamId, BackendState.ROLE_ADMIN);
        loggedIn(captainId, teamId);
    }

    /** A registered player of the captain's team. */
    protected String player(String phone, String name) {
        // Joins the player as a plain player, never an admin, to the team created last.
        String memberId = register(phone, "pw1234", name);
        state().join(memberId, teamId, BackendState.ROLE_PLAYER);
        return memberId;
    }

    /**
     * A match of the team whose result was confirmed: played at that time, of a type, with the
     * score, who attended, and who scored and how often he assisted (member id, goals, assists).
     */
    protected BackendState.Match played(long matchTime, int type, int homeScore, int visitScore, String[] attended,
                                        Object... goalsAndAssists) {
        BackendState.Match match = state().addMatch(teamId, captainId);
        match.setMatchTime(matchTime);
        match.setType(type);
        match.setVisitTeamName("对手队");
        match.setHomeScore(homeScore);
        match.setVisitScore(visitScore);
        for (String memberId : attended) {
            match.getAttendance().add(memberId);
        }
        // Reads complete triples of (member id, goals, assists). A trailing incomplete group is
        // ignored, and values of the wrong type throw `ClassCastException`.
        for (int i = 0; i + 2 < goalsAndAssists.length; i += 3) {
            match.getGoals().put((String) goalsAndAssists[i], (Integer) goalsAndAssists[i + 1]);
            match.getAssists().put((String) goalsAndAssists[i], (Integer) goalsAndAssists[i + 2]);
        }
        // Confirmed by default. A test can call `setConfirmed(false)` on the returned match to
        // record a result that must not count.
        match.setConfirmed(true);
        return match;
    }

    /** An hour ago: this year's, whenever the tests run but the first hour of a year. */
    protected static long anHourAgo() {
        // 60 × 60 × 1000 = 3,600,000 ms before now.
        return System.currentTimeMillis() - 60L * 60 * 1000;
    }

    /** The main screen on its team tab, as the user opens it. */
    protected MainActivity teamTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.second_fragment_layout);
        settle();
        return main;
    }

    /** Taps an entry of a list or grid and lets the app answer. */
    protected void tapItem(Activity activity, int listId, int position) {
        AbsListView list = (AbsListView) activity.findViewById(listId);
        View row = list.getAdapter().getView(position, null, list);
        // The assertion fails if the list has no click listener, which `performItemClick` reports
        // by returning false.
        assertTrue(list.performItemClick(row, position, position));
        settle();
    }

    /** The texts a list's row shows in these views, joined by spaces. */
    protected static String row(AbsListView list, int position, int... ids) {
        View row = list.getAdapter().getView(position, null, list);
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            // Adds a single space between texts, with none before the first. For example, "孔一 3次
            // 100% 0次 3/3".
            text.append(text.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
        }
        return text.toString();
    }

    /** The dialog showing now, laid out. */
    protected static Dialog dialog() {
        // Idling the looper first lets a dialog whose showing was posted actually appear before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog is showing", dialog != null && dialog.isShowing());
        return dialog;
    }

    protected static void clickIn(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        // Fails if the id is not in the dialog or has no click listener.
        assertTrue("no view to click in the dialog", view != null && view.performClick());
    }

    /**
     * Sets the text directly, the way typed input would end up in the field.
     */
    protected static void typeIn(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /** Hands the result a finished screen set back to the screen that started it for one. */
    protected void returnTo(Activity caller, Activity finished) {
        // The finished screen must have called `finish()`. Its result code and data are then
        // delivered to the caller's `onActivityResult`, matched by the original intent.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        settle();
    }

    /** What the picture selector hands back when the user picks this file. */
    protected static Intent picked(String path) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        // The key "select_result" is the one under which the image selector returns its chosen
        // paths.
        return new Intent().putStringArrayListExtra("select_result", paths);
    }

    /** A small picture on the device, as the camera or the gallery keeps one. */
    protected String pictureFile(String name) throws IOException {
        // An 8×8 blue PNG at full quality, written to the app's cache directory under `name`. An
        // existing file with that name is overwritten.
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    /** Taps the view that shows this word. */
    protected static void tapText(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + word + " to tap", !found.isEmpty() && found.get(0).performClick());
    }

    /** Taps a day of the month the calendar shows. */
    protected static void tapDay(View calendar, int day) {
        // `findViewWithTag` compares with `equals`, so the calendar's day cells must carry the day
        // as an `Integer` tag.
        View cell = calendar.findViewWithTag(day);
        assertTrue("no such day on the calendar", cell != null && cell.performClick());
    }

    /** Drags a picker wheel up by some rows and lets go, as a finger chooses an entry further down. */
    public static void pick(PickView wheel, int rows) {
        // Takes one row as a fifth of the wheel's height. A 200-pixel wheel gives 40-pixel rows,
        // so `rows = 1` drags from y = 100 to y = 60.
        float row = wheel.getHeight() / 5f;
        assertTrue("the picker has not been laid out", row > 0);
        float y = wheel.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moves and releases at the same instant and spot, so the wheel settles on the new entry
        // without any fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
    }
}
