/*
 * Receives the parsed LoginBean result through its single getLogin callback.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.LoginBean;
import com.torverio.common.mvp.BaseView;

public interface LoginAndRegisterView extends BaseView {

    public void getLogin(LoginBean loginBean);
}
