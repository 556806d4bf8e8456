/*
 * Binds MyInvitationFFragment's rvInvitation field to the RecyclerView with id rv_invitation under
 * the given root view, and clears it again on unbind.
 */
package com.tellelia.lansu.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class MyInvitationFFragment_ViewBinding implements Unbinder {
  private MyInvitationFFragment target;

  public MyInvitationFFragment_ViewBinding(MyInvitationFFragment target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a RecyclerView; the quoted text names the field in
    // that error.
    target.rvInvitation = Utils.findRequiredViewAsType(source, R.id.rv_invitation, "field 'rvInvitation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyInvitationFFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInvitation = null;
  }
}
