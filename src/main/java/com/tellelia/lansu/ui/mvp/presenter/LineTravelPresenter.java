/*
 * Loads the activity list for the fixed argument "2" through the list base class; no page number
 * is passed, so every call asks for the same list.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.need.untils.NetEngine;
import com.tellelia.lansu.ui.mvp.view.LineTravelView;
import com.torverio.common.mvp.RLRVPresenter;

public class LineTravelPresenter extends RLRVPresenter<LineTravelView> {

    @Override
    public void getData() {
        requestNormalListData(
                NetEngine.getService().getNewActivity("2"));
    }
}
