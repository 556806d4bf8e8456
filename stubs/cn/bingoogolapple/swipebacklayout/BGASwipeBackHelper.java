package cn.bingoogolapple.swipebacklayout;

import android.app.Application;
import android.view.View;

import java.util.List;

/**
 * Stand-in for BGASwipeBackLayout: swiping an activity away is not supported; activities close
 * through back and finish() as usual. init has nothing to set up.
 */
public class BGASwipeBackHelper {
    /** A screen that says whether it may be swiped back (always ignored by this stand-in). */
    public interface Delegate {
        boolean isSupportSwipeBack();
    }

    /** problemViewClassList names views that would fight the gesture; there is none here. */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }
}
