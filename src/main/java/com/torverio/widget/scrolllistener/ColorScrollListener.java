/*
 * Fades in a view's background as a RecyclerView scrolls: the accumulated vertical scroll divided
 * by the view's height gives an alpha, capped at 1, which is applied to the view's starting color.
 */
package com.torverio.widget.scrolllistener;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torverio.utils.ColorUtils;

public class ColorScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Running sum of every dy received; public, so other code can read or reset it.
     */
    public int dyTotal = 0;

    private View affiliateView;
    private int affiliateViewHeight;

    private int backgroundColor;

    public ColorScrollListener(ViewGroup affiliateView) {
        this.affiliateView = affiliateView;
        // Height is captured once here, so later size changes do not affect the fade.
        this.affiliateViewHeight = affiliateView.getHeight();
        // The view's background must be a ColorDrawable, or this cast throws.
        ColorDrawable background = (ColorDrawable) affiliateView.getBackground();
        backgroundColor = background.getColor();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        dyTotal += dy;

        // Example: with height 200, dyTotal 50 gives 0.25, and dyTotal 300 gives 1.5, which the
        // next line caps to 1.
        float ratio = dyTotal * 1.0f / (affiliateViewHeight * 1.0f);
        float alpha = ratio > 1.0f ? 1.0f : ratio;
        int colorWithAlpha = ColorUtils.getColorWithAlpha(backgroundColor, alpha);

        // backgroundColor keeps the starting color, so each update applies its alpha to that
        // color.
        affiliateView.setBackgroundColor(colorWithAlpha);
    }
}
