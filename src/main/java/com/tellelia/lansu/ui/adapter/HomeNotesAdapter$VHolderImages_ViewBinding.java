/*
 * Fills the four view fields of a HomeNotesAdapter.VHolderImages from its row view, and clears
 * them again on unbind. The constructor looks up each view by id under the source view. unbind
 * drops the holder reference before nulling the fields, so an instance can be unbound only once.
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

public class HomeNotesAdapter$VHolderImages_ViewBinding implements Unbinder {
    private HomeNotesAdapter.VHolderImages target;

    public HomeNotesAdapter$VHolderImages_ViewBinding(HomeNotesAdapter.VHolderImages target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. The quoted field name is used in that error message.
        target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
        target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
        target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
        target.dynamicFunction = Utils.findRequiredViewAsType(source, R.id.dynamic_function, "field 'dynamicFunction'", DynamicFunctionView.class);
    }

    @Override
    public void unbind() {
        HomeNotesAdapter.VHolderImages target = this.target;
        // A second call finds target already null and fails here instead of touching the holder
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dynamicheadview = null;
        target.disPlayTextView = null;
        target.layoutNineGrid = null;
        target.dynamicFunction = null;
    }
}
