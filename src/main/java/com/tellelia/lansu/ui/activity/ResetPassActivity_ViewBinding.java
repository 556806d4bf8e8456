/*
 * Binds ResetPassActivity's title bar and three password inputs to their views, plus the tvLogin
 * text, whose debounced clicks go to onViewClicked(View); unbind() undoes this once.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.TitleBar;

public class ResetPassActivity_ViewBinding implements Unbinder {
  private ResetPassActivity target;

  private View viewTvLogin;

  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required; a missing id or a wrong view type throws IllegalStateException before
   * later fields are assigned.
   */
  public ResetPassActivity_ViewBinding(final ResetPassActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtOldPass = Utils.findRequiredViewAsType(source, R.id.edt_old_pass, "field 'edtOldPass'", EditText.class);
    target.edtNewPass = Utils.findRequiredViewAsType(source, R.id.edt_new_pass, "field 'edtNewPass'", EditText.class);
    target.edtNewPassEnsure = Utils.findRequiredViewAsType(source, R.id.edt_new_pass_ensure, "field 'edtNewPassEnsure'", EditText.class);
    // Only tvLogin is clickable, so it is the only view kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPassActivity target = this.target;
    // Throws on a second call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtOldPass = null;
    target.edtNewPass = null;
    target.edtNewPassEnsure = null;
    target.tvLogin = null;

    // Detaching the listener releases the anonymous listener's captured reference to the activity.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
