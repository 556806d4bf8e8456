/*
 * Plays one video whose address comes from the launching intent's extras, showing a cover image
 * and a loading indicator until playback starts. initThings reads the "imagesurl", "current" and
 * "url" extras and passes the address to initVideo, which builds the player and starts it. The
 * player's onPlayStart callback posts message 0 to the handler, which hides the loading layer,
 * indicator and cover one second later, and onPlayEnd shows the replay layout. The player is held
 * in exoPlayerManager and follows the activity's onResume, onPause and onDestroy. A downward swipe
 * or the back image closes the screen, and the save image opens a dialog with the video and image
 * addresses.
 */
package com.tellelia.lansu.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.mvp.presenter.VideoPlayPresenter;
import com.tellelia.lansu.ui.mvp.view.VideoPlayView;
import com.tellelia.lansu.ui.widget.dialog.SaveVideoDialog;
import com.wang.avi.AVLoadingIndicatorView;
import com.torverio.utils.glide.GlideUtils;

public class VideoPlayActivity extends BaseActivity<VideoPlayPresenter> implements VideoPlayView {

    @BindView(R.id.exo_play_context_id)
    VideoPlayerView videoPlayerView;
    @BindView(R.id.iv_save)
    ImageView ivsave;
    /**
     * Filled from the "current" extra in initThings; stays 0 when the intent has no extras.
     */
    private int currentPosition;
    @BindView(R.id.lay_load)
    FrameLayout layload;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Set only by initVideo, so it stays null when the intent has no extras; every use below
     * checks for null except handler case 1.
     */
    private ExoUserPlayer exoPlayerManager;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.lay_replay)
    LinearLayout layReplay;
    /**
     * Set in initThings from the "url" extra and read later by the save dialog, so it is null if
     * no extras arrived.
     */
    private String video_uri;
    private String imgurl;

    @Override
    public void initListeners() {
        // The lambda reads video_uri and imgurl when the icon is clicked, not when the listener is
        // set, so it sees the values initThings stored.
        ivsave.setOnClickListener(v -> new SaveVideoDialog(getContext(), video_uri, "1", imgurl, "视频", "视频").show());
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is released before finishing; it is null when no extras were passed.
                if (exoPlayerManager != null)
                    exoPlayerManager.onDestroy();
                finish();
            }
        });
    }

    private GestureDetector gestureDetector;

    /**
     * x1/y1 keep the ACTION_DOWN point and x3/y3 the ACTION_UP point; together they decide the
     * swipe-to-close test.
     */
    float x1 = 0;
    float x2 = 0;
    float x3 = 0;
    float y1 = 0;
    float y2 = 0;
    float y3 = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                x1 = event.getX();
                y1 = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                x2 = event.getX();
                y2 = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                x3 = event.getX();
                y3 = event.getY();
                // Finishes when the finger lifts more than 1000 pixels down the window after a
                // mostly vertical downward swipe from where the touch began. x2 and y2 are
                // recorded but never read here.
                float dy = y3 - y1;
                // Example: down at (200, 300), up at (300, 1200) gives dy = 900, above the touch
                // slop and above the horizontal move of 100, and y3 is over 1000, so the screen
                // closes; lifting at y = 900 never closes it, however long the swipe.
                if (y3 > 1000 && dy > ViewConfiguration.get(this).getScaledTouchSlop()
                        && dy > Math.abs(x3 - x1)) {
                    finishActivity();
                }
                break;
        }
        // The superclass result is still returned, so default handling runs whether or not the
        // swipe closed the screen.
        return super.onTouchEvent(event);
    }

    /**
     * 设置状态栏
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // 设置透明状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, videoPlayerView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The translucent status bar is set again on each configuration change, such as rotation,
        // before the superclass handles the change.
        StatusBarUtil.setTranslucentForImageView(this, 0, videoPlayerView);
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Without extras nothing is loaded and no player is built, leaving the cover and indicator
        // in whatever state the layout gives them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imgurl = bundle.getString("imagesurl");
            GlideUtils.lImgNOCenterCp(this, imgurl, imgBg);
            avi.show();
            currentPosition = bundle.getInt("current");
            video_uri = getIntent().getExtras().getString("url");
            Log.e("Asfafasf", "" + video_uri);
            initVideo(video_uri);
        }
    }

    private void initVideo(String url) {
        videoPlayerView.setVisibility(View.VISIBLE);
        // The builder gets 0 and the player view, then the play address, an empty play-click
        // listener and the info listener; create builds the player and startPlayer begins playback
        // at once.
        exoPlayerManager = new VideoPlayerManager.Builder(0,
                videoPlayerView)
                .setPlayUri(url)//设置播放地址
                .setOnPlayClickListener(v -> {
                })
                .addVideoInfoListener(new VideoInfoListener() {
                    @Override
                    public void onPlayStart(long duration) {
                        // The replay layout is hidden each time playback starts, so it can go away
                        // after a replay.
                        layReplay.setVisibility(View.GONE);
                        if (imgBg != null) {
                            // After a 1000 ms delay, message 0 hides the loading layer, indicator
                            // and cover; the null check skips posting once the views are unbound.
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }

                    @Override
                    public void onPlayEnd() {
                        layReplay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void isPlaying(boolean playing) {

                    }

                    @Override
                    public void onLoadingChanged() {

                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException e) {

                    }
                })
                .create()
                .startPlayer();
    }

    /**
     * Created while the activity is constructed, so it uses that thread's looper; message 0 hides
     * the overlay, and message 1 restarts playback and needs exoPlayerManager to be non-null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    layload.setVisibility(View.GONE);
                    avi.hide();
                    imgBg.setVisibility(View.GONE);
                    break;
                case 1:
                    exoPlayerManager.startPlayer();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public VideoPlayPresenter createPresenter() {
        return new VideoPlayPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_video_play;
    }


    @Override
    public void onResume() {
        // Forwards the lifecycle to the player so playback resumes with the screen.
        super.onResume();
        if (exoPlayerManager != null)
            exoPlayerManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player whenever the activity leaves the foreground.
        if (exoPlayerManager != null)
            exoPlayerManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity is destroyed.
        if (exoPlayerManager != null)
            exoPlayerManager.onDestroy();
    }
}
