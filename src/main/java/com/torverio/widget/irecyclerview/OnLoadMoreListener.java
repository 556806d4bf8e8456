package com.torverio.widget.irecyclerview;

/**
 * Single-method interface, so callers can pass a lambda as the listener.
 */
public interface OnLoadMoreListener{
    /**
     * On load more start.
     */
    void onLoadMore();
}
