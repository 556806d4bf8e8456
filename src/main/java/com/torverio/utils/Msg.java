package com.torverio.utils;

/**
 * An RxBus event: msgId says what happened, the other fields carry what the sender passes.
 */
public class Msg {
    public int msgId;
    public String title;
    public String subTitle;
    public Object content;
    public Object subContent;

    public Msg(int msgId, Object content) {
        this.msgId = msgId;
        this.content = content;
    }

    /**
     * title gets the text of the third argument, e.g. new Msg(78, position, "ta").
     */
    public Msg(int msgId, Object content, Object title) {
        this(msgId, content);
        this.title = String.valueOf(title);
    }

    public Msg(int msgId, String title, String subTitle, Object content, Object subContent) {
        this(msgId, content);
        this.title = title;
        this.subTitle = subTitle;
        this.subContent = subContent;
    }
}
