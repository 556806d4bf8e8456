/*
 * Static helpers for Universal-Image-Loader. getImageLoader returns the library's singleton and
 * initialises it with default settings on first use. displayImage always goes through
 * getImageLoader, so callers need no separate setup. getPhotoImageOption builds a new option set
 * on each call.
 */
package com.tellelia.lansu.ui.widget.nine;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tellelia.lansu.R;

/**
 * Universal-Image-Loader access for the nine-image grid: the loader is set up on first use.
 */
public final class ImageLoaderUtil {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private ImageLoaderUtil() {
    }

    public static ImageLoader getImageLoader(Context context) {
        // The library keeps one process-wide instance, so every caller shares the same loader and
        // caches.
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Initialises only once; later calls find the loader already set up and skip this step.
        if (!imageLoader.isInited()) {
            // The application context outlives any activity, so the shared loader does not hold on
            // to the caller's screen.
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return imageLoader;
    }

    /** Cached in memory and on disk, with the image placeholder while loading and on failure. */
    public static DisplayImageOptions getPhotoImageOption() {
        // Uses the same placeholder for loading, failure and empty URLs, so a broken link looks
        // the same as one that is still loading.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.placeholder_img)
                .showImageOnFail(R.drawable.placeholder_img)
                .showImageForEmptyUri(R.drawable.placeholder_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Goes through getImageLoader, so the first call also initialises the loader.
     */
    public static void displayImage(Context context, ImageView imageView, String url, DisplayImageOptions options, ImageLoadingListener listener) {
        getImageLoader(context).displayImage(url, imageView, options, listener);
    }
}
