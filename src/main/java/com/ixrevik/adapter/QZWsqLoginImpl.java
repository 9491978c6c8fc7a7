/*
 * Completes community login locally: onLogin wraps the static userid and username into a CommUser
 * with a fixed gender and at once reports code 200 to the listener, so both statics must be set
 * before login runs.
 */
package com.ixrevik.adapter;

import android.content.Context;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.AbsLoginImpl;
import com.umeng.comm.core.login.LoginListener;

public class QZWsqLoginImpl extends AbsLoginImpl {
    public static String userid;
    public static String username;
    @Override
    protected void onLogin(Context context, LoginListener loginListener) {
        CommUser loginuser = new CommUser(userid);
        loginuser.name = username;
        loginuser.gender = CommUser.Gender.FEMALE;
        loginListener.onComplete(200,loginuser);
    }
}
