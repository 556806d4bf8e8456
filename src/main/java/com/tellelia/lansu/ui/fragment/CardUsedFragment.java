/*
 * Lists used cards, with CardUsedAdapter building the rows. RVFragment drives the list and
 * presenter. initThings requests the first load, getParams_2 returns a fixed params string, and
 * row taps do nothing.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.adapter.CardUsedAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.presenter.CardUsedPresenter;
import com.tellelia.lansu.ui.mvp.view.CardUsedView;
import com.torverio.common.ui.BaseAdapter;

/**
 * 功能描述：卡已使用
 */


public class CardUsedFragment extends RVFragment<CardUsedPresenter> implements CardUsedView {
    private static CardUsedFragment fragment;

    /**
     * Every call after the first returns the same instance, which is held in the static field.
     */
    public static CardUsedFragment newInstance() {
        if (fragment == null) {
            fragment = new CardUsedFragment();
        }
        return fragment;
    }

    private String params = new String();

    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);

        // The first load starts as soon as the base setup has run.
        presenter.requestFirstRefresh();
    }

    @Override
    public CardUsedPresenter createPresenter() {
        return new CardUsedPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_card_used;
    }

    @Override
    public Object getParams_2() {
        // Returns the params string created with the fragment, the same instance each time.
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        // The same row adapter type also serves CardExpiredFragment.
        return new CardUsedAdapter(getContext());
    }

    /**
     * Row taps are ignored; nothing opens from this list.
     */
    @Override
    public void onItemClick(int position, Object item, View childView) {

    }
}
