/*
 * Tests for posting travel notes and for the personal pages around them, run under Robolectric
 * against a local server that the `api` helper calls directly. Before each test, `logIn` signs a
 * user in and keeps their token. Tests set up other users, follows and notes straight through the
 * API, then drive the screens from the travel-notes tab. They check both the views and the JSON
 * the server returns. Uploaded files are written to the cache directory, and `served` fetches the
 * stored copy back so its bytes can be compared with the original.
 */
package com.tellelia.lansu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellelia.lansu.ui.activity.MainActivity;
import com.tellelia.lansu.ui.activity.MyFenSiActivity;
import com.tellelia.lansu.ui.activity.PersonsConditionActivity;
import com.tellelia.lansu.ui.activity.PraisePersonListActivity;
import com.tellelia.lansu.ui.activity.ReleaseDynamicActivity;
import com.tellelia.lansu.ui.activity.TaConditionActivity;
import com.tellelia.lansu.ui.fragment.TravelNotesFragment;
import com.tellelia.lansu.ui.widget.DisplayTextView;
import com.torverio.common.ui.BaseRVActivity;
import com.torverio.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Server;

/**
 * Posting a note, my notes page and its cover, another user's page, whom I follow and my fans
 * (J34-J39), driven from the travel-notes tab of a logged-in user; then the paging rule of the two
 * note pages and the harmless mistakes of posting.
 */
public class PostJobsTest extends JobTest {
    /**
     * Token of the user logged in by `logIn`; every `api` call made on that user's behalf passes
     * it.
     */
    private String token;

    @Before
    public void logIn() throws IOException {
        // Must come before the next line, which reads the token that this login has stored in
        // shared preferences.
        loggedInUser();
        token = SPUtil.getString(SpManage.USER_TOKEN);
        // Grants camera, audio and storage permissions to the application before any test opens a
        // screen that needs them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Another user with that nickname: {user_id, token}. */
    private static String[] user(String nickname) throws Exception {
        // A fresh number for each call, so registering never collides with an existing account.
        String phone = newPhone();
        api("common/sendsms", null, "mobile", phone, "is_sign", "");
        // `Server.lastSms` returns the code sent to this phone, so the `sendsms` call above must
        // come first.
        api("common/register", null, "mobile", phone, "code", Server.lastSms(phone), "password", "123456");
        JSONObject d = new JSONObject(api("common/login", null, "username", phone, "password", "123456")).getJSONObject("data");
        // The nickname is what other screens later show for this user, as in the `tv_name` checks
        // of j37 to j39.
        api("user/setinfo", d.getString("user_token"), "nickname", nickname);
        // Index 0 is the user id (the one followed or paged) and index 1 is the token (used to act
        // as that user).
        return new String[]{d.getString("user_id"), d.getString("user_token")};
    }

    private static void note(String token, String content) throws IOException {
        // A text-only note: images, affix and affix type are all empty; j34 expects an empty affix
        // type for such a note.
        api("twitter/add", token, "content", content, "images", "", "affix", "", "affix_type", "");
    }

    /** My notes, newest first, as the stand-in keeps them. */
    private JSONArray myNotes() throws Exception {
        // Page 1 of type "3" with an empty user id; the tests read index 0 as the newest note.
        return new JSONObject(api("twitter/lists", token, "p", "1", "type", "3", "user_id", "")).getJSONArray("data");
    }

    private static byte[] served(String url) throws IOException {
        // The response is closed by try-with-resources; the returned bytes are compared with the
        // local file to prove the upload kept its content.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    private static File file(String name) throws IOException {
        // Only the name's suffix decides the content: ".mp4" gets a few text bytes, any other name
        // a 40×30 PNG.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // These bytes are no playable video, which is why j34 registers the clip's size,
            // length and frame with the retriever's shadow.
            if (name.endsWith(".mp4")) out.write(("video " + name).getBytes());
            else Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static LocalMedia media(File f) {
        LocalMedia m = new LocalMedia();
        // Path and real path both point at the same absolute file.
        m.setPath(f.getAbsolutePath());
        m.setRealPath(f.getAbsolutePath());
        return m;
    }

    /** The app on the travel-notes tab; returns the tab's view. */
    private static View notesTab(MainActivity main) {
        // Tab index 2 is the travel-notes tab; the fragment is looked up only after the switch.
        main.bottomNaviBar.selectTab(2);
        waitUntil(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TravelNotesFragment) return f.getView();
        }
        // Reached when no `TravelNotesFragment` is attached, which fails the calling test.
        throw new AssertionError("no travel-notes tab");
    }

    /** My notes page, opened by the avatar of the travel-notes tab, with its header loaded. */
    private static PersonsConditionActivity myPage(MainActivity main) {
        notesTab(main).findViewById(R.id.iv_avatar).performClick();
        PersonsConditionActivity page = next(main, PersonsConditionActivity.class);
        // An empty `tv_name` means the header's user data has not arrived yet.
        waitUntil(() -> !text(page, R.id.tv_name).isEmpty());
        return page;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.iRecyclerView);
    }

