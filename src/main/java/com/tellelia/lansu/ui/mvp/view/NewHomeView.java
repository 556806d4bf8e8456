/*
 * Receives an ActivityInfo through setActivityList, a callback that HomeView declares with
 * HomeInfo instead.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.ActivityInfo;
import com.torverio.common.mvp.BaseView;

public interface NewHomeView extends BaseView {

    public void setActivityList(ActivityInfo activityInfo);
}
