/*
 * Adds a membership-card purchase to PayPresenter. memberRecharge sends the card id and price and
 * passes the MemberRechargeBean to the view, while the inherited wxPrePay and aliPrePay remain
 * available.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.MemberRechargeBean;
import com.tellelia.lansu.ui.mvp.view.ApplyInputView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;

public class NewBuyCardsPresenter extends PayPresenter<ApplyInputView> {
    /**
     * 购买会员卡
     */
    public void memberRecharge(String card_id, String card_price) {
        // card_price is sent as a string exactly as given; it is neither formatted nor checked
        // here.
        requestNormalData(NetEngine.getService().memberRecharge(card_id, card_price), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.memberRecharge((MemberRechargeBean)res.getData());
                return false;
            }
        }, true);
    }
}
