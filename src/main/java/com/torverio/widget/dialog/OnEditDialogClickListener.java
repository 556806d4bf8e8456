/*
 * Callback that hands its implementer an EditText together with a String.
 */
package com.torverio.widget.dialog;

import android.widget.EditText;

public interface OnEditDialogClickListener {
    void onEditClick(EditText editText , String str);
}
