/*
 * Holds a type, a time and a path string as public fields.
 */
package com.tellelia.lansu.ui.mvp.model;

/**
 * 发起聊天选择类型
 */

public class SendChoseType {
    public String type;
    public String time;
    //显示画图
    public String path;
}
