/*
 * Creates its own borderless EditText in code, copies the hint attribute from the layout to it,
 * and lets it take all spare width.
 */
package com.torverio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input row: a LinearLayout holding an EditText that fills it and shows the layout's
 * android:hint.
 */
public class TextField extends LinearLayout {

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        EditText editText = new EditText(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(a.getText(0));
        a.recycle();
        editText.setBackground(null);
        // Width 0 with weight 1 makes the EditText take the row's remaining width.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
