/*
 * Receives user data as a UserInfoBean through its single getData callback.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.UserInfoBean;
import com.torverio.common.mvp.BaseView;

public interface MineView extends BaseView {

    public void getData(UserInfoBean userInfoBean);
}
