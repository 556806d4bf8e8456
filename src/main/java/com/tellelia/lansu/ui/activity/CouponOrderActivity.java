/*
 * Shows coupon orders in the refreshable list that RVActivity manages. initThings starts the first
 * load through the presenter, getAdapter supplies the row adapter, and getParams_2 supplies the
 * request parameter. Row taps do nothing, and the back icon closes the screen.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.adapter.CouponOrderAdapter;
import com.tellelia.lansu.ui.base.RVActivity;
import com.tellelia.lansu.ui.mvp.presenter.CouponOrderPresenter;
import com.tellelia.lansu.ui.mvp.view.CouponOrderView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.widget.irecyclerview.IRecyclerView;

public class CouponOrderActivity extends RVActivity<CouponOrderPresenter> implements CouponOrderView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    /**
     * Returned as the list request parameter; it is never reassigned here, so every request gets
     * the same empty value.
     */
    private String params = new String();

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Loading starts as soon as the base setup has run, with no user action.
        presenter.requestFirstRefresh();

    }

    @Override
    public void initListeners() {

    }

    @Override
    public Object getParams_2() {
        // Gives the list requests the fixed params value.
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new CouponOrderAdapter(getContext());
    }

    @Override
    public CouponOrderPresenter createPresenter() {
        return new CouponOrderPresenter();
    }

    @Override
    public void onItemClick(int position, Object item, View itemView) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_coupon_order;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Keeps the status bar translucent and moves the title bar down below it.
        StatusBarUtil.setTranslucentForImageView(this, 1, rlTitle);
    }
}
