/*
 * Holds one comment with all-string fields. It is built either empty, for filling field by field,
 * or through the ten-argument constructor that sets every field.
 */
package com.tellelia.lansu.ui.mvp.model;

public class ConditionComment {
    /**
     * "comment_id": "100",
     "f_user_id": "1500000000",
     "user_id": "1500000000",
     "comment": "报价任务",
     "user_name": "tester1",
     "name": "",
     "user_level": "1",
     "time": "1542352450",
     "user_avatar": ""
     */
    public String user_id;
    public String user_name;
    public String comment;
    public String comment_id;
    public String time;
    public String user_avatar;
    public String user_level;
    public String name;
    /**
     * f_user_name does not appear in the sample above, so replies shaped like it leave this field
     * null.
     */
    public String f_user_id;
    public String f_user_name;

    /**
     * Leaves every field null.
     */
    public ConditionComment() {
    }

    public ConditionComment(String user_id, String user_name, String comment, String comment_id, String time, String user_avatar, String user_level, String name, String f_user_id, String f_user_name) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.comment = comment;
        this.comment_id = comment_id;
        this.time = time;
        this.user_avatar = user_avatar;
        this.user_level = user_level;
        this.name = name;
        this.f_user_id = f_user_id;
        this.f_user_name = f_user_name;
    }
}
