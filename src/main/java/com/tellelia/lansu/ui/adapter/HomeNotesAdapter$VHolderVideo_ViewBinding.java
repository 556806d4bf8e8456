/*
 * Fills the four view fields of a HomeNotesAdapter.VHolderVideo from its row view, and nulls them
 * on unbind. The video holder has the same header, text and action widgets as the image holder,
 * with the video widget in place of the nine-grid. Each lookup is by id under source and must
 * match the field's class.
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

public class HomeNotesAdapter$VHolderVideo_ViewBinding implements Unbinder {
    private HomeNotesAdapter.VHolderVideo target;

    public HomeNotesAdapter$VHolderVideo_ViewBinding(HomeNotesAdapter.VHolderVideo target, View source) {
        this.target = target;

        target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
        target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
        // If condition_video is missing from the inflated layout, or is not a ConditionVideoView,
        // this lookup throws and the holder gets no binding.
        target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
        target.dynamicFunction = Utils.findRequiredViewAsType(source, R.id.dynamic_function, "field 'dynamicFunction'", DynamicFunctionView.class);
    }

    @Override
    public void unbind() {
        HomeNotesAdapter.VHolderVideo target = this.target;
        // target doubles as the bound flag: null means unbind already ran, and a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dynamicheadview = null;
        target.disPlayTextView = null;
        target.conditionvideo = null;
        target.dynamicFunction = null;
    }
}
