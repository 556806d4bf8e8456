/*
 * Connects the five view fields of CardGivenAdapter.VHolder to one item_card_given row and clears
 * them in unbind. Each lookup throws IllegalStateException if its id is missing or of the wrong
 * type, and unbind throws the same exception when called twice because it nulls target first.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class CardGivenAdapter$VHolder_ViewBinding implements Unbinder {
  private CardGivenAdapter.VHolder target;

  public CardGivenAdapter$VHolder_ViewBinding(CardGivenAdapter.VHolder target, View source) {
    this.target = target;

    target.ivCardMode = Utils.findRequiredViewAsType(source, R.id.iv_card_mode, "field 'ivCardMode'", ImageView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvCardDate = Utils.findRequiredViewAsType(source, R.id.tv_card_date, "field 'tvCardDate'", TextView.class);
    target.tvCardMode = Utils.findRequiredViewAsType(source, R.id.tv_card_mode, "field 'tvCardMode'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CardGivenAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views while the holder object
    // itself may live on.
    target.ivCardMode = null;
    target.tvCardNum = null;
    target.tvCardDate = null;
    target.tvCardMode = null;
    target.tvDate = null;
  }
}
