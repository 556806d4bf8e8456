/*
 * Supplies a ViewPager with one page per ActivityInfo.ActivityBean, each inflated from
 * item_home_card, filled by bind and opening ScenicSpotActivity on tap. instantiateItem tags each
 * page with its index, so getItemPosition can pick out the page at the stored position for
 * rebuilding on notifyDataSetChanged. It also implements CardAdapter, returning mBaseElevation and
 * entries of mViews.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.ScenicSpotActivity;
import com.tellelia.lansu.ui.mvp.model.ActivityInfo;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeCardAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Backs getCount and instantiateItem; addCardItems replaces its contents wholesale.
     */
    private List<ActivityInfo.ActivityBean> mData = new ArrayList<>();
    private List<CardView> mViews = new ArrayList<>();
    /**
     * Index of the page that getItemPosition reports as changed; set through setPosition.
     */
    private int position;
    /**
     * No method here assigns it, so getBaseElevation returns the float default 0.0.
     */
    private float mBaseElevation;


    /**
     * Adds without notifying, so the caller must call notifyDataSetChanged before the pager shows
     * the new count.
     */
    public void addCardItem(ActivityInfo.ActivityBean item) {
        mData.add(item);
    }


    public void addCardItems(List<ActivityInfo.ActivityBean> data) {
        // Clearing first replaces the list rather than appending to it; data must not be null,
        // since ArrayList.addAll throws NullPointerException on null.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getItemPosition(Object object) {
        // With no data, every page is reported as removed, so the pager drops all of its pages.
        if (mData != null && mData.size() == 0) {
            return POSITION_NONE;
        }
        // The tag is the Integer index set in instantiateItem, unboxed here. Example: after
        // setPosition(2) and notifyDataSetChanged, the page tagged 2 gets POSITION_NONE and is
        // destroyed and instantiated again with fresh data, while every other page keeps its view.
        int tag = (int) ((View) object).getTag();
        if (tag == position) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_home_card, container, false);

        // Inflating with attachToRoot false and then adding the view by hand lets the method
        // return the page view itself as the pager's key object.
        container.addView(view);
        view.setTag(position);
        ActivityInfo.ActivityBean item = mData.get(position);
        bind(item, view);
        // item is captured per page, so a tap opens the activity id of the item bound when the
        // page was created.
        view.setOnClickListener(v -> {
            UiSwitch.bundle(view.getContext(), ScenicSpotActivity.class, new BUN().putInt("activity_id", item.getActivity_id()).ok());
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // mViews is never filled, so only clear slots that exist
        if (position >= 0 && position < mViews.size()) {
            mViews.set(position, null);
        }
    }

    /**
     * Looks the views up on every call because pages have no holder; for getDays() 3 the days text
     * is "天数 :3天".
     */
    private void bind(ActivityInfo.ActivityBean item, View view) {

        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView destination = (TextView) view.findViewById(R.id.tv_destination);
        TextView days = (TextView) view.findViewById(R.id.tv_days);
        ImageView ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);
        GlideUtils.lImg(view.getContext(), item.getInside_url(), ivPhoto);
        title.setText(item.getTitle());
        destination.setText("目的地: " + item.getEnd_place());
        days.setText("天数 :" + item.getDays() + "天");

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }


}
