package com.tellelia.lansu.ui.mvp.model;

/**
 * 我的团队
 */

public class MyInvitationUserBean {
    /**
     * nickname :
     * id : 1
     * user_level : 5
     * user_level_zn : 台长
     * points : 500.00
     * dj_points : 23365.00
     * level_0_num : 1
     * level_2_num : 0
     * avatar :
     */

    public String nickname;
    /**
     * Every field is a String, including id, points and the counts, so any arithmetic needs
     * parsing first.
     */
    public String id;
    public String user_level;
    public String user_level_zn;
    public String points;
    public String dj_points;
    public String level_0_num;
    public String level_2_num;
    public String avatar;
}
