/*
 * Binds RegisterActivity's inputs, tips text, agreement checkbox and buttons to their views. Only
 * the left icon and the register button forward clicks, both to onViewClicked(View). unbind()
 * clears the eight view fields and the two listeners, and works only once.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.TextField;
import com.torverio.widget.shapview.RectButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewIvLeft;

  private View viewTvRegister;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required, so the layout under source must contain every id used here with a
   * compatible view type, or IllegalStateException is thrown.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRegisterTips = Utils.findRequiredViewAsType(source, R.id.tv_register_tips, "field 'tvRegisterTips'", TextView.class);
    // The three inputs are cast to TextField from the widget library rather than to EditText.
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", TextField.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", TextField.class);
    target.edtAuthCode = Utils.findRequiredViewAsType(source, R.id.edt_auth_code, "field 'edtAuthCode'", TextField.class);
    // tvGetCode and cbAgreement get no listener here; the checkbox keeps its own checked state,
    // which the activity can read.
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", RectButton.class);
    viewTvRegister = view;
    // The debounced listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a double tap on register reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a second unbind() fails at the null check.
    this.target = null;

    target.ivLeft = null;
    target.tvRegisterTips = null;
    target.edtUserName = null;
    target.edtPhone = null;
    target.edtAuthCode = null;
    target.tvGetCode = null;
    target.cbAgreement = null;
    target.tvRegister = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
  }
}
