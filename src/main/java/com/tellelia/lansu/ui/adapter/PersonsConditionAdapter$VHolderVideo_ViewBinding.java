/*
 * Binds the header, text, video and footer views of a PersonsConditionAdapter.VHolderVideo by id
 * from the item view, and nulls them on unbind so the holder stops referencing them. unbind works
 * once: a second call throws because the target was already cleared.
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

public class PersonsConditionAdapter$VHolderVideo_ViewBinding implements Unbinder {
    private PersonsConditionAdapter.VHolderVideo target;

    public PersonsConditionAdapter$VHolderVideo_ViewBinding(PersonsConditionAdapter.VHolderVideo target, View source) {
        this.target = target;

        target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
        target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
        // Bound under R.id.condition_video. The field is spelled conditionvideo in this holder,
        // and the description string uses that spelling.
        target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
        target.dynamicFunction = Utils.findRequiredViewAsType(source, R.id.dynamic_function, "field 'dynamicFunction'", DynamicFunctionView.class);
    }

    @Override
    public void unbind() {
        PersonsConditionAdapter.VHolderVideo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the check above trips on any later call.
        this.target = null;

        target.dynamicheadview = null;
        target.disPlayTextView = null;
        target.conditionvideo = null;
        target.dynamicFunction = null;
    }
}
