package com.torverio.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torverio.R;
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
     * placeholder shows while loading, for an empty address and on failure; null keeps the
     * drawable the layout gave the view.
     */
    public static void lImg(Context context, String url, ImageView imageView, Drawable placeholder, boolean circle) {
        if (placeholder == null) placeholder = layoutDrawable(imageView);
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        Glide.with(context).load(url).apply(circle ? options.circleCrop() : options.centerCrop()).into(imageView);
    }

    /**
     * The view's drawable at its first load (the layout's placeholder), kept in a tag for the later
     * ones; in an array, so that a view without one is asked only once.
     */
    private static Drawable layoutDrawable(ImageView imageView) {
        if (imageView.getTag(R.id.glide_placeholder_tag_id) == null) {
            imageView.setTag(R.id.glide_placeholder_tag_id, new Object[]{imageView.getDrawable()});
        }
        return (Drawable) ((Object[]) imageView.getTag(R.id.glide_placeholder_tag_id))[0];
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
