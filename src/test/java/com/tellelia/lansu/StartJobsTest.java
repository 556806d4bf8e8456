/*
 * Drives MainActivity and LoginAndRegisterActivity under Robolectric, moving the main looper's
 * clock forward so that delayed work runs, and checks screens, tabs, badges and the back key.
 * Tests that need a user call loggedInUser first; the others start logged out. shown finds the tab
 * fragment on screen, back presses the back key and lets the posted work run, and exits turns a
 * System.exit into an exception so the exit status can be read. In the badge test the unread count
 * is read from the API before the activity starts, and the same count is then used to mark the
 * messages read.
 */
package com.tellelia.lansu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tellelia.lansu.ui.activity.LoginAndRegisterActivity;
import com.tellelia.lansu.ui.activity.MainActivity;
import com.tellelia.lansu.ui.fragment.NewHomeFragment;
import com.tellelia.lansu.ui.fragment.TravelNotesFragment;
import com.tellelia.lansu.ui.widget.JzvdStdVideo;
import com.torverio.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;

/** J01 start and J08 exit. */
public class StartJobsTest extends JobTest {

    /** J01: logged out, the splash gives way to the login screen. */
    @Test
    public void startLoggedOutOpensLoginScreen() {
        MainActivity main = start(MainActivity.class);
        // Two seconds of looper time let the splash's delay run out, so MainActivity finishes and
        // starts the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(main.isFinishing());
        LoginAndRegisterActivity login = next(main, LoginAndRegisterActivity.class);
        assertTrue(login.findViewById(R.id.tv_phone_login).isShown());
    }

    /** J01: logged in, four tabs with home first, tabs keep their state, the badge counts unread messages. */
    @Test
    public void startLoggedInShowsTabsAndUnreadBadge() throws Exception {
        loggedInUser();
        String token = SPUtil.getString(SpManage.USER_TOKEN);
        // The regex keeps only the digits after "read_num", and (?s) lets .* cross line breaks: a
        // body {"read_num": 3} gives "3".
        String unread = api("message/getreadnum", token).replaceAll("(?s).*\"read_num\"\\s*:\\s*(\\d+).*", "$1");
        // The controller is kept so that the same activity can be paused and resumed at the end.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildCount());
        NewHomeFragment home = (NewHomeFragment) shown(main);
        // The badge is filled only after the network answer, so the test waits for it instead of
        // checking at once.
        waitUntil(() -> home.tvMessage.isShown());
        assertEquals(unread, home.tvMessage.getText().toString());

        // Moving the pager to page 1 and switching tabs back and forth must return the same
        // fragment instances with page 1 still set; a recreated fragment would fail assertSame or
        // show page 0.
        main.bottomNaviBar.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment notes = shown(main);
        assertTrue(notes instanceof TravelNotesFragment);
        ViewPager pager = notes.getView().findViewById(R.id.vp_travel_notes);
        pager.setCurrentItem(1);
        main.bottomNaviBar.selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(home, shown(main));
        main.bottomNaviBar.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(notes, shown(main));
        assertEquals(1, pager.getCurrentItem());
        main.bottomNaviBar.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(notes, shown(main));

        // read everything: on the next resume the badges hide
        for (int id = 1; id <= Integer.parseInt(unread); id++) api("message/readMsg", token, "msg_id", "" + id);
        // Messages were marked read by ids counting from 1 up to the unread count; the pause and
        // resume that follow make the screen count again.
        main.bottomNaviBar.selectTab(0);
        c.pause().resume();
        waitUntil(() -> home.tvMessage.getVisibility() == View.GONE);
        // The travel notes tab hides its badge as well, although it is not the tab on screen.
        assertEquals(View.GONE, ((TravelNotesFragment) notes).tvMessage.getVisibility());
    }

    /** J08: back once toasts, twice within 1.5 s ends the app; on the login screen too. */
    @Test
    public void exitByDoubleBack() throws Exception {
        loggedInUser();
        MainActivity main = start(MainActivity.class);
        back(main);
        assertEquals("再按一次退出程序", lastToast());
        // exits presses back a second time right away and is true only for a System.exit with
        // status 0.
        assertTrue(exits(main));
        assertTrue(main.isFinishing());

        SPUtil.putString(SpManage.USER_TOKEN, "");
        LoginAndRegisterActivity login = start(LoginAndRegisterActivity.class);
        // The toasts are cleared so that lastToast can only return the login screen's own toast.
        ShadowToast.reset();
        back(login);
        assertEquals("再按一次退出程序", lastToast());
        assertTrue(exits(login));
    }

    /** J08: a full-screen video is left first; a second back after 1.5 s only toasts again. */
    @Test
    public void backLeavesFullScreenVideoAndExpires() throws Exception {
        loggedInUser();
        MainActivity main = start(MainActivity.class);
        // The first back is taken by the video player: it sets this static state back to 0 and
        // shows no toast.
        JzvdStdVideo.state = 2;
        back(main);
        assertEquals(0, JzvdStdVideo.state);
        assertEquals(0, ShadowToast.shownToastCount());
        back(main);
        assertEquals(1, ShadowToast.shownToastCount());
        // The private isExit flag is read by reflection; waiting until it is false means the 1.5 s
        // window has run out.
        Field exit = MainActivity.class.getDeclaredField("isExit");
        exit.setAccessible(true);
        waitUntil(() -> {
            try {
                return !exit.getBoolean(main);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // A third back after the window has run out starts over, so it toasts again and the
        // activity stays open.
        back(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(!main.isFinishing());
    }

    private static Fragment shown(MainActivity main) {
        // Returns the first visible fragment in fl_container and fails the test if no tab is
        // visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && f.isVisible()) return f;
        }
        throw new AssertionError("no tab shown");
    }

    private static void back(Activity a) {
        // Only ACTION_DOWN is sent; idling the looper lets any toast, finish or posted exit take
        // place before the caller checks.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses back and tells whether the app asked the JVM to exit (which is stopped here). */
    @SuppressWarnings("removal")
    private static boolean exits(Activity a) {
        // The old manager is put back in finally, so only this press has its exit stopped.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Any other permission check is allowed, which also lets the manager be replaced again
            // in finally.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(a);
            return false;
        } catch (SecurityException e) {
            // A status other than 0 counts as no exit.
            return e.getMessage().equals("exit 0");
        } finally {
            System.setSecurityManager(old);
        }
    }
}
