package com.torverio.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.torverio.utils.DataCleanManager;

/**
 * Size and clearing of Glide's image caches.
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The size of Glide's disk cache, e.g. "1.25MB".
     */
    public String getCacheSize(Context context) {
        return DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(Glide.getPhotoCacheDir(context)));
    }

    /**
     * Clears the memory cache at once (call on the main thread) and the disk cache on a worker.
     */
    public void clearImageAllCache(Context context) {
        Glide glide = Glide.get(context);
        glide.clearMemory();
        new Thread(glide::clearDiskCache).start();
    }
}
