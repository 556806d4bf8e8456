/*
 * Connects InviteUserActivity's annotated fields to views in its layout and routes their taps. The
 * one-argument constructor searches the activity's whole window; each view is found by id, cast to
 * its field's type and stored on the activity. Six clickable views get listeners that forward to
 * onViewClicked and are also kept here, so unbind can detach them. unbind clears every field and
 * listener and may run only once.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tellelia.lansu.R;

public class InviteUserActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also marks the binding as already cleared.
   */
  private InviteUserActivity target;

  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View ivBackView;

  private View tvRuleView;

  private View llWxFriendView;

  private View llWxCircleView;

  private View llSavePictureView;

  private View tvCopyView;

  @UiThread
  public InviteUserActivity_ViewBinding(InviteUserActivity target) {
    // Uses the decor view as the root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteUserActivity_ViewBinding(final InviteUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling are found and cast in one call.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_friend, "field 'llWxFriend' and method 'onViewClicked'");
    target.llWxFriend = Utils.castView(view, R.id.ll_wx_friend, "field 'llWxFriend'", LinearLayout.class);
    llWxFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_circle, "field 'llWxCircle' and method 'onViewClicked'");
    target.llWxCircle = Utils.castView(view, R.id.ll_wx_circle, "field 'llWxCircle'", LinearLayout.class);
    llWxCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_picture, "field 'llSavePicture' and method 'onViewClicked'");
    target.llSavePicture = Utils.castView(view, R.id.ll_save_picture, "field 'llSavePicture'", LinearLayout.class);
    llSavePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabInvite = Utils.findRequiredViewAsType(source, R.id.tab_invite, "field 'tabInvite'", SlidingTabLayout.class);
    target.vpInvite = Utils.findRequiredViewAsType(source, R.id.vp_invite, "field 'vpInvite'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.rlQrCode = Utils.findRequiredViewAsType(source, R.id.rl_qr_code, "field 'rlQrCode'", RelativeLayout.class);
    target.ivBgCode = Utils.findRequiredViewAsType(source, R.id.iv_bg_code, "field 'ivBgCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteUserActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.ivBack = null;
    target.tvRule = null;
    target.rlTitle = null;
    target.ivBarCode = null;
    target.llWxFriend = null;
    target.llWxCircle = null;
    target.llSavePicture = null;
    target.tvInviteCode = null;
    target.tvCopy = null;
    target.tabInvite = null;
    target.vpInvite = null;
    target.mainContent = null;
    target.rlQrCode = null;
    target.ivBgCode = null;

    // Removing each listener stops the view from holding an anonymous listener that refers back to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    llWxFriendView.setOnClickListener(null);
    llWxFriendView = null;
    llWxCircleView.setOnClickListener(null);
    llWxCircleView = null;
    llSavePictureView.setOnClickListener(null);
    llSavePictureView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
