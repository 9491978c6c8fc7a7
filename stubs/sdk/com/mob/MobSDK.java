/*
 * Stand-in for the MobSDK base library that the ShareSDK sharing service starts from. Written
 * for this project from the way the app calls it; there is no service behind it.
 */
package com.mob;

import android.content.Context;

/**
 * Start-up call for the sharing service; it only remembers the application context.
 */
public class MobSDK {

    private static Context context;

    private MobSDK() {
    }

    public static synchronized void init(Context c) {
        // Only the context is kept; no service is started here, unlike MobSDK's init.
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }
}
