/*
 * Holds three lists for the old home screen and hands them out through getters, with no setter or
 * constructor that fills them, so each list stays null until something outside the class populates
 * the object. DoingsBannerBean inherits all three link fields and getters from FixedBannerBean, so
 * one piece of banner-handling code can take either type.
 */
package com.tellelia.lansu.ui.mvp.model;

import java.util.List;

/**
 * 首页活动数据 of the old home screen (activity/activityList): fixed banners, activity cards and
 * banners of activities under way.
 */
public class ActivityInfo {
    private List<FixedBannerBean> fixed_banner;
    private List<ActivityBean> activity;
    private List<DoingsBannerBean> doings_banner;

    public List<FixedBannerBean> getFixed_banner() {
        return fixed_banner;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public List<DoingsBannerBean> getDoings_banner() {
        return doings_banner;
    }

    public static class FixedBannerBean {
        /**
         * Plain image or link text. Read it alongside h5_url and android_url, whose order of
         * priority the next comment gives.
         */
        private String url;
        private String h5_url;//网页链接，优先于 android_url
        private String android_url;

        public String getUrl() {
            return url;
        }

        public String getH5_url() {
            return h5_url;
        }

        public String getAndroid_url() {
            return android_url;
        }
    }

    /**
     * Same shape as a fixed banner.
     */
    public static class DoingsBannerBean extends FixedBannerBean {
    }

    public static class ActivityBean {
        /**
         * Kept as an int here, while Collections keeps the same kind of id as text, so comparing
         * the two needs a conversion.
         */
        private int activity_id;
        private String title;
        private String inside_url;
        private String end_place;
        /**
         * Text, not a number; parse it before doing any arithmetic on it.
         */
        private String days;

        public int getActivity_id() {
            return activity_id;
        }

        public String getTitle() {
            return title;
        }

        public String getInside_url() {
            return inside_url;
        }

        public String getEnd_place() {
            return end_place;
        }

        public String getDays() {
            return days;
        }
    }
}
