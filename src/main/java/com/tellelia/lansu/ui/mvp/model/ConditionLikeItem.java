/*
 * One like entry, holding the liker's user_id and avatar plus a data_id string.
 */
package com.tellelia.lansu.ui.mvp.model;

public class ConditionLikeItem {
    /*"user_id": "1500000000",
            "user_avatar": "",
            "data_id": 100*/
    public String user_id;
    public String user_avatar;
    public String data_id;

    public ConditionLikeItem(String user_id, String user_avatar, String data_id) {
        this.user_id = user_id;
        this.user_avatar = user_avatar;
        this.data_id = data_id;
    }

    /**
     * Sets only user_id and avatar, so data_id stays null.
     */
    public ConditionLikeItem(String user_id, String user_avatar) {
        this.user_id = user_id;
        this.user_avatar = user_avatar;
    }
}
