/*
 * Shows SystemMsg entries as item_system_msg rows, each with the message content, its creation
 * time and an unread dot. VHolder gets its views through ButterKnife. Tapping a row reports the
 * position and message to BaseAdapter's item listener when one is set.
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
import com.tellelia.lansu.ui.mvp.model.SystemMsg;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.common.ui.BaseVH;
import com.torverio.widget.irecyclerview.IViewHolder;

public class PlatformMsgAdapter extends BaseAdapter {
    public PlatformMsgAdapter(Context context) {
        super(context);
    }


    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the parent
        // without attaching it there.
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_msg,parent,false);
        return new PlatformMsgAdapter.VHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder iHolder, int position) {
        if (iHolder!=null){
            PlatformMsgAdapter.VHolder holder=(PlatformMsgAdapter.VHolder) iHolder;
            // Every entry of data must be a SystemMsg, or this cast throws.
            final SystemMsg obj=(SystemMsg) data.get(position);
            holder.tvDate.setText(obj.getCreate_time());
            holder.tvTitle.setText(obj.getContent());
            // "1".equals also copes with null. Only the exact string "1" hides the dot; null, "0"
            // or any other value shows it.
            holder.viewPoint.setVisibility("1".equals(obj.getIs_read())?View.GONE:View.VISIBLE);

            holder.itemView.setOnClickListener(view->{
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,obj,view);
                }
            });


        }
    }



    /**
     * An Exception from ButterKnife.bind is only printed, so constructing the holder does not fail
     * on it.
     */
    static class VHolder extends BaseVH {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.view_point)
        View viewPoint;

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
