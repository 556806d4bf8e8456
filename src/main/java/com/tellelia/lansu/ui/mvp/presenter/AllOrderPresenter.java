/*
 * Loads pages of the order list, passing an empty first argument and the inherited current page
 * number.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.AllOrderView;
import com.torverio.common.mvp.RLRVPresenter;

public class AllOrderPresenter extends RLRVPresenter<AllOrderView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().orderList("", page));
    }
}
