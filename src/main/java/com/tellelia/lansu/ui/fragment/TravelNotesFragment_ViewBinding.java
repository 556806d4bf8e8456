/*
 * Wires TravelNotesFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view id in source and stores the view in the matching field. For the
 * three clickable views it also installs a listener that forwards to onViewClicked. unbind
 * reverses all of this and can run only once per binder.
 */
package com.tellelia.lansu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tellelia.lansu.R;

public class TravelNotesFragment_ViewBinding implements Unbinder {
  private TravelNotesFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * fields have been cleared.
   */
  private View rlMessageView;

  private View ivPhotoView;

  private View ivAvatarView;

  public TravelNotesFragment_ViewBinding(final TravelNotesFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an IllegalStateException naming the field when an id is absent or
    // the view has the wrong type. A layout missing any of these ids therefore fails at bind time.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick. doClick hands
    // the clicked view to onViewClicked, whose switch picks the case by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabTravelNotes = Utils.findRequiredViewAsType(source, R.id.tab_travel_notes, "field 'tabTravelNotes'", SlidingTabLayout.class);
    target.vpTravelNotes = Utils.findRequiredViewAsType(source, R.id.vp_travel_notes, "field 'vpTravelNotes'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TravelNotesFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.rlMessage = null;
    target.ivPhoto = null;
    target.rlTitle = null;
    target.ivAvatar = null;
    target.tabTravelNotes = null;
    target.vpTravelNotes = null;

    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
  }
}
