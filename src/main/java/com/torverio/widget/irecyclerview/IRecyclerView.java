/*
 * Reports the end of the list through OnLoadMoreListener and shows headers in one extra row at
 * position 0. A scroll listener registered in the constructor drives the load-more callback. Every
 * header lives in a single vertical container built once per view, so addHeaderView works before
 * or after setAdapter. WrapperAdapter shifts positions by one in both directions: counts gain one,
 * binds and view types subtract one, and the inner adapter's change notifications are sent on one
 * row lower.
 */
package com.torverio.widget.irecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView with header views above the rows and a load-more callback when the list is scrolled
 * to its end. The adapter given to setAdapter is wrapped: row 0 holds the header views, and the
 * adapter's own rows and change notifications follow from row 1 on, so the adapter keeps its own
 * positions.
 */
public class IRecyclerView extends RecyclerView {
    /**
     * This view type is returned for position 0. The inner adapter's own view types must not equal
     * it, or its rows would be built as the header holder.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    /**
     * Built once per IRecyclerView and returned as the header row's itemView, so all headers share
     * that single row.
     */
    private final LinearLayout headerContainer;
    private OnLoadMoreListener onLoadMoreListener;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires only on downward movement (dy > 0) that leaves no room to scroll further
                // down. Upward scrolls and a dy of 0 never call the listener, and nothing happens
                // while no listener is set.
                if (dy > 0 && onLoadMoreListener != null && !canScrollVertically(1)) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void addHeaderView(View header) {
        headerContainer.addView(header);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Passing null clears the adapter without wrapping; any other adapter gets a new
        // WrapperAdapter on each call.
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    private class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapperAdapter(Adapter adapter) {
            this.adapter = adapter;
            // The stable-id setting is copied once, here, before the wrapper is attached.
            // RecyclerView rejects changing it while observers are registered.
            setHasStableIds(adapter.hasStableIds());
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    // Inner position start maps to start + 1, so a change to inner rows 0..2 is
                    // reported on rows 1..3.
                    notifyItemRangeChanged(start + 1, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + 1, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from + 1, to + 1);
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The holder wraps the shared headerContainer rather than inflating anything into
            // parent.
            if (viewType == TYPE_HEADER) return new ViewHolder(headerContainer) {
            };
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Position 0 binds nothing; the header's content is whatever views were added to the
            // container.
            if (position > 0) adapter.onBindViewHolder(holder, position - 1);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position > 0) adapter.onBindViewHolder(holder, position - 1, payloads);
        }

        @Override
        public int getItemCount() {
            // An empty inner adapter still yields 1, so the header row shows even with no data
            // rows.
            return adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : adapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            // Long.MIN_VALUE is the header row's id, so inner ids must avoid it when stable ids
            // are on.
            return position == 0 ? Long.MIN_VALUE : adapter.getItemId(position - 1);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }
    }
}
