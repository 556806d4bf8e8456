/*
 * Adapter for NotesCollections rows that inflates item_notes_collections and binds no data into
 * it. onBindViewHolder only reads the entry at the position and forwards row clicks, with that
 * position and entry, to the inherited item listener when one is set.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.NotesCollections;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.widget.irecyclerview.IViewHolder;

public class NotesCollectionsAdapter extends BaseAdapter {

    public NotesCollectionsAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notes_collections, parent, false);
        VHolder vh = new VHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        if (holder == null) return;
        VHolder vHolder = (VHolder) holder;
        // The entry is fetched only so the click listener can pass it on; the cast throws
        // ClassCastException for any other element type.
        NotesCollections item = (NotesCollections) data.get(position);

        vHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, item, v);
            }
        });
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
