/*
 * Checks the team's match list against seeded matches: which rows it shows, which screen each row
 * opens and how its footer loads further pages. rows unwraps the ListView's HeaderViewListAdapter,
 * rowText renders one match row from the wrapped adapter and reads a text field from it, and opens
 * clicks a row and checks the class and matchID extra of the intent that follows.
 */
package com.ixrevik.activity.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixrevik.MatchTestBase;
import com.ixrevik.R;
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.newmatch.NewMatchSignUpActivity;
import com.ixrevik.update.home.CreateMatchActivity;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;

import backend.BackendState;

/**
 * The team's match list: each match with its state, opening the page that state calls for,
 * ten at a time; an empty list offers the captain to create one.
 */
public class MatchListActivityTest extends MatchTestBase {

    /**
     * The list carries a header and a footer around the match rows, so the wrapped adapter is the
     * one that holds only matches and gives their count.
     */
    private static HeaderViewListAdapter rows(MatchListActivity list) {
        return (HeaderViewListAdapter) ((ListView) list.findViewById(R.id.elistView)).getAdapter();
    }

    /**
     * Builds a fresh row view with no convertView, so the text reflects the adapter's current
     * data.
     */
    private static String rowText(MatchListActivity list, int index, int id) {
        ListAdapter rows = rows(list).getWrappedAdapter();
        return text(rows.getView(index, null, null), id);
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    private void opens(MatchListActivity list, int index, Class<?> screen, BackendState.Match match) {
        // One header sits above the rows, so the row at index is clicked at index + 1; the first
        // match is at list position 1.
        clickItem(list, R.id.elistView, index + 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(match.getMatchId(), next.getStringExtra("matchID"));
    }

    @Test
    public void theTeamTabListsTheMatchesByStateAndOpensEachOnItsPage() {
        // An upcoming match, one awaiting confirmation, a confirmed one scored 2:1 and a cancelled
        // one; the cancelled match must not be listed.
        BackendState.Match next = match(1, "猎豹队", 3);
        BackendState.Match waiting = match(2, "老友队", -2);
        BackendState.Match done = match(1, "野狼队", -9);
        done.setConfirmed(true);
        done.setHomeScore(2);
        done.setVisitScore(1);
        match(1, "雷霆队", 5).setCancelled(true);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.second_fragment_layout);
        settle();

        // Item 7 of the team tab's grid opens the match list.
        clickItem(main, R.id.gv_team_view, 7);
        MatchListActivity list = (MatchListActivity) follow(main);

        // The cancelled match is dropped, leaving three rows in the order upcoming, pending,
        // confirmed.
        assertEquals(3, rows(list).getWrappedAdapter().getCount());
        assertEquals("猎豹队", rowText(list, 0, R.id.aim_team));
        assertEquals("未开始", rowText(list, 0, R.id.aimScores));
        assertEquals("待确认", rowText(list, 1, R.id.aimScores));
        assertEquals("野狼队", rowText(list, 2, R.id.aim_team));
        assertEquals("2:1", rowText(list, 2, R.id.myScores));
        // Each state opens its own screen: not started goes to sign-up, pending to the confirm
        // screen, confirmed to the detail.
        opens(list, 0, NewMatchSignUpActivity.class, next);
        opens(list, 1, MatchUnConfirmActivity.class, waiting);
        opens(list, 2, NewMatchDetailActivity.class, done);
    }

    @Test
    public void theListLoadsTenAtATimeAndAnEmptyOneOffersToCreate() {
        // With no matches the empty panel shows, and its create button starts the match creation
        // screen.
        MatchListActivity list = start(MatchListActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_message).getVisibility());
        click(list, R.id.bt_create_match);
        assertEquals(CreateMatchActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Twelve matches make a full first page of 10 and a second page of 2; the row for i = 12
        // is first, and after loading more the row for i = 1 is last at index 11.
        for (int i = 1; i <= 12; i++) {
            match(1, "对手" + i, i);
        }
        list = start(MatchListActivity.class);
        assertEquals(10, rows(list).getWrappedAdapter().getCount());
        assertEquals("对手12", rowText(list, 0, R.id.aim_team));
        // The footer is the last view in the outer adapter; clicking its load-more text fetches
        // the next page and appends it.
        View footer = rows(list).getView(rows(list).getCount() - 1, null, null);
        clickText(footer, "查看更多");
        settle();
        assertEquals(12, rows(list).getWrappedAdapter().getCount());
        assertEquals("对手1", rowText(list, 11, R.id.aim_team));
    }

    @Test
    public void anEmptyLaterPageKeepsTheRowsShown() {
        // Eleven matches fill a first page of 10; the one left over is then cancelled, so the next
        // page comes back empty.
        BackendState.Match last = match(1, "对手1", 1);
        for (int i = 2; i <= 11; i++) {
            match(1, "对手" + i, i);
        }
        MatchListActivity list = start(MatchListActivity.class);
        assertEquals(10, rows(list).getWrappedAdapter().getCount());
        last.setCancelled(true);
        View footer = rows(list).getView(rows(list).getCount() - 1, null, null);
        clickText(footer, "查看更多");
        settle();
        // An empty later page must neither switch to the empty panel nor drop the 10 rows already
        // shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.elistView).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.ll_no_message).getVisibility());
        assertEquals(10, rows(list).getWrappedAdapter().getCount());
    }
}
