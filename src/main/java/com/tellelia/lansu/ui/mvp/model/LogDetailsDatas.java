/*
 * Detail reply for one company. It holds a CompanyBean with profile text, area codes and image
 * lists, a set of string flags, and lists of contacts, unload addresses, routes and transfers.
 * Routes and transfers carry both place names and area codes. An unload address carries a routeId
 * of the same kind RoutesBean holds, so addresses can be matched to routes by that key.
 */
package com.tellelia.lansu.ui.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class LogDetailsDatas {

    public CompanyBean company;
    /**
     * Flags such as isBind and isPraise are strings, so checks compare text, not booleans.
     */
    public String isBind;
    public String userTel;
    public String praiseCount;
    public String isCollection;
    public String isPraise;
    public String isIdentify;
    public List<TelContactsBean> telContacts;
    /**
     * Declared as ArrayList, not List, so assigning another List implementation does not compile.
     */
    public ArrayList<UnloadAddressesBean> unloadAddresses;
    public ArrayList<RoutesBean> routes;
    public ArrayList<TransfersBean> transfers;

    /**
     * Location is split into province, city and town codes plus latitude and longitude strings.
     * Image sets such as photos and businessLicense are lists of strings.
     */
    public static class CompanyBean {

        public String clickNum;
        public String route;
        public String warehouseAddress;
        public String provinceCode;
        public String companyComment;
        public String companyType;
        public String longitude;
        public String townCode;
        public String companyId;
        public String cityCode;
        public String points;
        public String detailAddress;
        public String companyIntro;
        public String coverageArea;
        public String companyColor;
        public String companyName;
        public String latitude;
        public String complaintsTel;
        public String isAllDay;
        public String companyAddress;
        public String creditCode;
        public String recommend;
        public String companyLogo;
        public List<String> pricePath;
        public List<String> businessLabel;
        public List<String> photos;
        public List<String> businessLicense;
    }

    /**
     * No constructor is declared, so instances come from the default one with every field null.
     */
    public static class TelContactsBean {
        /**
         * contacts : 发
         * id : d6394af41e694e3394108fbcb0ae0f3e
         * tel : 10086
         */

        public String contacts;
        public String id;
        public String tel;
    }

    public static class UnloadAddressesBean {

        public String unloadAddress;
        public String unloadContacts;
        public String unloadTel;
        public String unloadPhone;
        public String unloadArea;
        public String companyId;
        public String id;
        public String type;
        public String routeId;
        public String longitude;
        public String latitude;

        /**
         * Sets eight fields, routeId first; companyId, id and type are not parameters and stay
         * null.
         */
        public UnloadAddressesBean(String routeId, String unloadAddress, String unloadContacts, String unloadTel, String unloadPhone, String unloadArea, String longitude, String latitude) {
            this.routeId = routeId;
            this.unloadAddress = unloadAddress;
            this.unloadContacts = unloadContacts;
            this.unloadTel = unloadTel;
            this.unloadPhone = unloadPhone;
            this.unloadArea = unloadArea;
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }

    public static class RoutesBean {
        /**
         * Sets all five fields, so each route keeps codes such as 210100 beside its place names.
         */
        public RoutesBean(String routeId, String startPlace, String endPlace, String startCode, String endCode) {
            this.routeId = routeId;
            this.startPlace = startPlace;
            this.endPlace = endPlace;
            this.startCode = startCode;
            this.endCode = endCode;
        }

        /**
         * endPlace : 南京市否
         * endCode : 120000
         * startPlace : 沈阳市
         * routeId : 9776608ff86c4d6db5443e34fbe2e222
         * startCode : 210100
         */

        public String endPlace;
        public String endCode;
        public String startPlace;
        public String routeId;
        public String startCode;
    }

    public static class TransfersBean {
        /**
         * Unlike CompanyEdit.TransfersBean, this type also carries start and end codes. The two
         * classes are separate, so data moves between them field by field.
         */
        public TransfersBean(String startPlace, String endPlace, String startCode, String endCode) {
            this.startPlace = startPlace;
            this.endPlace = endPlace;
            this.startCode = startCode;
            this.endCode = endCode;
        }

        /**
         * startCode : 310100
         * startPlace : 上海市
         * endCode : 320100
         * endPlace : 南京市
         */

        public String startCode;
        public String startPlace;
        public String endCode;
        public String endPlace;
    }
}
