/*
 * Listener for scroll offset changes with first-scroll and dragging flags, and for down and
 * up-or-cancel touch events.
 */
package com.torverio.utils.observablescroll;

public interface ObservableScrollViewCallbacks {
  void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

  void onDownMotionEvent();

  void onUpOrCancelMotionEvent(ScrollState scrollState);
}
