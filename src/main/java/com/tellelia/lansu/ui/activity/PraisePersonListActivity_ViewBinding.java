/*
 * Binds the title bar and the ll layout of the people list screen to the activity's fields by id,
 * with type checks. unbind nulls both fields and drops the activity reference. It throws if called
 * a second time.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.TitleBar;

public class PraisePersonListActivity_ViewBinding implements Unbinder {
    private PraisePersonListActivity target;

    public PraisePersonListActivity_ViewBinding(PraisePersonListActivity target) {
        // Uses the window's decor view as the lookup root so ids anywhere in the activity's layout
        // resolve.
        this(target, target.getWindow().getDecorView());
    }

    public PraisePersonListActivity_ViewBinding(PraisePersonListActivity target, View source) {
        this.target = target;

        target._TitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field '_TitleBar'", TitleBar.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PraisePersonListActivity target = this.target;
        // The stored target is nulled on the first call, so a repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._TitleBar = null;
        target.ll = null;
    }
}
