/*
 * Robolectric tests for the travel-notes tab. Each test seeds the server through api calls, starts
 * MainActivity, switches to tab 2, drives the feed, the videos page, a note's detail, the row
 * menu, sharing or the full-screen viewers, and checks both the views and the server's record.
 * Most tests call me() first so the user id stored in SPUtil matches the server's, and screens
 * that compare a note's author with it treat this user as the owner. Helpers find pages among
 * TravelNotesFragment's child fragments, count rows without the IRecyclerView header, lay out
 * views so they create children or scroll, and read private presenter state by reflection. idle()
 * drains the main looper for work that stays on the device, while waitUntil covers server answers.
 */
package com.tellelia.lansu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.tellelia.lansu.constants.EmojiString;
import com.tellelia.lansu.need.App;
import com.tellelia.lansu.ui.activity.ConditionDetailActivity;
import com.tellelia.lansu.ui.activity.MainActivity;
import com.tellelia.lansu.ui.activity.PersonsConditionActivity;
import com.tellelia.lansu.ui.activity.ReportDetailActivity;
import com.tellelia.lansu.ui.activity.VideoPlayActivity;
import com.tellelia.lansu.ui.fragment.DynamicShowFragment;
import com.tellelia.lansu.ui.fragment.TravelNotesFragment;
import com.tellelia.lansu.ui.fragment.VideoFragment;
import com.tellelia.lansu.ui.widget.nine.NineGridTestLayout;
import com.torverio.common.mvp.RLRVPresenter;
import com.torverio.utils.SPUtil;
import com.torverio.widget.irecyclerview.IRecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Travel notes (J23-J33, J40, J41): the feed and the videos tab of tab 2, a note's detail with its
 * comments, the row menu, sharing, and full-screen video and images; then the rules they rest on.
 */
public class NotesJobsTest extends JobTest {

    /**
     * Token stored by the login, read on each call.
     */
    private static String token() {
        return SPUtil.getString(SpManage.USER_TOKEN);
    }

    private static JSONObject data(String body) throws Exception {
        // Parses a response body and returns its data object; throws if data is missing or not an
        // object.
        return new JSONObject(body).getJSONObject("data");
    }

    /** A logged-in user whose id is stored as the login screen stores it; returns the id. */
    private String me() throws Exception {
        // Logs in a new user and reads its server id.
        loggedInUser();
        String id = data(api("user/getinfo", token())).getString("id");
        // Stored where the app looks for the current user's id, so its own notes are known as its
        // own.
        SPUtil.putString(SpManage.USER_ID, id);
        return id;
    }

    /** Posts a note; returns its twitter_id. */
    private static String post(String token, String content, String images, String affix, String type) throws Exception {
        // images is a comma-separated list of paths; text notes pass empty affix fields, image
        // notes type 1 and the video note in j40 type 2 with its file path.
        return data(api("twitter/add", token, "content", content, "images", images, "affix", affix, "affix_type", type))
                .getString("twitter_id");
    }

    private static String post(String token, String content) throws Exception {
        // A text-only note: no images, no attached file, no type.
        return post(token, content, "", "", "");
    }

    private static JSONObject video0() {
        try {
            // Reads the first video of page 1 afresh on each call, so polling sees server changes.
            return new JSONObject(api("twitter/video", token(), "page", "1")).getJSONArray("data").getJSONObject(0);
        } catch (Exception e) {
            // Checked exceptions become AssertionError, so this can run inside waitUntil lambdas.
            throw new AssertionError(e);
        }
    }

    private static JSONObject note(String id) throws Exception {
        // The note as the server reports it to the current user, with fields such as is_like,
        // is_collect and is_friend.
        return data(api("twitter/info", token(), "twitter_id", id));
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so work a click posts lands before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View v) {
        // Unlike click, this takes any view, such as one inside a row or a popup, and drains the
        // looper after.
        v.performClick();
        idle();
    }

