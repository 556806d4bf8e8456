package com.tellelia.lansu.constants;

/**
 * 常量
 */
public class Constant {
    /*买会员支付结果*/
    public static final  String MEMBER_BUY = "member_buy";
    /*买旅游*/
    public static final String TRAVEL_BUY   = "travel_buy";

}
