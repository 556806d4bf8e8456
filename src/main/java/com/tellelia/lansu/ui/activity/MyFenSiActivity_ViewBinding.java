/*
 * Fills MyFenSiActivity's ll and titleBar with the views found under their ids, and clears both
 * again in unbind.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.TitleBar;

public class MyFenSiActivity_ViewBinding implements Unbinder {
  private MyFenSiActivity target;

  @UiThread
  public MyFenSiActivity_ViewBinding(MyFenSiActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFenSiActivity_ViewBinding(MyFenSiActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not the expected type.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFenSiActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.titleBar = null;
  }
}
