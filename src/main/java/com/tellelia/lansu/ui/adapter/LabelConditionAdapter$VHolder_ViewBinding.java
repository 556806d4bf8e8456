/*
 * Binds the five child views of a feed row to the LabelConditionAdapter.VHolder fields: header,
 * text, image grid, action bar and video block. unbind sets them back to null. The constructor
 * must run before the adapter touches any of these fields, and once unbind has run they are null
 * and the binding cannot be used again.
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

/**
 * Generated class from Butter Knife.  Do not modify; changes will be overwritten.
 */


public class LabelConditionAdapter$VHolder_ViewBinding implements Unbinder {
  private LabelConditionAdapter.VHolder target;

  public LabelConditionAdapter$VHolder_ViewBinding(LabelConditionAdapter.VHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class.
    target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
    target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", DynamicFunctionView.class);
    target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
  }

  @Override
  public void unbind() {
    LabelConditionAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at once with the exception
    // above.
    this.target = null;

    target.dynamicheadview = null;
    target.disPlayTextView = null;
    target.layoutNineGrid = null;
    target.conditionFeatures = null;
    target.conditionvideo = null;
  }
}
