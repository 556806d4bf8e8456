/*
 * Shows the user's orders as a refreshable list and opens an order's details on tap. RVFragment
 * supplies the list and presenter. initThings asks for the first load, and onItemClick passes the
 * order's state and id to OrderDetailActivity. A String posted to RxBus with the ORDER_REFRESH tag
 * reloads the list.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.OrderDetailActivity;
import com.tellelia.lansu.ui.adapter.AllOrderAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.model.AllOrder;
import com.tellelia.lansu.ui.mvp.presenter.AllOrderPresenter;
import com.tellelia.lansu.ui.mvp.view.AllOrderView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

public class AllOrderFragment extends RVFragment<AllOrderPresenter> implements AllOrderView {
    private static AllOrderFragment fragment;

    /**
     * Every call after the first returns the same instance, which is held in the static field.
     */
    public static AllOrderFragment newInstance() {
        if (fragment == null) {
            fragment = new AllOrderFragment();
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
    public AllOrderPresenter createPresenter() {
        return new AllOrderPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onItemClick(int position, Object item, View childView) {
        AllOrder data = (AllOrder) item;
        // OrderDetailActivity receives the state under key state and the id under key orderId,
        // both as strings taken from the tapped AllOrder.
        UiSwitch.bundle(getActivity(), OrderDetailActivity.class,
                new BUN().putString("state", data.getState())
                        .putString("orderId", data.getOrder_id()).ok());
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    public Object getParams_2() {
        // Returns the params string created with the fragment, the same instance each time.
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new AllOrderAdapter(getContext());
    }

    /**
     * RxBus calls this for a String posted with the ORDER_REFRESH tag, but only while this object
     * is registered with the bus. The payload is ignored; it only triggers onRefresh.
     */
    @Subscribe(tags = {@Tag("ORDER_REFRESH")})
    public void handleResult(String result) {
        onRefresh();
    }
}
