/*
 * Connects ReleaseDynamicActivity's view fields to the views with matching ids and routes clicks
 * on the back button to onViewClicked; unbind reverses all of it.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.widget.ReleaseDynamicVideoView;
import com.tellelia.lansu.ui.widget.view.PicsRecyclerViewAndVideo;

public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ReleaseDynamicActivity target;

  /**
   * The back button is kept so that unbind can remove its click listener.
   */
  private View view7f0901a9;

  public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseDynamicActivity_ViewBinding(final ReleaseDynamicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a9 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a quick double tap on
    // back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup also casts the view to the field's type and fails when the view has another
    // type.
    target.ivRelease = Utils.findRequiredViewAsType(source, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.picsRecyclerView = Utils.findRequiredViewAsType(source, R.id.pics_rv, "field 'picsRecyclerView'", PicsRecyclerViewAndVideo.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.releaseDynamicVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'releaseDynamicVideoView'", ReleaseDynamicVideoView.class);
  }

  @Override
  public void unbind() {
    ReleaseDynamicActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ivBack = null;
    target.ivRelease = null;
    target.rlTitle = null;
    target.editContent = null;
    target.tvWordNum = null;
    target.picsRecyclerView = null;
    target.linear = null;
    target.ll = null;
    target.releaseDynamicVideoView = null;

    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
  }
}
