/*
 * Pages through reward coupons for a refreshable list and lets the user claim one, reporting the
 * claim result to the view and toasting the server message.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.RewardCouponsView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.RLRVPresenter;
import com.torverio.utils.Toasts;

public class RewardCouponsPresenter extends RLRVPresenter<RewardCouponsView> {

    @Override
    public void getData() {
        // The first two arguments are fixed at "2" and "0"; page is the current page held by
        // RLRVPresenter.
        requestNormalListData(NetEngine.getService().getCouponsList("2", "0", page));
    }

    public void drawCoupon(String couponId){
        requestNormalData(NetEngine.getService().drawCoupon(couponId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // couponId is passed back with the response so the view can tie the result to the
                // claimed item.
                view.drawCoupon((RES) res, couponId);
                Toasts.toast(view.getContext(), ((RES) res).msg);
                return false;
            }
        }, true);
    }
}
