/*
 * Pages through ticket coupons for a refreshable list, using the coupon endpoint with "1" and "0"
 * as its fixed arguments.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.TourTicketView;
import com.torverio.common.mvp.RLRVPresenter;

public class TourTicketPresenter extends RLRVPresenter<TourTicketView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getCouponsList("1", "0", page));
    }
}
