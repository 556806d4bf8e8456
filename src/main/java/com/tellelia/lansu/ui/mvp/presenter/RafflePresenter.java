/*
 * Pages through the coupon list with the fixed arguments "3" and "0" and the inherited page
 * counter.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.RaffleView;
import com.torverio.common.mvp.RLRVPresenter;

public class RafflePresenter extends RLRVPresenter<RaffleView> {
    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getCouponsList("3","0", page));
    }
}
