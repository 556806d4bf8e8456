/*
 * Callback that receives a position, an item of type T and a view.
 */
package com.torverio.ui.adapter;

import android.view.View;

public interface OnItemClickListener<T> {

    void onItemClick(int pos, T t, View view);
}
