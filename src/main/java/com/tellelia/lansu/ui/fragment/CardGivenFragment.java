/*
 * Lists cards that have been given away, with CardGivenAdapter building the rows. RVFragment
 * drives the list and presenter. initThings requests the first load, getParams_2 returns a fixed
 * params string, and row taps do nothing.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.adapter.CardGivenAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.presenter.CardGivenPresenter;
import com.tellelia.lansu.ui.mvp.view.CardGivenView;
import com.torverio.common.ui.BaseAdapter;

/**
 * 功能描述：卡赠送
 */


public class CardGivenFragment extends RVFragment<CardGivenPresenter> implements CardGivenView {
    private static CardGivenFragment fragment;

    /**
     * Every call after the first returns the same instance, which is held in the static field.
     */
    public static CardGivenFragment newInstance() {
        if (fragment == null) {
            fragment = new CardGivenFragment();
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
    public CardGivenPresenter createPresenter() {
        return new CardGivenPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_card_given;
    }

    @Override
    public Object getParams_2() {
        // Returns the params string created with the fragment, the same instance each time.
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        // A new CardGivenAdapter is built with the current context each time this is called.
        return new CardGivenAdapter(getContext());
    }

    /**
     * Row taps are ignored; nothing opens from this list.
     */
    @Override
    public void onItemClick(int position, Object item, View childView) {

    }
}
