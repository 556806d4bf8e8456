/*
 * Banner reply holding a title, a content string and a list of ad entries, each with image, link
 * and id strings.
 */
package com.tellelia.lansu.ui.mvp.model;

import java.util.List;

public class BannerEntity {
    public String content;

    public String title;
    public List<AdBean> ad;

    public static class AdBean {
        public String imgUrl;
        public String webUrl;
        public String androidUrl;
        public String id;
        public String url;

    }
}
