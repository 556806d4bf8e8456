/*
 * Drives the home screen and the activity detail screen as a logged-in user would, against the
 * test server that JobTest starts. Each test first stores a fresh user's token with
 * loggedInUser(), then opens MainActivity through home() or the detail screen through spot(id),
 * and waits on the paused main looper until network answers have filled the views. Pages opened
 * from a tap are checked through the WebviewActivity intent's "from" extra. Collection state is
 * checked both on screen, through the heart's drawable resource, and on the server, through a
 * direct list call.
 */
package com.tellelia.lansu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.lansu.ui.activity.MainActivity;
import com.tellelia.lansu.ui.activity.ScenicSpotActivity;
import com.tellelia.lansu.ui.activity.WebviewActivity;
import com.tellelia.lansu.ui.fragment.ActivityFragment;
import com.tellelia.lansu.ui.fragment.LineTravelFragment;
import com.tellelia.lansu.ui.fragment.NewHomeFragment;
import com.tellelia.lansu.ui.fragment.ThemeTravelFragment;
import com.tellelia.lansu.ui.fragment.TravelNotesFragment;
import com.torverio.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.bingoogolapple.bgabanner.BGABanner;

/** J09-J15: home, activities, an activity's detail, share, collect. */
public class HomeJobsTest extends JobTest {

    /** J09: home shows banners, the activity carousel, hotels and notes; "see more" switches tabs. */
    @Test
    public void browseHome() throws Exception {
        loggedInUser();
        MainActivity main = home();
        NewHomeFragment home = frag(main, NewHomeFragment.class);
        // The banner and list counts are what the server returns for the home data; home() has
        // already waited for the activity list, so these lists are expected to be filled by then.
        assertEquals(2, ((BGABanner) view(home, R.id.banner_home)).getItemCount());
        assertEquals(4, rv(home, R.id.rv_recommend_hotel).getAdapter().getItemCount());
        assertTrue(rv(home, R.id.rv_recommend_notes).getAdapter().getItemCount() > 0);
        // Loading the home screen leaves "0" stored under USER_LEADER for a freshly registered
        // user.
        assertEquals("0", SPUtil.getString(SpManage.USER_LEADER));
        pullToRefresh(home);

        // main.findViewById reaches the home fragment's views because that fragment is the one
        // showing here.
        click(main, R.id.tv_see_more_activity);
        assertEquals(1, main.bottomNaviBar.getCurrentSelectedPosition());
        assertTrue(frag(main, ActivityFragment.class).isVisible());
        // The tab switch back goes through a fragment transaction; idle() lets it run so the home
        // fragment's "see more" link can be found and clicked again.
        main.bottomNaviBar.selectTab(0);
        idle();
        click(main, R.id.tv_see_more_notes);
        assertEquals(2, main.bottomNaviBar.getCurrentSelectedPosition());
        assertTrue(frag(main, TravelNotesFragment.class).isVisible());
    }

    /** J10, J11: a banner with h5_url and the hotel entries open their pages in WebviewActivity. */
    @Test
    public void bannerAndHotelsOpenWebview() throws Exception {
        loggedInUser();
        MainActivity main = home();
        NewHomeFragment home = frag(main, NewHomeFragment.class);
        idle();
        // slide() lays the banner out first, because without a layout pass the banner's pager has
        // no page view to click.
        slide(view(home, R.id.banner_home)).performClick();
        assertEquals("https://webapp.company.example/site/hotel.html", opened(main));
        // Each opened() call takes the newest WebviewActivity intent and consumes the started
        // intents up to it, so the next check sees only what the next tap started.
        click(main, R.id.rl_hotel);
        assertEquals("https://webapp.company.example/site/hotel.html", opened(main));
        row(rv(home, R.id.rv_recommend_hotel), 0).performClick();
        assertEquals("https://webapp.example/app/hotel.html", opened(main));
    }

