package com.tellelia.lansu.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a screen's content above the soft keyboard and the navigation bar: whenever the visible
 * part of the window changes, the content view is given exactly that height.
 */
public final class AndroidWorkaround {
    private final View content;
    private final ViewGroup.LayoutParams params;
    private int usableHeightPrevious;

    private AndroidWorkaround(View content) {
        this.content = content;
        this.params = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeContent);
    }

    /**
     * Pass the activity's android.R.id.content view.
     */
    public static void assistActivity(View content) {
        new AndroidWorkaround(content);
    }

    private void resizeContent() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            params.height = usableHeightNow;
            content.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
