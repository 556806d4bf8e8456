package com.tellelia.lansu.ui.mvp.model;

/**
 * 卡券数量 (ticket/getcount): type_1 counts tour tickets, type_4 mileage coupons.
 */
public class CardCouponCountBean {
    private String type_1;
    private String type_4;

    public String getType_1() {
        return type_1;
    }

    public String getType_4() {
        return type_4;
    }
}
