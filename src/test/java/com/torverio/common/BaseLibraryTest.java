/*
 * Drives the base library under Robolectric through a fake screen that records its callbacks in
 * events. The tests cover how BasePresenter sends a response to a success listener, an error
 * listener or a toast, and how RLRVPresenter pages through a list and starts over on refresh. They
 * also check that SPUtil reads back what was stored and that BUN extras reach the activity
 * UiSwitch starts. Each test waits on a condition before asserting, because results arrive through
 * Rx rather than at once.
 */
package com.torverio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tellelia.lansu.JobTest;
import com.tellelia.lansu.need.cons.RES;
import com.tellelia.lansu.ui.adapter.SystemMsgAdapter;
import com.tellelia.lansu.ui.mvp.model.SystemMsg;
import com.torverio.common.mvp.BasePresenter;
import com.torverio.common.mvp.RLRVPresenter;
import com.torverio.common.mvp.RLRVView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.SPUtil;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.permission.OnGrantCallBack;
import com.torverio.utils.permission.OnPermissionCallBack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * The rules of the base library that every job rests on.
 */
public class BaseLibraryTest extends JobTest {
    /**
     * Records view callbacks and listener results in the order they happen, so a test can assert a
     * sequence. JUnit 4 makes a new instance for each test, so each test starts with an empty
     * list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The adapter the fake view hands to presenters, whose item count shows how many rows a list
     * request left on screen.
     */
    private final SystemMsgAdapter adapter = new SystemMsgAdapter(RuntimeEnvironment.getApplication());

    /** A screen as the presenters see it. */
    private final RLRVView view = new RLRVView() {
        public Context getContext() { return RuntimeEnvironment.getApplication(); }
        public void toast(String msg) { }
        public void finishActivity() { }
        // Only the loading, error-page and offline-page callbacks record anything; all other
        // callbacks here do nothing.
        public void showLoading() { events.add("loading"); }
        public void hideLoading() { events.add("loaded"); }
        public void goToLoginActivity() { }
        public void checkPer(AppCompatActivity a, OnGrantCallBack c, String... p) { }
        public void checkPer(AppCompatActivity a, OnPermissionCallBack c, String... p) { }
        public void onErrorFail(int stuta, View.OnClickListener l) { }
        // Records the message passed to the error page, which is what the first-page error test
        // waits for.
        public void onErrorFail(int stuta, String son, View.OnClickListener l) { events.add("error page " + son); }
        public void onError(int stuta, String son, View.OnClickListener l) { events.add("offline page"); }
        public <T> T getParams_2() { return null; }
        public BaseAdapter getAdapter() { return adapter; }
        public void refreshing(boolean refreshing) { }
    };

    /**
     * Builds a response envelope from its parts. The rows are copied into an ArrayList so the list
     * can be changed, unlike the fixed-size view that Arrays.asList returns.
     */
    private static RES<List<SystemMsg>> res(int code, String msg, boolean hasMore, SystemMsg... rows) {
        RES<List<SystemMsg>> r = new RES<>();
        r.code = code;
        r.msg = msg;
        r.hasMore = hasMore;
        r.data = new ArrayList<>(Arrays.asList(rows));
        return r;
    }

