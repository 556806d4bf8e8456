/*
 * Receives the parsed member recharge result, the same callback that ApplyInputView declares.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.MemberRechargeBean;
import com.torverio.common.mvp.BaseView;

public interface LansuMemberView extends BaseView {

    public void memberRecharge(MemberRechargeBean memberRechargeBean);
}
