/*
 * Stand-in for the Umeng analytics SDK's UMConfigure. The served AAR (com.umeng.umsdk:common) does
 * not load on a plain JVM: its classes fail bytecode verification. Analytics is not rebuilt: init
 * sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
