/*
 * A callback handed a raw Res. It returns a boolean whose meaning the caller defines.
 */
package com.torverio.common.inter;

/**
 * 错误代号监听
 */

public interface OnErrorCodeListener {
    boolean onResAccept(Res res);
}
