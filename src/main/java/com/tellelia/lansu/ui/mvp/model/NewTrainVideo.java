package com.tellelia.lansu.ui.mvp.model;

/**
 * All fields are Strings, including the ids and counters, so likes or readers must be parsed
 * before any arithmetic.
 */
public class NewTrainVideo {/**
 * status : 1
 * title : 美图
 * create_time : 1970-01-01 01:00:00
 * update_time : 1970-01-01 01:00:00
 * video_id : 1
 * likes : 1
 * readers : 5
 * affix :
 * zhuanfa_num : 1
 * images : "/upload"
 */

    public String status;
    public String title;
    public String create_time;
    public String update_time;
    public String video_id;
    public String likes;
    public String readers;
    public String affix;
    public String zhuanfa_num;
    public String images;
}
