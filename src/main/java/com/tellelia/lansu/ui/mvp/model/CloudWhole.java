/*
 * Flat company entry in which every field, time included, is a string, so any numeric use needs
 * parsing first. companyLogo and address do not appear in the sample above.
 */
package com.tellelia.lansu.ui.mvp.model;

public class CloudWhole {

    /**
     * companyName : ￥5555
     * content : www.baidu.com
     * time : 1533276820
     * isIdentify : 0
     * typeId : 6ddd3c9f0c8841df896f35cac3b1001f
     * companyId : 78826f7fda764d58ac9e2e0dc92cc9fa
     * companyType : 3
     */

    public String companyLogo;
    public String companyName;
    public String content;
    public String time;
    public String isIdentify;
    public String typeId;
    public String companyId;
    public String companyType;
    public String address;
}
