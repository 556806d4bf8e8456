/*
 * Two callbacks: one supplies an object to store locally, and the other receives an object to
 * save.
 */
package com.torverio.common.inter;

/**
 * 数据本地保存
 */

public interface OnBindLocalListener {
    Object onBindLocal();

    void onSaveLocal(Object object);
}
