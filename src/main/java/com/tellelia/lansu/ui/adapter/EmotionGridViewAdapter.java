/*
 * Builds one grid page of the emoji panel. It has one cell per name in emotionNames, plus one
 * extra cell at the end that shows the delete key. Each cell is a square TextView whose side is
 * itemWidth pixels.
 */
package com.tellelia.lansu.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One page of the emoji panel: the page's emoji, then a delete key as the last cell.
 */
public class EmotionGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> emotionNames;
    private final int itemWidth;

    public EmotionGridViewAdapter(Context context, List<String> emotionNames, int itemWidth) {
        this.context = context;
        this.emotionNames = emotionNames;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        // The +1 is the delete cell, so an empty list still gives one cell. For example, 20 names
        // give 21 cells.
        return emotionNames.size() + 1;
    }

    /** The emoji at position; "" for the delete key. */
    @Override
    public String getItem(int position) {
        return position < emotionNames.size() ? emotionNames.get(position) : "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, which assumes this adapter only ever hands out
        // TextViews.
        TextView tv = convertView == null ? new TextView(context) : (TextView) convertView;
        // The cell is square, with its width and height both set to itemWidth.
        tv.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        tv.setGravity(Gravity.CENTER);
        // TextView.setTextSize(float) takes sp, so the emoji size follows the user's font scale.
        tv.setTextSize(22);
        // With 20 names, getCount() is 21. Position 20 is the last cell and shows ⌫, while
        // positions 0 to 19 show their emoji.
        tv.setText(position == getCount() - 1 ? "⌫" : getItem(position));
        return tv;
    }
}
