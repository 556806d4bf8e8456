/*
 * Binds a TravellerInfoActivity's title bar and form container. Five views are stored in the
 * activity's fields, and the back icon and save text are routed through debounced listeners to the
 * activity's onViewClicked(View). unbind() reverses this once, nulling the fields and removing
 * both listeners.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;

public class TravellerInfoActivity_ViewBinding implements Unbinder {
    private TravellerInfoActivity target;

    private View ivBackView;
    private View tvSaveView;

    /**
     * Uses the window's decor view as the search root, so call this only after the content view is
     * set.
     */
    public TravellerInfoActivity_ViewBinding(TravellerInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TravellerInfoActivity_ViewBinding(final TravellerInfoActivity target, View source) {
        this.target = target;

        View view;
        // A missing or mistyped view throws IllegalStateException here, with the field and handler
        // named in the message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Save and back share onViewClicked, so the handler has to tell them apart by the clicked
        // view.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener; unbind() only clears this field.
        target.llAddInfo = Utils.findRequiredViewAsType(source, R.id.ll_add_info, "field 'llAddInfo'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TravellerInfoActivity target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.tvSave = null;
        target.llAddInfo = null;
        target.rlTitle = null;

        // The listeners hold target, so they are removed to stop the views from referencing the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
