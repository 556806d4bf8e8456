/*
 * Starts payment for an order. Each method sends the order id and payment method to a pre-pay
 * endpoint and, on an ok reply, hands the result to the matching payment helper. WeChat receives a
 * WeChatPayInfo together with the view context. Alipay receives the reply data as a String and the
 * context cast to Activity.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import android.app.Activity;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.ApplyInputView;
import com.tellelia.lansu.wechat.AlipayUtil;
import com.tellelia.lansu.wechat.WeChatPayInfo;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;
import com.torverio.common.mvp.BaseView;

public class PayPresenter<V extends BaseView> extends BasePresenter<ApplyInputView> {
    /**
     * 微信支付预请求
     */
    public void wxPrePay(String order_id, String method) {
        requestNormalData(NetEngine.getService().wxPrePay(order_id, method), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // A reply that is not ok starts no payment.
                if (res.isOk()) {
                    WeChatPayInfo weChat = (WeChatPayInfo) res.getData();
                    WeChatUtil.weChatPay(view.getContext(), weChat);
                }
                return false;
            }
        }, true);
    }

    /**
     * 支付宝支付预请求
     */
    public void aliPrePay(String order_id, String method) {
        requestNormalData(NetEngine.getService().aliPrePay(order_id, method), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                if (res.isOk()) {
                    // view.getContext() must be an Activity, otherwise this cast throws
                    // ClassCastException.
                    AlipayUtil.with((Activity) (Activity) view.getContext()).pay(((String) res.getData()));
                }
                return false;
            }
        }, true);
    }
}
