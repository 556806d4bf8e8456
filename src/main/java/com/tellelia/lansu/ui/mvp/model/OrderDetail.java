package com.tellelia.lansu.ui.mvp.model;

import java.util.List;

/**
 * 订单详情
 */

public class OrderDetail {

    /**
     * order_id : 6
     * activity_id : 8
     * order_number : s20180815165353null
     * order_amount : 0.01
     * deposit : 0.00
     * pay_jifen : 0
     * pay_xianjin : 0.00
     * pay_xianlu : 0.01
     * pay_licheng : 0
     * remarks :
     * state : 0
     * state_msg :
     * ticket_number : 1
     * order_name :
     * tel :
     * contact :
     * wechat :
     * enter_place :
     * start_time : 1970-01-01 01:00:00
     * end_time : 1970-01-01 01:00:00
     * val_time : 0
     * inside_url :
     * create_time : 1970-01-01 01:00:00
     * travel : [{"idcard":"","name":""}]
     */

    public int order_id;
    public int activity_id;
    public String order_number;
    /**
     * Money fields are Strings with two decimals, such as 0.01, so they carry no float rounding
     * until parsed.
     */
    public String order_amount;
    public String deposit;
    public String pay_jifen;
    public String pay_xianjin;
    public String pay_xianlu;
    public String pay_licheng;
    public String remarks;
    public int state;
    public String state_msg;
    public int ticket_number;
    public String order_name;
    public String tel;
    public String contact;
    public String wechat;
    public String enter_place;
    public String start_time;
    public String end_time;
    /**
     * val_time is an int, while the other time fields are strings.
     */
    public int val_time;
    public String inside_url;
    public String create_time;
    public List<TravelBean> travel;

    /**
     * This is a static nested class, so it can be created without an OrderDetail instance.
     */
    public static class TravelBean {
        /**
         * idcard :
         * name :
         */

        public String idcard;
        public String name;

    }
}
