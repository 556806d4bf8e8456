/*
 * Callback with a single no-argument method, fired on a confirm click.
 */
package com.torverio.widget.dialog;

public interface DialogSureClickListener {
    void onSureClick();
}
