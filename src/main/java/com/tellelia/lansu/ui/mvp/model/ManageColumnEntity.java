/*
 * Column entry holding one title, set by the constructor.
 */
package com.tellelia.lansu.ui.mvp.model;

public class ManageColumnEntity {
    /**
     * title : 推荐
     */

    public String title;

    public ManageColumnEntity(String title) {
        this.title = title;
    }
}
