/*
 * Generated ButterKnife binder for MyFenSiAdapter.VHolder. The constructor looks up the avatar and
 * name views by id in the row and stores them in the holder. unbind nulls them again and may run
 * only once after construction.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.shapview.CircleImageView;

public class MyFenSiAdapter$VHolder_ViewBinding implements Unbinder {
  private MyFenSiAdapter.VHolder target;

  public MyFenSiAdapter$VHolder_ViewBinding(MyFenSiAdapter.VHolder target, View source) {
    this.target = target;

    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFenSiAdapter.VHolder target = this.target;
    // Clearing target below makes any second unbind land here and throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.tvName = null;
  }
}
