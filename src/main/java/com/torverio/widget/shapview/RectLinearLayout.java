package com.torverio.widget.shapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose shape (corners, fill, stroke) is the background the layout gives it.
 */
public class RectLinearLayout extends LinearLayout {

    public RectLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
