/*
 * Stand-in for the Umeng community SDK's factory, and the one place that decides how the
 * community stand-in behaves. Written for this project from the way the app calls it.
 *
 * Behaviour chosen (there is no community server here):
 * - loginToUmengServerBySelfAccount reports success (onStart, then onComplete(0, user) with the
 *   same user object): a self-account login only hands over the user the app itself has already
 *   signed in, so there is nothing further to check.
 * - updateUserProtrait and updateUserProfile report failure: nothing can store a portrait or a
 *   profile, so the responses carry errCode -1 and no icon URL.
 * - openCommunity opens no screen; it shows a short toast saying the community is not available.
 * All callbacks are posted to the main thread, never run inline.
 */
package com.umeng.comm.core.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.PortraitUploadResponse;

/**
 * Hands out the one community SDK instance.
 */
public class CommunityFactory {

    private static CommunitySDK sdk;

    private CommunityFactory() {
    }

    public static synchronized CommunitySDK getCommSDK(Context context) {
        if (sdk == null) {
            sdk = new LocalCommunitySDK();
        }
        return sdk;
    }

    /** The community without a server: see the file header for what each call answers. */
    private static class LocalCommunitySDK implements CommunitySDK {

        /** errCode of every portrait/profile update: there is no server to keep them. */
        private static final int ERR_NO_SERVICE = -1;

        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void initSDK(Context context) {
        }

        @Override
        public void loginToUmengServerBySelfAccount(Context context, final CommUser user,
                                                    final LoginListener listener) {
            if (listener == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                    listener.onComplete(0, user);
                }
            });
        }

        @Override
        public void updateUserProtrait(Bitmap bitmap,
                final Listeners.SimpleFetchListener<PortraitUploadResponse> listener) {
            if (listener == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    PortraitUploadResponse response = new PortraitUploadResponse();
                    response.errCode = ERR_NO_SERVICE;
                    listener.onComplete(response);
                }
            });
        }

        @Override
        public void updateUserProfile(CommUser user, final Listeners.CommListener listener) {
            if (listener == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Response response = new Response();
                    response.errCode = ERR_NO_SERVICE;
                    listener.onStart();
                    listener.onComplete(response);
                }
            });
        }

        @Override
        public void openCommunity(final Context context) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "球友社区暂不可用", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
