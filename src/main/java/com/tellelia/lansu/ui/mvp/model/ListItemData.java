/*
 * Selectable list row with a label and a chose flag. Neither constructor sets id, and the
 * two-argument form also leaves name null.
 */
package com.tellelia.lansu.ui.mvp.model;

public class ListItemData {

    /* 普通listid 名称 */
    public String id;
    public String label;
    public String name;
    /*是否选中样式*/
    public boolean chose;

    public ListItemData(String label, boolean chose) {
        this.label = label;
        this.chose = chose;
    }

    public ListItemData(String label, boolean chose, String name) {
        this.label = label;
        this.chose = chose;
        this.name = name;
    }
}
