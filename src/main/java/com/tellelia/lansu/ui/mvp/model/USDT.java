package com.tellelia.lansu.ui.mvp.model;

public class USDT {
    public String usdt_number;//usdt单价

    public String account_num;//阿里码

    public String freed_id;//退出兰锶ID

    public String is_freed;//1不可退出（是否释放）

    public String recommend_type;//1=0级 2=推荐奖 3=见点直推 4=见点间推 5=服务奖 6=宿营奖 9=优惠券 11=会员升级券

    public String status;//"是否开启 1 为开启 0为不开启",

    public String create_time;//"1970-01-01 01:00:00",

    public String username;//名字

    public String under_name;//上家名字

    public String state_msg;// 返回信息

    public String mobile;//手机号

    /**
     * month is a nested object, not a string. MonthBean holds one month's name with its income and
     * pay_out.
     */
    public MonthBean month;

    public static class MonthBean {
        /**
         * month_name : 2019年5月1日
         * income :
         * pay_out :
         */

        public String month_name;
        public String income;
        public String pay_out;
    }

}
