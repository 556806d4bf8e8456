/*
 * Compound view that inflates a fixed comments layout into itself and adds no behavior of its own.
 * The BaseView reference is kept only when the context implements it. Both shorter constructors
 * delegate to the three-argument one, so inflation runs for every constructor.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tellelia.lansu.R;
import com.torverio.common.mvp.BaseView;

public class DynamicDetialsCommentsNormalView extends LinearLayout {
    private BaseView view;

    public DynamicDetialsCommentsNormalView(Context context) {
        this(context, null);
    }

    public DynamicDetialsCommentsNormalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicDetialsCommentsNormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView)
            view = (BaseView) context;
        inflate(context, R.layout.widget_dynamic_detials_comments_normal, this);


    }
}
