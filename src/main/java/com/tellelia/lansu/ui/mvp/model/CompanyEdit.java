/*
 * Payload for editing a company profile. It holds text fields, photo, price and label lists, and
 * nested lists of routes, transfers, warehouse addresses and contact phones. Each nested type has
 * one constructor that sets all of its fields, so entries are built whole. The outer class has
 * only the implicit no-arg constructor, and its lists stay null until assigned.
 */
package com.tellelia.lansu.ui.mvp.model;

import java.util.List;

public class CompanyEdit {

    public String isAllDay;
    public String detailAddress;
    public String comComment;
    public String companyName;
    public String logo;
    public String comIntro;
    public String complaintsTel;
    /**
     * Coordinates are strings; parse them before using them as numbers.
     */
    public String lon;
    public String lat;
    public String comAddress;//'全国：110000',
    public List<String> comPhotos;//公司图
    public List<String> pricePath;//价格图
    public List<String> businessLabel;//经营类型
    public List<RouteInfoBean> routeInfo;
    public List<TransfersBean> transfers;

    public static class RouteInfoBean {
        public RouteInfoBean(String startPlace, String endPlace, List<UnloadAddressBean> unloadAddress) {
            this.startPlace = startPlace;
            this.endPlace = endPlace;
            this.unloadAddress = unloadAddress;
        }

        public String startPlace;
        public String endPlace;
        /**
         * Each route owns its own list of unload addresses, kept apart from the company-level
         * otherAddress list.
         */
        public List<UnloadAddressBean> unloadAddress;

        /**
         * Has the same seven fields as UnloadAddressesBean below but is a distinct type. One
         * cannot go into the other's list without copying field by field.
         */
        public static class UnloadAddressBean {
            public UnloadAddressBean(String unloadAddress, String unloadContacts, String unloadTel, String unloadPhone, String unloadArea, String longitude, String latitude) {
                this.unloadAddress = unloadAddress;
                this.unloadContacts = unloadContacts;
                this.unloadTel = unloadTel;
                this.unloadPhone = unloadPhone;
                this.unloadArea = unloadArea;
                this.longitude = longitude;
                this.latitude = latitude;
            }

            public String unloadAddress;
            public String unloadContacts;
            public String unloadTel;
            public String unloadPhone;
            public String unloadArea;
            public String longitude;
            public String latitude;
        }
    }

    /**
     * Warehouse addresses held at company level rather than under a route, using the top-level
     * UnloadAddressesBean type.
     */
    public List<UnloadAddressesBean> otherAddress;//'仓库地址列表
    public List<TelContactsBean> telContacts;//'联系电话列表',

    public static class UnloadAddressesBean {
        public UnloadAddressesBean(String unloadAddress, String unloadContacts, String unloadTel, String unloadPhone, String unloadArea, String longitude, String latitude) {
            this.unloadAddress = unloadAddress;
            this.unloadContacts = unloadContacts;
            this.unloadTel = unloadTel;
            this.unloadPhone = unloadPhone;
            this.unloadArea = unloadArea;
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public String unloadAddress;
        public String unloadContacts;
        public String unloadTel;
        public String unloadPhone;
        public String unloadArea;
        public String longitude;
        public String latitude;
    }

    public static class TelContactsBean {
        public TelContactsBean(String tel, String contacts) {
            this.tel = tel;
            this.contacts = contacts;
        }

        public String tel;
        public String contacts;
    }

    /**
     * Holds only start and end places with no area codes, unlike the transfer type in
     * LogDetailsDatas.
     */
    public static class TransfersBean {
        public TransfersBean(String startPlace, String endPlace) {
            this.startPlace = startPlace;
            this.endPlace = endPlace;
        }

        /**
         * startPlace : 费用
         * endPlace : 超过这里
         */

        public String startPlace;
        public String endPlace;
    }
}
