/*
 * Carries a single integer count, read_num, as a public field.
 */
package com.tellelia.lansu.ui.mvp.model;

public class MsgNumBean {

    /**
     * read_num : 20
     */

    public int read_num;

}
