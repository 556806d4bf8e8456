package chuangyuan.ycj.videolibrary.video;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

/**
 * Stand-in for VideoPlayModule (chuangyuan.ycj.videolibrary): builds an ExoUserPlayer for a view.
 */
public class VideoPlayerManager {

    public static class Builder {
        private final VideoPlayerView view;
        private String uri;
        private View.OnClickListener playClickListener;
        private final List<VideoInfoListener> listeners = new ArrayList<>();

        /** type 0 is the plain (non-list) player, the only one this stand-in has. */
        public Builder(int type, VideoPlayerView view) {
            this.view = view;
        }

        public Builder setPlayUri(String uri) {
            this.uri = uri;
            return this;
        }

        /** Called when the user taps the player view. */
        public Builder setOnPlayClickListener(View.OnClickListener listener) {
            this.playClickListener = listener;
            return this;
        }

        public Builder addVideoInfoListener(VideoInfoListener listener) {
            listeners.add(listener);
            return this;
        }

        public ExoUserPlayer create() {
            view.setOnClickListener(playClickListener);
            return new ExoUserPlayer(uri, listeners);
        }
    }
}
