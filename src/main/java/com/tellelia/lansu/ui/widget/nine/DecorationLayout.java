/*
 * Builds two white labels in code, on top of the image viewer. The page index label updates only
 * after this layout is registered as the pager's change listener, and the close label works only
 * after attachImageWatcher links it to a viewer helper.
 */
package com.tellelia.lansu.ui.widget.nine;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.ielse.imagewatcher.ImageWatcherHelper;

/**
 * Layer over the image viewer: the number of the image shown at the top, and a close label.
 */
public class DecorationLayout extends FrameLayout implements ViewPager.OnPageChangeListener {
    private final TextView tvIndex;
    private final TextView tvClose;

    public DecorationLayout(Context context) {
        super(context);
        // 16dp padding turned into pixels, e.g. 48px at density 3, so both labels get a larger
        // touch area.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        tvIndex = new TextView(context);
        tvIndex.setTextColor(Color.WHITE);
        tvIndex.setPadding(pad, pad, pad, pad);
        // The index label sits at the top centre and stays empty until the first onPageSelected
        // call.
        addView(tvIndex, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        tvClose = new TextView(context);
        tvClose.setTextColor(Color.WHITE);
        tvClose.setPadding(pad, pad, pad, pad);
        tvClose.setText("关闭");
        // The close label sits at the top start, and it does nothing when clicked until
        // attachImageWatcher sets its listener.
        addView(tvClose, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /** The close label closes the viewer of helper. */
    public void attachImageWatcher(ImageWatcherHelper helper) {
        // Routes the click through the helper's back handling; calling this again replaces the
        // earlier listener.
        tvClose.setOnClickListener(v -> helper.handleBackPressed());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages are counted from zero, so position 0 shows "1"; no total count is shown.
        tvIndex.setText(String.valueOf(position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
