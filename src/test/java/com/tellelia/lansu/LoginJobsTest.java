/*
 * Drives each sign-in route, starting from the login screen that a logged-out start of
 * MainActivity leads to: password, SMS code, WeChat, QQ, registration and password reset, plus
 * input mistakes. Accounts are created with direct server calls through account(), and SMS codes
 * are read back with Server.lastSms. Screens are followed with reach(), which takes the next
 * started intent of a class and launches it. Most routes end in assertLoggedIn(), which checks the
 * stored token and user id. Where a test logs in a second time, it clears the stored token first,
 * so that the second check proves a new login wrote it.
 */
package com.tellelia.lansu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.lansu.ui.activity.ForgetPasswordActivity;
import com.tellelia.lansu.ui.activity.LoginActivity;
import com.tellelia.lansu.ui.activity.LoginAndRegisterActivity;
import com.tellelia.lansu.ui.activity.MainActivity;
import com.tellelia.lansu.ui.activity.RegisterAccountActivity;
import com.tellelia.lansu.wechat.QQUtil;
import com.tellelia.lansu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torverio.utils.SPUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.Server;

/**
 * Sign-in jobs J02-J07 from the login screen a logged-out start leads to, then their harmless mistakes.
 */
public class LoginJobsTest extends JobTest {

    /** Registers an account with this password on the stand-in; returns its phone. */
    private static String account(String password) throws IOException {
        // Sends an SMS code and registers with it, the same way registered() does, but without
        // logging in and with a password the caller chooses; no token is stored.
        String phone = newPhone();
        api("common/sendsms", null, "mobile", phone, "is_sign", "");
        api("common/register", null, "mobile", phone, "code", Server.lastSms(phone), "password", password);
        return phone;
    }

    /** The activity of this class that the app starts next (others started meanwhile are passed over). */
    private static <A extends Activity> A reach(Class<A> cls) {
        // Waits without a tap in between, for screens that the previous action starts by itself.
        return start(cls, started(of(cls)));
    }

    private static void waitForToast(String text) {
        // Polls because the toast appears only once the network answer arrives. A toast with the
        // same text from earlier in the test satisfies it at once.
        waitUntil(() -> text.equals(lastToast()));
    }

    /** The start, logged out, sends the user to the login screen. */
    private static LoginAndRegisterActivity loginScreen() {
        // Relies on no token being stored when the test starts, so that MainActivity sends the
        // user to the login screen.
        start(MainActivity.class);
        return reach(LoginAndRegisterActivity.class);
    }

    /** The tabs open with the stored login. */
    private static void assertLoggedIn() {
        // The stored token and user id are checked after MainActivity is reached, and that
        // activity must still be running.
        MainActivity main = reach(MainActivity.class);
        assertFalse(SPUtil.getString(SpManage.USER_TOKEN).isEmpty());
        assertFalse(SPUtil.getString(SpManage.USER_ID).isEmpty());
        assertFalse(main.isFinishing());
    }

    /** Fills in the register form (phone and code only where shown), ticks the agreement and registers. */
    private static void register(RegisterAccountActivity reg, String phone) {
        // When registration follows an SMS login, the phone card is hidden and prefilled, so the
        // phone and code are typed only when the card is shown.
        if (reg.findViewById(R.id.card_tel).getVisibility() == View.VISIBLE) {
            type(reg, R.id.edt_phone, phone);
            click(reg, R.id.tv_get_code);
            waitForToast("验证码已发送");
            type(reg, R.id.edt_auth_code, Server.lastSms(phone));
        }
        // Deriving the password from the phone makes it unique per account.
        type(reg, R.id.edt_password, "pw" + phone);
        // The agreement box must be ticked, or the register tap only shows a toast.
        click(reg, R.id.cb_agreement);
        click(reg, R.id.tv_register);
    }

