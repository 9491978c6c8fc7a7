/*
 * Covers the live tab of MainActivity, using the matches and recordings the backend state holds.
 * Before each test, the setup registers the captain of a new team, logs him in and opens the tab.
 * The tests read the team's live header, the city and national lists and the recorded-match lists,
 * then tap a row. assertPlays then checks that the player screen was handed that row's video
 * address and shows its pause control. The third test starts the player by hand with no network
 * and takes it through a stop and restart, checking that it stays open and keeps showing its error
 * dialog.
 */
package com.ixrevik.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrevik.AppTestBase;
import com.ixrevik.R;
import com.ixrevik.activity.live.NewVideoPlayActivity;
import com.ixrevik.update.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.BackendState;

/**
 * The live tab: the team's own live match and those of its city or the whole country, the
 * recorded matches, and a video played from them.
 */
public class FourthFragmentTest extends AppTestBase {

    private MainActivity main;

    @Before
    public void captainOnTheLiveTab() {
        String memberId = register("13900000015", "pw1234", "周八");
        String teamId = state().addTeam("飓风队", "110101", "北京", memberId).getTeamId();
        state().join(memberId, teamId, BackendState.ROLE_ADMIN);
        loggedIn(memberId, teamId);
        main = start(MainActivity.class);
        click(main, R.id.ll_fourth_fragment);
        settle();
    }

    @Test
    public void theLiveTabShowsTheTeamsCityAndCountryMatchesAndPlaysOne() {
        // The team's own live match is shown with the opponent and venue the backend holds for it.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_team_living).getVisibility());
        assertEquals("飓风队", text(main, R.id.tv_main_teamName));
        assertEquals("雷霆队", text(main, R.id.tv_visit_teamName));
        assertEquals("朝阳体育中心", text(main, R.id.tv_playing_location));

        AdapterView<?> city = (AdapterView<?>) main.findViewById(R.id.el_playing_listView);
        // Rows are read by adapter position through rowText, which binds them fresh.
        assertEquals(2, city.getCount());
        assertEquals("猎鹰队", rowText(city, 1, R.id.tv_main_teamName));
        click(main, R.id.tv_whole_nation);
        AdapterView<?> all = (AdapterView<?>) main.findViewById(R.id.el_all_listView);
        assertEquals(View.VISIBLE, all.getVisibility());
        assertEquals(3, all.getCount());
        assertEquals("浦东源深体育场", rowText(all, 2, R.id.tv_playing_location));

        // Tapping position 2 of the national list should hand its video address to the player.
        all.performItemClick(null, 2, 2);
        assertPlays("http://video-host.example/live/103.m3u8");
    }

    @Test
    public void theMatchVideoTabShowsTheTeamsAndTheCitysRecordingsAndPlaysOne() {
        click(main, R.id.ll_match_video);
        settle();

        // The team's recordings sit in a RecyclerView, counted with getItemCount, while the city
        // recordings stay in an AdapterView.
        RecyclerView team = (RecyclerView) main.findViewById(R.id.recyclerView_video);
        assertEquals(View.VISIBLE, team.getVisibility());
        assertEquals(1, team.getAdapter().getItemCount());
        AdapterView<?> city = (AdapterView<?>) main.findViewById(R.id.el_playing_listView);
        assertEquals(2, city.getCount());
        assertEquals("北风队", rowText(city, 1, R.id.tv_main_teamName));
        assertEquals("丰台体育中心", rowText(city, 1, R.id.tv_address));

        city.performItemClick(null, 1, 1);
        assertPlays("http://video-host.example/vod/202.mp4");
    }

    @Test
    public void thePlayerOpenedWithoutANetworkSurvivesLeavingAndComingBack() {
        AdapterView<?> city = (AdapterView<?>) main.findViewById(R.id.el_playing_listView);
        city.performItemClick(null, 1, 1);
        // getNextStartedActivity takes the intent off the queue, so the player is built by hand
        // below instead of through follow.
        Intent next = shadowOf(main).getNextStartedActivity();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the player is created.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // activityClass gives the class named by the intent, and passing the intent keeps its
        // extras for the player.
        ActivityController<? extends Activity> player = Robolectric.buildActivity(activityClass(next), next).setup();
        // A full leave and return; the checks below are that this does not finish the player and
        // that the error notice is still showing.
        player.pause().stop().restart().start().resume();

        assertFalse(player.get().isFinishing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // android.R.id.message is the body text view of a standard AlertDialog.
        assertEquals("发生未知错误", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
    }

    /** The player screen was handed the video's address: a player that knows it plays it. */
    private void assertPlays(String videoUrl) {
        // Registers a 60-second media entry with no preparation delay for this address, so
        // ShadowMediaPlayer can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(videoUrl), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // peekNextStartedActivity leaves the intent queued, so follow below can still start the
        // player from it.
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals(NewVideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(videoUrl, next.getStringExtra("videoUrl"));
        Activity player = follow(main);
        // A "暂停" (pause) label among the player's controls shows that it is playing.
        assertTrue(showsText(player.findViewById(R.id.player), "暂停"));
    }

    private static String rowText(AdapterView<?> list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Searches the view tree depth first for a TextView with exactly this text and stops at the
     * first match.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
