package com.torverio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text with an image beside it; the image is the compound drawable (android:drawableLeft/Right)
 * given in the layout.
 */
public class TextImageView extends TextView {

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
