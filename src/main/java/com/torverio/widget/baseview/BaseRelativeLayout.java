/*
 * RelativeLayout subclass with no added behaviour; its one constructor passes context and XML
 * attributes straight to RelativeLayout.
 */
package com.torverio.widget.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout counterpart of BaseLinearLayout.
 */
public class BaseRelativeLayout extends RelativeLayout {

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
