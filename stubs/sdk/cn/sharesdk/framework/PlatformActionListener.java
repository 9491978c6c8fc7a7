/*
 * Stand-in for the ShareSDK sharing service's listener for the outcome of a share. Written for
 * this project from the way the app implements it.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Told, on the main thread, how an action on a {@link Platform} ended: exactly one of the
 * three methods per action.
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
