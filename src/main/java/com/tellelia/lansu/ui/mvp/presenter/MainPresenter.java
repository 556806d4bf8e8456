/*
 * Fetches the message count on each msgNum call and forwards the MsgNumBean to the view. It uses
 * the requestNormalData form that has no trailing true flag.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.MsgNumBean;
import com.tellelia.lansu.ui.mvp.view.MainView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;

public class MainPresenter extends BasePresenter<MainView> {

    public void msgNum() {
        requestNormalData(NetEngine.getService().getMsgNum(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.getMsgNum((MsgNumBean) res.getData());
                return false;
            }
        });
    }
}
