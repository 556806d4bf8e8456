/*
 * Captures the values a click needs (text, condition, list position, context, presenter, adapter
 * and popup window) when it is built. On each click it passes them, together with the clicked
 * view, to a static handler on DynamicBottonArrowDialog. The handler therefore sees the state as
 * it was when the listener was created.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.tellelia.lansu.ui.adapter.DynamicShowAdapter;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.presenter.DynamicShowPresenter;
import com.tellelia.lansu.ui.widget.popup.SmartPopupWindow;

public final class DynamicBottonArrowClickListener implements View.OnClickListener {
    private final String text;
    private final Condition condition;
    private final int position;
    private final Context context;
    private final DynamicShowPresenter presenter;
    private final DynamicShowAdapter adapter;
    private final SmartPopupWindow popupWindow;

    public DynamicBottonArrowClickListener(String text, Condition condition, int position, Context context,
                                           DynamicShowPresenter p, DynamicShowAdapter a, SmartPopupWindow popupWindow) {
        this.text = text;
        this.condition = condition;
        this.position = position;
        this.context = context;
        this.presenter = p;
        this.adapter = a;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View it) {
        // The handler holds all the decision logic. This class only carries the arguments and
        // never changes its fields after construction.
        DynamicBottonArrowDialog._lambda$setShowDialog$2(this.text, this.condition, this.position, this.context, this.presenter, this.adapter, this.popupWindow, it);
    }
}
