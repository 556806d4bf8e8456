/*
 * Generated ButterKnife binder for NewTrainVideoAdapter.VHolder. The constructor looks up the
 * video player, title, viewer-count text, like/share bar and details layout by id and stores them
 * in the holder. unbind releases the holder and clears those five fields.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.widget.JzvdStdVideo;
import com.tellelia.lansu.ui.widget.TrainCourseFunctionView;

public class NewTrainVideoAdapter$VHolder_ViewBinding implements Unbinder {
  private NewTrainVideoAdapter.VHolder target;

  public NewTrainVideoAdapter$VHolder_ViewBinding(NewTrainVideoAdapter.VHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from the inflated row or the
    // found view is not of the named class.
    target.jzvd = Utils.findRequiredViewAsType(source, R.id.jzvd, "field 'jzvd'", JzvdStdVideo.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.likeShare = Utils.findRequiredViewAsType(source, R.id.like_share, "field 'likeShare'", TrainCourseFunctionView.class);
    target.layDetials = Utils.findRequiredViewAsType(source, R.id.lay_detials, "field 'layDetials'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewTrainVideoAdapter.VHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvd = null;
    target.tvTitle = null;
    target.tvPerson = null;
    target.likeShare = null;
    target.layDetials = null;
  }
}
