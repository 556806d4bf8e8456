/*
 * Binds the invitation RecyclerView from the layout into FriendInvitationFFragment.rvInvitation,
 * and on unbind clears that reference.
 */
package com.tellelia.lansu.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class FriendInvitationFFragment_ViewBinding implements Unbinder {
  private FriendInvitationFFragment target;

  public FriendInvitationFFragment_ViewBinding(FriendInvitationFFragment target, View source) {
    this.target = target;

    target.rvInvitation = Utils.findRequiredViewAsType(source, R.id.rv_invitation, "field 'rvInvitation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendInvitationFFragment target = this.target;
    // Unbind may run only once: a second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInvitation = null;
  }
}
