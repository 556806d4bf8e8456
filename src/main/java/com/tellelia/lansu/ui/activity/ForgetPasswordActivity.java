/*
 * Resets the password using a phone number, an SMS code and a new password. The activity watches
 * all three fields; afterTextChanged refreshes the trimmed values and enables the reset button
 * only when none is empty. The get-code button sends the phone to the presenter, and its getCode
 * callback starts a countdown that blocks the button until it finishes. The reset button calls
 * presenter.changePass; on success the screen shows a toast, switches to LoginAndRegisterActivity
 * and closes.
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
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.presenter.ForgetPasswordPresenter;
import com.tellelia.lansu.ui.mvp.view.ForgetPasswordView;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordView, TextWatcher {


    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.edt_phone)
    EditText edtPhone;

    @BindView(R.id.edt_password)
    EditText edtPassword;

    @BindView(R.id.edt_auth_code)
    EditText edtAuthCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Trimmed copies of the three fields, updated on any edit. They stay null until the first
     * edit.
     */
    private String phone, password, code;


    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // One watcher serves all three fields, so an edit in any of them rechecks all three.
        edtPhone.addTextChangedListener(this);

        edtAuthCode.addTextChangedListener(this);
        edtPassword.addTextChangedListener(this);
        // The button stays off until an edit makes all three fields non-empty.
        tvLogin.setEnabled(false);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputed in full on each change, so clearing any field disables the button again.
        phone = edtPhone.getText().toString().trim();
        password = edtPassword.getText().toString().trim();
        code = edtAuthCode.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(code)) {
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setEnabled(false);

        }
    }

    @OnClick({R.id.iv_left, R.id.tv_get_code, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_get_code:
                // Uses the cached phone, which is null if no field has been edited yet.
                presenter.getCode(phone);
                break;
            case R.id.tv_login:
                // Runs only when the button is enabled, so all three values are non-empty here.
                presenter.changePass(phone, code, password);
                break;
        }
    }

    @Override
    public void getCode(RES data) {
        // The button stays disabled while the countdown runs, which blocks repeated code requests.
        tvGetCode.setEnabled(false);
        addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS) // 每秒发射一次, 共59次
                .take(59)
                .map(new Function<Long, Long>() { // 倒计时
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        // Emissions 0 to 58 become labels 60 to 2: "60s" shows at once, "2s" after
                        // 58 seconds, then take completes.
                        return (60 - aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        tvGetCode.setText(String.valueOf(aLong) + "s");
                        tvGetCode.setTextColor(getResources().getColor(R.color.middle_color));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion the label, its colour and the enabled state return to
                        // their initial state.
                        tvGetCode.setText(getString(R.string.get_auth_code));
                        tvGetCode.setTextColor(getResources().getColor(R.color.edt_text_color));
                        tvGetCode.setEnabled(true);

                    }
                }));
    }

    @Override
    public void changePass(RES data) {
        Toasts.toast(this, "重新设置密码成功");
        // After a successful reset, the login screen opens and this screen is removed from the
        // back stack.
        UiSwitch.single(this, LoginAndRegisterActivity.class);
        finish();
    }
}
