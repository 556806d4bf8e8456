/*
 * Receives two results through separate callbacks, a list of MyInvitation entries and a
 * MyInvitationUserBean, so each can be handled when its own response arrives.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.MyInvitation;
import com.tellelia.lansu.ui.mvp.model.MyInvitationUserBean;
import com.torverio.common.mvp.BaseView;

import java.util.List;

public interface MyInvitationView extends BaseView {

    public void getInvitationList(List<MyInvitation> myInvitationList);

    public void getInfo(MyInvitationUserBean myInvitationUserBean);
}
