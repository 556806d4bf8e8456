package com.torverio.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * App build info.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Whether the running APK is a debuggable build.
     */
    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
