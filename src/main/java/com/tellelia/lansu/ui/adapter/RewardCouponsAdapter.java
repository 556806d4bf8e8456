/*
 * Lists TourTicket coupons as item_reward_coupons rows with a number, a date, a draw control and a
 * points label. The visibility and enabled state of the last two follow the coupon's state string.
 * Tapping the draw control hands the position, coupon and view to BaseAdapter's child-click
 * listener; the rows themselves get no click listener here.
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
import com.tellelia.lansu.ui.mvp.model.TourTicket;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.widget.irecyclerview.IViewHolder;

public class RewardCouponsAdapter extends BaseAdapter {

    public RewardCouponsAdapter(Context context) {
        super(context);
    }


    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        // Inflated against parent without attaching, so the row gets the parent's layout params.
        view = LayoutInflater.from(context).inflate(R.layout.item_reward_coupons, parent, false);
        return new RewardCouponsAdapter.VHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder iHolder, int position) {
        if (iHolder!=null){
            RewardCouponsAdapter.VHolder holder=(RewardCouponsAdapter.VHolder) iHolder;
            // Every entry of data must be a TourTicket for this cast.
            final TourTicket obj=(TourTicket) data.get(position);
            holder.tvCardNum.setText(obj.getNumber());
            holder.tvDate.setText(obj.getCreate_time());

            /**优惠券状态*/
            switch (obj.getState()){
                // A switch on a null state throws NullPointerException. A state with no case here
                // leaves tvDraw and tvPoints as the recycled holder last had them.
                case "0":
                    holder.tvDraw.setVisibility(View.GONE);
                    holder.tvPoints.setVisibility(View.GONE);
                break;
                case "1":
                    // State "1" is the only case that enables the draw control.
                    holder.tvDraw.setEnabled(true);
                    holder.tvDraw.setVisibility(View.VISIBLE);
                    holder.tvPoints.setVisibility(View.VISIBLE);
                    break;
                case "2":
                // "2" and "-1" share this branch: the draw control is shown but disabled, and a
                // disabled view does not fire its click listener.
                case "-1":
                    holder.tvDraw.setEnabled(false);
                    holder.tvDraw.setVisibility(View.VISIBLE);
                    holder.tvPoints.setVisibility(View.VISIBLE);
                    break;
            }

            // Points text is set for every state, including "0" where the label is hidden;
            // point_num is a format string that takes getValue().
            holder.tvPoints.setText(String.format(context.getString(R.string.point_num),obj.getValue()));

            // onItemChildClickListener is called without a null check, so one must be registered
            // before a draw control is tapped.
            holder.tvDraw.setOnClickListener(view -> onItemChildClickListener.onItemChildClick(position,obj,view));
        }
    }



    static class VHolder extends BaseVH {
        @BindView(R.id.tv_card_num)
        TextView tvCardNum;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_draw)
        TextView tvDraw;
        @BindView(R.id.tv_points)
        TextView tvPoints;

        /**
         * An Exception from binding is printed and swallowed.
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
