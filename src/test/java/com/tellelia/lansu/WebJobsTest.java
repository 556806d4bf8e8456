/*
 * Tests the H5 screen by starting WebviewActivity with a "from" extra, or by reaching it through
 * the app's own rows, and then acting as the page's script. call passes a JSON message to the
 * bridge object the WebView registered as "WVJBInterface", each time with a new callbackId js_N.
 * answer reads the last JavaScript the activity evaluated and accepts only the reply to that same
 * id. The calls counter links the two methods, so a reply to an earlier call reads as no answer.
 * WeChat replies come in through the entry activities, the scanner and the pickers through result
 * intents, and the network state through the ConnectivityManager shadow.
 */
package com.tellelia.lansu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.tellelia.lansu.ui.activity.AboutLansuActivity;
import com.tellelia.lansu.ui.activity.MainActivity;
import com.tellelia.lansu.ui.activity.SettingActivity;
import com.tellelia.lansu.ui.activity.WebviewActivity;
import com.tellelia.lansu.wxapi.WXEntryActivity;
import com.tellelia.lansu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.widget.TitleBar;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * H5 jobs J73-J79: WebviewActivity opened with the extras its callers put, its page driven through the
 * bridge as a page's script would (the WebView loads nothing under Robolectric).
 */
public class WebJobsTest extends JobTest {
    /**
     * Page address passed as the "from" extra; the offline test shows it is loaded exactly as
     * given.
     */
    private static final String PAGE = "https://webapp.example/app/hotel.html";
    /**
     * Number of bridge calls made so far; call raises it before use, so ids run js_1, js_2 and so
     * on.
     */
    private int calls;

