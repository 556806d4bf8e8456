package com.tellelia.lansu.ui.mvp.model;

/**
 * 修改属性
 */

public class ModifyAttributes {
    /**
     * twitter_on:是否可被搜索到（用id和名字可被搜索到）.1为可以被搜索0为不能被搜索到
     */
    public int twitter_on;

}
