/*
 * Lists TourTicket entries as item_raffle rows showing each ticket's number and creation time.
 * Views come from ButterKnife in VHolder. Tapping a row sends its position and ticket to
 * BaseAdapter's item listener if one is set.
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

public class RaffleAdapter extends BaseAdapter {

    public RaffleAdapter(Context context) {
        super(context);
    }


    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false takes layout params from the parent but leaves attaching the row to
        // the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_raffle,parent,false);
        return new RaffleAdapter.VHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder iHolder, int position) {
        if (iHolder!=null){
            RaffleAdapter.VHolder holder=(RaffleAdapter.VHolder) iHolder;
            // Every entry of data must be a TourTicket, or this cast throws.
            final TourTicket obj=(TourTicket) data.get(position);
            holder.tvCardNum.setText(obj.getNumber());
            holder.tvDate.setText(obj.getCreate_time());

            // The listener is checked at tap time, so rows still work when no listener is
            // registered.
            holder.itemView.setOnClickListener(view->{
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,obj,view);
                }
            });


        }
    }

    static class VHolder extends BaseVH {
        @BindView(R.id.tv_card_num)
        TextView tvCardNum;
        @BindView(R.id.tv_date)
        TextView tvDate;

        /**
         * A bind Exception is caught and printed rather than thrown from the constructor.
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
