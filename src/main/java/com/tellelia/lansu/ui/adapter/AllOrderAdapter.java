/*
 * Binds each AllOrder in the shared data list to an item_all_order row. The row shows a cover
 * image, the name, a trip-time range, the amount and the state message. A tap on the row is passed
 * to mOnItemClickListener with the row's position and its order.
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
import com.tellelia.lansu.ui.mvp.model.AllOrder;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.irecyclerview.IViewHolder;

/**
 * 活动订单 rows (order/orderList) of every order tab; a tap goes to the screen's onItemClick.
 */
public class AllOrderAdapter extends BaseAdapter {

    public AllOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VHolder(LayoutInflater.from(context).inflate(R.layout.item_all_order, parent, false));
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        VHolder vh = (VHolder) holder;
        // Every entry in data must be an AllOrder, or this cast throws ClassCastException.
        AllOrder order = (AllOrder) data.get(position);
        GlideUtils.lImg(context, order.getInside_url(), vh.ivPhoto);
        vh.tvOrderName.setText(order.getOrder_name());
        // String concatenation turns a null start or end time into the text "null", so a missing
        // end time shows as "… 至 null".
        vh.tvOrderTime.setText("行程时间：" + order.getStart_time() + " 至 " + order.getEnd_time());
        vh.tvOrderAmount.setText("订单金额：￥" + order.getOrder_amount());
        vh.tvOrderState.setText(order.getState_msg());
        // The listener is set again on every bind, so a recycled row reports the order it now
        // shows and not the one it showed before.
        vh.itemView.setOnClickListener(v -> {
            // If the screen has set no item listener, taps do nothing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, order, v);
            }
        });
    }

    /**
     * ButterKnife fills these fields from the matching ids in item_all_order, so each id must
     * exist in that layout.
     */
    static class VHolder extends BaseVH {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_order_name)
        TextView tvOrderName;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_amount)
        TextView tvOrderAmount;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
