/*
 * Stand-in for the Umeng community SDK's factory, and the one place that decides how the
 * community stand-in behaves. Written for this project from the way the app calls it; the
 * community's server and its feeds are not rebuilt. What it keeps, in memory, is what the app's
 * sign-in needs: the community's users with their nicknames and portrait addresses.
 * - loginToUmengServerBySelfAccount signs the app's user in under his nickname: 10016 when the
 *   nickname holds an illegal character ("-", as the app's comments say), 10013 when another
 *   user already has it, else 0 with the user kept.
 * - updateUserProtrait answers the portrait address of the signed-in user (no picture is stored);
 *   updateUserProfile keeps the user's nickname and portrait address under the same rules.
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

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the one community SDK instance.
 */
public class CommunityFactory {

    private static CommunitySDK sdk;

    private CommunityFactory() {
    }

    public static synchronized CommunitySDK getCommSDK(Context context) {
        if (sdk == null) {
            // One instance serves the whole process and the context is ignored. Its users live
            // only in memory, so they are gone when the process ends, where the Umeng SDK keeps
            // them on its server.
            sdk = new LocalCommunitySDK();
        }
        return sdk;
    }

    /** The community's users, kept in memory: see the file header for what each call answers. */
    private static class LocalCommunitySDK implements CommunitySDK {

        private static final int OK = 0;
        private static final int NOT_SIGNED_IN = -1;
        private static final int NAME_TAKEN = 10013;
        private static final int NAME_ILLEGAL = 10016;
        private static final String PORTRAIT_HOST = "http://community-host.example/portrait/";

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final Map<String, CommUser> users = new HashMap<String, CommUser>();
        private CommUser signedIn;

        @Override
        public void initSDK(Context context) {
        }

        @Override
        public void loginToUmengServerBySelfAccount(Context context, final CommUser user,
                                                    final LoginListener listener) {
            // The answer comes from the in-memory user map, not from a server. signedIn changes
            // only on code 0, so a failed sign-in leaves any earlier user signed in.
            final int code = keep(user);
            if (code == OK) {
                signedIn = users.get(user.id);
            }
            if (listener == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                    listener.onComplete(code, user);
                }
            });
        }

        @Override
        public void updateUserProtrait(Bitmap bitmap,
                final Listeners.SimpleFetchListener<PortraitUploadResponse> listener) {
            final PortraitUploadResponse response = new PortraitUploadResponse();
            // Nothing is uploaded. On success the URL is built from the signed-in id, so id "42"
            // gives PORTRAIT_HOST + "42.png". A null bitmap answers -1, as having no signed-in
            // user does.
            if (signedIn == null || bitmap == null) {
                response.errCode = NOT_SIGNED_IN;
            } else {
                response.errCode = OK;
                response.mIconUrl = PORTRAIT_HOST + signedIn.id + ".png";
            }
            if (listener == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(response);
                }
            });
        }

        @Override
        public void updateUserProfile(CommUser user, final Listeners.CommListener listener) {
            final Response response = new Response();
            // Only the signed-in user's own id may change his profile; for that user, keep applies
            // the same name rules as sign-in. For example, a nickname held by another id answers
            // 10013.
            response.errCode = signedIn == null || user == null || !signedIn.id.equals(user.id)
                    ? NOT_SIGNED_IN : keep(user);
            if (listener == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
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
                    // No community screen opens here, unlike the Umeng SDK; only this toast is
                    // shown.
                    Toast.makeText(context, "球友社区暂不可用", Toast.LENGTH_SHORT).show();
                }
            });
        }

        /** Keeps the user under his nickname, or says why the nickname can't be his. */
        private synchronized int keep(CommUser user) {
            // For example, once id 1 is kept as "Ann", id 2 asking for "Ann" gets 10013, and id 1
            // asking again gets 0. The map then holds a fresh copy, so later changes to the
            // caller's object are not seen.
            if (user.name == null || user.name.contains("-")) {
                return NAME_ILLEGAL;
            }
            for (CommUser other : users.values()) {
                if (user.name.equals(other.name) && !other.id.equals(user.id)) {
                    return NAME_TAKEN;
                }
            }
            CommUser kept = new CommUser(user.id);
            kept.name = user.name;
            kept.iconUrl = user.iconUrl;
            kept.gender = user.gender;
            users.put(user.id, kept);
            return OK;
        }
    }
}
