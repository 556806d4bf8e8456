/*
 * Robolectric tests drive a logged-in user's mine tab in MainActivity and the profile and settings
 * screens it opens, checking both the views and the server's user/getinfo data. Before each test
 * the user is logged in and camera and storage permissions are granted, so the avatar picker and
 * cropper can run. The helpers form a chain: mine() opens tab 3 and waits for the profile,
 * mineView and mineText search only the NewMineFragment, and fromMine and personInfo step on to
 * the next screens. returnResult hands a finished screen's result back to the screen that started
 * it. Tests share state through SPUtil (token, name, game flag), which they both read and
 * overwrite.
 */
package com.tellelia.lansu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.lansu.need.untils.ImageSelectorNewUtils;
import com.tellelia.lansu.ui.activity.BindAccountActivity;
import com.tellelia.lansu.ui.activity.BindPhoneActivity;
import com.tellelia.lansu.ui.activity.EditInfoActivity;
import com.tellelia.lansu.ui.activity.LoginAndRegisterActivity;
import com.tellelia.lansu.ui.activity.MainActivity;
import com.tellelia.lansu.ui.activity.PersonInfoActivity;
import com.tellelia.lansu.ui.activity.ResetPassActivity;
import com.tellelia.lansu.ui.activity.SettingActivity;
import com.tellelia.lansu.ui.activity.WebviewActivity;
import com.tellelia.lansu.ui.fragment.NewMineFragment;
import com.tellelia.lansu.wechat.QQUtil;
import com.tellelia.lansu.wxapi.WXEntryActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.torverio.utils.SPUtil;
import com.torverio.widget.TitleBar;
import com.yalantis.ucrop.UCropActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import server.Server;

/**
 * The mine tab, the profile and the settings (J42-J56), driven from the mine tab of a logged-in
 * user, then the harmless mistakes of editing and of the password.
 */
public class MineJobsTest extends JobTest {
    /**
     * Phone of the user logged in before each test; later tests log in with it or compare it with
     * the bound phone.
     */
    private String phone;

