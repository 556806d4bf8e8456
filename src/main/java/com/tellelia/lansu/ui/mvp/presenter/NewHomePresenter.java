/*
 * Loads home-page activities. The public getData delegates to the private getActivityList, which
 * sends the request and passes the ActivityInfo to the view only when the response is ok.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.ActivityInfo;
import com.tellelia.lansu.ui.mvp.view.NewHomeView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;

public class NewHomePresenter extends BasePresenter<NewHomeView> {

    public void getData() {
        getActivityList();
    }

    /**
     * 首页活动列表
     */
    private void getActivityList() {
        requestNormalData(NetEngine.getService().activityList(), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // A response that is not ok leaves the view's current activity list untouched.
                if (res.isOk()){
                    view.setActivityList((ActivityInfo) res.getData());
                }
                return false;
            }
        });
    }
}
