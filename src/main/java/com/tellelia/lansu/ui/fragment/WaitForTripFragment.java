/*
 * Lists orders fetched by WaitForTripPresenter into an AllOrderAdapter and requests the first page
 * after the base setup runs. Tapping an order opens OrderDetailActivity for that order.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.OrderDetailActivity;
import com.tellelia.lansu.ui.adapter.AllOrderAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.model.AllOrder;
import com.tellelia.lansu.ui.mvp.presenter.WaitForTripPresenter;
import com.tellelia.lansu.ui.mvp.view.WaitForTripView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

public class WaitForTripFragment extends RVFragment<WaitForTripPresenter> implements WaitForTripView {

    private static WaitForTripFragment fragment;
    private String params = new String();

    /**
     * Creates one shared instance on the first call; later calls return the same object.
     */
    public static WaitForTripFragment newInstance() {
        if (fragment == null) {
            fragment = new WaitForTripFragment();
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
        return R.layout.fragment_wait_for_trip;
    }

    @Override
    public WaitForTripPresenter createPresenter() {
        return new WaitForTripPresenter();
    }

    /**
     * Returns the same params string on each call; this class never reassigns it.
     */
    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new AllOrderAdapter(getContext());
    }

    /**
     * Assumes every row item is an AllOrder, since any other type throws ClassCastException at the
     * cast. The detail screen gets the order's state and order_id under the keys state and
     * orderId.
     */
    @Override
    public void onItemClick(int position, Object o, View childView) {
        AllOrder data = (AllOrder) o;
        UiSwitch.bundle(getActivity(), OrderDetailActivity.class, new BUN().putString("state",data.getState())
                .putString("orderId", data.getOrder_id()).ok());
    }
}
