/*
 * Turns Video records into rows of the item_video layout, using the context, data list and item
 * listener that BaseAdapter supplies. onCreateViewHolder inflates and wraps each row.
 * onBindViewHolder sets no content; it only attaches a click handler that reports the position,
 * record and view.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.Video;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.widget.irecyclerview.IViewHolder;

public class VideoAdapter extends BaseAdapter {
    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false leaves attaching the row to the list, while parent still supplies its
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        VHolder vHolder = new VHolder(view);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(IViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            final VHolder baseVH = (VHolder) viewHolder;
            // The cast throws ClassCastException if data holds anything other than Video at this
            // position.
            final Video recordsBean = (Video) data.get(position);
            baseVH.itemView.setOnClickListener(v -> {
                // The listener is looked up at click time; with none set, the tap is ignored.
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
                // Exceptions from binding are printed and swallowed, so the holder is still
                // created.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
