package com.torverio.common.inter;

/**
 * Delivers a whole Res; the caller defines what the boolean return means.
 */
public interface OnAcceptResListener {
    boolean onResAccept(Res res);
}
