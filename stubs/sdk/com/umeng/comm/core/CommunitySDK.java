/*
 * Stand-in for the Umeng community SDK's main interface (an outside community service with its
 * own sign-in and screens). Written for this project from the way the app calls it; no
 * community service is rebuilt. See CommunityFactory for what each call does here.
 */
package com.umeng.comm.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.nets.responses.PortraitUploadResponse;

/**
 * The community calls the app makes. Every listener is called back on the main thread.
 */
public interface CommunitySDK {

    void initSDK(Context context);

    /** Signs in to the community as the app's own, already signed-in user. */
    void loginToUmengServerBySelfAccount(Context context, CommUser user, LoginListener listener);

    void updateUserProtrait(Bitmap bitmap, Listeners.SimpleFetchListener<PortraitUploadResponse> listener);

    void updateUserProfile(CommUser user, Listeners.CommListener listener);

    void openCommunity(Context context);
}
