/*
 * A callback that reports an action, named only by a String.
 */
package com.torverio.common.inter;

public interface OnActionListener {

    void onAction(String action);
}
