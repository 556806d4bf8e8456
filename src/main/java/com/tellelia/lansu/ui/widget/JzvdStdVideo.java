package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * JZ video player that records in {@link #state} whether a player is full screen (2) or not (0),
 * so that MainActivity's back key can leave full screen first.
 */
public class JzvdStdVideo extends JzvdStd {
    public static int state;

    public JzvdStdVideo(Context context) {
        super(context);
    }

    public JzvdStdVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        state = 2;
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        state = 0;
    }
}
