/*
 * Holds one message or notice. is_read is the only field with a setter, so a caller can mark a
 * message read in memory without a new object.
 */
package com.tellelia.lansu.ui.mvp.model;

/**
 * 系统消息、平台公告 (message/msgList). is_read "1" means read.
 */
public class SystemMsg {
    private String msg_id;
    private String content;
    private String create_time;
    private String is_read;
    private String h5_url;
    private String android_url;

    public String getMsg_id() {
        return msg_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Compare as text: "1" means read, and any other value, including null, does not.
     */
    public String getIs_read() {
        return is_read;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getAndroid_url() {
        return android_url;
    }

    /**
     * Changes only this object in memory; nothing here tells the server.
     */
    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }
}
