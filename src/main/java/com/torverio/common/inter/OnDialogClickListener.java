/*
 * A click callback that passes the clicked view together with the YDialog involved.
 */
package com.torverio.common.inter;

import android.view.View;

import com.torverio.widget.dialog.YDialog;

public interface OnDialogClickListener {
    void onClick(View view,YDialog dialog);
}
