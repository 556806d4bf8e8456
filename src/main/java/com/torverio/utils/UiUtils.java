/*
 * Converts dp to pixels and reads the screen size and status bar height, all from the context's
 * resources and display metrics.
 */
package com.torverio.utils;

import android.content.Context;

/**
 * Screen metrics and dp conversion.
 */
public final class UiUtils {

    private UiUtils() {
    }

    public static int dp2Px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.625 is 26.25, plus 0.5 is 26.75, cast to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2Px(context, (float) dp);
    }

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The system status bar height in px, 0 where the system gives none.
     */
    public static int getStatusBarHeight(Context context) {
        // The height is looked up by name among the framework's dimen resources; getIdentifier
        // returns 0 when there is none.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
