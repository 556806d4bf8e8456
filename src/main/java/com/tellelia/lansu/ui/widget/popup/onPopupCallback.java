/*
 * A callback interface whose one method hands back a single string result.
 */
package com.tellelia.lansu.ui.widget.popup;

public interface onPopupCallback {
    void setResult(String s);
}
