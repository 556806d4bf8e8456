/*
 * Binds each Collections entry to an item_activity_collection row. The adapter reports two kinds
 * of taps, a tap on the whole row and a tap on the cancel text. Both carry the row's position and
 * its item, so the host can open the activity or remove it from the list.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.Collections;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.irecyclerview.IViewHolder;

/**
 * Collected activities: picture, title, destination and sign-up time; the row opens the activity
 * and "取消收藏" is reported as a child click.
 */
public class CollectionsAdapter extends BaseAdapter {

    public CollectionsAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VHolder(LayoutInflater.from(context).inflate(R.layout.item_activity_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, final int position) {
        VHolder vh = (VHolder) holder;
        // Every entry in data must be a Collections object. The item is final so the two click
        // lambdas can capture it.
        final Collections item = (Collections) data.get(position);
        GlideUtils.lImg(context, item.getInside_url(), vh.ivImage);
        vh.tvTitle.setText(item.getTitle());
        vh.tvPlace.setText("目的地: " + item.getEnd_place());
        // This sign-up range has a space before its colon and none after it. The destination label
        // above has the reverse.
        vh.tvTime.setText("报名时间 :" + item.getStart_time() + "-" + item.getEnd_time());
        // A row tap goes to the item listener and is ignored when none is set.
        vh.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position, item, v);
        });
        // The cancel view sends a child click and not an item click. The host tells this action
        // apart from opening the row by that route.
        vh.tvCancel.setOnClickListener(v -> {
            if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(position, item, v);
        });
    }

    static class VHolder extends BaseVH {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_place)
        TextView tvPlace;
        @BindView(R.id.tv_time)
        TextView tvTime;
        /**
         * tv_cancel must exist in item_activity_collection, because ButterKnife fails the bind
         * when a required view is missing.
         */
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