    /** J12, J13: theme and route tours with banner 39; a card opens the detail, state "1" may apply. */
    @Test
    public void activitiesTabAndDetail() throws Exception {
        loggedInUser();
        MainActivity main = home();
        main.bottomNaviBar.selectTab(1);
        idle();
        ActivityFragment act = frag(main, ActivityFragment.class);
        // The banner is filled by a network answer, so the test polls for its count rather than
        // asserting it once.
        waitUntil(() -> ((BGABanner) view(act, R.id.banner_home)).getItemCount() == 1);
        Fragment theme = child(act, ThemeTravelFragment.class), line = child(act, LineTravelFragment.class);
        // rows() leaves out each list's header row, so this means 2 theme cards and 1 route card.
        waitUntil(() -> rows(theme) == 2 && rows(line) == 1);
        pullToRefresh(act);
        idle();
        slide(view(act, R.id.banner_home)).performClick();
        assertEquals("https://webapp.travel-club.example/club/Set.html?id=50", opened(main));

        // row() adds 1 for the IRecyclerView header, so row 0 is adapter position 1, the first
        // theme card.
        row(rv(theme, R.id.iRecyclerView), 0).performClick();
        // next() passes over other intents started meanwhile and launches the first
        // ScenicSpotActivity intent found.
        ScenicSpotActivity spot = next(main, ScenicSpotActivity.class);
        // The apply button becomes enabled only once the detail answer has arrived, so the text
        // checks below wait on it.
        waitUntil(() -> spot.findViewById(R.id.btn_apply).isEnabled());
        assertEquals("云南大理洱海主题游", text(spot, R.id.tv_title));
        assertEquals("立即报名", text(spot, R.id.btn_apply));
        assertEquals("报名时间：2024-05-01 至 2024-06-20", text(spot, R.id.tv_apply_time));
    }

    /** Rule: the apply button follows the activity's state ("0" 即将开启, disabled). */
    @Test
    public void applyButtonFollowsState() throws Exception {
        loggedInUser();
        // Activity id 2 is the one the server gives a not-yet-open state.
        ScenicSpotActivity spot = spot(2);
        // The button's text is polled because it changes only when the detail answer arrives.
        waitUntil(() -> "即将开启".equals(text(spot, R.id.btn_apply)));
        assertFalse(spot.findViewById(R.id.btn_apply).isEnabled());
        assertEquals(View.GONE, spot.findViewById(R.id.card_bottom).getVisibility());
    }

    /** J14: share to WeChat (not installed) and QQ (stand-in: not installed); the sheet closes. */
    @Test
    public void shareActivity() throws Exception {
        loggedInUser();
        ScenicSpotActivity spot = spot(1);
        // Waiting for the enabled button means the detail has loaded before the share icon is
        // used.
        waitUntil(() -> spot.findViewById(R.id.btn_apply).isEnabled());
        // Each pass opens a new share sheet, because tapping a target closes the one before.
        for (int target : new int[]{R.id.lay_to_friend, R.id.lay_to_qq}) {
            click(spot, R.id.iv_share);
            // dialogWith searches from the newest shown dialog, so an earlier, closed sheet that
            // holds the same view is skipped.
            Dialog sheet = dialogWith(target);
            assertTrue(sheet.isShowing());
            sheet.findViewById(target).performClick();
            idle();
            assertFalse(sheet.isShowing());
        }
    }

    /** J15: the heart collects and un-collects the activity on the server. */
    @Test
    public void collectAndUncollect() throws Exception {
        loggedInUser();
        // The token is read from storage so the server can be queried as this same user.
        String token = SPUtil.getString(SpManage.USER_TOKEN);
        ScenicSpotActivity spot = spot(1);
        waitUntil(() -> spot.findViewById(R.id.btn_apply).isEnabled());
        click(spot, R.id.iv_collection);
        // The heart's drawable changes only after the server answers, so the resource id is
        // polled.
        waitUntil(() -> heart(spot) == R.drawable.ic_heart_red2);
        assertTrue(collected(token));
        click(spot, R.id.iv_collection);
        waitUntil(() -> heart(spot) == R.drawable.ic_heart_white2);
        assertFalse(collected(token));
    }

