/*
 * Attaches the five views of the generic row holder, each looked up by id in the row's view and
 * cast to its widget type, and detaches them again on unbind. It looks up header_view and
 * condition_features where the other two holders use dynamicheadview and dynamic_function. unbind
 * may run once, after which the fields are null.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.widget.ConditionVideoView;
import com.tellelia.lansu.ui.widget.DisplayTextView;
import com.tellelia.lansu.ui.widget.DynamicFunctionView;
import com.tellelia.lansu.ui.widget.DynamicHeadView;
import com.tellelia.lansu.ui.widget.nine.NineGridTestLayout;

public class TaConditionAdapter$VHolder_ViewBinding implements Unbinder {
  private TaConditionAdapter.VHolder target;

  public TaConditionAdapter$VHolder_ViewBinding(TaConditionAdapter.VHolder target, View source) {
    this.target = target;

    // If the id is absent or the view has another type, the lookup fails with an error naming the
    // quoted field.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", DynamicHeadView.class);
    target.displaytextview = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'displaytextview'", DisplayTextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.conditionVideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionVideo'", ConditionVideoView.class);
    target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", DynamicFunctionView.class);
  }

  @Override
  public void unbind() {
    TaConditionAdapter.VHolder target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.displaytextview = null;
    target.layoutNineGrid = null;
    target.conditionVideo = null;
    target.conditionFeatures = null;
  }
}
