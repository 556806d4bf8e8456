package com.tellelia.lansu.ui.mvp.model;

/**
 * 当下旅游团
 */

public class MyTeamBean {

    /**
     * id : 43
     * email :
     * birthday : 0
     * val_time : 0
     * weight :
     * mobile :
     * qq_openid :
     * wx_openid :
     * wx_unionid :
     * password :
     * sign :
     * points : 0.00
     * dj_points : 0.00
     * spec_points :
     * user_level : 1
     * is_old : 0
     * create_time : 1970-01-01 01:00:00
     * update_time : 1970-01-01 01:00:00
     * username :
     * gender : 0
     * leader_id : 41
     * status : 0
     * tiyan_num : 1
     * lvyou_num : 1
     * nickname :
     * avatar :
     */

    public int id;
    public String email;
    /**
     * birthday is a String even though the sample value is 0. val_time below is an int.
     */
    public String birthday;
    public int val_time;
    public String weight;
    public String mobile;
    public String qq_openid;
    public String wx_openid;
    public String wx_unionid;
    public String password;
    public String sign;
    /**
     * Points are kept as text such as 0.00, so no float rounding applies until they are parsed.
     */
    public String points;
    public String dj_points;
    public String spec_points;
    public int user_level;
    public int is_old;
    public String create_time;
    public String update_time;
    public String username;
    public int gender;
    public int leader_id;
    public int status;
    /**
     * These counts are Strings, unlike user_level and leader_id.
     */
    public String tiyan_num;
    public String lvyou_num;
    public String nickname;
    public String avatar;
}
