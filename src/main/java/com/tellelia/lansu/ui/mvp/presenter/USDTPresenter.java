/*
 * Pages through getFreedList for a refreshable list, sending only the base presenter's current
 * page.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.USDTView;
import com.torverio.common.mvp.RLRVPresenter;

public class USDTPresenter extends RLRVPresenter <USDTView>{

    @Override
    public void getData() {
        requestNormalListData(NetEngine.getService().getFreedList(page));
    }
}
