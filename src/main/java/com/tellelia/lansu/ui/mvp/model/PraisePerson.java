/*
 * Holds a user's id, name and avatar as three public strings.
 */
package com.tellelia.lansu.ui.mvp.model;

/**
 * 发说说点赞人员
 */

public class PraisePerson {
    /**
     * user_id :
     * name :
     * user_avatar
     */
    public String user_id;
    public String name;
    public String user_avatar;
}
