/*
 * Lists TourTicket items that have been given away, using rows from item_card_given.
 * onBindViewHolder fills the title, number and creation time plus a line naming the receiver, then
 * forwards row taps with position and ticket to the inherited mOnItemClickListener.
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
import com.tellelia.lansu.ui.mvp.model.TourTicket;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.widget.irecyclerview.IViewHolder;

public class CardGivenAdapter extends BaseAdapter {


    public CardGivenAdapter(Context context) {
        super(context);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_given, parent, false);
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, final int position) {
        if (holder != null) {
            VHolder vh = (VHolder) holder;
            final TourTicket item = (TourTicket) data.get(position);
            vh.tvCardMode.setText(item.getTitle());
            vh.tvCardNum.setText(item.getNumber());
            vh.tvCardDate.setText(item.getCreate_time());
            // The receiver line uses full-width parentheses; for nickname "n1" and mobile "m1" it
            // reads "已转赠-n1（m1）".
            vh.tvDate.setText("已转赠-" + item.getNickname() + "（" + item.getMobile() + "）");
            // Position and ticket are captured when the row is bound, while the null check on the
            // listener runs at tap time.
            vh.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, v);
                }
            });


        }

    }

    static class VHolder extends BaseVH {
        @BindView(R.id.iv_card_mode)
        ImageView ivCardMode;
        @BindView(R.id.tv_card_num)
        TextView tvCardNum;
        @BindView(R.id.tv_card_date)
        TextView tvCardDate;
        @BindView(R.id.tv_card_mode)
        TextView tvCardMode;
        @BindView(R.id.tv_date)
        TextView tvDate;

        VHolder(View view) {
            super(view);
            try {
                // If binding throws, the error is printed and the fields stay null, so the first
                // setText in onBindViewHolder would throw NullPointerException.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


}
