/*
 * Lists platform messages page by page, using the fixed type "1" and the inherited page counter,
 * and marks single messages as read. readMsg's handler ignores the reply, so the view is not told
 * whether marking succeeded.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.PlatformMsgView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.RLRVPresenter;

public class PlatformMsgPresenter extends RLRVPresenter<PlatformMsgView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().msgList("1",page));
    }

    public void readMsg(String id) {
        requestNormalData(NetEngine.getService().readMsg(id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                return false;
            }
        });
    }
}
