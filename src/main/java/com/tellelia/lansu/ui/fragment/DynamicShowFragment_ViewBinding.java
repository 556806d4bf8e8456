/*
 * Binds the flipper from the inflated layout into DynamicShowFragment.avf and clears that field
 * again on unbind.
 */
package com.tellelia.lansu.ui.fragment;

import android.view.View;
import android.widget.AdapterViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class DynamicShowFragment_ViewBinding implements Unbinder {
  private DynamicShowFragment target;

  public DynamicShowFragment_ViewBinding(DynamicShowFragment target, View source) {
    this.target = target;

    target.avf = Utils.findRequiredViewAsType(source, R.id.avf, "field 'avf'", AdapterViewFlipper.class);
  }

  @Override
  public void unbind() {
    DynamicShowFragment target = this.target;
    // Unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avf = null;
  }
}
