/*
 * Connects the title, date and dot views of SystemMsgAdapter.VHolder to a row view and releases
 * them on unbind. The two TextView lookups and the plain View lookup all throw when their id is
 * missing.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class SystemMsgAdapter$VHolder_ViewBinding implements Unbinder {
  private SystemMsgAdapter.VHolder target;

  public SystemMsgAdapter$VHolder_ViewBinding(SystemMsgAdapter.VHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.viewPoint = Utils.findRequiredView(source, R.id.view_point, "field 'viewPoint'");
  }

  /**
   * Clearing target on the first call makes any later call throw.
   */
  @Override
  public void unbind() {
    SystemMsgAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.viewPoint = null;
  }
}
