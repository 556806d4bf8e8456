package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ImageWatcherHelper: puts an {@link ImageWatcher} over the activity's content, with an
 * optional view (e.g. buttons) on top of the images, and closes it on back.
 */
public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private final List<ViewPager.OnPageChangeListener> pageListeners = new ArrayList<>();
    private ImageWatcher.OnStateChangedListener stateListener;
    private ImageWatcher.LoadingUIProvider loadingUIProvider;
    private View otherView;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        stateListener = listener;
        return this;
    }

    /** A view laid over the images. */
    public ImageWatcherHelper setOtherView(View otherView) {
        this.otherView = otherView;
        return this;
    }

    public ImageWatcherHelper addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListeners.add(listener);
        return this;
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider provider) {
        loadingUIProvider = provider;
        return this;
    }

    /**
     * Opens the viewer on urls at the page of clicked; imageGroup holds the thumbnails by page.
     */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urls) {
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
            if (otherView != null) {
                watcher.addView(otherView);
            }
        }
        watcher.stateListener = stateListener;
        if (watcher.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(watcher,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        watcher.show(clicked, imageGroup, urls, loader, loadingUIProvider, pageListeners);
    }

    /** Closes the viewer if it is showing; true when it consumed the back press. */
    public boolean handleBackPressed() {
        return watcher != null && watcher.hide();
    }
}
