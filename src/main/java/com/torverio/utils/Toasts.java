package com.torverio.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts; an empty message shows nothing.
 */
public final class Toasts {

    private Toasts() {
    }

    public static void toast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, int resId) {
        toast(context, context.getString(resId));
    }

    /**
     * Same as toast; the second argument is unused.
     */
    public static void show(Context context, Object unused, String msg) {
        toast(context, msg);
    }
}
