/*
 * Holds a recharge order's id, integer amount and order number.
 */
package com.tellelia.lansu.ui.mvp.model;

// 会员充值订单
public class MemberRechargeBean {
    public int order_id;
    public int order_amount;
    public String order_number;
}
