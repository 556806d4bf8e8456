/*
 * Sends a membership recharge with the amount and the yaoqingma value, then gives the view the
 * response data cast to MemberRechargeBean. It extends PayPresenter instead of the base presenter.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.MemberRechargeBean;
import com.tellelia.lansu.ui.mvp.view.ApplyInputView;

public class LansuMemberPresenter extends PayPresenter<ApplyInputView> {

    public void memberRecharge(String money, String yaoqingma) {
        requestNormalData(NetEngine.getService().memberRecharge(money, yaoqingma), res -> {
            view.memberRecharge((MemberRechargeBean) res.getData());
            return false;
        });

    }
}
