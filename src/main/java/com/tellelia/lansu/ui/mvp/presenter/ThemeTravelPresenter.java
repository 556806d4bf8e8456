/*
 * Fills a refreshable list with new activities. The request sends a fixed "1" and no page, so
 * every load asks for the same data.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.ThemeTravelView;
import com.torverio.common.mvp.RLRVPresenter;

public class ThemeTravelPresenter extends RLRVPresenter<ThemeTravelView> {

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getNewActivity("1"));
    }
}
