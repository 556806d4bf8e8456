/*
 * Fills each view field of USDTAdapter.VHolder from a row view and later clears them. The
 * constructor looks up each id in source and stores the view cast to the field's type. unbind
 * nulls the same seven fields and may succeed only once per binding.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class USDTAdapter$VHolder_ViewBinding implements Unbinder {
  private USDTAdapter.VHolder target;

  public USDTAdapter$VHolder_ViewBinding(USDTAdapter.VHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.tvDateGroup = Utils.findRequiredViewAsType(source, R.id.tv_date_group, "field 'tvDateGroup'", TextView.class);
    target.tvGetPointNum = Utils.findRequiredViewAsType(source, R.id.tv_get_point_num, "field 'tvGetPointNum'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvPointMode = Utils.findRequiredViewAsType(source, R.id.tv_point_mode, "field 'tvPointMode'", TextView.class);
    target.tvRewardMode = Utils.findRequiredViewAsType(source, R.id.tv_reward_mode, "field 'tvRewardMode'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
  }

  @Override
  public void unbind() {
    USDTAdapter.VHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are nulled, so after this call the binding keeps no
    // reference to the holder.
    this.target = null;

    target.tvDateGroup = null;
    target.tvGetPointNum = null;
    target.llGroup = null;
    target.tvPointMode = null;
    target.tvRewardMode = null;
    target.tvDate = null;
    target.tvPointNum = null;
  }
}
