/*
 * Loads the card order list one page at a time, sending the inherited page counter to cardOrder
 * and leaving all result handling to the list base class.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.CouponOrderView;
import com.torverio.common.mvp.RLRVPresenter;

public class CouponOrderPresenter extends RLRVPresenter<CouponOrderView> {


    @Override
    public void getData() {
        requestNormalListData(
                NetEngine.getService().cardOrder(
                        page
                )
        );
    }
}
