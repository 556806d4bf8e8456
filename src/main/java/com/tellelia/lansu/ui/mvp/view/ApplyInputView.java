/*
 * View contract that receives the parsed member recharge result through one callback.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.MemberRechargeBean;
import com.torverio.common.mvp.BaseView;

public interface ApplyInputView extends BaseView {

    public void memberRecharge(MemberRechargeBean memberRechargeBean);
}
