package com.torverio.common.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torverio.common.mvp.TAB;

import java.util.ArrayList;

/**
 * ViewPager adapter over a list of TABs: each page is the tab's fragment with the tab's arguments,
 * titled with the tab's title.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final ArrayList<TAB> tabs;

    public FragmentAdapter(FragmentManager fm, ArrayList<TAB> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        TAB tab = tabs.get(position);
        tab.fragment.setArguments(tab.args);
        return tab.fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
