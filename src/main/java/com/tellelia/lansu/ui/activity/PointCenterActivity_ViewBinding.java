/*
 * Binds PointCenterActivity's header, points labels, list, refresh layout and image to their
 * views, and wires clicks on the back icon and the rule text to the activity. unbind() clears
 * those fields and listeners, and throws if the bindings were already cleared.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.irecyclerview.IRecyclerView;

public class PointCenterActivity_ViewBinding implements Unbinder {
  private PointCenterActivity target;

  private View viewIvBack;

  private View viewTvActivityRule;

  public PointCenterActivity_ViewBinding(PointCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required; a missing or mistyped view throws IllegalStateException and leaves
   * the later fields unassigned.
   */
  public PointCenterActivity_ViewBinding(final PointCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The back icon feeds two handlers on each accepted click. The no-argument onViewClicked()
    // runs first, then onViewClicked(View) with the clicked view, so anything the first one does
    // has already happened when the second runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvPointTitle = Utils.findRequiredViewAsType(source, R.id.tv_point_title, "field 'tvPointTitle'", TextView.class);
    target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_rule, "field 'tvActivityRule' and method 'onViewClicked'");
    target.tvActivityRule = Utils.castView(view, R.id.tv_activity_rule, "field 'tvActivityRule'", TextView.class);
    viewTvActivityRule = view;
    // The rule text goes only to onViewClicked(View), which tells it apart from the back icon by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvDjPoints = Utils.findRequiredViewAsType(source, R.id.tv_dj_points, "field 'tvDjPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    PointCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind() throw at the check above.
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.tvPointTitle = null;
    target.tvPointNum = null;
    target.iRecyclerView = null;
    target.tvActivityRule = null;
    target.ivImg = null;
    target.refreshLayout = null;
    target.tvDjPoints = null;

    // Only the two clickable views were saved, so only they need their listeners removed.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvActivityRule.setOnClickListener(null);
    viewTvActivityRule = null;
  }
}