    private static WebviewActivity web(String from) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtras(new BUN().putString("from", from).ok());
        return start(WebviewActivity.class, i);
    }

    private static WVJBWebView view(Activity a) {
        return a.findViewById(R.id.webview);
    }

    /** The page calls a Java handler through the bridge, as its script does with callHandler. */
    private void call(Activity a, String handler, Object data) throws Exception {
        // The message has the shape the page's script sends: handlerName, data and callbackId.
        WVJBWebView.JavascriptBridge bridge = (WVJBWebView.JavascriptBridge) shadowOf(view(a)).getJavascriptInterface("WVJBInterface");
        bridge.notice(new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", "js_" + ++calls).toString());
        waitUntil(() -> true);
    }

    /** The answer the page got to its last call, or null if none came. */
    private String answer(Activity a) {
        String js = shadowOf(view(a)).getLastEvaluatedJavascript();
        String prefix = "WebViewJavascriptBridge._handleMessageFromJava(";
        // Anything that is not a bridge reply, null included, means the page got no answer.
        if (js == null || !js.startsWith(prefix)) {
            return null;
        }
        try {
            // The JSON sits between the prefix and the last two characters of the call, which are
            // cut off.
            JSONObject m = new JSONObject(js.substring(prefix.length(), js.length() - 2));
            // optString gives "" when the reply has no responseData, so an empty answer is told
            // apart from null.
            return m.getString("responseId").equals("js_" + calls) ? m.optString("responseData") : null;
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The mine tab of the started app, its profile loaded. */
    private static MainActivity mine() {
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navi_bar)).selectTab(3);
        // A name in tv_name shows that the profile answer has arrived.
        waitUntil(() -> main.findViewById(R.id.tv_name) != null && !text(main, R.id.tv_name).isEmpty());
        return main;
    }

    private static String title(Activity a) {
        // The title text is read as the TitleBar's second child.
        return ((TextView) ((TitleBar) a.findViewById(R.id.title_bar)).getChildAt(1)).getText().toString();
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void j73AboutPagesOpenTheirAddressTitledByThePage() throws Exception {
        loggedInUser();
        MainActivity main = mine();
        click(main, R.id.ll_settings);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.ll_about);
        AboutLansuActivity about = next(settings, AboutLansuActivity.class);
        click(about, R.id.ll_privacy);
        WebviewActivity web = next(about, WebviewActivity.class);
        ShadowWebView wv = shadowOf(view(web));
        // The privacy row of the about screen loads this fixed address.
        assertEquals("https://webapp.travel-club.example/club/Set.html?id=48", wv.getLastLoadedUrl());
        // Nothing loads under Robolectric, so the page title is passed to the chrome client by
        // hand; the title bar must then show it.
        wv.getWebChromeClient().onReceivedTitle(view(web), "隐私政策");
        waitUntil(() -> "隐私政策".equals(title(web)));
    }

    @Test
    public void j74ThePageUsesTheBridgeAndTheTitleBarMenu() throws Exception {
        loggedInUser();
        // The shop orders row of the mine tab opens the H5 shop, which asks for the token.
        MainActivity main = mine();
        click(main, R.id.ll_goods_order);
        WebviewActivity web = next(main, WebviewActivity.class);
        assertEquals("https://webapp.portal.example/app-shop/index.html#/order", shadowOf(view(web)).getLastLoadedUrl());
        call(web, "GetToken", null);
        // GetToken answers with the token saved at login.
        assertEquals(SPUtil.getString(SpManage.USER_TOKEN), answer(web));

        call(web, "setStatusBar", new JSONObject().put("show", "false").put("bgcolor", "#fff").put("textcolor", "#000"));
        // setStatusBar with show "false" hides the whole title bar, and "true" shows it again.
        assertEquals(View.GONE, web.findViewById(R.id.title_bar).getVisibility());
        call(web, "setStatusBar", new JSONObject().put("show", "true").put("bgcolor", "#fff").put("textcolor", "#000"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.title_bar).getVisibility());

        call(web, "setClip", new JSONObject().put("content", "LANSU-8"));
        // setClip answers "true" and puts the content on the system clipboard.
        assertEquals("true", answer(web));
        ClipboardManager cm = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LANSU-8", cm.getPrimaryClip().getItemAt(0).getText().toString());

        call(web, "refreshWin", null);
        assertTrue(shadowOf(view(web)).wasClearCacheCalled());

        // The title bar's right icon opens the menu; its refresh row reloads the page.
        ((TitleBar) web.findViewById(R.id.title_bar)).getImgRight().performClick();
        Dialog sheet = dialogWith(R.id.ll_refresh);
        sheet.findViewById(R.id.ll_refresh).performClick();
        // The refresh row reloads the page once and closes the sheet.
        waitUntil(() -> shadowOf(view(web)).getReloadInvocations() == 1);
        assertFalse(sheet.isShowing());

        call(web, "CustomerService", new JSONObject().put("url", "https://kefu.example/chat"));
        // CustomerService opens its url in a new WebviewActivity, and closeWin finishes that
        // activity.
        WebviewActivity service = next(web, WebviewActivity.class);
        assertEquals("https://kefu.example/chat", shadowOf(view(service)).getLastLoadedUrl());
        call(service, "closeWin", null);
        assertTrue(service.isFinishing());

        // a page on another host, reached from the shop, gets no token and opens no service screen
        view(web).loadUrl("https://elsewhere.example/page.html");
        call(web, "GetToken", null);
        // Once another host is loaded, GetToken gets no reply to its new callbackId.
        assertNull(answer(web));
        call(web, "CustomerService", new JSONObject().put("url", "https://elsewhere.example/chat"));
        // Every activity started since then is drained, and none may be a WebviewActivity.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(of(WebviewActivity.class).test(i));
        }
    }

    @Test
    public void j75OpenCameraUploadsThePickedPhotosAndAnswersTheirKeys() throws Exception {
        loggedInUser();
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebviewActivity web = web(PAGE);
        // two batches on the same page: each answers the keys of its own pictures
        for (String batch : new String[]{"h5a", "h5c"}) {
            pickerIdle();
            // The static listener is cleared so that the wait below can only end when this batch's
            // picker sets a new one.
            PictureSelectionConfig.listener = null;
            call(web, "openCamera", new JSONObject().put("max", 9));
            tapInDialog(R.id.tv_choose_pic);
            waitUntil(() -> PictureSelectionConfig.listener != null);
            PictureSelectionConfig.listener.onResult(Arrays.asList(media(batch + "1.png"), media(batch + "2.png")));
            waitUntil(() -> answer(web) != null);
            // The answer is the comma-separated list of upload addresses, two for the two pictures
            // given.
            String[] urls = answer(web).split(",");
            assertEquals(2, urls.length);
            // Each key is the stored upload's address on the stand-in, which serves the picture back.
            for (String url : urls) {
                try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
                    assertTrue(url, url.contains("/upload/h5/") && url.contains(batch) && r.isSuccessful() && r.body().bytes().length > 0);
                }
            }
        }
    }

    /**
     * Writes a 40x40 PNG to the cache directory and uses that same path as both path and real
     * path.
     */
    private static LocalMedia media(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        m.setRealPath(f.getAbsolutePath());
        return m;
    }

    @Test
    public void j76ShareForH5OpensTheWeChatSheetAndWeChatsAnswerReachesThePage() throws Exception {
        WebviewActivity web = web(PAGE);
        call(web, "ShareForH5", new JSONObject().put("title", "蓝色旅途").put("content", "一起出发")
                .put("webUrl", "https://webapp.example/app/share.html").put("thumbImage", ""));
        Dialog sheet = dialogWith(R.id.alinear);
        // Session share: without WeChat on the device the SDK sends nothing and the sheet closes.
        sheet.findViewById(R.id.alinear).performClick();
        waitUntil(() -> !sheet.isShowing());
        // Without WeChat installed the share opens no activity.
        assertNull(shadowOf(web).getNextStartedActivity());
        // WeChat answers the share: the page gets "1".
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = 0;
        // A reply with errCode 0 given to WXEntryActivity makes the page get "1".
        start(WXEntryActivity.class, fromWeChat(shared, WXEntryActivity.class));
        waitUntil(() -> "1".equals(answer(web)));
    }

    @Test
    public void j77PayForH5GoesToWeChatPayAndACancelAnswersZero() throws Exception {
        WebviewActivity web = web(PAGE);
        JSONObject pay = new JSONObject().put("appid", "wx1").put("partnerid", "p1").put("prepayid", "wx2024")
                .put("noncestr", "n").put("timestamp", "1").put("package", "Sign=WXPay").put("sign", "s");
        call(web, "payForH5", new JSONObject().put("data", pay.toString()));
        // Without WeChat, payForH5 only shows this toast and gives the page no answer yet.
        assertEquals("异常", lastToast());
        assertNull(answer(web));
        // WeChat answers the payment with "cancelled".
        start(WXPayEntryActivity.class, payAnswer(-2));
        waitUntil(() -> "0".equals(answer(web)));
    }

    /** A PayResp as the WeChat app sends it to the app's WXPayEntryActivity. */
    private static Intent payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return fromWeChat(resp, WXPayEntryActivity.class);
    }

    @Test
    public void j78OpenScanAnswersTheScannedText() throws Exception {
        WebviewActivity web = web(PAGE);
        call(web, "openScan", null);
        ShadowActivity.IntentForResult req = forResult(web, CaptureActivity.class);
        // openScan starts CaptureActivity for a result with request code 3000.
        assertEquals(3000, req.requestCode);
        // The stand-in scanner has no camera: it closes as a cancel, and the page gets "".
        CaptureActivity scan = start(CaptureActivity.class, req.intent);
        assertTrue(scan.isFinishing());
        // The scanner's own result code and intent are passed back to the web screen as its
        // result.
        shadowOf(web).receiveResult(req.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        waitUntil(() -> "".equals(answer(web)));
        // A scan hands its text back under lib_zxing's keys.
        call(web, "openScan", null);
        req = forResult(web, CaptureActivity.class);
        // A RESULT_OK carrying the success type and a text gives the page that text.
        shadowOf(web).receiveResult(req.intent, Activity.RESULT_OK, new Intent()
                .putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS).putExtra(CodeUtils.RESULT_STRING, "LANSU-QR-7"));
        waitUntil(() -> "LANSU-QR-7".equals(answer(web)));
    }

    @Test
    public void j79AFileInputGetsThePickedFileOrNull() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        WebviewActivity web = web(PAGE);
        // Each value that the file chooser callback receives is added here, a null included.
        List<Uri[]> given = new ArrayList<>();
        shadowOf(view(web)).getWebChromeClient().onShowFileChooser(view(web), given::add, null);
        ShadowActivity.IntentForResult pick = forResult(web, PictureSelectorActivity.class);
        LocalMedia picked = media("h5file.png");
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(picked))));
        waitUntil(() -> given.size() == 1);
        // A picked file reaches the page as a single file Uri made from its path.
        assertArrayEquals(new Uri[]{Uri.fromFile(new File(picked.getPath()))}, given.get(0));
        // A cancel answers null.
        pickerIdle();
        shadowOf(view(web)).getWebChromeClient().onShowFileChooser(view(web), given::add, null);
        pick = forResult(web, PictureSelectorActivity.class);
        // A cancelled pick calls back with null.
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> given.size() == 2);
        assertNull(given.get(1));
    }

    @Test
    public void withoutNetworkTheErrorViewRetriesOnceTheNetworkIsBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so that it can be put back later in the test.
        android.net.NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        WebviewActivity web = web(PAGE);
        View error = web.findViewById(R.id.webview_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Offline, the error view shows and no URL is loaded.
        assertNull(shadowOf(view(web)).getLastLoadedUrl());
        click(web, R.id.rect_refresh);
        // A retry while still offline keeps the error view.
        assertEquals(View.VISIBLE, error.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(net);
        click(web, R.id.rect_refresh);
        // With the network back, a retry hides the error view and loads PAGE.
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(PAGE, shadowOf(view(web)).getLastLoadedUrl());
    }
}
