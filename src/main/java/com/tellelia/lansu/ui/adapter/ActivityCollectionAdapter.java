/*
 * Shows a list of ActivityCollection items in rows inflated from item_activity_collection, using
 * the context, data list and click listener inherited from the shared BaseAdapter.
 * onCreateViewHolder builds a VHolder per row, and onBindViewHolder casts the row's item and
 * forwards taps to mOnItemClickListener; no item fields are drawn into the row views.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.ActivityCollection;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.widget.irecyclerview.IViewHolder;

public class ActivityCollectionAdapter extends BaseAdapter {

    public ActivityCollectionAdapter(Context ctx) {
        super(ctx);
    }


    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_collection, parent, false);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, final int position) {
        if (holder!=null){
            // The holder cast holds because onCreateViewHolder only returns VHolder; the data cast
            // assumes every element is an ActivityCollection, otherwise a ClassCastException is
            // thrown here.
            final VHolder vh = (VHolder) holder;
            final ActivityCollection item = (ActivityCollection) data.get(position);

            // The listener captures the position and item at bind time but checks
            // mOnItemClickListener for null at tap time, so a listener set after binding is still
            // called.
            vh.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, v);
                }
            });


        }

    }


    /**
     * Holder with no bound fields; the ButterKnife call still runs, and any exception from it is
     * printed instead of rethrown, so the row is created even if binding fails.
     */
    static class VHolder extends BaseVH {


        VHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }





    }


}
