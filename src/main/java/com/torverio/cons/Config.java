/*
 * App-wide settings: two colours, the Bugly app id, a database file name, a fragment switch key
 * and dialog animations.
 */
package com.torverio.cons;

import android.graphics.Color;

import com.torverio.R;

public class Config {

    public static int Color_Primary = Color.parseColor("#db374f");
    public static int TRANSPARENT = Color.parseColor("#00000000");
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String DB_NAME = "wuliuben.db";
    public final static String SWITCH_FRAGMENT = "switch_fragment";
    /**
     * These hold animation resource ids from R, not animation objects.
     */
    public final static int enterAnim = R.anim.dialog_main_show_amination;
    public final static int exitAnim = R.anim.dialog_main_hide_amination;

}
