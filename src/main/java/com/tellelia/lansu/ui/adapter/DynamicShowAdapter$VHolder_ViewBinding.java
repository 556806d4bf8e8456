/*
 * Looks up the five child views of the general post row by resource id and stores them in the
 * holder, then clears them on unbind. This row is the only one that carries both the nine-image
 * grid and the video view, so both must exist in its layout or the constructor throws. Call unbind
 * once: it drops the holder reference before nulling the fields, so a repeat call fails.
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

public class DynamicShowAdapter$VHolder_ViewBinding implements Unbinder {
  private DynamicShowAdapter.VHolder target;

  public DynamicShowAdapter$VHolder_ViewBinding(DynamicShowAdapter.VHolder target, View source) {
    this.target = target;

    target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
    target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    // The grid and the video view are both required here, unlike the two single-media rows, which
    // have only one of them.
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
    target.dynamicFunction = Utils.findRequiredViewAsType(source, R.id.dynamic_function, "field 'dynamicFunction'", DynamicFunctionView.class);
  }

  @Override
  public void unbind() {
    DynamicShowAdapter.VHolder target = this.target;
    // A cleared binding rejects further unbind calls with this error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicheadview = null;
    target.disPlayTextView = null;
    target.layoutNineGrid = null;
    target.conditionvideo = null;
    target.dynamicFunction = null;
  }
}
