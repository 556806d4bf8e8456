/*
 * Loads two things for the member screen: the current user's info and the team list for a given
 * uid. Each result is passed to the view from its own callback, with no status check.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.LansuMember2View;
import com.torverio.common.mvp.BasePresenter;

public class LansuMember2Presenter extends BasePresenter<LansuMember2View> {

    public void getUserInfo() {

        requestNormalData(
                NetEngine.getService().getUserInfo(),
                res -> {
                    view.getData(res.getData());
                    return false;
                }
        );
    }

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
