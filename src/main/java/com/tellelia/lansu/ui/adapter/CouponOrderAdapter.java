/*
 * Binds each CouponOrder in data to an item_coupon_order row with its name, order number, amount,
 * creation time and a two-way paid or unpaid label. The fields are read directly, not through
 * getters. No click listeners are set.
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
import com.tellelia.lansu.ui.mvp.model.CouponOrder;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.widget.irecyclerview.IViewHolder;

/**
 * Coupon purchase orders: name, number, amount, time and payment state.
 */
public class CouponOrderAdapter extends BaseAdapter {

    public CouponOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_order, parent, false));
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        VHolder vh = (VHolder) holder;
        // Every entry in data must be a CouponOrder, or this cast throws ClassCastException.
        CouponOrder item = (CouponOrder) data.get(position);
        vh.tvOrderName.setText(item.order_name);
        // The order number gets a text label, while the amount below only gets a currency sign.
        vh.tvOrderNumber.setText("订单号：" + item.order_number);
        // The amount is shown as the server sent it, so a value of 9.9 shows as ¥9.9, with no
        // rounding or padding.
        vh.tvOrderAmount.setText("¥" + item.order_amount);
        // createtime is shown raw, without a label.
        vh.tvOrderTime.setText(item.createtime);
        // 0 is unpaid; any other state counts as paid.
        vh.tvOrderState.setText(item.state == 0 ? "待支付" : "已支付");
    }

    /**
     * These five ids must all exist in item_coupon_order for the ButterKnife bind to work.
     */
    static class VHolder extends BaseVH {
        @BindView(R.id.tv_order_name)
        TextView tvOrderName;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_amount)
        TextView tvOrderAmount;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
