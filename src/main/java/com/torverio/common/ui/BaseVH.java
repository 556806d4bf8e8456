/*
 * View holder base that passes its item view unchanged to IViewHolder.
 */
package com.torverio.common.ui;

import android.view.View;

import com.torverio.widget.irecyclerview.IViewHolder;

public class BaseVH extends IViewHolder {

    public BaseVH(View itemView) {
        super(itemView);
    }
}
