package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Stand-in for VideoPlayModule (chuangyuan.ycj.videolibrary): the playback events of a player.
 */
public interface VideoInfoListener {
    void onPlayStart(long duration);

    void onLoadingChanged();

    void onPlayerError(ExoPlaybackException e);

    void onPlayEnd();

    void isPlaying(boolean playing);
}
