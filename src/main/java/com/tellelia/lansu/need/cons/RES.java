/*
 * Holds a server reply's code, msg, paging counters and typed data payload, and exposes them
 * through the Res interface, where a code of 0 means success.
 */
package com.tellelia.lansu.need.cons;

import android.content.Context;

import com.torverio.common.inter.OnFailListener;
import com.torverio.common.inter.Res;
import com.torverio.utils.Toasts;

public class RES<T> implements Res<T> {
    public int code;
    public String msg;
    public int current_page;
    public T data;
    public boolean hasMore;
    public String per_page;
    public String exe_time;
    public int count;


    @Override
    public boolean isHasMore() {
        // Always returns false; isHasMore(int) is the method that returns the hasMore field, and
        // it ignores its page argument.
        return false;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getPoint() {
        return code;
    }

    @Override
    public boolean isOk() {
        return  code == 0 ;
    }

    @Override
    public boolean isOk(Context context) {
        return  isOk(context, null);
    }

    @Override
    public boolean isOk(Context context, OnFailListener cll) {
        // cll is not called; on a non-zero code the server msg is shown as a toast and false is
        // returned.
        boolean ok = code == 0;
        if (!ok) {
            Toasts.toast(context, this.msg);
        }
        return ok;
    }

    @Override
    public boolean isHasMore(int page) {
        return hasMore;
    }

    @Override
    public int getStatus() {
        return code;
    }
}
