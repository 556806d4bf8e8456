/*
 * Feeds a ListView-style list with ListItemData rows from list_callphone, each showing label and
 * name in one TextView. setDeviceList stores a copy of the caller's list and refreshes,
 * clearDeviceList empties that copy, and getCount and getView read from it, recycling row views
 * through a tag-held DishViewHolder.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.mvp.model.ListItemData;

import java.util.ArrayList;

public class CallPhoneAdapter extends BaseAdapter {
    private ArrayList<ListItemData> updata;
    private Context context;

    public CallPhoneAdapter(Context ctx) {
        this.context = ctx;
    }

    /**
     * 填充数据
     */
    public void setDeviceList(ArrayList<ListItemData> list) {

        if (list != null) {
            // ArrayList.clone is shallow: later adds or removes on the caller's list don't reach
            // the adapter, but the ListItemData objects are shared. A null list is ignored and the
            // previous data stays shown.
            this.updata = (ArrayList<ListItemData>) list.clone();
            notifyDataSetChanged();
        }
    }


    /**
     * 清空
     */
    public void clearDeviceList() {
        // Clearing keeps the list object, so getCount drops to 0; the refresh runs even when no
        // list was ever set.
        if (this.updata != null) {
            this.updata.clear();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returning 0 before any data is set keeps the list from asking getView for rows while
        // updata is null.
        return updata == null ? 0 : updata.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DishViewHolder holder = null;

        // A row is inflated only when no recycled view is passed in; the holder is stored as the
        // tag so reused rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_callphone, parent, false);

            holder = new DishViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DishViewHolder) convertView.getTag();
        }
        ListItemData data = updata.get(position);

        // For label "Desk" and name "Lobby" the row reads "Desk(Lobby)".
        holder.tv1.setText(data.label + "(" + data.name + ")");

        return convertView;
    }

    public class DishViewHolder {
        private TextView tv1;

        public DishViewHolder(View v) {
            this.tv1 = (TextView) v.findViewById(R.id.tv_one);

        }
    }

}
