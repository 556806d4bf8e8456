/*
 * Runs the password reset in two calls: getCode asks for an SMS code for the phone, then
 * changePass sends the phone, the new password and that code.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.ForgetPasswordView;
import com.torverio.common.mvp.BasePresenter;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {

    public void getCode(String phone) {
        requestNormalData(
                NetEngine.getService().getSms(phone),
                res -> {
                    // The server message is shown first, whatever the status, and then the full
                    // response, cast to RES, goes to the view.
                    view.toast(res.getMsg());
                    view.getCode((RES) res);
                    return false;
                }, true
        );

    }

    public void changePass(String phone, String newp, String code) {
        requestNormalData(
                NetEngine.getService().changePass(
                        phone, newp, code
                ),
                res -> {
                    // The view gets the whole response cast to RES and must read the status
                    // itself.
                    view.changePass((RES) res);
                    return false;
                }, true
        );

    }

}
