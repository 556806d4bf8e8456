package com.tellelia.lansu.ui.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose fling runs at half speed, so the home card gallery moves one card or two.
 */
public class SpeedRecyclerView extends RecyclerView {

    private static final float FLING_SCALE = 0.5f;

    public SpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * FLING_SCALE), (int) (velocityY * FLING_SCALE));
    }
}
