/*
 * Adapter that lists PraisePerson entries with a circular avatar and a name per row.
 * onCreateViewHolder inflates item_praise_person and lets ButterKnife fill the VHolder fields from
 * it. onBindViewHolder takes the entry at the position from the inherited data list, loads its
 * avatar or the default, sets the name and forwards row clicks to the inherited item listener.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.PraisePerson;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.irecyclerview.IViewHolder;
import com.torverio.widget.shapview.CircleImageView;

public class PraisePersonListAdapter extends BaseAdapter {

    public PraisePersonListAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_praise_person, parent, false);
        VHolder vh = new VHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        if (holder == null) return;
        VHolder viewHolder = (VHolder) holder;
        PraisePerson info = (PraisePerson) data.get(position);
        // A non-empty avatar URL is loaded by Glide; an empty or null one clears any image left on
        // the recycled view and shows the default avatar as background.
        if (!TextUtils.isEmpty(info.user_avatar)) {
            GlideUtils.lImg(context, info.user_avatar, viewHolder.imageAvatar, true);
        } else {
            viewHolder.imageAvatar.setImageDrawable(null);
            viewHolder.imageAvatar.setBackgroundResource(R.drawable.ic_default_avatar);
        }
        viewHolder.tvName.setText(info.name);
        // The click passes the position and entry captured at bind time, and nothing happens while
        // no listener is set.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, info, v);
            }
        });
    }

    static class VHolder extends BaseVH {
        @BindView(R.id.image_avatar)
        CircleImageView imageAvatar;
        @BindView(R.id.tv_name)
        TextView        tvName;

        VHolder(View itemView) {
            super(itemView);
            // A binding failure is only printed, leaving both view fields unset.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
