/*
 * Backs an invitation screen with two separate requests. getData fetches the invitation records as
 * a raw List, and getMineInvitation fetches a MyInvitationUserBean summary. Neither request reads
 * state that the other sets.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.MyInvitationUserBean;
import com.tellelia.lansu.ui.mvp.view.MyInvitationView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;

import java.util.List;

public class MyInvitationPresenter extends BasePresenter<MyInvitationView> {

    public void getData() {
        requestNormalData(NetEngine.getService().getInvitationRecord(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.getInvitationList((List) res.getData());
                return false;
            }
        }, true);
    }

    public void getMineInvitation() {
        // Unlike getData, this call leaves out the trailing true flag.
        requestNormalData(NetEngine.getService().myInvitationInfo(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                view.getInfo((MyInvitationUserBean)res.getData());
                return false;
            }
        });
    }
}
