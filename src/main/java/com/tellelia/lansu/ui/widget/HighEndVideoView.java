/*
 * VideoView that takes whatever size its parent offers instead of sizing itself to the video's
 * aspect ratio. The other overrides just pass through to VideoView.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.VideoView;

public class HighEndVideoView extends VideoView {
    public HighEndVideoView(Context context) {
        super(context);
    }

    public HighEndVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighEndVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 returns the spec size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED. A 1080x600 slot therefore stays 1080x600, and the video stretches to fill
        // it.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);
    }
}
