/*
 * Edits and reads the user profile. updateInfo posts the caller's map of fields and passes the
 * whole response, cast to RES, to updateUserInfo. getUserInfo hands the raw data object to getData
 * in the same way MinePresenter does.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.PersonInfoView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;

import java.util.HashMap;

public class PersonInfoPresenter extends BasePresenter<PersonInfoView> {

    public void updateInfo(HashMap<String, String> map) {
        requestNormalData(NetEngine.getService().setUserInfo(map), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.updateUserInfo((RES)res);
                return false;
            }
        },true);
    }

    public void getUserInfo() {
        requestNormalData(NetEngine.getService().getUserInfo(), res -> {
            view.getData(res.getData());
            return false;
        });
    }
}
