/*
 * Binds MyCollectionActivity's views: the constructors find titleBar, tabCollection and
 * vpCollection in the given view, by default the window's decor view, and assign them to the
 * activity, and unbind sets those fields back to null.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tellelia.lansu.R;
import com.torverio.widget.TitleBar;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or of another type, naming the field in
    // its message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tabCollection = Utils.findRequiredViewAsType(source, R.id.tab_collection, "field 'tabCollection'", SlidingTabLayout.class);
    target.vpCollection = Utils.findRequiredViewAsType(source, R.id.vp_collection, "field 'vpCollection'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabCollection = null;
    target.vpCollection = null;
  }
}
