/*
 * Extends MatchTestBase with a match that has already kicked off and the ways to reach and record
 * its result. A result is posted as a ReqModel: a header naming the service and a body with the
 * score, attendance and ranked goals. cell draws list cells straight from the adapter, and pick
 * turns a PickView wheel by sending it a down, move and up.
 */
package com.ixrevik;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrevik.bean.MatchUnConfirmDetail;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqModel;
import com.ixrevik.bean.SocrePlayer;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.PickView;

import java.util.ArrayList;
import java.util.List;

import backend.BackendState;

/**
 * A played match of the captain's team and the ways to its result: the home tab's last-match card
 * it opens from, a result recorded as the confirm screen sends it, and the screen's picker wheel
 * turned as a finger turns it.
 */
public abstract class ResultTestBase extends MatchTestBase {

    /** A match of the team against a named opponent that kicked off two hours ago. */
    protected BackendState.Match played(String opponent) {
        // -2/24 of a day is two hours before now.
        return match(1, opponent, -2.0 / 24);
    }

    /** The home tab, with the match as its last match. */
    protected MainActivity home() {
        return start(MainActivity.class);
    }

    /** The screen the home tab's last-match card opens. */
    protected Activity lastMatchCard() {
        MainActivity main = home();
        click(main, R.id.ll_last_match_layout);
        // Follows the activity the card's click started.
        return follow(main);
    }

    /**
     * A member confirms the result through the backend, as the confirm screen sends it: those
     * who attended, and the home goals in order as {scorer, assist} ("" none, "-1" own goal).
     * Returns the answer.
     */
    protected String confirm(String memberId, BackendState.Match match, int home, int visit, String[] attended,
                             String[]... goals) {
        MatchUnConfirmDetail body = new MatchUnConfirmDetail();
        body.setMemberId(memberId);
        body.setTeamId(teamId);
        body.setMatchId(match.getMatchId());
        body.setHomeTeamScore(home);
        body.setVisitTeamScore(visit);
        List<MatchUnConfirmDetail.AttendanceList> attendance = new ArrayList<>();
        // Each listed member is marked as attended (1); members not listed are left out of the
        // list.
        for (String player : attended) {
            MatchUnConfirmDetail.AttendanceList item = new MatchUnConfirmDetail.AttendanceList();
            item.setMemberId(player);
            item.setIsAttendance(1);
            attendance.add(item);
        }
        body.setAttendanceList(attendance);
        List<SocrePlayer> scores = new ArrayList<>();
        for (int i = 0; i < goals.length; i++) {
            SocrePlayer goal = new SocrePlayer();
            // Goals are ranked from 1 in the order given.
            goal.setRank(String.valueOf(i + 1));
            // Each goal needs two entries, scorer then assist.
            goal.setMemberId(goals[i][0]);
            goal.setAssistId(goals[i][1]);
            scores.add(goal);
        }
        body.setScoreList(scores);
        ReqHeader header = new ReqHeader();
        header.setServicename("confirmmatchresult130");
        ReqModel model = new ReqModel();
        model.setHeader(header);
        model.setBody(body);
        return post(model);
    }

    /** A cell of a list or grid as its adapter draws it. */
    protected static View cell(Activity activity, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
        // A null convertView makes the adapter build a new cell, separate from any on screen;
        // positions are in the adapter's own indexing.
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Drags a picker wheel up by some rows and lets go, as a finger chooses an entry further down. */
    protected static void pick(PickView wheel, int rows) {
        // Takes one row as a fifth of the wheel's height: a 500 px wheel has 100 px rows, so
        // pick(wheel, 2) drags from 250 up to 50.
        float row = wheel.getHeight() / 5f;
        assertTrue("the picker has not been laid out", row > 0);
        float y = wheel.getHeight() / 2f;
        // All three events carry the same time, so the drag has no speed.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
    }
}
