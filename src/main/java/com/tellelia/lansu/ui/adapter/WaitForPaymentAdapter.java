/*
 * Builds list rows from the item_wait_for_payment layout, one for each WaitForPayment in the data
 * list inherited from BaseAdapter. No model field is shown on the row. Binding only attaches a
 * click handler that passes the row position, its element and the clicked view to the adapter's
 * item-click listener.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.WaitForPayment;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.widget.irecyclerview.IViewHolder;

public class WaitForPaymentAdapter extends BaseAdapter {

    public WaitForPaymentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_wait_for_payment, parent, false);
        VHolder vh = new VHolder(itemView);
        return vh;
    }


    @Override
    public void onBindViewHolder(IViewHolder viewHolder, final int position) {
        if (viewHolder == null) {
            return;
        }
        final VHolder holder = (VHolder) viewHolder;


        // Each data element must be a WaitForPayment, or this cast throws. The position and
        // element are captured at bind time, so a click reports what was bound here.
        final WaitForPayment d = (WaitForPayment) data.get(position);

        // mOnItemClickListener is read when the click happens, so a listener set after binding
        // still gets the click, and a null one makes the click do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position, d, v);
            }
        });
    }

    static class VHolder extends BaseVH {

        VHolder(View itemView) {
            super(itemView);
            try {
                // A binding failure is printed and swallowed, and the holder is still built around
                // the inflated view.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
