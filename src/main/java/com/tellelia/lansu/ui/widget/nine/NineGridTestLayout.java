/*
 * Shows a grid of image URLs and picks a loader from each URL's file extension: GIFs go through
 * Glide and everything else through ImageLoaderUtil. When the grid holds a single image, the
 * loaded bitmap's width and height decide the view's size before setOneImageLayoutParams is
 * called. Tapping an image copies the URL list and opens an ImageWatcher viewer over every grid
 * view. While the viewer is open, its helper is kept in BaseApp.iwHelper.
 */
package com.tellelia.lansu.ui.widget.nine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tellelia.lansu.need.App;
import com.torverio.common.BaseApp;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class NineGridTestLayout extends NineGridLayout {

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // 宽高超过此比例的按照大图展示
    protected static final int MAX_W_H_RATIO = 3;


    /**
     * Finds the extension by cutting off any query after '?', taking the text after the last '.',
     * and lower-casing it. For example, "a/b.GIF?w=1" becomes "a/b.GIF", then "GIF", then "gif",
     * which goes to setGifData. Any exception in this parsing falls back to setData. The returned
     * flag stays false on every path.
     */
    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth) {

        boolean displayed = false;
        try {
            String s = null;
            if (url.contains("?")) {//有图片参数
                String[] s1 = url.split("\\?");
                s = s1[0];
            } else {
                s = url;
            }
            String[] l = s.split("\\.");
            String s1 = l[l.length - 1];
            s1 = s1.toLowerCase();
            if (s1.equals("gif")) {
                setGifData(imageView, url, parentWidth);
            } else {
                setData(imageView, url, parentWidth);
            }
        } catch (Exception e) {
            setData(imageView, url, parentWidth);
        }
        return displayed;
    }

    /**
     * The view is only resized once the bitmap has loaded, in onLoadingComplete; the start,
     * failure and cancel callbacks do nothing.
     */
    public void setData(final RatioImageView imageView, String url, final int parentWidth) {
        //这个是uni
        ImageLoaderUtil.displayImage(mContext, imageView, url, ImageLoaderUtil.getPhotoImageOption(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                int width = loadedImage.getWidth();
                int height = loadedImage.getHeight();
                int newW;
                int newH;
                // An image counts as long when its height is more than three times its width. It
                // gets half the parent width and a cut height: 4/3 of that width past a 4:1 ratio,
                // otherwise 5/3. With parentWidth 900 and a 1000x5000 bitmap, newW is 450 and newH
                // is 600.
                if (height > width * MAX_W_H_RATIO) {// 长图，截取图片
                    newW = parentWidth / 2;
                    if (height > width * 4) {// 超过最大限制，改为截取图片
                        newH = newW * 4 / 3;
                    } else {
                        newH = newW * 5 / 3;
                    }

                } else {
                    if (height < width) {// 宽图
                        // A wide image takes two thirds of the parent width at a 3:2 shape, so
                        // parentWidth 900 gives 600x400.
                        newW = parentWidth * 2 / 3;
                        newH = newW * 2 / 3;
                    } else {// 竖图
                        // A portrait image keeps its own aspect at half the parent width, so a
                        // 400x600 bitmap with parentWidth 900 gives 450x675.
                        newW = parentWidth / 2;
                        newH = newW * height / width;
                    }
                }
                setOneImageLayoutParams(imageView, newW, newH);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

    }

    /**
     * Glide decodes the GIF as a plain bitmap only to read its size, and the URL is then loaded
     * into the view through GlideUtils.lGifTo. Unlike setData, a long image always gets 5/3 of the
     * width, with no separate 4:1 cutoff.
     */
    public void setGifData(final RatioImageView imageView, String url, final int parentWidth) {
        //这个是gli
        Glide.with(mContext).asBitmap().load(url)
                .apply(GlideUtils.myOptionAdapter4).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                int newW;
                int newH;
                if (height > width * MAX_W_H_RATIO) {// 长图，截取图片
                    newW = parentWidth / 2;
                    newH = newW * 5 / 3;
                } else {
                    if (height < width) {// 宽图
                        newW = parentWidth * 2 / 3;
                        newH = newW * 2 / 3;
                    } else {// 竖图
                        newW = parentWidth / 2;
                        newH = newW * height / width;
                    }
                }
                setOneImageLayoutParams(imageView, newW, newH);
                GlideUtils.lGifTo(mContext, url, imageView);

            }
        });
    }

    /**
     * Uses the same extension check as displayOneImage, but only loads the image into a grid cell
     * and does not resize it.
     */
    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        try {
            String s = null;
            if (url.contains("?")) {//有图片参数
                String[] s1 = url.split("\\?");
                s = s1[0];
            } else {
                s = url;
            }

            String[] l = s.split("\\.");
            String s1 = l[l.length - 1];
            s1 = s1.toLowerCase();
            if (s1.equals("gif")) {
                GlideUtils.lGifTo(mContext, url, imageView);
            } else {
                ImageLoaderUtil.getImageLoader(mContext).displayImage(url, imageView, ImageLoaderUtil.getPhotoImageOption());
            }
        } catch (Exception e) {
            ImageLoaderUtil.getImageLoader(mContext).displayImage(url, imageView, ImageLoaderUtil.getPhotoImageOption());
        }
    }

    /**
     * Copies the URLs into a new list before opening the viewer. Any exception while the viewer is
     * set up is printed and swallowed, so a tap never crashes the grid.
     */
    @Override
    protected void onClickImage(RatioImageView imageView, int i, String url, List<String> urlList, List<RatioImageView> imageViewList) {
        List<String> _url_List = new ArrayList<>();

        for (int j = 0;j<urlList.size();j++) {
            _url_List.add(urlList.get(j));
        }

        try {
            setDataImageWAtcher(i, _url_List, imageViewList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the image browser through UiSwitch at the given position. The view's location and size
     * are read here but never passed on.
     */
    public void setClick(RatioImageView imageView, ArrayList urls, int position) {
        int[] locations = new int[2];
        imageView.getLocationOnScreen(locations);
        int height = imageView.getHeight();
        int width = imageView.getWidth();
        UiSwitch.imageBrowser(getContext(), urls, position);
    }


    /**
     * urlList needs at least as many entries as imageViewList, or urls.get throws. mContext must
     * be an Activity, because it is cast to one.
     */
    public void setDataImageWAtcher(int i, List<String> urlList, List<RatioImageView> imageViewList) {
        int position = i;
        Activity mActivity = null;
        List<String> urls = urlList;
        SparseArray<ImageView> images = new SparseArray<>();
        List<Uri> uris = new ArrayList<>();
        RatioImageView rq = null;
        int index = 0;
        // The loop keys each view by its index in a SparseArray and builds a matching URI list
        // with any query string removed. The view at position i becomes the starting view for the
        // viewer.
        for (RatioImageView v : imageViewList) {
            if (position == index) {
                rq = v;
            }
            images.put(index, v);
            index = index + 1;
            // index has already been incremented, so index - 1 is the current view's slot.
            String path = urls.get(index - 1);
            if (path.contains("?")) {
                uris.add(Uri.parse(path.substring(0, path.indexOf("?"))));
            } else {
                uris.add(Uri.parse(path));

            }
        }
        mActivity = (Activity) mContext;
        final ImageWatcherHelper iwHelper = ImageWatcherHelper.with(mActivity, new GlideSimpleLoader());

        final DecorationLayout decorationLayout = new DecorationLayout(mContext);
        iwHelper.setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int state) {

            }

            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                // State 3 stores the helper on the app instance and state 4 clears it.
                if (state == 3) {
                    ((BaseApp) App.getInstance()).iwHelper = iwHelper;
                } else if (state == 4) {
                    ((BaseApp) App.getInstance()).iwHelper = null;
                }
            }
        }).setOtherView(decorationLayout).addOnPageChangeListener(decorationLayout).setLoadingUIProvider(new CustomLoadingUIProvider2());


        ((BaseApp) App.getInstance()).iwHelper = iwHelper;

        // The decoration layout is attached to the helper before show is called, so it is in place
        // when the viewer opens.
        decorationLayout.attachImageWatcher(iwHelper);
        iwHelper.show(rq, images, uris);

        // Padding is adjusted only after the viewer has been shown.
        fitsSystemWindow((Activity) mContext, decorationLayout);

    }

    /**
     * Copies the padding of a fitsSystemWindows content child onto the view,
     * otherwise requests the insets to be applied.
     */
    private void fitsSystemWindow(Activity activity, View contentView) {
        boolean havePadding = false;
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            View child = ((ViewGroup) content).getChildAt(0);
            if (child != null && ViewCompat.getFitsSystemWindows(child)) {
                contentView.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(),
                        child.getPaddingBottom());
                havePadding = true;
            }
        }
        // No padding could be copied, so the insets are requested instead.
        if (!havePadding) {
            ViewCompat.requestApplyInsets(contentView);
        }
    }
}
