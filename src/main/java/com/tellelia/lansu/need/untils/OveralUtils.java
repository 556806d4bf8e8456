/*
 * Holds the application ID and key as shared string constants.
 */
package com.tellelia.lansu.need.untils;

/**
 * 存储各种key和参数值
 */

public class OveralUtils {

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";

}
