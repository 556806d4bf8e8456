/*
 * Submits an order built from the applicant's form values and hands the returned order to the
 * view. It extends PayPresenter rather than BasePresenter.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.MemberRechargeBean;
import com.tellelia.lansu.ui.mvp.view.ApplyInputView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;

public class ApplyInputPresenter extends PayPresenter<ApplyInputView> {
    public void addOrder(String id, String name, String tel, String card, String wx, String mark, String price, String wallet) {
        // All eight strings go unchanged, in this order, to addOrder. The result data must be a
        // MemberRechargeBean or the cast throws.
        requestNormalData(NetEngine.getService().addOrder(id, name, tel, card, wx, mark, price, wallet), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.memberRecharge((MemberRechargeBean) res.getData());
                return false;
            }
        },true);
    }
}
