/*
 * Fills all five view fields of a HomeNotesAdapter.VHolder from its row view, and nulls them on
 * unbind. The generic holder carries both the nine-grid and the video widget. Its layout must
 * therefore contain every one of these ids, each of the expected class, or construction throws.
 * unbind clears the stored holder first, so a second unbind throws IllegalStateException.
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

public class HomeNotesAdapter$VHolder_ViewBinding implements Unbinder {
    private HomeNotesAdapter.VHolder target;

    public HomeNotesAdapter$VHolder_ViewBinding(HomeNotesAdapter.VHolder target, View source) {
        this.target = target;

        // Each lookup searches under source by id and checks the class. The quoted text names the
        // field in the exception raised when the view is absent or of another type.
        target.dynamicheadview = Utils.findRequiredViewAsType(source, R.id.dynamicheadview, "field 'dynamicheadview'", DynamicHeadView.class);
        target.disPlayTextView = Utils.findRequiredViewAsType(source, R.id.displaytextview, "field 'disPlayTextView'", DisplayTextView.class);
        target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
        target.conditionvideo = Utils.findRequiredViewAsType(source, R.id.condition_video, "field 'conditionvideo'", ConditionVideoView.class);
        target.dynamicFunction = Utils.findRequiredViewAsType(source, R.id.dynamic_function, "field 'dynamicFunction'", DynamicFunctionView.class);
    }

    @Override
    public void unbind() {
        HomeNotesAdapter.VHolder target = this.target;
        // Clearing this.target before the fields makes the binding single-use; calling unbind
        // again throws instead of silently nulling nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dynamicheadview = null;
        target.disPlayTextView = null;
        target.layoutNineGrid = null;
        target.conditionvideo = null;
        target.dynamicFunction = null;
    }
}
