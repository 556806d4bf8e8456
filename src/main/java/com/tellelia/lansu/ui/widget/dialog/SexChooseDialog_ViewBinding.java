/*
 * Binds SexChooseDialog's three TextView fields by looking them up by id in the source view, and
 * clears them again in unbind. Each instance holds its target only until unbind, so it can be
 * unbound just once.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class SexChooseDialog_ViewBinding implements Unbinder {
    private SexChooseDialog target;

    public SexChooseDialog_ViewBinding(SexChooseDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The
        // quoted field name appears in that error message.
        target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tvBoy'", TextView.class);
        target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tvGirl'", TextView.class);
        target.tvSecret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'tvSecret'", TextView.class);
    }

    @Override
    public void unbind() {
        SexChooseDialog target = this.target;
        // Clearing target first means a second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBoy = null;
        target.tvGirl = null;
        target.tvSecret = null;
    }
}
