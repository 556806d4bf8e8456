/*
 * Loads the points list page by page: getData sends the inherited page counter to pointList and
 * lets the list base class handle the result.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.IntegralCenterView;
import com.torverio.common.mvp.RLRVPresenter;

public class IntegralCenterPresenter extends RLRVPresenter<IntegralCenterView> {


    @Override
    public void getData() {
        requestNormalListData(
                NetEngine.getService().pointList(
                        page
                )
        );
    }
}
