package com.tellelia.lansu.need.untils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 图片压缩，用于微信分享的缩略图.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Re-encodes the bitmap as JPEG, lowering the quality by 10 at a time until it fits in 100 KB
     * (or the quality reaches 10), and decodes the result.
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }

    /**
     * Downloads the image at the given address and compresses it; call it off the main thread.
     */
    public static Bitmap getimage(String path) throws IOException {
        try (InputStream in = new URL(path).openStream()) {
            return compressImage(BitmapFactory.decodeStream(in));
        }
    }
}
