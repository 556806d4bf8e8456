/*
 * Carries one order row as text fields. The only behaviour is reading them back through getters,
 * so every check on state or amount is a string comparison or an explicit parse by the caller.
 */
package com.tellelia.lansu.ui.mvp.model;

/**
 * 订单列表的一行 (order/orderList). state "0" is waiting for payment.
 */
public class AllOrder {
    private String order_id;
    private String order_number;
    private String order_name;
    /**
     * The amount is text, so sums or comparisons need parsing first; an empty or null value makes
     * a parse fail.
     */
    private String order_amount;
    private String state;//0 待付款，1 待出行，2 待退押金，3 已完成
    private String state_msg;
    private String inside_url;
    private String start_time;
    private String end_time;
    private String create_time;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getOrder_name() {
        return order_name;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    /**
     * Returns the raw code, so callers compare it as text, e.g. "0".equals(getState()) for waiting
     * for payment.
     */
    public String getState() {
        return state;
    }

    public String getState_msg() {
        return state_msg;
    }

    public String getInside_url() {
        return inside_url;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCreate_time() {
        return create_time;
    }
}
