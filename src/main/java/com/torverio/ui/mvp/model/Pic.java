package com.torverio.ui.mvp.model;

/**
 * One tile of a picture grid: url (a local path or an address), type (1 picture, 2 the add tile,
 * 3 uploading), mode (1 plain, 2 selectable) and status (4 selected).
 */
public class Pic {
    public String url;
    public int type;
    public int mode;
    public int status;

    public Pic(String url, int type, int mode) {
        this.url = url;
        this.type = type;
        this.mode = mode;
    }
}