    @Test
    public void successGoesToTheListenerAndAnErrorToItsListenerOrAsAToast() {
        BasePresenter<RLRVView> p = new BasePresenter<>();
        p.attachView(view);
        // Passing true brings the loading callbacks, so for a code 0 envelope the trace reads
        // loading, loaded, then accepted ok.
        p.requestNormalData(Observable.just(res(0, "ok", false)), r -> events.add("accepted " + r.msg), true);
        waitUntil(() -> events.contains("accepted ok"));
        assertEquals(Arrays.asList("loading", "loaded", "accepted ok"), events);

        // Code 5 goes to the error listener, which records "error 5", and no toast is shown.
        p.requestNormalData(Observable.just(res(5, "余额不足", false)), r -> events.add("accepted"),
                r -> events.add("error " + r.getStatus()), false);
        waitUntil(() -> events.contains("error 5"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // The same code 5 envelope, sent with no error listener, shows its msg as a toast instead.
        p.requestNormalData(Observable.just(res(5, "余额不足", false)), r -> events.add("accepted"));
        waitUntil(() -> "余额不足".equals(lastToast()));

        // A failed stream shows BasePresenter.NET_ERROR as a toast.
        p.requestNormalData(Observable.<RES<List<SystemMsg>>>error(new IOException()), r -> events.add("accepted"));
        waitUntil(() -> BasePresenter.NET_ERROR.equals(lastToast()));
        // Covers all three failing requests above: none of them reached the success listener.
        assertTrue(!events.contains("accepted"));
    }

    @Test
    public void listPagesOnWhileTheServerHasMoreAndRefreshStartsOver() {
        List<String> asked = new ArrayList<>();
        // Each getData call takes the next answer from the front of this list. The third answer, a
        // single row 9, is reached only after the refresh.
        List<RES<List<SystemMsg>>> answers = new ArrayList<>(Arrays.asList(
                res(0, "", true, msg("1"), msg("2")), res(0, "", false, msg("3")), res(0, "", true, msg("9"))));
        RLRVPresenter<RLRVView> p = new RLRVPresenter<RLRVView>() {
            @Override
            public void getData() {
                // Logs the paging parameters as page/listid before each request. The first request
                // logs "1/", so listid starts out empty.
                asked.add(page + "/" + listid);
                requestPageListIdData(Observable.just(answers.remove(0)), r -> {
                    List<SystemMsg> rows = r.getData();
                    // The next page is keyed by the last row's msg_id. For example, rows 1 and 2
                    // give listid "2", so the second request logs "2/2".
                    listid = rows.get(rows.size() - 1).getMsg_id();
                    return false;
                });
            }
        };
        p.attachView(view);
        p.requestFirstRefresh();
        waitUntil(() -> adapter.getItemCount() == 2);
        p.requestLoadMore();
        waitUntil(() -> adapter.getItemCount() == 3);
        p.requestLoadMore();
        // Runs anything posted to the main looper, so a request started by the last load-more
        // would already show up in asked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The second answer had hasMore false, so the third load-more asked nothing. There are
        // still three rows on screen.
        assertEquals(Arrays.asList("1/", "2/2"), asked);

        // Refresh starts again at page 1 with an empty listid, logging "1/". The adapter then
        // holds only the single new row, not four.
        p.requestDataRefresh();
        waitUntil(() -> adapter.getItemCount() == 1);
        assertEquals(Arrays.asList("1/", "2/2", "1/"), asked);
    }

    @Test
    public void anErrorOnTheFirstPageShowsTheErrorPage() {
        RLRVPresenter<RLRVView> p = new RLRVPresenter<RLRVView>() {
            @Override
            public void getData() {
                // Code 3 on the first page brings the error page with the message "暂无数据".
                requestNormalListData(Observable.just(res(3, "暂无数据", false)));
            }
        };
        p.attachView(view);
        p.requestFirstRefresh();
        waitUntil(() -> events.contains("error page 暂无数据"));
    }

    @Test
    public void storedValuesReadBackAsWritten() {
        SPUtil.putString("user_token", "t1");
        SPUtil.put("user_leader", 1);
        assertEquals("t1", SPUtil.getString("user_token"));
        // The int 1 stored with put reads back as the string "1", and a key that was never written
        // reads as an empty string.
        assertEquals("1", SPUtil.getString("user_leader"));
        assertEquals("", SPUtil.getString("never_written"));
    }

    @Test
    public void extrasPutWithBunReachTheScreenUiSwitchStarts() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // BUN collects the extras, and ok() hands them to UiSwitch.bundle. The Robolectric shadow
        // then captures the Intent that was started, so its extras can be checked.
        UiSwitch.bundle(from, Activity.class, new BUN().putString("order_id", "42").putInt("type", 3).ok());
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals("42", started.getStringExtra("order_id"));
        assertEquals(3, started.getIntExtra("type", 0));
    }

    private static SystemMsg msg(String id) {
        // Gson fills only msg_id, which is all the paging test reads.
        return new Gson().fromJson("{\"msg_id\":\"" + id + "\"}", SystemMsg.class);
    }
}