    /** Rows of a list screen (its header row left out). */
    private static int rows(Activity a) {
        // The adapter also counts the header, so 3 items mean 2 note rows, and a header alone
        // means 0.
        return list(a).getAdapter().getItemCount() - 1;
    }

    /** Taps row i (from 0) of a list screen. */
    private static void tapRow(Activity a, int i) {
        row(list(a), i).performClick();
        waitUntil(() -> true);
    }

    /** The post screen: taps the add tile, picks "相册" and lets the picker answer with files. */
    private static void pick(ReleaseDynamicActivity post, File... files) throws Exception {
        pickerIdle();
        // The photo grid is the first child of `pics_rv`, not `pics_rv` itself.
        RecyclerView grid = (RecyclerView) ((ViewGroup) post.findViewById(R.id.pics_rv)).getChildAt(0);
        // The add tile is the last adapter item, after any media already picked.
        int add = grid.getAdapter().getItemCount() - 1;
        // Its view holder exists only once the grid has laid it out, so clicking earlier would hit
        // null.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(add) != null);
        grid.findViewHolderForAdapterPosition(add).itemView.findViewById(R.id.img).performClick();
        tapInDialog(R.id.tv_choose_pic);
        // Takes the intent the post screen started for `PictureSelectorActivity`, so the answer
        // below goes back to that request.
        ShadowActivity.IntentForResult req = forResult(post, PictureSelectorActivity.class);
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : files) picked.add(media(f));
        // Answers as if the picker returned these files with `RESULT_OK`, without running the
        // picker's own screen.
        shadowOf(post).receiveResult(req.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        waitUntil(() -> true);
    }

    private static ReleaseDynamicActivity postScreen(MainActivity main) {
        // The photo button on the travel-notes tab opens the post screen.
        notesTab(main).findViewById(R.id.iv_photo).performClick();
        return next(main, ReleaseDynamicActivity.class);
    }

    private static void send(ReleaseDynamicActivity post, String text) {
        type(post, R.id.edit_content, text);
        click(post, R.id.iv_release);
        // The post screen closing is the sign that the note was sent; failed sends keep it open,
        // as the last test checks.
        waitUntil(post::isFinishing);
    }

    @Test
    public void j34PostNotesWithTextWithPicturesAndWithAVideo() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The first case has no media at all.
        send(postScreen(main), "只有文字");
        JSONObject n = myNotes().getJSONObject(0);
        assertEquals("只有文字", n.getString("content"));
        assertEquals("", n.getString("affix_type"));

        File a = file("a.png"), b = file("b.png");
        ReleaseDynamicActivity post = postScreen(main);
        pick(post, a, b);
        send(post, "两张图");
        n = myNotes().getJSONObject(0);
        assertEquals("两张图", n.getString("content"));
        // Picture notes come back with affix type "1", video notes with "2" (checked below).
        assertEquals("1", n.getString("affix_type"));
        JSONArray imgs = n.getJSONArray("thumbImages");
        assertEquals(2, imgs.length());
        // The first thumbnail keeps the file's name; the second is checked by content instead.
        assertTrue(imgs.getString(0), imgs.getString(0).endsWith("/a.png"));
        assertArrayEquals(Files.readAllBytes(b.toPath()), served(imgs.getString(1)));

        // The video's cover is a frame the device's retriever gives.
        File clip = file("clip.mp4");
        String path = clip.getAbsolutePath();
        // Sizes and length for the clip's path: 40×30 pixels and 1000 ms.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "40");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "30");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        // The frame is registered at 500,000 µs, which is half of the 1000 ms length.
        ShadowMediaMetadataRetriever.addFrame(path, 500_000, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        post = postScreen(main);
        pick(post, clip);
        // Picking a video shows the video view on the post screen.
        assertEquals(View.VISIBLE, post.findViewById(R.id.video_view).getVisibility());
        send(post, "一段视频");
        n = myNotes().getJSONObject(0);
        assertEquals("2", n.getString("affix_type"));
        assertTrue(n.getString("affix"), n.getString("affix").endsWith(".mp4"));
        assertArrayEquals(Files.readAllBytes(clip.toPath()), served(n.getString("affix")));
        // A single thumbnail, the cover made from the retriever's frame.
        assertEquals(1, n.getJSONArray("thumbImages").length());
    }

