/*
 * Shows a refreshable list built on RVFragment, filled through ThemeTravelPresenter and drawn by
 * ActivityFAdapter. The first load is requested after the base setup runs, and tapping a row does
 * nothing.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.adapter.ActivityFAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.presenter.ThemeTravelPresenter;
import com.tellelia.lansu.ui.mvp.view.ThemeTravelView;
import com.torverio.common.ui.BaseAdapter;

public class ThemeTravelFragment extends RVFragment<ThemeTravelPresenter> implements ThemeTravelView {

    private static ThemeTravelFragment fragment;
    private String params = new String();

    /**
     * Returns one shared instance. The first call creates it and stores it in the static field,
     * and every later call returns that same object.
     */
    public static ThemeTravelFragment newInstance() {
        if (fragment == null) {
            fragment = new ThemeTravelFragment();
        }
        return fragment;
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        super.initThings(rootView, savedInstanceState);
        presenter.requestFirstRefresh();
    }

    @Override
    public void initListeners() {

    }


    @Override
    public int provideLayoutId() {
        return R.layout.fragment_theme_travel;
    }


    @Override
    public ThemeTravelPresenter createPresenter() {
        return new ThemeTravelPresenter();
    }

    /**
     * Hands the base class the same params string on every call; nothing in this class reassigns
     * it.
     */
    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new ActivityFAdapter(getContext());
    }

    @Override
    public void onItemClick(int position, Object o, View childView) {

    }

}
