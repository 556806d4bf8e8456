/*
 * Serves a fixed list of prebuilt emoji grids to a ViewPager. It adds and removes those same
 * GridView objects rather than creating new pages, so the page count always equals the list size.
 */
package com.tellelia.lansu.ui.widget.itemdecoration;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the emoji panel, one grid each.
 */
public class EmotionPagerAdapter extends PagerAdapter {
    private final List<GridView> gvs;

    public EmotionPagerAdapter(List<GridView> gvs) {
        this.gvs = gvs;
    }

    @Override
    public int getCount() {
        // Reads the list size on each call, so changes to the list show only after
        // notifyDataSetChanged.
        return gvs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the grid itself, so a plain identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the existing grid to the pager, with no inflation; the same grid object comes back
        // each time the page is created.
        container.addView(gvs.get(position));
        return gvs.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the grid from the pager but keeps it in the list for reuse.
        container.removeView((View) object);
    }
}
