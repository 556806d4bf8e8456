/*
 * Loads the current user's profile and passes the raw, uncast data object to the view's getData,
 * which decides its type.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.MineView;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;

public class MinePresenter extends BasePresenter<MineView> {
    public void getUserInfo() {
        requestNormalData(NetEngine.getService().getUserInfo(), res -> {
            view.getData(res.getData());
            return false;
        });
    }
}