    @Test
    public void j02PhoneAndSmsCodeLogsInOrGoesOnToRegister() throws IOException {
        click(loginScreen(), R.id.tv_phone_login);
        LoginActivity login = reach(LoginActivity.class);
        // The account is created directly on the server, so this step covers only the SMS login of
        // an existing user.
        String phone = account("123456");
        type(login, R.id.edt_phone, phone);
        click(login, R.id.tv_get_code);
        waitForToast("验证码已发送");
        type(login, R.id.edt_auth_code, Server.lastSms(phone));
        click(login, R.id.tv_login);
        assertLoggedIn();

        // An unregistered phone goes on to register with its phone and code, hidden and prefilled.
        SPUtil.putString(SpManage.USER_TOKEN, "");
        String fresh = newPhone();
        type(login, R.id.edt_phone, fresh);
        click(login, R.id.tv_get_code);
        // The code-sent toast is still the latest from the first login, so this waits on the
        // server's record of the new SMS instead.
        waitUntil(() -> Server.lastSms(fresh) != null);
        type(login, R.id.edt_auth_code, Server.lastSms(fresh));
        click(login, R.id.tv_login);
        RegisterAccountActivity reg = reach(RegisterAccountActivity.class);
        // For a phone that has no account, the SMS login opens registration with the phone card
        // hidden and the phone number filled in.
        assertEquals(View.GONE, reg.findViewById(R.id.card_tel).getVisibility());
        assertEquals(fresh, text(reg, R.id.edt_phone));
        register(reg, fresh);
        assertLoggedIn();
    }

    @Test
    public void j03UsernameAndPasswordLogIn() throws IOException {
        String phone = account("secret1");
        LoginAndRegisterActivity login = loginScreen();
        type(login, R.id.edt_user_name, phone);
        type(login, R.id.edt_password, "secret1");
        click(login, R.id.tv_login);
        assertLoggedIn();
        // A successful password login also closes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void j04WeChatCodeLogsInOrGoesOnToRegisterWithItsOpenid() throws Exception {
        LoginAndRegisterActivity login = loginScreen();
        click(login, R.id.iv_wx);
        // Before weChatInstalled() replaces App.wxapi, a WeChat tap only shows this toast.
        assertEquals("您未安装微信或微信版本过低，无法分享", lastToast());
        // an answer that WeChat failed to send closes the entry screen too
        SendAuth.Resp failed = new SendAuth.Resp();
        failed.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        // A failed answer is built without a code; the entry screen must still finish.
        assertTrue(start(WXEntryActivity.class, fromWeChat(failed, WXEntryActivity.class)).isFinishing());

        weChatInstalled();
        // With the proxy in place, the tap's SendAuth request is kept in toWeChat, and
        // weChatAnswer copies its state.
        click(login, R.id.iv_wx);
        Intent answer = weChatAnswer("abc");
        // an answer under another state than the request's hands on no code
        SentCodes sent = new SentCodes();
        // SentCodes records every code handed on over RxBus, which shows whether the forged and
        // replayed answers were dropped.
        RxBus.get().register(sent);
        SendAuth.Resp forged = new SendAuth.Resp();
        forged.code = "evil";
        // This state differs from the one the request carried, so the code "evil" must not be
        // handed on.
        forged.state = "wechat_sdk_demo_test";
        assertTrue(start(WXEntryActivity.class, fromWeChat(forged, WXEntryActivity.class)).isFinishing());

        // WeChat's answer reaches WXEntryActivity; the code goes on to common/wxLogin, unknown yet.
        start(WXEntryActivity.class, answer);
        RegisterAccountActivity reg = reach(RegisterAccountActivity.class);
        // The server gives code "abc" an unknown openid, so registration opens carrying it.
        assertEquals("wx_abc", reg.getIntent().getStringExtra("wx_openid"));
        register(reg, newPhone());
        assertLoggedIn();

        // the same answer again hands on nothing; a new request's answer logs in
        SPUtil.putString(SpManage.USER_TOKEN, "");
        start(WXEntryActivity.class, answer);
        assertEquals(Collections.singletonList("abc"), sent.codes);
        RxBus.get().unregister(sent);
        // A new tap issues a new request, and weChatAnswer takes that request's state, so this
        // answer is accepted and logs in the now registered openid.
        click(login, R.id.iv_wx);
        start(WXEntryActivity.class, weChatAnswer("abc"));
        assertLoggedIn();
    }

    /** The codes handed on under "ADD_SEND_CODE". */
    public static class SentCodes {
        /**
         * Holds the codes in the order they arrive.
         */
        final List<String> codes = new ArrayList<>();

        @Subscribe(tags = {@Tag("ADD_SEND_CODE")})
        public void sent(String code) {
            codes.add(code);
        }
    }


    @Test
    public void j05QqOpenidLogsInOrGoesOnToRegister() throws Exception {
        LoginAndRegisterActivity login = loginScreen();
        click(login, R.id.iv_qq);
        // Drains the started intents and requires that none names a component, so the QQ tap opens
        // no screen of this app.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }

        // QQ's answer with an openid that has no account yet.
        String openid = "qq" + newPhone();
        // qqAnswer stands in for QQ's callback by calling the screen's listener directly.
        qqAnswer(login, openid);
        RegisterAccountActivity reg = reach(RegisterAccountActivity.class);
        assertEquals(openid, reg.getIntent().getStringExtra("qq_openid"));
        register(reg, newPhone());
        assertLoggedIn();

        SPUtil.putString(SpManage.USER_TOKEN, "");
        // The same openid now has an account, so the answer logs in without registering.
        qqAnswer(login, openid);
        assertLoggedIn();
    }