    @Test
    public void j35MyNotesPageShowsMyNotesAndCounts() throws Exception {
        String[] fan = user("粉丝甲");
        // The new user follows the logged-in user, whose id is read from `twitter/userinfo`; this
        // gives one fan and no follows.
        api("twitter/friend", fan[1], "user_id", new JSONObject(api("twitter/userinfo", token)).getJSONObject("data").getString("user_id"));
        note(token, "第一篇");
        note(token, "第二篇");
        PersonsConditionActivity page = myPage(start(MainActivity.class));
        waitUntil(() -> rows(page) == 2);
        // Counts: 2 notes, 1 fan, 0 followed.
        assertEquals("2", text(page, R.id.tv_dynamic));
        assertEquals("1", text(page, R.id.tv_fans));
        assertEquals("0", text(page, R.id.tv_attention));

        // a reload puts a new note in the first row's holder, which shows the new note's text
        note(token, "第三篇");
        ((BaseRVActivity<?>) page).onRefresh();
        // Three rows after the refresh; row 0 must show the newest note, so a stale holder would
        // fail the next check.
        waitUntil(() -> rows(page) == 3);
        DisplayTextView first = row(list(page), 0).findViewById(R.id.displaytextview);
        assertTrue(first.getContentv().getText().toString().contains("第三篇"));
    }

