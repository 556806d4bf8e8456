/*
 * Connects a PersonInfoActivity to the views of its layout and detaches them again. The
 * constructor looks up every view by id under a root view and stores each in a field of the
 * activity. It gives seven rows a click listener that routes to the activity's single
 * onViewClicked(View) handler, which must tell the rows apart by the view it receives. unbind()
 * reverses this once: it clears the activity's view fields, removes the listeners, and must not be
 * called a second time.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.TitleBar;
import com.torverio.widget.baseview.BaseLinearLayout;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind() sets it to null, which is how a second unbind() call is detected.
   */
  private PersonInfoActivity target;

  /**
   * Each clickable row is also kept here because unbind() nulls the activity's fields but still
   * needs the view to remove its listener.
   */
  private View viewLlAvatar;

  private View viewLlUserName;

  private View viewLlSex;

  private View viewLlBirthday;

  private View viewLlSign;

  private View viewLlBindAccount;

  private View viewLlSetPassword;

  /**
   * Searches the window's decor view, so the activity's content view has to be set before this
   * runs or the required lookups fail.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of another type, throws
   * IllegalStateException with the quoted field description, and the constructor stops there:
   * fields assigned earlier stay set and later ones are left untouched.
   */
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onViewClicked'");
    target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", BaseLinearLayout.class);
    viewLlAvatar = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap on a row reaches onViewClicked once. The anonymous
    // listener captures the activity, which is why unbind() detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onViewClicked'");
    target.llUserName = Utils.castView(view, R.id.ll_user_name, "field 'llUserName'", BaseLinearLayout.class);
    viewLlUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", BaseLinearLayout.class);
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", BaseLinearLayout.class);
    viewLlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", BaseLinearLayout.class);
    viewLlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_account, "field 'llBindAccount' and method 'onViewClicked'");
    target.llBindAccount = Utils.castView(view, R.id.ll_bind_account, "field 'llBindAccount'", BaseLinearLayout.class);
    viewLlBindAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_password, "field 'llSetPassword' and method 'onViewClicked'");
    target.llSetPassword = Utils.castView(view, R.id.ll_set_password, "field 'llSetPassword'", BaseLinearLayout.class);
    viewLlSetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The value labels and the avatar image are only displayed; they get no listener and therefore
    // need no saved view reference.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llAvatar = null;
    target.llUserName = null;
    target.llSex = null;
    target.llBirthday = null;
    target.llSign = null;
    target.llBindAccount = null;
    target.llSetPassword = null;
    target.tvUserName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvSign = null;
    target.ivAvatar = null;

    // Removing the listeners drops the rows' references to the anonymous listeners and, through
    // them, to the activity.
    viewLlAvatar.setOnClickListener(null);
    viewLlAvatar = null;
    viewLlUserName.setOnClickListener(null);
    viewLlUserName = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlBirthday.setOnClickListener(null);
    viewLlBirthday = null;
    viewLlSign.setOnClickListener(null);
    viewLlSign = null;
    viewLlBindAccount.setOnClickListener(null);
    viewLlBindAccount = null;
    viewLlSetPassword.setOnClickListener(null);
    viewLlSetPassword = null;
  }
}
