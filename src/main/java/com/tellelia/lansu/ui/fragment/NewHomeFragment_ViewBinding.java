/*
 * Binds NewHomeFragment's view fields from an inflated layout root and routes clicks on eight of
 * those views to the fragment's single onViewClicked handler. The constructor looks up each view
 * by resource id, casts it and stores it in a target field. Clickable views are also kept in
 * private fields, so unbind can still reach them after it has nulled the target's fields. Build
 * one binding per view hierarchy and call unbind once; a second unbind throws because target is
 * already null.
 */
package com.tellelia.lansu.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.widget.recyclerview.SpeedRecyclerView;
import com.torverio.widget.TextImageView;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here is how unbind detects that it
   * already ran.
   */
  private NewHomeFragment target;

  /**
   * Each *ClickView field holds the same view object that was assigned to the matching target
   * field. It is needed because unbind nulls the target fields before it detaches the listeners.
   */
  private View rlMessageClickView;

  private View rlHotelClickView;

  private View rlLansuCardClickView;

  private View rlPointShopClickView;

  private View rlInvitationFriendClickView;

  private View tvSeeMoreActivityClickView;

  private View tvSeeMoreHotelClickView;

  private View tvSeeMoreNotesClickView;

  /**
   * Utils.findRequiredView throws if the id is absent from source, and the quoted description
   * names the field in that error. A layout missing any of these ids therefore fails here rather
   * than later with a null field.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // Lookup and cast are split for clickable views because the raw View is needed both for the
    // typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has handled the previous debounced click. A quick double tap therefore calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so the fragment can switch on its id, since all eight
        // listeners share one handler.
        target.onViewClicked(clicked);
      }
    });
    // The banner only gets a field. No listener is attached, so nothing needs clearing for it in
    // unbind.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.rl_hotel, "field 'rlHotel' and method 'onViewClicked'");
    target.rlHotel = Utils.castView(view, R.id.rl_hotel, "field 'rlHotel'", RelativeLayout.class);
    rlHotelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lansu_card, "field 'rlLansuCard' and method 'onViewClicked'");
    target.rlLansuCard = Utils.castView(view, R.id.rl_lansu_card, "field 'rlLansuCard'", RelativeLayout.class);
    rlLansuCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point_shop, "field 'rlPointShop' and method 'onViewClicked'");
    target.rlPointShop = Utils.castView(view, R.id.rl_point_shop, "field 'rlPointShop'", RelativeLayout.class);
    rlPointShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invitation_friend, "field 'rlInvitationFriend' and method 'onViewClicked'");
    target.rlInvitationFriend = Utils.castView(view, R.id.rl_invitation_friend, "field 'rlInvitationFriend'", RelativeLayout.class);
    rlInvitationFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_more_activity, "field 'tvSeeMoreActivity' and method 'onViewClicked'");
    target.tvSeeMoreActivity = Utils.castView(view, R.id.tv_see_more_activity, "field 'tvSeeMoreActivity'", TextImageView.class);
    tvSeeMoreActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlRecommendActivity = Utils.findRequiredViewAsType(source, R.id.rl_recommend_activity, "field 'rlRecommendActivity'", RelativeLayout.class);
    // Unlike the hotel and notes lists, this one is cast to SpeedRecyclerView, so the layout must
    // declare that subclass at this id or castView throws.
    target.rvRecommendActivity = Utils.findRequiredViewAsType(source, R.id.rv_recommend_activity, "field 'rvRecommendActivity'", SpeedRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more_hotel, "field 'tvSeeMoreHotel' and method 'onViewClicked'");
    target.tvSeeMoreHotel = Utils.castView(view, R.id.tv_see_more_hotel, "field 'tvSeeMoreHotel'", TextImageView.class);
    tvSeeMoreHotelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlRecommendHotel = Utils.findRequiredViewAsType(source, R.id.rl_recommend_hotel, "field 'rlRecommendHotel'", RelativeLayout.class);
    target.rvRecommendHotel = Utils.findRequiredViewAsType(source, R.id.rv_recommend_hotel, "field 'rvRecommendHotel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more_notes, "field 'tvSeeMoreNotes' and method 'onViewClicked'");
    target.tvSeeMoreNotes = Utils.castView(view, R.id.tv_see_more_notes, "field 'tvSeeMoreNotes'", TextImageView.class);
    tvSeeMoreNotesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlRecommendNotes = Utils.findRequiredViewAsType(source, R.id.rl_recommend_notes, "field 'rlRecommendNotes'", RelativeLayout.class);
    target.rvRecommendNotes = Utils.findRequiredViewAsType(source, R.id.rv_recommend_notes, "field 'rvRecommendNotes'", RecyclerView.class);
    // The refresh layout is bound last. The order of lookups has no effect beyond which missing id
    // is reported first.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before any other work makes a repeated call fail
    // fast at the null check.
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after its view hierarchy is
    // gone.
    target.tvMessage = null;
    target.rlMessage = null;
    target.bannerHome = null;
    target.rlHotel = null;
    target.rlLansuCard = null;
    target.rlPointShop = null;
    target.rlInvitationFriend = null;
    target.tvSeeMoreActivity = null;
    target.rlRecommendActivity = null;
    target.rvRecommendActivity = null;
    target.tvSeeMoreHotel = null;
    target.rlRecommendHotel = null;
    target.rvRecommendHotel = null;
    target.tvSeeMoreNotes = null;
    target.rlRecommendNotes = null;
    target.rvRecommendNotes = null;
    target.refreshLayout = null;

    // Removing each listener drops the anonymous class, which captured target, so the views no
    // longer reference the fragment.
    rlMessageClickView.setOnClickListener(null);
    rlMessageClickView = null;
    rlHotelClickView.setOnClickListener(null);
    rlHotelClickView = null;
    rlLansuCardClickView.setOnClickListener(null);
    rlLansuCardClickView = null;
    rlPointShopClickView.setOnClickListener(null);
    rlPointShopClickView = null;
    rlInvitationFriendClickView.setOnClickListener(null);
    rlInvitationFriendClickView = null;
    tvSeeMoreActivityClickView.setOnClickListener(null);
    tvSeeMoreActivityClickView = null;
    tvSeeMoreHotelClickView.setOnClickListener(null);
    tvSeeMoreHotelClickView = null;
    tvSeeMoreNotesClickView.setOnClickListener(null);
    tvSeeMoreNotesClickView = null;
  }
}
