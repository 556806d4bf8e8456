package com.torverio.widget.shapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button whose shape (corners, fill, stroke) is the background the layout gives it.
 */
public class RectButton extends Button {

    public RectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
