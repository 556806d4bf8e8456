/*
 * Holds one feed post as filled by Gson: counts, author data, two image lists, a comment list and
 * a like list. Gson writes fields directly, so JSON keys must match field names unless a
 * SerializedName annotation remaps them, as it does for both image lists. The long constructor
 * builds a post by hand. getContent adds a display prefix, and setTime replaces the time string.
 */
package com.tellelia.lansu.ui.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Condition {
    /**
     * twitter_id : 44577
     * user_id : 1500000001
     * content : 测试
     * status : 1
     * time : 1542359574
     * from : 1
     * likes : 12
     * comment : 1
     * talk_type : 1
     * talk_name : 话题
     * obj_id : 0
     * task_id : 0
     * zhuanfa_num : 12
     * report_num : 0
     * position : 浙江省杭州市
     * position_x:
     * position_y:
     * affix_type : 1
     * affix :
     * user_name : tester2
     * name :
     * user_level : 20
     * user_avatar :
     * is_friend : 0
     * is_like : 0
     * images : ["http://www.baidu.com/img/baidu_jgylogo3.gif"]
     * comment_list : {"comment_id":"3001","f_user_id":"1500000001","user_id":"1500000000","comment":"导航卡","user_name":"tester2","name":"","user_level":"1","time":"1542359574","user_avatar":""}
     * like_list : {"user_id":"1500000000","user_avatar":"","data_id":44577}
     */
    //附件图片
    @SerializedName("images")
    public ArrayList<String> photos;
    /**
     * Comments on the post, one CommentListBean each; the list is null until set.
     */
    public List<CommentListBean> comment_list;
    /**
     * Starts as an empty list, but the constructor replaces it with whatever list is passed, null
     * included.
     */
    public List<ConditionLikeItem> like_list = new ArrayList<>();
    public String twitter_id;
    public String user_id;
    public String content;
    public String status;
    public String time;
    public String from;
    public String likes;
    public String comment;
    public String talk_type;
    public String talk_name;
    public String obj_id;
    public String task_id;
    public String zhuanfa_num;
    public String report_num;
    public String position;
    public String position_x;
    public String position_y;
    public String affix_type;
    public String affix;
    public String user_name;
    public String name;
    public String user_level;
    public String user_avatar;
    /**
     * is_friend and is_like are ints while most other flags are strings, so compare them as
     * numbers, not as text.
     */
    public int is_friend;
    public int is_like;
    /**
     * Filled from the JSON key thumbImages, while the key images fills photos above; here the Java
     * name and the JSON key differ.
     */
    @SerializedName("thumbImages")
    public ArrayList<String> images;
    public int add_point;
    public int is_collect;// 是否收藏
    public int xiuchang_show;// 是否显示到修场


    /**
     * Sets every field named in its parameters. photos, add_point and is_collect are not
     * parameters, so they keep their defaults. The images argument lands in the field mapped to
     * thumbImages, not in photos.
     */
    public Condition(String twitter_id, String user_id, String content, String status, String time, String from, String likes, String comment, String talk_type, String talk_name, String obj_id, String task_id, String zhuanfa_num, String report_num, String position, String position_x, String position_y, String affix_type, String affix, String user_name, String name, String user_level, String user_avatar, int is_friend, int is_like, ArrayList<String> images, List<CommentListBean> comment_list, List<ConditionLikeItem> like_list, int xiuchang_show) {
        this.twitter_id = twitter_id;
        this.user_id = user_id;
        this.content = content;
        this.status = status;
        this.time = time;
        this.from = from;
        this.likes = likes;
        this.comment = comment;
        this.talk_type = talk_type;
        this.talk_name = talk_name;
        this.obj_id = obj_id;
        this.task_id = task_id;
        this.zhuanfa_num = zhuanfa_num;
        this.report_num = report_num;
        this.position = position;
        this.position_x = position_x;
        this.position_y = position_y;
        this.affix_type = affix_type;
        this.affix = affix;
        this.user_name = user_name;
        this.name = name;
        this.user_level = user_level;
        this.user_avatar = user_avatar;
        this.is_friend = is_friend;
        this.is_like = is_like;
        this.images = images;
        this.comment_list = comment_list;
        this.like_list = like_list;
        this.xiuchang_show = xiuchang_show;
    }

    /**
     * Returns a fixed label and a space before the raw text: content abc comes back as that label
     * followed by abc. Gson reads the field itself, so serialized JSON keeps the unprefixed text.
     */
    public String getContent() {
        return "查看全部评论 " + this.content;
    }

    public void setTime(String time) {
        this.time = time;
    }


    /**
     * Comment row inside a post; beyond the sample's fields it also carries f_user_name and
     * twitter_id.
     */
    public static class CommentListBean {
        /**
         * comment_id : 3001
         * f_user_id : 1500000001
         * user_id : 1500000000
         * comment : 导航卡
         * user_name : tester2
         * name :
         * user_level : 1
         * time : 1542359574
         * user_avatar :
         */

        public String comment_id;
        public String f_user_id;
        public String user_id;
        public String comment;
        public String user_name;
        public String name;
        public String user_level;
        public String time;
        public String user_avatar;
        public String f_user_name;
        public String twitter_id;
    }
}
