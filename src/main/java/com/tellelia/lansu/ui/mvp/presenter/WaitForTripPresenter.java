/*
 * Fetches one page of the order list with status "1", reading the page number from the inherited
 * field and handing the call to the base class's list request helper.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.WaitForTripView;
import com.torverio.common.mvp.RLRVPresenter;

public class WaitForTripPresenter extends RLRVPresenter<WaitForTripView> {

    public WaitForTripPresenter() {
    }

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().orderList("1", page));
    }
}
