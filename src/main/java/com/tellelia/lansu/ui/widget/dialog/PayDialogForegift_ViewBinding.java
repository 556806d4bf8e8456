/*
 * Binds a PayDialogForegift to its layout: the constructor finds each required view in source by
 * id and assigns it to the dialog's fields. The llWxPay and llAliPay rows, the pay button and the
 * close icon get debounced click listeners that all call onViewClicked with the clicked view.
 * unbind clears those fields and listeners, and a second call throws.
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

public class PayDialogForegift_ViewBinding implements Unbinder {
    private PayDialogForegift target;

    /**
     * Kept only so unbind can remove the four click listeners; the dialog's own fields are nulled
     * separately.
     */
    private View llWxPayView;
    private View llAliPayView;
    private View btnPayView;
    private View ivCloseView;

    public PayDialogForegift_ViewBinding(PayDialogForegift target, View source) {
        this.target = target;

        View view;
        // All four clickable views route to one target method, so onViewClicked receives the View
        // and is the only place that can tell them apart. If any required view is missing, the
        // constructor throws and no later view is bound.
        view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'onViewClicked'");
        target.llWxPay = Utils.castView(view, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
        llWxPayView = view;
        // The library's debouncing turns clicks off after one is handled and back on in a posted
        // task, so a second click delivered before that task runs is dropped.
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
        // Display-only views such as tvMoney need just the typed lookup, since nothing listens on
        // them.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", RectButton.class);
        btnPayView = view;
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
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvMoneyTips = Utils.findRequiredViewAsType(source, R.id.tv_money_tips, "field 'tvMoneyTips'", TextView.class);
    }

    @Override
    public void unbind() {
        PayDialogForegift target = this.target;
        // Reading and then nulling target before any clearing makes unbind single-use: a repeat
        // call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields leaves it with no references into the released layout.
        target.llWxPay = null;
        target.llAliPay = null;
        target.tvMoney = null;
        target.btnPay = null;
        target.ivWxSelect = null;
        target.ivAliSelect = null;
        target.ivClose = null;
        target.tvPayMoney = null;
        target.tvMoneyTips = null;

        // The anonymous listeners hold the dialog captured at construction, so removing them here
        // is what ends that reference from the views.
        llWxPayView.setOnClickListener(null);
        llWxPayView = null;
        llAliPayView.setOnClickListener(null);
        llAliPayView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
