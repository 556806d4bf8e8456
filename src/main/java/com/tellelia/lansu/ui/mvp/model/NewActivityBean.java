package com.tellelia.lansu.ui.mvp.model;

public class NewActivityBean {/**
 * banner_url :
 * inside_url :
 * activity_id : 6
 * title : 1231231231
 * state : 可报名
 * doing_time : 正在旅行中
 * end_time : 05-21
 * start_time : 1970-01-01
 * days : 5
 * people_num : 8
 * enter_place :
 * end_place :
 */

    public String banner_url;
    public String inside_url;
    public int activity_id;
    public String title;
    public String state;
    public String doing_time;
    /**
     * Both times are plain display strings, and the samples use different formats: MM-dd for
     * end_time and yyyy-MM-dd for start_time.
     */
    public String end_time;
    public String start_time;
    public int days;
    public int people_num;
    public String enter_place;
    public String end_place;
}
