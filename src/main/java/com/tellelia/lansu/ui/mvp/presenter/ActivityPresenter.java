/*
 * Requests banner data through the shared network service. It passes the response data, cast to
 * BannerInfo, to the attached view.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.BannerInfo;
import com.tellelia.lansu.ui.mvp.view.ActivityView;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.common.mvp.BasePresenter;

public class ActivityPresenter extends BasePresenter<ActivityView> {
    /**
     * 获取banner轮播
     */
    public void getBanner() {
        requestNormalData(NetEngine.getService().getBanner("39"), new OnAcceptResListener() {
            @Override
            public boolean onResAccept(Res res) {
                // If the response data is not a BannerInfo, the cast throws ClassCastException
                // before the view is called.
                view.getBanner((BannerInfo) res.getData());
                return false;
            }
        },true);
    }
}
