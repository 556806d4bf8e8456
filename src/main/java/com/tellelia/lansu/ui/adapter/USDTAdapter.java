/*
 * Shows USDT records as rows of the item_card_center layout, grouped under month headers.
 * onCreateViewHolder inflates a row and binds its seven annotated views through ButterKnife.
 * onBindViewHolder copies the record's state message, creation time and amount into the row, then
 * shows or hides the month header block. Unlike the travel notes and video adapters, no click
 * listener is attached.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.USDT;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.widget.irecyclerview.IViewHolder;

public class USDTAdapter extends BaseAdapter {
    public USDTAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_center, parent, false);
        VHolder vHolder = new VHolder(view);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(IViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            final VHolder baseVH = (VHolder) viewHolder;
            final USDT recordsBean = (USDT) data.get(position);
            // The same state_msg fills both tvPointMode and tvRewardMode.
            baseVH.tvPointMode.setText(recordsBean.state_msg);
            baseVH.tvDate.setText(recordsBean.create_time);
            baseVH.tvRewardMode.setText(recordsBean.state_msg);
            // The amount gets the points suffix appended directly, so usdt_number 12 shows as
            // 12积分.
            baseVH.tvPointNum.setText(recordsBean.usdt_number + "积分");
            // Month header is shown only on the first record of each month
            if (TextUtils.isEmpty(recordsBean.month.month_name)) {
                // Visibility is set in both branches because rows are recycled: a row that showed
                // a header must hide it again when rebound to a record without month_name.
                // recordsBean.month itself must be non-null for either branch.
                baseVH.llGroup.setVisibility(View.GONE);
            } else {
                baseVH.llGroup.setVisibility(View.VISIBLE);
                baseVH.tvDateGroup.setText(recordsBean.month.month_name);
                // For pay_out 50 the header total reads 共释放50积分.
                baseVH.tvGetPointNum.setText("共释放" + recordsBean.month.pay_out + "积分");
            }
            // Every row gets the circle_yellow background on tvPointMode, whatever the record's
            // state.
            baseVH.tvPointMode.setBackground(context.getResources().getDrawable(R.drawable.circle_yellow));
        }
    }

    static class VHolder extends BaseVH {
        @BindView(R.id.tv_date_group)
        TextView tvDateGroup;
        @BindView(R.id.tv_get_point_num)
        TextView tvGetPointNum;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;
        @BindView(R.id.tv_point_mode)
        TextView tvPointMode;
        @BindView(R.id.tv_reward_mode)
        TextView tvRewardMode;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_point_num)
        TextView tvPointNum;

        VHolder(View itemView) {
            super(itemView);
            try {
                // A binding failure is printed and swallowed, and the fields it should have set
                // stay null.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
