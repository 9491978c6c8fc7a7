/*
 * Drives LaunchActivity and checks where it sends the user. With no stored member it goes to
 * login, and once loggedIn has stored one it goes to the main screen. When the backend is stopped
 * it still goes to login and shows the network-error toast. When the installed versionName is
 * older, it shows an update dialog whose positive button launches a chooser.
 */
package com.ixrevik.update.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.ixrevik.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher checks the version, then opens login or, with a stored member, the main screen.
 */
public class LaunchActivityTest extends AppTestBase {

    @Test
    public void aFreshInstallGoesToLogin() {
        Activity launch = start(LaunchActivity.class);

        // follow returns the activity the launcher started, and the launcher must also finish
        // itself rather than stay underneath login.
        assertTrue(follow(launch) instanceof LoginActivity);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void aStoredMemberGoesToTheMainScreen() {
        loggedIn(register("13900000001", "pw1234", "张三"), "");

        Activity launch = start(LaunchActivity.class);

        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheServerTheLauncherStillGoesOn() {
        // With the backend stopped, the version check fails asynchronously. So the loop settles
        // repeatedly until the launcher finishes, and the cap of 100 rounds keeps a check that
        // never ends from looping forever.
        backend.stop();

        Activity launch = start(LaunchActivity.class);
        for (int i = 0; i < 100 && !launch.isFinishing(); i++) {
            settle();
        }

        assertTrue(follow(launch) instanceof LoginActivity);
        assertEquals("网络出错！", lastToast());
    }

    @Test
    public void anOlderVersionIsOfferedTheUpdateAndMayGoOn() {
        // Lowering the installed versionName to 0.9 makes the app older than the version the
        // backend offers, which is what brings up the update dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";

        Activity launch = start(LaunchActivity.class);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The positive button starts a chooser, and the view intent carrying the apk address is
        // wrapped inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(launch).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://download-host.example/app/football-team-1.0.apk", view.getDataString());
    }
}
