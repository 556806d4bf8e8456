/*
 * Receives banner data through a single getBanner callback, the same one ActivityView declares.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.BannerInfo;
import com.torverio.common.mvp.BaseView;

public interface InviteUserView extends BaseView {

    void getBanner(BannerInfo bannerInfo);

}
