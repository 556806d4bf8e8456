/*
 * Drives phone binding in two steps: request an SMS code for the number, then submit the number
 * with that code.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.BindPhoneView;
import com.torverio.common.inter.OnAcceptDataListener;
import com.torverio.common.mvp.BasePresenter;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> {
    public void getAuthCode(String mobile) {
        // getSms is sent an empty string as its second argument; the view is notified from the
        // data callback.
        requestNormalData(NetEngine.getService().getSms(mobile, ""), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg) {
                view.getCode();
                return false;
            }
        }, true);
    }

    /**
     * mobile is final so the anonymous listener can capture it and pass it to bindMobileOk.
     */
    public void bindMobile(final String mobile, String code) {
        requestNormalData(NetEngine.getService().bindMobile(mobile, code), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg) {
                // The server message is toasted first, then the view receives the bound number.
                view.toast(msg);
                view.bindMobileOk(mobile);
                return false;
            }
        }, true);
    }
}
