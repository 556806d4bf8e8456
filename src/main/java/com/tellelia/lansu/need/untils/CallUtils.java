package com.tellelia.lansu.need.untils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话.
 */
public class CallUtils {
    private static final CallUtils INSTANCE = new CallUtils();

    private CallUtils() {
    }

    public static CallUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the dialer with the number filled in; the user confirms the call there.
     */
    public void callPhoneTo(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
