/*
 * Loads the home screen data and sends likes. getData only delegates to the private activity-list
 * request.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.HomeView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.mvp.BasePresenter;

public class HomePresenter extends BasePresenter<HomeView> {

    public void getData() {
        getActivityList();
    }

    private void getActivityList() {
        requestNormalData(
                NetEngine.getService().getHomeData(),
                res -> {
                  // The view gets the data only when the response is ok, so a failed load leaves
                  // the current list in place.
                  if (res.isOk()) {
                      view.setActivityList(res.getData());
                  }
                    return false;
                }
        );
    }

    /**
     * Like results go straight to the caller's listener, and the view is not touched here.
     */
    public void setLike(String uid, OnAcceptResListener listener) {
        requestNormalData(
                NetEngine.getService().getConditionLike(uid),
                listener
        );
    }
}
