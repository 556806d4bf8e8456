/*
 * Adapter that lists PraisePerson entries, each row showing a circular avatar and a name.
 * onCreateViewHolder inflates item_my_fen_si and wraps it in VHolder, whose constructor has
 * ButterKnife fill the view fields. onBindViewHolder then reads the entry at the given position
 * from the inherited data list, fills those fields and forwards row clicks to the inherited item
 * listener.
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

public class MyFenSiAdapter extends BaseAdapter {

    public MyFenSiAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_fen_si, parent, false);
        VHolder vh = new VHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        if (holder == null) return;
        VHolder viewHolder = (VHolder) holder;
        PraisePerson info = (PraisePerson) data.get(position);
        // Rows are recycled, so an empty or null avatar URL must clear the previous image and fall
        // back to the default avatar background; otherwise Glide loads the URL.
        if (TextUtils.isEmpty(info.user_avatar)) {
            viewHolder.imageAvatar.setImageDrawable(null);
            viewHolder.imageAvatar.setBackgroundResource(R.drawable.ic_default_avatar);
        } else {
            GlideUtils.lImg(getContext(), info.user_avatar, viewHolder.imageAvatar, true);
        }
        viewHolder.tvName.setText(info.name);
        // The lambda captures the bind-time position and entry, and a click does nothing until a
        // listener has been set.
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
        TextView tvName;

        VHolder(View itemView) {
            super(itemView);
            try {
                // If binding throws, the error is only printed and the holder is still returned
                // with its view fields unset.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
