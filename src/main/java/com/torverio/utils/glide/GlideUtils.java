package com.torverio.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torverio.utils.UiUtils;

/**
 * Glide shortcuts: images are centre-cropped unless the name says otherwise.
 */
public final class GlideUtils {

    /**
     * Thumbnails in picture grids.
     */
    public static RequestOptions picOptions = new RequestOptions().centerCrop();
    /**
     * Full images kept in the disk cache, e.g. to measure a GIF before showing it.
     */
    public static RequestOptions myOptionAdapter4 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    private GlideUtils() {
    }

    public static void lImg(Context context, String url, ImageView imageView) {
        lImg(context, url, imageView, null, false);
    }

    /**
     * circle: cut to a circle, as for avatars.
     */
    public static void lImg(Context context, String url, ImageView imageView, boolean circle) {
        lImg(context, url, imageView, null, circle);
    }

    /**
     * placeholder shows while loading and on failure; null shows nothing.
     */
    public static void lImg(Context context, String url, ImageView imageView, Drawable placeholder, boolean circle) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        Glide.with(context).load(url).apply(circle ? options.circleCrop() : options.centerCrop()).into(imageView);
    }

    public static void lImgN(Context context, String url, ImageView imageView, Drawable placeholder) {
        lImg(context, url, imageView, placeholder, false);
    }

    /**
     * Without cropping: the view's scale type places the image.
     */
    public static void lImgNOCenterCp(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void lImgRound(Context context, String url, ImageView imageView) {
        lImgRound(context, url, imageView, 5);
    }

    /**
     * Centre-cropped with corners rounded by radius dp.
     */
    public static void lImgRound(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(UiUtils.dp2px(context, radius)))
                .into(imageView);
    }

    /**
     * Plays url as an animated GIF.
     */
    public static void lGifTo(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }
}
