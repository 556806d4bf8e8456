/*
 * Binds VideoPlayActivity's seven view fields to the views with their layout ids and clears them
 * again. The constructor looks up each required view in source, which is the window's decor view
 * unless one is given, and assigns it to the target's field. unbind sets every field and the
 * stored target to null, and a second call throws.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.tellelia.lansu.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // The decor view holds the content only after the layout is set, so this constructor must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_play_context_id, "field 'videoPlayerView'", VideoPlayerView.class);
    target.ivsave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivsave'", ImageView.class);
    target.layload = Utils.findRequiredViewAsType(source, R.id.lay_load, "field 'layload'", FrameLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.layReplay = Utils.findRequiredViewAsType(source, R.id.lay_replay, "field 'layReplay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means the binder keeps no reference to the activity.
    this.target = null;

    target.videoPlayerView = null;
    target.ivsave = null;
    target.layload = null;
    target.imgBg = null;
    target.avi = null;
    target.imgBack = null;
    target.layReplay = null;
  }
}
