/*
 * Connects NewBuyCardsActivity's seven view fields to the views found by id. Taps on the back
 * button, the two card rows and the buy button all go to its one onViewClicked. Each clickable
 * view is also kept in a field here so that unbind can remove its listener. unbind then nulls both
 * the activity's fields and these references, and it may run only once.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class NewBuyCardsActivity_ViewBinding implements Unbinder {
  private NewBuyCardsActivity target;

  /**
   * These four references exist only so that unbind can detach the click listeners.
   */
  private View ivBackClickedView;

  private View llExCardClickedView;

  private View llYearCardClickedView;

  private View tvBuyCardClickedView;

  @UiThread
  public NewBuyCardsActivity_ViewBinding(NewBuyCardsActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBuyCardsActivity_ViewBinding(final NewBuyCardsActivity target, View source) {
    this.target = target;

    View view;
    // The find and the cast are separate steps, because the same view is needed both for the field
    // and for the listener. The description names both so an error shows which one failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickedView = view;
    // The debouncing listener filters out rapid repeat taps. It passes the tapped view on, and
    // onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ex_card, "field 'llExCard' and method 'onViewClicked'");
    target.llExCard = Utils.castView(view, R.id.ll_ex_card, "field 'llExCard'", RelativeLayout.class);
    llExCardClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year_card, "field 'llYearCard' and method 'onViewClicked'");
    target.llYearCard = Utils.castView(view, R.id.ll_year_card, "field 'llYearCard'", RelativeLayout.class);
    llYearCardClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_card, "field 'tvBuyCard' and method 'onViewClicked'");
    target.tvBuyCard = Utils.castView(view, R.id.tv_buy_card, "field 'tvBuyCard'", TextView.class);
    tvBuyCardClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views take no clicks, so one required lookup each is enough; it throws if the view is
    // missing or of the wrong type.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivExCard = Utils.findRequiredViewAsType(source, R.id.iv_ex_card, "field 'ivExCard'", ImageView.class);
    target.ivYearCard = Utils.findRequiredViewAsType(source, R.id.iv_year_card, "field 'ivYearCard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBuyCardsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llExCard = null;
    target.llYearCard = null;
    target.tvBuyCard = null;
    target.rlTitle = null;
    target.ivExCard = null;
    target.ivYearCard = null;

    // Each anonymous listener holds the activity, so clearing the listeners stops the views from
    // keeping it reachable.
    ivBackClickedView.setOnClickListener(null);
    ivBackClickedView = null;
    llExCardClickedView.setOnClickListener(null);
    llExCardClickedView = null;
    llYearCardClickedView.setOnClickListener(null);
    llYearCardClickedView = null;
    tvBuyCardClickedView.setOnClickListener(null);
    tvBuyCardClickedView = null;
  }
}
