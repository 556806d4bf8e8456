/*
 * Pages the coupon list with "0" and "2"; it differs from the expired list only in its second
 * argument.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.CardUsedView;
import com.torverio.common.mvp.RLRVPresenter;

public class CardUsedPresenter extends RLRVPresenter<CardUsedView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getCouponsList("0","2",page));

    }
}
