/*
 * Drives the message centre on Robolectric. A confirmed match result leaves one unread message,
 * and then the test checks four things in turn: the home tab's message icon, the message list, the
 * screen a message opens and the delete dialog. The second test checks that position 0 of the list
 * reacts to neither a tap nor a long press. icon reads which drawable resource the message button
 * was built from, so its two expected values tell unread from read.
 */
package com.ixrevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixrevik.R;
import com.ixrevik.ResultTestBase;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.update.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendState;

/**
 * The home tab's message button shows unread messages (here the one a confirmed result
 * posts); the message centre lists them, opens the screen a message names and deletes one.
 */
public class NewMessageActivityTest extends ResultTestBase {

    @Test
    public void messagesAreReadOpenedAndDeletedFromTheHomeTab() {
        // The icon and list checks below rely on the message this confirmation leaves.
        BackendState.Match match = played("猛虎队");
        confirm(captainId, match, 3, 1, new String[]{captainId});

        MainActivity main = start(MainActivity.class);
        assertEquals(R.mipmap.have_message, icon(main));
        click(main, R.id.fl_message);
        Activity messages = follow(main);
        ListView list = (ListView) messages.findViewById(R.id.xlistView);
        // Position 1, not 0, holds the first message, because position 0 is the header row that
        // the second test exercises.
        assertEquals("比赛结果已确认", ((com.ixrevik.bean.MsgList) list.getItemAtPosition(1)).getTitle());

        list.performItemClick(null, 1, 0);
        // getNextStartedActivity takes the recorded intent off the queue, so it is read once and
        // then checked for its target class and the matchID extra.
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(NewMatchDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(match.getMatchId(), opened.getStringExtra("matchID"));

        // The long-click listener is called directly, because performItemClick only delivers plain
        // taps; the confirm button of the dialog it shows then runs the delete.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.sure_exit).performClick());
        settle();
        assertEquals("删除成功", lastToast());
        assertEquals(android.view.View.VISIBLE, messages.findViewById(R.id.ll_no_message).getVisibility());

        // A fresh MainActivity is started so the icon reflects the list after the delete, no
        // longer the unread resource.
        assertEquals(R.mipmap.home_message, icon(start(MainActivity.class)));
    }

    @Test
    public void theListHeaderNeitherOpensNorDeletes() {
        BackendState.Match match = played("猛虎队");
        confirm(captainId, match, 3, 1, new String[]{captainId});

        NewMessageActivity messages = start(NewMessageActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.xlistView);
        // A false return means the header position did not take the long press, so no delete
        // dialog was offered.
        assertFalse(list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0));
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(messages).getNextStartedActivity());
    }

    private static int icon(Activity main) {
        // getCreatedFromResId gives the resource the drawable was inflated from, so icons are
        // compared by resource id instead of by pixels.
        return shadowOf(((ImageView) main.findViewById(R.id.iv_message)).getDrawable()).getCreatedFromResId();
    }
}
