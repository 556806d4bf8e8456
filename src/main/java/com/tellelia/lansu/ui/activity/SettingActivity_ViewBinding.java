/*
 * Binds a SettingActivity to its settings screen. Eight views are looked up by id and stored in
 * activity fields. Five of them get a debounced click listener that calls the activity's
 * onViewClicked(View): the about, service phone, current version and clear buffer rows, plus the
 * logout button. References to those five views are held here so unbind() can detach their
 * listeners after clearing the activity's fields. The binding is meant to be created once after
 * the content view is set and unbound once.
 */
package com.tellelia.lansu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.TitleBar;
import com.torverio.widget.baseview.BaseLinearLayout;
import com.torverio.widget.shapview.RectButton;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); that null is what makes a repeated unbind() throw.
     */
    private SettingActivity target;

    /**
     * Kept apart from the activity's typed fields so the listeners can still be removed after
     * those fields are nulled.
     */
    private View llAboutView;
    private View llServiceTelView;
    private View llCurrentVersionView;
    private View llClearBufferView;
    private View btnLogoutView;

    /**
     * Looks views up under the decor view, so this must run after the activity's content view is
     * set.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming 'titleBar' if the layout lacks this id or the view
        // is not a TitleBar.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // Found as a plain View, then cast to BaseLinearLayout; a failed cast throws with the
        // given field name, and unbind() uses the untyped reference.
        view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
        target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", BaseLinearLayout.class);
        llAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_tel, "field 'llServiceTel' and method 'onViewClicked'");
        target.llServiceTel = Utils.castView(view, R.id.ll_service_tel, "field 'llServiceTel'", BaseLinearLayout.class);
        llServiceTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two text views bound between the clickable rows, for version and memory size, are
        // display only and get no listener.
        target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_current_version, "field 'llCurrentVersion' and method 'onViewClicked'");
        target.llCurrentVersion = Utils.castView(view, R.id.ll_current_version, "field 'llCurrentVersion'", BaseLinearLayout.class);
        llCurrentVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMemorySize = Utils.findRequiredViewAsType(source, R.id.tv_memory_size, "field 'tvMemorySize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_clear_buffer, "field 'llClearBuffer' and method 'onViewClicked'");
        target.llClearBuffer = Utils.castView(view, R.id.ll_clear_buffer, "field 'llClearBuffer'", BaseLinearLayout.class);
        llClearBufferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", RectButton.class);
        btnLogoutView = view;
        // The logout button shares the one handler with the rows, so onViewClicked must branch on
        // the clicked view. The debouncing listener drops a second tap that arrives before its
        // posted re-enable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Guards against unbinding twice; the binding cannot be reused after this point.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.llAbout = null;
        target.llServiceTel = null;
        target.tvCurrentVersion = null;
        target.llCurrentVersion = null;
        target.tvMemorySize = null;
        target.llClearBuffer = null;
        target.btnLogout = null;

        // Each anonymous listener holds target, so a view that outlived the activity would keep it
        // reachable unless the listener is removed.
        llAboutView.setOnClickListener(null);
        llAboutView = null;
        llServiceTelView.setOnClickListener(null);
        llServiceTelView = null;
        llCurrentVersionView.setOnClickListener(null);
        llCurrentVersionView = null;
        llClearBufferView.setOnClickListener(null);
        llClearBufferView = null;
        btnLogoutView.setOnClickListener(null);
        btnLogoutView = null;
    }
}
