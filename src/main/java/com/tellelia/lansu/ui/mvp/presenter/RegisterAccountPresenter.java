/*
 * Drives the account-registration screen. It asks the server for an SMS code and submits the
 * registration form. After a successful registration it saves the returned session in shared
 * preferences and opens the main screen. Both requests go through the base presenter's
 * requestNormalData with a trailing true flag, and results reach the view only through the
 * listener callbacks.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.activity.MainActivity;
import com.tellelia.lansu.ui.mvp.model.LoginBean;
import com.tellelia.lansu.ui.mvp.view.RegisterAccountView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;

public class RegisterAccountPresenter extends BasePresenter<RegisterAccountView> {

    public void getCode(String phone) {
        // getSms gets an empty string as its second argument. The listener toasts the server
        // message, then passes the whole response, cast to RES, to view.getCode.
        requestNormalData(NetEngine.getService().getSms(phone, ""), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.toast(res.getMsg());
                view.getCode((RES) res);
                return false;
            }
        }, true);
    }

    public void register(String phone, String password, String confirmCode, String code, String nick_name, String sex, String birthDate) {
        requestNormalData(NetEngine.getService().register(phone, confirmCode, password, code, nick_name, sex, birthDate), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // Only an ok response is acted on. Token, id (stored as a string), nickname and
                // avatar are all saved before switching to MainActivity, so they are in place when
                // the main screen opens.
                if (res.isOk()) {
                    LoginBean data = (LoginBean) res.getData();
                    SPUtil.putString(SpManage.USER_TOKEN, data.getUser_token());
                    SPUtil.putString(SpManage.USER_ID, String.valueOf(data.getUser_id()));
                    SPUtil.putString(SpManage.USER_NAME, data.getNickname());
                    SPUtil.putString(SpManage.USER_AVATAR, data.getAvatar());
                    UiSwitch.single(view.getContext(), MainActivity.class);
                }
                return false;
            }
        },true);
    }
}
