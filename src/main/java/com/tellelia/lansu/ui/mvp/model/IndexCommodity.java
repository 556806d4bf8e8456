/*
 * Holds one goods listing in which nearly every field is a string, including prices, counts and
 * coded values. A nested SKU object holds size and planting details. Only the nested SKU type
 * implements Serializable, so the outer object cannot go through Java serialization as a whole.
 */
package com.tellelia.lansu.ui.mvp.model;

import java.io.Serializable;

public class IndexCommodity {
    public String id;
    public String goods_id;
    public String supplier_id ;//'企业id',
    public String goods_name;
    /**
     * Coded as a digit string from 0 to 4 per the note, so compare against strings such as "1",
     * not ints.
     */
    public String goods_adddate ;//加方式,默认为0为没有时间，1为年 2为月，3为周，4为天
    public String goods_spec ;//加单位,默认0为没有时间，1为年 2为月，3为周，4为天
    /**
     * Prices and counts are strings; parse them before arithmetic, and note that parsing empty
     * text throws.
     */
    public String goods_price;
    public String goods_image;
    public String describe ;//报价描述
    public String goods_account;
    public String fav_num;
    public String video;
    public String crux ;//二级主供补种标记普及树苗,
    public String voice ;//语音路径
    public String goods_state;
    public String goods_click;

    public String is_new;
    public String is_tuijian;
    public String is_quanqiu;
    public String is_hot;
    public String goods_date ;//报价失效日期',
    public String goods_info ;//内容描述',
    public String address;
    public String goods_show;//'0'商品是否展示;
    public String more; //'[多图]',
    public String is_index;

    public String label; //'标签',
    public String term; //'活动期限',
    public String goods_images; //'视频地址',
    public String goods_unit; //'计量单位,1为个，2为棵数，3为斤数，4为吨数',
    public String goods_num; //'商品数量',
    public String goods_cost; //'成本价格',
    public String goods_addtime; //'本次添加时间戳',
    public String is_service;
    public String is_ziying; //'是否自营(1:是,0:否)',
    public String goods_sales; //'销量',
    public String free_shipping; //'是否包邮(1是,0否)',
    public String gc_id; //'平台商品分类id',
    public String gc_id1; //'需改成分类ID一级',
    public String gc_id2; //'需改成分类ID二级',
    public String is_extend;
    public String goods_weight; //'商品重量 （千克）',
    public String goods_sn; //'商品货号',
    public String goods_sort ;//商品排序',
    public String goods_brief; //'商品简述',
    /**
     * Starts as the text 0, so if the reply omits this key, a parser that calls the default
     * constructor leaves "0" in place.
     */
    public String offer_count="0";
    public GoodsSkuBean goods_sku;

    /**
     * Implements Serializable, unlike its outer class, so it can be written on its own with Java
     * serialization.
     */
    public static class GoodsSkuBean implements Serializable {

        public String id;
        public String goods_id;
        public String img;
        public String type;
        public String tree_form;
        /*分枝点高*/
        public String branch;
        public String dense;
        public String quality;
        /*冠幅*/
        public String crown;
        public String crown_width;
        public String height;
        public String rice_diameter;
        public String soil_ball_diameter;
        public String soil_ball_thickness;
        public String address;
        public String arrival_price;
        public String planting_condition;
        public String boarding_price;
        public String cost;
        public String size;
        public String form;
        public String soil_quality;
    }
}
