/*
 * Fills the four view fields of a PersonsConditionAdapter.VHolderImages by id from an inflated
 * item view, and clears them again on unbind. The constructor must run first. unbind works only
 * once, because it nulls the stored target and a second call then throws.
 */
package com.tellelia.lansu.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.widget.DisplayTextView;
import com.tellelia.lansu.ui.widget.DynamicFunctionView;
import com.tellelia.lansu.ui.widget.DynamicHeadView;
import com.tellelia.lansu.ui.widget.nine.NineGridTestLayout;

public class PersonsConditionAdapter$VHolderImages_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Null afterwards marks the bindings as
     * cleared.
     */
    private PersonsConditionAdapter.VHolderImages target;

    public PersonsConditionAdapter$VHolderImages_ViewBinding(PersonsConditionAdapter.VHolderImages target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field text given here, when source
        // lacks the id or the view found has another type.
        target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
        target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
        target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
        target.dynamicFunction = Utils.findRequiredViewAsType(source, R.id.dynamic_function, "field 'dynamicFunction'", DynamicFunctionView.class);
    }

    @Override
    public void unbind() {
        PersonsConditionAdapter.VHolderImages target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dynamicheadview = null;
        target.disPlayTextView = null;
        target.layoutNineGrid = null;
        target.dynamicFunction = null;
    }
}
