/*
 * Reads this app's version name and code from PackageManager. Both getters share one lookup that
 * returns null on failure, so callers get "" or 0 instead of an exception.
 */
package com.talnono.doctor.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Describe: 当前应用的版本信息（来自PackageManager）
 */
public class VersionUtil {

    /**
     * 版本名，如"1.0"；取不到时为""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Both a missing package and a missing versionName give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号；取不到时为0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask for the basic PackageInfo only, which already holds the version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Turns the checked exception into null, which the getters map to "" and 0.
            return null;
        }
    }
}
