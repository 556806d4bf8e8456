/*
 * View contract that receives banner data through its single getBanner callback.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.BannerInfo;
import com.torverio.common.mvp.BaseView;

public interface ActivityView extends BaseView {

    void getBanner(BannerInfo bannerInfo);
}
