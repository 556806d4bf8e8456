/*
 * Sends the edited user fields as one map to setUserInfo and hands the whole response to the view,
 * cast to RES; a response of any other type makes the cast throw.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.EditInfoView;
import com.torverio.common.mvp.BasePresenter;

import java.util.HashMap;

public class EditInfoPresenter extends BasePresenter<EditInfoView> {

    public void updateInfo(HashMap<String, String> params) {
        requestNormalData(NetEngine.getService().setUserInfo(params), res -> {

                    view.updateUserInfo((RES) res);

                    return false;
                }
                , true
        );
    }
}