    private static void qqAnswer(LoginAndRegisterActivity login, String openid) throws Exception {
        // The listener sits in a private field, so reflection is used to reach it and call
        // onComplete with an openid-only JSON object.
        Field f = LoginAndRegisterActivity.class.getDeclaredField("baseUiListener");
        f.setAccessible(true);
        ((QQUtil.BaseUiListener) f.get(login)).onComplete(new JSONObject().put("openid", openid));
    }

    @Test
    public void j06RegisterFromTheLoginScreen() {
        LoginAndRegisterActivity login = loginScreen();
        click(login, R.id.tv_register);
        RegisterAccountActivity reg = reach(RegisterAccountActivity.class);
        String phone = newPhone();
        // Opened from the login screen, the register form shows the phone card and a user name
        // field; register() fills in the rest.
        type(reg, R.id.edt_user_name, "u" + phone);
        register(reg, phone);
        assertLoggedIn();
    }

    @Test
    public void j07ResetAForgottenPasswordThenLogInWithIt() throws IOException {
        String phone = account("old123");
        LoginAndRegisterActivity login = loginScreen();
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = reach(ForgetPasswordActivity.class);
        type(forget, R.id.edt_phone, phone);
        click(forget, R.id.tv_get_code);
        waitForToast("验证码已发送");
        type(forget, R.id.edt_auth_code, Server.lastSms(phone));
        type(forget, R.id.edt_password, "new456");
        // Submitting the reset returns to the login screen, where the success toast is checked.
        click(forget, R.id.tv_login);
        login = reach(LoginAndRegisterActivity.class);
        assertEquals("重新设置密码成功", lastToast());
        type(login, R.id.edt_user_name, phone);
        type(login, R.id.edt_password, "new456");
        click(login, R.id.tv_login);
        assertLoggedIn();
    }

    @Test
    public void loginButtonsStayDisabledWhileAFieldIsEmpty() {
        LoginAndRegisterActivity login = loginScreen();
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.edt_user_name, "13900000001");
        // A password of only a space still counts as empty, so the button stays disabled.
        type(login, R.id.edt_password, " ");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.edt_password, "123456");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());

        click(login, R.id.tv_phone_login);
        LoginActivity phone = reach(LoginActivity.class);
        type(phone, R.id.edt_phone, "13900000001");
        // The phone login button also stays disabled while the code field is empty.
        assertFalse(phone.findViewById(R.id.tv_login).isEnabled());
    }

    @Test
    public void registerMistakesAndAWrongSmsCodeAreToasted() {
        LoginAndRegisterActivity login = loginScreen();
        click(login, R.id.tv_register);
        RegisterAccountActivity reg = reach(RegisterAccountActivity.class);
        // With no phone typed, asking for a code only shows a toast.
        click(reg, R.id.tv_get_code);
        assertEquals(reg.getString(R.string.phone_needed), lastToast());
        String phone = newPhone();
        type(reg, R.id.edt_phone, phone);
        type(reg, R.id.edt_auth_code, "000000");
        type(reg, R.id.edt_password, "123456");
        // The agreement is checked locally before the code, so the agreement toast comes first.
        click(reg, R.id.tv_register);
        assertEquals(reg.getString(R.string.please_agree_register_agreement), lastToast());
        click(reg, R.id.cb_agreement);
        // Once the agreement is ticked, the request reaches the server, which rejects code
        // "000000"; its message arrives later, hence the wait.
        click(reg, R.id.tv_register);
        waitForToast("验证码错误");

        // The same on the phone login screen: the server's message, and nobody logged in.
        ShadowToast.reset();
        click(login, R.id.tv_phone_login);
        LoginActivity phoneLogin = reach(LoginActivity.class);
        type(phoneLogin, R.id.edt_phone, "13900000001");
        type(phoneLogin, R.id.edt_auth_code, "000000");
        click(phoneLogin, R.id.tv_login);
        waitForToast("验证码错误");
        // No login has happened in this test, so the stored token must still be empty after the
        // rejected code.
        assertTrue(SPUtil.getString(SpManage.USER_TOKEN).isEmpty());
    }
}
