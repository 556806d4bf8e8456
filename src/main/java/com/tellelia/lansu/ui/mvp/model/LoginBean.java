/*
 * Holds the login or register reply. user_id and user_token are private fields read through
 * getters, while openid is a public field read directly.
 */
package com.tellelia.lansu.ui.mvp.model;

/**
 * 登录、注册的返回. openid comes with the WeChat "no account" answer (code 1000006).
 */
public class LoginBean {
    /**
     * Public and without a getter; callers read the field itself, and it stays null in replies
     * that do not carry it.
     */
    public String openid;
    private String user_id;
    private String user_token;
    private String nickname;
    private String avatar;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
