/*
 * Assigns the card number and date TextViews of RaffleAdapter.VHolder from a row view and nulls
 * both on unbind. Either lookup throws if its id is missing or the view is not a TextView.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class RaffleAdapter$VHolder_ViewBinding implements Unbinder {
  private RaffleAdapter.VHolder target;

  public RaffleAdapter$VHolder_ViewBinding(RaffleAdapter.VHolder target, View source) {
    this.target = target;

    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  /**
   * A second unbind throws, because the first one clears target.
   */
  @Override
  public void unbind() {
    RaffleAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNum = null;
    target.tvDate = null;
  }
}
