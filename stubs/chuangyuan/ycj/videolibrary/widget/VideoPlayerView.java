package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for VideoPlayModule (chuangyuan.ycj.videolibrary): the view a player shows its video
 * in. This build decodes no video, so it stays an empty frame.
 */
public class VideoPlayerView extends FrameLayout {

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
