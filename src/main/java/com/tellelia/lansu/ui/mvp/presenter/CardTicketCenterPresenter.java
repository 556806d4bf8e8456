/*
 * Fetches coupon counts on each getCardCount call and passes them, cast to CardCouponCountBean, to
 * the view.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.CardCouponCountBean;
import com.tellelia.lansu.ui.mvp.view.CardTicketCenterView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;

public class CardTicketCenterPresenter extends BasePresenter<CardTicketCenterView> {
    public void getCardCount() {
        requestNormalData(NetEngine.getService().getCardCount(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // If the data is not a CardCouponCountBean, the cast throws before the view is
                // updated.
                view.getCardCount((CardCouponCountBean) res.getData());
                return false;
            }
        });
    }
}
