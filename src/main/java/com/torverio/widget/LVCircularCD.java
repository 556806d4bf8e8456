/*
 * Draws a disc-like spinner with one white stroke paint: an outer ring, a small hub and two
 * opposite 80-degree arcs on a circle of half the radius. startAnim moves angle from 0 to 360 once
 * a second without end, and each update redraws the view. Detaching from the window cancels the
 * animator. Until startAnim is called, the arcs stay at angle 0.
 */
package com.torverio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading animation drawn as a spinning disc: a ring, a hub and two arcs that turn once a second
 * after startAnim(), until the view leaves the window.
 */
public class LVCircularCD extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float angle;

    public LVCircularCD(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke width is subtracted so the outer ring's stroke stays inside the view; e.g. a
        // 100x80 view at density 2 gives r = 40 - 4 = 36.
        float r = Math.min(cx, cy) - paint.getStrokeWidth();
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawCircle(cx, cy, r / 6, paint);
        oval.set(cx - r / 2, cy - r / 2, cx + r / 2, cy + r / 2);
        canvas.drawArc(oval, angle, 80, false, paint);
        canvas.drawArc(oval, angle + 180, 80, false, paint);
    }

    public void startAnim() {
        // Cancelling the previous animator keeps repeated calls from running two update listeners
        // at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
