/*
 * Connects the avatar, name, time and content views of ConditionDetailAdapter.VHolder to one
 * item_condition_comment row and nulls them in unbind. Missing or mistyped ids throw
 * IllegalStateException at construction, and a second unbind throws because target is cleared
 * first.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class ConditionDetailAdapter$VHolder_ViewBinding implements Unbinder {
  private ConditionDetailAdapter.VHolder target;

  public ConditionDetailAdapter$VHolder_ViewBinding(ConditionDetailAdapter.VHolder target,
      View source) {
    this.target = target;

    target.imageAvtor = Utils.findRequiredViewAsType(source, R.id.image_avtor, "field 'imageAvtor'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ConditionDetailAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, this object no longer refers to the holder or its views.
    this.target = null;

    target.imageAvtor = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
