/*
 * Shows a list of orders whose first page is requested as soon as the inherited setup has run.
 * Tapping a row opens the order detail screen, passing that order's state and id. The base class
 * gets its adapter and the empty request parameter from getAdapter and getParams_2.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.OrderDetailActivity;
import com.tellelia.lansu.ui.adapter.AllOrderAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.model.AllOrder;
import com.tellelia.lansu.ui.mvp.presenter.CompleteOrderPresenter;
import com.tellelia.lansu.ui.mvp.view.CompleteOrderView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

public class CompleteOrderFragment extends RVFragment<CompleteOrderPresenter> implements CompleteOrderView {


    private String params = new String();
    private static CompleteOrderFragment fragment;
    /**
     * Returns one shared instance: the first call creates it and every later call hands back that
     * same object.
     */
    public static CompleteOrderFragment newInstance() {
        if (fragment == null) {
            fragment = new CompleteOrderFragment();
        }
        return fragment;
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        // The inherited setup runs before the refresh, so it has finished before any data is
        // requested.
        super.initThings(rootView, savedInstanceState);
        presenter.requestFirstRefresh();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_complete_order;
    }

    @Override
    public CompleteOrderPresenter createPresenter() {
        return new CompleteOrderPresenter();
    }

    @Override
    public void onItemClick(int position, Object o, View v) {
        // The row object is cast straight to AllOrder, so the adapter must hold only AllOrder
        // items or the cast throws ClassCastException.
        AllOrder allOrder= (AllOrder) o;
        UiSwitch.bundle(getActivity(), OrderDetailActivity.class,new BUN().putString("state",allOrder.getState()).putString("orderId",allOrder.getOrder_id()).ok());
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new AllOrderAdapter(getContext());
    }

}
