package chuangyuan.ycj.videolibrary.video;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;

/**
 * Stand-in for VideoPlayModule (chuangyuan.ycj.videolibrary): a player that keeps its play state
 * and tells the listeners, without decoding the video. Playback is "ready" on the main thread
 * right after startPlayer; its length is unknown (0) and it never reaches its end.
 */
public class ExoUserPlayer {
    private final String uri;
    private final List<VideoInfoListener> listeners;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready, playing, released;

    ExoUserPlayer(String uri, List<VideoInfoListener> listeners) {
        this.uri = uri;
        this.listeners = listeners;
    }

    /** Starts playing from the beginning; does nothing once released. */
    public ExoUserPlayer startPlayer() {
        handler.post(() -> {
            if (released) return;
            for (VideoInfoListener l : listeners) l.onLoadingChanged();
            ready = true;
            for (VideoInfoListener l : listeners) l.onPlayStart(0);
            setPlaying(true);
        });
        return this;
    }

    public void onResume() {
        if (ready) setPlaying(true);
    }

    public void onPause() {
        setPlaying(false);
    }

    /** Stops and releases the player; later calls do nothing. */
    public void onDestroy() {
        setPlaying(false);
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    private void setPlaying(boolean playing) {
        if (released || this.playing == playing) return;
        this.playing = playing;
        for (VideoInfoListener l : listeners) l.isPlaying(playing);
    }
}
