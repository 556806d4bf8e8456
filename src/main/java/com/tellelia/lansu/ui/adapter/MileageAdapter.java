/*
 * Shows TourTicket cards, each with its number, creation date, a donate button and a
 * convert-points button. onBindViewHolder fills the VHolder from the ticket at the position and
 * routes taps. The two buttons go to onItemChildClickListener, and a tap elsewhere on the row goes
 * to mOnItemClickListener.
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
import com.tellelia.lansu.ui.mvp.model.TourTicket;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.widget.irecyclerview.IViewHolder;

/**
 * 里程卡
 */

public class MileageAdapter extends BaseAdapter {

    public MileageAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_mileage, parent, false);
        return new VHolder(v);
    }

    @Override
    public void onBindViewHolder(final IViewHolder holder, final int position) {
        if (holder != null) {
            final VHolder vh = (VHolder) holder;
            final TourTicket item = (TourTicket) data.get(position);
            vh.tvCardNum.setText(item.getNumber());
            vh.tvDate.setText(item.getCreate_time());
            // Donate and convert share one callback, and the receiver tells them apart by the view
            // passed as the last argument.
            vh.tvDonate.setOnClickListener(v -> {
                onItemChildClickListener.onItemChildClick(position, item, v);
            });
            vh.tvConvertPoint.setOnClickListener(v -> {
                onItemChildClickListener.onItemChildClick(position, item, v);
            });
            // Row taps are forwarded only when an item listener has been set.
            vh.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, v);
                }
            });
            // This runs on every bind because holders are reused. A ticket whose duihuan_on is
            // exactly "1" shows the convert button. Any other value hides it, including null,
            // since TextUtils.equals accepts null.
            vh.tvConvertPoint.setVisibility(TextUtils.equals("1", item.getDuihuan_on()) ? View.VISIBLE: View.GONE);
        }
    }

    static class VHolder extends BaseVH {
        @BindView(R.id.tv_card_num)
        TextView tvCardNum;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_convert_point)
        TextView tvConvertPoint;
        @BindView(R.id.tv_donate)
        TextView tvDonate;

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
