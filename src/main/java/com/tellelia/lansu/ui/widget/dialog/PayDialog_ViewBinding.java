/*
 * Binds a PayDialog to its layout: the constructor finds each required view in source by id and
 * assigns it to the dialog. Six views get debounced click listeners that all call onViewClicked
 * with the clicked view: the llWxPay and llAliPay rows, the ivSub and ivAdd icons, the pay button
 * and the close icon. unbind then nulls the fields and removes the listeners, and it works only
 * once.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.shapview.RectButton;

public class PayDialog_ViewBinding implements Unbinder {
    private PayDialog target;

    /**
     * One saved View per listener, six in all, and each is matched by a setOnClickListener(null)
     * call in unbind.
     */
    private View llWxPayView;
    private View llAliPayView;
    private View ivSubView;
    private View ivAddView;
    private View btnPayView;
    private View ivCloseView;

    public PayDialog_ViewBinding(PayDialog target, View source) {
        this.target = target;
        View view;
        // Order matters on failure: the first required view missing from source throws, and every
        // assignment after it is skipped, so the dialog is left with only the earlier fields set.
        view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'onViewClicked'");
        target.llWxPay = Utils.castView(view, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
        llWxPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'onViewClicked'");
        target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
        llAliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivSub and ivAdd call the same onViewClicked as the pay and close views, so only the View
        // argument tells the dialog which one was clicked.
        view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onViewClicked'");
        target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", ImageView.class);
        ivSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvCount sits between the two icons in binding order but gets no listener, so the typed
        // lookup alone is enough.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", RectButton.class);
        btnPayView = view;
        // Because each listener is debounced, a second click on btnPay delivered before the
        // library re-enables clicks is dropped rather than reaching onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivWxSelect = Utils.findRequiredViewAsType(source, R.id.iv_wx_select, "field 'ivWxSelect'", ImageView.class);
        target.ivAliSelect = Utils.findRequiredViewAsType(source, R.id.iv_ali_select, "field 'ivAliSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayDialog target = this.target;
        // A second unbind finds target already null and throws, because the field is cleared right
        // after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all ten view fields on the dialog so it holds nothing from the released layout.
        target.llWxPay = null;
        target.llAliPay = null;
        target.ivSub = null;
        target.tvCount = null;
        target.ivAdd = null;
        target.tvMoney = null;
        target.btnPay = null;
        target.ivWxSelect = null;
        target.ivAliSelect = null;
        target.ivClose = null;

        // Each listener captured the dialog at construction, so clearing them here is what stops
        // the six views from keeping the dialog reachable.
        llWxPayView.setOnClickListener(null);
        llWxPayView = null;
        llAliPayView.setOnClickListener(null);
        llAliPayView = null;
        ivSubView.setOnClickListener(null);
        ivSubView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
