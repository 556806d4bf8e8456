/*
 * A one-line text view that recomputes its font size whenever its text or its width changes. It
 * always starts from the size it was created with, so text can grow back after shrinking, and it
 * steps down 1px at a time to a 10sp floor.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line TextView that shrinks its text size until the text fits its width (down to 10sp).
 */
public class AutoFitTextView extends AppCompatTextView {

    /**
     * Size in pixels taken from the layout at construction; every refit starts from this value, so
     * sizes from earlier refits do not stack up.
     */
    private float maxSize;

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxSize = getTextSize();
        // Single line, so measureText of the whole string is the width to fit.
        setSingleLine();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before the first layout getWidth() is 0 and refit returns early, so onSizeChanged does
        // the first real fit.
        refit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refit(w);
    }

    private void refit(int width) {
        int avail = width - getPaddingLeft() - getPaddingRight();
        // Nothing can be fitted into zero width, and a zero start size would leave the loop with
        // nothing to shrink.
        if (avail <= 0 || maxSize == 0) {
            return;
        }
        // The 10sp floor converted to pixels for this screen, e.g. 30px at a scaled density of 3.
        float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        float size = maxSize;
        // A copy of the paint, so trial sizes do not touch the paint the view draws with.
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(size);
        // E.g. maxSize 48px, avail 300px, text measuring 360px at 48: the width scales roughly
        // with size, so the loop stops near 40px; a very long text stops at the floor and may
        // still overflow.
        while (size > min && paint.measureText(getText().toString()) > avail) {
            size -= 1;
            paint.setTextSize(size);
        }
        // Pixel units, since size is already in px; using sp here would scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
