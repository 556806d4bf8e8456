/*
 * A callback that receives data of type D with a message. It returns a boolean whose meaning the
 * caller defines.
 */
package com.torverio.common.inter;

public interface OnAcceptDataListener<D> {
    boolean onAcceptData(D res, String message);
}