    @Test
    public void j36ChangeTheCoverOfMyNotesPage() throws Exception {
        PersonsConditionActivity page = myPage(start(MainActivity.class));
        pickerIdle();
        // Tapping the cover image and then the `tv_report` option in the dialog starts choosing a
        // new cover.
        click(page, R.id.image_bg);
        tapInDialog(R.id.tv_report);
        // The static `PictureSelectionConfig.listener` is set once the choice starts; the test
        // then calls it directly with the chosen file.
        waitUntil(() -> PictureSelectionConfig.listener != null);
        File cover = file("cover.png");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media(cover)));
        // Polls the server until the cover is saved; a checked exception inside the lambda is
        // rethrown as `AssertionError`.
        waitUntil(() -> {
            try {
                return !new JSONObject(api("twitter/userinfo", token)).getJSONObject("data").getString("bg_img").isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        String bg = new JSONObject(api("twitter/userinfo", token)).getJSONObject("data").getString("bg_img");
        // The saved cover keeps the file's name and, next, its exact bytes.
        assertTrue(bg, bg.endsWith("/cover.png"));
        assertArrayEquals(Files.readAllBytes(cover.toPath()), served(bg));
    }

    @Test
    public void j37AnotherUsersPageFromTheFeedAndFollowingThem() throws Exception {
        String[] ta = user("旅人乙");
        note(ta[1], "乙的游记");
        MainActivity main = start(MainActivity.class);
        View tab = notesTab(main);
        // The avatar in the feed exists and shows only after the other user's note has loaded.
        waitUntil(() -> tab.findViewById(R.id.img_avatar) != null && tab.findViewById(R.id.img_avatar).isShown());
        tab.findViewById(R.id.img_avatar).performClick();
        TaConditionActivity page = next(main, TaConditionActivity.class);
        // The page is ready when the name is shown and the single note is listed.
        waitUntil(() -> "旅人乙".equals(text(page, R.id.tv_name)) && rows(page) == 1);
        assertEquals("0", text(page, R.id.tv_fensi_count));
        click(page, R.id.tv_attention);
        // The button's label changes once following succeeds; the fan count then goes from 0 to 1.
        waitUntil(() -> "已关注".equals(text(page, R.id.tv_attention)));
        assertEquals("1", text(page, R.id.tv_fensi_count));
        // The server's follow list agrees with the screen.
        assertTrue(api("twitter/friendlist", token, "p", "1", "type", "1").contains("旅人乙"));

        // the note's menu collects it; the menu then says so
        row(list(page), 0).findViewById(R.id.image_bottom).performClick();
        // The note's menu is a popup window, found as the application's latest one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_collection).performClick();
        waitUntil(() -> "收藏成功".equals(lastToast()));
        // Opening the menu again shows the collected state in `tv_collection`.
        row(list(page), 0).findViewById(R.id.image_bottom).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("已收藏", ((TextView) menu.findViewById(R.id.tv_collection)).getText().toString());
    }

    @Test
    public void j38WhomIFollowLeadsToTheirPage() throws Exception {
        String[] ta = user("旅人丙");
        // The logged-in user follows the new user through the API, so the follow count is 1 when
        // the page opens.
        api("twitter/friend", token, "user_id", ta[0]);
        PersonsConditionActivity mine = myPage(start(MainActivity.class));
        assertEquals("1", text(mine, R.id.tv_attention));
        click(mine, R.id.lay_attention);
        PraisePersonListActivity follows = next(mine, PraisePersonListActivity.class);
        waitUntil(() -> rows(follows) == 1);
        tapRow(follows, 0);
        TaConditionActivity page = next(follows, TaConditionActivity.class);
        waitUntil(() -> "旅人丙".equals(text(page, R.id.tv_name)));
        // The page opened from the follow list shows the followed label.
        assertEquals("已关注", text(page, R.id.tv_attention));
    }

    @Test
    public void j39MyFansLeadToTheirPage() throws Exception {
        String[] fan = user("粉丝丁");
        String me = new JSONObject(api("twitter/userinfo", token)).getJSONObject("data").getString("user_id");
        // This time the other user follows me, and not the other way round.
        api("twitter/friend", fan[1], "user_id", me);
        PersonsConditionActivity mine = myPage(start(MainActivity.class));
        assertEquals("1", text(mine, R.id.tv_fans));
        click(mine, R.id.lay_fans);
        // `lay_fans` leads to the fans list.
        MyFenSiActivity fans = next(mine, MyFenSiActivity.class);
        waitUntil(() -> rows(fans) == 1);
        tapRow(fans, 0);
        TaConditionActivity page = next(fans, TaConditionActivity.class);
        waitUntil(() -> "粉丝丁".equals(text(page, R.id.tv_name)));
        assertEquals("关注", text(page, R.id.tv_attention));
    }

    /** My notes page asks for page numbers, another user's page for the notes after the last one shown. */
    @Test
    public void myNotesPageByPageNumberTaPageByLastNote() throws Exception {
        String[] ta = user("旅人戊");
        // Twelve notes for each user: more than the 10 rows of a first page.
        for (int i = 1; i <= 12; i++) {
            note(token, "我的" + i);
            note(ta[1], "他的" + i);
        }
        // Opened directly with type "3", without going through the notes tab.
        PersonsConditionActivity mine = start(PersonsConditionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonsConditionActivity.class).putExtra("type", "3"));
        waitUntil(() -> rows(mine) == 10);
        ((BaseRVActivity<?>) mine).onLoadMore();
        // Loading more brings the remaining 2 notes, 12 in all.
        waitUntil(() -> rows(mine) == 12);

        TaConditionActivity his = start(TaConditionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaConditionActivity.class).putExtra("user_id", ta[0]).putExtra("type", "1"));
        waitUntil(() -> rows(his) == 10);
        ((BaseRVActivity<?>) his).onLoadMore();
        waitUntil(() -> rows(his) == 12);
    }

    @Test
    public void emptyOrOverlongNoteIsNotPosted() throws Exception {
        ReleaseDynamicActivity post = postScreen(start(MainActivity.class));
        // An empty note is refused with a toast.
        click(post, R.id.iv_release);
        assertEquals("请输入内容", lastToast());
        // a second tap at once only toasts; no progress dialog is left on screen
        click(post, R.id.iv_release);
        // The second tap only shows the `in_the_release` text as a toast.
        assertEquals(post.getString(R.string.in_the_release), lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 1001; i++) s.append('字');
        // pasted into the field (the keyboard edits the field's own text)
        ((EditText) post.findViewById(R.id.edit_content)).getText().append(s);
        // Consistent with a 1000-character limit: 1000 − 1001 = −1 shown.
        assertEquals("-1", text(post, R.id.tv_word_num));
        click(post, R.id.iv_release);
        assertEquals("字数超过限制", lastToast());
        // Refused notes leave the screen open, and the server has no note for this user.
        assertFalse(post.isFinishing());
        assertEquals(0, myNotes().length());
    }
}
