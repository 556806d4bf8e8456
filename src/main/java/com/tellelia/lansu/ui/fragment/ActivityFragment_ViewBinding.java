/*
 * Fills the five annotated view fields of ActivityFragment from its root view and clears them
 * again. The constructor looks up each id in source and casts it to the field's type. unbind nulls
 * the same fields and can succeed only once per binding.
 */
package com.tellelia.lansu.ui.fragment;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.tellelia.lansu.R;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  public ActivityFragment_ViewBinding(ActivityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // class; the quoted field name is used in that error message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", BGABanner.class);
    target.tabActivity = Utils.findRequiredViewAsType(source, R.id.tab_activity, "field 'tabActivity'", SegmentTabLayout.class);
    target.vpActivity = Utils.findRequiredViewAsType(source, R.id.vp_activity, "field 'vpActivity'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    ActivityFragment target = this.target;
    // Calling unbind a second time finds target null and throws, so each binding is cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first, so the binding keeps no reference to the fragment after this call.
    this.target = null;

    target.appBarLayout = null;
    target.bannerHome = null;
    target.tabActivity = null;
    target.vpActivity = null;
    target.mainContent = null;
  }
}
