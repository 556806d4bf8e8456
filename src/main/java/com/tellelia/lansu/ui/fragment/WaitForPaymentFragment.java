/*
 * Lists orders fetched by WaitForPaymentPresenter into an AllOrderAdapter and requests the first
 * page after the base setup runs. Tapping an order opens OrderDetailActivity. The whole list
 * reloads whenever an ORDER_REFRESH bus event arrives.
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
import com.tellelia.lansu.ui.mvp.presenter.WaitForPaymentPresenter;
import com.tellelia.lansu.ui.mvp.view.WaitForPaymentView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

public class WaitForPaymentFragment extends RVFragment<WaitForPaymentPresenter> implements WaitForPaymentView {

    private static WaitForPaymentFragment fragment;
    private String params = new String();

    /**
     * Creates one shared instance on the first call; later calls return the same object.
     */
    public static WaitForPaymentFragment newInstance() {
        if (fragment == null) {
            fragment = new WaitForPaymentFragment();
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
        return R.layout.fragment_wait_for_payment;
    }

    @Override
    public WaitForPaymentPresenter createPresenter() {
        return new WaitForPaymentPresenter();
    }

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

    /**
     * Any ORDER_REFRESH event triggers onRefresh. The string payload is ignored, so the event only
     * signals that the list should be reloaded.
     */
    @Subscribe(tags = {@Tag("ORDER_REFRESH")})
    public void handleResult(String result) {
        onRefresh();
    }
}