    // ---- helpers ----

    private static int heart(Activity a) {
        // Robolectric's shadow records which resource a drawable was inflated from; comparing that
        // id tells the red heart from the white one.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId();
    }

    private static boolean collected(String token) {
        try {
            // Asks the server for page 1 of this user's collection list and looks for part of the
            // activity title in the raw body. A checked IOException is turned into an
            // AssertionError so that callers need no throws clause.
            return api("collect/collectList", token, "del", "", "activity_id", "", "page", "1").contains("洱海");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private ScenicSpotActivity spot(int id) {
        // The id goes into the "activity_id" extra, as an int, of an explicit intent for the
        // detail screen.
        return start(ScenicSpotActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ScenicSpotActivity.class).putExtra("activity_id", id));
    }

    /** MainActivity for the logged-in user, past its splash, with the home data shown. */
    static MainActivity home() {
        // The storage permissions are granted on the shadow application before MainActivity is
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class);
        // Moves the paused looper's clock 2 seconds on, so tasks MainActivity posts with delays
        // inside that window run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        NewHomeFragment home = frag(main, NewHomeFragment.class);
        // The home data counts as shown once the recommended-activity list holds 2 items.
        waitUntil(() -> rv(home, R.id.rv_recommend_activity).getAdapter().getItemCount() == 2);
        return main;
    }

    /** A pull on the fragment's refresh layout: it reloads, and the spinner stops once the answer is there. */
    static <F extends Fragment & SwipeRefreshLayout.OnRefreshListener> void pullToRefresh(F f) {
        // The fragment type must implement OnRefreshListener, so onRefresh() can be called as the
        // layout itself would call it.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) view(f, R.id.refresh_layout);
        // The spinner is set first, so the wait below only ends once the fragment's reload has
        // cleared it.
        pull.setRefreshing(true);
        f.onRefresh();
        waitUntil(() -> !pull.isRefreshing());
    }

    /** The "from" URL of the WebviewActivity the screen started last. */
    static String opened(Activity a) {
        // Reads the started intents of the whole application rather than those of the activity
        // passed in.
        return started(of(WebviewActivity.class)).getStringExtra("from");
    }

    /** Runs the main looper a frame on, so that views lay out. */
    static void idle() {
        // A 50 ms clock step, which is shorter than home()'s 2 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static <F extends Fragment> F frag(FragmentActivity a, Class<F> c) {
        // Returns the first fragment of the class in the activity's own manager and throws an
        // AssertionError when none is attached; child fragments are not searched.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    static <F extends Fragment> F child(Fragment parent, Class<F> c) {
        // Same search as frag(), but in the parent's child fragment manager, where the tab
        // fragments of ActivityFragment live.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    static View view(Fragment f, int id) {
        // Needs the fragment's view to have been created; the id is looked up within that view
        // only.
        return f.getView().findViewById(id);
    }

    static RecyclerView rv(Fragment f, int id) {
        return (RecyclerView) view(f, id);
    }

    /** Rows of a fragment's IRecyclerView, its header row not counted. */
    static int rows(Fragment f) {
        RecyclerView.Adapter a = rv(f, R.id.iRecyclerView).getAdapter();
        // With no adapter set yet the count is 0, so waitUntil keeps polling instead of failing.
        return a == null ? 0 : a.getItemCount() - 1;
    }

    /** A slide of the banner showing its first item (a slide's tap opens the shown item), after a layout pass. */
    static View slide(View banner) {
        ((BGABanner) banner).setCurrentItem(0);
        // A ViewPager builds its pages during measuring, so an exact 1080 by 540 pass followed by
        // layout gives child 0 a page to click.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 540);
        // After setCurrentItem(0), the pager's first child is taken as the page of the first
        // banner item.
        return ((BGABanner) banner).getViewPager().getChildAt(0);
    }
}
