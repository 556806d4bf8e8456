/*
 * Receives two separate results: a list of MyTeamBean entries and a UserInfoBean, each through its
 * own callback, so they can arrive independently.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.MyTeamBean;
import com.tellelia.lansu.ui.mvp.model.UserInfoBean;
import com.torverio.common.mvp.BaseView;

import java.util.List;

public interface LansuMember2View extends BaseView {

    public void getTeamList(List<MyTeamBean> myTeamBeans);

    public void getData(UserInfoBean userInfoBean);

}
