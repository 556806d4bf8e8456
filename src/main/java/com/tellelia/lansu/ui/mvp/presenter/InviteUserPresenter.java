/*
 * Requests the banner with the fixed argument "41" and hands the response data to the view cast to
 * BannerInfo, so data of any other type makes the cast throw.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.model.BannerInfo;
import com.tellelia.lansu.ui.mvp.view.InviteUserView;
import com.torverio.common.mvp.BasePresenter;

public class InviteUserPresenter extends BasePresenter<InviteUserView> {

    public void getBanner() {
        requestNormalData(
                NetEngine.getService().getBanner("41")
                , res -> {
                    view.getBanner((BannerInfo) res.getData());
                    return false;
                }
                , true
        );
    }
}
