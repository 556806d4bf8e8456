/*
 * Receives the raw RES results of the code request and of the password change through separate
 * callbacks.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.need.cons.RES;
import com.torverio.common.mvp.BaseView;

public interface ForgetPasswordView extends BaseView {
    public void getCode(RES res);

    public void changePass(RES res);
}
