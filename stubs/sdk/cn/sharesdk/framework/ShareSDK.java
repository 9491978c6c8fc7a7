/*
 * Stand-in for the ShareSDK sharing service's entry point. Written for this project from the
 * way the app calls it; it only hands out the Platform stand-ins (see Platform for what a share
 * does here).
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the app key and each platform's developer info, and hands out platforms by name.
 */
public class ShareSDK {

    private static final Map<String, HashMap<String, Object>> devInfos =
            new HashMap<String, HashMap<String, Object>>();
    private static String appKey;

    private ShareSDK() {
    }

    public static synchronized void initSDK(Context context, String key) {
        // Only the key is stored, and nothing reads it. ShareSDK starts its service with the key.
        appKey = key;
    }

    /** Keeps a copy of the developer info (app id, key, ...) for the named platform. */
    public static synchronized void setPlatformDevInfo(String name, HashMap<String, Object> info) {
        devInfos.put(name, info == null ? new HashMap<String, Object>()
                : new HashMap<String, Object>(info));
    }

    /** A new platform for name (QQ.NAME, Wechat.NAME, WechatMoments.NAME), or null if unknown. */
    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        return null;
    }
}
