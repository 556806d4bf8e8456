/*
 * Pages through a coupon list and redeems single coupons. getData is the paging hook and reads the
 * inherited page counter. drawCoupon sends one coupon id and returns the reply, together with that
 * id, to the view.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.MileageView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.RLRVPresenter;
import com.torverio.utils.Toasts;

public class MileagePresenter extends RLRVPresenter<MileageView> {

    @Override
    public void getData() {
        // "4" and "0" are fixed arguments; RafflePresenter calls the same endpoint with "3" as the
        // first one.
        requestNormalListData(NetEngine.getService().getCouponsList("4","0", page));
    }

    //立即兑换
    public void drawCoupon(String coupon_id) {
        requestNormalData(NetEngine.getService().drawCoupon(coupon_id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.drawCoupon((RES) res, coupon_id);
                // The view is updated before the toast, and both steps cast res to RES.
                Toasts.toast(view.getContext(),((RES) res).msg);
                return false;
            }
        },true);
    }
}
