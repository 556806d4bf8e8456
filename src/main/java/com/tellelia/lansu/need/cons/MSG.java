/*
 * Collects shared message identifiers: one String key, a set of int codes and one writable static
 * String. The int values are plain tags compared by equality, so two constants with the same value
 * cannot be told apart wherever only the value is checked.
 */
package com.tellelia.lansu.need.cons;

public class MSG {

    public static final String CARD_TICKET_REFRESH    = "card_ticket_refresh";

    /**
     * This is the only non-final field: a process-wide String that any class can read or
     * overwrite, so its value depends on whichever code wrote it last.
     */
    public static String weChatChose = "";
    public static final int CONDITION_ADD = 3;
    public static final int QA_QUESTION = 4;
    public static final int RECIPES_CLASS = 5;
    public static final int REGISTERED_CODE = 6;

    public static final int RECIPES_CLASS_ONE = 7;
    public static final int RECIPES_CLASS_TWO = 8;
    public static final int RECIPES_CLASS_THREE = 9;

    public static final int REGISTERED_FORGET_CODE = 10;
    public static final int EXPRESS = 11;
    public static final int EXIT_SUCCESS = 12;
    public static final int MODIFY_AVATOR = 13;

    public static final int CONDITION_LABEL = 14;
    public static final int QA_ANSWER = 15;
    public static final int SET_IMAGE_BG = 16;
    public static final int CONDITION_MSG_COUNT = 18;
    public static final int CONDITION_MSG_LIKE = 19;
    public static final int CONDITION_DIALOG = 20;
    public static final int CONDITION_REFRESH = 21;
    public static final int ISSCROLL = 22;
    public static final int NEED_CHOOSE = 23;
    public static final int NEED_TEST_AGAIN = 24;
    public static final int VIEW_DIMISS = 25;
    public static final int QA_ORDER = 26;

    public static final int NEW_MINE_DIMISS = 28;

    public static final int DELETE_DYNAMIC = 29;


    /**
     * SHAREVIDEO and LOGIN_MAIN both equal 2046, so Java forbids them as separate case labels in
     * one switch, and an equality check cannot tell them apart.
     */
    public static final int SHAREVIDEO = 2046;


    public static final int MU_RE_RONG = 10004;

    public static final int QA_DETE_video = 2004;
    public static final int REFRESH_WEB = 10021;
    public static final int REFESH_PHONE = 10024;
    public static final int WX_LOGIN = 10003;

    public static final int LOGIN_MAIN = 2046;
    public static final int SIGNIN_SUCCESS = 3006;
    public static final int SELECTCLOUM = 2043;
    public static final int POINTSLIKE_TA = 78;
    public static final int POINTSLIKE = 2066;
    public static final int REFRESH_DYNAMIC = 666;//刷新动态列表
    public static final int UPDATA_AVATER = 10015;
    public static final int OPEN_SHARE_ARTICLE = 667;//打开分享文章
    public static final int FACTORY_SEARCH = 10000;

}
