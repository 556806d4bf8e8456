/*
 * Plain data holder for a stored upload's names, type, path, size, key and extension.
 */
package com.tellelia.lansu.ui.widget.req;

public class UploadImage {

    public String name;
    public String type;
    public String savename;
    public String savepath;
    public int size;
    public String key;
    public String ext;
}
