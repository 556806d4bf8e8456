/*
 * Tells whether the device has a connected network, using the system connectivity service.
 */
package com.torverio.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check.
 */
public final class NetUtils {

    private NetUtils() {
    }

    /**
     * Whether the device has a connected network.
     */
    public static boolean isNetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null info means there is no active network; an active network that is not yet
        // connected also gives false.
        return info != null && info.isConnected();
    }
}
