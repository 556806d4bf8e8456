package com.tellelia.lansu.ui.mvp.model;

/**
 * order_amount and createtime are text, but state is an int.
 */
public class CouponOrder {
    /*"order_id": 136,
            "order_number": "45C3B9C2-D7E0-11E8-B179-0204BEF6741A",
            "order_name": "V0钻石用户体验",
            "order_amount": "400",
            "state": 2,
            "createtime": "1539075768"*/
    /*优惠券*/
    public int order_id;
    public String order_number;
    public String order_name;
    public String order_amount;
    public String createtime;
    public int state;
}
