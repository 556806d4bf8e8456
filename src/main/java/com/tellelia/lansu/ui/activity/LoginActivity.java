/*
 * Logs in with a phone number and an SMS code. A TextWatcher on both fields enables the login
 * button only while neither trimmed field is empty. Requesting a code calls the presenter; on
 * success the button turns into a countdown and is re-enabled afterwards. A successful login
 * stores the user id, token, name and avatar with SPUtil and opens MainActivity; an unregistered
 * number opens registration with the typed phone and code.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.model.LoginBean;
import com.tellelia.lansu.ui.mvp.presenter.LoginPresenter;
import com.tellelia.lansu.ui.mvp.view.LoginView;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, TextWatcher {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_auth_code)
    EditText edtAuthCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Kept current by afterTextChanged and read by noRegister; onViewClicked reads its own local
     * copies.
     */
    private String code, tel;

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Disabled until both fields hold text; afterTextChanged updates it from then on.
        tvLogin.setEnabled(false);
        edtAuthCode.addTextChangedListener(this);
        edtPhone.addTextChangedListener(this);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.iv_left, R.id.tv_login, R.id.tv_get_code})
    public void onViewClicked(View view) {
        // Trimmed on every click, so leading or trailing spaces are never sent.
        String tel = edtPhone.getText().toString().trim();
        String code = edtAuthCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_get_code:
                //发送验证码
                presenter.getCode(tel);
                break;
            case R.id.tv_login:
                presenter.phoneLogin(tel, code);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read on any change, since the same watcher serves both.
        tel = edtPhone.getText().toString().trim();
        code = edtAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(code)) {
            tvLogin.setEnabled(false);
        } else {
            tvLogin.setEnabled(true);
        }
    }

    @Override
    public void getCode(RES res) {

        // On a failed response the button stays enabled and no countdown starts.
        if (!res.isOk()) return;

        tvGetCode.setEnabled(false);
        // interval emits 0, 1, 2, … once a second; take(59) keeps 0 to 58, and 60 - seconds turns
        // them into 60 down to 2, after which completion restores the label.
        addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(59)
                .map(seconds -> 60 - seconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seconds -> {
                    tvGetCode.setText(String.valueOf(seconds) + "s");
                    tvGetCode.setTextColor(getResources().getColor(R.color.middle_color));
                }, throwable -> {
                    // An error in the countdown re-enables the button but leaves the last count as
                    // its text.
                    tvGetCode.setEnabled(true);
                }, () -> {
                    tvGetCode.setText(getString(R.string.get_auth_code));
                    tvGetCode.setTextColor(getResources().getColor(R.color.edt_text_color));
                    tvGetCode.setEnabled(true);
                }));


    }

    @Override
    public void phoneLogin(LoginBean beans) {
        // USER_ID stored here is what LansuMember2Activity reads for the invitation code.
        SPUtil.putString(SpManage.USER_ID, String.valueOf(beans.getUser_id()));
        SPUtil.putString(SpManage.USER_TOKEN,beans.getUser_token());
        SPUtil.putString(SpManage.USER_NAME,beans.getNickname());
        SPUtil.putString(SpManage.USER_AVATAR,beans.getAvatar());

        UiSwitch.single(this, MainActivity.class);

    }

    @Override
    public void noRegister() {

        // Uses the phone and code captured by afterTextChanged, so both reflect the last edit.
        UiSwitch.bundle(this, RegisterAccountActivity.class,
                new BUN()
                        .putString("tel", tel)
                        .putString("code", code)
                        .ok()

        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
