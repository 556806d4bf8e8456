/*
 * Drives an account registration form that can carry a WeChat or QQ openid from the launching
 * intent. When the intent supplies a phone number, the phone and code cards are hidden and
 * prefilled with that phone and code, so registration reuses them. Clicks toggle the agreement
 * mark, go back, request a verification code for a non-empty phone, open the rules page, or
 * submit. Submission goes to the presenter only once the agreement is marked. When the presenter
 * reports a successful code request through getCode, the code button is disabled and counts down
 * before being re-enabled.
 */
package com.tellelia.lansu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellelia.lansu.R;
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.presenter.RegisterAccountPresenter;
import com.tellelia.lansu.ui.mvp.view.RegisterAccountView;
import com.socks.library.KLog;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class RegisterAccountActivity extends BaseActivity<RegisterAccountPresenter> implements RegisterAccountView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_auth_code)
    EditText edtAuthCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_invitation_code)
    EditText edtInvitationCode;
    @BindView(R.id.tv_get_invitation_code)
    TextView tvGetInvitationCode;
    @BindView(R.id.cb_agreement)
    ImageView cbAgreement;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.card_tel)
    CardView llTel;
    @BindView(R.id.card_code)
    CardView llCode;

    /**
     * The openids are passed unchanged into register and stay null when not supplied. tel and code
     * prefill the hidden phone and code fields.
     */
    private String wx_openid, qq_openid, tel, code;

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            wx_openid = extras.getString("wx_openid");
            qq_openid = extras.getString("qq_openid");
            tel = extras.getString("tel");
            code = extras.getString("code");
            // TextUtils.isEmpty treats null and "" alike, so the form stays fully visible unless a
            // non-empty phone arrives.
            if (!TextUtils.isEmpty(tel)) {
                llCode.setVisibility(View.GONE);
                llTel.setVisibility(View.GONE);
                // The hidden fields are still filled because registerAccount reads phone and code
                // from them.
                edtPhone.setText(tel);
                edtAuthCode.setText(code);
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register_account;
    }

    @Override
    public RegisterAccountPresenter createPresenter() {
        return new RegisterAccountPresenter();
    }

    @OnClick({R.id.iv_left, R.id.tv_get_code, R.id.tv_register, R.id.cb_agreement, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_agreement:
                // The agreement control is an ImageView, so its selected state serves as the
                // checked flag that registerAccount tests.
                cbAgreement.setSelected(!cbAgreement.isSelected());
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_get_code:
                // Only emptiness is checked after trimming; the phone's format is left to the
                // presenter.
                String phone = edtPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    toast(getString(R.string.phone_needed));
                    return;
                }
                getP().getCode(phone);
                break;
            case R.id.tv_register:
                registerAccount();
                break;
            case R.id.tv_rule:
                // The page id "49" is fixed, so the rules link always targets the same page.
                String url = String.format("https://webapp.vendor.example/site/Set.html?id=%s", "49");
                UiSwitch.bundle(this, WebviewActivity.class, new BUN().putString("from", url).ok());
                break;
            default:
                break;
        }
    }

    private void registerAccount() {
        // Nothing is read or sent until the agreement is marked; the other fields are not checked
        // here and may reach the presenter as empty strings.
        if (!cbAgreement.isSelected()) {
            toast(getString(R.string.please_agree_register_agreement));
            return;
        }
        //注册
        String userName = edtUserName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String authCode = edtAuthCode.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        String invitationCode = edtInvitationCode.getText().toString().trim();

        // The argument order puts password before authCode, unlike the order the fields are read
        // in.
        getP().register(userName, phone, password, authCode, invitationCode, wx_openid, qq_openid);
    }

    @Override
    public void getCode(RES res) {
        // A failed response leaves the button enabled and its text unchanged.
        if (!res.isOk()) return;
        tvGetCode.setEnabled(false);
        // interval emits 0, 1, 2… with the first value at once, take(59) keeps 59 of them, and 60
        // − n shows "60s" down to "2s". The stream then completes right after the "2s" tick, about
        // 58 seconds in. The subscription is registered through addDisposable.
        addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(59)
                .map(aLong -> 60 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> {
                            KLog.a(aLong);
                            tvGetCode.setText(String.valueOf(aLong) + "s");
                            tvGetCode.setTextColor(getResources().getColor(R.color.middle_color));
                        },
                        throwable -> {
                        },
                        () -> {
                            // On completion the label, colour and enabled state are restored so a
                            // new code can be requested.
                            tvGetCode.setText(getString(R.string.get_auth_code));
                            tvGetCode.setTextColor(getResources().getColor(R.color.edt_text_color));
                            tvGetCode.setEnabled(true);
                        }
                ));
    }
}
