/*
 * Loads paged coupon lists with the fixed arguments "0" and "3" and the inherited page number.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.CardExpiredView;
import com.torverio.common.mvp.RLRVPresenter;

public class CardExpiredPresenter extends RLRVPresenter<CardExpiredView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getCouponsList("0", "3", page));
    }
}
