/*
 * Fetches the team list for the given uid and passes the response data to the invitation view,
 * with no status check, using the inherited request helper.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.MyInvitationFView;
import com.torverio.common.mvp.BasePresenter;

public class FriendInvitationFPresenter extends BasePresenter<MyInvitationFView> {

    public void getTeamList(String uid) {
        requestNormalData(
                NetEngine.getService().getTeamList(uid),
                res -> {
                    view.getTeamList(res.getData());
                    return false;
                },
                true
        );
    }
}
