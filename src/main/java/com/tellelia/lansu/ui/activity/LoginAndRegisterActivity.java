/*
 * Login screen that signs a user in with account and password, with a QQ login callback, or with a
 * WeChat code that arrives on the RxBus tag ADD_SEND_CODE, each handed to
 * LoginAndRegisterPresenter. On success the presenter calls getLogin, which stores the session in
 * SPUtil and replaces this screen with MainActivity. A TextWatcher on both fields enables the
 * login button only while both hold non-blank text. The back key needs two presses within 1.5
 * seconds to close the app.
 */
package com.tellelia.lansu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.need.App;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.model.LoginBean;
import com.tellelia.lansu.ui.mvp.presenter.LoginAndRegisterPresenter;
import com.tellelia.lansu.ui.mvp.view.LoginAndRegisterView;
import com.tellelia.lansu.wechat.QQUtil;
import com.tellelia.lansu.wechat.WeChatUtil;
import com.socks.library.KLog;
import com.torverio.utils.AppUtils;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LoginAndRegisterActivity extends BaseActivity<LoginAndRegisterPresenter> implements LoginAndRegisterView, TextWatcher {
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.tv_login)
    Button tvLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    private String tel, code;
    /**
     * Receives the QQ login response; optString returns an empty string when "openid" is missing,
     * so the isEmpty check covers both an absent and a blank id and shows a failure toast instead
     * of calling qqLogin.
     */
    QQUtil.BaseUiListener baseUiListener = new QQUtil.BaseUiListener() {
        @Override
        protected void doComplete(JSONObject response) {
            super.doComplete(response);
            String openId = response.optString("openid");
            KLog.a(openId);
            if (!openId.isEmpty()) {
                getP().qqLogin(openId);
            } else {
                toast("QQ登录失败");
            }


        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_and_register;
    }

    @Override
    public void initListeners() {
        edtUserName.addTextChangedListener(this);
        edtPassword.addTextChangedListener(this);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Debug builds start with both fields filled and the login button already enabled.
        if (AppUtils.isApkInDebug(this)){
            edtUserName.setText("123456");
            edtPassword.setText("123456");
            tvLogin.setEnabled(true);
        }
    }

    @Override
    public LoginAndRegisterPresenter createPresenter() {
        return new LoginAndRegisterPresenter();
    }

    @OnClick({R.id.tv_phone_login, R.id.tv_forget_password, R.id.tv_register, R.id.iv_qq,
            R.id.tv_login, R.id.iv_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_login:
                UiSwitch.single(this, LoginActivity.class);
                break;
            case R.id.tv_forget_password:
                UiSwitch.single(this, ForgetPasswordActivity.class);

                break;
            case R.id.tv_register:
                UiSwitch.single(this, RegisterAccountActivity.class);
                break;
            case R.id.tv_login:
                // Trimmed values are sent, matching the check in afterTextChanged that enables
                // this button.
                String num = edtUserName.getText().toString().trim();
                String pwd = edtPassword.getText().toString().trim();
                presenter.getLogin(num, pwd);
                break;

            case R.id.iv_qq:
                QQUtil.with(this).login(baseUiListener);
                break;
            case R.id.iv_wx:
                WeChatUtil.setWXLoigin(this);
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
    public void afterTextChanged(Editable editable) {
        // Runs after every edit in either field, and both fields are re-read because the callback
        // does not say which one changed. Example: name "abc" with password "   " trims to an
        // empty password, so the button is disabled.
        tel = edtUserName.getText().toString().trim();
        code = edtPassword.getText().toString().trim();

        if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(code)) {
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setEnabled(false);
        }

    }

    @Override
    public void getLogin(LoginBean loginBean) {
        // The token is stored before MainActivity opens because MainActivity.onResume sends the
        // user back to login when USER_TOKEN is empty; finish() then takes this screen off the
        // back stack.
        SPUtil.putString(SpManage.USER_TOKEN, loginBean.getUser_token());
        SPUtil.putString(SpManage.USER_ID, String.valueOf(loginBean.getUser_id()));
        SPUtil.putString(SpManage.USER_NAME, loginBean.getNickname());
        SPUtil.putString(SpManage.USER_AVATAR, loginBean.getAvatar());
        UiSwitch.single(this, MainActivity.class);
        finish();
    }

    /**
     * Called through RxBus for posts tagged ADD_SEND_CODE, the path by which the login started
     * from iv_wx delivers its code; the parameter shadows the code field.
     */
    @Subscribe(
            tags = {
                    @Tag("ADD_SEND_CODE")
            }
    )
    public void setLogin(final String code) {
        KLog.a(code);
        presenter.wxLogin(code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to QQUtil together with baseUiListener, so the QQ login
        // started in onViewClicked can report back to it.
        QQUtil.with(this).onActivityResult(requestCode, resultCode, data, baseUiListener);
    }

    private boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is routed to exitByClick, and false is returned without calling super, so
        // Activity's default back handling does not run from here.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                exitByClick();
                break;
        }

        return false;
    }

    /**
     * The first press sets isExit and starts a Timer that clears it after 1500 ms; a second press
     * inside that window kills the app. Example: presses at 0 ms and 1000 ms exit, presses at 0 ms
     * and 2000 ms only show the toast twice.
     */
    public void exitByClick() {
        if (!isExit) {
            isExit = true;

            Toasts.toast(getContext(), "再按一次退出程序");

            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override

                public void run() {

                    isExit = false;
                    timer.cancel();

                }

            }, 1500);

        } else {

            App.getInstance().killApp();

            finish();

        }

    }
}
