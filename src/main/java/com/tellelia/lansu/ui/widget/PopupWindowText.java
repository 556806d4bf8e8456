/*
 * Wraps a focusable PopupWindow sized to its content. showAsPopUp measures the content first and
 * then offsets the drop-down so the popup sits centred over the anchor, just above it, instead of
 * below it.
 */
package com.tellelia.lansu.ui.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Small popup (e.g. "复制") shown centred above a view; a touch outside closes it.
 */
public class PopupWindowText {
    private final PopupWindow mPopupWindow;

    public PopupWindowText(View contentView) {
        // Focusable (last argument true), so the popup takes input while shown.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Transparent background, so only the content view itself is visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void showAsPopUp(View anchor) {
        View content = mPopupWindow.getContentView();
        // Measured before showing, because the offsets below need the content's size before it has
        // ever been laid out.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // E.g. anchor 200x60 and content 80x40: x is (200-80)/2 = 60, and y is -(60+40) = -100, so
        // the popup's bottom edge meets the anchor's top edge instead of hanging below it.
        mPopupWindow.showAsDropDown(anchor, (anchor.getWidth() - content.getMeasuredWidth()) / 2,
                -(anchor.getHeight() + content.getMeasuredHeight()));
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Exposes the window so callers can, for example, add a dismiss listener.
     */
    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }
}
