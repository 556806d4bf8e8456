/*
 * Connects the eight view fields of ActivityFAdapter.VHolder to the views of one inflated row and
 * clears them again. The constructor looks up each id in source and casts it to the field's type,
 * while unbind nulls the same fields, so the field list in both methods must match the holder's
 * @BindView declarations.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.widget.AutoFitTextView;
import com.torverio.widget.shapview.RectButton;

public class ActivityFAdapter$VHolder_ViewBinding implements Unbinder {
  private ActivityFAdapter.VHolder target;

  public ActivityFAdapter$VHolder_ViewBinding(ActivityFAdapter.VHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type, so a layout change fails when the holder is created rather
    // than at first use.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AutoFitTextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.llDestination = Utils.findRequiredViewAsType(source, R.id.ll_destination, "field 'llDestination'", LinearLayout.class);
    target.tvTrip = Utils.findRequiredViewAsType(source, R.id.tv_trip, "field 'tvTrip'", TextView.class);
    target.llRouteTime = Utils.findRequiredViewAsType(source, R.id.ll_route_time, "field 'llRouteTime'", LinearLayout.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", RectButton.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes a second unbind hit the null check and throw
    // instead of passing silently.
    ActivityFAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
    target.tvDestination = null;
    target.llDestination = null;
    target.tvTrip = null;
    target.llRouteTime = null;
    target.tvApplyTime = null;
    target.btnCheck = null;
  }
}
