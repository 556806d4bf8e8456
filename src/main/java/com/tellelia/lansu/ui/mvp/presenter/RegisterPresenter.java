/*
 * Presenter typed to RegisterView, declaring getCode and register entry points for the
 * registration form's phone, code and password fields.
 */
package com.tellelia.lansu.ui.mvp.presenter;

import com.tellelia.lansu.ui.mvp.view.RegisterView;
import com.torverio.common.mvp.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public void getCode(String phone, int type) {
    }

    public void register(String phone, String name, String code, String pass, String confirm_pass) {
    }
}
