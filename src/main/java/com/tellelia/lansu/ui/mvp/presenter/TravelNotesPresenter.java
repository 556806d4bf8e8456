/*
 * Fetches the user's message counts and passes them to the travel-notes view.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.MsgNumBean;
import com.tellelia.lansu.ui.mvp.view.TravelNotesView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;

public class TravelNotesPresenter extends BasePresenter<TravelNotesView> {

    public void msgNum(){
        requestNormalData(NetEngine.getService().getMsgNum(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // The response data is cast to MsgNumBean and handed straight to view.getMsgNum,
                // with no isOk check.
                view.getMsgNum((MsgNumBean) res.getData());
                return false;
            }
        });
    }
}
