package com.tellelia.lansu.ui.mvp.model;

/**
 * 我的邀请
 */

public class MyInvitation {

    /**
     * id : 1
     * nickname :
     * user_level : 0
     * user_level_zn : 普通会员
     * leader_type : 2
     * leader_id : 0
     * create_time : 2018-08-08 16:32:30
     * reg_time : 2018-08-08 16:32:30
     */

    public int id;
    public String nickname;
    public int user_level;
    public String user_level_zn;
    /**
     * leader_type is a String even though the sample shows a number, unlike leader_id, which is an
     * int.
     */
    public String leader_type;
    public int leader_id;
    public String create_time;
    public String reg_time;
}
