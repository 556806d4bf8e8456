/*
 * Renders NewActivityBean items as activity cards from item_activity_card and opens
 * ScenicSpotActivity for the tapped card. onCreateViewHolder creates a HomeGalleryAdapter.VHolder,
 * and onBindViewHolder casts back to that same type, loads the inside_url image through GlideUtils
 * and fills the title, destination, apply-time and trip-time texts. The nested VHolder below
 * declares the same bound fields and has its own binding class.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.ScenicSpotActivity;
import com.tellelia.lansu.ui.mvp.model.NewActivityBean;
import com.tellelia.lansu.ui.widget.AutoFitTextView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.irecyclerview.IViewHolder;
import com.torverio.widget.shapview.RectButton;

public class ActivityFAdapter extends BaseAdapter {

    public ActivityFAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_card, parent, false);
        // The holder type made here must match the cast in onBindViewHolder; returning a different
        // class would fail there with ClassCastException.
        return new HomeGalleryAdapter.VHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        if (holder != null) {
            final HomeGalleryAdapter.VHolder vh = (HomeGalleryAdapter.VHolder) holder;
            final NewActivityBean bean = (NewActivityBean) data.get(position);
            GlideUtils.lImg(view.getContext(), bean.inside_url, vh.ivPhoto);
            vh.tvTitle.setText(bean.title);
            // Labels are prefixed literally: for end_place "A" the text is "目的地: A", and a null
            // field is printed as "null" by string concatenation.
            vh.tvDestination.setText("目的地: " + bean.end_place);
            // Start and end times are joined by a hyphen; for start_time "0801" and end_time
            // "0805" the text is "报名时间 :0801-0805".
            vh.tvApplyTime.setText("报名时间 :" + bean.start_time + "-" + bean.end_time);
            vh.tvTrip.setText("行程时间 :" + bean.doing_time);
            vh.itemView.setOnClickListener(v -> {
                // The bundle carries only the int under the key "activity_id", so the target
                // screen gets no other card data from here.
                UiSwitch.bundle(view.getContext(), ScenicSpotActivity.class, new BUN().putInt("activity_id", bean.activity_id).ok());
            });

        }

    }

    static class VHolder extends BaseVH {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_title)
        AutoFitTextView tvTitle;
        @BindView(R.id.tv_destination)
        TextView tvDestination;
        @BindView(R.id.ll_destination)
        LinearLayout llDestination;
        @BindView(R.id.tv_trip)
        TextView tvTrip;
        @BindView(R.id.ll_route_time)
        LinearLayout llRouteTime;
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;
        @BindView(R.id.btn_check)
        RectButton btnCheck;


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
