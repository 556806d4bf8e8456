/*
 * Holds one card or coupon entry as text fields with getters only. state and duihuan_on are codes
 * that callers compare as strings, and the recipient fields apply to given cards.
 */
package com.tellelia.lansu.ui.mvp.model;

/**
 * 卡券 (ticket/getList): tour tickets, mileage and reward coupons, given cards.
 */
public class TourTicket {
    private String id;
    private String title;
    /**
     * The card number as text, kept apart from id.
     */
    private String number;
    /**
     * Face value or amount as text; parse it before doing arithmetic.
     */
    private String value;
    private String state;//0 未使用，1 已使用，2 已过期，-1 已失效
    private String duihuan_on;//1 可兑换
    private String create_time;
    private String nickname;//转赠对象
    private String mobile;//转赠对象手机号

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the raw code, e.g. "-1" for invalid, so compare with equals and not as a number.
     */
    public String getState() {
        return state;
    }

    public String getDuihuan_on() {
        return duihuan_on;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }
}