    @Before
    public void logIn() throws IOException {
        // Logs in a fresh user for every test, so each test's server-side changes start from a new
        // profile.
        phone = loggedInUser();
        // Granted up front so the camera and gallery paths of the avatar dialog are not stopped by
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String token() {
        // Read on each call rather than cached, so a logout inside a test shows up here as the
        // empty string.
        return SPUtil.getString(SpManage.USER_TOKEN);
    }

    private static JSONObject info() throws Exception {
        // Fetches the profile by the stored token and returns its data object; tests use it to
        // prove a change reached the server and not only the screen.
        return new JSONObject(api("user/getinfo", token())).getJSONObject("data");
    }

    /** Starts the app on the mine tab and waits for the profile. */
    private static MainActivity mine() {
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navi_bar)).selectTab(3);
        // The name stays empty until the profile request answers, so this wait means the tab shows
        // server data; the null check covers the fragment before its view exists.
        waitUntil(() -> mineView(main, R.id.tv_name) != null && !mineText(main, R.id.tv_name).isEmpty());
        return main;
    }

    /** A view of the mine tab (the other tabs have views of the same ids). */
    @SuppressWarnings("unchecked")
    private static <V extends View> V mineView(MainActivity main, int id) {
        // getFragments lists the fragments of every tab, so only a NewMineFragment that already
        // has a view is searched; before that this returns null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment && f.getView() != null) return (V) f.getView().findViewById(id);
        }
        return null;
    }

    private static String mineText(MainActivity main, int id) {
        // Casts without a check, so the id must name a TextView in the mine tab and the tab must
        // be shown, or this throws.
        return ((TextView) mineView(main, id)).getText().toString();
    }

    private static void clickMine(MainActivity main, int id) {
        // Throws NullPointerException if the mine tab has no view yet, which is why callers go
        // through mine() first.
        mineView(main, id).performClick();
        // The condition is already true, so this only gives waitUntil one pass before the caller
        // goes on.
        waitUntil(() -> true);
    }

    /** Taps the view of the mine tab; returns the screen it opens. */
    private static <A extends Activity> A fromMine(int id, Class<A> cls) {
        MainActivity main = mine();
        clickMine(main, id);
        // Opens a fresh MainActivity on every call, so each use starts from a newly loaded tab.
        return next(main, cls);
    }

    private static PersonInfoActivity personInfo() {
        PersonInfoActivity info = fromMine(R.id.tv_edit_info, PersonInfoActivity.class);
        // The user name fills in only after the profile screen's own request answers.
        waitUntil(() -> !text(info, R.id.tv_user_name).isEmpty());
        return info;
    }

    /** Hands the result of the finished screen to the one that started it for a result. */
    private static void returnResult(Activity from, Activity to) {
        // Waits until the screen has finished, so its result code and intent are set before they
        // are read.
        waitUntil(to::isFinishing);
        ShadowActivity.IntentForResult req = forResult(from, to.getClass());
        // The starter's matching request is answered by hand through its shadow, with the finished
        // screen's code and intent.
        shadowOf(from).receiveResult(req.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        waitUntil(() -> true);
    }

    private static File picture(String name) throws IOException {
        // The file lives in the app's cache dir under the given name; an existing file of that
        // name is overwritten.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank 60x60 PNG gives the picker, cropper and upload a real image file to work on.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void j42MineTabShowsTheProfileAndLeadsOn() throws Exception {
        // Set on the server before the tab opens, so the tab's first load must already show these
        // values.
        api("user/setinfo", token(), "nickname", "小蓝", "sign", "去远方");
        MainActivity main = mine();
        assertEquals("小蓝", mineText(main, R.id.tv_name));
        assertEquals("去远方", mineText(main, R.id.tv_edit_info));
        assertEquals(View.GONE, mineView(main, R.id.ll_invite_user).getVisibility());
        // Besides showing the name, the tab stores it in SPUtil.
        assertEquals("小蓝", SPUtil.getString(SpManage.USER_NAME));
        // Without an avatar the layout's placeholder stays.
        assertNotNull(((ImageView) mineView(main, R.id.iv_avatar)).getDrawable());
        // The avatar is a second way into the profile screen besides the edit-info text.
        clickMine(main, R.id.iv_avatar);
        PersonInfoActivity info = next(main, PersonInfoActivity.class);
        waitUntil(() -> "去远方".equals(text(info, R.id.tv_sign)));
        assertNotNull(((ImageView) info.findViewById(R.id.iv_avatar)).getDrawable());
        // The main activity stays current, so the settings row can be tapped on the same tab.
        clickMine(main, R.id.ll_settings);
        next(main, SettingActivity.class);
    }

    @Test
    public void j43PickCropAndUploadTheAvatar() throws Exception {
        PersonInfoActivity info = personInfo();
        click(info, R.id.ll_avatar);
        // The dialog's first option leads to the gallery picker, whose result listener
        // PictureSelectionConfig holds statically.
        tapInDialog(R.id.tv_one);
        // The gallery answers with one picture, then the cropper with its file.
        File picked = picture("picked.png");
        LocalMedia m = new LocalMedia();
        m.setPath(picked.getAbsolutePath());
        m.setRealPath(picked.getAbsolutePath());
        // The listener exists only once the picker has been launched, so the test waits for it and
        // then answers with one picture.
        waitUntil(() -> PictureSelectionConfig.listener != null);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(m));
        // A picked image must lead to a crop request for UCropActivity; that request's intent is
        // reused for the answer.
        ShadowActivity.IntentForResult crop = forResult(info, UCropActivity.class);
        File cropped = new File(ImageSelectorNewUtils.cropImagePath);
        // The crop output is placed at cropImagePath, the path the app reads the crop from, before
        // the OK result arrives.
        picture("x.png").renameTo(cropped);
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitUntil(() -> "修改成功".equals(lastToast()));
        String avatar = info().getString("avatar");
        // The server stores the upload under the cropped file's name, so the avatar URL ends with
        // that name.
        assertTrue(avatar, avatar.endsWith("/" + cropped.getName()));
    }

    @Test
    public void j44EditTheNicknameAndTheSignature() throws Exception {
        PersonInfoActivity info = personInfo();
        click(info, R.id.ll_user_name);
        EditInfoActivity edit = next(info, EditInfoActivity.class);
        // Two spaces count as no input: saving is refused with a toast and the edit screen stays
        // open.
        type(edit, R.id.edt_info, "  ");
        ((TitleBar) edit.findViewById(R.id.title_bar)).getTvRight().performClick();
        assertEquals("请输入内容", lastToast());
        assertFalse(edit.isFinishing());
        type(edit, R.id.edt_info, "新名字");
        ((TitleBar) edit.findViewById(R.id.title_bar)).getTvRight().performClick();
        // The edited name travels back to the profile as the edit screen's result.
        returnResult(info, edit);
        assertEquals("新名字", text(info, R.id.tv_user_name));

        click(info, R.id.ll_sign);
        edit = next(info, EditInfoActivity.class);
        type(edit, R.id.edt_info, "签名");
        ((TitleBar) edit.findViewById(R.id.title_bar)).getTvRight().performClick();
        returnResult(info, edit);
        assertEquals("签名", text(info, R.id.tv_sign));
        // Both fields are checked on the server only after both edits, since each save goes out on
        // its own.
        assertEquals("新名字", info().getString("nickname"));
        assertEquals("签名", info().getString("sign"));
    }

    @Test
    public void j45SetTheGender() throws Exception {
        PersonInfoActivity info = personInfo();
        click(info, R.id.ll_sex);
        // The gender shows on the screen at once, before the server has answered.
        tapInDialog(R.id.tv_girl);
        assertEquals("女", text(info, R.id.tv_sex));
        waitUntil(() -> "修改成功".equals(lastToast()));
        // The server stores the gender as a code, and the option tapped here is stored as "2".
        assertEquals("2", info().getString("gender"));
    }

    @Test
    public void j46SetTheBirthday() throws Exception {
        PersonInfoActivity info = personInfo();
        click(info, R.id.ll_birthday);
        // button1 is the positive button's id, so the dialog showing it is the date picker.
        DatePickerDialog d = (DatePickerDialog) dialogWith(android.R.id.button1);
        // DatePickerDialog months start at zero, so 4 is May: the shown and stored text is
        // 1990-5-6, with no zero padding.
        d.updateDate(1990, 4, 6);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "修改成功".equals(lastToast()));
        assertEquals("1990-5-6", text(info, R.id.tv_birthday));
        assertEquals("1990-5-6", info().getString("birthday"));
    }

    @Test
    public void j47ChangeThePassword() throws Exception {
        PersonInfoActivity info = personInfo();
        click(info, R.id.ll_set_password);
        ResetPassActivity reset = next(info, ResetPassActivity.class);
        type(reset, R.id.edt_old_pass, "123456");
        type(reset, R.id.edt_new_pass, "654321");
        type(reset, R.id.edt_new_pass_ensure, "654321");
        click(reset, R.id.tv_login);
        waitUntil(reset::isFinishing);
        assertEquals("密码修改成功", lastToast());
        // A login with the new password returning a token proves the change reached the server.
        assertTrue(api("common/login", null, "username", phone, "password", "654321").contains("user_token"));
    }

    @Test
    public void j47MistakesInThePasswordAreToldAndKeepTheScreen() {
        // Started directly, since this test needs only the password screen and not the profile
        // flow.
        ResetPassActivity reset = start(ResetPassActivity.class);
        type(reset, R.id.edt_old_pass, "123456");
        type(reset, R.id.edt_new_pass, "654321");
        // The confirmation differs in its last digit, so the mismatch is caught at once and the
        // toast is read without a wait.
        type(reset, R.id.edt_new_pass_ensure, "654320");
        click(reset, R.id.tv_login);
        assertEquals(reset.getString(R.string.two_new_pass_no_equal), lastToast());

        // Now both new passwords match but the old one is wrong, so the refusal comes from the
        // server and the screen must stay open.
        type(reset, R.id.edt_old_pass, "000000");
        type(reset, R.id.edt_new_pass_ensure, "654321");
        click(reset, R.id.tv_login);
        waitUntil(() -> "原密码错误".equals(lastToast()));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void j48RebindThePhoneWithAnSmsCode() throws Exception {
        PersonInfoActivity info = personInfo();
        click(info, R.id.ll_bind_account);
        BindAccountActivity bind = next(info, BindAccountActivity.class);
        assertEquals(phone, text(bind, R.id.tv_tel));
        click(bind, R.id.ll_tel);
        // The dialog's confirm option leads to the phone binding screen.
        tapInDialog(R.id.tv_logout);
        BindPhoneActivity bp = next(bind, BindPhoneActivity.class);
        String fresh = newPhone();
        type(bp, R.id.edt_phone, fresh);
        click(bp, R.id.tv_get_code);
        // Waits both for the server to record the SMS and for the code button to start its
        // countdown, which ends in "s".
        waitUntil(() -> Server.lastSms(fresh) != null && text(bp, R.id.tv_get_code).endsWith("s"));
        type(bp, R.id.edt_auth_code, Server.lastSms(fresh));
        click(bp, R.id.tv_login);
        // The binding screen hands its result to the account screen, which then shows the new
        // number.
        returnResult(bind, bp);
        assertEquals("绑定成功", lastToast());
        assertEquals(fresh, text(bind, R.id.tv_tel));
        assertEquals(fresh, info().getString("mobile"));
    }

    /** BindAccountActivity as the profile opens it. */
    private static BindAccountActivity bindAccount() {
        PersonInfoActivity info = personInfo();
        click(info, R.id.ll_bind_account);
        // The account screen as opened from the profile, for the two third-party binding tests.
        return next(info, BindAccountActivity.class);
    }

    @Test
    public void j49BindWeChatWithTheCodeWeChatAnswers() throws Exception {
        BindAccountActivity bind = bindAccount();
        assertEquals("未绑定", text(bind, R.id.tv_wx));
        weChatInstalled();
        click(bind, R.id.ll_wx);
        // WeChat's answer to the request is given as WeChat sends it.
        String code = "c" + phone;
        // Starting WXEntryActivity with WeChat's answer intent delivers the code to the app as
        // WeChat would.
        start(WXEntryActivity.class, weChatAnswer(code));
        waitUntil(() -> "已绑定".equals(text(bind, R.id.tv_wx)));
        assertEquals("wx_" + code, info().getString("wx_openid"));
    }


    @Test
    public void j50BindQqWithTheOpenidQqAnswers() throws Exception {
        BindAccountActivity bind = bindAccount();
        click(bind, R.id.ll_qq);
        // The QQ stand-in answers as without QQ: nothing is bound.
        assertEquals("未绑定", text(bind, R.id.tv_qq));
        // The listener the activity hands to QQ is private, so it is read by reflection and called
        // directly with two answers.
        Field f = BindAccountActivity.class.getDeclaredField("baseUiListener");
        f.setAccessible(true);
        QQUtil.BaseUiListener qq = (QQUtil.BaseUiListener) f.get(bind);
        // An answer without an openid is treated as a failed login and binds nothing.
        qq.onComplete(new JSONObject().put("ret", 0));
        assertEquals("QQ登录失败", lastToast());
        // With an openid the account is bound, and the server stores it as qq_openid.
        qq.onComplete(new JSONObject().put("openid", "qq" + phone));
        waitUntil(() -> "已绑定".equals(text(bind, R.id.tv_qq)));
        assertEquals("qq" + phone, info().getString("qq_openid"));
    }

    @Test
    public void j51ClearTheCache() throws Exception {
        // A 300 KB file in the cache dir makes the shown cache size nonzero, so clearing must
        // change the text.
        File blob = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blob");
        try (FileOutputStream out = new FileOutputStream(blob)) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity set = fromMine(R.id.ll_settings, SettingActivity.class);
        String before = text(set, R.id.tv_memory_size);
        click(set, R.id.ll_clear_buffer);
        // Waits for the size text to change, since clearing and remeasuring may finish after the
        // tap.
        waitUntil(() -> !before.equals(text(set, R.id.tv_memory_size)));
        assertFalse(blob.exists());
    }

    @Test
    public void j52CheckForUpdatesAsksBugly() {
        SettingActivity set = fromMine(R.id.ll_settings, SettingActivity.class);
        assertEquals("V1.0.6", text(set, R.id.tv_current_version));
        AtomicBoolean checking = new AtomicBoolean();
        // Bugly's static listener is replaced before the tap; onUpgrading reports whether the
        // check was manual, and the test waits for that to be true.
        Beta.upgradeStateListener = new UpgradeStateListener() {
            public void onUpgrading(boolean manual) { checking.set(manual); }
            public void onUpgradeFailed(boolean b) { }
            public void onUpgradeSuccess(boolean b) { }
            public void onUpgradeNoVersion(boolean b) { }
            public void onDownloadCompleted(boolean b) { }
        };
        click(set, R.id.ll_current_version);
        // Bugly starts a manual check; its server is out of reach here, so no later answer comes.
        waitUntil(checking::get);
    }

    @Test
    public void j53ContactCustomerServiceCopiesTheWeChatId() {
        SettingActivity set = fromMine(R.id.ll_settings, SettingActivity.class);
        click(set, R.id.ll_service_tel);
        // Confirming the dialog copies the service WeChat id to the clipboard and toasts.
        tapInDialog(R.id.tv_sure);
        ClipboardManager cm = (ClipboardManager) set.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service_wx01", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制微信号到剪贴板", lastToast());
    }

    @Test
    public void j54LogOutSendsTheStartToLogin() {
        SettingActivity set = fromMine(R.id.ll_settings, SettingActivity.class);
        click(set, R.id.btn_logout);
        tapInDialog(R.id.tv_logout);
        // The settings screen closes and the stored token and name are emptied.
        assertTrue(set.isFinishing());
        assertEquals("", token());
        assertEquals("", SPUtil.getString(SpManage.USER_NAME));
        // Logout restarts MainActivity, which in turn opens the login screen because no token is
        // stored.
        MainActivity main = next(set, MainActivity.class);
        next(main, LoginAndRegisterActivity.class);
    }

    @Test
    public void j55And56GameAndShopOrdersOpenTheirPages() {
        // The game row follows the stored flag from the tab's first display on.
        MainActivity main = start(MainActivity.class);
        // The flag becomes "1" while the app starts, so the test waits for that before overwriting
        // it with "0" ahead of the tab's first display.
        waitUntil(() -> "1".equals(SPUtil.getString(SpManage.HAS_GAME)));
        SPUtil.putString(SpManage.HAS_GAME, "0");
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navi_bar);
        bar.selectTab(3);
        waitUntil(() -> mineView(main, R.id.ll_game) != null);
        // The tab read the flag as "0" on first display, so the game row is hidden.
        assertEquals(View.GONE, mineView(main, R.id.ll_game).getVisibility());
        SPUtil.putString(SpManage.HAS_GAME, "1");
        // Switching away and back makes the tab show again and read the flag anew, now "1".
        bar.selectTab(0);
        bar.selectTab(3);
        waitUntil(() -> true);
        assertEquals(View.VISIBLE, mineView(main, R.id.ll_game).getVisibility());
        clickMine(main, R.id.ll_game);
        // The game row opens WebviewActivity with the game page URL in the "from" extra.
        Intent game = started(of(WebviewActivity.class));
        assertEquals("https://webapp.portal.example/app/jumper/index.html", game.getStringExtra("from"));
        // The shop order row opens WebviewActivity in the same way, with the shop order page in
        // "from".
        clickMine(main, R.id.ll_goods_order);
        assertEquals("https://webapp.portal.example/app-shop/index.html#/order",
                started(of(WebviewActivity.class)).getStringExtra("from"));

        // Without the game the row is gone once the tab is shown again.
        SPUtil.putString(SpManage.HAS_GAME, "0");
        // Switching away and back again reads the flag as "0" and hides the row.
        bar.selectTab(0);
        bar.selectTab(3);
        waitUntil(() -> true);
        assertEquals(View.GONE, mineView(main, R.id.ll_game).getVisibility());
    }
}
