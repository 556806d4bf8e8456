package com.torverio.widget.irecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the lists (BaseAdapter's holder type).
 */
public class IViewHolder extends RecyclerView.ViewHolder {

    public IViewHolder(View itemView) {
        super(itemView);
    }
}
