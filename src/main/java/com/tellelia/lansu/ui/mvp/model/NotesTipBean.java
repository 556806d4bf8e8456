package com.tellelia.lansu.ui.mvp.model;

/**
 * 游记标签
 */

public class NotesTipBean {

    /**
     * title : 测试分类
     */

    public String title;
}
