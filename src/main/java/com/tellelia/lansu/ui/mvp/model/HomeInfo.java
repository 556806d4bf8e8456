/*
 * Home-screen reply split into sections for activities, banners, hotels, tabs and the feed, plus
 * two string flags. Each section object wraps a value list of its own item type. The feed section
 * reuses Condition for its entries, so feed posts get that class's Gson key mappings and its
 * prefixed getContent.
 */
package com.tellelia.lansu.ui.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class HomeInfo {

    public ActivityBean activity;
    public BannerBean banner;
    public String has_game;
    public HotelsBean hotels;
    public String is_leader;
    public TabsBean tabs;
    public TwitterBean twitter;


    public static class ActivityBean {
        /**
         * Every section nests its items under a value field, so the JSON path is one level deeper,
         * for example activity.value[0].activity_id.
         */
        public List<ValueBeanXX> value;

        public static class ValueBeanXX {
            /**
             * activity_id : 14
             * title : 新活动  。。。欧法国际
             * doing_time : HN北京
             * start_time : 1527842400
             * end_time : 0
             * state : 活动进行
             * days : 0
             * people_num : 0
             * enter_place :
             * end_place : 8
             */

            public int activity_id;
            public String title;
            public String banner_url;
            public String doing_time;
            public String start_time;
            public String end_time;
            public String state;
            public String inside_url;
            /**
             * days and people_num are ints, so a non-numeric value in the reply fails to parse,
             * while start_time and end_time stay strings.
             */
            public int days;
            public int people_num;
            public String enter_place;
            public String end_place;
        }
    }

    public static class BannerBean {
        public List<ValueBean> value;

        public static class ValueBean {
            /**
             * url : 测试
             * android_url :
             * h5_url :
             * ios_url :
             * is_show : 1
             */


            public String url;
            public String android_url;
            public String h5_url;
            public String ios_url;
            public String is_show;
        }
    }


    public static class HotelsBean {
        public List<ValueBeanXXX> value;

        public static class ValueBeanXXX {
            /**
             * title : 1
             */

            public String title;
        }
    }

    public static class TabsBean {
        public List<ValueBeanX> value;

        public static class ValueBeanX {
            /**
             * title : 攻略
             * web_url :
             * ios_url :
             */

            public String title;
            public String web_url;
            public String ios_url;
        }
    }

    public static class TwitterBean {
        /**
         * Element type is Condition, so feed items fill Condition's fields and its
         * images/thumbImages mappings; ValueBeanXXXX below is not what this list holds.
         */
        public ArrayList<Condition> value;

        public static class ValueBeanXXXX {
            public int twitter_id;
            public int user_id;
            public String content;
            public int status;
            public String time;
            public int likes;
            public int zhuanfa_num;
            /**
             * position, affix and talk_name are typed Object, so Gson accepts any JSON shape here,
             * such as a string, number or nested map.
             */
            public Object position;
            public int affix_type;
            public Object affix;
            public String name;
            public String user_avatar;
            public int comment;
            public List<String> images;
            public Object talk_name;
        }
    }
}
