/*
 * Receives the home screen's HomeInfo through its single setActivityList callback.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.HomeInfo;
import com.torverio.common.mvp.BaseView;

public interface HomeView extends BaseView {

    public void setActivityList(HomeInfo homeInfo);
}
