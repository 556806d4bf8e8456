package com.tellelia.lansu.need.untils;

import android.app.Activity;

/**
 * Callers write {@code if (!ExistenceUtils.isExistence(this)) finish();}, so an answer handled
 * once finishes the screen only once.
 */
public final class ExistenceUtils {

    private ExistenceUtils() {
    }

    /**
     * True when the activity is already gone or going: null, finishing or destroyed.
     */
    public static boolean isExistence(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
