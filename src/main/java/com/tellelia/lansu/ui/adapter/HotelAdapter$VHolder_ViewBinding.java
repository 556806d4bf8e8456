/*
 * Looks up the three child views of a hotel row by id and stores them in the HotelAdapter.VHolder
 * fields. unbind sets those fields back to null, and it may run only once because the target
 * reference is dropped on the first call.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.TextImageView;

/**
 * Generated class from Butter Knife.  Do not modify; changes will be overwritten.
 */


public class HotelAdapter$VHolder_ViewBinding implements Unbinder {
  private HotelAdapter.VHolder target;

  public HotelAdapter$VHolder_ViewBinding(HotelAdapter.VHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, and the
    // quoted string names the field in that error.
    target.ivHotelPhoto = Utils.findRequiredViewAsType(source, R.id.iv_hotel_photo, "field 'ivHotelPhoto'", ImageView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvPlaceNum = Utils.findRequiredViewAsType(source, R.id.tv_place_num, "field 'tvPlaceNum'", TextImageView.class);
  }

  @Override
  public void unbind() {
    HotelAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotelPhoto = null;
    target.tvPlace = null;
    target.tvPlaceNum = null;
  }
}
