/*
 * Exercises the login screen. A registered member's phone and password lead to MainActivity and
 * store the member id with the formal tag. A blank phone or a wrong password is refused with a
 * toast and nothing is stored. The trial button creates a trial account whose demo team has five
 * members in the backend state.
 */
package com.ixrevik.update.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixrevik.AppTestBase;
import com.ixrevik.R;
import com.ixrevik.utils.DataHelper;

import org.junit.Test;

/**
 * Log in and trial account, from the login screen.
 */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void aRegisteredMemberLogsIn() {
        String memberId = register("13900000002", "pw1234", "李四");
        Activity login = start(LoginActivity.class);

        type(login, R.id.et_user_phone, "13900000002");
        type(login, R.id.et_user_password, "pw1234");
        click(login, R.id.btn_user_login);
        settle();

        assertTrue(follow(login) instanceof MainActivity);
        assertEquals(memberId, DataHelper.getMemberId(app));
        assertEquals("formal", DataHelper.getUserTag(app));
    }

    @Test
    public void anEmptyPhoneOrAWrongPasswordIsRefused() {
        register("13900000003", "pw1234", "王五");
        Activity login = start(LoginActivity.class);
        // served counts the requests the backend has answered. Comparing it after the blank-phone
        // attempt proves the phone is checked on the device before any request is sent.
        int served = backend.served();

        // Only the password is typed, so the phone field is still empty when login is clicked.
        type(login, R.id.et_user_password, "pw1234");
        click(login, R.id.btn_user_login);
        settle();
        assertEquals("请填写手机号码", lastToast());
        assertEquals(served, backend.served());

        type(login, R.id.et_user_phone, "13900000003");
        type(login, R.id.et_user_password, "wrong");
        click(login, R.id.btn_user_login);
        settle();
        assertEquals("账号或密码错误", lastToast());
        // A refused login starts no activity, and the stored member id stays null.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertEquals(null, DataHelper.getMemberId(app));
    }

    @Test
    public void theTrialAccountOpensADemoTeam() {
        Activity login = start(LoginActivity.class);

        click(login, R.id.btn_user_experience);
        settle();

        assertTrue(follow(login) instanceof MainActivity);
        assertEquals("trial", DataHelper.getUserTag(app));
        String memberId = DataHelper.getMemberId(app);
        // The trial is checked on the backend account too, not only through the tag kept on the
        // device.
        assertTrue(state().account(memberId).isTrial());
        assertEquals("体验球队", state().team(DataHelper.getTeamId(app)).getTeamName());
        assertEquals(5, state().membersOf(DataHelper.getTeamId(app)).size());
    }
}