    private static String text(View root, int id) {
        // Takes any root view, so rows and popup contents can be read as well as screens.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <F extends Fragment> F child(Fragment parent, Class<F> c) {
        // Returns the first child fragment of the class; fails the test if there is none, so a
        // missing page is reported by name.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Starts the app on tab 2; returns its pager's page of the given class, loaded. */
    private static <F extends Fragment> F notesPage(MainActivity main, Class<F> c) {
        // idle lets the tab switch and the pager's pages be created before the fragments are
        // searched.
        main.bottomNaviBar.selectTab(2);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TravelNotesFragment) {
                F page = child(f, c);
                // Returns only once the page has at least one row, so callers can read row 0
                // straight away.
                waitUntil(() -> rows(page) > 0);
                return page;
            }
        }
        throw new AssertionError("no travel notes tab");
    }

    private static DynamicShowFragment feed(MainActivity main) {
        return notesPage(main, DynamicShowFragment.class);
    }

    private static RecyclerView rv(Fragment f) {
        // Finds the list in the page's own view; the fragment must already have a view.
        return f.getView().findViewById(R.id.iRecyclerView);
    }

    private static RecyclerView rv(Activity a) {
        // The detail and my-notes screens use the same id for their lists.
        return a.findViewById(R.id.iRecyclerView);
    }

    /** Rows of a list (the IRecyclerView's header rows not counted). */
    private static int rows(RecyclerView rv) {
        // Drains the looper first, so rows that a finished request added are counted.
        idle();
        // An IRecyclerView has one header item in its adapter, so it is subtracted: a count of 11
        // means 10 notes.
        return rv.getAdapter().getItemCount() - (rv instanceof IRecyclerView ? 1 : 0);
    }

    private static int rows(Fragment f) {
        return rows(rv(f));
    }

    private static void lay(View rv) {
        // Gives the view a fixed 1080x4000 size, so a view that has not been laid out creates its
        // children; the emoji pager needs this before its first page exists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    /** Scrolls the list to its end, as the user does to load more. */
    private static void scrollToEnd(RecyclerView rv) {
        // The 1920 height is below the list's content, so the list has something to scroll
        // through.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // scrollBy stops at the end of the content, so this large amount means as far as the list
        // goes; reaching the end is how the user asks for more.
        rv.scrollBy(0, 1_000_000);
        idle();
    }

    /** Whether the list's presenter waits for a page it asked for. */
    private static boolean loading(DynamicShowFragment list) {
        try {
            // The flag is private in RLRVPresenter, so it is read by reflection from the
            // fragment's presenter.
            Field loading = RLRVPresenter.class.getDeclaredField("loading");
            loading.setAccessible(true);
            return loading.getBoolean(list.getP());
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test here instead of passing silently.
            throw new AssertionError(e);
        }
    }

    private static PopupWindow popup() {
        // The row and detail menus are popup windows, so the latest one the application showed is
        // the menu just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View row(Fragment f, int i) {
        // Rows are read from the fragment's list through the inherited row helper.
        return row(rv(f), i);
    }

    /** Taps the row's arrow; returns the menu it opens. */
    private static View menu(View row) {
        tap(row.findViewById(R.id.image_bottom));
        PopupWindow w = popup();
        // The popup must be showing, which proves the tap opened the menu.
        assertTrue(w.isShowing());
        return w.getContentView();
    }

    /** Opens the detail of the feed's first row. */
    private static ConditionDetailActivity detail(MainActivity main, DynamicShowFragment feed) {
        // Tapping the first row opens the detail of the newest note.
        tap(row(feed, 0));
        ConditionDetailActivity d = next(main, ConditionDetailActivity.class);
        // The author's name fills in only after the note's details have loaded.
        waitUntil(() -> ((TextView) d.findViewById(R.id.tv_name)).getText().length() > 0);
        return d;
    }

    /** J23: the feed shows everyone's notes, newest first, with their header, text and counters. */
    @Test
    public void j23FeedShowsNotesNewestFirst() throws Exception {
        // Logged in first, so this user's feed shows the other user's note.
        me();
        String other = registered(newPhone());
        // Two image paths give two cells in the nine-grid, and type 1 marks an image note.
        post(other, "山顶看日出", "seed/sun1.png,seed/sun2.png", "", "1");
        MainActivity main = start(MainActivity.class);
        DynamicShowFragment feed = feed(main);
        View first = row(feed, 0);
        assertTrue(text(first, R.id.tv_content).contains("山顶看日出"));
        // The grid has one child per image, so its count equals the number of paths.
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.layout_nine_grid)).getChildCount());
        // A note without likes shows an empty like count rather than 0.
        assertEquals("", text(first, R.id.tv_like_num));
        // The row's header shows the author's nickname as the server has it.
        assertEquals(data(api("user/getinfo", other)).getString("nickname"), text(first, R.id.tv_name));
        // the tips flipper shows the points log
        waitUntil(() -> ((android.widget.AdapterViewFlipper) feed.getView().findViewById(R.id.avf)).getCount() > 0);
    }

    /** The feed pages by the last twitter_id: scrolling to the end loads the older notes once. */
    @Test
    public void feedPagesByCursor() throws Exception {
        me();
        String other = registered(newPhone());
        // Twelve notes are more than one page of 10, so at least one further page must load.
        for (int i = 1; i <= 12; i++) post(other, "第" + i + "条");
        // The count covers every note on the server, not only these twelve, so the loop scrolls
        // until all have arrived.
        int total = new JSONObject(api("twitter/lists", token(), "p", "", "type", "1", "user_id", "")).getInt("count");
        MainActivity main = start(MainActivity.class);
        DynamicShowFragment feed = feed(main);
        // The first page holds 10 rows, newest first, so the 12th post leads.
        assertEquals(10, rows(feed));
        assertTrue(text(row(feed, 0), R.id.tv_content).contains("第12条"));
        // Each round scrolls to the end and waits for the list to grow; if a page is lost, the
        // wait blocks and the test fails.
        while (rows(feed) < total) {
            // Taken anew each round, so the wait compares with this round's count.
            int before = rows(feed);
            scrollToEnd(rv(feed));
            waitUntil(() -> rows(feed) > before);
        }
        // each note came once, and the end of the list loads nothing more
        assertEquals(total, rows(feed));
        // One more scroll at the end must load nothing: the wait ends when the presenter stops
        // loading, and the count is unchanged.
        scrollToEnd(rv(feed));
        waitUntil(() -> !loading(feed));
        assertEquals(total, rows(feed));
    }

    /** J24, J25: the videos tab plays, counts a like and shares; without WeChat the store opens. */
    @Test
    public void j24j25VideosTabLikesAndShares() throws Exception {
        me();
        MainActivity main = start(MainActivity.class);
        VideoFragment videos = notesPage(main, VideoFragment.class);
        View first = row(videos, 0);
        // The expected row values come from the server's first video on page 1.
        JSONObject v = new JSONObject(api("twitter/video", token(), "page", "1")).getJSONArray("data").getJSONObject(0);
        assertEquals(v.getString("title"), text(first, R.id.tv_title));
        assertEquals("已有" + v.getString("readers") + "人观看", text(first, R.id.tv_person));
        tap(first.findViewById(R.id.img_like));
        // The expected count is the server's likes plus one, as a string: 4 likes give "5".
        String likes = "" + (v.getInt("likes") + 1);
        waitUntil(() -> text(first, R.id.tv_like).equals(likes));

        tap(first.findViewById(R.id.img_share));
        Dialog share = dialogWith(R.id.alinear);
        assertTrue(share.isShowing());
        // Tapping this share target without WeChat shows the version message and opens WeChat's
        // store page.
        tap(share.findViewById(R.id.alinear));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.version_low), lastToast());
        started(i -> "market://details?id=com.tencent.mm".equals(i.getDataString()));
        // The share still counts on the server: zhuanfa_num rises by one even though WeChat is
        // missing.
        waitUntil(() -> video0().optInt("zhuanfa_num") == v.optInt("zhuanfa_num") + 1);
        // The earlier like is still on the server.
        assertEquals(likes, video0().optString("likes"));
    }

    /** J26, J27: the detail shows the note and its comments; a comment and a reply go on top. */
    @Test
    public void j26j27DetailCommentAndReply() throws Exception {
        me();
        String other = registered(newPhone());
        String id = post(other, "草原骑马");
        // One comment is seeded, so the detail starts with a single comment row.
        api("twitter/icomment", other, "twitter_id", id, "comment", "欢迎评论", "f_user_id", "", "f_user_name", "");
        MainActivity main = start(MainActivity.class);
        ConditionDetailActivity d = detail(main, feed(main));
        assertTrue(text(d, R.id.tv_content).contains("草原骑马"));
        waitUntil(() -> rows(rv(d)) == 1);
        assertEquals("欢迎评论", text(row(rv(d), 0), R.id.tv_content));

        // empty send is refused
        click(d, R.id.comment_normal);
        // Sending with the box still empty is refused with a toast.
        click(d, R.id.rb_send);
        assertEquals("请输入评论内容", lastToast());

        // the emoji panel types an emoji; its last cell deletes
        click(d, R.id.iv_emojiKeyboard);
        ViewPager panel = d.findViewById(R.id.condition_detail_vp);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The pager gets a size here, since its pages do not exist until it is laid out.
        lay(panel);
        // The pager's first child is the first emoji page, a GridView.
        GridView page = (GridView) panel.getChildAt(0);
        // Cell 0 types the first emoji from EmojiString; the page's last cell deletes, leaving the
        // box empty again.
        page.performItemClick(null, 0, 0);
        assertEquals(EmojiString.Emojis[0], text(d, R.id.edit_content));
        page.performItemClick(null, page.getCount() - 1, 0);
        assertEquals("", text(d, R.id.edit_content));

        type(d, R.id.edit_content, "我也想去");
        click(d, R.id.rb_send);
        // The new comment goes on top, so there are two rows and row 0 holds it.
        waitUntil(() -> rows(rv(d)) == 2);
        assertEquals("评论成功", lastToast());
        assertEquals("我也想去", text(row(rv(d), 0), R.id.tv_content));
        // The detail's comment count follows the new comment.
        assertEquals("2", text(d, R.id.tv_comment_num));

        // tapping a comment replies to its author
        String otherName = data(api("user/getinfo", other)).getString("nickname");
        // Row 1 is the seeded comment, now below the new one; tapping it makes its author the
        // reply target shown in the hint.
        tap(row(rv(d), 1));
        assertEquals("回复：" + otherName, ((TextView) d.findViewById(R.id.edit_content)).getHint().toString());
        type(d, R.id.edit_content, "好的");
        click(d, R.id.rb_send);
        waitUntil(() -> rows(rv(d)) == 3);
        // A reply is shown with the target's name before its text.
        assertEquals("回复" + otherName + ":好的", text(row(rv(d), 0), R.id.tv_content));
        // The server lists the reply first and keeps its target's name in f_user_name.
        JSONArray comments = new JSONObject(api("twitter/commentlist", token(), "twitter_id", id)).getJSONArray("data");
        assertEquals(3, comments.length());
        assertEquals(otherName, comments.getJSONObject(0).getString("f_user_name"));
    }

    /** J28: like toggles on the server and in the row, in the feed and in the detail. */
    @Test
    public void j28LikeTogglesInFeedAndDetail() throws Exception {
        me();
        String id = post(registered(newPhone()), "点赞我");
        MainActivity main = start(MainActivity.class);
        DynamicShowFragment feed = feed(main);
        // Each tap toggles: the first gives a count of 1 and is_like 1, the second empties the
        // count and sets is_like back to 0.
        tap(row(feed, 0).findViewById(R.id.linear_like));
        waitUntil(() -> text(row(feed, 0), R.id.tv_like_num).equals("1"));
        assertEquals(1, note(id).getInt("is_like"));
        tap(row(feed, 0).findViewById(R.id.linear_like));
        waitUntil(() -> text(row(feed, 0), R.id.tv_like_num).isEmpty());
        assertEquals(0, note(id).getInt("is_like"));

        // The same toggle is then done from the detail of the same note.
        ConditionDetailActivity d = detail(main, feed);
        click(d, R.id.linear_like);
        waitUntil(() -> text(d, R.id.tv_like_num).equals("1"));
        click(d, R.id.linear_like);
        waitUntil(() -> text(d, R.id.tv_like_num).isEmpty());
        // After like and unlike in both places, the server's likes are back at 0.
        assertEquals("0", note(id).getString("likes"));
    }

    /** J29: a text note is shared to QQ: text copied, QQ opened, share counted; WeChat missing opens the store. */
    @Test
    public void j29ShareANote() throws Exception {
        me();
        String id = post(registered(newPhone()), "分享这段文字");
        MainActivity main = start(MainActivity.class);
        DynamicShowFragment feed = feed(main);
        tap(row(feed, 0).findViewById(R.id.linear_share));
        // This share target copies the note's text and starts an intent for the QQ package.
        tapInDialog(R.id.alinear_to);
        assertEquals("文案已复制", lastToast());
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("分享这段文字", cm.getPrimaryClip().getItemAt(0).getText().toString());
        started(i -> "com.tencent.mobileqq".equals(i.getPackage()));
        // note throws a checked exception, so it is wrapped to run inside the lambda.
        waitUntil(() -> {
            try {
                return note(id).getInt("zhuanfa_num") > 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The row's share count follows the server's count.
        waitUntil(() -> text(row(feed, 0), R.id.tv_share_num).equals("1"));
        // the row, bound again to the same note, still hands its text to the next share
        cm.setPrimaryClip(ClipData.newPlainText("", ""));
        tap(row(feed, 0).findViewById(R.id.linear_share));
        tapInDialog(R.id.alinear_to);
        assertEquals("分享这段文字", cm.getPrimaryClip().getItemAt(0).getText().toString());
        waitUntil(() -> text(row(feed, 0), R.id.tv_share_num).equals("2"));

        tap(row(feed, 0).findViewById(R.id.linear_share));
        // This share target needs WeChat; without it the app toasts and opens WeChat's store page.
        tapInDialog(R.id.blinear_to);
        assertEquals("未安装微信或版本过低", lastToast());
        started(i -> "market://details?id=com.tencent.mm".equals(i.getDataString()));

        // from my own notes page, the row's counter moves too
        post(token(), "我的游记");
        // The avatar on the tab's own view opens the user's page of their own notes.
        tap(feed.getParentFragment().getView().findViewById(R.id.iv_avatar));
        PersonsConditionActivity mine = next(main, PersonsConditionActivity.class);
        // The user has posted only this note, so the page has one row.
        waitUntil(() -> rows(rv(mine)) == 1);
        tap(row(rv(mine), 0).findViewById(R.id.linear_share));
        tapInDialog(R.id.alinear_to);
        waitUntil(() -> text(row(rv(mine), 0), R.id.tv_share_num).equals("1"));

        // from the note's detail screen, a first share shows the count 1
        post(token(), "详情分享");
        // onRefresh reloads the feed so the new note leads; its empty share count confirms the row
        // now shows that note.
        feed.onRefresh();
        waitUntil(() -> text(row(feed, 0), R.id.tv_share_num).isEmpty());
        ConditionDetailActivity d = detail(main, feed);
        // Before any share the detail shows an empty count, not 0.
        assertEquals("", text(d, R.id.tv_share_num));
        click(d, R.id.linear_share);
        tapInDialog(R.id.alinear_to);
        waitUntil(() -> text(d, R.id.tv_share_num).equals("1"));
    }

    /** J30, J31: another user's note: collect and follow toggle from the menu; own notes offer only delete. */
    @Test
    public void j30j31CollectAndFollowFromTheMenu() throws Exception {
        me();
        String other = registered(newPhone());
        // The other user's id is needed to find them in the friend list later.
        String otherId = data(api("user/getinfo", other)).getString("id");
        String id = post(other, "收藏和关注");
        MainActivity main = start(MainActivity.class);
        DynamicShowFragment feed = feed(main);
        View m = menu(row(feed, 0));
        // For another user's note the menu offers follow, collect and report.
        assertEquals("关注用户", text(m, R.id.tv_attention));
        assertEquals("收藏动态", text(m, R.id.tv_collection));
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_report).getVisibility());
        // Collecting toasts and sets is_collect on the server.
        tap(m.findViewById(R.id.ll_collection));
        waitUntil(() -> "收藏成功".equals(lastToast()));
        assertEquals(1, note(id).getInt("is_collect"));
        // The menu is reopened after each action, so its labels show the state the last action
        // left.
        m = menu(row(feed, 0));
        assertEquals("已收藏", text(m, R.id.tv_collection));
        tap(m.findViewById(R.id.ll_attention));
        waitUntil(() -> "关注成功".equals(lastToast()));
        assertEquals(1, note(id).getInt("is_friend"));
        m = menu(row(feed, 0));
        assertEquals("取消关注", text(m, R.id.tv_attention));
        // Unfollowing from the menu empties the friend list.
        tap(m.findViewById(R.id.ll_attention));
        waitUntil(() -> "取消关注".equals(lastToast()));
        assertEquals(0, new JSONObject(api("twitter/friendlist", token(), "p", "1", "type", "1")).getJSONArray("data").length());

        // from the detail: follow hides the arrow (its only menu), collect toggles back
        ConditionDetailActivity d = detail(main, feed);
        // The note is still collected, so this collect entry removes it again.
        tap(d.findViewById(R.id.image_bottom));
        View dm = popup().getContentView();
        tap(dm.findViewById(R.id.ll_collection));
        waitUntil(() -> "取消收藏".equals(lastToast()));
        tap(d.findViewById(R.id.image_bottom));
        // Following from the detail hides the arrow, since follow was the only entry left for it.
        tap(popup().getContentView().findViewById(R.id.ll_attention));
        waitUntil(() -> d.findViewById(R.id.image_bottom).getVisibility() == View.GONE);
        // The friend list now holds the other user, and the note is no longer collected.
        assertEquals(otherId, new JSONObject(api("twitter/friendlist", token(), "p", "1", "type", "1"))
                .getJSONArray("data").getJSONObject(0).getString("user_id"));
        assertEquals(0, note(id).getInt("is_collect"));
    }

    /** J32: reporting another user's note with a category and a text. */
    @Test
    public void j32ReportANote() throws Exception {
        me();
        String other = registered(newPhone());
        String id = post(other, "可疑广告");
        MainActivity main = start(MainActivity.class);
        tap(menu(row(feed(main), 0)).findViewById(R.id.ll_report));
        ReportDetailActivity report = next(main, ReportDetailActivity.class);
        // The report screen names the author and shows the note's text.
        assertEquals(data(api("user/getinfo", other)).getString("nickname") + "的动态", text(report, R.id.tv_title));
        assertEquals("可疑广告", text(report, R.id.tv_content));
        // A category is chosen before the text is typed.
        click(report, R.id.linear_two);
        type(report, R.id.edt_content, "色情内容");
        click(report, R.id.btn_submmit);
        // Submitting shows an alert whose positive button closes the report screen.
        Dialog done = dialogWith(android.R.id.button1);
        // By the time the alert shows, the server counts one report on the note.
        assertEquals("1", note(id).getString("report_num"));
        tap(((android.app.AlertDialog) done).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(report.isFinishing());
    }

    /** J33: my own note's menu only deletes; after confirming, the note leaves the server and the feed. */
    @Test
    public void j33DeleteMyNote() throws Exception {
        me();
        String id = post(token(), "要删除的游记");
        MainActivity main = start(MainActivity.class);
        DynamicShowFragment feed = feed(main);
        // For the user's own note the first menu entry reads delete, and report and collect are
        // hidden.
        View m = menu(row(feed, 0));
        assertEquals("删除动态", text(m, R.id.tv_attention));
        assertEquals(View.GONE, m.findViewById(R.id.ll_report).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.ll_collection).getVisibility());
        tap(m.findViewById(R.id.ll_attention));
        // The confirm dialog's right button carries out the delete.
        tapInDialog(R.id.tv_but_right);
        waitUntil(() -> !text(row(feed, 0), R.id.tv_content).contains("要删除的游记"));
        // After the delete the server answers code 1 for the note's info.
        assertEquals(1, new JSONObject(api("twitter/info", token(), "twitter_id", id)).getInt("code"));

        // from the detail: delete closes the screen
        String id2 = post(token(), "详情里删除");
        ConditionDetailActivity d;
        // The feed is refreshed so the second note comes first before its detail opens.
        feed.onRefresh();
        waitUntil(() -> text(row(feed, 0), R.id.tv_content).contains("详情里删除"));
        d = detail(main, feed);
        tap(d.findViewById(R.id.image_bottom));
        tap(popup().getContentView().findViewById(R.id.ll_attention));
        tapInDialog(R.id.tv_but_right);
        // Deleting from the detail closes the screen.
        waitUntil(d::isFinishing);
        assertEquals(1, new JSONObject(api("twitter/info", token(), "twitter_id", id2)).getInt("code"));
    }

    /** J40: a video note opens full screen; the video is saved, and shared through WeChat's sheet. */
    @Test
    public void j40VideoFullScreenSaveAndShare() throws Exception {
        me();
        // The upload root comes from the API URL system property by replacing api.php/ with
        // upload/: a base ending in api.php/ ends in upload/ instead.
        String host = System.getProperty("lansu.api.url").replace("api.php/", "upload/");
        // Uploads 2048 zero bytes as the video file, so the note points at a file the server
        // holds.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(host + "video/j40.mp4")
                .post(RequestBody.create(MediaType.parse("video/mp4"), new byte[2048])).build()).execute()) {
            assertTrue(r.isSuccessful());
        }
        // Type 2 marks a video note: the image path is its cover, the affix its video.
        post(registered(newPhone()), "一段视频", "seed/j40.png", "video/j40.mp4", "2");
        MainActivity main = start(MainActivity.class);
        // Tapping the video cover opens VideoPlayActivity.
        tap(row(feed(main), 0).findViewById(R.id.image_bg_black));
        VideoPlayActivity play = next(main, VideoPlayActivity.class);
        // The player gets the full URL of the uploaded video.
        assertEquals(host + "video/j40.mp4", play.getIntent().getStringExtra("url"));
        click(play, R.id.iv_save);
        // The save dialog's save option downloads the video and toasts when done.
        tapInDialog(R.id.tv_savevideo);
        waitUntil(() -> "保存成功".equals(lastToast()));

        click(play, R.id.iv_save);
        // The dialog's share option opens the same share dialog the feed uses.
        tapInDialog(R.id.tv_share);
        assertTrue(dialogWith(R.id.alinear).isShowing());
        // The back button closes the player.
        click(play, R.id.img_back);
        assertTrue(play.isFinishing());
    }

    /** J41: tapping a note's image opens the viewer over the screen; back closes it. */
    @Test
    public void j41ImagesFullScreen() throws Exception {
        me();
        post(registered(newPhone()), "两张图", "seed/a41.png,seed/b41.png", "", "1");
        MainActivity main = start(MainActivity.class);
        NineGridTestLayout grid = row(feed(main), 0).findViewById(R.id.layout_nine_grid);
        // The second cell is tapped, so the viewer must open on page 1.
        tap(grid.getChildAt(1));
        ViewGroup content = main.findViewById(android.R.id.content);
        // The viewer is added as the last child of the activity's content view.
        View viewer = content.getChildAt(content.getChildCount() - 1);
        assertTrue(viewer instanceof ImageWatcher);
        assertEquals(1, ((ViewPager) ((ViewGroup) viewer).getChildAt(0)).getCurrentItem());
        // The application keeps the viewer helper in iwHelper, so back presses can reach it.
        assertNotNull(App.getInstance().iwHelper);
        // The back key is sent to the activity, as a real press would be.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        // Back removes the viewer from the screen but leaves the activity running.
        assertNull(viewer.getParent());
        assertFalse(main.isFinishing());
    }
}
