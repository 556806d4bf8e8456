/*
 * Contract for a scrollable view that keeps scroll callbacks, scrolls vertically to a given y,
 * reports its current scroll y and accepts a view group for touch interception.
 */
package com.torverio.utils.observablescroll;

import android.view.ViewGroup;

public interface Scrollable {

    @Deprecated
    void setScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    void addScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    void removeScrollViewCallbacks(ObservableScrollViewCallbacks listener);

    void clearScrollViewCallbacks();

    void scrollVerticallyTo(int y);

    int getCurrentScrollY();

    void setTouchInterceptionViewGroup(ViewGroup viewGroup);
}
