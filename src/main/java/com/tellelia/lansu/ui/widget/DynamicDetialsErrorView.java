/*
 * Compound view that inflates an error layout into itself and attaches a click listener to its
 * hide_linear child. Because setting a listener makes that child clickable, taps on it are
 * consumed there and do not reach views behind it. Every constructor delegates to the
 * three-argument one, so this setup always runs.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tellelia.lansu.R;
import com.torverio.common.mvp.BaseView;

public class DynamicDetialsErrorView extends LinearLayout {
    private BaseView view;

    public DynamicDetialsErrorView(Context context) {
        this(context, null);
    }

    public DynamicDetialsErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicDetialsErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView)
            view = (BaseView) context;
        View layoutInflater = inflate(context, R.layout.widget_dynamic_detials_error, this);
        // Throws NullPointerException at the next line if the layout has no view with this id.
        View hideLinear = layoutInflater.findViewById(R.id.hide_linear);
        hideLinear.setOnClickListener(v -> {
        });
    }

}
