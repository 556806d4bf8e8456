package com.tellelia.lansu.need.untils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏样式.
 */
public final class MyStatusBarUtil {

    private MyStatusBarUtil() {
    }

    /**
     * Dark status bar icons and text over the light bar colour set before; Android before 6.0 has
     * no dark icons, so there nothing changes.
     */
    public static void myStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
