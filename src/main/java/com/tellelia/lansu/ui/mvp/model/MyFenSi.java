/*
 * Plain holder for a user's id, name and avatar, all strings.
 */
package com.tellelia.lansu.ui.mvp.model;

public class MyFenSi {/**
 * user_id :
 * name :
 * user_avatar
 */
    public String user_id;
    public String name;
    public String user_avatar;
}
