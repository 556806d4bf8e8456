package com.torverio.utils;

/**
 * Time checks.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /**
     * Whether the moment timeMillis (epoch milliseconds) has passed.
     */
    public static boolean isOverDue(long timeMillis) {
        return timeMillis <= System.currentTimeMillis();
    }
}
