package com.torverio.widget.shapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose shape (corners, fill, stroke) is the background the layout gives it.
 */
public class RectRelativeLayout extends RelativeLayout {

    public RectRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
