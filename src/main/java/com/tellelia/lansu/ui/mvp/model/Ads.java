/*
 * Plain data holder for an ad and recommendation reply. It holds a string flag, a list of ad
 * entries and a list of recommendation groups, and each group holds its own list of companies.
 * Every field is public and null until assigned, so code reading any list checks it first.
 */
package com.tellelia.lansu.ui.mvp.model;

import java.util.List;

public class Ads {
    public String isIdentify;
    public List<AdBean> ad;
    public List<RecommendBean> recommend;

    public static class AdBean {
        public String imgUrl;
        public String webUrl;
        public String id;
        public String androidUrl;
    }

    public static class RecommendBean {
        /**
         * title : 最新资讯
         * companyType : 2
         * company : null
         */

        public String title;
        public String companyType;
        /**
         * The sample above shows company as null, so code walking a group's companies must allow
         * for a null list.
         */
        public List<CompanyBean> company;

        public static class CompanyBean {
            /**
             * message : 测试
             * companyName : qq
             * companyId : 81d76dd4e477411190d1c58aa6de2e8
             */

            public String message;
            public String companyName;
            public String companyId;
            public String companyIntro;
            public String companyColor;
            public String companyLogo;
        }
    }
}
