/*
 * Turns TravelNotesBean records into rows of the item_travel_notes layout, using the context, data
 * list and item listener that BaseAdapter supplies. onCreateViewHolder inflates a row and wraps it
 * in VHolder. onBindViewHolder fills in no content; it only attaches a click handler that reports
 * the position, the record and the tapped view.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.TravelNotesBean;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.widget.irecyclerview.IViewHolder;

public class TravelNotesAdapter extends BaseAdapter {
    public TravelNotesAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the list attach the row itself, while parent
        // still supplies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_travel_notes, parent, false);
        VHolder vHolder = new VHolder(view);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(IViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            final VHolder baseVH = (VHolder) viewHolder;
            // position must be a valid index into data, and the cast throws ClassCastException if
            // an element is not a TravelNotesBean.
            final TravelNotesBean recordsBean = (TravelNotesBean) data.get(position);
            baseVH.itemView.setOnClickListener(v -> {
                // The listener is read when the click happens, so one set after binding still gets
                // clicks; with none set, the click is ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, recordsBean, v);
                }
            });
        }
    }

    static class VHolder extends BaseVH {
        VHolder(View itemView) {
            super(itemView);
            try {
                // Any exception from binding is printed and swallowed, so the holder is still
                // created.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
