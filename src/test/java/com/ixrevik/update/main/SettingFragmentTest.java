/*
 * Covers the me tab's log-out and update check. Confirming log-out opens login, finishes the main
 * screen, empties the stored member and team ids, and blanks the client id of the backend device
 * record. The update check toasts when the installed version is current, and offers the update in
 * a dialog once the versionName is set older.
 */
package com.ixrevik.update.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ixrevik.AppTestBase;
import com.ixrevik.R;
import com.ixrevik.utils.DataHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendState;

/**
 * Log out and check for an update, from the "me" tab of the main screen.
 */
public class SettingFragmentTest extends AppTestBase {

    private String memberId;

    /**
     * Creates an admin member of a team and stores them as logged in, so the main screen opens for
     * them.
     */
    @Before
    public void memberOnTheMeTab() {
        memberId = register("13900000008", "pw1234", "吴九");
        String teamId = state().addTeam("闪电队", "110100", "北京", memberId).getTeamId();
        state().join(memberId, teamId, BackendState.ROLE_ADMIN);
        loggedIn(memberId, teamId);
    }

    /**
     * Starts the main screen and switches to the third tab, which holds the rows these tests
     * click.
     */
    private MainActivity meTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.third_fragment_layout);
        settle();
        return main;
    }

    @Test
    public void loggingOutClearsTheMemberAndOpensLogin() {
        MainActivity main = meTab();

        click(main, R.id.rl_login_out);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // performClick returns true only when the view has a click listener, so this also checks
        // that the confirm button is wired.
        assertTrue(confirm.findViewById(R.id.sure_exit).performClick());
        settle();

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Log-out leaves empty strings, not null, for the member and team ids.
        assertEquals("", DataHelper.getMemberId(app));
        assertEquals("", DataHelper.getTeamId(app));
        assertEquals("", state().device(memberId).getClientId());
    }

    @Test
    public void theUpdateCheckSaysWhenTheAppIsCurrentAndOffersANewerOne() {
        MainActivity main = meTab();
        click(main, R.id.rl_check_update);
        settle();
        assertEquals("当前已经是最新版本!", lastToast());

        // After the first check found the app current, lowering the installed versionName to 0.9
        // makes the same button find a newer version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        click(main, R.id.rl_check_update);
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("前往更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
