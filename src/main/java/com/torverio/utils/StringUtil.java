package com.torverio.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * String helpers and in-app link routing.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * Opens an app link: an http(s) address in the browser, otherwise an activity class name with
     * optional string extras, e.g. "com.tellelia.lansu.ui.activity.ScenicSpotActivity?id=12".
     * An empty or unknown link does nothing.
     */
    public static void handleUrl(Context context, String url) {
        if (isEmpty(url)) {
            return;
        }
        Intent intent;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            int q = url.indexOf('?');
            intent = new Intent().setClassName(context, q < 0 ? url : url.substring(0, q));
            if (q >= 0) {
                Uri uri = Uri.parse("x:/?" + url.substring(q + 1));
                for (String name : uri.getQueryParameterNames()) {
                    intent.putExtra(name, uri.getQueryParameter(name));
                }
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
