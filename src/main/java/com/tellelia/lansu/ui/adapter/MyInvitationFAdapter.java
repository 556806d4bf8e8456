/*
 * Adapter that shows MyTeamBean entries as rows with an avatar, nickname, mobile number and
 * points. onCreateViewHolder inflates item_my_invitation into a VHolder bound by ButterKnife.
 * onBindViewHolder copies the entry's fields into that holder's views and sets no row click
 * listener.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.MyTeamBean;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.RoundImageView;
import com.torverio.widget.irecyclerview.IViewHolder;

public class MyInvitationFAdapter extends BaseAdapter {

    public MyInvitationFAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_invitation, parent, false);
        VHolder vh = new VHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        if (holder == null) return;
        VHolder viewHolder = (VHolder) holder;
        // The cast assumes the element at this position of the inherited data list is a
        // MyTeamBean; any other type throws ClassCastException.
        MyTeamBean teamDataInfo = (MyTeamBean) data.get(position);
        viewHolder.tvName.setText(teamDataInfo.nickname);
        viewHolder.tvPhone.setText(teamDataInfo.mobile);
        viewHolder.tvPoints.setText(teamDataInfo.points);
        // The avatar is passed to Glide on every bind, including when the URL is empty, since
        // there is no default-image branch here.
        GlideUtils.lImg(context,teamDataInfo.avatar,viewHolder.ivAvatar);
    }

    static class VHolder extends BaseVH {
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView       tvName;
        @BindView(R.id.tv_phone)
        TextView       tvPhone;
        @BindView(R.id.tv_points)
        TextView       tvPoints;

        VHolder(View itemView) {
            super(itemView);
            try {
                // If binding throws, the error is only printed and the four view fields stay
                // unset.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
