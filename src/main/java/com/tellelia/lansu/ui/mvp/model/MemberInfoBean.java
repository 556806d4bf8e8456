/*
 * Membership record of four strings, member_num, start_time, end_time and lave_days, none of them
 * parsed.
 */
package com.tellelia.lansu.ui.mvp.model;

public class MemberInfoBean {
    /**
     * member_num : 主账号会员
     * end_time : 2019-09-30
     * "start_time": "2017-09-12",
     */
    public String member_num;
    public String end_time;
    public String start_time;
    public String lave_days;
}
