/*
 * Connects BuyInvitationDialog's annotated fields and click handler to the views of its layout.
 * The constructor finds each view by id, casts it to the field's type and assigns it to the
 * dialog. It gives the four clickable views a debouncing listener that forwards to onViewClicked.
 * unbind undoes this once by clearing the dialog's fields and the listeners; a second call throws.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class BuyInvitationDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private BuyInvitationDialog target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View tvSearchView;

  private View llInvitationPersonView;

  private View tvCancelView;

  private View tvSureView;

  public BuyInvitationDialog_ViewBinding(BuyInvitationDialog target, View source) {
    this.target = target;

    // Required lookups throw if the layout lacks the id, naming the field in the message.
    target.edtInvitationCode = Utils.findRequiredViewAsType(source, R.id.edt_invitation_code, "field 'edtInvitationCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // All four clickable views share onViewClicked, which switches on the view id; the debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invitation_person, "field 'llInvitationPerson' and method 'onViewClicked'");
    target.llInvitationPerson = Utils.castView(view, R.id.ll_invitation_person, "field 'llInvitationPerson'", LinearLayout.class);
    llInvitationPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_tips is bound but gets no listener, because it is not in the click list.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyInvitationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a second call finds null and throws.
    this.target = null;

    target.edtInvitationCode = null;
    target.tvSearch = null;
    target.cbCheck = null;
    target.tvName = null;
    target.llInvitationPerson = null;
    target.tvTips = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Removing the listeners stops clicks from reaching the dialog after unbinding.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llInvitationPersonView.setOnClickListener(null);
    llInvitationPersonView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
