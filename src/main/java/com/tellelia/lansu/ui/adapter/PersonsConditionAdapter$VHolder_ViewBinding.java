/*
 * Binds all five views of the generic PersonsConditionAdapter.VHolder, whose single row carries
 * both the nine-grid image layout and the video view, and nulls them on unbind. Construction must
 * come before unbind, and unbind may run only once.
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

public class PersonsConditionAdapter$VHolder_ViewBinding implements Unbinder {
    private PersonsConditionAdapter.VHolder target;

    public PersonsConditionAdapter$VHolder_ViewBinding(PersonsConditionAdapter.VHolder target, View source) {
        this.target = target;

        // If the layout lacks any of these five ids, or a view has another type, the lookup throws
        // IllegalStateException and leaves the holder partly bound.
        target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
        target.displaytextview = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'displaytextview'", DisplayTextView.class);
        target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
        target.conditionVideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionVideo'", ConditionVideoView.class);
        // The footer in this layout is found under R.id.condition_features, not the
        // R.id.dynamic_function id that the other two holders use.
        target.conditionFeatures = Utils.findRequiredViewAsType(source, R.id.condition_features, "field 'conditionFeatures'", DynamicFunctionView.class);
    }

    @Override
    public void unbind() {
        PersonsConditionAdapter.VHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dynamicheadview = null;
        target.displaytextview = null;
        target.layoutNineGrid = null;
        target.conditionVideo = null;
        target.conditionFeatures = null;
    }
}
