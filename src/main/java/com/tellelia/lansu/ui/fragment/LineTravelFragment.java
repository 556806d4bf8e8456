/*
 * Shows a list backed by ActivityFAdapter, requesting the first page right after the inherited
 * setup runs. Row taps do nothing. getAdapter and getParams_2 give the base class its adapter and
 * the empty request parameter.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.adapter.ActivityFAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.presenter.LineTravelPresenter;
import com.tellelia.lansu.ui.mvp.view.LineTravelView;
import com.torverio.common.ui.BaseAdapter;

public class LineTravelFragment extends RVFragment<LineTravelPresenter> implements LineTravelView {


    /**
     * Empty request parameter that getParams_2 returns.
     */
    private String params = new String();
    private static LineTravelFragment fragment;
    /**
     * Returns one shared instance, created on the first call.
     */
    public static LineTravelFragment newInstance() {
        if (fragment == null) {
            fragment = new LineTravelFragment();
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
        return R.layout.fragment_line_travel;
    }

    @Override
    public LineTravelPresenter createPresenter() {
        return new LineTravelPresenter();
    }

    @Override
    public void onItemClick(int position, Object o, View v) {

    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new ActivityFAdapter(getContext());
    }
}
