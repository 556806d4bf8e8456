package com.tellelia.lansu.ui.mvp.model;

/**
 * Counters such as dongtai and fensi are ints, and bg_img is not in the sample, so it may be null.
 */
public class ConditionBgImage {
    /**
     * nickname : tester1
     * avatar :
     * dongtai : 0
     * guanzhu : 1
     * fensi : 0
     * dianzan : 0
     * is_friend : 1
     * user_id : 1500000000
     */

    public String nickname;
    public String avatar;
    public String bg_img;
    public int dongtai;
    public int guanzhu;
    public int fensi;
    public int dianzan;
    public int is_friend;
    public int user_id;
}
