/*
 * Attaches the card number and date TextViews and the donation RectButton of
 * TourTicketAdapter.VHolder to a row view, then nulls all three on unbind. Each lookup throws if
 * its id is missing or the view has the wrong type.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.shapview.RectButton;

public class TourTicketAdapter$VHolder_ViewBinding implements Unbinder {
  private TourTicketAdapter.VHolder target;

  public TourTicketAdapter$VHolder_ViewBinding(TourTicketAdapter.VHolder target, View source) {
    this.target = target;

    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.btnDonation = Utils.findRequiredViewAsType(source, R.id.btn_donation, "field 'btnDonation'", RectButton.class);
  }

  /**
   * Only the first call succeeds, because it sets target to null.
   */
  @Override
  public void unbind() {
    TourTicketAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNum = null;
    target.tvDate = null;
    target.btnDonation = null;
  }
}
