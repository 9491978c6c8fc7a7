/*
 * Stand-in for the Umeng community SDK's sign-in listener. Written for this project from the
 * way the app implements it.
 */
package com.umeng.comm.core.login;

import com.umeng.comm.core.beans.CommUser;

/**
 * Told when a community sign-in starts and how it ended (status 0 is success).
 */
public interface LoginListener {

    void onStart();

    void onComplete(int status, CommUser user);
}
