/*
 * Links the ten view fields of ConditionDetailActivity to the views in its layout. The
 * one-argument constructor uses the window's decor view as the source. The two-argument
 * constructor looks up each id and casts the view to the field's type. unbind nulls every field
 * again and may run only once.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.widget.ArticleBottomCommentsView;
import com.tellelia.lansu.ui.widget.DynamicDetialsCommentsNormalView;
import com.tellelia.lansu.ui.widget.DynamicDetialsErrorView;
import com.torverio.widget.irecyclerview.IRecyclerView;

public class ConditionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ConditionDetailActivity target;

  public ConditionDetailActivity_ViewBinding(ConditionDetailActivity target) {
    // The decor view holds the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public ConditionDetailActivity_ViewBinding(ConditionDetailActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws IllegalStateException whose message names
    // the field, so layout mismatches show up at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
    target.commentNormal = Utils.findRequiredViewAsType(source, R.id.comment_normal, "field 'commentNormal'", DynamicDetialsCommentsNormalView.class);
    target.dynamicError = Utils.findRequiredViewAsType(source, R.id.dynamic_error, "field 'dynamicError'", DynamicDetialsErrorView.class);
    target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
    target.writeComments = Utils.findRequiredViewAsType(source, R.id.write_comments, "field 'writeComments'", ArticleBottomCommentsView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConditionDetailActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer points at its views after unbinding.
    target.ivBack = null;
    target.rlTitle = null;
    target.iRecyclerView = null;
    target.commentNormal = null;
    target.dynamicError = null;
    target.layBody = null;
    target.refreshLayout = null;
    target.tvBg = null;
    target.writeComments = null;
    target.ll = null;
  }
}
