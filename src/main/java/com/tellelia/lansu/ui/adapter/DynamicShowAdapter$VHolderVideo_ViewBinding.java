/*
 * Looks up the four child views of one video-post row by resource id and stores them in the
 * holder's fields, then clears them on unbind. The constructor is given the row's root view, and
 * each lookup throws if its id is absent or the view has the wrong type. unbind works once only:
 * it drops the holder reference first, so a repeated call throws.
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

public class DynamicShowAdapter$VHolderVideo_ViewBinding implements Unbinder {
  private DynamicShowAdapter.VHolderVideo target;

  public DynamicShowAdapter$VHolderVideo_ViewBinding(DynamicShowAdapter.VHolderVideo target, View source) {
    this.target = target;

    target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
    target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
    // The video view takes the place the picture row gives to the nine-image grid; the other three
    // lookups match the picture row's.
    target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
    target.dynamicFunction = Utils.findRequiredViewAsType(source, R.id.dynamic_function, "field 'dynamicFunction'", DynamicFunctionView.class);
  }

  @Override
  public void unbind() {
    DynamicShowAdapter.VHolderVideo target = this.target;
    // The null check turns a second unbind into an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicheadview = null;
    target.disPlayTextView = null;
    target.conditionvideo = null;
    target.dynamicFunction = null;
  }
}
