/*
 * Receives user data as a UserInfoBean and the raw RES of a user info update through separate
 * callbacks.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.mvp.model.UserInfoBean;
import com.torverio.common.mvp.BaseView;

public interface PersonInfoView extends BaseView {

    public void getData(UserInfoBean userInfoBean);

    public void updateUserInfo(RES res);

}
