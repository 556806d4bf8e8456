/*
 * Mutable carrier that passes data from a dialog to its callbacks. Identifiers and display values
 * come in through whichever constructor fits, and the dialog writes the user's typed text into
 * edContent. Each constructor fills only its own fields; the rest stay null or 0.
 */
package com.tellelia.lansu.need.widget.callback;

public class DialogModelEntity {
    public String type;
    public String dynam_id;
    public String interest_rate;
    public String login_status;
    public String need_user_name;
    public int position;
    public String edContent;//输入框类型的弹框
    /**
     * Above zero, the dialog shows an "n/contentNum" counter and enforces this value as its
     * character limit.
     */
    public int contentNum = 0; //是否需要检测字数

    public DialogModelEntity() {
    }

    public DialogModelEntity(String types, String dynams, String interest_rates) {
        this.type = types;
        this.dynam_id = dynams;
        this.interest_rate = interest_rates;
    }

    /**
     * Differs from the three-string form only by taking an int, which goes to position instead of
     * interest_rate.
     */
    public DialogModelEntity(String types, String dynams, int positions) {
        this.type = types;
        this.dynam_id = dynams;
        this.position = positions;
    }

    public DialogModelEntity(String types, String dynams, int positions,int contentNums) {
        this.type = types;
        this.dynam_id = dynams;
        this.position = positions;
        this.contentNum = contentNums;
    }



    public DialogModelEntity(String dynams, int positions) {
        this.dynam_id = dynams;
        this.position = positions;
    }

    public DialogModelEntity(String dynams) {
        this.dynam_id = dynams;
    }


    public DialogModelEntity(String login_status, String need_user_names) {
        this.login_status = login_status;
        this.need_user_name = need_user_names;
    }
}
