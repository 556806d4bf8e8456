/*
 * Holds a user found by phone number as three text fields with getters only.
 */
package com.tellelia.lansu.ui.mvp.model;

/**
 * 按手机号搜索到的用户 (user/seachuser).
 */
public class SearchUserBean {
    /**
     * The id is text, even where it looks numeric.
     */
    private String id;
    private String nickname;
    private String user_level_msg;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_level_msg() {
        return user_level_msg;
    }
}
