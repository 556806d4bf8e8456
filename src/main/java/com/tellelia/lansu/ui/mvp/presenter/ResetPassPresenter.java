/*
 * Changes the user's password by sending the old and new values. The server message is toasted and
 * the screen is closed only when the change succeeds.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;

public class ResetPassPresenter extends BasePresenter {

    public void changePass(String oldPass, String newPass){
        requestNormalData(NetEngine.getService().changePass(oldPass, newPass), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.toast(res.getMsg());
                // Closing only on success leaves the form open for another try after a rejected
                // change.
                if (res.isOk())
                    view.finishActivity();
                return false;
            }
        },true);
    }
}
