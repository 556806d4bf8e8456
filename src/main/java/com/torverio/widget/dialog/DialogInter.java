/*
 * Dialog contract whose show returns a DialogInter, so calls can chain.
 */
package com.torverio.widget.dialog;

public interface DialogInter {
    void dismiss();
    DialogInter show();
}
