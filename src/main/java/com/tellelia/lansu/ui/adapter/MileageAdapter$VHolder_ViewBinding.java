/*
 * Finds the four TextViews of a mileage card row by id and stores them in MileageAdapter.VHolder,
 * and unbind sets them back to null. A missing id or a wrong view class makes the constructor
 * throw. A second unbind throws IllegalStateException because target is already null.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

/**
 * Generated class from Butter Knife.  Do not modify; changes will be overwritten.
 */


public class MileageAdapter$VHolder_ViewBinding implements Unbinder {
  private MileageAdapter.VHolder target;

  public MileageAdapter$VHolder_ViewBinding(MileageAdapter.VHolder target, View source) {
    this.target = target;

    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvConvertPoint = Utils.findRequiredViewAsType(source, R.id.tv_convert_point, "field 'tvConvertPoint'", TextView.class);
    target.tvDonate = Utils.findRequiredViewAsType(source, R.id.tv_donate, "field 'tvDonate'", TextView.class);
  }

  @Override
  public void unbind() {
    MileageAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding cannot be used again after this point.
    this.target = null;

    target.tvCardNum = null;
    target.tvDate = null;
    target.tvConvertPoint = null;
    target.tvDonate = null;
  }
}
