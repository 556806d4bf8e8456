/*
 * Generated ButterKnife binder for PraisePersonListAdapter.VHolder. It copies the avatar and name
 * views found by id in the row into the holder's fields. On unbind it drops its holder reference
 * and nulls both fields.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.shapview.CircleImageView;

public class PraisePersonListAdapter$VHolder_ViewBinding implements Unbinder {
  private PraisePersonListAdapter.VHolder target;

  public PraisePersonListAdapter$VHolder_ViewBinding(PraisePersonListAdapter.VHolder target,
      View source) {
    this.target = target;

    // A missing or mistyped view throws IllegalStateException while the holder is being built.
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    PraisePersonListAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.tvName = null;
  }
}
