/*
 * Shows a list of hotel rows, one for each HotelBean in the base adapter's data list, each with a
 * photo and a city name. onCreateViewHolder inflates item_hotel and wraps it in a VHolder whose
 * fields are filled by view binding. onBindViewHolder then copies the bean at that position into
 * those views. A tap anywhere on a row opens WebviewActivity with a fixed page address under the
 * key "from".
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
import com.tellelia.lansu.ui.activity.WebviewActivity;
import com.tellelia.lansu.ui.mvp.model.HotelBean;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.TextImageView;
import com.torverio.widget.irecyclerview.IViewHolder;

/**
 * 酒店
 */

public class HotelAdapter extends BaseAdapter {

    public HotelAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_hotel, parent, false);
        return new VHolder(v);
    }

    @Override
    public void onBindViewHolder(final IViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder vh = (VHolder) holder;
            final HotelBean item = (HotelBean) data.get(position);
            // item.url is used as a drawable resource id, not loaded as a remote image.
            vh.ivHotelPhoto.setImageResource(item.url);
            vh.tvPlace.setText(item.city);
            vh.itemView.setOnClickListener(v -> {
                UiSwitch.bundle(context, WebviewActivity.class,new BUN().putString("from", "https://webapp.example/app/hotel.html").ok());
            });
        }
    }

    static class VHolder extends BaseVH {
        @BindView(R.id.iv_hotel_photo)
        ImageView ivHotelPhoto;
        @BindView(R.id.tv_place)
        TextView tvPlace;
        @BindView(R.id.tv_place_num)
        TextImageView tvPlaceNum;

        /**
         * Any exception from binding is printed and not rethrown, so construction always
         * completes.
         */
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
