/*
 * Binds the home screen's recommended activities, HomeInfo.ActivityBean.ValueBeanXX entries, to
 * item_activity_card rows. Each row shows an image, the title, the destination, the sign-up range
 * and the trip time. A tap on the row opens ScenicSpotActivity for that activity. Unlike the other
 * list adapters, this one handles the tap itself and does not use mOnItemClickListener.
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
import com.tellelia.lansu.ui.activity.ScenicSpotActivity;
import com.tellelia.lansu.ui.mvp.model.HomeInfo;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.irecyclerview.IViewHolder;

/**
 * 首页推荐活动卡片 (HomeInfo.ActivityBean.ValueBeanXX); a tap opens the activity's detail.
 * Its VHolder is shared with ActivityFAdapter (same card layout).
 */
public class HomeGalleryAdapter extends BaseAdapter {

    public HomeGalleryAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VHolder(LayoutInflater.from(context).inflate(R.layout.item_activity_card, parent, false));
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        VHolder vh = (VHolder) holder;
        // Every entry in data must be a ValueBeanXX, or this cast throws ClassCastException.
        HomeInfo.ActivityBean.ValueBeanXX bean = (HomeInfo.ActivityBean.ValueBeanXX) data.get(position);
        GlideUtils.lImg(context, bean.inside_url, vh.ivPhoto);
        vh.tvTitle.setText(bean.title);
        vh.tvDestination.setText("目的地: " + bean.end_place);
        // Null start or end times show up as the text "null" inside the range.
        vh.tvApplyTime.setText("报名时间 :" + bean.start_time + "-" + bean.end_time);
        vh.tvTrip.setText("行程时间 :" + bean.doing_time);
        // The activity_id is passed in the bundle under the key "activity_id". ScenicSpotActivity
        // must read it with that same key.
        vh.itemView.setOnClickListener(v -> UiSwitch.bundle(context, ScenicSpotActivity.class,
                new BUN().putInt("activity_id", bean.activity_id).ok()));
    }

    /**
     * The class is public static so another adapter can reuse it, but its constructor is
     * package-private, so only classes in this package can create one.
     */
    public static class VHolder extends BaseVH {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_destination)
        TextView tvDestination;
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;
        @BindView(R.id.tv_trip)
        TextView tvTrip;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
