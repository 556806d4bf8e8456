package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Stand-in for ImageWatcher: a full-screen black overlay that pages through images, without the
 * zoom and transition animations of the original. Each page shows the clicked group's thumbnail
 * until the {@link Loader} delivers the full image, with the {@link LoadingUIProvider}'s view
 * running meanwhile. A tap on an image closes the viewer.
 */
public class ImageWatcher extends FrameLayout {
    /** actionTag of onStateChanged: the viewer has opened. */
    private static final int STATE_ENTER_DISPLAYING = 3;
    /** actionTag of onStateChanged: the viewer has closed. */
    private static final int STATE_EXIT_HIDING = 4;
    private final ViewPager pager;
    private List<Uri> urls;
    private ImageView clicked;
    OnStateChangedListener stateListener;

    public interface OnStateChangedListener {
        /** Progress of opening (1 when open) or closing (0 when closed). */
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    /** Loads the image at uri and hands it to the callback (on the main thread). */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);

        interface LoadCallback {
            void onResourceReady(Drawable resource);

            void onLoadFailed(Drawable errorDrawable);
        }
    }

    /** The view shown over a page while its image loads. */
    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Opens at the page of clicked (or the first), with group's thumbnails keyed by page. */
    void show(ImageView clicked, SparseArray<ImageView> group, List<Uri> urls, Loader loader,
              LoadingUIProvider loadingUIProvider, List<ViewPager.OnPageChangeListener> pageListeners) {
        this.clicked = clicked;
        this.urls = urls;
        int i = group.indexOfValue(clicked);
        int position = i < 0 ? 0 : group.keyAt(i);
        pager.clearOnPageChangeListeners();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                FrameLayout item = new FrameLayout(getContext());
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (group.get(page) != null) {
                    image.setImageDrawable(group.get(page).getDrawable());
                }
                image.setOnClickListener(v -> hide());
                item.addView(image, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                View loading = loadingUIProvider == null ? null : loadingUIProvider.initialView(getContext());
                if (loading != null) {
                    item.addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                    loadingUIProvider.start(loading);
                }
                loader.load(getContext(), urls.get(page), new Loader.LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        image.setImageDrawable(resource);
                        stopLoading();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (errorDrawable != null) {
                            image.setImageDrawable(errorDrawable);
                        }
                        stopLoading();
                    }

                    private void stopLoading() {
                        if (loading != null) {
                            loadingUIProvider.stop(loading);
                            item.removeView(loading);
                        }
                    }
                });
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        for (ViewPager.OnPageChangeListener l : pageListeners) {
            pager.addOnPageChangeListener(l);
            l.onPageSelected(position);
        }
        notifyState(1f, STATE_ENTER_DISPLAYING);
    }

    /** Removes the overlay from its parent; false if it was not showing. */
    boolean hide() {
        if (getParent() == null) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        notifyState(0f, STATE_EXIT_HIDING);
        return true;
    }

    private void notifyState(float value, int state) {
        if (stateListener != null) {
            int position = pager.getCurrentItem();
            stateListener.onStateChangeUpdate(this, clicked, position, urls.get(position), value, state);
            stateListener.onStateChanged(this, position, urls.get(position), state);
        }
    }
}
