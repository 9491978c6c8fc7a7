/*
 * Stand-in for the Umeng community SDK's base class for an app-provided sign-in. Written for
 * this project from the way the app extends it.
 */
package com.umeng.comm.core.login;

import android.content.Context;

/**
 * An app's own way of signing a user in to the community.
 */
public abstract class AbsLoginImpl {

    /** Signs in and reports the user to listener. */
    protected abstract void onLogin(Context context, LoginListener listener);
}
