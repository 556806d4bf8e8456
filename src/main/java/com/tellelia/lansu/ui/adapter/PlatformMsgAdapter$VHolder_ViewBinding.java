/*
 * Fills the title, date and dot fields of PlatformMsgAdapter.VHolder from a row view and nulls
 * them on unbind. Each required lookup throws if its id is missing or, for the two TextViews, if
 * the view has another type.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class PlatformMsgAdapter$VHolder_ViewBinding implements Unbinder {
  private PlatformMsgAdapter.VHolder target;

  public PlatformMsgAdapter$VHolder_ViewBinding(PlatformMsgAdapter.VHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.viewPoint = Utils.findRequiredView(source, R.id.view_point, "field 'viewPoint'");
  }

  /**
   * Works only once: the first call drops target, so a repeat call hits the guard and throws.
   */
  @Override
  public void unbind() {
    PlatformMsgAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.viewPoint = null;
  }
}
