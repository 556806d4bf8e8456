/*
 * Lists reward coupons and lets the user claim one. Setup starts the first load and registers a
 * child-click listener. Each tap stores the tapped TourTicket and asks the presenter to claim it
 * by id. The drawCoupon callback then removes the row whose id matches the ticket id it receives,
 * so claimed coupons leave the list.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.tellelia.lansu.R;
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.adapter.RewardCouponsAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.model.TourTicket;
import com.tellelia.lansu.ui.mvp.presenter.RewardCouponsPresenter;
import com.tellelia.lansu.ui.mvp.view.RewardCouponsView;
import com.torverio.common.ui.BaseAdapter;

public class RewardCouponsFragment extends RVFragment<RewardCouponsPresenter> implements RewardCouponsView {

    private String params = new String();
    /**
     * Static cache behind newInstance: after the first call every call returns the same fragment
     * object.
     */
    private static RewardCouponsFragment fragment;
    /**
     * Holds only the latest tapped coupon.
     */
    private TourTicket tourTicket;

    public static RewardCouponsFragment newInstance() {

        if (fragment == null) {
            fragment = new RewardCouponsFragment();
        }
        return fragment;
    }


    @Override
    protected void initThings(View view, Bundle savedInstanceState) {
        super.initThings(view, savedInstanceState);
        presenter.requestFirstRefresh();
        // Registered after super.initThings, which is where the inherited adapter is expected to
        // exist; only taps on child views inside a row claim a coupon.
        adapter.setmOnItemChildClickListener((position, item, childView) -> {
            tourTicket = (TourTicket) item;
            // Each tap sends its own request, so two quick taps on different coupons produce two
            // claims even though the field keeps only the second ticket.
            presenter.drawCoupon(tourTicket.getId());
        });
    }

    @Override
    public RewardCouponsPresenter createPresenter() {
        return new RewardCouponsPresenter();
    }

    @Override
    public void initListeners() {


    }

    @Override
    public void onItemClick(int position, Object item, View view) {
    }

    @Override
    public int provideLayoutId() {

        return R.layout.fragment_reward_coupons;
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        return new RewardCouponsAdapter(getActivity());
    }

    @Override
    public void drawCoupon(RES res, String ticketId) {
        // Removes the row of the ticket that the reply answers.
        for (int i = 0; i < adapter.getData().size(); i++) {
            // ticketId must not be null, since equals is called on it. Ids are compared as
            // strings.
            if (ticketId.equals(((TourTicket) adapter.getData().get(i)).getId())) {
                adapter.remove(i);
                // Returning right after the first match removes at most one row and avoids
                // indexing the list after it shrinks. With no match, the list is left as it was.
                return;
            }
        }
    }
}
