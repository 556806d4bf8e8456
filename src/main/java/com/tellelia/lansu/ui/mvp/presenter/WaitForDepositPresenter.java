/*
 * Fetches one page of the order list with status "2", reading the page number from the inherited
 * field and handing the call to the base class's list request helper.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.WaitForDepositView;
import com.torverio.common.mvp.RLRVPresenter;

public class WaitForDepositPresenter extends RLRVPresenter<WaitForDepositView> {

    public WaitForDepositPresenter() {
    }

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().orderList("2", page));
    }
}
