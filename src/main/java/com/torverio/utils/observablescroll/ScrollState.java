/*
 * Three states, STOP, UP and DOWN, passed to onUpOrCancelMotionEvent.
 */
package com.torverio.utils.observablescroll;

public enum ScrollState {
    STOP, UP, DOWN
}
