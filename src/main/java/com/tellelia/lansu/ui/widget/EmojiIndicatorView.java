package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots under the emoji pager; the dot of the page shown is dark.
 */
public class EmojiIndicatorView extends LinearLayout {
    private final int dotSize;

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        dotSize = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    /** One dot per page, the first selected. */
    public void initIndicator(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(dotSize, dotSize);
            lp.setMargins(dotSize / 2, dotSize / 2, dotSize / 2, dotSize / 2);
            addView(dot, lp);
            select(dot, i == 0);
        }
    }

    /** Moves the selection from the dot of startPosition to that of nextPosition. */
    public void playByStartPointToNext(int startPosition, int nextPosition) {
        select(getChildAt(startPosition), false);
        select(getChildAt(nextPosition), true);
    }

    private void select(View dot, boolean selected) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(selected ? Color.parseColor("#888888") : Color.parseColor("#dddddd"));
        dot.setBackground(d);
    }
}
