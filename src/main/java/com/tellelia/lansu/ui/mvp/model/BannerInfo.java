/*
 * Banner record whose status, id and banner_type are ints, while its times stay strings. Its
 * content list holds per-platform link entries.
 */
package com.tellelia.lansu.ui.mvp.model;

import java.util.List;

public class BannerInfo {
    public String create_time;
    public int status;
    public String name;
    public int id;
    public int banner_type;
    public String update_time;
    /**
     * is_show : 2
     * ios_url : web
     * url : /industrybroker/
     */

    public List<ContentBean> content;

    public static class ContentBean {
        /**
         * is_show is a string, so a check compares text such as the sample's 2.
         */
        public String is_show;
        public String android_url;
        public String ios_url;
        public String url;
        public String h5_url;
    }
}
