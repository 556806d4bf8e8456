/*
 * Listener that receives the dialog's DialogModelEntity when its confirm action fires.
 */
package com.tellelia.lansu.need.widget.callback;

public interface DialogButtonTwoBack {

    void buttonTwoBalck(DialogModelEntity entity);
}
