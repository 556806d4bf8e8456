/*
 * Static, process-wide store for share content: text, selected and waiting image counts, and an
 * auto flag, each read and written through static accessors.
 */
package com.tellelia.lansu.ui.widget.sharewx;

import android.text.TextUtils;

/**
 * 存储分享内容
 */
public class ShareInfo {
    private static int selectedImageCount;
    private static int waitingImageCount;
    /**
     * Starts empty, so hasText returns false until setText gets a non-empty value.
     */
    private static String text = "";
    /**
     * Stays true until setAuto changes it.
     */
    private static boolean isAuto = true;

    public static boolean hasText() {
        return !TextUtils.isEmpty(text);
    }

    public static String getText() {
        return text;
    }

    public static void setText(String texts) {
        text = texts;
    }

    public static int getWaitingImageCount() {
        return waitingImageCount;
    }

    public static int getSelectedImageCount() {
        return selectedImageCount;
    }

    /**
     * Both counts are replaced together in one call.
     */
    public static void setImageCount(int selectedCount, int waitCount) {
        selectedImageCount = selectedCount;
        waitingImageCount = waitCount;
    }

    public static boolean isAuto() {
        return isAuto;
    }

    public static void setAuto(boolean auto) {
        isAuto = auto;
    }
}
