/*
 * Receives the raw RES of a code request, a LoginBean after a phone login, and a parameterless
 * noRegister signal.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.mvp.model.LoginBean;
import com.torverio.common.mvp.BaseView;

public interface LoginView extends BaseView {

    public void getCode(RES res);

    public void phoneLogin(LoginBean loginBean);

    public void noRegister();
}
