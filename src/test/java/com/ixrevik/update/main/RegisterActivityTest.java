/*
 * Walks registration from the login screen's register link. The phone number requests an SMS code
 * from the backend. The code and a password open the personal-information page, and the name and
 * shirt number lead to a success page whose button opens MainActivity as the new member. A wrong
 * code keeps the first page and creates no account.
 */
package com.ixrevik.update.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ixrevik.AppTestBase;
import com.ixrevik.R;
import com.ixrevik.utils.DataHelper;

import org.junit.Test;

/**
 * Register with an SMS code, from the login screen's register link.
 */
public class RegisterActivityTest extends AppTestBase {

    /**
     * Opens the register screen from login, types the phone and requests the code. The settle call
     * lets the backend record the code before a test reads it with lastSmsCode.
     */
    private Activity openRegister(String phone) {
        Activity login = start(LoginActivity.class);
        click(login, R.id.tv_user_register);
        Activity register = follow(login);
        type(register, R.id.et_user_phone, phone);
        click(register, R.id.tv_get_reg_code);
        settle();
        return register;
    }

    @Test
    public void aNewPlayerRegistersWithTheSmsCode() {
        Activity register = openRegister("13900000004");
        // The code is read back from the backend state rather than typed as a constant.
        type(register, R.id.et_reg_code, state().lastSmsCode("13900000004"));
        type(register, R.id.et_user_password, "pw1234");
        click(register, R.id.btn_register_process);
        settle();
        assertEquals(View.VISIBLE, register.findViewById(R.id.ll_user_information_layout).getVisibility());

        type(register, R.id.et_user_name, "赵六");
        type(register, R.id.et_user_player_number, "8");
        click(register, R.id.btn_next_button);
        settle();
        assertEquals(View.VISIBLE, register.findViewById(R.id.ll_register_success_layout).getVisibility());
        click(register, R.id.btn_back_login);

        assertTrue(follow(register) instanceof MainActivity);
        // The account is looked up by phone because its member id exists only once the backend has
        // created it.
        String memberId = state().accountByPhone("13900000004").getMemberId();
        assertEquals(memberId, DataHelper.getMemberId(app));
        assertEquals("赵六", state().account(memberId).getPlayerName());
        assertEquals("8", state().account(memberId).getPlayerNumber());
    }

    @Test
    public void aWrongCodeStaysOnTheFirstPage() {
        Activity register = openRegister("13900000005");
        // Picks a code that differs from the one sent: if the sent code is 000000 it types 111111,
        // otherwise 000000, so the code is always wrong.
        type(register, R.id.et_reg_code, "000000".equals(state().lastSmsCode("13900000005")) ? "111111" : "000000");
        type(register, R.id.et_user_password, "pw1234");
        click(register, R.id.btn_register_process);
        settle();

        assertEquals(View.GONE, register.findViewById(R.id.ll_user_information_layout).getVisibility());
        // No account exists for the phone, so a wrong code creates nothing on the backend.
        assertNull(state().accountByPhone("13900000005"));
    }
}
