/*
 * Callbacks for the code request step and for a successful binding, which passes the mobile
 * number.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.torverio.common.mvp.BaseView;

public interface BindPhoneView extends BaseView {

    void getCode();

    void bindMobileOk(String mobile);
}
