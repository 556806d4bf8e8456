/*
 * Handles phone-number login. getCode asks the service to send an SMS code, and phoneLogin sends
 * the phone number and code, then gives the view either the LoginBean or, for status 10, a
 * noRegister call. The two methods share no state.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.LoginBean;
import com.tellelia.lansu.ui.mvp.view.LoginView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.OnErrorCodeListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginView> {
    public void phoneLogin(String phone, String code) {
        requestNormalData(NetEngine.getService().phoneLogin(phone, code), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The data is cast to LoginBean without an isOk check.
                view.phoneLogin((LoginBean) res.getData());
                return false;
            }
        }, new OnErrorCodeListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Only status 10 is acted on here; the server's message is toasted for every error.
                if(res.getStatus()==10){///表示账号未注册
                    view.noRegister();
                }
                return false;
            }
        }, true);
    }

    public void getCode(String phone) {
        // "1" is a fixed second argument. The message is toasted first, and then the whole
        // response is cast to RES, so it must be a RES instance or a ClassCastException follows.
        requestNormalData(NetEngine.getService().getSms(phone, "1"), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.toast(res.getMsg());
                RES object = (RES) res;
                view.getCode(object);
                return false;
            }
        },true);
    }
}
