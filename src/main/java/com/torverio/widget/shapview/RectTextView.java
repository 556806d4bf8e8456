package com.torverio.widget.shapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose shape (corners, fill, stroke) is the background the layout gives it.
 */
public class RectTextView extends TextView {

    public RectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
