package com.tellelia.lansu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tellelia.lansu.need.App;
import com.tellelia.lansu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torverio.utils.SPUtil;
import com.torverio.widget.irecyclerview.IRecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Server;

/**
 * Base of the job tests: the API stand-in runs on a free port of 127.0.0.1 and the app points at it;
 * the screens run under Robolectric as the user drives them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class JobTest {
    /** How long a wait may run: long enough for a loaded machine. */
    private static final long PATIENCE_MS = 60_000;
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 90000));
    protected static Server server;
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new Server(0);
            server.start();
            System.setProperty("lansu.api.url", server.baseUrl());
        }
    }

    /** Closes the screens a test opened, so that none of them acts in the next test. */
    @After
    public void closeScreens() throws ReflectiveOperationException {
        // What a failed test left on the main looper runs now (ButterKnife enables clicks again by a posted task).
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException ignored) {
            // the test has failed already
        }
        PictureSelectionConfig.listener = null;
        pickerIdle();
        for (ActivityController<?> c : SCREENS) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                try {
                    c.destroy();
                } catch (RuntimeException ignored) {
                    // already gone
                }
            }
        }
        SCREENS.clear();
    }

    /** The picture picker ignores an opening within 800 ms of the last (real time); a user waits longer. */
    protected static void pickerIdle() throws ReflectiveOperationException {
        Field lastPick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastPick.setAccessible(true);
        lastPick.setLong(null, 0);
    }

    /** A phone number no test has used yet. */
    protected static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Calls the stand-in directly (not through the app), for what a job needs to have happened before. */
    protected static String api(String path, String token, String... keyValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request.Builder b = new Request.Builder().url(System.getProperty("lansu.api.url") + path).post(form.build());
        if (token != null) {
            b.header(SpManage.USER_TOKEN, token);
        }
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    /** Registers a user on the stand-in and stores its token as the app does after login; returns the phone. */
    protected String loggedInUser() throws IOException {
        String phone = newPhone();
        SPUtil.putString(SpManage.USER_TOKEN, registered(phone));
        return phone;
    }

    /** Registers a user with this phone (password 123456) on the stand-in; returns its token. */
    protected static String registered(String phone) throws IOException {
        api("common/sendsms", null, "mobile", phone, "is_sign", "");
        api("common/register", null, "mobile", phone, "code", Server.lastSms(phone), "password", "123456");
        return login(phone);
    }

    /** Logs a user with password 123456 in on the stand-in; returns its token. */
    protected static String login(String phone) throws IOException {
        String body = api("common/login", null, "username", phone, "password", "123456");
        return body.replaceAll("(?s).*\"user_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    /** The view of row i (an IRecyclerView's header row not counted), laid out as on screen, once the list has it. */
    protected static View row(RecyclerView rv, int i) {
        int at = i + (rv instanceof IRecyclerView ? 1 : 0);
        waitUntil(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            return rv.findViewHolderForAdapterPosition(at) != null;
        });
        return rv.findViewHolderForAdapterPosition(at).itemView;
    }

    /** Taps the view in the latest showing dialog that holds it. */
    protected static void tapInDialog(int id) {
        dialogWith(id).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + PATIENCE_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <A extends Activity> A start(Class<A> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <A extends Activity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        SCREENS.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The activity of the expected class that the app starts next, launched as Android would. */
    protected static <A extends Activity> A next(Activity from, Class<A> expected) {
        return start(expected, started(of(expected), () -> { }));
    }

    /** As next(from, expected), repeating the tap between looks (some entries wait for data to load). */
    protected static <A extends Activity> A next(Activity from, Class<A> expected, Runnable tap) {
        return start(expected, started(of(expected), tap));
    }

    protected static Predicate<Intent> of(Class<? extends Activity> cls) {
        return i -> i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
    }

    /**
     * The started intent that matches, the newest first, once there is one; others started meanwhile (such as the
     * start's permission request) are passed over. meanwhile runs between looks.
     */
    protected static Intent started(Predicate<Intent> match, Runnable meanwhile) {
        Intent[] hit = new Intent[1];
        waitUntil(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (match.test(i)) {
                    hit[0] = i;
                    return true;
                }
            }
            meanwhile.run();
            return false;
        });
        return hit[0];
    }

    protected static Intent started(Predicate<Intent> match) {
        return started(match, () -> { });
    }

    /** The activity of this class started for a result, once it is; others started for a result are passed over. */
    protected static ShadowActivity.IntentForResult forResult(Activity from, Class<? extends Activity> cls) {
        ShadowActivity.IntentForResult[] hit = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> {
            for (ShadowActivity.IntentForResult r; (r = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (of(cls).test(r.intent)) {
                    hit[0] = r;
                    return true;
                }
            }
            return false;
        });
        return hit[0];
    }

    /** The latest showing dialog that holds this view, once there is one (a loading dialog may come and go). */
    protected static Dialog dialogWith(int id) {
        Dialog[] hit = new Dialog[1];
        waitUntil(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int k = shown.size() - 1; k >= 0 && hit[0] == null; k--) {
                if (shown.get(k).isShowing() && shown.get(k).findViewById(id) != null) hit[0] = shown.get(k);
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    /** What the app sent to WeChat since weChatInstalled(). */
    protected static final List<BaseReq> toWeChat = new ArrayList<>();

    /** WeChat as installed: App.wxapi says so and keeps the requests that the app sends in toWeChat. */
    protected static void weChatInstalled() {
        toWeChat.clear();
        App.wxapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) toWeChat.add((BaseReq) args[0]);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? (Object) 0 : null;
        });
    }

    /** WeChat's SendAuth answer to the last login request, as the WeChat app sends it to the app's WXEntryActivity. */
    protected static Intent weChatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = ((SendAuth.Req) toWeChat.get(toWeChat.size() - 1)).state;
        return fromWeChat(resp, WXEntryActivity.class);
    }

    /** An intent as the WeChat app sends its answer to one of the app's wxapi activities. */
    protected static Intent fromWeChat(BaseResp resp, Class<? extends Activity> target) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        int sdk = 638058496;
        return new Intent(RuntimeEnvironment.getApplication(), target).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, pkg));
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + id, v != null);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
