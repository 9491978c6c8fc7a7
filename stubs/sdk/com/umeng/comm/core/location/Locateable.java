/*
 * Stand-in for the Umeng community SDK's location provider interface, which an app implements
 * to give the community the device's position. Written for this project from the way the app
 * implements it.
 */
package com.umeng.comm.core.location;

import android.content.Context;
import android.location.Location;

import com.umeng.comm.core.listeners.Listeners;

/**
 * A source of the device location for the community.
 */
public interface Locateable {

    void requestLocation(Context context, Listeners.SimpleFetchListener<Location> listener);

    void onPause();

    void unbind();
}
