/*
 * Generated ButterKnife binder for MyInvitationFAdapter.VHolder. The constructor finds the avatar,
 * name, phone and points views by id in the row and assigns them to the holder's fields, and
 * unbind sets all four back to null. Utils.findRequiredViewAsType throws IllegalStateException if
 * an id is missing or the view has another type, and the quoted field name appears in that
 * message.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.RoundImageView;

public class MyInvitationFAdapter$VHolder_ViewBinding implements Unbinder {
  private MyInvitationFAdapter.VHolder target;

  public MyInvitationFAdapter$VHolder_ViewBinding(MyInvitationFAdapter.VHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInvitationFAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvPoints = null;
  }
}
