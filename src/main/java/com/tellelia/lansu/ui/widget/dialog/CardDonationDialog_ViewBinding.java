/*
 * Binds a CardDonationDialog to its layout: the constructor finds each required view in source by
 * id and stores it in the dialog. The close, search and confirm views also get debounced click
 * listeners that all call onViewClicked with the clicked view. unbind reverses this and may run
 * only once.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelia.lansu.R;
import com.torverio.widget.shapview.RectButton;

public class CardDonationDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as already cleared.
     */
    private CardDonationDialog target;

    private View ivCloseView;
    private View btnSearchView;
    private View tvSureView;

    public CardDonationDialog_ViewBinding(CardDonationDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, and
        // the quoted text names the field in that error.
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.llDonationPerson = Utils.findRequiredViewAsType(source, R.id.ll_donation_person, "field 'llDonationPerson'", LinearLayout.class);
        View view;
        // Lookup and cast are split here so the one View can be stored in the dialog, kept for
        // unbind and given a listener; the error text also names onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The listener captures the constructor's target, not the field, so it keeps reaching the
        // dialog until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", RectButton.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        CardDonationDialog target = this.target;
        // Because the field is nulled right after this check, a second unbind throws here instead
        // of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCardNum = null;
        target.edtPhone = null;
        target.tvName = null;
        target.cbCheck = null;
        target.llDonationPerson = null;
        target.ivClose = null;
        target.btnSearch = null;
        target.tvSure = null;
        target.tvTips = null;

        // Detaching the listeners stops these views from holding the dialog through them.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
