/*
 * Formats a count of seconds as mm:ss, adding an hh: field once the count reaches an hour.
 */
package com.tellelia.lansu.utils;

public class TimeUtil {
    /**
     * Each field gets a leading zero only when below 10, so 59 gives "00:59" and 3725 gives
     * "01:02:05".
     */
    public static String getTimeString(long second) {
        String relust = "";
        long seconds = second % 60;//秒
        long minutes = second / 60;//分
        long hours = 0;//时
        if (minutes >= 60) {
            hours = minutes / 60;//时
            minutes = minutes % 60;
        }
        if (seconds < 10) {
            relust = "0" + seconds;
        } else {
            relust = seconds + "";
        }
        if (minutes < 10) {
            relust = "0" + minutes + ":" + relust;
        } else {
            relust = minutes + ":" + relust;
        }
        // Hours appear only when nonzero, so anything under 3600 stays mm:ss.
        if (hours != 0) {
            if (hours < 10) {
                relust = "0" + hours + ":" + relust;
            } else {
                relust = hours + ":" + relust;
            }

        }
        return relust;
    }
}
