/*
 * Shows a content view as a drop-down beside an anchor and, when a dim alpha other than 1 is set,
 * darkens the activity window while it is open. Builder creates the window at once, its setters
 * change that window, and createPopupWindow hands it out. showAtAnchorView measures the content,
 * picks x and y offsets from two tables and applies the alpha; dismiss restores full opacity.
 */
package com.tellelia.lansu.ui.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup shown next to an anchor view, optionally dimming the activity while it is open.
 * Vertical positions: 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned.
 * Horizontal positions: 0 centre, 1 left of, 2 right of, 3 left edges aligned, 4 right edges aligned.
 */
public class SmartPopupWindow extends PopupWindow {
    private final Activity activity;
    /**
     * Activity alpha while the popup is open; 1 means the activity window is never touched.
     */
    private float alpha = 1f;

    private SmartPopupWindow(Activity activity, View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showAtAnchorView(View anchor, int verticalPos, int horizontalPos) {
        View content = getContentView();
        // Measured unconstrained, so w and h are the content's natural size even before its first
        // show.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int aw = anchor.getWidth(), ah = anchor.getHeight();
        // Offsets from the anchor's bottom-left, indexed by the position code; a code outside 0..4
        // throws. Example: ah=100, h=60, centre gives -(160)/2 = -80, so the popup's top sits 20
        // below the anchor's top.
        int[] ys = {-(ah + h) / 2, -(ah + h), 0, -ah, -h};
        int[] xs = {(aw - w) / 2, -w, aw, 0, aw - w};
        setWindowAlpha(alpha);
        showAsDropDown(anchor, xs[horizontalPos], ys[verticalPos]);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity; skipped when no alpha was set.
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float value) {
        if (alpha == 1f) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = value;
        activity.getWindow().setAttributes(lp);
    }

    public static class Builder {
        private final SmartPopupWindow window;

        private Builder(Activity activity, View contentView) {
            window = new SmartPopupWindow(activity, contentView);
        }

        public static Builder build(Activity activity, View contentView) {
            return new Builder(activity, contentView);
        }

        /** Alpha of the activity behind the open popup. */
        public Builder setAlpha(float alpha) {
            window.alpha = alpha;
            return this;
        }

        public Builder setOutsideTouchDismiss(boolean dismiss) {
            window.setOutsideTouchable(dismiss);
            window.setFocusable(dismiss);
            return this;
        }

        public SmartPopupWindow createPopupWindow() {
            return window;
        }
    }
}
