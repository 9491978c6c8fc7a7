/*
 * Process-wide crash logger with one instance, made on first use. init records the context and the
 * handler installed before, then installs this one. Each uncaught exception is logged under TAG
 * and then passed on to that earlier handler, so the platform's usual crash handling still runs.
 */
package com.ixrevik.update.utils;

import android.content.Context;
import android.util.Log;

/**
 * 全局错误上报: logs an uncaught exception, then hands it to the handler that was there before.
 */
public class MyCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "MyCrashHandler";
    private static MyCrashHandler instance;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private MyCrashHandler() {
    }

    public static synchronized MyCrashHandler getInstance() {
        if (instance == null) {
            instance = new MyCrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context;
        // The check stops a second init from storing this object as its own previous handler,
        // which would make it call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // init must run before any crash is handled, because mContext is read here.
        Log.e(TAG, mContext.getPackageName() + " crashed in " + thread.getName(), ex);
        // With no earlier handler, the exception is only logged and nothing else is done with the
        // thread here.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
