/*
 * Resets a registered member's password through the login screen's forgotten-password flow, then
 * proves the result by posting login requests straight to the backend.
 */
package com.ixrevik.update.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;
import com.ixrevik.AppTestBase;
import com.ixrevik.R;
import com.ixrevik.bean.LoginRequestBean;
import com.ixrevik.bean.LoginResponseBean;

import org.junit.Test;

/**
 * A forgotten password is set again with an SMS code, from the login screen.
 */
public class ChangePasswordActivityTest extends AppTestBase {

    private String loginValid(String phone, String password) {
        LoginRequestBean login = new LoginRequestBean();
        login.initData("login", phone, password);
        // Returns the backend's isValid flag, asserted as "1" for the accepted credentials and "0"
        // for the rejected ones.
        return new Gson().fromJson(post(login), LoginResponseBean.class).getBody().getIsValid();
    }

    @Test
    public void theNewPasswordLogsInAndTheOldNoLonger() {
        register("13900000006", "old123", "孙七");
        Activity login = start(LoginActivity.class);
        click(login, R.id.tv_user_forget_password);
        Activity change = follow(login);
        assertEquals("找回密码", text(change, R.id.tv_change_pwd_title));

        type(change, R.id.etUserTelPhone, "13900000006");
        click(change, R.id.getCode);
        // Settling lets the code request reach the backend before the test reads the code that was
        // sent to this phone.
        settle();
        type(change, R.id.regCode, state().lastSmsCode("13900000006"));
        type(change, R.id.userPassword, "new456");
        click(change, R.id.btn_sure_change);
        settle();

        assertEquals("1", loginValid("13900000006", "new456"));
        assertEquals("0", loginValid("13900000006", "old123"));
    }
}
