package com.torverio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin divider line: light gray unless the layout gives it a background.
 */
public class LineView extends View {

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(0xFFE5E5E5);
        }
    }
}
