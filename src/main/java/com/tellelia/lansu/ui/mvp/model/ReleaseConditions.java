/*
 * Selectable option with a name, talk name and click flag, initially false.
 */
package com.tellelia.lansu.ui.mvp.model;

/**
 * 选择类型
 */

public class ReleaseConditions {
    public String name;
    public boolean isClick = false;
    public String talk_name;
}
