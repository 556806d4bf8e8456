package com.tellelia.lansu.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * 图片工具.
 */
public final class PhotoBitmapUtils {

    private PhotoBitmapUtils() {
    }

    /**
     * A frame of the video file as its thumbnail, or null when none can be read. kind is
     * MediaStore.Images.Thumbnails.MINI_KIND (1, at most 512 x 384) or MICRO_KIND (3, 96 x 96).
     */
    public static Bitmap createVideoThumbnail(String path, int kind) {
        return ThumbnailUtils.createVideoThumbnail(path, kind);
    }
}
