/*
 * Wires the inflated "mine" screen into a NewMineFragment. The constructor looks up each view by
 * id in the source tree, casts it into the matching fragment field and, for sixteen of them,
 * attaches a debouncing click listener that forwards the tapped view to target.onViewClicked.
 * Eight more fields are bound with no listener. unbind reverses all of this exactly once: it
 * clears the target, nulls every bound field, then detaches the listeners through the view
 * references this class kept. The constructor needs a fully inflated layout, and unbind must run
 * at most once per instance.
 */
package com.tellelia.lansu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.RoundImageView;
import com.torverio.widget.TextImageView;
import com.torverio.widget.baseview.BaseLinearLayout;
import com.torverio.widget.baseview.BaseRelativeLayout;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private NewMineFragment target;

  /**
   * Each clickable view is also kept here because unbind nulls the fragment's fields first and
   * still needs these references to remove the listeners.
   */
  private View ivAvatarView;

  private View tvNameView;

  private View tvEditInfoView;

  private View llDrawDaysView;

  private View llCardNumView;

  private View tvBuyMemberView;

  private View llGameView;

  private View llPointNumView;

  private View llCardCenterView;

  private View llActivityOrderView;

  private View llCollectionView;

  private View llGoodsOrderView;

  private View llInviteUserView;

  private View llMessageView;

  private View llTravelNotesView;

  private View llOrderView;

  /**
   * Any id missing from source, or a view of the wrong class, makes construction throw, so the
   * layout and the fragment's field types must stay in step.
   */
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    // castView fails with a message naming the field if the view is not a RoundImageView, rather
    // than failing later with a bare ClassCastException.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    ivAvatarView = view;
    // The debouncing listener swallows a second click that arrives before the previous one has
    // been released, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to this same handler, so onViewClicked has to tell them apart
        // by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_info, "field 'tvEditInfo' and method 'onViewClicked'");
    target.tvEditInfo = Utils.castView(view, R.id.tv_edit_info, "field 'tvEditInfo'", TextImageView.class);
    tvEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only view: the lookup and cast happen in one call, no listener is set and no
    // reference is kept for unbind.
    target.tvDrawDays = Utils.findRequiredViewAsType(source, R.id.tv_draw_days, "field 'tvDrawDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_draw_days, "field 'llDrawDays' and method 'onViewClicked'");
    target.llDrawDays = Utils.castView(view, R.id.ll_draw_days, "field 'llDrawDays'", LinearLayout.class);
    llDrawDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_num, "field 'llCardNum' and method 'onViewClicked'");
    target.llCardNum = Utils.castView(view, R.id.ll_card_num, "field 'llCardNum'", LinearLayout.class);
    llCardNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_member, "field 'tvBuyMember' and method 'onViewClicked'");
    target.tvBuyMember = Utils.castView(view, R.id.tv_buy_member, "field 'tvBuyMember'", TextImageView.class);
    tvBuyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLansuCard = Utils.findRequiredViewAsType(source, R.id.rl_lansu_card, "field 'rlLansuCard'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_game, "field 'llGame' and method 'onViewClicked'");
    target.llGame = Utils.castView(view, R.id.ll_game, "field 'llGame'", LinearLayout.class);
    llGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_point_num, "field 'llPointNum' and method 'onViewClicked'");
    target.llPointNum = Utils.castView(view, R.id.ll_point_num, "field 'llPointNum'", LinearLayout.class);
    llPointNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardCenterNum = Utils.findRequiredViewAsType(source, R.id.tv_card_center_num, "field 'tvCardCenterNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_center, "field 'llCardCenter' and method 'onViewClicked'");
    target.llCardCenter = Utils.castView(view, R.id.ll_card_center, "field 'llCardCenter'", LinearLayout.class);
    llCardCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_order, "field 'llActivityOrder' and method 'onViewClicked'");
    target.llActivityOrder = Utils.castView(view, R.id.ll_activity_order, "field 'llActivityOrder'", BaseLinearLayout.class);
    llActivityOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", BaseLinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_order, "field 'llGoodsOrder' and method 'onViewClicked'");
    target.llGoodsOrder = Utils.castView(view, R.id.ll_goods_order, "field 'llGoodsOrder'", BaseLinearLayout.class);
    llGoodsOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_user, "field 'llInviteUser' and method 'onViewClicked'");
    target.llInviteUser = Utils.castView(view, R.id.ll_invite_user, "field 'llInviteUser'", BaseLinearLayout.class);
    llInviteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyMsg = Utils.findRequiredViewAsType(source, R.id.tv_my_msg, "field 'tvMyMsg'", TextView.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.viewMsgPoints = Utils.findRequiredView(source, R.id.view_msg_points, "field 'viewMsgPoints'");
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", BaseRelativeLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_travel_notes, "field 'llTravelNotes' and method 'onViewClicked'");
    target.llTravelNotes = Utils.castView(view, R.id.ll_travel_notes, "field 'llTravelNotes'", BaseLinearLayout.class);
    llTravelNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_settings, "field 'llOrder'", BaseLinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineInviteUser = Utils.findRequiredView(source, R.id.line_invite_user, "field 'lineInviteUser'");
  }

  @Override
  public void unbind() {
    // Local copy lets the field be cleared first while the fields of the fragment are still
    // reachable.
    NewMineFragment target = this.target;
    // A second unbind call fails fast here instead of hitting the already nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be garbage collected once the fragment no
    // longer shows it.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvEditInfo = null;
    target.tvDrawDays = null;
    target.llDrawDays = null;
    target.tvCardNum = null;
    target.llCardNum = null;
    target.tvBuyMember = null;
    target.rlLansuCard = null;
    target.llGame = null;
    target.tvPointNum = null;
    target.llPointNum = null;
    target.tvCardCenterNum = null;
    target.llCardCenter = null;
    target.llActivityOrder = null;
    target.llCollection = null;
    target.llGoodsOrder = null;
    target.llInviteUser = null;
    target.tvMyMsg = null;
    target.viewMsgPoints = null;
    target.llMessage = null;
    target.llTravelNotes = null;
    target.llOrder = null;
    target.lineInviteUser = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // no longer calls back into the fragment.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvEditInfoView.setOnClickListener(null);
    tvEditInfoView = null;
    llDrawDaysView.setOnClickListener(null);
    llDrawDaysView = null;
    llCardNumView.setOnClickListener(null);
    llCardNumView = null;
    tvBuyMemberView.setOnClickListener(null);
    tvBuyMemberView = null;
    llGameView.setOnClickListener(null);
    llGameView = null;
    llPointNumView.setOnClickListener(null);
    llPointNumView = null;
    llCardCenterView.setOnClickListener(null);
    llCardCenterView = null;
    llActivityOrderView.setOnClickListener(null);
    llActivityOrderView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llGoodsOrderView.setOnClickListener(null);
    llGoodsOrderView = null;
    llInviteUserView.setOnClickListener(null);
    llInviteUserView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llTravelNotesView.setOnClickListener(null);
    llTravelNotesView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
  }
}
