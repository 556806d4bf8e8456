/*
 * Receives a list of MyTeamBean entries through getTeamList, the same callback that
 * LansuMember2View declares.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.MyTeamBean;
import com.torverio.common.mvp.BaseView;

import java.util.List;

public interface MyInvitationFView extends BaseView {

    public void getTeamList(List<MyTeamBean> myTeamBeans);
}
