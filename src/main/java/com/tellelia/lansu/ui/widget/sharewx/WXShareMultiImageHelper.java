package com.tellelia.lansu.ui.widget.sharewx;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares several images with a text to WeChat Moments: the images go into the media store and
 * WeChat's timeline screen gets their uris (the SDK has no multi-image message).
 */
public final class WXShareMultiImageHelper {

    private WXShareMultiImageHelper() {
    }

    /** Images that failed to load (null) are left out. */
    public static void shareToTimeline(Activity activity, List<Bitmap> images, String text) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Bitmap bitmap : images) {
            if (bitmap != null) {
                String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", text);
                if (uri != null) {
                    uris.add(Uri.parse(uri));
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.putExtra("Kdescription", text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.runOnUiThread(() -> activity.startActivity(intent));
    }
}
