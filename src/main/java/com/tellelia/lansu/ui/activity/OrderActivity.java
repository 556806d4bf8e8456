/*
 * Shows orders in five tabs: all, waiting for payment, waiting for trip, waiting for deposit
 * return, and complete. Each tab is its own fragment in a ViewPager, with a SlidingTabLayout strip
 * above it. initThings builds the tab list once, wraps it in a FragmentAdapter and then ties the
 * strip to the pager.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.fragment.AllOrderFragment;
import com.tellelia.lansu.ui.fragment.CompleteOrderFragment;
import com.tellelia.lansu.ui.fragment.WaitForDepositFragment;
import com.tellelia.lansu.ui.fragment.WaitForPaymentFragment;
import com.tellelia.lansu.ui.fragment.WaitForTripFragment;
import com.tellelia.lansu.ui.mvp.presenter.OrderPresenter;
import com.tellelia.lansu.ui.mvp.view.OrderView;
import com.torverio.common.mvp.TAB;
import com.torverio.common.ui.FragmentAdapter;
import com.torverio.utils.AList;
import com.torverio.utils.BUN;
import com.torverio.widget.TitleBar;

import java.util.ArrayList;

public class OrderActivity extends BaseActivity<OrderPresenter> implements OrderView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_order)
    SlidingTabLayout tabOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Each tab pairs a title from a string resource with a new fragment. Every tab gets the
        // same kind of one-entry bundle, whose key and value are both empty strings.
        ArrayList<TAB> tabs = new AList<TAB>()
                .add(new TAB(getString(R.string.all), new AllOrderFragment(), new BUN().putString("", "").ok()))
                .add(new TAB(getString(R.string.wait_for_payment), new WaitForPaymentFragment(), new BUN().putString("", "").ok()))
                .add(new TAB(getString(R.string.wait_for_trip), new WaitForTripFragment(), new BUN().putString("", "").ok()))
                .add(new TAB(getString(R.string.wait_for_deposit_return), new WaitForDepositFragment(), new BUN().putString("", "").ok()))
                .add(new TAB(getString(R.string.complete), new CompleteOrderFragment(), new BUN().putString("", "").ok()))
                .ok();
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), tabs);
        // A limit of 5 covers the four other pages, so all five fragments stay alive while the
        // user switches tabs.
        vpOrder.setOffscreenPageLimit(5);
        vpOrder.setAdapter(adapter);
        // This must come after setAdapter, because the strip builds its tabs from the pager's
        // adapter.
        tabOrder.setViewPager(vpOrder);
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order;
    }

}
