/*
 * Listener for a dialog's cancel and confirm buttons; it carries no data.
 */
package com.tellelia.lansu.need.widget.callback;

public interface DialogButtonBack {
    void buttonCancelBalck();
    void buttonSureBalck();
}
