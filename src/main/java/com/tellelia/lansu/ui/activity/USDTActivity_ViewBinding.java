/*
 * Binds a USDTActivity's header, two text views, an IRecyclerView list and its pull-to-refresh
 * wrapper into the activity's fields. Taps on the back icon are routed to the activity's
 * no-argument onViewClicked(). Only the back view gets a listener, so it is the only extra
 * reference kept for unbind().
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.irecyclerview.IRecyclerView;

public class USDTActivity_ViewBinding implements Unbinder {
    private USDTActivity target;

    private View ivBackView;

    /**
     * Resolves views under the decor view, so the content view must already be set.
     */
    public USDTActivity_ViewBinding(USDTActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public USDTActivity_ViewBinding(final USDTActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming 'ivBack' if the layout has no such id or the view is
        // not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // With no argument, the handler cannot tell views apart; here it serves only the
                // back icon.
                target.onViewClicked();
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // Display-only views with no listener, so unbind() only has to clear these fields.
        target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
        target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
        target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'iRecyclerView'", IRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        USDTActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlTitle = null;
        target.tvFreeze = null;
        target.tvRelease = null;
        target.iRecyclerView = null;
        target.refreshLayout = null;

        // Removing the listener drops its captured reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
