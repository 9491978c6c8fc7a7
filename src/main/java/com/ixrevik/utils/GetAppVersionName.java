/*
 * Reads the versionName of the running app's own package from the PackageManager.
 */
package com.ixrevik.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前应用版本: the versionName of the installed package.
 */
public class GetAppVersionName {

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails, the caller gets an empty string, not null.
            e.printStackTrace();
            return "";
        }
    }
}
