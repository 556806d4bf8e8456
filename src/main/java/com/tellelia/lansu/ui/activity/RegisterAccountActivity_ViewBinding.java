/*
 * Binds RegisterAccountActivity's input fields and buttons to their views. Clicks from five of
 * them (the left icon, the code text, the agreement image, the register text and the rule text) go
 * to the activity's onViewClicked(View). Text inputs are bound without listeners, so the activity
 * reads them when a click handler runs. unbind() clears all thirteen view fields and the five
 * listeners, and throws if the bindings were already cleared.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class RegisterAccountActivity_ViewBinding implements Unbinder {
  private RegisterAccountActivity target;

  private View viewIvLeft;

  private View viewTvGetCode;

  private View viewCbAgreement;

  private View viewTvRegister;

  private View viewTvRule;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before
   * binding.
   */
  public RegisterAccountActivity_ViewBinding(RegisterAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id that is absent from the layout, or bound to a view of another type, throws
   * IllegalStateException; fields bound before that point stay set.
   */
  public RegisterAccountActivity_ViewBinding(final RegisterAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The listener is debounced: repeat clicks that arrive before it re-enables itself on the main
    // thread are dropped. For example, a double tap on any of these five views runs onViewClicked
    // once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtAuthCode = Utils.findRequiredViewAsType(source, R.id.edt_auth_code, "field 'edtAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtInvitationCode = Utils.findRequiredViewAsType(source, R.id.edt_invitation_code, "field 'edtInvitationCode'", EditText.class);
    // tvGetInvitationCode is bound as a plain TextView with no click listener.
    target.tvGetInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_invitation_code, "field 'tvGetInvitationCode'", TextView.class);
    // The agreement control is cast to ImageView, which has no checked state of its own; its
    // clicks go to onViewClicked like the buttons.
    view = Utils.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement' and method 'onViewClicked'");
    target.cbAgreement = Utils.castView(view, R.id.cb_agreement, "field 'cbAgreement'", ImageView.class);
    viewCbAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields llTel and llCode are filled from the views with ids card_tel and card_code, cast to
    // CardView.
    target.llTel = Utils.findRequiredViewAsType(source, R.id.card_tel, "field 'llTel'", CardView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.card_code, "field 'llCode'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.edtUserName = null;
    target.edtPhone = null;
    target.edtAuthCode = null;
    target.tvGetCode = null;
    target.edtPassword = null;
    target.edtInvitationCode = null;
    target.tvGetInvitationCode = null;
    target.cbAgreement = null;
    target.tvRegister = null;
    target.llTel = null;
    target.llCode = null;
    target.tvRule = null;

    // Listener removal uses the saved view references because the activity's fields were nulled
    // above.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewCbAgreement.setOnClickListener(null);
    viewCbAgreement = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
  }
}
