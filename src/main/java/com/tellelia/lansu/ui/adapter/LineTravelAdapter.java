/*
 * Lists LineTravelBean items in rows inflated from item_line_travel. No bean field is written to
 * the row; binding only attaches a click listener. That listener passes the position, the bean and
 * the clicked view to mOnItemClickListener when one is set. VHolder declares no bound fields, and
 * any exception from its ButterKnife.bind call is printed and ignored.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.LineTravelBean;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.widget.irecyclerview.IViewHolder;

public class LineTravelAdapter extends BaseAdapter {

    public LineTravelAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_line_travel, parent, false);
        return new VHolder(v);
    }

    @Override
    public void onBindViewHolder(final IViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder vh = (VHolder) holder;
            final LineTravelBean item = (LineTravelBean) data.get(position);
            vh.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, v);
                }
            });
        }
    }

    static class VHolder extends BaseVH {

        VHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
