/*
 * Callback that receives a position, an item of type T and a view.
 */
package com.torverio.ui.adapter;

import android.view.View;

public interface OnItemChildClickListener<T> {

    void onItemChildClick(int pos, T t, View view);
}
