/*
 * Pages the order list with "3" as first argument, where the all-orders list passes an empty
 * string.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.CompleteOrderView;
import com.torverio.common.mvp.RLRVPresenter;

public class CompleteOrderPresenter extends RLRVPresenter<CompleteOrderView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().orderList("3",page));
    }
}
