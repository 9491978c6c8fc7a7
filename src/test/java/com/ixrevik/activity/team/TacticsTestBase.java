/*
 * Puts the tactics screens through their steps in tests: it opens the team's tactics list and
 * draws frames so the board lays out its marks. It also reads and taps those marks, picks players
 * from the row under the board, and sends tactic and support requests straight to the backend, the
 * way the app builds them. `postTactic` and `support` both go through `rspCode`, which posts a
 * request bean and returns only the answer header's code. Subclasses call `draw` or `marks` before
 * touching the board's children, because the board fills them in while drawing.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ixrevik.MatchTestBase;
import com.ixrevik.R;
import com.ixrevik.bean.Players;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTacticSupport;
import com.ixrevik.bean.ReqTactics;
import com.ixrevik.bean.RequestHeader;
import com.ixrevik.bean.SupportTacTics;
import com.ixrevik.bean.Tactics;
import com.ixrevik.update.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import backend.TacticsServices;

/**
 * The captain's team of three (MatchTestBase) and the steps the tactics screens take: a frame
 * drawn (Robolectric draws none by itself, and the board places its players while it draws), a
 * player's mark tapped, the marks read, and tactics posted as the app posts them.
 */
public abstract class TacticsTestBase extends MatchTestBase {

    /** The team's tactics, opened from the team tab's grid as a tap on its last cell does. */
    protected TeamTacticsActivity teamTacticsFromTheTeamTab() {
        // The screen opens on its default tab, so the team tab's layout is clicked and the looper
        // settled before the grid is used.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.second_fragment_layout);
        settle();
        // Cell 8 is the grid's last entry, the one that starts `TeamTacticsActivity`. `follow`
        // returns the activity that tap started.
        clickItem(main, R.id.gv_team_view, 8);
        return (TeamTacticsActivity) follow(main);
    }

    /** Draws the screen once, as a frame on a device would. */
    protected static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's own size, so the window must already be laid out:
        // `Bitmap.createBitmap` rejects a width or height of 0.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The names on the players' marks on the board, an empty place as "". */
    protected static List<String> marks(Activity activity) {
        // Drawing first lets the board place its marks, so the child count and names reflect the
        // current formation.
        draw(activity);
        ViewGroup board = (ViewGroup) activity.findViewById(R.id.rl_bg);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < board.getChildCount(); i++) {
            names.add(((TextView) board.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /** A short tap on the mark at this place of the board: it is chosen for the next player picked. */
    protected static void tapMark(Activity activity, int index) {
        View mark = ((ViewGroup) activity.findViewById(R.id.rl_bg)).getChildAt(index);
        long now = SystemClock.uptimeMillis();
        // A down and up at the same instant and spot, (10, 10) inside the mark, count as a tap and
        // not as a drag.
        mark.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        mark.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // The mark's `iv_bg` becoming visible is how the board shows which mark is chosen.
        assertEquals(View.VISIBLE, mark.findViewById(R.id.iv_bg).getVisibility());
    }

    /** Taps the player at this place of the row under the board. */
    protected void pickPlayer(Activity activity, int index) {
        android.support.v7.widget.RecyclerView row = (android.support.v7.widget.RecyclerView) activity.findViewById(R.id.mv_players);
        // `findViewHolderForAdapterPosition` returns null for a position the row has not laid out,
        // so the player must already be on screen.
        assertTrue(row.findViewHolderForAdapterPosition(index).itemView.performClick());
        settle();
    }

    /**
     * Posts a tactic as the create screens do (createmytactic, or creatematchtactic for a match):
     * the formation's places, the given members in the first ones.
     */
    protected int postTactic(String memberId, String matchId, String name, String playerTypeId, int places,
                             String... playerIds) {
        Tactics body = new Tactics();
        body.setTeamId(teamId);
        body.setMemberId(memberId);
        body.setMatchId(matchId);
        body.setTacticName(name);
        body.setPlayerTypeId(playerTypeId);
        body.setRemark(name + "的备注");
        body.setTacticThumb("http://cdn-host.example/upload/tactic.png");
        for (int i = 0; i < places; i++) {
            Players player = new Players();
            // If there are fewer ids than places, the rest stay empty with "" as id and name. Ids
            // beyond `places` are dropped.
            player.setPlayerId(i < playerIds.length ? playerIds[i] : "");
            player.setPlayerName(i < playerIds.length ? state().account(playerIds[i]).getPlayerName() : "");
            // Spreads the places evenly across the width at mid-height. With 7 places, the left
            // fractions are 1/8, 2/8, and so on up to 7/8.
            player.setLeftPer((i + 1f) / (places + 1));
            player.setHighPer(0.5f);
            body.tacticPlayers.add(player);
        }
        ReqHeader header = new ReqHeader();
        // A null `matchId` makes a personal tactic. Any match id makes it that match's tactic.
        header.setServicename(matchId == null ? "createmytactic" : "creatematchtactic");
        ReqTactics request = new ReqTactics();
        request.setHeader(header);
        request.setBody(body);
        return rspCode(request);
    }

    /** The member supports the tactic (1) or takes his support back (0), as the sign-up page asks. */
    protected int support(String memberId, String tacticId, int status, String supportId) {
        ReqTacticSupport body = new ReqTacticSupport();
        body.setMemberId(memberId);
        body.setTacticId(tacticId);
        body.setSupportStatus(status);
        body.setSupportId(supportId);
        RequestHeader header = new RequestHeader();
        header.setServicename("supporttactic");
        SupportTacTics request = new SupportTacTics();
        request.setHeader(header);
        request.setBody(body);
        return rspCode(request);
    }

    /** The rspCode of the backend's answer to a request bean. */
    protected int rspCode(Object request) {
        // Reads only `header.rspCode` from the JSON answer. A missing header or code throws here
        // rather than returning a value.
        return JsonParser.parseString(post(request)).getAsJsonObject().getAsJsonObject("header").get("rspCode").getAsInt();
    }

    protected TacticsServices.TacticRecords tactics() {
        // Gives access to the backend's stored tactics, in the order they were posted, as the
        // tactics tests index them.
        return state().part(TacticsServices.TacticRecords.class);
    }
}
