/*
 * A callback with no arguments, called to signal success.
 */
package com.torverio.common.inter;

public interface OnSuccessListener {
    void onSuccess();
}
