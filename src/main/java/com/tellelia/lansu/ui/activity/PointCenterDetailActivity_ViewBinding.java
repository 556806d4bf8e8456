/*
 * Binds the views of a points detail screen to fields on its activity and sends clicks on the back
 * image to the activity's onViewClicked. The constructor looks up each view by id under the given
 * root, casts it to the field's type and stores it on the activity. It also keeps its own
 * reference to the clickable back view so the listener can be detached later. unbind may run only
 * once: it nulls every bound field, removes the click listener and drops the activity reference.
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

public class PointCenterDetailActivity_ViewBinding implements Unbinder {
    private PointCenterDetailActivity target;

    /**
     * Holds the back view after binding so unbind can remove the click listener set on it.
     */
    private View view7f0901a9;

    public PointCenterDetailActivity_ViewBinding(PointCenterDetailActivity target) {
        // The window's decor view is the root for the lookups, so any id in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public PointCenterDetailActivity_ViewBinding(final PointCenterDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent from source, so
        // a layout lacking iv_back breaks binding here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901a9 = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvPointMode = Utils.findRequiredViewAsType(source, R.id.tv_point_mode, "field 'tvPointMode'", TextView.class);
        target.tvPointDeal = Utils.findRequiredViewAsType(source, R.id.tv_point_deal, "field 'tvPointDeal'", TextView.class);
        target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
        target.tvDealIntro = Utils.findRequiredViewAsType(source, R.id.tv_deal_intro, "field 'tvDealIntro'", TextView.class);
        target.tvDealBalance = Utils.findRequiredViewAsType(source, R.id.tv_deal_balance, "field 'tvDealBalance'", TextView.class);
        target.layBody = Utils.findRequiredViewAsType(source, R.id.lay_body, "field 'layBody'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PointCenterDetailActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlTitle = null;
        target.tvPointMode = null;
        target.tvPointDeal = null;
        target.tvDealTime = null;
        target.tvDealIntro = null;
        target.tvDealBalance = null;
        target.layBody = null;

        // Clearing the listener stops the back view from keeping the activity reachable through
        // the anonymous class.
        view7f0901a9.setOnClickListener(null);
        view7f0901a9 = null;
    }
}
