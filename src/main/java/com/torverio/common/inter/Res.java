/*
 * A response contract with status, typed data, count, message and point. It adds checks for more
 * pages and for success; some take a page size, a Context or an OnFailListener.
 */
package com.torverio.common.inter;

import android.content.Context;

public interface Res<T> {
    int getStatus();

    T getData();

    int getCount();

    String getMsg();

    int getPoint();

    boolean isHasMore();

    boolean isHasMore(int pageSize);

    boolean isOk();

    boolean isOk(Context context);

    boolean isOk(Context context, OnFailListener listener);
}
