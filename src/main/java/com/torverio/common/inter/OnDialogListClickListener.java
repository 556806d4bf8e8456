/*
 * A callback for a click on a dialog list item. It passes the view, the DialogInter, the item's
 * position and its KeyValue entry.
 */
package com.torverio.common.inter;

import android.view.View;

import com.torverio.ui.mvp.model.KeyValue;
import com.torverio.widget.dialog.DialogInter;

/**
 * 点击dialog 列表项回调
 */
public interface OnDialogListClickListener {
    void onClick(View view, DialogInter dialog, int position, KeyValue key);
}
