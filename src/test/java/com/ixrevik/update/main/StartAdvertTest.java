/*
 * Checks the start advert across two launches. The first launch goes straight to the main screen
 * but saves the start image address from the backend. The next launch opens AdvertisementActivity
 * with that address. The advert leaves for the main screen through its back button or the back
 * key.
 */
package com.ixrevik.update.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import com.ixrevik.AppTestBase;
import com.ixrevik.R;
import com.ixrevik.utils.DataHelper;

import org.junit.Test;

/**
 * The start advert: the launcher fetches the start image for the next start, which shows it
 * before the main screen.
 */
public class StartAdvertTest extends AppTestBase {

    @Test
    public void theNextStartShowsTheStartAdvertBeforeTheMainScreen() {
        loggedIn(register("13900000073", "pw1234", "孙八"), "");

        Activity first = start(LaunchActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The image is saved during this first launch but is shown only at the next one.
        assertEquals("http://cdn-host.example/advert/start.png", DataHelper.getStartImage(app));

        // The second start of LaunchActivity finds the saved image and opens the advert instead of
        // the main screen.
        Activity advert = follow(start(LaunchActivity.class));
        assertTrue(advert instanceof AdvertisementActivity);
        assertEquals("http://cdn-host.example/advert/start.png", advert.getIntent().getStringExtra("url"));
        click(advert, R.id.back);
        assertEquals(MainActivity.class.getName(), shadowOf(advert).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBackKeyLeavesTheStartAdvertForTheMainScreen() {
        loggedIn(register("13900000073", "pw1234", "孙八"), "");
        // This start only saves the start image, and its own result is not checked.
        start(LaunchActivity.class);

        Activity advert = follow(start(LaunchActivity.class));
        // The back key is sent straight to onKeyDown. It must both start the main screen and
        // finish the advert.
        advert.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(advert).getNextStartedActivity().getComponent().getClassName());
        assertTrue(advert.isFinishing());
    }
}
