/*
 * Lists expired cards, reusing CardUsedAdapter for its rows. RVFragment drives the list and
 * presenter. initThings requests the first load, getParams_2 returns a fixed params string, and
 * taps on rows do nothing.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.adapter.CardUsedAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.presenter.CardExpiredPresenter;
import com.tellelia.lansu.ui.mvp.view.CardExpiredView;
import com.torverio.common.ui.BaseAdapter;

public class CardExpiredFragment extends RVFragment<CardExpiredPresenter> implements CardExpiredView {
    private static CardExpiredFragment fragment;

    /**
     * Every call after the first returns the same instance, which is held in the static field.
     */
    public static CardExpiredFragment newInstance() {
        if (fragment == null) {
            fragment = new CardExpiredFragment();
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
    public CardExpiredPresenter createPresenter() {
        return new CardExpiredPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_card_expired;
    }

    @Override
    public Object getParams_2() {
        // Returns the params string created with the fragment, the same instance each time.
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        // Rows reuse CardUsedAdapter, the same adapter CardUsedFragment uses.
        return new CardUsedAdapter(getContext());
    }

    /**
     * Row taps are ignored; nothing opens from this list.
     */
    @Override
    public void onItemClick(int position, Object item, View childView) {

    }
}
