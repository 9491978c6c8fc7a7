/*
 * Stand-in for the ShareSDK sharing service's QQ platform. Written for this project from
 * the way the app calls it; see Platform for what a share does here.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/**
 * The QQ platform.
 */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
