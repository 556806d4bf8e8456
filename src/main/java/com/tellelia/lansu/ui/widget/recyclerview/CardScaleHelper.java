package com.tellelia.lansu.ui.widget.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gallery effect for a horizontal RecyclerView: cards snap one at a time to the centre, and the
 * cards beside the centred one are drawn smaller.
 */
public class CardScaleHelper {

    private static final float SIDE_SCALE = 0.9f;

    private RecyclerView recyclerView;
    private int currentItemPos;

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                onScrolledChangedCallback();
            }
        });
    }

    /**
     * The card to centre when the list is next laid out (see initWidth).
     */
    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    public int getCurrentItemPos() {
        return currentItemPos;
    }

    /**
     * Once the list has its width, scrolls to the current card and scales the cards around it.
     */
    public void initWidth() {
        recyclerView.post(() -> {
            int count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
            if (currentItemPos < count) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(currentItemPos, 0);
            }
            recyclerView.post(this::onScrolledChangedCallback);
        });
    }

    private void onScrolledChangedCallback() {
        int center = recyclerView.getWidth() / 2;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            float offset = Math.min(1f, Math.abs(child.getLeft() + child.getWidth() / 2f - center) / child.getWidth());
            float scale = 1f - (1f - SIDE_SCALE) * offset;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (offset < 0.5f) {
                currentItemPos = recyclerView.getChildAdapterPosition(child);
            }
        }
    }
}
