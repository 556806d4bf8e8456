/*
 * Assigns the four TextViews of RewardCouponsAdapter.VHolder (card number, date, draw and points)
 * from a row view and nulls them on unbind. Each lookup throws if its id is missing or the view is
 * not a TextView.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class RewardCouponsAdapter$VHolder_ViewBinding implements Unbinder {
  private RewardCouponsAdapter.VHolder target;

  public RewardCouponsAdapter$VHolder_ViewBinding(RewardCouponsAdapter.VHolder target,
      View source) {
    this.target = target;

    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDraw = Utils.findRequiredViewAsType(source, R.id.tv_draw, "field 'tvDraw'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
  }

  /**
   * Usable once: clearing target on the first call makes a second call fail the guard.
   */
  @Override
  public void unbind() {
    RewardCouponsAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNum = null;
    target.tvDate = null;
    target.tvDraw = null;
    target.tvPoints = null;
  }
}
