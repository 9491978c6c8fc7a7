/*
 * Stand-in for the Umeng community SDK's registry of location providers. Written for this
 * project from the way the app calls it; the community stand-in never asks for a location.
 */
package com.umeng.comm.core.sdkmanager;

import com.umeng.comm.core.location.Locateable;

/**
 * Keeps the location provider the community would use.
 */
public class LocationSDKManager {

    private static final LocationSDKManager INSTANCE = new LocationSDKManager();

    private Locateable current;

    private LocationSDKManager() {
    }

    public static LocationSDKManager getInstance() {
        return INSTANCE;
    }

    /** Registers provider and makes it the one in use. */
    public synchronized void addAndUse(Locateable provider) {
        // A new provider replaces the earlier one, and nothing here ever asks it for a location.
        current = provider;
    }
}
