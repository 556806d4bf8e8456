/*
 * Pages the coupon list with "9" as first argument, an empty second argument and the inherited
 * page.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.CardGivenView;
import com.torverio.common.mvp.RLRVPresenter;

public class CardGivenPresenter extends RLRVPresenter<CardGivenView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getCouponsList("9","",page));
    }
}
