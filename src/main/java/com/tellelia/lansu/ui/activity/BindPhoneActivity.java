/*
 * Binds a phone number to the account through a two-step form. The code button asks
 * BindPhonePresenter to send a verification code, and the login button submits the trimmed phone
 * and code to bindMobile. The presenter answers through the BindPhoneView callbacks: getCode
 * starts a resend countdown, and bindMobileOk returns the bound number to the caller.
 */
package com.tellelia.lansu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.presenter.BindPhonePresenter;
import com.tellelia.lansu.ui.mvp.view.BindPhoneView;
import com.socks.library.KLog;
import com.torverio.widget.TitleBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 绑定手机
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneView {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_auth_code)
    EditText edtAuthCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bind_phone;
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login})
    public void onViewClicked(View view) {
        // Both branches read the fields at click time and trim them; there is no check for empty
        // text here, so empty strings reach the presenter as they are.
        switch (view.getId()) {
            case R.id.tv_get_code:
                String phone = edtPhone.getText().toString().trim();
                getP().getAuthCode(phone);
                break;
            case R.id.tv_login:
                String strPhone = edtPhone.getText().toString().trim();
                String authCode = edtAuthCode.getText().toString().trim();
                getP().bindMobile(strPhone,authCode);
                break;
        }
    }

    @Override
    public void getCode() {
        // Disabled for the whole countdown so a second code cannot be requested until the
        // completion handler re-enables it.
        tvGetCode.setEnabled(false);
        // interval(0, 1s) emits 0, 1, 2 and so on; take(59) keeps 0 to 58, and 60 - n turns them
        // into 60 down to 2. The label reads 60s first and 2s last before the completion handler
        // restores the original text. Emissions arrive on a timer thread, hence the switch to the
        // main thread before touching the view.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(59)
                .map(increaseTime -> 60 - increaseTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    KLog.a(aLong);
                    tvGetCode.setText(aLong + "s");
                    tvGetCode.setTextColor(getResources().getColor(R.color.middle_color));
                }, e -> {
                }, () -> {
                    tvGetCode.setText(getString(R.string.get_auth_code));
                    tvGetCode.setTextColor(getResources().getColor(R.color.edt_text_color));
                    tvGetCode.setEnabled(true);
                });
        // Handed to the base class's disposable tracking rather than left unreferenced.
        addDisposable(disposable);
    }

    @Override
    public void bindMobileOk(String mobile) {
        // The caller reads the bound number from the "mobile" extra of the RESULT_OK intent.
        setResult(RESULT_OK,new Intent().putExtra("mobile",mobile));
        finishActivity();

    }
}
