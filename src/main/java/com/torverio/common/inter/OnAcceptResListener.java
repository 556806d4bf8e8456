package com.torverio.common.inter;

/**
 * Delivers a whole Res; the caller defines what the boolean return means. R is the request's answer
 * type, so a lambda listener reads its data typed.
 */
public interface OnAcceptResListener<R extends Res> {
    boolean onResAccept(R res);
}
