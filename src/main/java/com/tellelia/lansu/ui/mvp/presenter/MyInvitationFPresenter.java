/*
 * Loads the team list for one id and gives it to the view as a raw List. The cast is unchecked, so
 * the element type depends only on what the service returns.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.MyInvitationFView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;

import java.util.List;

public class MyInvitationFPresenter extends BasePresenter<MyInvitationFView> {

    public void getTeamList(String id) {
        requestNormalData(NetEngine.getService().getTeamList(id), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.getTeamList((List) res.getData());
                return false;
            }
        }, true);
    }
}
