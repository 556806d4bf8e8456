package com.torverio.widget.irecyclerview;

/**
 * Single-method interface, so callers can pass a lambda as the listener.
 */
public interface OnRefreshListener {
    /**
     * On pull refresh start.
     */
    void onRefresh();
}
