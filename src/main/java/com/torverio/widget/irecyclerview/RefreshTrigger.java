/*
 * Callbacks for refresh stages: start with head and final heights, movement, refresh, release,
 * completion, reset.
 */
package com.torverio.widget.irecyclerview;

public interface RefreshTrigger {
    void onStart(boolean automatic, int headHeight, int finalHeight);
    void onMove(boolean finished, boolean automatic, int moved);
    void onRefresh();
    void onRelease();
    void onComplete();
    void onReset();
}
