/*
 * Implements Locateable by answering every location request immediately with the location held in
 * MainActivity.aMapLocation, without starting any lookup of its own. unbind and onPause have
 * nothing to release.
 */
package com.ixrevik.utils;

import android.content.Context;
import android.location.Location;

import com.ixrevik.update.main.MainActivity;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.location.Locateable;

public class LocationRequest implements Locateable {

	
	@Override
	public void unbind() {
	}
	
	@Override
	public void requestLocation(Context context,
			Listeners.SimpleFetchListener<Location> fetchListener) {
	    
        fetchListener.onComplete(MainActivity.aMapLocation);
	}

	@Override
	public void onPause() {
		
	}
   
}
