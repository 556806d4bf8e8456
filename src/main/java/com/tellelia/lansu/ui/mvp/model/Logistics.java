/*
 * List entry for one company in which every field is a string except companyType. That field is an
 * int, so non-numeric text under its key fails to parse. Each entry also carries business labels
 * and contact phones.
 */
package com.tellelia.lansu.ui.mvp.model;

import java.util.List;

public class Logistics {

    public String clickNum;
    public String route;
    public String companyAddress;
    public String companyId;
    public String companyLogo;
    public String isVip;
    public String isIdentify;
    public String companyName;
    public String through;
    public int companyType;
    public List<String> businessLabel;
    public List<TelContactsBean> telContacts;

    public static class TelContactsBean {

        public String contacts;
        public String tel;
    }
}
