/*
 * Stand-in for the ShareSDK sharing service's WeChat Moments platform. Written for this project from
 * the way the app calls it; see Platform for what a share does here.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * The WeChat Moments platform.
 */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
