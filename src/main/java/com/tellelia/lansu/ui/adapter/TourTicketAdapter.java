/*
 * Lists TourTicket entries as item_tour_ticket rows showing the number and creation time, with a
 * donation RectButton. Only the button is wired: a tap passes the position, ticket and view to
 * BaseAdapter's child-click listener. No row-level click is set.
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
import com.torverio.widget.shapview.RectButton;

public class TourTicketAdapter extends BaseAdapter {

    public TourTicketAdapter(Context context) {
        super(context);
    }


    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        // attachToRoot false keeps the inflated row detached while still using the parent's layout
        // params.
        view = LayoutInflater.from(context).inflate(R.layout.item_tour_ticket, parent, false);
        return new TourTicketAdapter.VHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder iHolder, int position) {
        if (iHolder!=null){
            TourTicketAdapter.VHolder holder=(TourTicketAdapter.VHolder) iHolder;
            // Every entry of data must be a TourTicket, or this cast throws.
            final TourTicket obj=(TourTicket) data.get(position);
            holder.tvCardNum.setText(obj.getNumber());
            holder.tvDate.setText(obj.getCreate_time());

            // onItemChildClickListener is used without a null check, so it must be registered
            // before the donation button is tapped.
            holder.btnDonation.setOnClickListener(view -> onItemChildClickListener.onItemChildClick(position,obj,view));

        }
    }

    static class VHolder extends BaseVH {
        @BindView(R.id.tv_card_num)
        TextView tvCardNum;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.btn_donation)
        RectButton btnDonation;

        /**
         * Exceptions from ButterKnife.bind are printed and do not escape the constructor.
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
