/*
 * Base for the setting tests: before each test it registers a member, makes him admin of a new
 * team and logs him in with that team, and meTab opens MainActivity on its third tab. The helpers
 * reach what a test cannot get from the activity directly: rows of a RecyclerView, the content of
 * a popup held in a private field, and an activity started from another thread. memberId and
 * teamId are what subclasses use to seed and query the backend state.
 */
package com.ixrevik.update.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.ixrevik.AppTestBase;
import com.ixrevik.R;
import com.ixrevik.update.main.MainActivity;

import org.junit.Before;

import java.lang.reflect.Field;

import backend.BackendState;

/**
 * A captain of a team, logged in, who opens the "me" tab of the main screen; and the ways a
 * test reaches what these screens show outside their own window (lists, popups, wallet threads).
 */
public abstract class MeTabTestBase extends AppTestBase {

    protected String memberId;
    protected String teamId;

    @Before
    public void captainOnTheMeTab() {
        memberId = register("13900000016", "pw1234", "郑十六");
        teamId = state().addTeam("雷霆队", "110100", "北京", memberId).getTeamId();
        state().join(memberId, teamId, BackendState.ROLE_ADMIN);
        loggedIn(memberId, teamId);
    }

    protected MainActivity meTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.third_fragment_layout);
        settle();
        return main;
    }

    /** Follows a start that comes from another thread (a wallet answers on its own). */
    protected Activity followLater(Activity from) {
        // Polls for up to 15 seconds, draining the main looper and sleeping 20 ms each round,
        // because the start is posted from another thread; once the deadline passes, follow is
        // called whether or not anything started.
        long deadline = System.currentTimeMillis() + 15000;
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        return follow(from);
    }

    /** The row the list shows at this position, laid out on a tall screen if it is not yet. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row that is not bound yet gets one measure and layout at 720 by 2000 so the list binds
        // it; a position still unbound after that fails the assertion.
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return ((android.widget.TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** What the screen's popup (a PopupWindow field of the screen) shows. */
    protected static View popup(Object screen, String field) {
        try {
            // The field is looked up on the screen's own class only, so a popup declared in a
            // superclass is not found and surfaces as an AssertionError.
            Field popup = screen.getClass().getDeclaredField(field);
            popup.setAccessible(true);
            PopupWindow window = (PopupWindow) popup.get(screen);
            assertTrue(field + " is not showing", window.isShowing());
            return window.getContentView();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
