/*
 * Fetches one page of the order list with status "0", reading the page number from the inherited
 * field and handing the call to the base class's list request helper.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.WaitForPaymentView;
import com.torverio.common.mvp.RLRVPresenter;

public class WaitForPaymentPresenter extends RLRVPresenter<WaitForPaymentView> {

    public WaitForPaymentPresenter() {
    }

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().orderList("0", page));
    }
}
