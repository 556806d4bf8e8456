/*
 * Binds each TourTicket in data to an item_card_given row with its title, number and creation
 * time. No click listener is set, so these rows do nothing when tapped.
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

/**
 * TourTicket rows of the used and expired card lists: title, number and date.
 */
public class CardUsedAdapter extends BaseAdapter {

    public CardUsedAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VHolder(LayoutInflater.from(context).inflate(R.layout.item_card_given, parent, false));
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        VHolder vh = (VHolder) holder;
        // Every entry in data must be a TourTicket, or this cast throws ClassCastException.
        TourTicket item = (TourTicket) data.get(position);
        vh.tvCardMode.setText(item.getTitle());
        vh.tvCardNum.setText(item.getNumber());
        vh.tvCardDate.setText(item.getCreate_time());
    }

    /**
     * The field names follow the layout ids: tv_card_mode holds the title and tv_card_date holds
     * create_time.
     */
    static class VHolder extends BaseVH {
        @BindView(R.id.tv_card_mode)
        TextView tvCardMode;
        @BindView(R.id.tv_card_num)
        TextView tvCardNum;
        @BindView(R.id.tv_card_date)
        TextView tvCardDate;

        /**
         * Binding happens once per inflated view, and onBindViewHolder then only changes the text.
         */
        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
