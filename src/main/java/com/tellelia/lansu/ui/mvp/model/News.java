/*
 * Pairs a count string with an avatar; the constructor leaves user_id null.
 */
package com.tellelia.lansu.ui.mvp.model;

/**
 * 用户头像
 */
public class News {
    public News(String num, String user_avatar) {
        this.num = num;
        this.user_avatar = user_avatar;
    }

    public String num;
    public String user_avatar;
    public String user_id;
}
