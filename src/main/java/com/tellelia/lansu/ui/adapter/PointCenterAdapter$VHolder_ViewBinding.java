/*
 * Generated ButterKnife binder for PointCenterAdapter.VHolder. The constructor finds seven views
 * in the row by id and assigns each to the same-named holder field: the mode icon, reward title,
 * date, point amount, month header text, month totals text and the header's LinearLayout. unbind
 * clears all seven and detaches the holder.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class PointCenterAdapter$VHolder_ViewBinding implements Unbinder {
  private PointCenterAdapter.VHolder target;

  public PointCenterAdapter$VHolder_ViewBinding(PointCenterAdapter.VHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw
    // IllegalStateException naming the quoted field.
    target.ivPointMode = Utils.findRequiredViewAsType(source, R.id.iv_point_mode, "field 'ivPointMode'", ImageView.class);
    target.tvRewardMode = Utils.findRequiredViewAsType(source, R.id.tv_reward_mode, "field 'tvRewardMode'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
    target.tvDateGroup = Utils.findRequiredViewAsType(source, R.id.tv_date_group, "field 'tvDateGroup'", TextView.class);
    target.tvGetPointNum = Utils.findRequiredViewAsType(source, R.id.tv_get_point_num, "field 'tvGetPointNum'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PointCenterAdapter.VHolder target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPointMode = null;
    target.tvRewardMode = null;
    target.tvDate = null;
    target.tvPointNum = null;
    target.tvDateGroup = null;
    target.tvGetPointNum = null;
    target.llGroup = null;
  }
}
