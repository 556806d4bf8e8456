/*
 * Attaches the four views of the video row holder, each looked up by id in the row's view and cast
 * to its widget type, and detaches them again on unbind. The constructor must run before the
 * holder's fields are read. unbind may run once, after which the fields are null.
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

public class TaConditionAdapter$VHolderVideo_ViewBinding implements Unbinder {
  private TaConditionAdapter.VHolderVideo target;

  public TaConditionAdapter$VHolderVideo_ViewBinding(TaConditionAdapter.VHolderVideo target,
      View source) {
    this.target = target;

    // If the id is absent or the view has another type, the lookup fails with an error naming the
    // quoted field.
    target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
    target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
    target.dynamicFunction = Utils.findRequiredViewAsType(source, R.id.dynamic_function, "field 'dynamicFunction'", DynamicFunctionView.class);
  }

  @Override
  public void unbind() {
    TaConditionAdapter.VHolderVideo target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicheadview = null;
    target.disPlayTextView = null;
    target.conditionvideo = null;
    target.dynamicFunction = null;
  }
}
