/*
 * A callback that receives a failure message as a String.
 */
package com.torverio.common.inter;

public interface OnFailListener {
    void onFail(String message);
}
