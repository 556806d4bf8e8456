/*
 * Defines string key names, each equal to its field name in lower case, for user profile values
 * and for login and configuration values.
 */
package com.tellelia.lansu;

public class SpManage {
    public static String USER_ID = "user_id";
    public static String USER_AVATAR = "user_avatar";
    public static String USER_NAME = "user_name";
    public static String USER_TOKEN = "user_token";
    public static String USER_LEADER = "user_leader";

    public static String HAS_GAME = "has_game";
    public static String LOGIN_NAME = "login_name";
    public static String LOGIN_PSW = "login_psw";
    public static String OSS_CONFIG = "oss_config";

}
