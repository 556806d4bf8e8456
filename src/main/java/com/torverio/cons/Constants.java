/*
 * Central constants: log tag, status bar alpha, success code, colour ints, web page URL templates,
 * an image count and the API base URL, which is read once from a system property.
 */
package com.torverio.cons;

import android.graphics.Color;

public class Constants {
    public static final int STATUS_BAR_COLOR_ALPHA = 0x01;

    public static final String TAG = "测试";
    public static final String BASE_HOST = "host.example";
    /**
     * Set from getBaseHost when the class is first loaded, so setting the system property after
     * that has no effect; BASE_HOST is not used here.
     */
    public static final String BASE_URL = getBaseHost();

    public static final int OK = 0;
    public static final int COLOR_BG = Color.parseColor("#FFFFFF");
    public static final int COLOR_TEXT = Color.parseColor("#96989b");
    public static final int COLOR_YELLOW = Color.parseColor("#ef9c00");

    public static final int COLOR_PRIMARY = Color.parseColor("#F9AFBD");

    public static final int COLOR_ACCENT = Color.parseColor("#8AF9EE");
    public static final int COLOR_TRANSPARENT_DEEP = Color.parseColor("#9B9B9B");

    /**
     * Format template taking name then leader id, for example String.format(REGISTER_URL, name,
     * leaderId).
     */
    public static final String REGISTER_URL = "https://webapp.example/app/invitation.html?name=%s&leader_id=%s";
    public static final String GAME_URL = "https://webapp.example/app/jumper/index.html";
    public static final String RULE_URL = "https://webapp.example/app/Set.html?id=%s";
    public static final String POINT_URL = "https://webapp.example/app-shop/index.html";
    public static final String HOTEL_URL = "https://webapp.example/app/hotel.html";
    public static final String SHARE_URL = "https://webapp.example/app/share.html?id=%s";
    public static final String SHOP_ORDER_URL = "https://webapp.example/app-shop/index.html#/order";
    public static final int IMG_COUNT = 11;

    /**
     * Same value as COLOR_TEXT but not final, so it can be reassigned at runtime.
     */
    public static int textColor = Color.parseColor("#96989b");

    /**
     * The API address: the system property lansu.api.url where set, else the server's.
     */
    private static String getBaseHost() {
        return System.getProperty("lansu.api.url", "https://apidev.example/api.php/");
    }
}
