/*
 * Pages through system messages for a refreshable list and marks a single message as read on the
 * server.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.SystemMsgView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.RLRVPresenter;

public class SystemMsgPresenter extends RLRVPresenter<SystemMsgView> {

    @Override
    public void getData() {
        // The first argument is fixed at "0"; page is the base list presenter's current page.
        requestNormalListData(NetEngine.getService().msgList("0", page));
    }

    public void readMsg(String msgId){
        // The listener ignores the response, so marking a message read gives the view no feedback.
        requestNormalData(NetEngine.getService().readMsg(msgId), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
