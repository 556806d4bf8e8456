/*
 * Sets up a registration screen whose layout has name, phone and code fields, a code button, an
 * agreement checkbox and a register button. The fields are bound by id. Setup and listener hooks
 * do nothing. Only the back image and the register button are routed to onViewClicked. A back
 * click closes the screen; a register click is received and leaves the screen as it is.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.presenter.RegisterPresenter;
import com.tellelia.lansu.ui.mvp.view.RegisterView;
import com.torverio.widget.TextField;
import com.torverio.widget.shapview.RectButton;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.edt_user_name)
    TextField edtUserName;
    @BindView(R.id.edt_phone)
    TextField edtPhone;
    @BindView(R.id.edt_auth_code)
    TextField edtAuthCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_register_tips)
    TextView tvRegisterTips;
    @BindView(R.id.tv_register)
    RectButton tvRegister;

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * Only these two ids get click handling; taps on the code button or the agreement box are not
     * routed here.
     */
    @OnClick({R.id.iv_left, R.id.tv_register})
    public void onViewClicked(View view) {
        // With no default branch, an id outside the two cases would simply be ignored, though the
        // annotation only binds these two.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_register:
                break;
        }
    }
}
