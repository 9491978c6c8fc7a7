/*
 * Stand-in for the ShareSDK sharing service's WeChat platform. Written for this project from
 * the way the app calls it; see Platform for what a share does here.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * The WeChat platform.
 */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
